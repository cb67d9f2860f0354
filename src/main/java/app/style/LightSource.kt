/*
 * Describes a light by its 3D position, packed color and intensity. equals, hashCode and toString
 * are written by hand so the color goes through PackedColor, and the two-argument constructor
 * makes a white light.
 */
package app.style

import androidx.compose.ui.graphics.Color
import compose.Color as PackedColor

data class LightSource(
    val position: Position3,
    val color: Long,
    val intensity: Float
) {
    /**
     * Lights built this way use the packed WHITE constant, which every BloomStroke preset relies
     * on.
     */
    constructor(position: Position3, intensity: Float) : this(
        position = position,
        color = WHITE,
        intensity = intensity
    )

    /**
     * color is compared as a Color (Color.equals) rather than as a Long.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LightSource) return false
        if (position != other.position) return false
        if (!PackedColor.equals(color, other.color)) return false
        // compareTo gives a total order, so NaN equals NaN while 0.0f and -0.0f count as
        // different, which matches Float.hashCode.
        return intensity.compareTo(other.intensity) == 0
    }

    override fun hashCode(): Int {
        // Combines position, the raw color Long and intensity with a multiplier of 31, in the
        // order equals checks them.
        var result = position.hashCode()
        result = 31 * result + color.hashCode()
        return 31 * result + intensity.hashCode()
    }

    override fun toString(): String {
        return "LightSource(position=$position, color=${PackedColor.toString(color)}, intensity=$intensity)"
    }
}

/** Color.White packed as the Long these styles keep. */
internal val WHITE: Long = Color.White.value.toLong()
