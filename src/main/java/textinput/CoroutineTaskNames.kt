@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.text.InternalFoundationTextApi::class)

package textinput

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.foundation.text.endInputSession
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import app.ui.CoroutineTaskKinds

/**
 * Kinds 3, 4 and 13 of app.ui.CoroutineTaskLambda: the legacy text field's state (foundation). Kind 4 is
 * CoreTextField's focus bring-into-view (javap, foundation 1.10.0: `CoreTextFieldKt$CoreTextField$focusModifier$1$1$1$1`
 * runs the Kotlin-internal `CoreTextFieldKt.bringSelectionEndIntoView(requester, value, state.textDelegate,
 * state.layoutResult.value, offsetMapping)`, inlined in the first commit).
 */
private const val FIELD = "the text field's internal state (LegacyTextFieldState)"

internal typealias TextInputState = LegacyTextFieldState

/** The field's text delegate's style, density and font resolver (foundation's TextDelegate, an InternalFoundationTextApi class). */
class TextDelegate(val style: TextStyle, val density: Density, val fontResolver: FontFamily.Resolver)

internal val TextInputState.delegate: TextDelegate
    get() = textDelegate.let { TextDelegate(it.style, it.density, it.fontFamilyResolver) }

internal typealias TextLayoutHolder = TextLayoutResultProxy

internal val TextLayoutHolder.layout: TextLayout get() = value

typealias LayoutText = AnnotatedString

val LayoutText.content: String get() = text

typealias LayoutInput = TextLayoutInput

typealias TextLayout = TextLayoutResult

val TextLayout.input: LayoutInput get() = layoutInput

/** The character's bounding box (TextLayoutResult.getBoundingBox, as bringSelectionEndIntoView reads it). */
fun TextLayout.cursorRect(offset: Int): Rect = getBoundingBox(offset)

/**
 * Kind 3: the `{ writeable }` block foundation 1.11.1's `CoreTextFieldKt$CoreTextField$5$1` hands
 * snapshotFlow (the field's rememberUpdatedState of enabled && !readOnly).
 */
class TextValueSource(private val state: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any? = (state as State<*>).value
}

object TextInputSessions {
    /**
     * CoreTextFieldKt's private endInputSession: kotlinc emits the call through the jar's public
     * synthetic bridge `CoreTextFieldKt.access$endInputSession(LegacyTextFieldState)` (javap of
     * foundation 1.11.1; CoreTextFieldKt is public), the one the library's own lambda calls.
     */
    internal fun endSession(state: TextInputState) = endInputSession(state)
}

/** The size of a one-line default text, width in the high and height in the low 32 bits (foundation's internal computeSizeForDefaultText). */
object TextMeasure {
    fun defaultSize(style: TextStyle, density: Density, resolver: FontFamily.Resolver): Long {
        val size = computeSizeForDefaultText(style, density, resolver)
        return (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
    }
}

