package app.style

import b2.x_2

data class LightSource(
    val position: Position3,
    val color: Long,
    val intensity: Float
) {
    constructor(position: Position3, intensity: Float) : this(
        position = position,
        color = x_2.d,
        intensity = intensity
    )

    /**
     * color is compared through x_2.d rather than ==.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LightSource) return false
        if (position != other.position) return false
        if (!x_2.d(color, other.color)) return false
        // Float.compareTo treats NaN as equal to itself and 0.0 as unequal to -0.0, matching
        // Float.hashCode below.
        return intensity.compareTo(other.intensity) == 0
    }

    override fun hashCode(): Int {
        var result = position.hashCode()
        result = 31 * result + color.hashCode()
        return 31 * result + intensity.hashCode()
    }

    override fun toString(): String {
        return "LightSource(position=$position, color=${x_2.j(color)}, intensity=$intensity)"
    }
}
