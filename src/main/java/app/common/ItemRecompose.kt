@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.firmware.FirmwareCatalogGroupState
import app.ui.CatalogGroupCard

/**
 * A recompose lambda of a merged class: kind picks the composable that is run again from its
 * recompose scope with the caller's changed flags (bit 0 forced). Only kind 11 is called in the
 * code: FileListKt.CatalogGroupCard(group, modifier).
 */
class ItemRecompose(
    @JvmField val group: FirmwareCatalogGroupState,
    @JvmField val modifier: Modifier,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            11 -> CatalogGroupCard(group, modifier, composer, updateChangedFlags(changed or 1))
            else -> throw IllegalArgumentException("ItemRecompose: kind $kind is not in the code")
        }
    }
}
