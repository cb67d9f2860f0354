// OffsetProvider is internal in compose-foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ble.ui

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.ShadowDefaults

/**
 * The restart block of app.compose.ShadowDefaults.DrawShadow, foundation 1.11.1's
 * `AndroidCursorHandle_androidKt.CursorHandle_USBMPiE$lambda$2` (javap): CursorHandle again with the
 * captured changed flags, bit 1 set.
 */
class ProjectLambda(
    @JvmField val offsetProvider: OffsetProvider,
    @JvmField val modifier: Modifier,
    @JvmField val minTouchTargetSize: Long,
    @JvmField val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ShadowDefaults.DrawShadow(offsetProvider, modifier, minTouchTargetSize, composer, updateChangedFlags(this.changed or 1))
    }
}
