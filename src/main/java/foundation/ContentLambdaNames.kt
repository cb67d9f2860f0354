package foundation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import node.NodeAction
import node.NodeSetter
import runtime.Composer

/** The names app.editor.ContentLambda gives compose-foundation, as classes Java can name. */
object Foundation {
    /** Modifier.verticalScroll(state, enabled, reverseScrolling = false); `default` bit 1: enabled. */
    @JvmStatic
    fun verticalScroll(modifier: ui.Modifier, state: ScrollState, enabled: Boolean, default: Int): ui.Modifier =
        ui.Modifier(modifier.real.verticalScroll(state, enabled = if (default and 2 != 0) true else enabled))

    /** foundation's Canvas(modifier, onDraw): [onDraw] draws in a DrawScope. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun canvas(modifier: ui.Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.Canvas(modifier.real, onDraw as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit)
        }
        ((body as Any) as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer.real, changed or 1)
        composer.sync()
    }

    @JvmStatic
    fun rememberScrollState(composer: Composer): ScrollState =
        compose.ScrollKt.rememberScrollState(composer.real).also { composer.sync() }
}

object ComposeHelpers {
    /** The layout node's composite key hash: set through [setter], then [action] on the node. */
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Composer, setter: NodeSetter, composer2: Composer, action: NodeAction) {
        runtime.ComposerUtils.set(setter, composer, hash)
        runtime.ComposerUtils.apply(action, composer2)
    }
}

/** A card's border (ContentLambda kind 3). */
class BorderStroke(@JvmField val real: androidx.compose.foundation.BorderStroke?)
