package json

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.zaltelio.hookvip.hook.extension.device.template.Template
import reflect.TypeReference

class JsonCodec {
    private val gson = Gson()

    fun toJson(value: Any): String = gson.toJson(value)

    fun <T> fromJson(json: String, type: TypeReference<T>): T = try {
        gson.fromJson<T>(json, type.type) ?: throw JsonFormatException("no JSON value")
    } catch (e: JsonParseException) {
        throw JsonFormatException(e.message, e)
    }

    fun parseTemplate(json: String): Template = fromJson(json, TypeReference(Template::class.java))
}
