package app.device.actions

import e1.n0_2
import app.project.p0_2
import k3.t_2
import k3.y_2
import w.v1_2
import app.ble.connection.bd
import app.ble.connection.e6_2
import app.ble.connection.g6

class IndexedTextButtonContent(
	val index: Int,
	val enabled: Boolean,
): (v1_2, n0_2, Int) -> Unit {
	override fun invoke(p1: v1_2, p2: n0_2, p3: Int) {
		// Bits 0x11 of p3 decide between drawing and skipping. Skipping calls U().
		if (p2.R(p3 and 1, (p3 and 0x11) != 16)) {
			// Labels are one-based, so index 0 shows "1".
			val iconText = (index + 1).toString()
			val baseStyle = (p2.k(g6.a) as e6_2).b.m
			// Only the weight depends on enabled. The size stays 13 either way.
			val fontWeight = if(enabled) y_2.j else y_2.h
			bd.b(iconText, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
				p0_2.a(baseStyle, 0L, t_2.E(13), fontWeight, null, 0L, 0L, null, 16777209), p2, 0, 0, 131070)
		} else {
			p2.U()
		}
	}
}
