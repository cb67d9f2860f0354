package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter

/**
 * Adapter for ui-graphics rememberVectorPainter(image) (androidx.compose.ui.graphics.vector
 * .VectorPainterKt), a @Composable that compiled-form Kotlin cannot call. The callers' form
 * (i2.b_2.d(image, composer), app.ui3.ButtonContent kind 14) passes the image and the composer.
 */
object VectorPainterKt {
    @JvmStatic
    fun rememberVectorPainter(image: ImageVector, composer: Composer): VectorPainter {
        val body: @Composable () -> VectorPainter = {
            androidx.compose.ui.graphics.vector.rememberVectorPainter(image)
        }
        return ((body as Any) as (Composer, Int) -> VectorPainter).invoke(composer, 0)
    }
}
