/*
 * Writes a RecordTable as a child, then a two-slot table with the child offset in slot 0 and a
 * byte from byteHolder in slot 1.
 */
package app.schema

import app.font.ByteBox
import app.hook2.HookState
import crypto.StringDecoder
import app.flatbuffer.Builder

class RecordWrapper : HookState() {
    var table: RecordTable? = null
    var byteHolder: ByteBox? = null

    override fun writeTo(builder: Builder): Int {
        // With no table set, the write fails here before this table starts.
        val childOffset = table?.writeTo(builder)
            ?: throw IllegalArgumentException(StringDecoder.decode(-340337503275073L))

        // byteHolder must be set, or this line throws.
        val payload = byteHolder!!.value

        builder.startTable(2)
        builder.addInt(0, childOffset)
        builder.addByte(1, payload)

        return builder.endTable().also { builder.finish(it) }
    }
}
