/*
 * Provides two menu entry points over the same group rendering. ExpressiveMenu owns its own open
 * flag behind a tooltip icon button, and ExpressiveDropdownMenu takes expansion from its caller.
 * Each remembers a set of path keys for open submenus and clears it when its popup is dismissed
 * from outside. Both delegate to ExpressiveMenuGroupList, which places spacers between groups and
 * hands each group to DropdownMenuGroupContent, recursing for submenus. The top-level values are
 * the corner radii and the tween that item shapes animate between.
 */
package app.ui7

import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenuGroup
import androidx.compose.material3.DropdownMenuPopup
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val cornerRadiusLarge = 12.dp
val cornerRadiusMedium = 6.dp
val cornerRadiusSmall = 4.dp
/**
 * Tween used by animateDpAsState for each item's corner radii.
 */
val groupShape = tween<Dp>(durationMillis = 200)

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun ExpressiveMenu(
    groups: List<ExpressiveMenuGroup>,
    modifier: Modifier,
    icon: ImageVector,
    title: String,
    enabled: Boolean = true,
) {
    var expanded by remember { mutableStateOf(false) }

    // One set serves every nesting level, since keys are full paths such as "/0/2/1/0".
    var expandedItems by remember { mutableStateOf(emptySet<String>()) }
    val interactionSource = remember { MutableInteractionSource() }
    // The menu opens only when enabled and at least one group has items; an all-empty list counts
    // as disabled.
    val menuEnabled = enabled && groups.isNotEmpty() && groups.any { it.items.isNotEmpty() }
    Box(modifier = modifier.wrapContentSize(Alignment.TopStart)) {
        TooltipIconButton(
            icon,
            title,
            {
                // The button itself gets enabled, not menuEnabled, so with only empty groups it
                // stays clickable but opens nothing.
                if (menuEnabled) {
                    expanded = true
                }
            },
            Modifier.fillMaxWidth(),
            enabled,
            MaterialTheme.colorScheme.onSurfaceVariant.value.toLong(),
            title,
            1,
            null,
            null,
            null, currentComposer, 0, 0, 0,
        )

        // An outside dismissal also clears expandedItems, so the next opening starts with every
        // submenu collapsed.
        DropdownMenuPopup(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
                expandedItems = emptySet()
            },
        ) {
            ExpressiveMenuGroupList(
                groups,
                expandedItems,
                { expandedItems = it },
                { expanded = false },
                interactionSource
            )
        }
    }
}

/**
 * Same menu body, but the caller owns the expanded flag and receives every close request.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun ExpressiveDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    groups: List<ExpressiveMenuGroup>,
) {
    var expandedItems by remember { mutableStateOf(emptySet<String>()) }
    val interactionSource = remember { MutableInteractionSource() }
    DropdownMenuPopup(
        expanded = expanded,
        onDismissRequest = {
            expandedItems = emptySet()
            onDismissRequest()
        },
    ) {
        // Leaf clicks go straight to onDismissRequest without clearing expandedItems, unlike a
        // popup dismissal.
        ExpressiveMenuGroupList(
            groups,
            expandedItems,
            { expandedItems = it },
            onDismissRequest,
            interactionSource
        )
    }
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun ExpressiveMenuGroupList(
    groups: List<ExpressiveMenuGroup>,
    expandedItems: Set<String>,
    onExpandedItemsChange: (Set<String>) -> Unit,
    onDismissRequest: () -> Unit,
    interactionSource: MutableInteractionSource,
    keyPrefix: String = "",
) {
    groups.forEachIndexed { groupIndex, group ->
        DropdownMenuGroup(
            MenuDefaults.groupShape(groupIndex, groups.size),
            interactionSource = interactionSource,
        ) {
            DropdownMenuGroupContent(
                group,
                keyPrefix,
                groupIndex,
                expandedItems,
                groups.size,
                onExpandedItemsChange,
                onDismissRequest,
                interactionSource
            )
        }
        // Spacers go only between groups: three groups get two spacers.
        if (groupIndex != groups.size - 1) {
            Spacer(Modifier.height(MenuDefaults.GroupSpacing))
        }
    }
}
