/*
 * Describes a glow style. The color is kept as a packed Long, and the style also holds a blend
 * mode, an inner blur radius, two light sources and a dualPeak flag. equals, hashCode and toString
 * are written by hand so that the color is handled through PackedColor and not as a bare number.
 * The companion holds six presets built through the five-argument constructor, and Highlight wraps
 * each of them.
 */
package app.style

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import compose.Color as PackedColor

/**
 * Glow style for strokes; equality covers all six fields and compares color as a Color (Color.equals).
 */
class BloomStroke(
    val color: Long,
    val blendMode: BlendMode,
    val innerBlurRadius: Dp,
    val primaryLight: LightSource,
    val secondaryLight: LightSource,
    val dualPeak: Boolean
) : BloomStyle {
    /**
     * Fixes the blend mode to BlendMode.Plus, so every preset below uses Plus.
     */
    constructor(
        color: Long,
        innerBlurRadius: Dp,
        primaryLight: LightSource,
        secondaryLight: LightSource,
        dualPeak: Boolean
    ) : this(
        color = color,
        blendMode = BlendMode.Plus,
        innerBlurRadius = innerBlurRadius,
        primaryLight = primaryLight,
        secondaryLight = secondaryLight,
        dualPeak = dualPeak
    )

    /**
     * Checks the fields in declaration order and stops at the first difference; the two lights are
     * compared with LightSource.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BloomStroke) return false
        if (!PackedColor.equals(color, other.color)) return false
        if (blendMode != other.blendMode) return false
        if (innerBlurRadius != other.innerBlurRadius) return false
        if (primaryLight != other.primaryLight) return false
        if (secondaryLight != other.secondaryLight) return false
        return dualPeak == other.dualPeak
    }

    /**
     * Folds the same six fields with a multiplier of 31, in the same order as equals, starting
     * from the raw Long hash of the color.
     */
    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + blendMode.hashCode()
        result = 31 * result + innerBlurRadius.hashCode()
        result = 31 * result + primaryLight.hashCode()
        result = 31 * result + secondaryLight.hashCode()
        return 31 * result + dualPeak.hashCode()
    }

    override fun toString(): String {
        // color is printed as a Color instead of the raw Long.
        return "BloomStroke(" +
            "color=${PackedColor.toString(color)}, " +
            "blendMode=$blendMode, " +
            "innerBlurRadius=$innerBlurRadius, " +
            "primaryLight=$primaryLight, " +
            "secondaryLight=$secondaryLight, " +
            "dualPeak=$dualPeak" +
            ")"
    }

    companion object {
        /**
         * All six presets share a primary light at (0.5, 0.5, -0.5) and set dualPeak to false.
         * They differ in blur radius, light intensities, secondary light placement and the first
         * argument of PackedColor.copy. This one has the widest blur, 3.5 dp, and the weakest
         * lights, 0.3 and 0.2.
         */
        val STYLE_SUBTLE: BloomStroke = BloomStroke(
            color = PackedColor.copy(0.05f, WHITE),
            innerBlurRadius = 3.5.dp,
            primaryLight = LightSource(
                position = Position3(0.5f, 0.5f, -0.5f),
                intensity = 0.3f
            ),
            secondaryLight = LightSource(
                position = Position3(0.5f, 0.6f, -0.5f),
                intensity = 0.2f
            ),
            dualPeak = false
        )

        /**
         * Same color and secondary y as STYLE_BOLD, but a wider 2.8 dp blur and a weaker 0.4
         * primary.
         */
        val STYLE_MEDIUM: BloomStroke = BloomStroke(
            color = PackedColor.copy(0.05f, WHITE),
            innerBlurRadius = 2.8.dp,
            primaryLight = LightSource(
                position = Position3(0.5f, 0.5f, -0.5f),
                intensity = 0.4f
            ),
            secondaryLight = LightSource(
                position = Position3(0.5f, 0.8f, -0.5f),
                intensity = 0.25f
            ),
            dualPeak = false
        )

        /**
         * Has the strongest lights, 0.6 and 0.35, and the lowest secondary light, at y 0.95.
         */
        val STYLE_STRONG: BloomStroke = BloomStroke(
            color = PackedColor.copy(0.05f, WHITE),
            innerBlurRadius = 2.6.dp,
            primaryLight = LightSource(
                position = Position3(0.5f, 0.5f, -0.5f),
                intensity = 0.6f
            ),
            secondaryLight = LightSource(
                position = Position3(0.5f, 0.95f, -0.5f),
                intensity = 0.35f
            ),
            dualPeak = false
        )

        /**
         * Has the narrowest blur, 1.7 dp, with the same secondary position as STYLE_SUBTLE.
         */
        val STYLE_SOFT: BloomStroke = BloomStroke(
            color = PackedColor.copy(0.05f, WHITE),
            innerBlurRadius = 1.7.dp,
            primaryLight = LightSource(
                position = Position3(0.5f, 0.5f, -0.5f),
                intensity = 0.4f
            ),
            secondaryLight = LightSource(
                position = Position3(0.5f, 0.6f, -0.5f),
                intensity = 0.25f
            ),
            dualPeak = false
        )

        /**
         * Passes 0.06f to PackedColor.copy, where the first four presets pass 0.05f.
         */
        val STYLE_BOLD: BloomStroke = BloomStroke(
            color = PackedColor.copy(0.06f, WHITE),
            innerBlurRadius = 2.0.dp,
            primaryLight = LightSource(
                position = Position3(0.5f, 0.5f, -0.5f),
                intensity = 0.5f
            ),
            secondaryLight = LightSource(
                position = Position3(0.5f, 0.8f, -0.5f),
                intensity = 0.25f
            ),
            dualPeak = false
        )

        /**
         * Passes 0.08f to PackedColor.copy. It is the only preset whose secondary light sits at z
         * -0.36 and not -0.5.
         */
        val STYLE_GLOW: BloomStroke = BloomStroke(
            color = PackedColor.copy(0.08f, WHITE),
            innerBlurRadius = 2.3.dp,
            primaryLight = LightSource(
                position = Position3(0.5f, 0.5f, -0.5f),
                intensity = 0.6f
            ),
            secondaryLight = LightSource(
                position = Position3(0.5f, 0.95f, -0.36f),
                intensity = 0.25f
            ),
            dualPeak = false
        )
    }
}
