package compose

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Adapter for material3 Tab (androidx.compose.material3.TabKt, Tab-wqdebIU), a @Composable whose
 * JVM name is mangled for its Color parameters. Parameters are the compiled form callers pass
 * (y0.hc.b): R8 dropped icon and interactionSource (always null), so those take their defaults;
 * Colors come packed as Long. `default` uses the bit positions of the full Tab: selected 1,
 * onClick 2, modifier 4, enabled 8, text 16, icon 32, selectedContentColor 64,
 * unselectedContentColor 128, interactionSource 256.
 */
object TabKt {
    @JvmStatic
    fun Tab(
        selected: Boolean,
        onClick: Function0<Unit>,
        modifier: Modifier?,
        enabled: Boolean,
        text: Any?,
        selectedContentColor: Long,
        unselectedContentColor: Long,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            val selectedColor = if (default and 64 != 0) LocalContentColor.current else Color(selectedContentColor.toULong())
            androidx.compose.material3.Tab(
                selected = selected,
                onClick = onClick,
                modifier = if (default and 4 != 0 || modifier == null) Modifier else modifier,
                enabled = if (default and 8 != 0) true else enabled,
                text = if (default and 16 != 0) null else text as (@Composable () -> Unit)?,
                selectedContentColor = selectedColor,
                unselectedContentColor = if (default and 128 != 0) selectedColor else Color(unselectedContentColor.toULong()),
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
