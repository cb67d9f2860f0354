/*
 * Renders one selectable navigation item per entry in items inside a row, marking the entry at
 * selectedIndex. A caller invokes it with the row scope, the Composer and change flags. The flags
 * decide whether the items are emitted or the group is skipped, and each click handler is cached
 * in the composer.
 */
package app.backdrop

import app.editor.IndexStepAction
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.functions.Function3
import app.navigation2.NavBarItems
import app.navigation2.NavigationItem

class NavigationBarContent(
    @JvmField val selectedIndex: Int,
    @JvmField val onSelect: (Int) -> Unit,
    @JvmField val items: List<NavigationItem>
) : Function3 {

    override fun invoke(
        receiver: Any?,
        composer: Any?,
        flags: Any?
    ): Any {
        val scope = receiver as RowScope
        val c = composer as Composer
        var changed = flags as Int
        // When neither bit of mask 6 is set, the scope's status is found through the composer: 4
        // if it changed, 2 if not.
        if ((changed and 6) == 0) {
            changed = changed or if (c.changed(scope)) 4 else 2
        }
        // Skip the whole group when nothing relevant changed since the last composition
        if (c.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            items.forEachIndexed { index, item ->
                val isSelected = selectedIndex == index
                val invalid = c.changed(onSelect) or c.changed(index)
                var onClick = c.rememberedValue()
                // The stored click action is rebuilt only when onSelect or index changed, or when
                // nothing has been remembered yet.
                if (invalid || onClick === Composer.Empty) {
                    onClick = IndexStepAction(index, 5, onSelect)
                    c.updateRememberedValue(onClick)
                }
                // Only the bits under mask 0xe are passed on to the item.
                NavBarItems.SelectableNavItem(
                    scope,
                    isSelected,
                    onClick as () -> Unit,
                    item.icon,
                    item.label,
                    null,
                    false,
                    c,
                    changed and 0xe
                )
            }
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }
}
