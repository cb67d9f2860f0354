package material

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.ui.Modifier

/**
 * material3 TopAppBar as app.ui.ScreenBodyContent calls it (ScaffoldKt.scaffold: title, modifier,
 * navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior over the wrapped
 * composer; adapter compose.AppBarKt).
 */
object ScaffoldKt {
    @JvmStatic
    fun scaffold(
        title: Any,
        modifier: Modifier?,
        navigationIcon: Any?,
        actions: Any?,
        expandedHeight: Float,
        windowInsets: WindowInsets?,
        colors: TopAppBarColors?,
        scrollBehavior: TopAppBarScrollBehavior?,
        composer: runtime.Composer,
        changed: Int,
        default: Int,
    ) {
        compose.AppBarKt.TopAppBar(
            title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior, composer.real, changed, default,
        )
        composer.sync()
    }
}
