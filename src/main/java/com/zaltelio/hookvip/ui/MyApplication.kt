/*
 * Applies app-wide appearance settings once per process start, before any activity is created:
 * optional dynamic colors, the saved language and the saved night mode. All three settings are
 * read from the SharedPreferences file named by PrefsNames.
 */
package com.zaltelio.hookvip.ui

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import crypto.StringDecoder
import preferences.PrefsNames
import com.zaltelio.fuck.LocaleHelper
import com.google.android.material.color.DynamicColors

class MyApplication  : Application(){
    override fun onCreate() {
        super.onCreate()
        val prefs = getSharedPreferences(PrefsNames.prefsName(this), MODE_PRIVATE)
        // The flag defaults to true, so dynamic colors stay on unless the key has been stored as
        // false.
        if (prefs.getBoolean(StringDecoder.decode(-3775851778574401L), true)) {
            DynamicColors.applyToActivitiesIfAvailable(this)
        }
        // 应用保存的语言
        val savedLang = getSharedPreferences(PrefsNames.prefsName(this), MODE_PRIVATE)
            .getString(StringDecoder.decode(-3775400807008321L), StringDecoder.decode(-3775486706354241L))
        // getString returns its non-null default when the key is missing, so the elvis fallback
        // only covers a null result. The context that LocaleHelper.setLocale returns is discarded
        // here.
        LocaleHelper.setLocale(this, savedLang ?: StringDecoder.decode(-3775521066092609L))
        // 应用保存的主题
        val savedTheme = getSharedPreferences(PrefsNames.prefsName(this), MODE_PRIVATE)
            .getString(StringDecoder.decode(-3775697159751745L), StringDecoder.decode(-3775744404392001L))
        // Only three stored values change the night mode. Any other string leaves AppCompat's
        // default mode as it is.
        when (savedTheme) {
            StringDecoder.decode(-3775804533934145L) -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            StringDecoder.decode(-3775774469163073L) -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            StringDecoder.decode(-3775830303737921L) -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }

    }
}
