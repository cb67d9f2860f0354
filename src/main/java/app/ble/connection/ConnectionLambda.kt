// ListTokens' leading icon size is internal to material3.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ble.connection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * material3 1.5.0-alpha18's `MenuKt.DropdownMenuItemContent$lambda$4$0$1` (javap), the menu item's text
 * Box in its row, as app/ui/MultiLambda.java kind 3 makes it (key -893579015): `Box(Modifier.weight(1f)
 * .padding(start = if (leadingIcon != null) DropdownMenuItemHorizontalPadding else 0.dp, end = if
 * (trailingIcon != null) ... else 0.dp), TopStart) { text() }`. R8 dropped the row scope (the row's
 * is RowScopeInstance) and the trailing icon, which the program never passes (end 0).
 */
class ConnectionLambda(private val leadingIcon: Any?, private val text: Any) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val content = compose.asComposable<@Composable () -> Unit>(text)
            val body: @Composable () -> Unit = {
                Box(
                    with(RowScopeInstance) { Modifier.weight(1f) }
                        .padding(start = (if (leadingIcon != null) compose.MenuKt.DropdownMenuItemHorizontalPadding else 0f).dp, end = 0.dp),
                    contentAlignment = Alignment.TopStart,
                ) { content() }
            }
            ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/**
 * material3 1.5.0-alpha18's `MenuKt.DropdownMenuItemContent$lambda$4$0$0` (javap), the menu item's
 * leading icon Box (key 1241781204): `Box(Modifier.defaultMinSize(minWidth =
 * ListTokens.ItemLeadingIconSize), TopStart) { leadingIcon() }` (the token internal). The first
 * commit's piece for it is `app.restore2.SceneContentFactory` kind 5 (in the build), which runs over the
 * `runtime.Composer` wrapper that MultiLambda kind 3's library composer is not, so this copy stays.
 */
class MenuLeadingIconBox(private val leadingIcon: Any) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val content = compose.asComposable<@Composable () -> Unit>(leadingIcon)
            val body: @Composable () -> Unit = {
                Box(
                    Modifier.defaultMinSize(minWidth = androidx.compose.material3.tokens.ListTokens.ItemLeadingIconSize),
                    contentAlignment = Alignment.TopStart,
                ) { content() }
            }
            ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
