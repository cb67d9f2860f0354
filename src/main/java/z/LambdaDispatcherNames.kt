// LazyGridSpanLayoutProvider is Kotlin-internal to foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z

/** foundation's LazyGridSpanLayoutProvider (R8's z.r_2; app.device.actions.LambdaDispatcher kind 14). */
internal typealias r_2 = androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider

/** foundation's LazyGridState (R8's z.u_2; app.device.actions.LambdaDispatcher kind 15). */
typealias u_2 = androidx.compose.foundation.lazy.grid.LazyGridState
