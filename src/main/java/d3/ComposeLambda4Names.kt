package d3

import androidx.compose.ui.semantics.Role

/** Role by its value (d3.k_2: Role's boxing constructor; 4 = Tab, app/ui/ComposeLambda4.kt kind 15). */
fun k_2(value: Int): Role = when (value) {
    0 -> Role.Button
    1 -> Role.Checkbox
    2 -> Role.Switch
    3 -> Role.RadioButton
    4 -> Role.Tab
    5 -> Role.Image
    6 -> Role.DropdownList
    else -> throw IllegalArgumentException("no Role $value")
}
