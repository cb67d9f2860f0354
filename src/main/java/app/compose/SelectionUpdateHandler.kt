/*
 * Runs each time the text field's layout coordinates are placed and keeps the shared
 * TextFieldState current with them. It always records the new coordinates on the state and on the
 * current layout result. When singleLine is true, it also refreshes toolbar and handle visibility
 * from the handle state and calls ConfigApplier.onLayout. It then reports the layout to the
 * platform input service, but only if an input session exists, the field has focus and both
 * coordinate sets are available. The selection manager is read for handle visibility, so this
 * handler relies on it being set up for the same field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.compose

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.WindowInfo as StateBase
import androidx.compose.ui.platform.WindowInfo as StateHolder
import app.runtime.LayoutLambda
import androidx.compose.foundation.text.selection.TextFieldSelectionManager as ConfigHolder
import app.selection.SelectionUtils
import app.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

class SelectionUpdateHandler(
    @JvmField val state: TextFieldState,
    @JvmField val singleLine: Boolean,
    @JvmField val inputSession: StateBase,
    @JvmField val focusRequester: ConfigHolder,
    @JvmField val editProcessor: TextFieldValue,
    @JvmField val offsetMapping: OffsetMapping
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val lastTextLayoutAndOffsetMapping = this.state
        val textFieldValueState = lastTextLayoutAndOffsetMapping.cursorHandleVisible
        // Stored before any branch, so later readers of the state see these coordinates even when
        // singleLine is false.
        lastTextLayoutAndOffsetMapping.layoutCoordinates = coordinates

        val textLayoutState = lastTextLayoutAndOffsetMapping.layoutResult()
        if (textLayoutState != null) {
            textLayoutState.innerCoordinates = coordinates
        }

        // Everything below, including the toolbar, handles and platform layout report, runs only
        // for a single-line field.
        if (this.singleLine) {
            if (lastTextLayoutAndOffsetMapping.handleState() == HandleState.Selection) {
                val manager = this.focusRequester
                // The toolbar is shown only when the state allows it and the window has focus. If
                // either is false it is hidden, so the toolbar never stays up in an unfocused
                // window.
                if ((lastTextLayoutAndOffsetMapping.toolbarEnabled.value as Boolean) && ((this.inputSession as StateHolder).windowFocused.value as Boolean)) {
                    manager.showToolbar()
                } else {
                    manager.hideToolbar()
                }

                // Start and end handle visibility are computed separately by
                // SelectionUtils.isHandleVisible, with true for the start handle and false for the
                // end handle.
                val startVisible = SelectionUtils.isHandleVisible(manager, true)
                lastTextLayoutAndOffsetMapping.startHandleVisible.value = startVisible
                val endVisible = SelectionUtils.isHandleVisible(manager, false)
                lastTextLayoutAndOffsetMapping.endHandleVisible.value = endVisible
                // In Selection mode, cursorHandleVisible is set from whether the selection is
                // collapsed, so it is true only when start equals end.
                textFieldValueState.value = TextRange.isCollapsed(this.editProcessor.selection)
            } else if (lastTextLayoutAndOffsetMapping.handleState() == HandleState.Cursor) {
                // In Cursor mode, only the start handle's visibility is used. Any other handle
                // state leaves the flag unchanged.
                textFieldValueState.value = SelectionUtils.isHandleVisible(this.focusRequester, true)
            }

            // Runs after the visibility updates and before the layout result is read again, so the
            // report below uses whatever onLayout leaves on the state.
            ConfigApplier.onLayout(lastTextLayoutAndOffsetMapping, this.editProcessor, this.offsetMapping)
            val layoutResult = lastTextLayoutAndOffsetMapping.layoutResult()
            if (layoutResult != null) {
                val textDelegate = layoutResult.layoutResult
                val e0 = lastTextLayoutAndOffsetMapping.inputSession
                if (e0 != null && lastTextLayoutAndOffsetMapping.hasFocus()) {
                    val innerCoordinates = layoutResult.innerCoordinates
                    // A detached inner node has no valid position to report, so the report is
                    // skipped.
                    if (innerCoordinates != null && innerCoordinates.isAttached()) {
                        val layoutCoordinate = layoutResult.outerCoordinates
                        if (layoutCoordinate != null) {
                            // The arguments for notifyLayout are built here: a LayoutLambda over
                            // the inner coordinates, the visible bounds from SelectionUtils, and
                            // the bounding box of the outer coordinates within the inner ones.
                            val start = LayoutLambda(1, innerCoordinates)
                            val end = SelectionUtils.visibleBounds(innerCoordinates)
                            val topLeft = innerCoordinates.localBoundingBoxOf(layoutCoordinate, false)
                            // Only the session that is still current may report its layout.
                            if (e0.service.currentSession.get() == e0) {
                                e0.platformService.notifyLayout(this.editProcessor, this.offsetMapping, textDelegate, start, end, topLeft)
                            }
                        }
                    }
                }
            }
        }
    }
}
