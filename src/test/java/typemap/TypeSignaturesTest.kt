package typemap

import app.descriptor.ClassNameConverter
import app.descriptor.FieldDescriptor
import app.descriptor.InternalName
import app.descriptor.MethodDescriptor
import crypto.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class TypeSignaturesTest {
    @Test
    fun namesAndDescriptorsOfObjectAndArrayTypes() {
        assertEquals("java.lang.String[][]", TypeSignatures.typeName(Array<Array<String>>::class.java))
        assertEquals("[Ljava/lang/String;", TypeSignatures.descriptorOf(Array<String>::class.java))
        assertEquals("java.lang.String[][]", TypeSignatures.typeNameFromDescriptor("[[Ljava/lang/String;"))
        assertEquals("Ljava/util/List;", TypeSignatures.descriptorFromName("java.util.List"))
        assertEquals("Ljava/lang/String;", DescriptorMapper.typeDescriptor(String::class.java))
        assertEquals("Ljava/util/Map;", ClassNameConverter.DEFAULT("java.util.Map"))
        assertEquals(InternalName("Ljava/util/List;"), InternalName("Ljava/util/List;"))
        assertEquals(InternalName("Ljava/util/List;").hashCode(), InternalName("Ljava/util/List;").hashCode())
    }

    @Test
    fun classForNameLoadsThroughTheLoader() {
        assertSame(ArrayList::class.java, TypeUtils.classForName(javaClass.classLoader!!, "java.util.ArrayList"))
        assertSame(Boolean::class.java, TypeUtils.classForName(javaClass.classLoader!!, StringDecoder.decode(-410229506082881)))
    }

    @Test
    fun weakCacheComputesOncePerKey() {
        val cache = WeakCache()
        var computed = 0
        val key = Any()
        repeat(2) { assertEquals("value", cache.getOrCompute(key) { computed++; "value" }) }
        assertEquals(1, computed)
    }

    @Test
    fun malformedDescriptorsThrow() {
        assertThrows(StringIndexOutOfBoundsException::class.java) { TypeSignatures.typeNameFromDescriptor("") }
        assertThrows(IllegalStateException::class.java) { TypeSignatures.typeNameFromDescriptor("Xjava/lang/String") }
        assertThrows(IllegalAccessError::class.java) { FieldDescriptor("Ljava/lang/String;value") }
        assertThrows(IllegalAccessError::class.java) { MethodDescriptor("Ljava/lang/String;length()I") }
    }
}
