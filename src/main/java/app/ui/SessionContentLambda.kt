package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.staticCompositionLocalOf
import app.firmware.FirmwareSettings
import app.firmware.SessionListViewModel

/**
 * The page of the home's selected route (设备, 模板 or 设置), as HomeScreenContent's HomeTabs draws
 * it, for [SessionContentLambda] kind 26 to draw inside the shell.
 */
val LocalHomePage = staticCompositionLocalOf<@Composable () -> Unit> { {} }

/**
 * R8's merged composable lambdas over the session list. Kind 26: the home shell's page
 * (NavigationHost's content, app/update/ResourceIconComposable.kt kind 0), which the written
 * HomePage draws for every route: the selected route's page ([LocalHomePage], HomeTabs'). GUESS:
 * no file shows how the first commit's body reached the pages from its captures (the session list,
 * [FirmwareSettings] and the new-template flag); they are not read.
 */
class SessionContentLambda(
    @JvmField val viewModel: SessionListViewModel,
    @JvmField val settings: FirmwareSettings,
    @JvmField val sessionState: MutableState<Any?>,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            26 -> {
                val body: @Composable () -> Unit = { LocalHomePage.current() }
                ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
            }
            else -> throw IllegalStateException("app.ui.SessionContentLambda kind $kind is not written")
        }
    }
}
