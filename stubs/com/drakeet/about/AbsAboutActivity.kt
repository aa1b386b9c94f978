// Stand-in for the outside "about page" library's base activity, which no registry here serves:
// it has only what AboutActivity uses. It builds a header (icon, slogan, version) and a list,
// lets the subclass fill both, and shows one row per item.
package com.drakeet.about

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import items.Developer
import items.Header
import items.Link
import items.Text

abstract class AbsAboutActivity : AppCompatActivity() {

    protected abstract fun onCreateHeader(icon: ImageView, slogan: TextView, version: TextView)

    protected abstract fun onItemsCreated(items: ArrayList<Any>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val icon = ImageView(this)
        val slogan = TextView(this)
        val version = TextView(this)
        onCreateHeader(icon, slogan, version)
        val items = ArrayList<Any>()
        onItemsCreated(items)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        listOf(icon, slogan, version).forEach(list::addView)
        for (item in items) {
            list.addView(TextView(this).apply { text = rowText(item) })
        }
        setContentView(ScrollView(this).apply { addView(list) })
    }

    private fun rowText(item: Any): String = when (item) {
        is Header -> item.title
        is Text -> item.text
        is Link -> item.name + "\n" + item.url
        is Developer -> listOf(item.name, item.author, item.licence, item.url).joinToString("\n")
        else -> item.toString()
    }
}
