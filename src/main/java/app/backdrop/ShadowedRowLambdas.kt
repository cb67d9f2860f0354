package app.backdrop

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.kyant.backdrop.highlight.HighlightStyle
import app.style.BloomStroke

// The blocks the bar's two compiled rows (ShadowedBoxContent, ShadowedSurfaceContent) remember;
// each is one kind of a merged lambda class that no file holds, written here under the names the
// rows give them.

/** Kind 23: hands back what it captured (the rows' shape, as the library's shape provider). */
class FlagProvider(val kind: Int, val captured: Any?) : Function0<Any?> {
    override fun invoke(): Any? = captured
}

/**
 * The glass row's position callback: the row's width and the width of one tab (the width less the
 * 4 dp padding on each side, shared by [count] tabs) go to the two states.
 * GUESS: what the two states hold (app.ui.MultiLambda kind 5 reads the second as the tab width).
 */
class SnapshotLambda(
    val density: Density,
    val count: Int,
    val totalWidth: MutableFloatState,
    val tabWidth: MutableFloatState,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        val width = coordinates.size.width.toFloat()
        totalWidth.floatValue = width
        tabWidth.floatValue = (width - with(density) { Dp(8f).toPx() }) / count
    }
}

/** Kind 3: the glass row's layer swells with the press (applyPressScale, BackdropDrawAction.kt). */
class DragStateLambda(val state: DragState, val kind: Int) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.applyPressScale(state)
    }
}

/** Kinds 4 (the accent row) and 5 (the glass row): the row's surface, a rect of [color]. */
class DelayedLambda(val kind: Int, val color: Long) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(Color(color.toULong()))
    }
}

/** Kind 27: the glass row's click; it takes the tap so that it does not reach the page below. */
class LambdaDispatcher(val kind: Int) : Function0<Unit> {
    override fun invoke() = Unit
}

/**
 * Kind 13: the program's rim light (app.style.Highlight) as the library's: width, alpha, and a
 * BloomStroke's colour, blend mode and inner blur; the library's plain style has no light sources,
 * so a stroke's two lights are not drawn.
 */
class ValueFactory(val kind: Int, val highlight: app.style.Highlight) : Function0<com.kyant.backdrop.highlight.Highlight> {
    override fun invoke(): com.kyant.backdrop.highlight.Highlight {
        val stroke = highlight.style as? BloomStroke
        return if (stroke != null) {
            com.kyant.backdrop.highlight.Highlight(
                width = highlight.width,
                blurRadius = stroke.innerBlurRadius,
                alpha = highlight.alpha,
                style = HighlightStyle.Plain(Color(stroke.color.toULong()), stroke.blendMode),
            )
        } else {
            com.kyant.backdrop.highlight.Highlight(width = highlight.width, alpha = highlight.alpha, style = HighlightStyle.Plain())
        }
    }
}

/** The glass row's remembered interaction source, made and stored in the slot the row found empty. */
object ShadowedRows {
    @JvmStatic
    fun rememberInteractionSource(composer: androidx.compose.runtime.Composer): androidx.compose.foundation.interaction.MutableInteractionSource {
        val source = androidx.compose.foundation.interaction.MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }
}
