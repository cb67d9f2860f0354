@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.firmware.FirmwareManager
import app.ui.FirmwareScreen

/**
 * A recompose lambda of a merged class: kind picks the screen that is run again from its recompose
 * scope with the caller's changed flags (bit 0 forced). Only kind 2 is called in the code:
 * FileListKt.FirmwareScreen(viewModel, onBack, onOpenLocal).
 */
class ScreenRecompose(
    @JvmField val viewModel: FirmwareManager,
    @JvmField val onBack: () -> Unit,
    @JvmField val onOpenLocal: (() -> Unit)?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            2 -> FirmwareScreen(viewModel, onBack, onOpenLocal, composer, updateChangedFlags(changed or 1))
            else -> throw IllegalArgumentException("ScreenRecompose: kind $kind is not in the code")
        }
    }
}
