/*
 * Wraps a type descriptor as its TypeSignatures type name. Equality and hashing use that name, and
 * toString converts it back to descriptor form.
 */
package app.descriptor

import typemap.TypeSignatures

class InternalName(descriptor: String) {
    val internalName = TypeSignatures.typeNameFromDescriptor(descriptor)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternalName) return false

        return internalName == other.internalName
    }

    override fun hashCode(): Int {
        return internalName.hashCode()
    }

    override fun toString(): String {
        return TypeSignatures.descriptorFromName(internalName)
    }
}
