package app.device.actions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ble.ui.ProgressCard

// The image page's send progress (PresetScreen's AnimatedVisibility while uploading): the progress
// card above the bottom inset, duration being the percentage and content the cancel action.
class AnimatedVisibilityContent(
	val padding: Float,
	val duration: Int,
	val content: () -> Unit,
	val visible: Boolean,
): (AnimatedVisibilityScope, Composer, Int) -> Unit {
	override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
		// Hiding always uses 100. duration applies only when visible is true.
		val animDuration = if(visible == false) 100 else duration
		val modifier = Modifier.padding(0.0f.dp, 0.0f.dp, 0.0f.dp, padding.dp)
		val body: @Composable () -> Unit = { ProgressCard(visible, animDuration, content, modifier) }
		((body as Any) as (Composer, Int) -> Unit).invoke(p2, 0)
	}
}
