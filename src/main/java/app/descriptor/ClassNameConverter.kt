package app.descriptor

import typemap.TypeSignatures

/**
 * Function object that maps a type name to its descriptor form. DEFAULT is a shared instance.
 */
class ClassNameConverter : (String) -> String {
    override fun invoke(p1: String): String {
        return TypeSignatures.descriptorFromName(p1)
    }

    companion object {
        val DEFAULT = ClassNameConverter()
    }
}
