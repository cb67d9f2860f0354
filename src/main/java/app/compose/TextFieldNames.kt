@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import androidx.compose.foundation.text.endInputSession
import androidx.compose.foundation.text.notifyFocusedRect
import androidx.compose.foundation.text.startInputSession
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import app.ui.CoroutineTaskLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchJob

/*
 * Names of foundation 1.11.1's legacy text field (CoreTextField) that the first commit's copies of its
 * lambdas read: FocusChangeHandler (`CoreTextFieldKt.CoreTextField$lambda$13$0`, the focus-change
 * block), SelectionUpdateHandler (`CoreTextField$lambda$16$0`, the onGloballyPositioned block) and
 * IntrinsicMeasurePolicy (the field's measure policy). R8 inlined the state's getters into reads of
 * its mutableStateOf delegates (private fields); these go through the public getters and setters.
 */

/** The field's state: foundation's Kotlin-internal LegacyTextFieldState. */
internal typealias TextFieldState = LegacyTextFieldState

/** foundation's internal HandleState (None, Selection, Cursor). */
internal typealias HandleState = androidx.compose.foundation.text.HandleState

internal fun LegacyTextFieldState.hasFocus(): Boolean = hasFocus

internal fun LegacyTextFieldState.layoutResult(): LayoutProxy? = layoutResult

internal fun LegacyTextFieldState.handleState(): HandleState = handleState

/** A flag of the state that R8 read and wrote through its mutableStateOf delegate's value. */
internal class FieldFlag(private val read: () -> Boolean, private val write: (Boolean) -> Unit) {
    var value: Any?
        get() = read()
        set(value) = write(value as Boolean)
}

/** hasFocus's delegate. */
internal val LegacyTextFieldState.focused: FieldFlag get() = FieldFlag({ hasFocus }, { hasFocus = it })

/** showCursorHandle's delegate. */
internal val LegacyTextFieldState.cursorHandleVisible: FieldFlag
    get() = FieldFlag({ showCursorHandle }, { showCursorHandle = it })

/** showFloatingToolbar's delegate. */
internal val LegacyTextFieldState.toolbarEnabled: FieldFlag
    get() = FieldFlag({ showFloatingToolbar }, { showFloatingToolbar = it })

/** showSelectionHandleStart's delegate. */
internal val LegacyTextFieldState.startHandleVisible: FieldFlag
    get() = FieldFlag({ showSelectionHandleStart }, { showSelectionHandleStart = it })

/** showSelectionHandleEnd's delegate. */
internal val LegacyTextFieldState.endHandleVisible: FieldFlag
    get() = FieldFlag({ showSelectionHandleEnd }, { showSelectionHandleEnd = it })

/** FocusState.isFocused of the focus node's FocusStateImpl (ui's internal enum). */
internal fun FocusStateImpl.isFocused(): Boolean = isFocused

internal fun LayoutCoordinates.isAttached(): Boolean = isAttached

/** WindowInfo.isWindowFocused, read as a state's value. */
internal val WindowInfo.windowFocused: FieldFlag get() = FieldFlag({ isWindowFocused }, { })

/** TextFieldSelectionManager's internal showSelectionToolbar / hideSelectionToolbar. */
internal fun TextFieldSelectionManager.showToolbar() = showSelectionToolbar()

internal fun TextFieldSelectionManager.hideToolbar() = hideSelectionToolbar()

/** The field's layout result: foundation's internal TextLayoutResultProxy. */
internal typealias LayoutProxy = TextLayoutResultProxy

/** TextLayoutResultProxy's innerTextFieldCoordinates / decorationBoxCoordinates / value. */
internal var LayoutProxy.innerCoordinates: LayoutCoordinates?
    get() = innerTextFieldCoordinates
    set(value) {
        innerTextFieldCoordinates = value
    }

internal val LayoutProxy.outerCoordinates: LayoutCoordinates? get() = decorationBoxCoordinates

internal val LayoutProxy.layoutResult: TextLayoutResult get() = value

/**
 * CoreTextFieldKt's private startInputSession / endInputSession / notifyFocusedRect: kotlinc emits these
 * calls through the jar's public synthetic bridges `CoreTextFieldKt.access$startInputSession`,
 * `access$endInputSession` and `access$notifyFocusedRect` (javap of foundation 1.11.1), the ones the
 * library's own lambdas call.
 */
internal object ConfigApplier {
    fun startInput(
        service: TextInputService,
        state: LegacyTextFieldState,
        value: TextFieldValue,
        imeOptions: ImeOptions,
        offsetMapping: OffsetMapping,
    ) = startInputSession(service, state, value, imeOptions, offsetMapping)

    fun stopInput(state: LegacyTextFieldState) = endInputSession(state)

    fun onLayout(state: LegacyTextFieldState, value: TextFieldValue, offsetMapping: OffsetMapping) =
        notifyFocusedRect(state, value, offsetMapping)
}

/**
 * TextFieldDelegate.updateTextLayoutResult, inlined by R8, read the session's private TextInputService
 * (`service.currentSession.get() == session` is TextInputSession.isOpen) and its private
 * PlatformTextInputService (`notifyLayout` is the public TextInputSession.updateTextLayoutResult, which
 * hands the same values to it while the session is open).
 */
internal class SessionService(private val session: TextInputSession) {
    val currentSession: SessionRef get() = SessionRef(session)
}

internal class SessionRef(private val session: TextInputSession) {
    fun get(): TextInputSession? = if (session.isOpen) session else null
}

internal class SessionPlatform(private val session: TextInputSession) {
    fun notifyLayout(
        value: TextFieldValue,
        offsetMapping: OffsetMapping,
        layout: TextLayoutResult,
        transform: (Matrix) -> Unit,
        innerBounds: Rect,
        outerBounds: Rect,
    ) {
        session.updateTextLayoutResult(value, offsetMapping, layout, transform, innerBounds, outerBounds)
    }
}

internal val TextInputSession.service: SessionService get() = SessionService(this)

internal val TextInputSession.platformService: SessionPlatform get() = SessionPlatform(this)

/**
 * launch of the compiled suspend lambda FocusChangeHandler hands on (CoroutineTaskLambda kind 4, typed
 * (Any?) -> Any?): run with the new coroutine's scope as its receiver (as app.ui's EditorTask.kt does).
 */
internal fun CoroutineScope.launch(block: CoroutineTaskLambda): Job = launchJob { block.invoke(this) }
