// material3's colour scheme local is internal to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ble.connection

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import modifier.UiModifier
import runtime.UiComposer
import vector.VectorIcon

/**
 * The names app.ui9.ComposeContentLambda (the template and settings screens' labels and icons)
 * gives material3's Text and Icon, the theme's colours and two Dp constants.
 */
object TextKt {
    /** material3 Text in its compiled form (adapter compose.TextKt, same parameters and bits). */
    @JvmStatic
    @JvmName("text") // TextAlign? would mangle the JVM name
    fun text(
        text: String,
        modifier: UiModifier?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle?,
        composer: UiComposer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        compose.TextKt.Text(
            text, modifier?.real, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight,
            overflow, softWrap, maxLines, minLines, style, composer.real, changed, changed1, default,
        )
        composer.sync()
    }
}

object BadgeHelper {
    /** material3 Icon(imageVector, ...) in its compiled form (adapter compose.IconKt). */
    @JvmStatic
    fun icon(
        imageVector: VectorIcon,
        contentDescription: String?,
        modifier: UiModifier?,
        tint: Long,
        composer: UiComposer,
        changed: Int,
        default: Int,
    ) {
        compose.IconKt.Icon(imageVector.real, contentDescription, modifier?.real, tint, composer.real, changed, default)
        composer.sync()
    }
}

/** The theme's colours the labels' icons are tinted with (packed). */
class ThemeColors(scheme: ColorScheme) {
    @JvmField val primaryColor: Long = scheme.primary.value.toLong()
    @JvmField val secondaryColor: Long = scheme.secondary.value.toLong()
    // GUESS: the scheme's text colour (onSurface).
    @JvmField val textColor: Long = scheme.onSurface.value.toLong()
}

/** The theme values (their colours) ComposeContentLambda reads through [ContentColorLocals.themeKey]. */
class ThemeValues(@JvmField val colors: ThemeColors)

object ContentColorLocals {
    /** Computed from the current theme's colour scheme (material3's own local) on each read. */
    @JvmField
    val themeKey: ProvidableCompositionLocal<ThemeValues> = compositionLocalWithComputedDefaultOf {
        ThemeValues(ThemeColors(androidx.compose.material3.LocalColorScheme.currentValue))
    }
}

object ScreenTitleKeys {
    // GUESS: the value (dp) around the title icon (ComposeContentLambda kind 0).
    @JvmField val titleIconPadding: Float = 8f
}

object SpacingTokens {
    // GUESS: the value (dp) around the document icon (ComposeContentLambda kind 13).
    @JvmField val mediumSpacing: Float = 12f
}
