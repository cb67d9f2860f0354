// SheetState.confirmValueChange is internal to material3 (SwitchLambda kind 20 reads it the same way).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ble.connection

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** ColorScheme (m1_2: app/settings/ui/SettingsGroupContent.kt kind 0's colours). */
typealias m1_2 = androidx.compose.material3.ColorScheme

/** SheetState (ka) and SheetValue (la): SettingsGroupContent kind 1, the modal sheet's semantics. */
typealias ka = SheetState
typealias la = SheetValue

/**
 * The modal sheet's expand semantics action (SettingsGroupContent kind 1 builds kind 0 with the
 * sheet state twice and the scope): the sheet expands when its confirmValueChange accepts
 * Expanded, as SwitchLambda kind 20 partially expands it; the action is always handled (true).
 */
class f0_2(val first: Any?, val scope: CoroutineScope, val second: Any?, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        if (kind != 0) throw IllegalStateException("f0_2 kind $kind is not written: no caller shows it")
        val sheetState = first as SheetState
        if (sheetState.confirmValueChange.invoke(SheetValue.Expanded)) {
            scope.launch { (second as SheetState).expand() }
        }
        return true
    }
}
