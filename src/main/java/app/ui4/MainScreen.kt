package app.ui4

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The part of the main screen the bottom sheets call: R8 left the sheets' shared header here.
 * The sheets are opened without the ModalBottomSheet drag handle and draw this one at their top.
 */
object MainScreen {
    /** The sheet's drag handle (compiled form: changed, composer). */
    @JvmStatic
    fun sheetHeader(changed: Int, composer: Composer) {
        val body: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
