@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.node

import androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode.Companion's node factory and setters (names.md: v2.g_2 b, f, e, g, h, d). */
object NodeSetters {
    @JvmField val nodeFactory = ComposeUiNode.Constructor
    @JvmField val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    @JvmField val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    @JvmField val syncKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
    @JvmField val setModifier = ComposeUiNode.SetModifier
}
