package compose

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Adapter for ui AndroidView(factory, modifier, update) (androidx.compose.ui.viewinterop.
 * AndroidView_androidKt), a @Composable that compiled-form Kotlin (explicit composer) cannot call.
 * The callers' form (v3.j_2.a) passes factory, modifier, update, composer and changed, every
 * argument given. Java calls AndroidView_androidKt.AndroidView(..., composer, changed, default).
 */
object AndroidView_androidKt {
    @JvmStatic
    fun <T : View> AndroidView(
        factory: (Context) -> T,
        modifier: Modifier,
        update: (T) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = { androidx.compose.ui.viewinterop.AndroidView(factory, modifier, update) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
