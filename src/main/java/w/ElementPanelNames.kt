// BoxScopeInstance is internal to foundation-layout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance

// Names from app/editor/ElementPanelContent.kt.

/** BoxWithConstraintsScope (w.s_2; its b() = maxWidth's value, in app/editor/ElementPanelNames.kt). */
typealias s_2 = androidx.compose.foundation.layout.BoxWithConstraintsScope

/** BoxScopeInstance (w.r_2.a; its a(modifier, alignment) = align, in app/editor/ElementPanelNames.kt). */
object r_2 {
    @JvmField val a: BoxScope = BoxScopeInstance
}
