package a0

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable

/*
 * R8's merged lambda classes of package a0 that app/ui/ComposeLambda4.kt builds.
 */

/** m0_2 kind 6: a progress provider handing on the captured progress (kind 3's ring). */
fun m0_2(kind: Int, value: Any?): () -> Any? = when (kind) {
    6 -> { { value } }
    else -> throw IllegalStateException("a0.m0_2 kind $kind is not written")
}

/**
 * e_2: R8's merged one-argument lambdas, the class the first commit holds as
 * app.action.LambdaDispatcher (its kind 6 is LazyBlockBuilder's download record, 17 DispatchLambda's
 * node traversal, 21 tapPressTextFieldModifier's DisposableEffect, whose undo is its DisposeAction
 * kind 3: a press still held is cancelled on the interaction source and forgotten).
 */
fun e_2(kind: Int, first: Any?, second: Any?): (Any?) -> Any? = app.action.LambdaDispatcher(kind, first, second)

/** v_2 kind 16: the placement of kind 14's one child, at the layout's origin. */
fun v_2(placeable: Placeable, kind: Int): (Any?) -> Any? = when (kind) {
    16 -> { scope -> with(scope as Placeable.PlacementScope) { placeable.place(0, 0) } }
    else -> throw IllegalStateException("a0.v_2 kind $kind is not written")
}

/**
 * m2_2: compose-ui-text's TypefaceDirtyTrackerLinkedList (kind 8): a resolved typeface's state
 * and the tracker before it; e = the typeface (the state's value). ComposeLambda4's default kind
 * captures one as the holder its action is built over.
 */
class m2_2(@JvmField val resultState: Any?, @JvmField val next: Any?) {
    val e: Any? get() = (resultState as State<*>).value
}
