package app.filter

import androidx.compose.runtime.MutableState

/**
 * An option's toggle in app.selection.SelectionMenu (app.ui.ComposeLambdaCase kinds 8 and 9 hand
 * it their selection state as kinds 7 and 8): the option leaves the selected set if it is in it and
 * joins it otherwise. GUESS: the body (no file holds it); both kinds do the same.
 */
class SelectionToggleLambda(@JvmField val selection: MutableState<Any?>, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(option: Any?) {
        @Suppress("UNCHECKED_CAST")
        val selected = selection.value as Set<Any?>
        selection.value = if (option in selected) selected - option else selected + option
    }
}
