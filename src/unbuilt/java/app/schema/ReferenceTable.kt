/*
 * Writes a two-slot table with the optional ref offset in slot 1, or 0 if unset, and slot 0 always
 * 0.
 */
package app.schema

import app.hook2.HookState
import dexkit.query.MultiMessage
import app.flatbuffer.Builder

class ReferenceTable : HookState() {
    var ref: MultiMessage? = null

    override fun writeTo(builder: Builder): Int {
        val refOffset = ref?.writeTo(builder) ?: 0
        builder.startTable(2)
        builder.addInt(1, refOffset)
        builder.addInt(0, 0)
        return builder.endTable().also { builder.finish(it) }
    }
}
