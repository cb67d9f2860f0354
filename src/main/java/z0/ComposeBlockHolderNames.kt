// The wavy-progress modifiers are Kotlin-internal to material3.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z0

import androidx.compose.material3.internal.circularWavyProgressIndicator
import androidx.compose.material3.internal.linearWavyProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/** material3's Strings (z0.g0_2.n): the string of a resource id in the current context. */
object g0_2 {
    @JvmStatic
    fun n(id: Int, composer: Composer): String =
        composer.consume(androidx.compose.ui.platform.LocalContext).resources.getString(id)

    /**
     * h / q / p = material3 1.5.0-alpha18's Kotlin-internal `internal.CircularWavyProgressModifiersKt
     * .circularWavyProgressIndicator-4JQtiWo` (indeterminate) and `LinearWavyProgressModifiersKt
     * .linearWavyProgressIndicator-bMBChCs` (determinate) / `-OFGGHrU` (indeterminate) (javap), the
     * modifiers app.ble.connection.ProgressIndicatorKt draws with; Colors as packed Long, Dps raw.
     */
    @JvmStatic
    fun h(
        modifier: Modifier, color: Long, trackColor: Long, stroke: Stroke, trackStroke: Stroke,
        gapSize: Float, amplitude: Float, wavelength: Float, waveSpeed: Float,
    ): Modifier = modifier.circularWavyProgressIndicator(
        color = Color(color.toULong()), trackColor = Color(trackColor.toULong()), stroke = stroke, trackStroke = trackStroke,
        gapSize = Dp(gapSize), amplitude = amplitude, wavelength = Dp(wavelength), waveSpeed = Dp(waveSpeed),
    )

    @JvmStatic
    fun q(
        modifier: Modifier, progress: () -> Float, amplitude: (Float) -> Float, color: Long, trackColor: Long,
        stroke: Stroke, trackStroke: Stroke, gapSize: Float, stopSize: Float, wavelength: Float, waveSpeed: Float,
    ): Modifier = modifier.linearWavyProgressIndicator(
        progress = progress, amplitude = amplitude, color = Color(color.toULong()), trackColor = Color(trackColor.toULong()),
        stroke = stroke, trackStroke = trackStroke, gapSize = Dp(gapSize), stopSize = Dp(stopSize),
        wavelength = Dp(wavelength), waveSpeed = Dp(waveSpeed),
    )

    @JvmStatic
    fun p(
        modifier: Modifier, firstLineHead: () -> Float, firstLineTail: () -> Float, secondLineHead: () -> Float,
        secondLineTail: () -> Float, color: Long, trackColor: Long, stroke: Stroke, trackStroke: Stroke,
        gapSize: Float, amplitude: Float, wavelength: Float, waveSpeed: Float,
    ): Modifier = modifier.linearWavyProgressIndicator(
        firstLineHeadProgress = firstLineHead, firstLineTailProgress = firstLineTail,
        secondLineHeadProgress = secondLineHead, secondLineTailProgress = secondLineTail,
        color = Color(color.toULong()), trackColor = Color(trackColor.toULong()), stroke = stroke, trackStroke = trackStroke,
        gapSize = Dp(gapSize), amplitude = amplitude, wavelength = Dp(wavelength), waveSpeed = Dp(waveSpeed),
    )
}

/**
 * ComposeBlockHolder kind 8's payload: material3's internal MappedInteractionSource (javap of 1.5.0-alpha18:
 * `NavigationBarItem$lambda$7$2(MappedInteractionSource, ...)`), read through its public interface.
 */
typealias e1_2 = androidx.compose.foundation.interaction.InteractionSource
