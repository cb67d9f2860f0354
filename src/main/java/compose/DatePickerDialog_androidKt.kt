package compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties

/**
 * Adapter for material3 DatePickerDialog (androidx.compose.material3.DatePickerDialog_androidKt),
 * a @Composable whose JVM name is mangled for its Dp parameter. Parameters are the compiled form
 * callers pass: composable slots as their JVM function objects, tonalElevation as raw Float, then
 * composer, changed and the `default` bits (modifier 4, dismissButton 8, shape 16,
 * tonalElevation 32, colors 64, properties 128).
 */
object DatePickerDialog_androidKt {
    @JvmStatic
    fun DatePickerDialog(
        onDismissRequest: Function0<Unit>,
        confirmButton: Any,
        modifier: Modifier?,
        dismissButton: Any?,
        shape: Shape?,
        tonalElevation: Float,
        colors: DatePickerColors?,
        properties: DialogProperties?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            androidx.compose.material3.DatePickerDialog(
                onDismissRequest = onDismissRequest,
                confirmButton = confirmButton as @Composable () -> Unit,
                modifier = if (default and 4 != 0 || modifier == null) Modifier else modifier,
                dismissButton = if (default and 8 != 0) null else dismissButton as (@Composable () -> Unit)?,
                shape = if (default and 16 != 0 || shape == null) DatePickerDefaults.shape else shape,
                tonalElevation = if (default and 32 != 0) DatePickerDefaults.TonalElevation else Dp(tonalElevation),
                colors = if (default and 64 != 0 || colors == null) DatePickerDefaults.colors() else colors,
                properties = if (default and 128 != 0 || properties == null) DialogProperties(usePlatformDefaultWidth = false) else properties,
                content = compose.asComposable<@Composable ColumnScope.() -> Unit>(content),
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
