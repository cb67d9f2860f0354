package app.editor

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.i18n.StringResources

/**
 * The font menu's composables, called with an explicit composer (compiled form). Kotlin callers
 * name the object (`FontMenuKt.SectionDivider(0, composer)` in FontDropdownContent).
 */
object FontMenuKt {
    /**
     * The divider between the font menu's sections (FontDropdownContent shows it above the
     * operations header when operations are shown). FontActionHandler kind 8 re-runs it on
     * recomposition. GUESS: a plain HorizontalDivider with 4 dp vertical padding.
     */
    @JvmStatic
    fun SectionDivider(changed: Int, composer: Composer) {
        val restart = composer.startRestartGroup(-1487220349)
        val body: @Composable () -> Unit = {
            HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(FontActionHandler(8) as (Composer, Int) -> Unit)
    }

    /**
     * The system fonts of the menu (key, label): the editor's default (parseElement's
     * "system-defult") and 系统宋体 ("system-songti"), labelled as the font label of
     * ComposeLambdaCase names them.
     */
    @JvmStatic
    val systemFonts: List<Pair<String, String>> = listOf(
        "system-defult" to "\u7cfb\u7edf\u9ed8\u8ba4",
        "system-songti" to "\u7cfb\u7edf\u5b8b\u4f53",
    )

    /**
     * One row of the font menu (FontDropdownContent): [title] with [subtitle] under it when not
     * blank, a check in front when [selected], [trailing] (a composable, when given) at its end;
     * a click runs [onClick]. Default bits: 4 trailing.
     */
    @JvmStatic
    fun FontMenuItem(
        title: String,
        subtitle: String?,
        selected: Boolean,
        onClick: () -> Unit,
        trailing: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val restart = composer.startRestartGroup(1290318587)
        @Suppress("UNCHECKED_CAST")
        val trailingContent = if (default and 16 != 0) null else trailing as (@Composable () -> Unit)?
        val body: @Composable () -> Unit = {
            DropdownMenuItem(
                text = {
                    Column {
                        Text(StringResources.localized(title))
                        if (!subtitle.isNullOrBlank()) {
                            Text(
                                StringResources.localized(subtitle),
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                    }
                },
                onClick = onClick,
                leadingIcon = if (selected) {
                    { Icon(Icons.Filled.Check, null) }
                } else null,
                trailingIcon = trailingContent,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        // Its restart: app.ble.ui.TextContent kind 1 (its FontSizeRow).
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            app.ble.ui.TextContent(title, subtitle, selected, onClick, trailing as Function2<Any?, Any?, Any?>?, changed, default) as (Composer, Int) -> Unit,
        )
    }
}
