package compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Adapter for material3 1.5.0-alpha18 BottomSheetKt.BottomSheet-jyqLk6I(modifier, state,
 * onDismissRequest, maxWidth, gesturesEnabled, backHandlerEnabled, dragHandle, contentWindowInsets,
 * shape, containerColor, contentColor, tonalElevation, shadowElevation, content), the sheet body
 * ModalBottomSheet's content lambda lays out (javap), a @Composable whose JVM name is mangled. The
 * callers' form (y0.m0_2.a) passes all fourteen values and one changed int (R8 folded the default
 * mask, 0, and changed1, 0).
 */
object BottomSheetKt {
    @JvmStatic
    fun BottomSheet(
        modifier: Modifier,
        state: SheetState,
        onDismissRequest: Function0<*>,
        maxWidth: Float,
        gesturesEnabled: Boolean,
        backHandlerEnabled: Boolean,
        dragHandle: Any?,
        contentWindowInsets: Any,
        shape: Shape,
        containerColor: Long,
        contentColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        content: Any,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.BottomSheet(
                modifier, state, { onDismissRequest.invoke() }, Dp(maxWidth), gesturesEnabled, backHandlerEnabled,
                dragHandle?.let { asComposable<@Composable () -> Unit>(it) },
                asComposable<@Composable () -> WindowInsets>(contentWindowInsets), shape,
                Color(containerColor.toULong()), Color(contentColor.toULong()), Dp(tonalElevation), Dp(shadowElevation),
                asComposable<@Composable ColumnScope.() -> Unit>(content),
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
