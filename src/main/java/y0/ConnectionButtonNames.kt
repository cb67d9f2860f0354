// material3's colour scheme and typography locals are internal to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** material3 Text (y0.bd.b: the compiled-form call, adapter compose.TextKt). */
object bd {
    @JvmStatic
    @JvmName("b")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
        textAlign: androidx.compose.ui.text.style.TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = compose.TextKt.Text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, default,
    )
}

/**
 * material3's theme values (y0.e6_2, MaterialTheme.Values in material3 1.5: a = colorScheme,
 * b = typography, c = shapes), read through [g6].
 */
class e6_2(@JvmField val a: ColorFields, @JvmField val b: Typography, @JvmField val c: Shapes = Shapes()) {
    constructor(colorScheme: ColorScheme, typography: Typography, shapes: Shapes = Shapes()) :
        this(ColorFields(colorScheme), typography, shapes)
}

/**
 * A ColorScheme's colours packed, under R8's field names (its colours in constructor order): a
 * primary, c primaryContainer, d onPrimaryContainer, h secondaryContainer, i onSecondaryContainer,
 * s onSurfaceVariant, F surfaceContainer, p (p_3) surface, B outlineVariant, D surfaceBright, the ones the callers
 * read.
 */
class ColorFields(@JvmField val scheme: ColorScheme) {
    @JvmField val a: Long = scheme.primary.value.toLong()
    @JvmField val c: Long = scheme.primaryContainer.value.toLong()
    @JvmField val d: Long = scheme.onPrimaryContainer.value.toLong()
    @JvmField val h: Long = scheme.secondaryContainer.value.toLong()
    @JvmField val i: Long = scheme.onSecondaryContainer.value.toLong()
    @JvmField val s: Long = scheme.onSurfaceVariant.value.toLong()
    /** w: error (app.ui.ComposableSingletons' 删除 / 清空并关闭 labels). */
    @JvmField val w: Long = scheme.error.value.toLong()
    // errorContainer / onErrorContainer, the scheme's colours after error and onError (ContentLambda3 kind 11).
    @JvmField val y: Long = scheme.errorContainer.value.toLong()
    @JvmField val z: Long = scheme.onErrorContainer.value.toLong()
    @JvmField val F: Long = scheme.surfaceContainer.value.toLong()
    // surfaceContainerHigh, the scheme's colour after surfaceContainer (ConfigPanelLambda's preview box).
    @JvmField val G: Long = scheme.surfaceContainerHigh.value.toLong()
    @JvmField val p_3: Long = scheme.surface.value.toLong()
    @JvmField val B: Long = scheme.outlineVariant.value.toLong()
    @JvmField val D: Long = scheme.surfaceBright.value.toLong()
    // tertiaryContainer / onTertiaryContainer and outline (SetupContentAction kind 1's 开始升级 button and notice).
    @JvmField val l: Long = scheme.tertiaryContainer.value.toLong()
    @JvmField val m: Long = scheme.onTertiaryContainer.value.toLong()
    @JvmField val A: Long = scheme.outline.value.toLong()
}

/**
 * A Typography's styles under R8's field names (its styles in constructor order: a displayLarge ..
 * g titleLarge, h titleMedium, i titleSmall, j bodyLarge, k bodyMedium, l bodySmall, m labelLarge,
 * n labelMedium, o labelSmall), the ones the callers read.
 */
class TypographyFields(@JvmField val typography: Typography) {
    @JvmField val g: TextStyle = typography.titleLarge
    @JvmField val h: TextStyle = typography.titleMedium
    @JvmField val j: TextStyle = typography.bodyLarge
    @JvmField val k: TextStyle = typography.bodyMedium
    @JvmField val l: TextStyle = typography.bodySmall
    @JvmField val n: TextStyle = typography.labelMedium
    @JvmField val o: TextStyle = typography.labelSmall
}

/**
 * material3 1.5's LocalMaterialTheme (y0.g6.a): a CompositionLocal computed from the current
 * MaterialTheme.LocalMaterialTheme's colour scheme and material3's typography and shapes locals,
 * so consuming it gives the values MaterialTheme hands out as an [e6_2], whose fields the callers
 * read under R8's letters.
 */
object g6 {
    @JvmField
    val a: ProvidableCompositionLocal<e6_2> = compositionLocalWithComputedDefaultOf {
        e6_2(
            androidx.compose.material3.MaterialTheme.LocalMaterialTheme.currentValue.colorScheme, androidx.compose.material3.LocalTypography.currentValue,
            androidx.compose.material3.LocalShapes.currentValue,
        )
    }
}

/**
 * ButtonDefaults (y0.o0_2): e = IconSpacing in dp, the field a = ContentPadding, a(...) =
 * buttonColors (adapter compose.ButtonDefaults).
 */
object o0_2 {
    val e: Float get() = androidx.compose.material3.ButtonDefaults.IconSpacing.value

    @JvmField
    val a: androidx.compose.foundation.layout.PaddingValues = androidx.compose.material3.ButtonDefaults.ContentPadding

    @JvmStatic
    fun a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, default: Int) =
        compose.ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, default)

    /** ButtonDefaults.filledTonalButtonColors(containerColor, contentColor) (ContentLambda3 kind 11's y0.o1_2.i, FilledTonalButton). */
    @JvmStatic
    fun c(containerColor: Long, contentColor: Long, composer: Composer): androidx.compose.material3.ButtonColors = filledTonalColors(containerColor, contentColor, composer)
}
