// DpSize's constructor from its packed Long is internal to compose-ui-unit.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.surface

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import app.compose.ShadowDefaults

/**
 * The popup content of app.compose.ShadowDefaults.DrawShadow, foundation 1.11.1's
 * `AndroidCursorHandle_androidKt.CursorHandle_USBMPiE$lambda$1(minTouchTargetSize, modifier)` (javap): with a
 * specified touch target, a Box of at least that size aligned TopCenter holding the default handle;
 * otherwise the default handle (ShadowDefaults.Spacer, the copy of the private DefaultCursorHandle) on
 * the modifier.
 */
class SurfaceContent(private val minTouchTargetSize: Long, private val modifier: Modifier) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val size = DpSize(minTouchTargetSize)
            if (size != DpSize.Unspecified) {
                Box(modifier.requiredSizeIn(minWidth = size.width, minHeight = size.height), contentAlignment = Alignment.TopCenter) {
                    ShadowDefaults.Spacer(Modifier, currentComposer, 0, 0)
                }
            } else {
                ShadowDefaults.Spacer(modifier, currentComposer, 0, 0)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
