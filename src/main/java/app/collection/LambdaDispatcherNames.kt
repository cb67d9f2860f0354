package app.collection

import app.action.LambdaDispatcherKinds

/** LambdaDispatcher kinds 17 and 23: androidx.collection's public list and map. */
typealias ObjectArrayList<E> = androidx.collection.MutableObjectList<E>
typealias ObjectMap<K, V> = androidx.collection.MutableScatterMap<K, V>

/** LambdaDispatcher kinds 23 and 24: ui-text's internal LRU cache (androidx.compose.ui.text.caches.LruCache). */
abstract class BoundedCache<K, V> private constructor() {
    fun get(@Suppress("UNUSED_PARAMETER") key: K): V? = LambdaDispatcherKinds.notWritten(23, "ui-text's internal caches.LruCache.get")
    fun put(@Suppress("UNUSED_PARAMETER") key: K, @Suppress("UNUSED_PARAMETER") value: V): V? = LambdaDispatcherKinds.notWritten(23, "ui-text's internal caches.LruCache.put")
    fun remove(@Suppress("UNUSED_PARAMETER") key: K): V? = LambdaDispatcherKinds.notWritten(24, "ui-text's internal caches.LruCache.remove")
}
