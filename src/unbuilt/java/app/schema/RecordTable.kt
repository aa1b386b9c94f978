/*
 * Builds a seven-slot table from up to three optional children. Each child is serialized before
 * startTable so its offset exists when the table refers to it. Slots 0, 1 and 3 take those offsets
 * and every other slot gets 0. The setters wrap plain values in their value types.
 */
package app.schema

import app.font.FieldType
import app.font.MatchType
import app.hook2.HookState
import dexkit.query.MultiMessage
import app.flatbuffer.Builder
import app.value.IntVector
import app.value.StringValue

class RecordTable : HookState() {
    var stringField: StringValue? = null
    var intField: IntVector? = null
    var refField: MultiMessage? = null

    override fun writeTo(builder: Builder): Int {
        // A child that is not set gives offset 0 rather than being written.
        val strOffset = stringField?.writeTo(builder) ?: 0
        val intOffset = intField?.writeTo(builder) ?: 0
        val refOffset = refField?.writeTo(builder) ?: 0
        // slots 2, 4, 5 and 6 are always written empty
        builder.startTable(7)
        builder.addInt(6, 0)
        builder.addInt(5, 0)
        builder.addInt(4, 0)
        builder.addInt(3, refOffset)
        builder.addInt(2, 0)
        builder.addInt(1, intOffset)
        builder.addInt(0, strOffset)
        // The table offset is passed to finish as the root and also returned.
        return builder.endTable().also { builder.finish(it) }
    }

    fun setIntField(value: Int) {
        intField = IntVector(value, MatchType.DEFAULT)
    }

    fun setStringField(value: String) {
        stringField = StringValue(value, FieldType.TEXT)
    }

    fun setRefField(value: String) {
        // The MultiMessage is created with 1 before the reference is set.
        refField = MultiMessage(1).apply { setRef(value, FieldType.TEXT) }
    }
}
