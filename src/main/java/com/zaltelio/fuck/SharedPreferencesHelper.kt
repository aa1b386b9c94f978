package com.zaltelio.fuck

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import com.zaltelio.hookvip.ui.mt.LoginItem

import java.lang.reflect.Type

import o000OOo0.OooO00o_2

import o000O0oO.o000oOoO_2

import o000ooO0.OooO0OO_2

class SharedPreferencesHelper(context: Context) {
    @SuppressLint("WorldReadableFiles")
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(OooO0OO_2.OooO00o(-2554118266456129L),
            Context.MODE_WORLD_READABLE)

    private val gson = o000oOoO_2()

    fun getLoginItems(): List<LoginItem> {
        val json = sharedPreferences.getString(OooO0OO_2.OooO00o(-2554406029264961L), OooO0OO_2.OooO00o(-2554457568872513L))
        val type: Type = object : OooO00o_2<List<LoginItem>>() {}.type
        return gson.OooO0O0<List<LoginItem>>(json, type)
    }

    fun saveLoginItems(items: List<LoginItem>) {
        val json = gson.OooO0o0(items)
        sharedPreferences.edit().putString(OooO0OO_2.OooO00o(-2554354489657409L), json).apply()
    }
}
