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
 * m2_2: R8's class name under more than one role in the first commit's code. ComposeLambda4's
 * default kind (and ComposableBlockLambda mode 5, which builds it) take the settings' state holder
 * as one (app.action.StateHolder, the holder SettingsGroupContent hands that row); kind 8 builds
 * compose-ui-text's TypefaceDirtyTrackerLinkedList under it (the function below).
 */
interface m2_2

/**
 * compose-ui-text's TypefaceDirtyTrackerLinkedList (kind 8): a resolved typeface's state and the
 * tracker before it; e = the typeface (the state's value).
 */
class TypefaceDirtyTrackerLinkedList(@JvmField val resultState: Any?, @JvmField val next: Any?) : m2_2 {
    val e: Any? get() = (resultState as State<*>).value
}

/** a0.m2_2(resultState, next) as kind 8 builds it: a TypefaceDirtyTrackerLinkedList. */
fun m2_2(resultState: Any?, next: Any?): TypefaceDirtyTrackerLinkedList = TypefaceDirtyTrackerLinkedList(resultState, next)
