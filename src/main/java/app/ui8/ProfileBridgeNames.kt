// LazyGridMeasureResult is Kotlin-internal in foundation (public in the jar).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ui8

/** ProfileBridge.createItems' target: foundation's LazyGridState (its prefetch scope's scheduleLinePrefetch). */
typealias LoadState = androidx.compose.foundation.lazy.grid.LazyGridState

/** The measure result LazyGridState keeps (its prefetchInfoRetriever lists a line's items). */
typealias WorkMode = androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
