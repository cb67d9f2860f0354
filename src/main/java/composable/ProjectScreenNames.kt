package composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** rememberComposableLambda under the name app.editor.ProjectScreen gives it. */
object ComposableLambdaFactory {
    /**
     * The composable lambda of [block] (a compiled-form Function2 of the composer, or
     * app.ble.ui.DeviceSlotContent, an AnimatedVisibility's content), remembered under [key].
     */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: runtime.Composer): ActionFunction {
        val body: Any = if (block is app.ble.ui.DeviceSlotContent) {
            val content: @Composable AnimatedVisibilityScope.() -> Unit = { block.Content(this) }
            content
        } else {
            block
        }
        return ActionFunction(compose.ComposableLambdaKt.rememberComposableLambda(key, body, composer.real)).also { composer.sync() }
    }
}
