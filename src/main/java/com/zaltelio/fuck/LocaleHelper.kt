package com.zaltelio.fuck

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

import java.util.Locale

import crypto.StringDecoder

object LocaleHelper {
    @SuppressLint("ObsoleteSdkInt")
    fun getLocale(context: Context): Locale {

        // Takes the first, highest-priority locale of the configuration; the !! throws if the list
        // has no entry at index 0.
        return context.resources.configuration.locales[0]!!

    }

    fun setLocale(context: Context, language: String): Context {
        // Any value not matched falls back to the device default, the same result as the last
        // explicit branch.
        val locale = when (language) {
            StringDecoder.decode(-2553804733843521L) -> Locale.SIMPLIFIED_CHINESE
            StringDecoder.decode(-2553869158352961L) -> Locale.TRADITIONAL_CHINESE
            StringDecoder.decode(-2553899223124033L) -> Locale.ENGLISH
            StringDecoder.decode(-2553834798614593L) -> Locale.getDefault()
            else -> Locale.getDefault()
        }

        val resources: Resources = context.resources
        // Works on a copy, so the shared Resources configuration is unchanged and the new locale
        // applies only to the returned context.
        val configuration: Configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
