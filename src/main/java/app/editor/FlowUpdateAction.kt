// updateChangedFlags is internal to Compose runtime (its compiled callers reach it).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.editor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.state.TableState
import app.ui7.TableRenderer
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Dispatches on kind when called with two arguments: kind 0 re-invokes ColorPickerSection, kind 1
 * records font download progress into the view model's UI state, and any other kind re-invokes
 * TableRenderer.renderNode; the fields are cast to the types each branch expects.
 */
internal class FlowUpdateAction private constructor(
    private val kind: Int,
    private val flags: Int,
    private val mode: Int,
    private val tag: Any?,
    private val first: Any?,
    private val controller: Any?,
    private val items: Any?,
) : (Any?, Any?) -> Any {
    constructor(
        tag: Serializable,
        first: Any?,
        controller: Any?,
        items: Any?,
        flags: Int,
        mode: Int,
        kind: Int,
    ) : this(kind, flags, mode, tag, first, controller, items)

    /**
     * Fixes kind at 2, so invoke always takes the TableRenderer branch with these arguments.
     */
    constructor(
        tag: Any?,
        controller: Modifier,
        first: Int?,
        items: TableState?,
        flags: Int,
        mode: Int,
    ) : this(2, flags, mode, tag, first, controller, items)

    override fun invoke(arg0: Any?, arg1: Any?): Any {
        when (kind) {
            // Re-invokes the composable with the forced-update bit added to its changed flags.
            0 -> EditorComponents.ColorPickerSection(
                tag as String,
                first as Function1<Int, kotlin.Unit>,
                controller as Modifier,
                items as List<Int?>,
                arg0 as Composer,
                updateChangedFlags(flags or 1),
                mode,
            )
            1 -> {
                val currentRef = tag as Ref.LongRef
                val totalRef = first as Ref.LongRef
                val viewModel = controller as ProjectEditorViewModel
                val entry = items as TemplateEditorCloudFontEntry
                // For kind 1, arg0 is the current count and arg1 the total; the casts throw if
                // either is not a Long.
                val current = arg0 as Long
                val total = arg1 as Long
                // Only the current value is stored back; totalRef is read but never updated here.
                currentRef.element = current
                // A total of zero or less falls back to the stored total: current 500, total 0 and
                // a stored 2000 give 2000.
                val totalValue = if (total > 0L) total else totalRef.element
                val message = TemplateEditorUtils.fontDownloadMessage(
                    event = entry,
                    settings = flags,
                    data = mode,
                    context = current,
                    total = totalValue,
                )
                val currentState = viewModel.mutableUiState.value
                // copy keeps every other UI state field and replaces only the progress detail.
                viewModel.mutableUiState.value = currentState.copy(
                    cloudFontDownloadProgressDetail = message,
                )
            }
            else -> TableRenderer.renderNode(
                tag,
                controller as Modifier,
                first as Int?,
                items as TableState?,
                arg0 as Composer,
                updateChangedFlags(flags or 1),
                mode,
            )
        }
        // Every branch ends here, so the call's result is always Unit.
        return Unit
    }
}
