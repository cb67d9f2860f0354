/*
 * Builds and caches, for one input color, hue samples at the input's chroma and tone, a warmth
 * score per sample and the samples in sorted order. Each build method fills its nullable field on
 * first call and returns that field afterwards. Sorting and scoring both start from
 * buildHueSamples plus the input, and relativePosition reads the scores of the first and last
 * sorted colors.
 */
package app.color

import app.collections.toHctChunks
import app.colorutil.ColorMath
import app.firmware.TemperatureComparator
import app.hct.ColorKey
import app.hct.HctSolver
import kotlin.math.pow

internal data class TemperatureCache(
    val input: ColorKey,
) {
    var reference: ColorKey? = null
    var sortedColors: ArrayList<ColorKey>? = null
    var hueSamples: ArrayList<ColorKey>? = null
    var toneMap: HashMap<ColorKey, Double>? = null

    fun firstColor(): ColorKey {
        return buildSortedColors().first()
    }

    fun buildHueSamples(): List<ColorKey> {
        hueSamples?.let { return it }

        val entries = ArrayList<ColorKey>()
        var hue = 0.0
        // Steps hue from 0 to 360 inclusive by 1, so 361 colors are solved, with 0 and 360 both
        // present.
        while (hue <= 360.0) {
            entries += HctSolver.solve(hue, input.chroma, input.tone)
            hue += 1.0
        }

        val mergedEntries = ArrayList<ColorKey>()
        for (entry in entries.toHctChunks()) {
            mergedEntries += entry
        }
        hueSamples = mergedEntries
        return mergedEntries
    }

    fun buildSortedColors(): List<ColorKey> {
        sortedColors?.let { return it }

        // toMutableList makes a new list, so appending the input leaves the cached hueSamples
        // unchanged.
        val combined = buildHueSamples().toMutableList() as ArrayList<ColorKey>
        combined += input
        val sorted = combined.sortedWith(TemperatureComparator(3, this))

        sortedColors = ArrayList(sorted)
        return sorted
    }

    fun relativePosition(hct: ColorKey): Double {
        val tone = buildToneMap()
        // The argument must be a hue sample or the input, or its lookup's !! throws.
        val min = tone[lastColor()]!!
        val max = tone[firstColor()]!!
        val current = tone[hct]!!

        // The first sorted color maps to 0 and the last to 1; e.g. first 1.0, last -0.5, current
        // 0.25 gives (0.25-1.0)/(-1.5) = 0.5.
        val range = min - max
        return if (range == 0.0) 0.5 else (current - max) / range
    }

    fun buildToneMap(): Map<ColorKey, Double> {
        toneMap?.let { return it }

        val hctList = buildHueSamples().toMutableList() as ArrayList<ColorKey>
        hctList += input

        val mapping = HashMap<ColorKey, Double>()
        for (item in hctList) {
            val argb = item.argb
            // Unpacks the red, green and blue bytes from the packed ARGB int.
            val x: Double = ((argb shr 16) and 0xFF).toDouble()
            val y: Double = ((argb shr 8) and 0xFF).toDouble()
            val z: Double = (argb and 0xFF).toDouble()
            val xyz = ColorMath.let { hctMath ->
                val r = hctMath.linearize(x.toInt())
                val g = hctMath.linearize(y.toInt())
                val b = hctMath.linearize(z.toInt())
                val matrix = hctMath.rgbToXyz
                val row0 = matrix[0]
                val row1 = matrix[1]
                val row2 = matrix[2]
                doubleArrayOf(
                    row0[0] * r + row0[1] * g + row0[2] * b,
                    row1[0] * r + row1[1] * g + row1[2] * b,
                    row2[0] * r + row2[1] * g + row2[2] * b,
                )
            }

            val white = ColorMath.whitePoint
            val fx = ColorMath.labNormalize(xyz[0] / white[0])
            val fy = ColorMath.labNormalize(xyz[1] / white[1])
            val fz = ColorMath.labNormalize(xyz[2] / white[2])
            val l = 116.0 * fy - 16.0
            val aLab = 500.0 * (fx - fy)
            val bLab = 200.0 * (fy - fz)

            // Converts radians to degrees, then wraps the angle into 0 to 360.
            var hue = Math.atan2(bLab, aLab) * 57.29577951308232
            var norm = hue % 360.0
            if (norm < 0.0) {
                norm += 360.0
            }

            // Warmth from the Lab hue angle, weighted by chroma
            val chroma = kotlin.math.hypot(aLab, bLab).pow(1.07) * 0.02
            var offset = (norm - 50.0) % 360.0
            if (offset < 0.0) {
                offset += 360.0
            }
            // A hue of 50 degrees scores chroma-0.5 and a hue of 230 scores -chroma-0.5.
            mapping[item] = kotlin.math.cos(offset * 0.017453292519943295) * chroma - 0.5
        }
        toneMap = mapping
        return mapping
    }

    fun lastColor(): ColorKey {
        val sorted = buildSortedColors()
        return sorted[sorted.size - 1]
    }

    /**
     * Hashes by the input's argb alone, matching the data-class equality, which compares only
     * input.
     */
    override fun hashCode(): Int = input.argb
}
