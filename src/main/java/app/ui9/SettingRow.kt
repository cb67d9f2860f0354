package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A settings row in the compiled form its Java callers use (UpdateDialogLambda's default kind, the
 * 关于 group's 检查更新): [iconListItem] with the icon, title and subtitle; default bit 3 keeps
 * [enabled] true, bit 5 leaves no [trailing] content; [badge] marks the icon.
 */
object SettingRow {
    @JvmStatic
    fun show(
        icon: ImageVector,
        title: String,
        subtitle: String,
        enabled: Boolean,
        badge: Boolean,
        trailing: Function2<*, *, *>?,
        onClick: Function0<*>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val slot = if (default and 32 != 0) null else trailing as ((Composer, Int) -> Any?)?
        val body: @Composable () -> Unit = {
            iconListItem(
                icon = icon,
                title = title,
                subtitle = subtitle,
                enabled = if (default and 8 != 0) true else enabled,
                visible = badge,
                trailing = slot?.let { s -> { s(androidx.compose.runtime.currentComposer, 0) } },
                onClick = { onClick.invoke() },
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
