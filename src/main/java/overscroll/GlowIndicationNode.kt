package overscroll

import app.action.p1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui2.c_2
import u.k_2
import u1.p_2
import v2.h0_2
import v2.n_2

/**
 * Indication node that tints its whole draw area with color at the alpha held by alphaAnimatable.
 * The press, hover and focus flags are kept alongside it.
 */
class GlowIndicationNode(
    val interactionSource: k_2,
    val color: Long
) : p_2(), n_2 {
    var isPressed = false
    var isHovered = false
    var isFocused = false
    val alphaAnimatable: c_2 = n.d_2.a(0f, 0.01f)
    var showJob: Job? = null
    var hideJob: Job? = null

    override fun i1() {
        @Suppress("UNCHECKED_CAST")
        e1().launch(block = p1_2(this, null, 10) as suspend CoroutineScope.() -> Unit)
    }

    override fun h0_2.C0() {
        this.c()
        val alpha = (alphaAnimatable.d() as Number).toFloat()
        // Fully transparent frames skip the fill.
        if (alpha > 0f) {
            // fill the whole draw area with the color at the animated alpha; 114 is the default-argument mask
            d2.d_2.b0(this, color, 0L, this.c.a(), alpha, null, 0, 114)
        }
    }
}
