// ScatterSet's elements and metadata are @PublishedApi internal in androidx.collection (public fields in the jar).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collection

import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet

/**
 * ActionThunk kind 13 and LambdaDispatcher kinds 12 and 13: androidx.collection's ScatterSet (javap of
 * collection-jvm 1.5.0: `public Object[] elements`, `public long[] metadata`; `values` / `bits` are the two
 * under ActionThunk's names), `add` its MutableScatterSet's.
 */
typealias ObjectSet<E> = ScatterSet<E>

val ObjectSet<*>.values: Array<Any?> get() = elements
val ObjectSet<*>.bits: LongArray get() = metadata
fun <E> ObjectSet<E>.add(element: E): Boolean = (this as MutableScatterSet<E>).add(element)
