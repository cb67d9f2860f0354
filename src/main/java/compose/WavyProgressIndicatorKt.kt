package compose

import androidx.compose.material3.WavyProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * Adapter for material3's indeterminate CircularWavyProgressIndicator-hvuEXSk(modifier, color,
 * trackColor, stroke, trackStroke, gapSize, amplitude, wavelength, waveSpeed)
 * (androidx.compose.material3.WavyProgressIndicatorKt), mangled for its Color and Dp parameters.
 * The callers' form (app.ble.connection.fe.a) passes Colors as packed Long and Dps as raw Float,
 * then composer, changed and the `default` bits (modifier 0 ... waveSpeed 8), each defaulted
 * parameter taking the library's own default.
 */
object WavyProgressIndicatorKt {
    @JvmStatic
    fun CircularWavyProgressIndicator(
        modifier: Modifier?,
        color: Long,
        trackColor: Long,
        stroke: Stroke?,
        trackStroke: Stroke?,
        gapSize: Float,
        amplitude: Float,
        wavelength: Float,
        waveSpeed: Float,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val body: @Composable () -> Unit = {
            val usedWavelength = if (default and 128 != 0) WavyProgressIndicatorDefaults.CircularWavelength else Dp(wavelength)
            androidx.compose.material3.CircularWavyProgressIndicator(
                modifier = if (default and 1 != 0 || modifier == null) Modifier else modifier,
                color = if (default and 2 != 0) WavyProgressIndicatorDefaults.indicatorColor else Color(color.toULong()),
                trackColor = if (default and 4 != 0) WavyProgressIndicatorDefaults.trackColor else Color(trackColor.toULong()),
                stroke = if (default and 8 != 0 || stroke == null) WavyProgressIndicatorDefaults.circularIndicatorStroke else stroke,
                trackStroke = if (default and 16 != 0 || trackStroke == null) WavyProgressIndicatorDefaults.circularTrackStroke else trackStroke,
                gapSize = if (default and 32 != 0) WavyProgressIndicatorDefaults.CircularIndicatorTrackGapSize else Dp(gapSize),
                amplitude = if (default and 64 != 0) 1f else amplitude,
                wavelength = usedWavelength,
                waveSpeed = if (default and 256 != 0) usedWavelength else Dp(waveSpeed),
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
