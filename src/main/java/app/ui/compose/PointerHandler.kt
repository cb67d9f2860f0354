package app.ui.compose

import androidx.compose.runtime.MutableIntState
import app.backdrop.DragState

/**
 * The graphics layer block of app/ui3/ConfigPanelLambda.java variant 2 (kind 4: a Row 56 high over
 * a DragState, a flag and an IntState): what it does with the three, no file shows; nothing in the
 * program makes that variant.
 */
class PointerHandler(val dragState: DragState, val flag: Boolean, val state: MutableIntState, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = throw IllegalStateException("app.ui.compose.PointerHandler kind $kind is not written: ConfigPanelLambda variant 2's layer block")
}
