package a0

import androidx.compose.runtime.MutableIntState

/**
 * R8's merged lambda classes that app/ui/ComposeLambda.kt builds: v0_2 kind 1 is a segmented
 * button's icon (app.action.UpdateDialogLambda kind 1: the tab's icon, a check while selected);
 * f2_2 kind 28 a text style chip's click, handing its option to the select handler.
 */
fun v0_2(index: Int, selectedIndex: MutableIntState, icons: List<*>, kind: Int): Any =
    app.action.UpdateDialogLambda(selectedIndex, index, icons, kind)

fun f2_2(kind: Int, onSelect: (Any?) -> Unit, option: Any?): () -> Unit = when (kind) {
    28 -> { { onSelect(option) } }
    else -> throw IllegalStateException("a0.f2_2 kind $kind is not written")
}
