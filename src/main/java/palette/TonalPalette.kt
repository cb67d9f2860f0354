/*
 * Holds a hue, a chroma and an Hct key color, plus a private map.
 */
package palette

import com.materialkolor.hct.Hct

data class TonalPalette(
    val hue: Double,
    val chroma: Double,
    val keyColor: Hct
) {
    private val cache = HashMap<Any, Any>()
}
