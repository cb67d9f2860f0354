package app.navigation2

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The liquid-glass bar's rows' layer block (app.backdrop.ShadowedBoxContent kind 5, the glass row;
 * ShadowedSurfaceContent kind 6, the accent-tinted row): both rows shift sideways by the offset
 * [state] holds. GUESS: that the float is the horizontal offset (the bar's panel offset).
 */
class GraphicsLayerLambda(val state: State<*>, val kind: Int) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.translationX = state.value as Float
    }
}
