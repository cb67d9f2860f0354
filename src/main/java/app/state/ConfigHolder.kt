// TextFieldSelectionManager is internal in compose-foundation, its deselect hyphenated (inline-class Offset).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.state

import androidx.compose.foundation.text.selection.TextFieldSelectionManager

/**
 * MultiHandler kind 10's `app.state.ConfigHolder` = foundation's TextFieldSelectionManager: its `set(null)` is
 * `deselect()` (javap of foundation 1.10.0: `deselect-_kEHs6E$foundation(Offset)`, Kotlin-internal).
 */
object ConfigHolder {
    @JvmStatic fun set(manager: TextFieldSelectionManager, position: Any?) = manager.deselect(position as androidx.compose.ui.geometry.Offset?)
}
