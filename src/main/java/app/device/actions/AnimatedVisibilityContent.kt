package app.device.actions

import app.ui.ProgressCard
import e1.n0_2
import ui.widgets.g0_2

class AnimatedVisibilityContent(
	val padding: Float,
	val duration: Int,
	val content: () -> Unit,
	val visible: Boolean,
): (g0_2, n0_2, Int) -> Unit {
	override fun invoke(p1: g0_2, p2: n0_2, p3: Int) {
		// Hiding always uses 100. duration applies only when visible is true.
		val animDuration = if(visible == false) 100 else duration
		val modifier = w.c_2.D(u1.n_2.a, 0.0f, 0.0f, 0.0f, padding, 7)
		ProgressCard(visible, animDuration, content, modifier, p2, 0)
	}
}
