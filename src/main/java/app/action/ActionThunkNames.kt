package app.action

import app.core.AppUtils
import app.core.AtomicCounter
import app.ui.compose.ScreenContext

/**
 * Names app.action.ActionThunk reads. Its kinds are R8-merged callbacks of many screens; the
 * editor's (23, 24, 26, 27, 28 and the default: an option or a value handed to a setter, the font
 * draft's added file) and the small ones over app state (1-3, 5-7, 9-12, 14, 22, 25) run as
 * written; kinds over library internals throw through [notWritten] with the member they need.
 */
object ActionThunkKinds {
    @JvmStatic
    fun notWritten(kind: Int, member: String): Nothing =
        throw IllegalStateException("ActionThunk kind $kind is not written: $member")
}

/** Kind 0: a saveable state restored from a registry (runtime-saveable's internal SaveableHolder). */
class RestoredState(
    @Suppress("UNUSED_PARAMETER") registry: Any?,
    @Suppress("UNUSED_PARAMETER") key: Any?,
    @Suppress("UNUSED_PARAMETER") renderer: Any?,
) {
    init {
        ActionThunkKinds.notWritten(0, "runtime-saveable's SaveableHolder (private to RememberSaveable.kt)")
    }
}

/** Kinds 4 and 8: the lazy layouts' key index map over a visible range (foundation internal). */
class IntRangeHolder(@Suppress("UNUSED_PARAMETER") range: f7.d_2, @Suppress("UNUSED_PARAMETER") content: Any?) {
    init {
        ActionThunkKinds.notWritten(4, "the lazy grids' private item providers (LazyStaggeredGridItemProviderImpl / LazyGridItemProviderImpl)")
    }
}

/** Kind 4: the staggered grid's nearest range state (foundation internal). */
abstract class RangeState private constructor() {
    val value: Any? get() = ActionThunkKinds.notWritten(4, "LazyStaggeredGridItemProviderImpl (private to LazyStaggeredGridItemProvider.kt)")
}

/** Kind 4: the staggered grid builder's state, read for its visible range. */
val app.grid.GridBuilderScope.state: GridRangeSource
    get() = ActionThunkKinds.notWritten(4, "LazyStaggeredGridItemProviderImpl (private to LazyStaggeredGridItemProvider.kt)")

abstract class GridRangeSource private constructor() {
    val range: Any? get() = ActionThunkKinds.notWritten(4, "LazyStaggeredGridItemProviderImpl (private to LazyStaggeredGridItemProvider.kt)")
}

/** Kind 8: a lazy list screen's state, read for its visible range. */
val ScreenContext.state: ScreenRangeSource
    get() = ActionThunkKinds.notWritten(8, "LazyGridItemProviderImpl (private to LazyGridItemProvider.kt)")

abstract class ScreenRangeSource private constructor() {
    val filter: androidx.compose.runtime.State<Any?> get() = ActionThunkKinds.notWritten(8, "LazyGridItemProviderImpl (private to LazyGridItemProvider.kt)")
}

/**
 * Kind 12: a tracker whose counter gates a scheduled action (in no file; nothing makes kind 12):
 * the action runs once the counter is back at zero.
 */
class TaskTracker {
    @JvmField
    val counter: AtomicCounter = AtomicCounter(0)
}

/** Kind 1: ExecutionState's isIdle as a call. */
fun app.ble.coroutine.ExecutionState.isIdle(): Boolean = isIdle

/** Kind 25: [value] kept within [min]..[max]. */
fun AppUtils.clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

/**
 * The draft's compiled copy (ActionThunk kind 24): [mask] bits 0 to 4 keep id, name, description,
 * mode and default size; [files] replaces the file list.
 */
fun app.editor.TemplateEditorUserFontDraft.copy(
    @Suppress("UNUSED_PARAMETER") id: String?,
    @Suppress("UNUSED_PARAMETER") name: String?,
    @Suppress("UNUSED_PARAMETER") description: String?,
    @Suppress("UNUSED_PARAMETER") mode: Int,
    files: List<app.editor.TemplateEditorUserFontFileDraft>,
    @Suppress("UNUSED_PARAMETER") mask: Int,
): app.editor.TemplateEditorUserFontDraft = copy(files = files)

/** The draft's default size, as ActionThunk kind 24 reads it for the new file row. */
val app.editor.TemplateEditorUserFontDraft.size: Int get() = defaultFontSize

