package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Handyman
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.i18n.localizedString

/**
 * The actions of app.ui9.ActionBarLambda variant 1's top bar, in compiled form (a RowScope content
 * that the bar runs): a 批量操作 icon button with the click of that lambda's variant 0 row
 * (okhttp3.internal.http2.e_2 kind 3: in advanced mode, [enabled], it runs [action], otherwise it
 * opens the confirmation, [state] set true). GUESS: the button's look (the row's Handyman icon); no
 * file holds its body.
 */
class ActionBarContent(
    @JvmField val enabled: Boolean,
    @JvmField val action: Function0<Any?>,
    @JvmField val state: MutableState<Any?>,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val body: @Composable () -> Unit = {
                IconButton(onClick = okhttp3.internal.http2.e_2(enabled, action, state, 3)) {
                    Icon(Icons.Filled.Handyman, contentDescription = localizedString("批量操作"))
                }
            }
            ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
