@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.text.InternalFoundationTextApi::class)

package app.compose

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.ceilToIntPx
import androidx.compose.foundation.text.notifyFocusedRect
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

/*
 * Names that IntrinsicMeasurePolicy, the first commit's copy of foundation 1.11.1's text field measure
 * policy (`CoreTextFieldKt$CoreTextField$8$1$1$2`, javap: measure-3p2s80s and maxIntrinsicWidth, with
 * `TextFieldDelegate.layout` / `TextDelegate.layout` inlined by R8), reads.
 */

/** The field's state: foundation's Kotlin-internal LegacyTextFieldState. */
internal typealias MeasureState = LegacyTextFieldState

/** The state's text delegate: foundation's TextDelegate. */
internal typealias TextNodeState = TextDelegate

/** The previous layout, read without observation (LegacyTextFieldState.layoutResult). */
internal fun LegacyTextFieldState.currentLayout(): LayoutProxy? = layoutResult

internal val LayoutProxy.result: TextLayoutResult get() = value

internal val LayoutProxy.coordinates: LayoutCoordinates? get() = decorationBoxCoordinates

internal val LegacyTextFieldState.nodeState: TextNodeState get() = textDelegate

/** TextDelegate's overflow, softWrap, fontFamilyResolver and internal paragraphIntrinsics. */
internal val TextNodeState.mode: TextOverflow get() = overflow

internal val TextNodeState.enabled: Boolean get() = softWrap

internal val TextNodeState.fontResolver: FontFamily.Resolver get() = fontFamilyResolver

internal val TextNodeState.intrinsics: MultiParagraphIntrinsics? get() = paragraphIntrinsics

internal val TextLayoutInput.fontResolver: FontFamily.Resolver get() = fontFamilyResolver

internal val TextLayoutResult.paragraphs: MultiParagraph get() = multiParagraph

internal val TextLayoutResult.input: TextLayoutInput get() = layoutInput

internal fun MultiParagraph.lineBottom(lineIndex: Int): Float = getLineBottom(lineIndex)

internal fun MultiParagraphIntrinsics.maxWidth(): Float = maxIntrinsicWidth

/** A layout is not reused while its fonts still resolve (MultiParagraphIntrinsics.hasStaleResolvedFonts). */
internal fun MultiParagraphIntrinsics.isRunning(): Boolean = hasStaleResolvedFonts

internal fun TextStyle.sameLayoutAs(other: TextStyle): Boolean = hasSameLayoutAffectingAttributes(other)

/** foundation's internal ceilToIntPx. */
internal fun ceilToInt(value: Float): Int = value.ceilToIntPx()

/** Density.toDp of an Int pixel count (Density's member extension `Int.toDp()`). */
internal fun androidx.compose.ui.unit.Density.toDp(px: Int): Dp = px.toDp()

internal fun Snapshot.readObserver(): ((Any) -> Unit)? = readObserver

/** The state's layoutResult delegate: its public setter, which also clears isLayoutResultStale. */
internal class LayoutResultSlot(private val state: LegacyTextFieldState) {
    var value: LayoutProxy?
        get() = state.layoutResult
        set(value) {
            state.layoutResult = value
        }
}

internal val LegacyTextFieldState.layoutResultState: LayoutResultSlot get() = LayoutResultSlot(this)

/**
 * isLayoutResultStale: R8 wrote the field after the layoutResult delegate; in foundation 1.11.1 the field
 * has no setter of its own and the layoutResult setter above clears it, so only its value is read here.
 */
internal var LegacyTextFieldState.layoutPending: Boolean
    get() = isLayoutResultStale
    set(@Suppress("UNUSED_PARAMETER") value) {}

/** minHeightForSingleLineField's delegate. */
internal class LineHeightSlot(private val state: LegacyTextFieldState) {
    var value: Dp
        get() = state.minHeightForSingleLineField
        set(value) {
            state.minHeightForSingleLineField = value
        }
}

internal val LegacyTextFieldState.lineHeightState: LineHeightSlot get() = LineHeightSlot(this)

/** The new layout result: TextLayoutResultProxy(value, innerTextFieldCoordinates = null, the old decoration box). */
internal fun MeasuredLayout(result: TextLayoutResult, coordinates: LayoutCoordinates?): LayoutProxy =
    TextLayoutResultProxy(result, null, coordinates)

/** CoreTextFieldKt's private notifyFocusedRect, through the jar's public `access$notifyFocusedRect` bridge. */
internal fun updateInput(state: LegacyTextFieldState, value: TextFieldValue, offsetMapping: OffsetMapping) =
    notifyFocusedRect(state, value, offsetMapping)
