package t2

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

/** OnGloballyPositionedModifierKt (t2.x_2): n = onGloballyPositioned (ElementPanelContent's list panel). */
object x_2 {
    /** onGloballyPositioned with a callback typed to return Any? (jc kind 2). */
    @JvmName("nAny")
    @Suppress("UNCHECKED_CAST")
    fun n(modifier: Modifier, onPositioned: Function1<Any?, Any?>): Modifier =
        modifier.onGloballyPositioned { onPositioned.invoke(it) }

    @Suppress("UNCHECKED_CAST")
    fun n(modifier: Modifier, onPositioned: Function1<Any?, Unit>): Modifier =
        modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)

    /** Modifier.layoutId (app/ble/connection/ContentLambda3.kt kind 2). */
    fun m(modifier: Modifier, layoutId: Any): Modifier = layoutIdModifier(modifier, layoutId)

    /** combineAsVirtualLayouts: the contents of a multi-content Layout as one (ContentLambda3 kinds 3, 4). */
    fun g(contents: List<*>): Function2<androidx.compose.runtime.Composer, Int, Unit> = combineContents(contents)
}
