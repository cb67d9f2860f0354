package app.ui7

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * DropdownMenuGroupContent's trailing icons: an item that opens a submenu shows an arrow pointing
 * to the side the submenu opens on; a checked plain item shows a check mark. Neither has a content
 * description (the item's text names it).
 */
val SubmenuTrailingIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
}

val CheckedTrailingIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Check, contentDescription = null)
}
