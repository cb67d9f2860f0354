package chips

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A filter chip's leading icon in app/ui/ComposeLambda4.kt kind 7's flow row (R8's ChipIconLambda
 * kind 2 over the row scope and the selection): GUESS, material3's usual selected mark, a check
 * while [selected], nothing otherwise.
 */
@Suppress("UNUSED_PARAMETER")
class ChipIconLambda(val scope: FlowRowScope, val selected: Boolean, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind != 2) throw IllegalStateException("ChipIconLambda kind $kind is not written")
        val body: @Composable () -> Unit = {
            if (selected) Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(FilterChipDefaults.IconSize))
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
