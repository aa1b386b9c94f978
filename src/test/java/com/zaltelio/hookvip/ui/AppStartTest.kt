package com.zaltelio.hookvip.ui

import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import app.ui.BackInvokeCallback
import com.zaltelio.fuck.LocaleHelper
import com.zaltelio.hookvip.ui.develop.AppsActivity
import crypto.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.PrefsNames
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * commit() writes before returning, so the next onCreate already reads the value.
     */
    private fun save(key: Long, value: String) =
        app.getSharedPreferences(PrefsNames.prefsName(app), 0).edit().putString(StringDecoder.decode(key), value).commit()

    @Test
    fun startAppliesTheSavedTheme() {
        save(-3775697159751745L, StringDecoder.decode(-3775830303737921L))
        // Running onCreate again makes the application read the theme setting anew.
        app.onCreate()
        // The default night mode is process-wide, so it stays set after this test.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        save(-3775697159751745L, StringDecoder.decode(-3775804533934145L))
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun activitiesGetTheSavedLanguage() {
        save(-3738975189370945L, StringDecoder.decode(-2553869158352961L))
        val chinese = Robolectric.buildActivity(AppsActivity::class.java).setup().get()
        assertEquals(Locale.TRADITIONAL_CHINESE, LocaleHelper.getLocale(chinese))
        // A value the helper does not know gives the default locale.
        save(-3738975189370945L, "unknown")
        val other = Robolectric.buildActivity(AppsActivity::class.java).setup().get()
        assertEquals(Locale.getDefault(), LocaleHelper.getLocale(other))
    }

    @Test
    fun predictiveBackFinishesTheActivity() {
        // Robolectric does not read the manifest's android:enableOnBackInvokedCallback: set it as it would.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.setEnableOnBackInvokedCallback(true)
        val activity = Robolectric.buildActivity(AppsActivity::class.java).setup().get()
        // The top callback is the one registered last, and it must be BackInvokeCallback.
        val callback = activity.window.decorView.viewRootImpl.onBackInvokedDispatcher.topCallback
        assertTrue(callback is BackInvokeCallback)
        callback.onBackInvoked()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aboutShowsNameVersionAndItems() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val list = (about.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ScrollView).getChildAt(0) as ViewGroup
        assertEquals("Hook Settings", (list.getChildAt(1) as TextView).text.toString())
        assertEquals("1.0" + StringDecoder.decode(-3732244975618113L) + "1)", (list.getChildAt(2) as TextView).text.toString())
        // After the first three children come exactly 24 item views.
        assertEquals(24, list.childCount - 3)
    }
}
