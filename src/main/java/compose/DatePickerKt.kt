// DisplayModeToggleButton and DisplayMode's constructor are internal in material3.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

import androidx.compose.material3.DatePickerColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Adapter for material3's internal DatePickerKt.DisplayModeToggleButton (DisplayModeToggleButton-iUJLfQg,
 * mangled for its DisplayMode parameter; javap of 1.5.0-alpha13). Compiled-form callers pass modifier,
 * displayMode (raw Int of DisplayMode), onDisplayModeChange (over boxed DisplayModes), colors, then composer and changed.
 */
object DatePickerKt {
    @JvmStatic
    fun DisplayModeToggleButton(
        modifier: Modifier,
        displayMode: Int,
        onDisplayModeChange: Function1<androidx.compose.material3.DisplayMode, Unit>,
        colors: DatePickerColors,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.DisplayModeToggleButton(modifier, androidx.compose.material3.DisplayMode(displayMode), onDisplayModeChange, colors)
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
