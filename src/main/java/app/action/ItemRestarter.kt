@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.action

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.grid.StaggeredItemProvider

/**
 * A recompose lambda of a merged class: kind picks the item that is drawn again from its
 * recompose scope with the caller's changed flags (bit 0 forced). Only kind 2 is called in the
 * code: StaggeredItemProvider.render(index, key) (the staggered grid's item provider).
 */
class ItemRestarter(
    @JvmField val provider: Any?,
    @JvmField val index: Int,
    @JvmField val key: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            2 -> (provider as StaggeredItemProvider).render(index, key, composer, updateChangedFlags(changed or 1))
            else -> throw IllegalArgumentException("ItemRestarter: kind $kind is not in the code")
        }
    }
}
