package com.zaltelio.hookvip

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.widget.TextView
import com.zaltelio.hookvip.ui.develop.AppsActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start command: the app with a few packages installed, and what its launcher list shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class StartExample {
    /**
     * The h1000dp qualifier makes the screen tall enough for every row to be laid out as a child.
     */
    @Test
    fun start() {
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Three user apps plus this app itself give the four rows awaited below.
        listOf("org.example.notes" to "Notes", "org.example.maps" to "Maps", "org.example.chat" to "Chat").forEach { (name, label) ->
            packageManager.installPackage(PackageInfo().apply {
                packageName = name
                versionName = "2.1"
                applicationInfo = ApplicationInfo().apply { packageName = name; nonLocalizedLabel = label }
            })
        }
        // setup() runs the activity through create, start and resume, which starts the loads.
        val activity = Robolectric.buildActivity(AppsActivity::class.java).setup().get()
        // The loads finish on background dispatchers, so the rows appear only after looping.
        waitUntil { activity.binding.list.childCount == 4 }
        for (i in 0 until activity.binding.list.childCount) {
            val row = activity.binding.list.getChildAt(i)
            // Prints each row's name, package and version, two spaces apart.
            println(listOf(R.id.appName, R.id.appPackage, R.id.appVersion).joinToString("  ") { row.findViewById<TextView>(it).text })
        }
    }
}
