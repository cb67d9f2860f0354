@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v2

import androidx.compose.ui.node.ComposeUiNode

/**
 * ComposeUiNode.Companion (v2.g_2): b Constructor, d SetModifier, e SetResolvedCompositionLocals,
 * f SetMeasurePolicy, g SetCompositeKeyHash, h ApplyOnDeactivatedNodeAssertion.
 */
object g_2 {
    internal val b get() = ComposeUiNode.Constructor
    internal val d get() = ComposeUiNode.SetModifier
    internal val e get() = ComposeUiNode.SetResolvedCompositionLocals
    internal val f get() = ComposeUiNode.SetMeasurePolicy
    internal val g get() = ComposeUiNode.SetCompositeKeyHash
    internal val h get() = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
}
