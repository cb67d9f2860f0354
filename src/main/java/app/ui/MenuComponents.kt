package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.i18n.StringResources.localized

/** The menu's button contents that ComposableBlock passes to its buttons (no file held them). */
object MenuComponents {
    /**
     * The button of ComposableBlock kind 3, whose click (StateUpdateLambda kind 1) hands the
     * picked list to its callback, hides the dialog and runs its done action: 确定.
     */
    // GUESS: the label's text (no file holds it).
    @JvmField
    val moreButtonContent: Function3<RowScope, Composer, Int, Unit> =
        compose.asComposable<Function3<RowScope, Composer, Int, Unit>>(@Composable fun RowScope.() { Text(localized("\u786e\u5b9a")) })
}
