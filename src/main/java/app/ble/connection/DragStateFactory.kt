/*
 * Builds an AnchorPositioner from an initial value, an offset rounded to pixels by the current
 * density, and the packed size held by the window's state holder, and keeps it in the composer's
 * cache. Later calls return the cached object until the composer reports a changed input. The init
 * block runs RedoIconCache.create once, when DragStateFactory is first used.
 */
package app.ble.connection

import app.platform.CompositionLocals
import app.platform.Insets
import app.platform.StateHolder
import app.runtime.ComposerUtils
import app.runtime.SnapshotStates
import app.runtime.UiComposer
import app.text.RedoIconCache
import app.unit.PixelDensity

object DragStateFactory {

    init {
        RedoIconCache.create(16, 8)
    }

    @JvmField
    val defaultOffset: Float = 200f

    @JvmStatic
    fun createDragState(
        initialValue: Int,
        changed: Int,
        composer: UiComposer
    ): AnchorPositioner {
        val offset = DragConfig.anchorOffset
        // The density read from the composition locals turns the configured anchor offset into
        // whole pixels.
        val offsetPx = (composer.read(CompositionLocals.localDensity) as PixelDensity).roundToPixels(offset)
        val holder = composer.read(CompositionLocals.localWindow) as StateHolder
        // The size state is created lazily from the supplier, falling back to the default size.
        if (holder.sizeState == null) {
            val insets = holder.sizeSupplier?.invoke() as Insets? ?: Insets.fallback
            holder.sizeState = SnapshotStates.create(insets)
            // The supplier is cleared once the state exists, so it is called at most once per
            // holder.
            holder.sizeSupplier = null
        }
        val state = holder.sizeState!!
        val size = (state.value as Insets).packed
        val offsetChanged = composer.changedInt(offsetPx)
        // Bits of `changed` tell whether initialValue is known to be unchanged, changed or uncertain.
        val invalid = ((((changed and 0xe) xor 6) > 4 && composer.changedInt(initialValue)) || (changed and 6) == 4) or
            offsetChanged or composer.changedLong(size)
        var cached = composer.cachedValue()
        // On the first call the cache holds the empty marker, so a positioner is always built
        // there.
        if (invalid || cached === ComposerUtils.empty) {
            cached = AnchorPositioner(initialValue, size, offsetPx)
            composer.cacheValue(cached)
        }
        return cached as AnchorPositioner
    }
}
