package app.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sync
import androidx.compose.runtime.Composer
import app.i18n.StringResources

/**
 * A list item's leading slot that runs [action] (a compiled composable lambda: composer, changed).
 * Kind 21 is the unsynced sign-in card's first item (app.ui9.CardContentLambda kind 0, headline
 * 重试同步, the item itself takes no click): GUESS: an icon button with the Sync icon that runs the
 * retry. No other kind is made by any file.
 */
class LeadingContentLambda(
    @JvmField val kind: Int,
    @JvmField val action: Function0<*>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val flags = p2 as Int
        when (kind) {
            21 -> if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                compose.IconButtonKt.IconButton(
                    { action.invoke() }, Icons.Filled.Sync, StringResources.localized("重试同步", arrayOfNulls<Any>(0), composer), null, false,
                    composer, 0, (1 shl 3) or (1 shl 4),
                )
            } else {
                composer.skipToGroupEnd()
            }
            else -> throw IllegalStateException("LeadingContentLambda kind $kind is not written")
        }
        return Unit
    }
}
