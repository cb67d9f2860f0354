package app.ble.connection

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.foundation.text.KeyboardActions
import app.compose.TextKeyboardOptions
import modifier.UiModifier
import runtime.ComposerImpl
import runtime.UiComposer
import runtime.CompositionLocalKey

/**
 * material3's theme values as the batch activation form (app.ui.ActivationListContent, through
 * ContentColorLocals.localTheme) and the template screens' labels (app.ui9.ComposeContentLambda,
 * through ContentColorLocals.themeKey) read them: its type styles and colours as fields (colours as
 * their packed Long).
 */
class ThemeValues(scheme: ColorScheme, type: Typography) {
    @JvmField val colors = Colors(scheme)
    /** The same colours under the name app.editor.ProjectScreen reads them. */
    @JvmField val colorScheme = colors
    @JvmField val typography = Styles(type)

    class Colors(scheme: ColorScheme) {
        @JvmField val primary: Long = scheme.primary.value.toLong()
        @JvmField val primaryContainer: Long = scheme.primaryContainer.value.toLong()
        @JvmField val outlineVariant: Long = scheme.outlineVariant.value.toLong()
        @JvmField val onSurfaceVariant: Long = scheme.onSurfaceVariant.value.toLong()
        @JvmField val surfaceVariant: Long = scheme.surfaceVariant.value.toLong()
        /** surface (app.ui.BadgedFilterContent variant 0's Surface). */
        @JvmField val surfaceColor: Long = scheme.surface.value.toLong()
        @JvmField val error: Long = scheme.error.value.toLong()
        @JvmField val primaryColor: Long = scheme.primary.value.toLong()
        @JvmField val secondaryColor: Long = scheme.secondary.value.toLong()
        /** outline (app.ui.FilterBarContent's section dividers). */
        @JvmField val outlineColor: Long = scheme.outline.value.toLong()
        // GUESS: the scheme's text colour (onSurface).
        @JvmField val textColor: Long = scheme.onSurface.value.toLong()
        // GUESS: the secondary text and placeholder colour (onSurfaceVariant) and the accent
        // (primary), as app.ble.ui.PreviewSlot reads them.
        @JvmField val mutedText: Long = scheme.onSurfaceVariant.value.toLong()
        @JvmField val accent: Long = scheme.primary.value.toLong()
    }

    class Styles(type: Typography) {
        @JvmField val bodyMedium: TextStyle = type.bodyMedium
        @JvmField val labelMedium: TextStyle = type.labelMedium
        @JvmField val labelSmall: TextStyle = type.labelSmall
        // GUESS: PreviewSlot's name line (bodyLarge) and description line (bodySmall).
        @JvmField val body: TextStyle = type.bodyLarge
        @JvmField val caption: TextStyle = type.bodySmall
    }
}

/** The theme's values as one CompositionLocal, computed from material3's colour scheme and typography (as y0.g6.a). */
object ContentColorLocals {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private val themeValues: ProvidableCompositionLocal<ThemeValues> = compositionLocalWithComputedDefaultOf {
        ThemeValues(androidx.compose.material3.MaterialTheme.LocalMaterialTheme.currentValue.colorScheme, androidx.compose.material3.LocalTypography.currentValue)
    }

    @JvmField val localTheme = CompositionLocalKey(themeValues)

    /** The same values as the library's CompositionLocal (ComposeContentLambda consumes it directly). */
    @JvmField val themeKey: ProvidableCompositionLocal<ThemeValues> = themeValues

    /** The same CompositionLocal under the name app.ui.FilterBarContent consumes. */
    @JvmField val theme: ProvidableCompositionLocal<ThemeValues> = themeValues

    /** The same CompositionLocal under the name app.ui.BadgedFilterContent consumes. */
    @JvmField val local: ProvidableCompositionLocal<ThemeValues> = themeValues

    /**
     * The theme that app.activation.ProvisionScreenContent kind 7 restarts (a ColorPalette, a
     * MotionSpec, a ShapeSet, a TypeSet around content): material3's MaterialTheme(colorScheme,
     * motionScheme, shapes, typography, content), whose restart holds those five (as
     * MaterialExpressiveTheme's does; the restart does not tell the two apart).
     */
    @JvmStatic
    fun themed(
        palette: ColorPalette, motion: MotionSpec, shapes: ShapeSet, types: TypeSet,
        content: app.lambdas.ActionFunction, composer: runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val slot = (content.real as Any) as @androidx.compose.runtime.Composable () -> Unit
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            @OptIn(androidx.compose.material3.ExperimentalMaterial3ExpressiveApi::class)
            androidx.compose.material3.MaterialTheme(palette.real, motion.real, shapes.real, types.real, slot)
        }
        ((body as Any) as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer.real, 1)
        composer.sync()
    }
}

