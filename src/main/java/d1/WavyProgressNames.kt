// material3's tokens are Kotlin-internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package d1

import androidx.compose.material3.tokens.CircularProgressIndicatorTokens
import androidx.compose.material3.tokens.ProgressIndicatorTokens

/**
 * material3 1.5.0-alpha18's ProgressIndicatorTokens (R8's d1.g1_2): a = ActiveIndicatorColor, b = TrackColor,
 * the colour keys WavyProgressIndicatorDefaults' indicatorColor / trackColor read (javap);
 * app.ble.connection.ProgressIndicatorKt's defaults.
 */
object g1_2 {
    @JvmField val a = ProgressIndicatorTokens.ActiveIndicatorColor

    @JvmField val b = ProgressIndicatorTokens.TrackColor
}

/**
 * material3 1.5.0-alpha18's CircularProgressIndicatorTokens (R8's d1.o_2), raw dp: a = ActiveThickness,
 * e = TrackThickness, the widths of WavyProgressIndicatorDefaults' circularIndicatorStroke /
 * circularTrackStroke (javap); app.ble.connection.ProgressIndicatorKt's circular strokes.
 */
object o_2 {
    @JvmField val a: Float = CircularProgressIndicatorTokens.ActiveThickness.value

    @JvmField val e: Float = CircularProgressIndicatorTokens.TrackThickness.value
}
