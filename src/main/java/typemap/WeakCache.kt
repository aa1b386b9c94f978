package typemap

import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

/**
 * Keys are held weakly, so an entry disappears once its key is no longer strongly reachable.
 */
class WeakCache : Iterable<MutableMap.MutableEntry<Any, Any>> {
    @JvmField
    val values = WeakHashMap<Any, Any>()
    @JvmField
    val lock = ReentrantReadWriteLock()
    /** 读取/计算/写入缓存 */
    fun getOrCompute(key: Any, compute: () -> Any): Any {
        // The check is done twice under a lock on the key object. Equal but distinct key instances
        // do not share that lock, so compute may run more than once and the last write wins.
        return lookup(key) ?: synchronized(key) {
            lookup(key) ?: compute().also {
                lock.writeLock().withLock {
                    values[key] = it
                }
            }
        }
    }

    fun lookup(key: Any): Any? {
        // A WeakHashMap read also purges collected keys from the table, so it takes the write lock.
        return lock.writeLock().withLock {
            values[key]
        }
    }

    /**
     * The iterator runs without taking the lock.
     */
    override fun iterator(): Iterator<MutableMap.MutableEntry<Any, Any>> = values.iterator()
}
