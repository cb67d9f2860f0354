package overscroll

import b2.x_2
import p.d1_2
import u.k_2
import v2.j_2

class GlowIndication(val color: Long) : d1_2 {

    override fun a(interactionSource: k_2): j_2 =
        GlowIndicationNode(interactionSource, color)

    /**
     * Equality and hashCode depend on color alone, so two instances with the same color are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlowIndication) return false
        if (!x_2.d(color, other.color)) return false
        return true
    }

    override fun hashCode(): Int {
        return color.hashCode()
    }
}