/** material3 Text with ActivationListContent's composer (adapter compose.TextKt). */
object TextKt {
    @JvmStatic
    @JvmName("Text") // TextAlign? would mangle the JVM name
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: ComposerImpl, changed: Int, changed1: Int, default: Int,
    ) = compose.TextKt.Text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer.composer, changed, changed1, default,
    )

    /** material3 Text as app.ui9.ComposeContentLambda calls it (same parameters and bits). */
    @JvmStatic
    @JvmName("text") // TextAlign? would mangle the JVM name
    fun text(
        text: String, modifier: UiModifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: UiComposer, changed: Int, changed1: Int, default: Int,
    ) {
        compose.TextKt.Text(
            text, modifier?.real, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight,
            overflow, softWrap, maxLines, minLines, style, composer.real, changed, changed1, default,
        )
        composer.sync()
    }
}

/** material3 Surface with ActivationListContent's composer (adapter compose.SurfaceKt). */
object SurfaceKt {
    @JvmStatic
    fun Surface(
        modifier: Modifier?, shape: shape.RoundedShape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: ComposerImpl, changed: Int, default: Int,
    ) = compose.SurfaceKt.Surface(modifier, shape?.shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer.composer, changed, default)
}

/** The indeterminate CircularProgressIndicator (adapter compose.ProgressIndicatorKt). */
object LoadingSpinner {
    @JvmStatic
    fun indicator(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: ComposerImpl, changed: Int, default: Int,
    ) = compose.ProgressIndicatorKt.CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer.composer, changed, default)
}

/** material3 DropdownMenu (adapter compose.AndroidMenu_androidKt). */
object Menus {
    @JvmStatic
    fun dropdown(
        expanded: Boolean, onDismissRequest: Function0<Unit>, modifier: Modifier?, offset: Long, scrollState: androidx.compose.foundation.ScrollState?,
        properties: androidx.compose.ui.window.PopupProperties?, shape: androidx.compose.ui.graphics.Shape?, containerColor: Long,
        tonalElevation: Float, shadowElevation: Float, content: Any, composer: ComposerImpl, changed: Int, default: Int,
    ) = compose.AndroidMenu_androidKt.DropdownMenu(
        expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor, tonalElevation, shadowElevation,
        content, composer.composer, changed, default,
    )
}

/**
 * material3 OutlinedTextField (adapter compose.OutlinedTextFieldKt, the same nineteen values and
 * `default` bits); the keyboard options come as the first commit's TextKeyboardOptions.
 */
object TextFields {
    @JvmStatic
    fun textField(
        value: String, onValueChange: Function1<String, Unit>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle?,
        label: Any?, placeholder: Any?, trailingIcon: Any?, supportingText: Any?, isError: Boolean, visualTransformation: VisualTransformation?,
        keyboardOptions: TextKeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
        shape: androidx.compose.ui.graphics.Shape?, colors: androidx.compose.material3.TextFieldColors?,
        composer: ComposerImpl, changed: Int, changed1: Int, default: Int,
    ) = compose.OutlinedTextFieldKt.OutlinedTextField(
        value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, trailingIcon, supportingText, isError,
        visualTransformation, keyboardOptions?.let { keyboardOptions(it) }, keyboardActions,
        singleLine, maxLines, minLines, shape, colors, composer.composer, changed, changed1, default,
    )

    /** The options' unset values (-1, null, 0, -1) as compose.KeyboardOptions.create's `default` bits (also app.compose.TextFields's). */
    @JvmStatic
    fun keyboardOptions(options: TextKeyboardOptions) = compose.KeyboardOptions.create(
        options.keyboardType, options.imeAction,
        (if (options.capitalization == -1) 1 else 0) or (if (options.autoCorrectEnabled == null) 2 else 0) or
            (if (options.keyboardType == 0) 4 else 0) or (if (options.imeAction == -1) 8 else 0),
    )
}
