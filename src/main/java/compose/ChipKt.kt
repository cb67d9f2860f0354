package compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Adapter for material3 FilterChip (androidx.compose.material3.ChipKt), a @Composable that
 * compiled-form Kotlin cannot call. The callers' form (app.ble.connection.l1_2.b / y0.l1_2.b)
 * passes the twelve parameters, composer, changed and `default` (R8 dropped the constant
 * changed1). Default bits: modifier 3, enabled 4, leadingIcon 5, trailingIcon 6, shape 7, colors 8,
 * elevation 9, border 10, interactionSource 11.
 */
object ChipKt {
    @JvmStatic
    fun FilterChip(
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
    ) {
        @Suppress("UNCHECKED_CAST")
        fun slot(f: Any?): (@Composable () -> Unit)? = f?.let { it as @Composable () -> Unit }
        val body: @Composable () -> Unit = {
            val isEnabled = if (default and (1 shl 4) != 0) true else enabled
            androidx.compose.material3.FilterChip(
                selected = selected,
                onClick = onClick,
                label = slot(label)!!,
                modifier = if (default and (1 shl 3) != 0 || modifier == null) Modifier else modifier,
                enabled = isEnabled,
                leadingIcon = if (default and (1 shl 5) != 0) null else slot(leadingIcon),
                trailingIcon = if (default and (1 shl 6) != 0) null else slot(trailingIcon),
                shape = if (default and (1 shl 7) != 0 || shape == null) FilterChipDefaults.shape else shape,
                colors = if (default and (1 shl 8) != 0 || colors == null) FilterChipDefaults.filterChipColors() else colors,
                elevation = if (default and (1 shl 9) != 0) FilterChipDefaults.filterChipElevation() else elevation,
                border = if (default and (1 shl 10) != 0) FilterChipDefaults.filterChipBorder(isEnabled, selected) else border,
                interactionSource = if (default and (1 shl 11) != 0) null else interactionSource,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
