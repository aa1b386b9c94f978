/*
 * Converts between Class objects, readable type names and JVM type descriptors, in both
 * directions. Arrays are handled by recursion: each call adds or removes one leading '[' in a
 * descriptor, or one two-character suffix in a name, until the element type is left. Primitive and
 * void names and descriptors come from decoded string constants, either through the two lookup
 * maps or through per-type branches. Any other type is treated as a class, whose descriptor is 'L'
 * plus the slash-separated binary name plus ';'.
 */
package typemap

import crypto.StringDecoder

object TypeSignatures {
    /** JVM descriptor → 原始类型名 */
    @JvmField
    val primitiveNamesByDescriptor: LinkedHashMap<String, String> = linkedMapOf(
        StringDecoder.decode(-409198713931841) to StringDecoder.decode(-409207303866433),
        StringDecoder.decode(-409241663604801) to StringDecoder.decode(-409250253539393),
        StringDecoder.decode(-409271728375873) to StringDecoder.decode(-409280318310465),
        StringDecoder.decode(-409301793146945) to StringDecoder.decode(-409310383081537),
        StringDecoder.decode(-409336152885313) to StringDecoder.decode(-409344742819905),
        StringDecoder.decode(-409361922689089) to StringDecoder.decode(-409370512623681),
        StringDecoder.decode(-409396282427457) to StringDecoder.decode(-409404872362049),
        StringDecoder.decode(-409426347198529) to StringDecoder.decode(-409434937133121),
        StringDecoder.decode(-409465001904193) to StringDecoder.decode(-409473591838785),
    )
    /** 原始类型名 → JVM descriptor */
    @JvmField
    val descriptorsByName: LinkedHashMap<String, String> = linkedMapOf(
        StringDecoder.decode(-408902361188417) to StringDecoder.decode(-408936720926785),
        StringDecoder.decode(-408945310861377) to StringDecoder.decode(-408966785697857),
        StringDecoder.decode(-408975375632449) to StringDecoder.decode(-408996850468929),
        StringDecoder.decode(-409005440403521) to StringDecoder.decode(-409031210207297),
        StringDecoder.decode(-409039800141889) to StringDecoder.decode(-409056980011073),
        StringDecoder.decode(-409065569945665) to StringDecoder.decode(-409091339749441),
        StringDecoder.decode(-409099929684033) to StringDecoder.decode(-409121404520513),
        StringDecoder.decode(-409129994455105) to StringDecoder.decode(-409160059226177),
        StringDecoder.decode(-409168649160769) to StringDecoder.decode(-409190123997249),
    )
    /** 类型 → 可读类型名，数组带 [] 后缀 */
    fun typeName(cls: Class<*>): String = when {
        // Each call peels one array dimension, e.g. String[][] gives typeName(String[]) + "[]",
        // then "java.lang.String" + "[]" + "[]" = "java.lang.String[][]".
        cls.isArray -> typeName(cls.componentType) + "[]"
        // Class.isPrimitive is true for the eight primitive classes and for void, so void needs
        // its own branch here.
        cls.isPrimitive -> when (cls) {
            Boolean::class.javaPrimitiveType -> StringDecoder.decode(-405818574669889)
            Byte::class.javaPrimitiveType -> StringDecoder.decode(-405852934408257)
            Char::class.javaPrimitiveType -> StringDecoder.decode(-405874409244737)
            Short::class.javaPrimitiveType -> StringDecoder.decode(-405895884081217)
            Int::class.javaPrimitiveType -> StringDecoder.decode(-405921653884993)
            Float::class.javaPrimitiveType -> StringDecoder.decode(-405938833754177)
            Long::class.javaPrimitiveType -> StringDecoder.decode(-405964603557953)
            Double::class.javaPrimitiveType -> StringDecoder.decode(-405986078394433)
            Void.TYPE -> StringDecoder.decode(-406016143165505)
            else -> throw IllegalStateException("Unknown primitive type: $cls")
        }
        else -> cls.name
    }
    /** JVM descriptor → 可读类型名 */
    fun typeNameFromDescriptor(typeSign: String): String = when {
        // Each leading '[' strips one level, e.g. "[[Ljava/lang/String;" gives
        // "java.lang.String[][]". An empty string fails on index 0 before any branch is chosen.
        typeSign[0] == '[' -> typeNameFromDescriptor(typeSign.substring(1)) + "[]"
        // Any single-character descriptor must be a key of primitiveNamesByDescriptor, and an
        // unknown letter throws here instead of falling through to the class branch.
        typeSign.length == 1 -> TypeSignatures.primitiveNamesByDescriptor[typeSign] ?: throw IllegalArgumentException("Unknown primitive typeSign: $typeSign")
        // Drops the 'L' and ';' and turns '/' into '.', so "Ljava/util/List;" gives
        // "java.util.List".
        typeSign[0] == 'L' && typeSign[typeSign.length - 1] == ';' -> typeSign.substring(1, typeSign.length - 1).replace('/', '.')
        else -> throw IllegalStateException("Unknown class sign: $typeSign")
    }
    /** 类型 → JVM descriptor */
    fun descriptorOf(cls: Class<*>): String = when {
        cls.isPrimitive -> when (cls) {
            Boolean::class.javaPrimitiveType -> StringDecoder.decode(-406372625451073)
            Byte::class.javaPrimitiveType -> StringDecoder.decode(-406381215385665)
            Char::class.javaPrimitiveType -> StringDecoder.decode(-406389805320257)
            Short::class.javaPrimitiveType -> StringDecoder.decode(-406398395254849)
            Int::class.javaPrimitiveType -> StringDecoder.decode(-406406985189441)
            Float::class.javaPrimitiveType -> StringDecoder.decode(-406415575124033)
            Long::class.javaPrimitiveType -> StringDecoder.decode(-406424165058625)
            Double::class.javaPrimitiveType -> StringDecoder.decode(-406432754993217)
            Void.TYPE -> StringDecoder.decode(-406441344927809)
            else -> throw IllegalStateException("Unknown primitive type: $cls")
        }
        // Example: String[] gives "[" + "Ljava/lang/String;". Nested class names keep their '$'
        // unchanged, because Class.name already uses the binary form.
        cls.isArray -> "[" + TypeSignatures.descriptorOf(cls.componentType)
        else -> "L" + cls.name.replace('.', '/') + ";"
    }
    /** 类型名 → JVM descriptor */
    fun descriptorFromName(className: String): String = when {
        // A name ending in the decoded suffix loses its last two characters and gains one '[' per
        // level. A name that is not a key of descriptorsByName is taken to be a class, so
        // "java.lang.String" becomes "Ljava/lang/String;". An unrecognised primitive name also
        // ends up in that class form and does not fail.
        className.endsWith(StringDecoder.decode(-406531539241025)) -> "[" + TypeSignatures.descriptorFromName(className.substring(0, className.length - 2))
        else -> TypeSignatures.descriptorsByName[className] ?: ("L" + className.replace('.', '/') + ";")
    }
}
