package com.zaltelio.hookvip.hook.extension.device.template

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.hook.view.ViewTranslationCache
import app.template.ui.TemplateDialogClickListener
import app.template.ui.TemplateMenuClickListener
import app.template.ui.TemplateStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltelio.hookvip.R
import com.zaltelio.hookvip.waitUntil
import crypto.StringDecoder
import de.robv.android.xposed.callbacks.XC_LoadPackage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import preferences.PreferenceWriter
import preferences.PrefsNames
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TemplatesTest {
    /**
     * Both templates are stored before each test, and the tests expect this list back unless an
     * action changes it.
     */
    private val saved = listOf(Template("Alpha", "first"), Template("Beta", "second"))
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: TemplateListBottomSheetFragment

    @Before
    fun showSheet() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val prefs = activity.getSharedPreferences(PrefsNames.prefsName(activity), Context.MODE_PRIVATE)
        // Stored under templates in the default-preferences file, the pair the fragment reads.
        TemplateStore(PreferenceWriter(prefs), "templates").saveTemplates(saved.toMutableList())
        fragment = TemplateListBottomSheetFragment()
        fragment.show(activity.supportFragmentManager, null)
        // Runs the pending fragment transaction so the view exists.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rows(): List<Pair<CharSequence, CharSequence>> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.templateList)
        // Waits until the recycler has laid out one child per item.
        waitUntil { list.childCount == fragment.adapter.itemCount }
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            row.findViewById<TextView>(R.id.tvTemplateName).text to row.findViewById<TextView>(R.id.tvTemplateDesc).text
        }
    }

    private fun answerLaunch(file: File) {
        shadowOf(Looper.getMainLooper()).idle()
        // No picker opens here. The recorded launch is answered with a file URI, as a picker would
        // answer it.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun importFile(text: String) {
        val file = File.createTempFile("import", ".json").apply { writeText(text) }
        fragment.requireView().findViewById<android.view.View>(R.id.btnImport).performClick()
        answerLaunch(file)
    }

    @Test
    fun listsSavedTemplates() {
        assertEquals(listOf<Pair<CharSequence, CharSequence>>("Alpha" to "first", "Beta" to "second"), rows())
    }

    @Test
    fun exportWritesSavedTemplates() {
        val file = File.createTempFile("export", ".json")
        // A real MenuItem is needed only as the argument; its title is not used.
        val item = PopupMenu(activity, fragment.requireView()).menu.add("x")
        // With kind 0 the file holds every saved template, not only saved[0], as the assertion
        // checks.
        TemplateMenuClickListener(0, saved[0], fragment).onMenuItemClick(item)
        answerLaunch(file)
        assertEquals(saved, Gson().fromJson<List<Template>>(file.readText(), object : TypeToken<List<Template>>() {}.type))
        assertEquals(activity.getString(R.string.exported_to_file), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun importReplacesTemplateOfSameName() {
        // A single object is accepted. The same-named template is replaced and the new one is
        // appended, so Beta comes first.
        importFile("""{"name":"Alpha","description":"renewed"}""")
        val expected = listOf(Template("Beta", "second"), Template("Alpha", "renewed"))
        assertEquals(expected, fragment.templateStore.loadTemplates())
        assertEquals(expected.map { it.name to it.description }, rows())
        assertEquals(activity.getString(R.string.import_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun importOfNonJsonFailsAndChangesNothing() {
        importFile("this is not json")
        // Matches import_failed formatted with an empty detail as a prefix, so any error text
        // after it passes.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.import_failed, "")))
        // A failed import leaves both the store and the shown rows unchanged.
        assertEquals(saved, fragment.templateStore.loadTemplates())
        assertEquals(saved.map { it.name to it.description }, rows())
    }

    @Test
    fun editWithBlankNameIsRefused() {
        // A name of spaces only counts as blank.
        val name = EditText(activity).apply { setText("  ") }
        val desc = EditText(activity).apply { setText("other") }
        // A null dialog is passed. Only the toast and the store are checked.
        TemplateDialogClickListener(name, desc, fragment, saved[0], TemplateDialogClickListener.RESET).onClick(null, 0)
        assertEquals(activity.getString(R.string.name_cannot_be_empty), ShadowToast.getTextOfLatestToast())
        assertEquals(saved, fragment.templateStore.loadTemplates())
    }

    @Test
    fun setTemplateWritesTranslationPerPackage() {
        val file = File(activity.filesDir, StringDecoder.decode(-4074768617474113L))
        fun set(pkg: String, original: String, typed: String): TextView {
            // The view carries its first text in this tag; the key is built from that text.
            val view = TextView(activity).apply { setTag(R.id.tag_original_text, original) }
            val param = XC_LoadPackage.LoadPackageParam().apply { packageName = pkg }
            val input = EditText(activity).apply { setText(typed) }
            TemplateDialogClickListener(input, view, activity, param, TemplateDialogClickListener.SET_TEMPLATE).onClick(null, 0)
            return view
        }
        val first = set("org.example.a", "Hello", "Bonjour")
        assertTrue(file.exists())
        // A second package is written into the same file without dropping the first package's
        // entry.
        val second = set("org.example.b", "Bye", "Salut")
        val root = JSONObject(file.readText())
        assertEquals("Bonjour", root.getJSONObject("org.example.a").getString(ViewTranslationCache.buildKey(first, "Hello")))
        assertEquals("Salut", root.getJSONObject("org.example.b").getString(ViewTranslationCache.buildKey(second, "Bye")))
        // Besides saving, the typed text is shown on the view at once.
        assertEquals("Salut", second.text.toString())
    }
}
