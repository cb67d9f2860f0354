package k3

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import kotlin.math.abs
import kotlin.math.cbrt
import kotlin.math.min

/**
 * R8's merged k3.n_2: c = material-icons' AutoMirrored.Filled.Redo cache; G is the inverse of
 * OverscrollState's pull damping. The shown offset is f(r) * max with f(r) = r³/3 + r − r² =
 * ((r − 1)³ + 1) / 3 and r = pull / max, so the pull that gives an offset is r * max with
 * r = 1 − cbrt(1 − 3 |offset| / max) (the size; the caller adds the offset's sign).
 */
object n_2 {
    @JvmField
    var c: ImageVector? = null

    fun G(offset: Float, max: Float): Float {
        if (max == 0f) return 0f
        val shown = min(3f * abs(offset) / max, 1f)
        return (1f - cbrt(1f - shown)) * max
    }

    /** compose-resources' LocalResourceReader.currentOrPreview (painterResource's reader; o7.u_2). */
    fun q(local: androidx.compose.runtime.ProvidableCompositionLocal<org.jetbrains.compose.resources.ResourceReader>, composer: androidx.compose.runtime.Composer) =
        o7.u_2.currentOrPreview(local, composer)
}

/** FontWeight.Companion (k3.y_2): i = SemiBold. */
object y_2 {
    @JvmField val i: FontWeight = FontWeight.SemiBold

    /** GUESS: h = Medium, the weight before SemiBold (ComposeBlockHolder's titles). */
    @JvmField val h: FontWeight = FontWeight.Medium
}
