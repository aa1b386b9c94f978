/*
 * Writes one short as slot 0 of a one-slot table, leaving out a zero value, and finishes the
 * buffer with that table.
 */
package app.schema

import app.flatbuffer.Builder

class ShortField(
    val shortValue: Short
) : Field2() {

    override fun writeTo(builder: Builder): Int {
        builder.startTable(1)
        if (shortValue != 0.toShort()) {
            builder.addShort(shortValue)
            builder.slot(0)
        }
        val end = builder.endTable()
        builder.finish(end)
        return end
    }
}
