package app.template.ui

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.zaltelio.hookvip.hook.extension.device.template.Template
import crypto.StringDecoder
import java.lang.reflect.Type
import preferences.PreferenceWriter

// The second constructor argument is not stored; the preference key is fixed.
class TemplateStore(private val prefs : PreferenceWriter, tempKey : String) {
    val gson = Gson()
    private val listType : Type = object : TypeToken<List<Template>>() {}.type

    fun importTemplate(json: String, templateName : String?) {
        try {
            if (templateName.isNullOrBlank() && json.trim().startsWith(StringDecoder.decode(-3726764597348417L))) {
                val templates = gson.fromJson<MutableList<Template>>(json, listType)
                saveTemplates(templates)
                return
            }

            val template = if (json.trim().startsWith(StringDecoder.decode(-3726833316825153L))) {
                val templates = gson.fromJson<MutableList<Template>>(json, listType)
                templates.find { it.name == templateName }?: templates.first()
            } else {
                gson.fromJson(json, Template::class.java)
            }
            if (!templateName.isNullOrBlank()) template.name = templateName
            val templates = loadTemplates()
            templates.removeAll(TemplateComparator(template, TemplateComparator.IMPORT))
            templates.add(template)
            saveTemplates(templates)
        } catch (e: JsonParseException) {
            throw IllegalArgumentException(StringDecoder.decode(-3726902036301889L), e)
        }
    }

    fun loadTemplates(): MutableList<Template> {
        val json = prefs.getString(StringDecoder.decode(-3726545554016321L), StringDecoder.decode(-3726618568460353L))
        return gson.fromJson(json, listType)
    }

    fun saveTemplates(templates: MutableList<Template>) {
        prefs.putString(StringDecoder.decode(-3726545554016321L), gson.toJson(templates))
    }
}
