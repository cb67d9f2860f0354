// ComposeStackTraceFrame is internal to compose-runtime's tooling.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package t1

/** runtime 1.11.1's tooling.ComposeStackTraceFrame (t1.b_2: groupKey, sourceInfo, groupOffset). */
typealias b_2 = androidx.compose.runtime.tooling.ComposeStackTraceFrame
