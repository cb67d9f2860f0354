package e1

/** Names from app/ui/ComposeLambda.kt: q1_2 = MutableIntState (a segmented row's index), a3_2 = State. */
typealias q1_2 = androidx.compose.runtime.MutableIntState

typealias a3_2 = androidx.compose.runtime.State<*>

/**
 * A FAB menu item's semantics block (ComposeLambda kind 14, R8's merged lambda class e1.a0_2 kind
 * 2, over the item's index, the items, the 收起菜单 label and the click): no file holds its body.
 */
@Suppress("UNUSED_PARAMETER")
fun a0_2(index: Int, items: List<*>, label: String, onItemClick: (Any?) -> Unit, kind: Int): (Any?) -> Unit =
    throw IllegalStateException("ComposeLambda kind 14 is not written: e1.a0_2 kind $kind (the FAB menu item's semantics)")

/** The first FAB menu item's focus block (ComposeLambda kind 14, e1.d_2 kind 4): no file holds its body. */
@Suppress("UNUSED_PARAMETER")
fun d_2(kind: Int, focusRequester: androidx.compose.ui.focus.FocusRequester): (Any?) -> Unit =
    throw IllegalStateException("ComposeLambda kind 14 is not written: e1.d_2 kind $kind (the first FAB menu item's focus block)")
