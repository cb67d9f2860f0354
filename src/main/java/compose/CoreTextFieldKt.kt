// TextFieldCursorHandle and TextFieldSelectionManager are internal in compose-foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package compose

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Adapter for foundation's internal CoreTextFieldKt.TextFieldCursorHandle(manager) (javap of 1.10.0: a public
 * static of the jar), the cursor handle of a text field's selection manager; then composer and changed.
 */
object CoreTextFieldKt {
    @JvmStatic
    fun TextFieldCursorHandle(manager: TextFieldSelectionManager, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { androidx.compose.foundation.text.TextFieldCursorHandle(manager) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
