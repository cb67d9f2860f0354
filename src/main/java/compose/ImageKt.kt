package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

/**
 * Adapter for foundation Image(ImageBitmap, ...) (androidx.compose.foundation.ImageKt), a
 * @Composable that compiled-form Kotlin cannot call. The callers' form (p.n_2.e) passes bitmap,
 * contentDescription, modifier and contentScale; R8 dropped alignment, alpha, colorFilter and
 * filterQuality (always defaulted) together with the default mask.
 */
object ImageKt {
    @JvmStatic
    fun Image(
        bitmap: ImageBitmap,
        contentDescription: String?,
        modifier: Modifier,
        contentScale: ContentScale,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.foundation.Image(
                bitmap = bitmap,
                contentDescription = contentDescription,
                modifier = modifier,
                contentScale = contentScale,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
