package app.navigation2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The tab bars' item (NavigationBarContent draws one per tab), in the compiled form its caller uses. */
object NavBarItems {
    /**
     * One tab in the bar's row: an equal share of the width, the icon over the label (the label
     * left out when [iconOnly]), in the primary colour when [selected]; a click selects it.
     * [modifier] null is Modifier.
     */
    @JvmStatic
    fun SelectableNavItem(
        scope: RowScope,
        selected: Boolean,
        onClick: () -> Unit,
        icon: ImageVector,
        label: String,
        modifier: Modifier?,
        iconOnly: Boolean,
        composer: Composer,
        changed: Int
    ) {
        val body: @Composable () -> Unit = {
            val color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
            with(scope) {
                Column(
                    modifier = (modifier ?: Modifier).weight(1f).fillMaxHeight()
                        .clickable(interactionSource = null, indication = null, role = Role.Tab, onClick = onClick),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(icon, contentDescription = if (iconOnly) label else null, tint = color, modifier = Modifier.size(24.dp))
                    if (!iconOnly) {
                        Text(label, color = color, fontSize = 11.sp, maxLines = 1)
                    }
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
