package reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** A type with its arguments: captured by an anonymous subclass, or given. */
open class TypeReference<T> {
    val type: Type

    protected constructor() {
        type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    }

    constructor(type: Type) {
        this.type = type
    }
}
