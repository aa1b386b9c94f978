/*
 * Writes one int as slot 0 of a one-slot table, finishes the buffer with that table as root and
 * returns its offset.
 */
package app.schema

import app.flatbuffer.Builder

class IntField(
    val intValue: Int
) : Field2() {

    override fun writeTo(builder: Builder): Int {
        builder.startTable(1)
        val v = intValue
        // a zero value is left out of the table
        if (v != 0) {
            // Aligning for 4 bytes first keeps the int written at the new space position aligned.
            builder.prep(4, 0)
            builder.space -= 4
            builder.bb.putInt(builder.space, v)
            builder.slot(0)
        }
        val root = builder.endTable()
        builder.finish(root)
        return root
    }
}
