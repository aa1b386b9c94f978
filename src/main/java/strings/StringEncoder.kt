package strings

import crypto.StringDecoder

object StringEncoder {
    @JvmStatic
    fun appendStringLabel(sb: StringBuilder, text: String?, id: Long) {
        sb.append(text).append(StringDecoder.decode(id))
    }
}
