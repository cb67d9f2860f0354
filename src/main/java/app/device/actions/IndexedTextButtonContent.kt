/*
 * Composable row content that labels a button with its one-based position, drawn in the theme's
 * labelLarge style at 13 sp and bolder when enabled.
 */
package app.device.actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import compose.MaterialTheme
import compose.TextKt

class IndexedTextButtonContent(
	val index: Int,
	val enabled: Boolean,
): (RowScope, Composer, Int) -> Unit {
	override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
		// Bits 0x11 of p3 decide between drawing and skipping. Skipping calls skipToGroupEnd().
		if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
			// Numbers start at one, so index 0 shows "1" and index 4 shows "5".
			val iconText = (index + 1).toString()
			val baseStyle = MaterialTheme.getTypography(p2).labelLarge
			// Only the weight follows enabled: Bold when enabled, Medium otherwise.
			val fontWeight = if(enabled) FontWeight.Bold else FontWeight.Medium
			TextKt.Text(iconText, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
				baseStyle.copy(fontSize = 13.sp, fontWeight = fontWeight), p2, 0, 0, 131070)
		} else {
			p2.skipToGroupEnd()
		}
	}
}
