package app.ble.connection

import androidx.compose.runtime.Composer

/*
 * Names app/ui7/ContentSlot.kt and app/ble/ui/SettingsScreenContent.kt take from this package: R8's
 * file class of material3's Menu (v6_2), whose DropdownMenuItemContent lambdas R8 merged into those
 * classes (javap of material3 1.5.0-alpha18).
 */
object v6_2 {
    /** MenuKt's private DropdownMenuIconTextPadding (12 dp with precision-pointer sizing, else 8 dp). */
    val g: Float get() = compose.MenuKt.DropdownMenuIconTextPadding

    /** MenuKt's private WrappedLeadingIcon(content), written out in compose.MenuKt. */
    @JvmStatic
    fun h(content: Any, composer: Composer, changed: Int) = compose.MenuKt.WrappedLeadingIcon(content, composer, changed)
}
