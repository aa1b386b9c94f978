package collections

object ListUtils {
    fun <T> toMutableList(list: List<T>): MutableList<T> = list.toMutableList()

    fun <T> first(list: List<T>): T = list.first()
}
