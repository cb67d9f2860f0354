package app.backdrop

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The glow a press lays over a liquid-glass surface: [drawModifier] brightens the surface (added
 * light, BlendMode.Plus) by the press progress before its content draws.
 */
class PressState(private val scope: CoroutineScope) {
    private val progress = Animatable(0f, 0.001f)
    private val spec = spring(0.5f, Spring.StiffnessMediumLow, 0.001f)

    @JvmField
    val drawModifier: Modifier = Modifier.drawWithContent {
        val value = progress.value
        if (value > 0f) {
            drawRect(Color.White.copy(alpha = 0.2f * value), blendMode = BlendMode.Plus)
        }
        drawContent()
    }

    fun press() {
        scope.launch { progress.animateTo(1f, spec) }
    }

    fun release() {
        scope.launch { progress.animateTo(0f, spec) }
    }
}
