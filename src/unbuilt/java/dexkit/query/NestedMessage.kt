/*
 * Wraps a single child object in a table whose layout depends on kind. Kind 0 expects a
 * MultiMessage and puts its offset in slot 5 of a six-slot table; any other kind expects a
 * RecordTable and puts it in slot 6 of a seven-slot table. The child is serialized before the
 * table is opened, and a null child gives offset 0.
 */
package dexkit.query

import app.hook2.BlockNotifier
import app.schema.RecordTable
import crypto.StringDecoder
import buffer.Builder

class NestedMessage(@JvmField val kind: Int) : BlockNotifier() {

    /**
     * Must be a MultiMessage for kind 0 and a RecordTable otherwise; any other type makes writeTo
     * throw ClassCastException.
     */
    @JvmField
    var child: BlockNotifier? = null

    override fun writeTo(builder: Builder): Int {
        when(kind) {
            0 -> {
                StringDecoder.decode(-314464620283969L);
                val builderMultiMessage = child as MultiMessage?;
                val i = builderMultiMessage?.writeTo(builder) ?: 0;
                StringDecoder.decode(-393131241277505L);
                // Slots 3, 1 and 0 are added with 0, and slots 2 and 4 are not added.
                builder.startTable(6);
                StringDecoder.decode(-393642342385729L);
                builder.addOffset(5, i);
                StringDecoder.decode(-393483428595777L);
                builder.addOffset(3, 0);
                StringDecoder.decode(-393324514805825L);
                builder.addOffset(1, 0);
                StringDecoder.decode(-393199960754241L);
                builder.addOffset(0, 0);
                StringDecoder.decode(-393607982647361L);
                StringDecoder.decode(-393449068857409L);
                StringDecoder.decode(-393676702124097L);
                val end = builder.endTable();
                builder.finish(end);
                return end;
            }
            else -> {
                StringDecoder.decode(-314868347209793L);
                val builderRecordTable = child as RecordTable?;
                val i = builderRecordTable?.writeTo(builder) ?: 0;
                StringDecoder.decode(-394123378722881L);
                // Slots 4, 3, 1 and 0 are added with 0, and slots 2 and 5 are not added.
                builder.startTable(7);
                StringDecoder.decode(-394759033882689L);
                builder.addOffset(6, i);
                StringDecoder.decode(-394600120092737L);
                builder.addOffset(4, 0);
                StringDecoder.decode(-394475566041153L);
                builder.addOffset(3, 0);
                StringDecoder.decode(-394316652251201L);
                builder.addOffset(1, 0);
                StringDecoder.decode(-394192098199617L);
                builder.addOffset(0, 0);
                StringDecoder.decode(-394724674144321L);
                StringDecoder.decode(-394441206302785L);
                StringDecoder.decode(-394793393621057L);
                val end = builder.endTable();
                builder.finish(end);
                return end;
            }
        }
    }

    /**
     * Accepts only a MultiMessage, which suits kind 0; any other kind needs child set directly to
     * a RecordTable.
     */
    fun setChild(multiMessage: MultiMessage) {
        StringDecoder.decode(-314408785709121L);
        child = multiMessage;
    }
}
