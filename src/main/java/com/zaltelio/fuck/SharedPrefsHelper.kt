package com.zaltelio.fuck

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import crypto.StringDecoder

class SharedPrefsHelper(context: Context) {

    /**
     * World-readable mode lets other processes read this file directly; Android has deprecated it.
     */
    @SuppressLint("WorldReadableFiles")
    private val sharedPreferences: SharedPreferences =
        @Suppress("DEPRECATION")
    context.getSharedPreferences(StringDecoder.decode(-2554564943054913L), Context.MODE_WORLD_READABLE)

    /**
     * A missing key returns defaultValue, which is false unless given.
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }


    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }
}
