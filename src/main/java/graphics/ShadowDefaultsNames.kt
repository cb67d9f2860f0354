// BlendMode's constructor is internal to compose ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package graphics

import androidx.compose.ui.graphics.BlendMode

/**
 * Compose ui's Paint as app.backdrop.ShadowDefaults holds it: that file is backdrop's
 * ShadowModifierKt.ShadowMaskPaint (javap on served io.github.kyant0:backdrop 1.0.0: Paint() with
 * blendMode = BlendMode.Clear, whose value is 0). setAlphaMode is Paint's blendMode setter, whose
 * JVM name (setBlendMode-s9anfk8) Java cannot call.
 */
class Paint(@JvmField val real: androidx.compose.ui.graphics.Paint) {
    fun setAlphaMode(mode: Int) {
        real.blendMode = BlendMode(mode)
    }
}

object BitmapResults {
    /** Compose ui's Paint() (AndroidPaint_androidKt.Paint). */
    @JvmStatic
    fun createPaint(): Paint = Paint(androidx.compose.ui.graphics.Paint())
}
