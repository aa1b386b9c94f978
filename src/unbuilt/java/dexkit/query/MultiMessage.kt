/*
 * Serializes one of three table layouts into a Builder, chosen by kind. Kind 0 writes a string
 * vector, a vector of encoded longs and a ProtoMessage. Kind 1 writes a StringValue, a nested
 * MultiMessage and a UnionTable. Any other kind writes a vector of RecordTable objects, a
 * MatchType byte and Bytes. The three Any? fields are shared by every layout and cast inside
 * writeTo, so the setters used must match kind or that cast fails.
 */
package dexkit.query

import app.font.Encoding
import app.font.MatchType
import app.hook2.BlockNotifier
import app.schema.ProtoMessage
import app.schema.RecordTable
import app.schema.UnionTable
import crypto.StringDecoder
import buffer.Builder
import matcher.Bytes
import matcher.StringValue
import encoding.Varint
import session.Item

/**
 * kind is fixed at construction and selects both the layout writeTo emits and the types that
 * value, items and extra must hold.
 */
class MultiMessage(@JvmField val kind: Int) : BlockNotifier() {

    /**
     * Holds a Collection of String for kind 0, a StringValue for kind 1, and a MatchType for other
     * kinds, where it must not be null.
     */
    @JvmField
    var value: Any? = null

    /**
     * Holds a List of Item for kind 0, a MultiMessage for kind 1, and a list of RecordTable for
     * other kinds; setNext and addItem put different types here.
     */
    @JvmField
    var items: Any? = null

    /**
     * Holds a ProtoMessage for kind 0, a UnionTable for kind 1 and a Bytes for any other kind.
     */
    @JvmField
    var extra: BlockNotifier? = null

