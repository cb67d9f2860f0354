package app.ui

import androidx.compose.runtime.Composer
import app.firmware.FirmwareCatalogItemState

/**
 * FlowRow slots of the firmware catalog, merged into one class; kind picks the content. Kind 2 is
 * the catalog card's title row (DownloadCardContent case 0, the FlowRow above the description and
 * the firmware ID, 6 dp apart and wrapping 4 dp apart): the item's name (its key when it has none)
 * and, when the item names one, its screen size. Which texts the row held is a GUESS from the
 * card's other lines: the image description is the name, and description and firmware ID follow.
 * Other kinds join this class as their callers are written.
 */
class CatalogItemContent(
    @JvmField val kind: Int,
    @JvmField val item: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            2 -> {
                val catalogItem = item as FirmwareCatalogItemState
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val title = catalogItem.name ?: catalogItem.key
                    compose.TextKt.Text(
                        title, null, compose.MaterialTheme.getColorScheme(composer).onSurface.value.toLong(), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        compose.MaterialTheme.getTypography(composer).titleSmall, composer, 0, 0, 131066
                    )
                    composer.startReplaceGroup(1385224014)
                    if (catalogItem.screenSize.isNotBlank()) {
                        compose.TextKt.Text(
                            catalogItem.screenSize, null, compose.MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            compose.MaterialTheme.getTypography(composer).labelMedium, composer, 0, 0, 131066
                        )
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> throw IllegalArgumentException("CatalogItemContent kind $kind is not written")
        }
        return Unit
    }
}
