package app.editor

/**
 * How a user font's files are used: Fixed keeps one file at one size (a bitmap-style font whose
 * alias must be set), Scalable keeps every file and scales to any size. [value] is the form stored
 * in a font's config.json ("mode"); the two strings are a guess, the code only compares them.
 * The order is the first commit's (ComposeLambda4 kind 6 labels ordinal 0 任意尺寸, 1 固定尺寸).
 */
enum class FontMode(val value: String) {
    Scalable("scalable"),
    Fixed("fixed"),
    ;

    companion object {
        /** The modes in order (options.SizeMode.options, ComposeLambda4 kind 6's segments). */
        val options: List<FontMode> get() = entries
    }
}
