package options

/*
 * The option types app/ui/ComposeLambda4.kt's kinds 6, 7 and 14 name.
 */

/** Kind 6's option: the font draft's mode (任意尺寸 = Scalable, 固定尺寸 = Fixed, by ordinal). */
typealias SizeMode = app.editor.FontMode

/** Kind 14's size lambda: from the provider's value to a Dp. */
typealias SizeMapper = (Any?) -> Any?

/**
 * Kind 7's chip option: a key (the selection compares keys) and, as app.editor.RectangleOption, the
 * value ActionThunk kind 23 hands to the select callback.
 */
interface SortOption : app.editor.RectangleOption {
    val key: Any?
}

/** Kind 7's current choice, compared with the options by key. */
interface SortState {
    val key: Any?
}

/** Kind 7's options: no file names them. */
object SortOptions {
    val list: List<SortOption>
        get() = throw IllegalStateException("ComposeLambda4 kind 7 is not written: options.SortOptions.list, the sort options, is in no file")
}
