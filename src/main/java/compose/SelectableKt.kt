package compose

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Adapter for foundation's Modifier.selectable(selected, interactionSource, indication, enabled,
 * role, onClick), whose JVM name is mangled for the Role parameter (callers' form e0.c_2.a in
 * app.ui.ComposeBlockLambda: modifier, selected, interactionSource, indication, enabled, role,
 * onClick). [role] is a Role, boxed (from [role]).
 */
object SelectableKt {
    @JvmStatic
    fun selectable(
        modifier: Modifier,
        selected: Boolean,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        role: Any?,
        onClick: Function0<*>,
    ): Modifier = modifier.selectable(selected, interactionSource, indication, enabled, role as Role?) { onClick.invoke() }

    /** The Role of the value R8 kept (`new d3.k_2(4)`: Role.Tab); the semantics roles in order. */
    @JvmStatic
    fun role(value: Int): Any? = listOf(
        Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList,
    )[value]
}
