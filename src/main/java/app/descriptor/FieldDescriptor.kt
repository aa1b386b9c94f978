/*
 * Parses a field descriptor string into its owner type name, field name and field type, and
 * rebuilds the descriptor form in toString. Owner and type go through
 * TypeSignatures.typeNameFromDescriptor when parsed and back through descriptorFromName on output.
 * Equality and hashing use only the three parsed parts.
 */
package app.descriptor

import crypto.StringDecoder
import typemap.TypeSignatures

class FieldDescriptor constructor(descriptor: String) {
    val ownerName: String
    val name: String
    val fieldType: String

    init {
        val nameIndex = descriptor.indexOf(StringDecoder.decode(-425846007171137L))
        // The type separator is searched only after the name separator, so a match inside the
        // owner part cannot be taken for it.
        val typeIndex = descriptor.indexOf(StringDecoder.decode(-425858892073025L), nameIndex + 1)
        if (nameIndex == -1 || typeIndex == -1) {
            throw IllegalAccessError("not field descriptor: $descriptor")
        } else {
            this.ownerName = TypeSignatures.typeNameFromDescriptor(
                descriptor.substring(0, nameIndex)
            )
            // The name starts two characters past nameIndex and ends before the type separator.
            // The type is everything after that one-character separator.
            this.name = descriptor.substring(nameIndex + 2, typeIndex)
            this.fieldType = TypeSignatures.typeNameFromDescriptor(
                descriptor.substring(typeIndex + 1)
            )
        }
    }

    /**
     * Computed only once, when toString first needs it.
     */
    private val fieldTypeDescriptor: Lazy<String> = lazy {
        TypeSignatures.descriptorFromName(fieldType)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldDescriptor) return false

        return (ownerName == other.ownerName && name == other.name &&
            fieldType == other.fieldType)
    }

    override fun hashCode(): Int {
        var result = ownerName.hashCode() * 31
        result = name.hashCode() * 31 + result
        return fieldType.hashCode() + result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(TypeSignatures.descriptorFromName(ownerName))
        builder.append(StringDecoder.decode(-426778015074369L))
        builder.append(name).append(StringDecoder.decode(-426790899976257L))
        return builder.append(fieldTypeDescriptor.value).toString()
    }
}
