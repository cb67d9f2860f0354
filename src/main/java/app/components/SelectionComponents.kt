package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.i18n.StringResources
import app.selection.SelectionMenu

/** The selection list app.editor.ContentLambda kind 1 restarts (called with its composer wrapper). */
object SelectionComponents {
    /**
     * A list of [items] with [selected] marked, [onToggle] per item, [onAction], its list state and
     * [title]. GUESS: [title] over the multi-select list `SelectionMenu.options` (checkbox rows, 完成
     * runs [onAction]).
     */
    @JvmStatic
    fun selectionList(
        items: List<*>,
        selected: Set<*>,
        onToggle: app.functions.Function1,
        onAction: app.functions.Action,
        listState: scroll.ListState,
        title: String,
        composer: runtime.Composer,
        changed: Int,
        @Suppress("UNUSED_PARAMETER") default: Int,
    ) {
        val body: @Composable () -> Unit = {
            Column {
                Text(StringResources.localized(title))
                SelectionMenu.options(
                    items, selected, { onToggle.invoke(it) }, { onAction.invoke() }, listState.real, null,
                    androidx.compose.runtime.currentComposer, 0, 32,
                )
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer.real, changed or 1)
        composer.sync()
    }
}
