package app.ui.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.backdrop.DragState

/**
 * The graphics layer block of app/ui3/ConfigPanelLambda.java variant 2 (kind 4: a Row 56 high,
 * the bar's width less its 8 dp of padding, over a DragState, a flag and an IntState): the liquid-glass
 * bar's tabs laid out whole inside the narrower indicator. GUESS: the row moves against the
 * indicator's travel (the bar's indicator moves by DragState.position tabs, app/backdrop/NavigationBar.kt),
 * so that its tabs stay over the bar's own; [state] holds a tab's width in pixels and [flag] is a
 * left-to-right layout (as app.ui.MultiLambda kind 5's flag), the row moving the other way in a
 * right-to-left one. Nothing in the program makes variant 2.
 */
class PointerHandler(val dragState: DragState, val flag: Boolean, val state: MutableIntState, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val shift = dragState.position * state.intValue
        (p1 as GraphicsLayerScope).translationX = if (flag) -shift else shift
        return Unit
    }
}
