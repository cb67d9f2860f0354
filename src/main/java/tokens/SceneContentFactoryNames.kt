// material3's tokens are internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package tokens

import androidx.compose.material3.tokens.ListTokens
import androidx.compose.material3.tokens.PrimaryNavigationTabTokens
import androidx.compose.material3.tokens.SegmentedMenuTokens
import androidx.compose.material3.tokens.TypographyKeyTokens

/**
 * The material3 tokens app.restore2.SceneContentFactory reads as Java fields (material3
 * 1.5.0-alpha18, javap of the slot bodies).
 */
object DimensionTokens {
    /** ListTokens.ItemLeadingIconSize (MenuKt.DropdownMenuItemContent$lambda$4$0$0), in dp. */
    @JvmField val minWidth: Float = ListTokens.ItemLeadingIconSize.value
}

object SizeTokens {
    /** SegmentedMenuTokens.ItemTrailingIconSize (MenuKt.DropdownMenuItemContent$lambda$2$0$0$2), in dp. */
    @JvmField val iconSize: Float = SegmentedMenuTokens.ItemTrailingIconSize.value
}

object FlagHolder {
    /** PrimaryNavigationTabTokens.LabelTextFont (TabKt.Tab$lambda$0$0). */
    @JvmField val textStyleKey: TypographyKeyTokens = PrimaryNavigationTabTokens.LabelTextFont
}
