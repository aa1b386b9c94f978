package functions

interface Callback {
    fun invoke(o: Any): Any
}
