package app.device

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.editor.ProjectEditorViewModel
import app.ui.ComposableBlock
import app.i18n.StringResources.localized

/** The members app.ui.ComposableBlock calls under this name (no file held them). */
object DeviceViews {
    /**
     * The button of ComposableBlock kind 11, whose click (StateUpdateLambda kind 9) clears the
     * pending choice and saves the project by its ClosedState: 确定.
     */
    // GUESS: the label's text (no file holds it).
    @JvmField
    val modeConfirmContent: Function3<RowScope, Composer, Int, Unit> =
        compose.asComposable<Function3<RowScope, Composer, Int, Unit>>(@Composable fun RowScope.() { Text(localized("\u786e\u5b9a")) })

    /**
     * A grid of the project's top-level elements, each a card of [shape] with the element's name;
     * a tap hands the element to [onSelect]; ComposableBlock kind 10 restarts it. GUESS: what the
     * grid lists (the controller is the editor's view model, as ComposableBlock's constructors for
     * kinds 9 and 11 name it) and the cells' look.
     */
    @JvmStatic
    fun deviceGrid(shape: RoundedCornerShape, controller: ProjectEditorViewModel, onSelect: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1850717470)
        val body: @Composable () -> Unit = {
            val state by controller.uiState.collectAsState()
            LazyVerticalGrid(columns = GridCells.Adaptive(96.dp), modifier = modifier) {
                items(state.rootElements) { element ->
                    Card(shape = shape, modifier = Modifier.padding(4.dp).clickable { onSelect.invoke(element) }) {
                        Text(element.name, modifier = Modifier.padding(12.dp))
                    }
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ComposableBlock(shape, controller, onSelect, modifier, 10) as (Composer, Int) -> Unit)
    }
}