    companion object {
        @JvmStatic
        fun createDefault(): MultiMessage {
            // Kind 2 reaches the else branch of writeTo, which casts value to a non-null
            // MatchType, so the default must set one.
            return MultiMessage(2).apply {
                value = MatchType.DEFAULT;
            };
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun writeTo(builder: Builder): Int {
        when(kind) {
            0 -> {
                StringDecoder.decode(-315276369102913L);
                val strings = this.value as Collection<String>?
                val i: Int = if (strings != null) {
                    val arrayList = ArrayList<Int>(strings.size);
                    for (string in strings) {
                        arrayList.add(builder.createString(string));
                    }
                    builder.createOffsetVector(arrayList.toIntArray())
                } else 0;
                val item = items as List<Item>?
                val i2: Int = if (item == null) {
                    0;
                } else {
                    val longs = ArrayList<Long>(item.size);
                    for (item in item) {
                        val i3 = item.count;
                        // A negative count throws IllegalStateException before any vector is
                        // started for this item list.
                        if (i3 < 0) {
                            throw IllegalStateException(StringDecoder.decode(-374512558049345L).toString());
                        }
                        longs.add(Varint.encode(item.value, i3));
                    }
                    val ls = longs.toLongArray();
                    StringDecoder.decode(-395922970019905L);
                    StringDecoder.decode(-395957329758273L);
                    val i3 = ls.size;
                    // Each element is 8 bytes with 8-byte alignment, matching the longs put below.
                    builder.startVector(8, i3, 8);
                    // elements are written from the last to the first
                    var k = ls.size - 1;
                    while (-1 < k) {
                        // space is lowered by 8 before each put, so the buffer fills toward lower
                        // indices; for [a, b], b is written first at the higher index and a lands
                        // just below it, leaving them in forward order.
                        builder.prep(8, 0);
                        builder.space -= 8;
                        builder.bb.putLong(builder.space, ls[k]);
                        k--;
                    }
                    builder.endVector();
                };
                val pro = extra as ProtoMessage?
                val i3 = pro?.writeTo(builder) ?: 0;
                StringDecoder.decode(-395536422963265L);
                // Seven slots are reserved; fields are added from the highest slot down, slots 4
                // and 1 are given 0, and slots 2 and 5 are not added.
                builder.startTable(7);
                StringDecoder.decode(-396172078123073L);
                builder.addOffset(6, i3);
                StringDecoder.decode(-396013164333121L);
                builder.addOffset(4, 0);
                StringDecoder.decode(-395888610281537L);
                builder.addOffset(3, i2);
                StringDecoder.decode(-395729696491585L);
                builder.addOffset(1, 0);
                StringDecoder.decode(-395605142440001L);
                builder.addOffset(0, i);
                StringDecoder.decode(-396137718384705L);
                StringDecoder.decode(-395854250543169L);
                StringDecoder.decode(-396206437861441L);
                val end = builder.endTable();
                builder.finish(end);
                return end;
            }
            1 -> {
                StringDecoder.decode(-327693119555649L);
                val strVal = value as StringValue?
                val i: Int = strVal?.writeTo(builder) ?: 0;
                // The nested MultiMessage is serialized recursively with its own kind before this
                // table is opened.
                val muliMsg = items as MultiMessage?
                val i2: Int = muliMsg?.writeTo(builder) ?: 0;
                val block = extra as UnionTable?
                val i3: Int = block?.writeTo(builder) ?: 0;
                StringDecoder.decode(-385048112826433L);
                // Of the nine slots only 7, 6 and 1 receive object offsets; every other slot is
                // added with 0.
                builder.startTable(9);
                StringDecoder.decode(-385391710210113L);
                builder.addOffset(8, 0);
                StringDecoder.decode(-385357350471745L);
                builder.addOffset(7, i3);
                StringDecoder.decode(-385322990733377L);
                builder.addOffset(6, i2);
                StringDecoder.decode(-385288630995009L);
                builder.addOffset(5, 0);
                StringDecoder.decode(-385254271256641L);
                builder.addOffset(4, 0);
                StringDecoder.decode(-385219911518273L);
                builder.addOffset(3, 0);
                StringDecoder.decode(-385185551779905L);
                builder.addOffset(2, 0);
                StringDecoder.decode(-385151192041537L);
                builder.addOffset(1, i);
                StringDecoder.decode(-385116832303169L);
                builder.addOffset(0, 0);
                StringDecoder.decode(-385516264261697L);
                val end = builder.endTable();
                builder.finish(end);
                return end;
            }
            else -> {
                StringDecoder.decode(-331086143719489L);
                val recordItems = items as List<RecordTable>?
                val i: Int = if (recordItems != null) {
                    val arrayList = ArrayList<Int>(recordItems.size);
                    for (recordItem in recordItems) {
                        arrayList.add(recordItem.writeTo(builder));
                    }
                    builder.createOffsetVector(arrayList.toIntArray())
                } else 0;
                // This local shadows the property: the byte in slot 1 is the MatchType value, not
                // this message's kind. A null value throws here because the cast is non-nullable.
                val kind = (value as MatchType).value;
                val bytesArray = extra as Bytes?
                val i2: Int = bytesArray?.writeTo(builder) ?: 0;
                StringDecoder.decode(-392688859646017L);
                builder.startTable(3);
                StringDecoder.decode(-392916492912705L);
                builder.addOffset(2, i2);
                StringDecoder.decode(-392757579122753L);
                builder.addOffset(0, i);
                StringDecoder.decode(-392882133174337L);
                builder.addByte(1, kind);
                StringDecoder.decode(-392950852651073L);
                val end = builder.endTable();
                builder.finish(end);
                return end;
            }
        }
    }

    fun addItem(builderRecordTable: RecordTable) {
        StringDecoder.decode(-330901460125761L);
        // Reuses the existing list or starts a new one; duplicates are kept. If items holds a
        // MultiMessage set by setNext, the cast throws ClassCastException.
        val arrayList = (items ?: ArrayList<RecordTable>()) as MutableList<RecordTable>;
        items = arrayList;
        arrayList.add(builderRecordTable);
    }

    fun setExtra(protoMessage: ProtoMessage) {
        StringDecoder.decode(-315220534528065L);
        extra = protoMessage;
    }

    /**
     * Only kind 1 reads items as a MultiMessage; on any other kind, writeTo fails its cast.
     */
    fun setNext(multiMessage: MultiMessage) {
        StringDecoder.decode(-326481938778177L);
        items = multiMessage;
    }

    /**
     * Builds a kind-1 MultiMessage whose value is a StringValue of username with Encoding.DEFAULT,
     * puts it in a new RecordTable's refField and appends that record to items. The record is read
     * only in the else branch of writeTo, which expects a list of RecordTable.
     */
    fun setName(username: String) {
        StringDecoder.decode(-331184927967297L);
        val mustPrintAll = Encoding.DEFAULT;
        StringDecoder.decode(-330957294700609L);
        val obj = RecordTable();
        StringDecoder.decode(-329634444773441L);
        StringDecoder.decode(-329673099479105L);
        val multiMessage = MultiMessage(1);
        multiMessage.setRef(username, mustPrintAll);
        obj.refField = multiMessage;
        this.addItem(obj);
    }

    /**
     * Replaces value with a new StringValue, which writeTo reads when kind is 1.
     */
    fun setRef(rawBytes: String, mustPrintAll: Encoding) {
        value = StringValue(rawBytes, mustPrintAll);
    }

    /**
     * Stores a Bytes into extra for the else branch of writeTo; the parameter, not the property
     * kind, becomes its value.
     */
    fun setInt(kind: Int) {
        extra = Bytes().apply {
            type = 5;
            value = kind;
        }
    }

    /**
     * writeTo puts this UnionTable's offset in slot 7 when kind is 1.
     */
    fun setBlock(block: UnionTable) {
        StringDecoder.decode(-326812651259969L);
        extra = block;
    }
}
