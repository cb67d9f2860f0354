// onRightClickDown, collectTextContextMenuData and LocalTextContextMenuDropdownProvider are
// Kotlin-internal in foundation (public in the jar).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.gestures.onRightClickDown
import androidx.compose.foundation.text.contextmenu.modifier.collectTextContextMenuData
import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuDropdownProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.currentValueOf
import app.focus.Node2
import kotlinx.coroutines.launch

/**
 * A pointer-input handler picked by kind. Kind 2 is Node2's (the copy of foundation's
 * TextContextMenuGestureNode): its `TextContextMenuGestureNode$1` (javap foundation 1.11.1), which
 * waits for right-click downs and shows the context menu at each. The library's show step is the
 * node's private tryShowContextMenu with its private ClickTextContextMenuDataProvider; they are
 * written out here over the copy's fields (Node2.block = onPreShowContextMenu, Node2.state = the
 * localCoordinates onGloballyPositioned keeps) and call only foundation's public and internal
 * members. No first-commit file makes another kind.
 */
class NodeCallback(@JvmField val kind: Int, @JvmField val target: Any?) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        when (kind) {
            2 -> {
                val node = target as Node2
                onRightClickDown { offset -> showContextMenu(node, offset) }
            }
            else -> throw IllegalStateException("NodeCallback kind $kind is not written")
        }
    }
}

/**
 * TextContextMenuGestureNode.tryShowContextMenu: with no dropdown provider in the composition
 * nothing happens; otherwise onPreShowContextMenu runs with the click offset and then the provider
 * shows the menu for a data provider anchored at the click.
 */
private fun showContextMenu(node: Node2, localClickOffset: Offset) {
    val provider = node.currentValueOf(LocalTextContextMenuDropdownProvider) ?: return
    val dataProvider = ClickDataProvider(node, localClickOffset)
    node.coroutineScope.launch {
        node.block(localClickOffset)
        provider.showTextContextMenu(dataProvider)
    }
}

/**
 * TextContextMenuGestureNode.ClickTextContextMenuDataProvider: the click offset in the node's
 * coordinates, seen from the destination coordinates; the bounds are that point with no size; the
 * data is what the node's ancestors add (collectTextContextMenuData).
 */
private class ClickDataProvider(
    private val node: Node2,
    private val localClickOffset: Offset,
) : TextContextMenuDataProvider {
    override fun position(destinationCoordinates: LayoutCoordinates): Offset {
        val localCoordinates = node.state.value as LayoutCoordinates?
            ?: throw IllegalStateException("Tried to open context menu before the anchor was placed.")
        return destinationCoordinates.localPositionOf(localCoordinates, localClickOffset)
    }

    override fun contentBounds(destinationCoordinates: LayoutCoordinates): Rect =
        Rect(position(destinationCoordinates), Size.Zero)

    override fun data(): TextContextMenuData = node.collectTextContextMenuData()
}
