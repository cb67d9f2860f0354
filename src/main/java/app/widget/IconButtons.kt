package app.widget

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import app.ui7.TooltipIconButton

/** IconButtons.tooltipIconButton (the editor's top bar, app.ui.ComposeLambda kinds 10 and 11) = app.ui7's TooltipIconButton. */
object IconButtons {
    @JvmStatic
    fun tooltipIconButton(
        icon: ImageVector,
        label: String,
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        containerColor: Long,
        tooltip: String?,
        tooltipPosition: Int,
        iconSize: Dp?,
        contentModifier: Modifier?,
        trailing: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        TooltipIconButton(
            icon, label, onClick as Function0<Any?>, modifier, enabled, containerColor, tooltip, tooltipPosition, iconSize, contentModifier,
            trailing as Function2<Any?, Any?, Any?>?, composer, changed, changed1, defaults,
        )
    }
}
