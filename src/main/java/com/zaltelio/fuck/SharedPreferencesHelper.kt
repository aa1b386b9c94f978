package com.zaltelio.fuck

import android.content.Context
import android.content.SharedPreferences

import com.zaltelio.hookvip.ui.listeners.LoginItem

import java.lang.reflect.Type

import com.google.gson.reflect.TypeToken

import com.google.gson.Gson

import crypto.StringDecoder

class SharedPreferencesHelper(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(StringDecoder.decode(-2554118266456129L),
            Context.MODE_PRIVATE)

    private val gson = Gson()

    fun getLoginItems(): List<LoginItem> {
        // The stored string, or the default when none is saved, is parsed as a JSON list.
        val json = sharedPreferences.getString(StringDecoder.decode(-2554406029264961L), StringDecoder.decode(-2554457568872513L))
        // The anonymous TypeToken subclass keeps the List<LoginItem> type that erasure would
        // otherwise drop, so Gson builds LoginItem elements.
        val type: Type = object : TypeToken<List<LoginItem>>() {}.type
        return gson.fromJson<List<LoginItem>>(json, type)
    }

    fun saveLoginItems(items: List<LoginItem>) {
        val json = gson.toJson(items)
        // apply() updates memory at once and writes to disk in the background.
        sharedPreferences.edit().putString(StringDecoder.decode(-2554354489657409L), json).apply()
    }
}
