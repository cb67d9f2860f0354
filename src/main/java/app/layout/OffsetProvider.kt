package app.layout

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * ActionThunk kind 19: foundation's text context menu data provider (javap, foundation 1.10.0:
 * `DefaultTextContextMenuDropdownProvider_androidKt.OpenContextMenu$lambda$0$0` calls
 * `TextContextMenuDataProvider.position-tuRUvjQ(LayoutCoordinates)` and rounds it to an IntOffset).
 */
typealias OffsetProvider = TextContextMenuDataProvider

/** The menu's position in the given coordinates. */
fun OffsetProvider.resolve(position: LayoutCoordinates): Offset = position(position)
