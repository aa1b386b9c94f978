/*
 * Wraps TypeSignatures.descriptorOf as a Kotlin function type, so calling either shared instance
 * on a Class yields its JVM descriptor.
 */
package typemap

/** 类型 → JVM descriptor */
class DescriptorMapper(private val mode: Int) : (Class<*>) -> String {
    override fun invoke(cls: Class<*>): String = when (mode) { 0 -> TypeSignatures.descriptorOf(cls); else -> TypeSignatures.descriptorOf(cls) }
    companion object {
        @JvmField
        val typeDescriptor = DescriptorMapper(0)
        @JvmField
        val typeDescriptorAlt = DescriptorMapper(1)
    }
}
