/*
 * Adapts TypeSignatures.descriptorFromName as a plain String-to-String function, with one shared
 * DEFAULT instance.
 */
package app.descriptor

import typemap.TypeSignatures

class ClassNameConverter : (String) -> String {
    override fun invoke(className: String): String {
        return TypeSignatures.descriptorFromName(className)
    }

    companion object {
        val DEFAULT = ClassNameConverter()
    }
}
