package app.ui7

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.TreeState

/** The add menu as ElementPanelContent names it (ComposeComponentsKt.FabMenu): the first commit's MoreActionsMenu. */
object ComposeComponentsNames {
    @JvmStatic
    fun FabMenu(
        expanded: Boolean, onCheckedChange: Function1<Any?, Any?>, items: List<*>, label: String, modifier: Modifier, enabled: Boolean,
        buttonSize: Float, composer: Composer, changed: Int, defaults: Int,
    ) = MoreActionsMenu(expanded, onCheckedChange, items, label, modifier, enabled, buttonSize, composer, changed, defaults)
}

/** ComposeComponents.kt's class as Kotlin callers name it (its file class is Java's only). */
typealias ComposeComponentsKt = ComposeComponentsNames

/**
 * What the editor draws under the list panel's rows: its own pieces that no first-commit piece
 * holds (EditorWorkspace: the selected element's fields and the preview card).
 */
val LocalElementListFooter = staticCompositionLocalOf<@Composable () -> Unit> { {} }

/** ElementPanelContent's list panel. */
object ElementListPanelKt {
    /**
     * The tree panel's list: [content] (the rows, PanelContent kind 8) over [state] in a column
     * at most [width] dp wide on [modifier]. [keys] and [onPlaces] are not read (GUESS: the
     * first commit's rows' keys and places; the tree's drag keeps the rows' places itself).
     */
    @JvmStatic
    fun ElementListPanel(
        state: TreeState, modifier: Modifier, width: Int, keys: Set<Any?>, onPlaces: Function1<Any?, Unit>, content: ComposableLambda,
        composer: Composer, changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            Column(modifier.widthIn(max = width.dp)) {
                content.invoke(state, currentComposer, 0)
                LocalElementListFooter.current()
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
