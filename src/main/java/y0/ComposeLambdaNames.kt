package y0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** material3 DropdownMenuItem (y0.l_2.b; adapter compose.AndroidMenu_androidKt). */
object l_2 {
    fun b(
        text: Any,
        onClick: () -> Unit,
        modifier: Modifier?,
        leadingIcon: Any?,
        enabled: Boolean,
        colors: MenuItemColors?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = compose.AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier, leadingIcon, enabled, colors, contentPadding, composer, changed, default)
}

/** material3 FilterChip (y0.l1_2.b; adapter compose.ChipKt). */
object l1_2 {
    /** Field b = ChipKt's private maxChipWidth, 1000 dp (material3 1.5.0-alpha18's static initialiser, javap): ProgressLayoutLambda's chip row. */
    @JvmField
    val b: Float = 1000f

    fun b(
        selected: Boolean,
        onClick: () -> Unit,
        label: Any,
        modifier: Modifier?,
        enabled: Boolean,
        leadingIcon: Any?,
        trailingIcon: Any?,
        shape: Shape?,
        colors: SelectableChipColors?,
        elevation: SelectableChipElevation?,
        border: BorderStroke?,
        interactionSource: MutableInteractionSource?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = compose.ChipKt.FilterChip(
        selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation, border, interactionSource,
        composer, changed, default,
    )
}
