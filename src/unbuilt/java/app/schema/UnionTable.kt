/*
 * Serializes a table in one of two layouts, chosen by the constructor's variant. Variant 0 writes
 * ProtoMessage items and stores a MatchType code as a byte tag. Every other variant writes
 * ReferenceTable items and an optional Bytes payload. In both layouts the items are serialized and
 * collected into an offset vector before startTable. createEmpty gives a variant-0 table with the
 * default tag and no items.
 */
package app.schema

import app.font.MatchType
import app.hook2.HookState
import app.flatbuffer.Builder
import app.value.Bytes

class UnionTable(
    private val variant: Int
) : HookState() {
    var union: Any? = null
    @JvmField
    var items: MutableList<Any?>? = null

    override fun writeTo(builder: Builder): Int =
        when (variant) {
            0 -> writeMode0(builder)
            else -> writeMode1(builder)
        }

    private fun writeMode0(builder: Builder): Int {
        // Every item must be a non-null ProtoMessage, or the cast throws. A null list gives vector
        // offset 0.
        val vecOffset = items?.let { list ->
            builder.createVector(
                list.map { (it as ProtoMessage).writeTo(builder) }.toIntArray()
            )
        } ?: 0

        // union must hold a MatchType here, as createEmpty and setUnion ensure.
        val tag = (union as MatchType).code
        builder.startTable(3)
        builder.addInt(2, 0)
        builder.addInt(0, vecOffset)
        builder.addByte(1, tag)
        return builder.endTable().also { builder.finish(it) }
    }

    private fun writeMode1(builder: Builder): Int {
        // null entries are written as empty reference tables
        val vecOffset = items?.let { list ->
            builder.createVector(
                list.map { (it as ReferenceTable?)?.writeTo(builder) ?: ReferenceTable().writeTo(builder) }.toIntArray()
            )
        } ?: 0

        // An unset union gives payload offset 0.
        val payload = (union as Bytes?)?.writeTo(builder) ?: 0
        builder.startTable(2)
        builder.addInt(1, payload)
        builder.addInt(0, vecOffset)
        return builder.endTable().also { builder.finish(it) }
    }

    fun addItem(item: ProtoMessage?) {
        // The list is created on first use, so items stays null until an item is added.
        if (items == null) items = mutableListOf()
        items!!.add(item)
    }

    fun setUnion(union: MatchType) {
        this.union = union
    }

    fun setItems(list: List<Any?>) {
        items = list.toMutableList()
    }

    companion object {
        @JvmStatic
        fun createEmpty(): UnionTable = UnionTable(0).also { it.union = MatchType.DEFAULT }
    }
}
