package app.colorutil

import com.materialkolor.utils.ColorUtils

/**
 * MaterialKolor's ColorUtils as app.color.TemperatureCache inlines `labFromArgb`: linearize =
 * `linearized`, whitePoint = `whitePointD65()`, labNormalize = `labF`, and rgbToXyz the sRGB-to-XYZ
 * matrix (the values of ColorUtils' private `SRGB_TO_XYZ`, the sRGB standard's, javap on
 * material-kolor; written here as this object's own).
 */
object ColorMath {
    fun linearize(rgbComponent: Int): Double = ColorUtils.linearized(rgbComponent)

    val rgbToXyz: Array<DoubleArray> = arrayOf(
        doubleArrayOf(0.41233895, 0.35762064, 0.18051042),
        doubleArrayOf(0.2126, 0.7152, 0.0722),
        doubleArrayOf(0.01932141, 0.11916382, 0.95034478),
    )

    val whitePoint: DoubleArray
        get() = ColorUtils.whitePointD65()

    fun labNormalize(t: Double): Double = ColorUtils.labF(t)
}
