/*
 * Builds the callback for one file row of a font draft: kind 0 takes the new value as that file's
 * alias, and any other kind takes it as the file's size. Each passes next a copy of the draft in
 * which only the file at index is replaced.
 */
package app.editor

import kotlin.math.max

internal class StyleAliasUpdater(
    private val next: (TemplateEditorUserFontDraft) -> Unit,
    private val fontSpec: TemplateEditorUserFontDraft,
    private val index: Int,
    private val fontItem: TemplateEditorUserFontFileDraft,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // Sizes below 1 are raised to 1, e.g. 0 or -5 becomes 1, while 12 stays 12.
        fun normalizeSize(raw: Int): Int = max(1, raw)

        when (kind) {
            0 -> {
                // index must lie within files or the list copy throws IndexOutOfBoundsException;
                // value must be a String here and an Int in the other branch, or the cast throws
                // ClassCastException.
                next(
                    fontSpec.copy(
                        files = fontSpec.files.replaceListItem(
                            index,
                            fontItem.copy(alias = value as String)
                        )
                    )
                )
            }
            else -> {
                val normalizedSize = normalizeSize(value as Int)

                val updates = fontItem.copy(size = normalizedSize)

                next(
                    fontSpec.copy(
                        files = fontSpec.files.replaceListItem(
                            index,
                            updates
                        )
                    )
                )
            }
        }
    }
}

/** A copy of this list with the item at [index] replaced by [item]. */
private fun <T> List<T>.replaceListItem(index: Int, item: T): List<T> =
    toMutableList().also { it[index] = item }
