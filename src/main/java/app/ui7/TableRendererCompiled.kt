package app.ui7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * TableRenderer's node in the compiled form its Java callers use (ButtonContentLambda: a chip
 * row's icon and name as a morph node keyed by its HeadKey): [renderNode] with [content] under
 * [node]; [depth] null (bit 2) for the inherited one.
 */
object TableRenderer {
    @JvmStatic
    fun render(node: Any?, modifier: Modifier?, depth: Int?, content: Function2<*, *, *>, composer: Composer, changed: Int, default: Int) {
        @Suppress("UNCHECKED_CAST")
        val slot = content as (Composer, Int) -> Any?
        val body: @Composable () -> Unit = {
            renderNode(node, modifier ?: Modifier, if (default and 4 != 0) null else depth) {
                slot(androidx.compose.runtime.currentComposer, 0)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
