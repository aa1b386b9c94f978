package com.zaltelio.hookvip.ui.develop

import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zaltelio.fuck.SharedPrefsHelper
import com.zaltelio.hookvip.R
import com.zaltelio.hookvip.waitUntil
import crypto.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.job

/**
 * The tall screen keeps every row attached, because rows() reads only rows that have a view
 * holder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class AppsScreenTest {
    /**
     * This app itself is always installed as a user app, so it appears in every list.
     */
    private val self = "com.zaltelio.hookvip"
    private val notes = "org.example.notes"
    private val maps = "org.example.maps"

    /**
     * Flags default to 0, a user app. FLAG_SYSTEM makes it a system app.
     */
    private fun install(name: String, label: String, flags: Int = 0) =
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = name
            versionName = "2.1"
            applicationInfo = ApplicationInfo().apply { packageName = name; nonLocalizedLabel = label; this.flags = flags }
        })

    private fun launch(): AppsActivity = Robolectric.buildActivity(AppsActivity::class.java).setup().get()

    private fun launchWithApps(): AppsActivity {
        install(notes, "Alpha")
        install(maps, "Zulu")
        // Name order, lowercased: Alpha, Hook Settings, Zulu.
        return launch().also { a -> waitUntil { rows(a) == listOf(notes, self, maps) } }
    }

    /**
     * Rows without a holder are skipped, so a shorter result means some rows are not laid out yet.
     */
    private fun rows(a: AppsActivity, ids: List<Int> = listOf(R.id.appPackage)) = (0 until a.adapter.itemCount).mapNotNull { i ->
        a.binding.list.findViewHolderForAdapterPosition(i)?.itemView?.let { v -> ids.joinToString(" ") { v.findViewById<TextView>(it).text } }
    }

    private fun openFilter(a: AppsActivity): FilterDialog {
        // Index 0 is the only menu item, which opens the filter dialog.
        shadowOf(a).clickMenuItem(0)
        shadowOf(Looper.getMainLooper()).idle()
        return a.supportFragmentManager.fragments.filterIsInstance<FilterDialog>().last()
    }

    private fun refresh(a: AppsActivity) {
        // Calls the listener that a swipe would call. This relies on the private field name
        // mListener.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(a.binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun listsUserAppsWithNamePackageAndVersion() {
        val a = launchWithApps()
        assertEquals(listOf("Alpha $notes 2.1", "Hook Settings $self 1.0", "Zulu $maps 2.1"),
            rows(a, listOf(R.id.appName, R.id.appPackage, R.id.appVersion)))
    }

    @Test
    fun onlyThisAppAsksForPermissionAndOpensAppSettings() {
        val a = launch()
        // The permission dialog shows after start without any user step.
        waitUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(a).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertEquals(Uri.parse("package:$self"), started.data)
    }

    @Test
    fun swipeRefreshShowsNewlyInstalledApp() {
        val a = launch()
        waitUntil { rows(a) == listOf(self) }
        install(maps, "Zulu")
        refresh(a)
        waitUntil { rows(a) == listOf(self, maps) }
    }

    @Test
    fun sortsByPackageReversedAndReopensWithThoseChoices() {
        val a = launchWithApps()
        openFilter(a).binding.apply {
            chipPackage.isChecked = true
            checkReverse.isChecked = true
            checkSystemApps.isChecked = true
            buttonApply.performClick()
        }
        // Package names descending: org.example.notes, org.example.maps, then
        // com.zaltelio.hookvip.
        waitUntil { rows(a) == listOf(notes, maps, self) }
        val again = openFilter(a).binding
        assertTrue(again.chipPackage.isChecked && again.checkReverse.isChecked && again.checkSystemApps.isChecked)
        // Options left unchecked are saved too and come back unchecked.
        assertFalse(again.checkboxConfiguredFirst.isChecked || again.checkConfiguredApps.isChecked)
    }

    @Test
    fun showSystemAppsAddsThem() {
        install("android.sys", "Beta", ApplicationInfo.FLAG_SYSTEM)
        val a = launchWithApps()
        openFilter(a).binding.apply { checkSystemApps.isChecked = true; buttonApply.performClick() }
        // Beta sorts between Alpha and Hook Settings by lowercased name.
        waitUntil { rows(a) == listOf(notes, "android.sys", self, maps) }
    }

    @Test
    fun everyRefreshKeepsShownSystemApps() {
        install("android.sys", "Beta", ApplicationInfo.FLAG_SYSTEM)
        val a = launchWithApps()
        openFilter(a).binding.apply { checkSystemApps.isChecked = true; buttonApply.performClick() }
        repeat(5) {
            refresh(a)
            // Waits until no job in the activity's scope is running, so no late load can drop the
            // system apps afterwards.
            waitUntil { a.lifecycleScope.coroutineContext.job.children.none() && rows(a) == listOf(notes, "android.sys", self, maps) }
        }
    }

    @Test
    fun newStartUsesSavedFilterChoices() {
        install("android.sys", "Beta", ApplicationInfo.FLAG_SYSTEM)
        openFilter(launchWithApps()).binding.apply {
            chipPackage.isChecked = true
            checkReverse.isChecked = true
            checkSystemApps.isChecked = true
            buttonApply.performClick()
        }
        // A new activity reads the saved choices in onCreate and loads system apps at once.
        val again = launch()
        // Descending package names put android.sys last.
        waitUntil { rows(again) == listOf(notes, maps, self, "android.sys") }
    }

    @Test
    fun unknownSavedSortOrderFallsBackToName() {
        val a = launchWithApps()
        // The presence key holds any text. The sort key holds a name that matches no mode.
        a.getSharedPreferences(StringDecoder.decode(-3763649776486465L), 0).edit()
            .putString(StringDecoder.decode(-3763709906028609L), "x")
            .putString(StringDecoder.decode(-3763752855701569L), "NO_SUCH_MODE")
            .commit()
        assertTrue(openFilter(a).binding.chipName.isChecked)
    }

    @Test
    fun rowClickFlipsHookAndConfiguredOnlyKeepsThatApp() {
        val a = launchWithApps()
        // In name order, position 2 is maps (Zulu).
        a.binding.list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(SharedPrefsHelper(a).getBoolean(maps))
        openFilter(a).binding.apply { checkConfiguredApps.isChecked = true; buttonApply.performClick() }
        // With configured apps only, the one app switched on remains.
        waitUntil { rows(a) == listOf(maps) }
    }
}
