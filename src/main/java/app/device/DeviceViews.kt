package app.device

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.i18n.StringResources.localized

/** The members app.ui.ComposableBlock calls under this name (no file held them). */
object DeviceViews {
    /**
     * The button of ComposableBlock kind 11, whose click (StateUpdateLambda kind 9) clears the
     * pending choice and saves the project by its ClosedState: 确定.
     */
    // GUESS: the label's text (no file holds it).
    @JvmField
    val modeConfirmContent: Function3<RowScope, Composer, Int, Unit> =
        compose.asComposable<Function3<RowScope, Composer, Int, Unit>>(@Composable fun RowScope.() { Text(localized("\u786e\u5b9a")) })
}
