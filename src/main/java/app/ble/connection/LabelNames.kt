package app.ble.connection

import modifier.UiModifier
import runtime.UiComposer
import vector.VectorIcon

/**
 * The names app.ui9.ComposeContentLambda (the template and settings screens' labels and icons)
 * gives material3's Icon and two Dp constants (its Text and theme values are ActivationListNames.kt's).
 */
object BadgeHelper {
    /** material3 Text in its compiled form (adapter compose.TextKt), as app.ble.ui.PreviewSlot calls it with the composition's composer. */
    @JvmStatic
    fun text(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
        textAlign: androidx.compose.ui.text.style.TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: androidx.compose.ui.text.TextStyle?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
    ) = compose.TextKt.Text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, default,
    )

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

object ScreenTitleKeys {
    // GUESS: the value (dp) around the title icon (ComposeContentLambda kind 0).
    @JvmField val titleIconPadding: Float = 8f
}

object SpacingTokens {
    // GUESS: the value (dp) around the document icon (ComposeContentLambda kind 13).
    @JvmField val mediumSpacing: Float = 12f
}
