package app.ble.connection

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors

/**
 * The names app.compose.ErrorBoundaryContent kind 1 (material3's OutlinedTextField(String) body)
 * gives material3: FieldColors holds the TextFieldColors ([real]) and the cursor colour it reads as
 * a field (cursorColor(isError) with isError folded to false); FieldDefaults holds
 * OutlinedTextFieldDefaults.MinWidth / MinHeight as their raw Dp values.
 */
class FieldColors(@JvmField val real: TextFieldColors) {
    @JvmField val cursorColor: Long = real.cursorColor.value.toLong()
}

object FieldDefaults {
    @JvmField val MIN_WIDTH: Float = OutlinedTextFieldDefaults.MinWidth.value
    @JvmField val MIN_HEIGHT: Float = OutlinedTextFieldDefaults.MinHeight.value
}
