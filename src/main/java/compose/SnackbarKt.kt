package compose

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Adapter for material3 Snackbar(snackbarData, ...) (androidx.compose.material3.SnackbarKt,
 * Snackbar-sDKtq54), a @Composable whose JVM name is mangled for its Color parameters. The callers'
 * form (app.ble.connection.ob.c, e.g. ComposeSlotLambda kinds 3 and 27) passes snackbarData,
 * modifier, shape and the five colours as packed longs (R8 dropped actionOnNewLine); `default`
 * bits: modifier 1, actionOnNewLine 2, shape 3, containerColor 4, contentColor 5, actionColor 6,
 * actionContentColor 7, dismissActionContentColor 8.
 */
object SnackbarKt {
    @JvmStatic
    fun Snackbar(
        snackbarData: SnackbarData,
        modifier: Modifier?,
        shape: Shape?,
        containerColor: Long,
        contentColor: Long,
        actionColor: Long,
        actionContentColor: Long,
        dismissActionContentColor: Long,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.Snackbar(
                snackbarData = snackbarData,
                modifier = if (default and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                shape = if (default and (1 shl 3) != 0 || shape == null) SnackbarDefaults.shape else shape,
                containerColor = if (default and (1 shl 4) != 0) SnackbarDefaults.color else Color(containerColor.toULong()),
                contentColor = if (default and (1 shl 5) != 0) SnackbarDefaults.contentColor else Color(contentColor.toULong()),
                actionColor = if (default and (1 shl 6) != 0) SnackbarDefaults.actionColor else Color(actionColor.toULong()),
                actionContentColor = if (default and (1 shl 7) != 0) SnackbarDefaults.actionContentColor else Color(actionContentColor.toULong()),
                dismissActionContentColor = if (default and (1 shl 8) != 0) SnackbarDefaults.dismissActionContentColor else Color(dismissActionContentColor.toULong()),
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
