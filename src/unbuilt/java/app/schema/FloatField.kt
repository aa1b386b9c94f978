/*
 * Writes one float as slot 0 of a one-slot table, then finishes the buffer with that table as root
 * and returns the table's offset.
 */
package app.schema

import app.flatbuffer.Builder

class FloatField(
    val floatValue: Float
) : Field2() {

    override fun writeTo(builder: Builder): Int {
        builder.startTable(1)
        // a zero value is left out of the table
        if (floatValue != 0.0f) {
            // Aligning for 4 bytes before moving space back by 4 keeps the float at an aligned
            // position.
            builder.prep(4, 0)
            builder.space -= 4
            builder.bb.putFloat(builder.space, floatValue)
            builder.slot(0)
        }
        val end = builder.endTable()
        builder.finish(end)
        return end
    }
}
