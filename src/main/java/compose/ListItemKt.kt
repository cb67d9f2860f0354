package compose

import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Adapter for material3 ListItem (ListItem-HXNGIdc, mangled for its Dp parameters). The callers'
 * form passes headlineContent, modifier, overlineContent, supportingContent, leadingContent,
 * trailingContent, colors, tonalElevation and shadowElevation (raw Float); `default` bits: modifier
 * 1, overline 2, supporting 3, leading 4, trailing 5, colors 6, tonalElevation 7, shadowElevation 8.
 */
object ListItemKt {
    @JvmStatic
    fun ListItem(
        headlineContent: Function2<Composer, Int, Any?>,
        modifier: Modifier?,
        overlineContent: Function2<Composer, Int, Any?>?,
        supportingContent: Function2<Composer, Int, Any?>?,
        leadingContent: Function2<Composer, Int, Any?>?,
        trailingContent: Function2<Composer, Int, Any?>?,
        colors: ListItemColors?,
        tonalElevation: Float,
        shadowElevation: Float,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        fun slot(f: Function2<Composer, Int, Any?>?): (@Composable () -> Unit)? = (f as Any?) as (@Composable () -> Unit)?
        val body: @Composable () -> Unit = {
            androidx.compose.material3.ListItem(
                headlineContent = slot(headlineContent)!!,
                modifier = if (default and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                overlineContent = if (default and (1 shl 2) != 0) null else slot(overlineContent),
                supportingContent = if (default and (1 shl 3) != 0) null else slot(supportingContent),
                leadingContent = if (default and (1 shl 4) != 0) null else slot(leadingContent),
                trailingContent = if (default and (1 shl 5) != 0) null else slot(trailingContent),
                colors = if (default and (1 shl 6) != 0 || colors == null) ListItemDefaults.colors() else colors,
                tonalElevation = if (default and (1 shl 7) != 0) ListItemDefaults.Elevation else Dp(tonalElevation),
                shadowElevation = if (default and (1 shl 8) != 0) ListItemDefaults.Elevation else Dp(shadowElevation),
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
