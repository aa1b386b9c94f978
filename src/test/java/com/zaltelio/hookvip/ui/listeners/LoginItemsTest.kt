package com.zaltelio.hookvip.ui.listeners

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zaltelio.fuck.SharedPreferencesHelper
import com.zaltelio.fuck.SharedPrefsHelper
import com.zaltelio.hookvip.R
import crypto.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginItemsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val items = mutableListOf(LoginItem("alice", "abc"), LoginItem("bob", ""), LoginItem("carol", "x"))

    /**
     * Save and read use two hidden keys, which the stand-in tokens keep apart: each half is
     * checked against the private file on its own key.
     */
    @Test
    fun loginItemsAreSavedAndReadAsJson() {
        val file = context.getSharedPreferences(StringDecoder.decode(-2554118266456129L), Context.MODE_PRIVATE)
        SharedPreferencesHelper(context).saveLoginItems(items)
        val saved = file.getString(StringDecoder.decode(-2554354489657409L), null)
        assertEquals(items, Gson().fromJson(saved, Array<LoginItem>::class.java).toList())
        file.edit().putString(StringDecoder.decode(-2554406029264961L), saved).commit()
        assertEquals(items, SharedPreferencesHelper(context).getLoginItems())
    }

    @Test
    fun loginItemTextHoldsBothFields() {
        val text = LoginItem("alice", "secret").toString()
        assertTrue(text.contains("alice") && text.contains("secret"))
    }

    @Test
    fun switchesReadBackFromANewHelper() {
        SharedPrefsHelper(context).putBoolean("org.example.app", true)
        assertTrue(SharedPrefsHelper(context).getBoolean("org.example.app"))
    }

    private fun RecyclerView.relayout() {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 2000)
    }

    @Test
    fun rowsShowMaskedPasswordsAndHandOnTheirPositions() {
        val clicked = mutableListOf<Any>()
        lateinit var adapter: LoginItemAdapter
        adapter = LoginItemAdapter(items, { clicked.add(it) }) {
            items.removeAt(it)
            adapter.notifyItemRemoved(it)
        }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter; itemAnimator = null }
        list.relayout()
        fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
        val mask = StringDecoder.decode(-3773828848977985L)
        assertEquals(StringDecoder.decode(-3773734359697473L) + "alice", text(list.getChildAt(0), R.id.username_text))
        assertEquals(StringDecoder.decode(-3773781604337729L) + mask.repeat(3), text(list.getChildAt(0), R.id.password_text))
        assertEquals(StringDecoder.decode(-3773781604337729L), text(list.getChildAt(1), R.id.password_text))

        list.getChildAt(2).performClick()
        assertEquals(listOf<Any>(2), clicked)
        val bobRow = list.getChildAt(1)
        list.getChildAt(0).findViewById<View>(R.id.delete_button).performClick()
        list.relayout()
        bobRow.findViewById<View>(R.id.delete_button).performClick()
        assertEquals(listOf(LoginItem("carol", "x")), items)
    }
}
