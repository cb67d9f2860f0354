package app.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * The layout app.activation.ProvisionScreenContent kind 6 restarts (Column.layout over a modifier,
 * a DragTip, a SpanUtils, a CaptureSpec and content): material3's ElevatedCard(modifier, shape,
 * colors, elevation, content), the one composable of that shape (its content a ColumnScope). Each
 * type holds the library's value ([real]), as app.modifier.Modifier does.
 */
class DragTip(@JvmField val real: androidx.compose.ui.graphics.Shape)

class SpanUtils(@JvmField val real: androidx.compose.material3.CardColors)

class CaptureSpec(@JvmField val real: androidx.compose.material3.CardElevation)

object Column {
    @JvmStatic
    fun layout(
        modifier: app.modifier.Modifier, tip: DragTip, spans: SpanUtils, capture: CaptureSpec,
        content: app.lambdas.ActionFunction, composer: runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val slot = (content.real as Any) as @Composable ColumnScope.() -> Unit
        val body: @Composable () -> Unit = {
            androidx.compose.material3.ElevatedCard(modifier.real, tip.real, spans.real, capture.real, slot)
        }
        ((body as Any) as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer.real, 1)
        composer.sync()
    }
}
