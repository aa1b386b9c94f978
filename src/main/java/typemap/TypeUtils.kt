/*
 * Loads classes by name through a caller-supplied ClassLoader, and holds four shared WeakCache
 * instances for classes, methods, fields and constructors. classForName resolves array names
 * recursively, maps primitive and void names directly to their Class objects, and passes every
 * other name to the loader.
 */
package typemap

import java.lang.reflect.Array

import crypto.StringDecoder

/** 类型工具 */
object TypeUtils {

    @JvmField
    val classCache = WeakCache()

    @JvmField
    val methodCache = WeakCache()

    @JvmField
    val fieldCache = WeakCache()

    @JvmField
    val constructorCache = WeakCache()

    /** 按名称加载类；原始类型和数组类型单独处理 */
    fun classForName(loader: ClassLoader, className: String): Class<*> {
        if (className.endsWith(StringDecoder.decode(-409997577848897))) {
            val componentType = classForName(loader, className.substring(0, className.length - 2))
            // The array class is taken from a zero-length instance of the component type. This
            // also works for primitive components, which loadClass cannot resolve.
            return Array.newInstance(componentType, 0).javaClass
        }
        // Names that match no decoded primitive name go to loader.loadClass, which throws
        // ClassNotFoundException if the class cannot be found.
        return when (className) {
            StringDecoder.decode(-410336880265281) -> Char::class.java
            StringDecoder.decode(-410306815494209) -> Double::class.java
            StringDecoder.decode(-410229506082881) -> Boolean::class.java
            StringDecoder.decode(-410409894709313) -> Int::class.java
            StringDecoder.decode(-410427074578497) -> Long::class.java
            StringDecoder.decode(-410384124905537) -> Float::class.java
            StringDecoder.decode(-410263865821249) -> Void.TYPE
            StringDecoder.decode(-410285340657729) -> Byte::class.java
            StringDecoder.decode(-410358355101761) -> Short::class.java
            else -> loader.loadClass(className)
        }
    }
}
