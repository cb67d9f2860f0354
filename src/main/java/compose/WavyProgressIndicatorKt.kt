package compose

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Adapter for material3 1.5's indeterminate CircularWavyProgressIndicator(modifier, color,
 * trackColor, stroke, trackStroke, gapSize, amplitude, wavelength, waveSpeed) (the callers' form
 * app.ble.connection.fe.a, then composer, changed, default). material3 1.4.0 has no wavy
 * indicator, so (GUESS, the lead's rule for 1.5-only calls) it is the indeterminate
 * CircularProgressIndicator with the given modifier and colours; the wave parameters have no
 * counterpart.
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
            androidx.compose.material3.CircularProgressIndicator(
                modifier = if (default and 1 != 0 || modifier == null) Modifier else modifier,
                color = if (default and 2 != 0) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
                trackColor = if (default and 4 != 0) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
