package v0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.QrCode
import androidx.compose.ui.graphics.vector.ImageVector
import com.kyant.backdrop.effects.lens

/** Material icon getters (v0.a_2): h = the add menu's 图片 icon, j = its 二维码 icon (ElementPanelContent; GUESS: the icons). */
object a_2 {
    fun h(): ImageVector = Icons.Outlined.Image
    fun j(): ImageVector = Icons.Outlined.QrCode

    /**
     * The liquid-glass library's lens (app.ble.connection.IndexedLambda kinds 27 and 29, the bar's
     * glass): refraction height and amount, the depth effect, and a chromatic aberration (0 = none).
     */
    fun l(scope: com.kyant.backdrop.BackdropEffectScope, refractionHeight: Float, refractionAmount: Float, depthEffect: Boolean, chromaticAberration: Float) =
        scope.lens(refractionHeight, refractionAmount, depthEffect, chromaticAberration != 0.0f)
}
