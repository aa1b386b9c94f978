/*
 * Builds an about screen on top of AbsAboutActivity. onCreateHeader fills the slogan and version
 * views from this app's own package info, and onItemsCreated fills the item list with header,
 * text, link and developer entries. Every label in the list, and the text between the version name
 * and the version code, comes from StringDecoder.decode applied to a fixed number, so the wording
 * can only be read by running that decoder. The base class calls both overrides itself, and no
 * state is kept between them.
 */
package com.zaltelio.hookvip.ui

import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import com.drakeet.about.AbsAboutActivity
import crypto.StringDecoder
import items.Developer
import items.Header
import items.Link
import items.Text
import java.util.ArrayList

class AboutActivity : AbsAboutActivity() {


    /**
     * Reads this app's own PackageInfo with flags 0, which is enough for versionName and the
     * version code, and uses the application label as the slogan.
     */
    override fun onCreateHeader(icon: ImageView, slogan: TextView, version: TextView) {
        val appName = applicationInfo.loadLabel(packageManager)
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // longVersionCode exists only from API 28 (P). Older releases expose only the int
        // versionCode, which is widened to Long so that both branches produce the same type.
        val versionCode: Long =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                packageInfo.longVersionCode
            else packageInfo.versionCode.toLong()
        slogan.text = appName
        val sb = StringBuilder()
        // The version line is versionName, then decoded text, then the version code and a closing
        // parenthesis. For versionName 1.4 and code 12 it reads 1.4, the decoded text, then 12). A
        // null versionName is appended by StringBuilder as the text null.
        sb.append(packageInfo.versionName).append(StringDecoder.decode(-3732244975618113L))
        version.text = sb.append(versionCode).append(')').toString()
    }

    /**
     * Entries are added in a fixed order, and that order is the order of the list: five headers,
     * three text blocks, one link and fifteen developer entries, interleaved exactly as written.
     */
    override fun onItemsCreated(items: ArrayList<Any>) {
        items.add(Header(StringDecoder.decode(-3732283630323777L)))
        items.add(Text(StringDecoder.decode(-3732309400127553L)))
        items.add(Header(StringDecoder.decode(-3732661587445825L)))
        // Link takes two decoded strings. The Link type decides what each argument means, so their
        // order here must match its constructor.
        items.add(
            Link(
                StringDecoder.decode(-3732704537118785L),
                StringDecoder.decode(-3732721716987969L)
            )
        )
        items.add(Header(StringDecoder.decode(-3732811911301185L)))
        items.add(Text(StringDecoder.decode(-3732846271039553L)))
        items.add(Header(StringDecoder.decode(-3732970825091137L)))
        // Each Developer gets four decoded strings in a fixed argument order, and items.Developer
        // decides what each slot means. All four parameters are String, so swapping two arguments
        // compiles without error but changes what is shown.
        items.add(
            Developer(
                StringDecoder.decode(-3733022364698689L),
                StringDecoder.decode(-3733078199273537L),
                StringDecoder.decode(-3733108264044609L),
                StringDecoder.decode(-3733228523128897L)
            )
        )
        items.add(
            Developer(
                StringDecoder.decode(-3733396026853441L),
                StringDecoder.decode(-3733426091624513L),
                StringDecoder.decode(-3733469041297473L),
                StringDecoder.decode(-3733627955087425L)
            )
        )
        items.add(
            Developer(
                StringDecoder.decode(-3733782573910081L),
                StringDecoder.decode(-3733821228615745L),
                StringDecoder.decode(-3733851293386817L),
                StringDecoder.decode(-3733971552471105L)
            )
        )
        items.add(
            Developer(
                StringDecoder.decode(-3734083221620801L),
                StringDecoder.decode(-3734203480705089L),
                StringDecoder.decode(-3734233545476161L),
                StringDecoder.decode(-3734353804560449L)
            )
        )
        items.add(
            Developer(
                StringDecoder.decode(-3734641567369281L),
                StringDecoder.decode(-3734684517042241L),
                StringDecoder.decode(-3734718876780609L),
                StringDecoder.decode(-3734839135864897L)
            )
        )
        items.add(
            Developer(
                StringDecoder.decode(-3734998049654849L),
                StringDecoder.decode(-3735045294295105L),
                StringDecoder.decode(-3735079654033473L),
                StringDecoder.decode(-3735199913117761L)
            )
        )
        items.add(
            Developer(
                StringDecoder.decode(-3735363121875009L),
                StringDecoder.decode(-3735487675926593L),
                StringDecoder.decode(-3735530625599553L),
                StringDecoder.decode(-3735650884683841L)
            )
        )
        items.add(
            Developer(
                StringDecoder.decode(-3735899992787009L),
                StringDecoder.decode(-3735930057558081L),
                StringDecoder.decode(-3735973007231041L),
                StringDecoder.decode(-3736093266315329L)
            )
        )
        items.add(
            Developer(
                StringDecoder.decode(-3736247885137985L),
                StringDecoder.decode(-3736290834810945L),
                StringDecoder.decode(-3736333784483905L),
                StringDecoder.decode(-3736454043568193L)
            )
        )
        items.add(
            Developer(
                StringDecoder.decode(-3736621547292737L),
                StringDecoder.decode(-3736651612063809L),
                StringDecoder.decode(-3736681676834881L),
                StringDecoder.decode(-3736801935919169L)
            )
        )
        items.add(
            Developer(
                StringDecoder.decode(-3736943669839937L),
                StringDecoder.decode(-3736965144676417L),
                StringDecoder.decode(-3736995209447489L),
                StringDecoder.decode(-3737115468531777L)
            )
        )
        items.add(
            Developer(
                StringDecoder.decode(-3737248612517953L),
                StringDecoder.decode(-3737278677289025L),
                StringDecoder.decode(-3737321626961985L),
                StringDecoder.decode(-3737373166569537L)
            )
        )
        items.add(
            Developer(
                StringDecoder.decode(-3737527785392193L),
                StringDecoder.decode(-3737605094803521L),
                StringDecoder.decode(-3737643749509185L),
                StringDecoder.decode(-3737764008593473L)
            )
        )
        items.add(
            Developer(
                StringDecoder.decode(-3737961577089089L),
                StringDecoder.decode(-3738021706631233L),
                StringDecoder.decode(-3738051771402305L),
                StringDecoder.decode(-3738172030486593L)
            )
        )
        items.add(
            Developer(
                StringDecoder.decode(-3738348124145729L),
                StringDecoder.decode(-3738386778851393L),
                StringDecoder.decode(-3738416843622465L),
                StringDecoder.decode(-3738537102706753L)
            )
        )
        // This closing section follows the developer block and holds one header and one text
        // entry.
        items.add(Header(StringDecoder.decode(-3738687426562113L)))
        items.add(Text(StringDecoder.decode(-3738756146038849L)))
    }
}
