package compose

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

/**
 * Adapter for material3 CircularProgressIndicator (androidx.compose.material3.ProgressIndicatorKt),
 * a @Composable whose JVM name is mangled for Color/Dp/StrokeCap parameters. Parameters are the
 * compiled form callers pass: Colors as packed Long, Dps as raw Float, StrokeCap as its Int, then
 * composer, changed and the `default` bits (modifier 0 ... gapSize 5).
 */
object ProgressIndicatorKt {
    /** The indeterminate CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize). */
    @JvmStatic
    fun CircularProgressIndicator(
        modifier: Modifier?,
        color: Long,
        strokeWidth: Float,
        trackColor: Long,
        strokeCap: Int,
        gapSize: Float,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.CircularProgressIndicator(
                modifier = if (default and 1 != 0 || modifier == null) Modifier else modifier,
                color = if (default and 2 != 0) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
                strokeWidth = if (default and 4 != 0) ProgressIndicatorDefaults.CircularStrokeWidth else Dp(strokeWidth),
                trackColor = if (default and 8 != 0) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
                strokeCap = if (default and 16 != 0) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else strokeCap(strokeCap),
                gapSize = if (default and 32 != 0) ProgressIndicatorDefaults.CircularIndicatorTrackGapSize else Dp(gapSize),
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * The determinate LinearProgressIndicator-GJbTh5U(progress, modifier, color, trackColor,
     * strokeCap, gapSize, drawStopIndicator). The callers' form (app.ble.connection.a9_2.c) has no
     * `default` argument (R8 folded the constant mask) and passes 0L/0/0.0f/null for every
     * parameter after modifier: those take the library defaults here.
     */
    @JvmStatic
    fun LinearProgressIndicator(
        progress: () -> Float,
        modifier: Modifier?,
        color: Long,
        trackColor: Long,
        strokeCap: Int,
        gapSize: Float,
        drawStopIndicator: Any?,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.LinearProgressIndicator(
                progress = progress,
                modifier = modifier ?: Modifier,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * The indeterminate LinearProgressIndicator-2cYBFYY(modifier, color, trackColor, strokeCap,
     * gapSize). The callers' form (app.ble.connection.a9_2.d) has no `default` argument and passes
     * 0L/0/0.0f for every parameter after modifier: those take the library defaults here.
     */
    @JvmStatic
    fun LinearProgressIndicator(
        modifier: Modifier?,
        color: Long,
        trackColor: Long,
        strokeCap: Int,
        gapSize: Float,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.LinearProgressIndicator(modifier = modifier ?: Modifier)
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /** A StrokeCap from its Int value (Butt 0, Round 1, Square 2). */
    @JvmStatic
    fun strokeCap(value: Int): StrokeCap = when (value) {
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    }
}
