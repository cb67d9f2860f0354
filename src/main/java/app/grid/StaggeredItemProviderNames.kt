package app.grid

/**
 * StaggeredItemProvider as ActionThunk kind 4 makes it, over the grid builder and its content
 * (foundation's rememberStaggeredGridItemProviderLambda, internal): not written.
 */
fun StaggeredItemProvider(
    @Suppress("UNUSED_PARAMETER") scope: GridBuilderScope,
    @Suppress("UNUSED_PARAMETER") content: GridItemContent,
    @Suppress("UNUSED_PARAMETER") keys: Any?,
): StaggeredItemProvider = app.action.ActionThunkKinds.notWritten(4, "the staggered grid's item provider (foundation internal)")
