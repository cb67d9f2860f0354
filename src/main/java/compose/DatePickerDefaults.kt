// DisplayMode's constructor is internal in material3.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DisplayMode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Adapter for material3 DatePickerDefaults.DatePickerHeadline and DatePickerTitle (below).
 * DatePickerHeadline (DatePickerHeadline-ISIPfiY,
 * mangled for its DisplayMode and Color parameters). Compiled-form callers pass
 * selectedDateMillis, displayMode (raw Int of DisplayMode), dateFormatter, modifier and
 * contentColor (raw Long of Color), then composer and changed; no parameter is defaulted.
 */
object DatePickerDefaults {
    @JvmStatic
    fun DatePickerHeadline(
        selectedDateMillis: Long?,
        displayMode: Int,
        dateFormatter: DatePickerFormatter,
        modifier: Modifier,
        contentColor: Long,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.DatePickerDefaults.DatePickerHeadline(
                selectedDateMillis = selectedDateMillis,
                displayMode = DisplayMode(displayMode),
                dateFormatter = dateFormatter,
                modifier = modifier,
                contentColor = Color(contentColor.toULong()),
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * DatePickerDefaults.DatePickerTitle (DatePickerTitle-FNtVw6o) in the form app.ui.TitledContentLambda
     * kind 2, its restart, calls: displayMode (raw Int of DisplayMode), modifier and contentColor
     * (raw Long of Color), then composer and changed; no parameter is defaulted.
     */
    @JvmStatic
    fun DatePickerTitle(displayMode: Int, modifier: Modifier, contentColor: Long, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.DatePickerDefaults.DatePickerTitle(
                displayMode = DisplayMode(displayMode),
                modifier = modifier,
                contentColor = Color(contentColor.toULong()),
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
