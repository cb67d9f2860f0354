/*
 * Renders one menu group: an optional label, then each item as a DropdownMenuItem whose top and
 * bottom corner radii animate according to its position and checked state. An item whose child
 * groups hold any items becomes a submenu. Clicking it adds or removes its path key in the
 * caller-owned expandedItems set, and it opens a nested popup that recurses into
 * ExpressiveMenuGroupList with that key as the new prefix. Clicking a leaf item runs its onClick
 * and then onDismissRequest. The set is never mutated; every change goes out as a new set through
 * onExpandedItemsChange.
 */
package app.ui7

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.DropdownMenuPopup
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemShapes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

/**
 * groupIndex and groupCount place this group among its siblings for corner rounding, and keyPrefix
 * is the path key of the parent item, or "" at top level.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun ColumnScope.DropdownMenuGroupContent(
    group: ExpressiveMenuGroup,
    keyPrefix: String,
    groupIndex: Int,
    expandedItems: Set<String>,
    groupCount: Int,
    onExpandedItemsChange: (Set<String>) -> Unit,
    onDismissRequest: () -> Unit,
    interactionSource: MutableInteractionSource
) {
    val title = group.title
    if (title != null) {
        MenuDefaults.Label {
            Text(title)
        }
    }
    val items = group.items
    val itemCount = items.size
    items.forEachIndexed { itemIndex, item ->
        // Path of this item within the nested menus, used to track which submenus are open
        val key = "$keyPrefix/$groupIndex/$itemIndex"
        // A child list made only of empty groups leaves the item a plain leaf, with no popup and
        // no submenu icon.
        val hasSubmenu = item.childIteration.isNotEmpty() && item.childIteration.any { it.items.isNotEmpty() }
        val expanded = expandedItems.contains(key)
        // Submenu items show as checked while open, and leaf items show item.enabled as their
        // checked state.
        val checked = if (hasSubmenu) expanded else item.enabled
        val icon = item.afterClick
        Box {
            // Example for a 4-item group at groupIndex 1: item 0 gets a 6dp top, items 1 to 3 get
            // 4dp, and in group 0 item 0 would get 12dp.
            val isFirstInGroup = itemIndex == 0
            val isLastInGroup = itemIndex == itemCount - 1

            // Outer corners of the whole menu and checked items get the largest radius
            val topRadius = if (checked) {
                cornerRadiusLarge
            } else if (isFirstInGroup && groupIndex == 0) {
                cornerRadiusLarge
            } else if (isFirstInGroup) {
                cornerRadiusMedium
            } else {
                cornerRadiusSmall
            }

            // Mirrors the top rule: with groupCount 2, the last item of group 1 gets 12dp, the
            // last item of group 0 gets 6dp, and any checked item gets 12dp.
            val bottomRadius = if (checked) {
                cornerRadiusLarge
            } else if (isLastInGroup && groupIndex == groupCount - 1) {
                cornerRadiusLarge
            } else if (isLastInGroup) {
                cornerRadiusMedium
            } else {
                cornerRadiusSmall
            }

            // Both corners tween over 200 ms, so opening a submenu morphs the item toward the
            // large radius.
            val topCorner by animateDpAsState(
                targetValue = topRadius,
                animationSpec = groupShape,
                label = "menuItemTopCorner"
            )
            val bottomCorner by animateDpAsState(
                targetValue = bottomRadius,
                animationSpec = groupShape,
                label = "menuItemBottomCorner"
            )
            val shape = RoundedCornerShape(topCorner, topCorner, bottomCorner, bottomCorner)
            // The same animated shape fills both slots of MenuItemShapes.
            val shapeSpec = MenuItemShapes(shape, shape)

            // The submenu indicator takes precedence over the check mark.
            val trailingIcon = if (hasSubmenu) SubmenuTrailingIcon else if (checked) CheckedTrailingIcon else null
            DropdownMenuItem(
                checked,
                { _: Boolean ->
                    if (hasSubmenu) {
                        // Toggling builds a new set with only this key added or removed; other
                        // open paths are kept.
                        onExpandedItemsChange(
                            if (expanded) {
                                expandedItems - key
                            } else {
                                expandedItems + key
                            }
                        )
                    } else {
                        // The item's action runs before the menu is asked to close.
                        item.onClick()
                        onDismissRequest()
                    }
                },
                { Text(item.title) },
                shapeSpec,
                Modifier,
                { Icon(item.afterClick, contentDescription = null) },
                { Icon(icon, contentDescription = null) },
                trailingIcon,
                item.isEnabled,
            )

            if (hasSubmenu) {
                // Dismissing this nested popup removes just this item's key from the set.
                DropdownMenuPopup(
                    expanded = expanded,
                    onDismissRequest = {
                        onExpandedItemsChange(expandedItems - key)
                    },
                ) {
                    // Child keys extend this key: with a top-level prefix "", group 0 item 2 has
                    // key "/0/2", and its child group 1 item 0 becomes "/0/2/1/0".
                    ExpressiveMenuGroupList(
                        item.childIteration,
                        expandedItems,
                        onExpandedItemsChange,
                        onDismissRequest,
                        interactionSource,
                        key
                    )
                }
            }
        }
    }
}
