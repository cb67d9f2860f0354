/*
 * Implements five small callbacks, chosen by kind, over the two MutableStates. They are a name
 * filter for BleDeviceInfo, a reset of both states, storage of a layout's root position and size,
 * acceptance of hexadecimal text, and registration of a settings row. Kind 0 returns a Boolean;
 * all other kinds return Unit.
 */
package app.ble.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.ui.SettingsRowLambda
import app.editor.TemplateEditorCloudFontEntry
import app.ui9.SettingsGroupBuilder
import qbsg.top.ble.data.BleDeviceInfo

/**
 * Filter callback for settings; kind selects the behaviour.
 */
class SettingsFilterCallback(
    val kind: Int,
    val queryState: MutableState<Any?>,
    val filterState: MutableState<Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val info = value as BleDeviceInfo
                val filterEnabled = queryState.value as Boolean
                var matches = true
                if (filterEnabled) {
                    val query: State<Any?> = filterState
                    // A device passes when the query is blank or its name contains the query,
                    // ignoring case. With the query "ab", a name "MyAB-1" passes.
                    if (!(query.value as String).isBlank()
                        && !info.name.contains(query.value as String, true)
                    ) {
                        matches = false
                    }
                }
                // Kind 0 returns a Boolean instead of Unit. With filtering off, every device
                // matches.
                return matches
            }
            1 -> {
                // A null entry leaves both states unchanged.
                if (value as TemplateEditorCloudFontEntry? != null) {
                    queryState.value = null
                    filterState.value = null
                }
                return Unit
            }
            2 -> {
                val coordinates = value as LayoutCoordinates
                // queryState receives the Offset of the layout's origin in root coordinates, and
                // filterState receives its IntSize. These states therefore hold different types
                // than in kinds 0 and 3.
                val position = coordinates.localToRoot(Offset.Zero)
                val offset = position
                queryState.value = offset
                val size = coordinates.size
                val intSize = size
                filterState.value = intSize
            }
            3 -> {
                val text = value as String
                // Accept the input only when every character is a hexadecimal digit
                var i = 0
                while (i < text.length) {
                    val ch = text[i]
                    // ':' and 'g'/'G' are the characters just after '9' and 'f'/'F', so each range
                    // is an inclusive span of digits or letters. "1aF" is stored, while "1x"
                    // returns at 'x' with both states untouched.
                    if ('0' <= ch && ch < ':' || 'a' <= ch && ch < 'g' || 'A' <= ch && ch < 'G') {
                        i++
                        continue
                    }
                    return Unit
                }
                // An empty string passes the loop and is stored as well.
                queryState.value = text
                filterState.value = null
                return Unit
            }
            else -> {
                val group = value as SettingsGroupBuilder
                // The row content is built from SettingsRowLambda kind 5 with the same two states.
                val content = SettingsRowLambda(5, queryState, filterState)
                SettingsGroupBuilder.addItem(group, composableLambdaInstance(1592748939, true, content))
            }
        }
        return Unit
    }
}
