// GroupSourceInformation and Anchor are compose-runtime API the tooling reads.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package h1

/** runtime 1.11.1's Anchor (h1.b_2): app.action.EffectNode's sources, its ComposeStackTraceBuilder role. */
typealias b_2 = androidx.compose.runtime.Anchor

/**
 * runtime 1.11.1's composer.GroupSourceInformation (h1.c_2): a() closed, b() dataEndOffset, c()
 * dataStartOffset, d() groups, e() key (app/action/EffectNodeNames.kt; javap of
 * ComposeStackTraceBuilder.appendGroupSourceInformation).
 */
typealias c_2 = androidx.compose.runtime.composer.GroupSourceInformation
