/*
 * Parses a method descriptor string into owner, method name, parameter type names and return type,
 * converting each type through TypeSignatures. A scanning loop splits the parameter section
 * between two separators into single type descriptors. toString lazily rebuilds a parenthesised
 * descriptor from the parsed names. Equality and hashing compare all four parts, and parameter
 * order matters.
 */
package app.descriptor

import crypto.StringDecoder
import typemap.TypeSignatures

class MethodDescriptor constructor(descriptor: String) {
    val ownerName: String
    val name: String
    val parameterTypes: ArrayList<String>
    val returnType: String

    init {
        val openIndex = descriptor.indexOf(StringDecoder.decode(-427409375266881L))
        // Each separator is searched after the previous one, so their order in the string is
        // enforced. If any one is missing, the constructor takes the error branch.
        val closeIndex = descriptor.indexOf(StringDecoder.decode(-427422260168769L), openIndex + 1)
        val returnIndex = descriptor.indexOf(StringDecoder.decode(-427430850103361L), closeIndex + 1)
        if (openIndex != -1 && closeIndex != -1 && returnIndex != -1) {
            this.ownerName = TypeSignatures.typeNameFromDescriptor(
                descriptor.substring(0, openIndex)
            )
            this.name = descriptor.substring(openIndex + 2, closeIndex)
            val paramString = descriptor.substring(closeIndex + 1, returnIndex)
            this.parameterTypes = ArrayList<String>()
            // Split the parameter list into single type descriptors; array prefixes stay with their type
            var c: Char
            var index = 0
            var startIndex = 0
            var signString: String
            // Example: for paramString "I[Ljava/lang/String;J" the loop yields "I", then
            // "[Ljava/lang/String;", then "J". The '[' only advances the index, and the 'L' jumps
            // to its ';'.
            while (index < paramString.length) {
                c = paramString[index]
                if (c == '[') {
                    index++
                    continue
                }
                if (c == 'L') { //0x4c
                    index = paramString.indexOf(';', index)
                }
                index++
                signString = paramString.substring(startIndex, index)
                parameterTypes.add(TypeSignatures.typeNameFromDescriptor(signString))
                startIndex = index
            }
            // A leftover start means trailing '[' prefixes with no element type were consumed
            // without emitting a parameter.
            if (startIndex != index) {
                throw IllegalStateException("Unknown signString: $paramString")
            }
            this.returnType =
                TypeSignatures.typeNameFromDescriptor(descriptor.substring(returnIndex + 1))
        } else {
            throw IllegalAccessError("not method descriptor: $descriptor")
        }
    }

    private val descriptor: Lazy<String> = lazy {
        parameterTypes.joinToString("", "(", ")") { TypeSignatures.descriptorFromName(it) } +
            TypeSignatures.descriptorFromName(returnType)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MethodDescriptor) return false

        return (ownerName == other.ownerName && name == other.name &&
            parameterTypes == other.parameterTypes &&
            returnType == other.returnType)
    }

    override fun hashCode(): Int {
        var result = ownerName.hashCode() * 31
        result = name.hashCode() * 31 + result
        result = parameterTypes.hashCode() * 31 + result
        return returnType.hashCode() + result
    }

    override fun toString(): String {
        return TypeSignatures.descriptorFromName(ownerName) +
            StringDecoder.decode(-429140247087169L) + name + descriptor.value
    }
}
