package material

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/** The names app.editor.ProjectScreen gives material3, as classes Java can name. */
object ProgressIndicators {
    /**
     * material3 CircularProgressIndicator(modifier, color, strokeWidth dp, trackColor, strokeCap,
     * gapSize dp); `default` bits 1, 3, 4 and 5 take the library's color, trackColor, strokeCap
     * and gapSize, bit 2 its strokeWidth.
     */
    @JvmStatic
    fun circularProgressIndicator(
        modifier: ui.Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: runtime.Composer, changed: Int, default: Int,
    ) {
        val body: @Composable () -> Unit = {
            CircularProgressIndicator(
                modifier.real,
                if (default and 2 != 0) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
                if (default and 4 != 0) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
                if (default and 8 != 0) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
                if (default and 16 != 0) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else when (strokeCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
                if (default and 32 != 0) ProgressIndicatorDefaults.CircularIndicatorTrackGapSize else gapSize.dp,
            )
        }
        @Suppress("UNCHECKED_CAST")
        ((body as Any) as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer.real, changed or 1)
        composer.sync()
    }
}

/** The theme's values (app.ble.connection.ThemeValues) as a CompositionLocal key. */
object ThemeLocals {
    @JvmField val LOCAL_THEME: runtime.CompositionLocalKey = app.ble.connection.ContentColorLocals.localTheme
}
