package collections

import functions.Callback

object CollectionsUtil {
    /** Removes the items for which the callback answers true. */
    fun <T : Any> removeAll(list: MutableList<T>, callback: Callback) = list.removeAll { callback.invoke(it) == true }
}
