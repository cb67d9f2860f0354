// LazyListMeasuredItemProvider is Kotlin-internal to foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y

/** foundation's LazyListMeasuredItemProvider (R8's y.k_2; app.device.actions.LambdaDispatcher kind 2). */
internal typealias k_2 = androidx.compose.foundation.lazy.LazyListMeasuredItemProvider
