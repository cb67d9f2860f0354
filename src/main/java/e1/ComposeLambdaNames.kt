package e1

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.isTraversalGroup

/** Names from app/ui/ComposeLambda.kt: q1_2 = MutableIntState (a segmented row's index), a3_2 = State. */
typealias q1_2 = androidx.compose.runtime.MutableIntState

typealias a3_2 = androidx.compose.runtime.State<*>

/**
 * A FAB menu item's semantics block (ComposeLambda kind 14, R8's merged lambda class e1.a0_2 kind
 * 2): each item is a traversal group; the last one carries the 收起菜单 action, which closes the menu
 * (its click handler with false, as MoreActionsMenu's onCheckedChange takes it).
 */
fun a0_2(index: Int, items: List<*>, label: String, onItemClick: (Any?) -> Unit, kind: Int): (Any?) -> Unit = when (kind) {
    2 -> { receiver ->
        val semantics = receiver as SemanticsPropertyReceiver
        semantics.isTraversalGroup = true
        if (index == items.size - 1) {
            semantics.customActions = listOf(CustomAccessibilityAction(label) { onItemClick(false); true })
        }
    }
    else -> throw IllegalStateException("e1.a0_2 kind $kind is not written")
}

/**
 * The first FAB menu item's key handler (ComposeLambda kind 14, e1.d_2 kind 4): up, or shift+tab,
 * on a key press hands the focus back to the menu's button (the focus requester).
 */
fun d_2(kind: Int, focusRequester: FocusRequester): (Any?) -> Any? = when (kind) {
    4 -> { event ->
        val key = event as KeyEvent
        if (key.type == KeyEventType.KeyDown && (key.key == Key.DirectionUp || (key.isShiftPressed && key.key == Key.Tab))) {
            focusRequester.requestFocus()
            true
        } else {
            false
        }
    }
    else -> throw IllegalStateException("e1.d_2 kind $kind is not written")
}
