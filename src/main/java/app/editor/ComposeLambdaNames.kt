package app.editor

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Names app/ui/ComposeLambda.kt gives the editor's pieces.

/** The editor's view model (kinds 5, 7, 8, 11). */
typealias TemplateEditorProjectViewModel = ProjectEditorViewModel

/** Kind 5's width and height handlers (ResizeHandler 0 and 1). */
typealias ImageSection = ResizeHandler

/** The top bar's 撤销 / 恢复 (kind 11: kinds 8 and 9 = undo and redo). */
internal typealias ViewModelAction = TemplateEditorActions

/** The top bar's 保存 click (kind 11): kind 5 hands the save callback no completion (null). */
class CallbackAction(@JvmField val kind: Int, @JvmField val callback: (Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> callback(null)
            else -> throw IllegalStateException("CallbackAction kind $kind is not written")
        }
    }
}

/**
 * A chip's or a menu item's click: kind 4 hands the preset chip's preset to its select handler
 * (ComposeLambda kind 9); the two-argument form is a FAB menu item's (ComposeLambda kind 14): the
 * menu closes (its handler, MoreActionsMenu's onCheckedChange, gets false) and the item runs.
 */
class ClickHandler private constructor(
    @JvmField val kind: Int,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val value: Any?,
    @Suppress("UNUSED_PARAMETER") marker: Unit,
) : () -> Unit {
    constructor(kind: Int, onSelect: (Any?) -> Unit, value: Any?) : this(kind, onSelect, value, Unit)

    constructor(item: Any?, onItemClick: (Any?) -> Unit) : this(-1, onItemClick, item, Unit)

    override fun invoke() {
        when (kind) {
            4 -> onSelect(value)
            -1 -> {
                onSelect(false)
                (value as app.ui7.FabMenuItem).onClick.invoke()
            }
            else -> throw IllegalStateException("ClickHandler kind $kind is not written")
        }
    }
}

/** A text style choice (ComposeLambda kind 4): picked by [id], shown by [label]. */
data class TextStyleOption(val id: String, val label: String)

/** The image upload presets' chips (ComposeLambda kind 9). */
object EditorChips {
    /** A preset's chip: its label, selected or not; a tap runs [onClick]. */
    @JvmStatic
    fun presetChip(label: String, selected: Boolean, onClick: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val body: @Composable () -> Unit = { FilterChip(selected = selected, onClick = onClick, label = { Text(label) }) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
