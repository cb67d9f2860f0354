package app.ui7

import androidx.compose.material3.animateFloatingActionButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The element app.ui7.ToggleContent adds to MoreActionsMenu's button (the first commit's
 * BooleanHolder there): material3's Modifier.animateFloatingActionButton, which scales and fades
 * the button out while [visible] is false, toward the menu's corner (BottomEnd, where
 * MoreActionsMenu aligns it; R8 kept only the flag).
 */
class FabVisibleModifier(visible: Boolean) : Modifier by Modifier.animateFloatingActionButton(visible, Alignment.BottomEnd)
