package app.util

import crypto.StringDecoder

/** Appends a value, then the token of a decoded id or a closing char, to a builder. */
object TextBuilders {
    @JvmStatic
    fun appendField(sb: StringBuilder, text: String, id: Long) {
        sb.append(text).append(StringDecoder.decode(id))
    }

    @JvmStatic
    fun appendDecoded(sb: StringBuilder, text: String, id: Long) = appendField(sb, text, id)

    @JvmStatic
    fun finish(sb: StringBuilder, text: String, end: Char): String = sb.append(text).append(end).toString()

    @JvmStatic
    fun appendIntLabel(sb: StringBuilder, value: Int, id: Long) {
        sb.append(value).append(StringDecoder.decode(id))
    }

    @JvmStatic
    fun appendIntChar(sb: StringBuilder, value: Int, end: Char): String = sb.append(value).append(end).toString()
}
