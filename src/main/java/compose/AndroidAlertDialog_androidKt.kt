package compose

import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties

/**
 * Adapter for material3 AlertDialog (androidx.compose.material3.AndroidAlertDialog_androidKt,
 * AlertDialog-Oix01E0), a @Composable whose JVM name is mangled for its Color/Dp parameters.
 * Parameters are the compiled form callers pass (y0.o1_2.a): composable slots as their JVM function
 * objects, Colors as packed Long, tonalElevation as raw Float, then composer, changed and the
 * `default` bits (R8 dropped the constant changed1). Default bits: modifier 4, dismissButton 8,
 * icon 16, title 32, text 64, shape 128, containerColor 256, iconContentColor 512,
 * titleContentColor 1024, textContentColor 2048, tonalElevation 4096, properties 8192.
 */
object AndroidAlertDialog_androidKt {
    @JvmStatic
    fun AlertDialog(
        onDismissRequest: Function0<Unit>,
        confirmButton: Any,
        modifier: Modifier?,
        dismissButton: Any?,
        icon: Any?,
        title: Any?,
        text: Any?,
        shape: Shape?,
        containerColor: Long,
        iconContentColor: Long,
        titleContentColor: Long,
        textContentColor: Long,
        tonalElevation: Float,
        properties: DialogProperties?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            androidx.compose.material3.AlertDialog(
                onDismissRequest = onDismissRequest,
                confirmButton = confirmButton as @Composable () -> Unit,
                modifier = if (default and 4 != 0 || modifier == null) Modifier else modifier,
                dismissButton = if (default and 8 != 0) null else dismissButton as (@Composable () -> Unit)?,
                icon = if (default and 16 != 0) null else icon as (@Composable () -> Unit)?,
                title = if (default and 32 != 0) null else title as (@Composable () -> Unit)?,
                text = if (default and 64 != 0) null else text as (@Composable () -> Unit)?,
                shape = if (default and 128 != 0 || shape == null) AlertDialogDefaults.shape else shape,
                containerColor = if (default and 256 != 0) AlertDialogDefaults.containerColor else Color(containerColor.toULong()),
                iconContentColor = if (default and 512 != 0) AlertDialogDefaults.iconContentColor else Color(iconContentColor.toULong()),
                titleContentColor = if (default and 1024 != 0) AlertDialogDefaults.titleContentColor else Color(titleContentColor.toULong()),
                textContentColor = if (default and 2048 != 0) AlertDialogDefaults.textContentColor else Color(textContentColor.toULong()),
                tonalElevation = if (default and 4096 != 0) AlertDialogDefaults.TonalElevation else Dp(tonalElevation),
                properties = if (default and 8192 != 0 || properties == null) DialogProperties() else properties,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
