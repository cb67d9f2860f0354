package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** The dialogs' button contents that app.ui.ComposableBlock passes to its buttons (no file held them). */
object DialogButtons {
    /**
     * The date picker's confirm button (ComposableBlock kind 5, the countdown date picker whose
     * click is StateUpdateLambda kind 3): Android's OK text, as the countdown editor's own
     * DatePickerDialog (app.ble.ui.ScreenComponentsKt) labels the same button.
     */
    @JvmField
    val confirmContent: Function3<RowScope, Composer, Int, Unit> =
        compose.asComposable<Function3<RowScope, Composer, Int, Unit>>(@Composable fun RowScope.() { Text(stringResource(android.R.string.ok)) })
}
