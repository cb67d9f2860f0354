// SheetWindowInsets is internal to material3.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.SheetState

/**
 * Adapter for material3 1.5.0-alpha18's internal class SheetWindowInsets(state) (the modal sheet's
 * insets, app.ble.connection.BottomSheetContent's `ma`).
 */
object SheetWindowInsets {
    @JvmStatic
    fun create(state: SheetState): WindowInsets = androidx.compose.material3.SheetWindowInsets(state)
}
