package app.components

/** The selection list app.editor.ContentLambda kind 1 restarts (called with its composer wrapper). */
object SelectionComponents {
    /**
     * A list of [items] with [selected] marked, [onToggle] per item, [onAction], its list state and
     * [title]. What it draws is not known: no screen calls it (only its restart, ContentLambda
     * kind 1, which nothing constructs).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun selectionList(
        items: List<*>,
        selected: Set<*>,
        onToggle: app.functions.Function1,
        onAction: app.functions.Action,
        listState: scroll.ListState,
        title: String,
        composer: runtime.Composer,
        changed: Int,
        default: Int,
    ): Unit = throw IllegalStateException("not written: SelectionComponents.selectionList (what the list draws)")
}
