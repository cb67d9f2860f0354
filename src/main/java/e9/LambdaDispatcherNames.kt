package e9

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.inset

/**
 * R8's e9.c_2, a (Float, kind) lambda class (as the first commit's e9.LayoutLambda is): kind 11 is material3
 * 1.5.0-alpha18's `FabVisibleNode.lambda$0$0$0(Float, ContentDrawScope)` (javap), the content drawn inset by the
 * layer's extent, which app.device.actions.LambdaDispatcher kind 6 records (that kind throws first). No file
 * makes another kind.
 */
class c_2(private val value: Float, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            11 -> {
                val scope = p1 as ContentDrawScope
                scope.inset(value, value) { scope.drawContent() }
            }
            else -> throw IllegalStateException("e9.c_2 kind $kind is not written")
        }
        return Unit
    }
}
