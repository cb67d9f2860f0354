package app.widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/** The app's tooltip icon button (app.ui7.TooltipIconButton), as app.ui.FilterBarContent names it. */
object ActionChip {
    @JvmStatic
    fun show(
        icon: ImageVector,
        label: String,
        onClick: Function0<Any?>,
        modifier: Modifier?,
        enabled: Boolean,
        containerColor: Long,
        tooltip: String?,
        tooltipPosition: Int,
        iconSize: Dp?,
        contentModifier: Modifier?,
        trailing: Function2<Any?, Any?, Any?>?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = app.ui7.TooltipIconButton(
        icon, label, onClick, modifier, enabled, containerColor, tooltip, tooltipPosition, iconSize, contentModifier, trailing,
        composer, changed, changed1, defaults,
    )
}
