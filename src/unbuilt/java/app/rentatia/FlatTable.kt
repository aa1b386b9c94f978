/*
 * Reads a table from a byte buffer through BaseTable helpers. Field 4 is a vector of table
 * offsets, and field 8 is a nested table reference. Each typed getter reads the same vector
 * element and binds a fresh wrapper of a different table class to it, so the caller chooses the
 * element's type. setTable binds this table to a buffer position and is needed before any getter
 * is used.
 */
package app.rentatia

import tables.BaseTable
import java.nio.ByteBuffer

/**
 * Table holding vectors of sub-tables in field 4 and a nested table in field 8.
 */
internal class FlatTable : BaseTable() {
    /**
     * Returns null when field 4 is absent. Otherwise element j is read at j*4 past the vector
     * start, so j=2 reads 8 bytes in, and the int read there is the position given to initTable.
     */
    fun getEntry(j: Int): ProcessedPackages? {
        val entry = ProcessedPackages()
        val __offset = super.fieldOffset(4)
        if (__offset == 0) {
            return null
        }
        val i = super.readInt(j * 4 + super.vectorStart(__offset))
        entry.initTable(
            i,
            super.buffer
        )
        return entry
    }

    fun setTable(i: Int, byteBuffer: ByteBuffer) {
        super.initTable(i, byteBuffer)
    }

    fun getNested(j: Int): HookBooleanPair? {
        val nested = HookBooleanPair()
        val __offset = super.fieldOffset(4)
        if (__offset == 0) {
            return null
        }
        val i = super.readInt(j * 4 + super.vectorStart(__offset))
        nested.initTable(
            i,
            super.buffer
        )
        return nested
    }

    fun getChild(j: Int): ChildTable? {
        val child = ChildTable()
        val __offset = super.fieldOffset(4)
        if (__offset == 0) {
            return null
        }
        val i = super.readInt(j * 4 + super.vectorStart(__offset))
        child.initTable(
            i,
            super.buffer
        )
        return child
    }

    /**
     * Yields 0 when field 4 is absent, otherwise the int readFieldInt returns for that field.
     * length computes the same value.
     */
    val size: Int
        get() {
            val __offset = super.fieldOffset(4)
            return if (__offset != 0) {
                super.readFieldInt(__offset)
            } else {
                0
            }
        }

    val length: Int
        get() {
            val __offset = super.fieldOffset(4)
            return if (__offset != 0) {
                super.readFieldInt(__offset)
            } else {
                0
            }
        }

    /**
     * The int stored at the field's absolute position is a relative offset, so the nested table
     * starts at that position plus the stored value.
     */
    fun initRoot(table: BaseTable?): BaseTable? {
        val __offset = super.fieldOffset(8)
        if (__offset == 0) {
            return null
        }
        var i = __offset + super.tablePos
        val byteBuffer = super.buffer
        table!!.initTable(i + byteBuffer.getInt(i), byteBuffer)
        return table
    }

    fun getItem(j: Int): ItemTable? {
        val item = ItemTable()
        val __offset = super.fieldOffset(4)
        if (__offset == 0) {
            return null
        }
        val i = super.readInt(j * 4 + super.vectorStart(__offset))
        item.initTable(
            i,
            super.buffer
        )
        return item
    }
}
