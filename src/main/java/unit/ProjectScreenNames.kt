package unit

import androidx.compose.ui.unit.dp

/** The names app.editor.ProjectScreen gives compose-ui's unit: classes Java can name. */

/** An IntSize as its packed value (width in the high 32 bits, height in the low 32). */
class IntSize(@JvmField val packedValue: Long)

/** The screen's Density ([real]); toPx takes a dp value. */
class Density(@JvmField val real: androidx.compose.ui.unit.Density) {
    fun toPx(dp: Float): Float = with(real) { dp.dp.toPx() }
}
