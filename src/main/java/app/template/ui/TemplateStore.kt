package app.template.ui

import com.zaltelio.hookvip.hook.extension.device.template.Template
import crypto.StringDecoder
import java.lang.reflect.Type
import json.JsonCodec
import json.JsonFormatException
import preferences.PreferenceWriter
import reflect.TypeReference

// The second constructor argument is not stored; the preference key is fixed.
class TemplateStore(private val prefs : PreferenceWriter, tempKey : String) {
    val codec = JsonCodec()
    private val listType : Type = object : TypeReference<List<Template>>() {}.type

    fun importTemplate(json: String, templateName : String?) {
        try {
            if (templateName.isNullOrBlank() && json.trim().startsWith(StringDecoder.decode(-3726764597348417L))) {
                val templates = codec.fromJson<MutableList<Template>>(json, TypeReference(listType))
                saveTemplates(templates)
                return
            }

            val template = if (json.trim().startsWith(StringDecoder.decode(-3726833316825153L))) {
                val templates = codec.fromJson<MutableList<Template>>(json, TypeReference(listType))
                templates.find { it.name == templateName }?: templates.first()
            } else {
                codec.parseTemplate(json)
            }
            if (!templateName.isNullOrBlank()) template.name = templateName
            val templates = loadTemplates()
            templates.removeAll(TemplateComparator(template, TemplateComparator.IMPORT))
            templates.add(template)
            saveTemplates(templates)
        } catch (e: JsonFormatException) {
            throw IllegalArgumentException(StringDecoder.decode(-3726902036301889L), e)
        }
    }

    fun loadTemplates(): MutableList<Template> {
        val json = prefs.getString(StringDecoder.decode(-3726545554016321L), StringDecoder.decode(-3726618568460353L))
        return codec.fromJson(json, TypeReference(listType))
    }

    fun saveTemplates(templates: MutableList<Template>) {
        prefs.putString(StringDecoder.decode(-3726545554016321L), codec.toJson(templates))
    }
}
