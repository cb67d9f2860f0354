package compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.BackdropEffectScope
import com.kyant.backdrop.backdrops.LayerBackdrop
import com.kyant.backdrop.drawBackdrop
import com.kyant.backdrop.highlight.Highlight
import com.kyant.backdrop.shadow.InnerShadow
import com.kyant.backdrop.shadow.Shadow

/**
 * Adapter for the liquid-glass library's Modifier.drawBackdrop (com.kyant.backdrop
 * DrawBackdropModifierKt, io.github.kyant0:backdrop 1.0.0), whose defaults Java cannot reach (the
 * `$default` bridge is synthetic). `default` bits follow the Kotlin parameters after the receiver
 * (backdrop 0, shape 1, effects 2 (no default), highlight 3, shadow 4, innerShadow 5, layerBlock 6,
 * exportedBackdrop 7, onDrawBehind 8, onDrawBackdrop 9, onDrawSurface 10, onDrawFront 11); a set bit
 * gives the library's default (its highlight, its shadow, its plain backdrop draw, null for the rest).
 */
object DrawBackdropModifierKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun drawBackdrop(
        modifier: Modifier,
        backdrop: Backdrop,
        shape: Function0<*>,
        effects: Function1<*, *>,
        highlight: Function0<*>?,
        shadow: Function0<*>?,
        innerShadow: Function0<*>?,
        layerBlock: Function1<*, *>?,
        exportedBackdrop: LayerBackdrop?,
        onDrawBehind: Function1<*, *>?,
        onDrawBackdrop: Function2<*, *, *>?,
        onDrawSurface: Function1<*, *>?,
        onDrawFront: Function1<*, *>?,
        default: Int,
    ): Modifier = modifier.drawBackdrop(
        backdrop = backdrop,
        shape = shape as () -> Shape,
        effects = effects as BackdropEffectScope.() -> Unit,
        highlight = if (default and (1 shl 3) != 0) ({ Highlight.Default }) else highlight as (() -> Highlight?)?,
        shadow = if (default and (1 shl 4) != 0) ({ Shadow.Default }) else shadow as (() -> Shadow?)?,
        innerShadow = if (default and (1 shl 5) != 0) null else innerShadow as (() -> InnerShadow?)?,
        layerBlock = if (default and (1 shl 6) != 0) null else layerBlock as (GraphicsLayerScope.() -> Unit)?,
        exportedBackdrop = if (default and (1 shl 7) != 0) null else exportedBackdrop,
        onDrawBehind = if (default and (1 shl 8) != 0) null else onDrawBehind as (DrawScope.() -> Unit)?,
        onDrawBackdrop = if (default and (1 shl 9) != 0 || onDrawBackdrop == null) ({ draw -> draw() })
            else onDrawBackdrop as DrawScope.(DrawScope.() -> Unit) -> Unit,
        onDrawSurface = if (default and (1 shl 10) != 0) null else onDrawSurface as (DrawScope.() -> Unit)?,
        onDrawFront = if (default and (1 shl 11) != 0) null else onDrawFront as (DrawScope.() -> Unit)?,
    )
}
