@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties

/**
 * Adapter for material3 AlertDialogImpl (androidx.compose.material3.AlertDialogKt,
 * AlertDialogImpl-wrnwzgE), an internal @Composable whose JVM name is mangled for its Color/Dp
 * parameters. Parameters are the compiled form callers pass (y0.i_2.c): composable slots as their
 * JVM function objects, Colors as packed Long, tonalElevation as raw Float, then composer and the
 * two changed words. It has no defaults.
 */
object AlertDialogKt {
    @JvmStatic
    fun AlertDialogImpl(
        onDismissRequest: Function0<Unit>,
        confirmButton: Any,
        modifier: Modifier,
        dismissButton: Any?,
        icon: Any?,
        title: Any?,
        text: Any?,
        shape: Shape,
        containerColor: Long,
        iconContentColor: Long,
        titleContentColor: Long,
        textContentColor: Long,
        tonalElevation: Float,
        properties: DialogProperties,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            androidx.compose.material3.AlertDialogImpl(
                onDismissRequest = onDismissRequest,
                confirmButton = confirmButton as @Composable () -> Unit,
                modifier = modifier,
                dismissButton = dismissButton as (@Composable () -> Unit)?,
                icon = icon as (@Composable () -> Unit)?,
                title = title as (@Composable () -> Unit)?,
                text = text as (@Composable () -> Unit)?,
                shape = shape,
                containerColor = Color(containerColor.toULong()),
                iconContentColor = Color(iconContentColor.toULong()),
                titleContentColor = Color(titleContentColor.toULong()),
                textContentColor = Color(textContentColor.toULong()),
                tonalElevation = Dp(tonalElevation),
                properties = properties,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
    /**
     * material3 internal AlertDialogFlowRow-ixp7dh8 (mangled for its Dp parameters): the dialogs'
     * button row. Compiled-form callers pass mainAxisSpacing and crossAxisSpacing as raw Dp
     * floats and the content as a compiled composable lambda. (added by blocks)
     */
    @JvmStatic
    fun AlertDialogFlowRow(
        mainAxisSpacing: Float,
        crossAxisSpacing: Float,
        content: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            androidx.compose.material3.AlertDialogFlowRow(
                mainAxisSpacing = Dp(mainAxisSpacing),
                crossAxisSpacing = Dp(crossAxisSpacing),
                content = (content as Any) as @Composable () -> Unit,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
