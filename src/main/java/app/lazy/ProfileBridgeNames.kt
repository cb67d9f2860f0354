// LazyListMeasureResult is Kotlin-internal in foundation (public in the jar).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.lazy

/** ProfileBridge.composeItem's target: foundation's LazyListState (its prefetch scope's schedulePrefetch). */
typealias FailedState = androidx.compose.foundation.lazy.LazyListState

/** The measure result LazyListState keeps in its layoutInfoState. */
typealias LazyValue = androidx.compose.foundation.lazy.LazyListMeasureResult
