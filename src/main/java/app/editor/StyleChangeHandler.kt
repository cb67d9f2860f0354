/*
 * Builds the change callback for one font draft field chosen by kind: 0 sets the name, 1 the
 * description, 2 the mode, and anything else the default size from a Float. Each hands next a
 * copied draft.
 */
package app.editor

import kotlin.math.max
import kotlin.math.roundToInt

internal class StyleChangeHandler(
    private val next: (TemplateEditorUserFontDraft) -> Unit,
    private val fontSpec: TemplateEditorUserFontDraft,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Rounds, then clamps to at least 1, e.g. 14.6 becomes 15, and 0.3 rounds to 0 and is
        // raised to 1.
        fun normalizeSize(raw: Float): Int = max(1, raw.roundToInt())

        when (kind) {
            0 -> next(fontSpec.copy(name = value as String))

            1 -> next(fontSpec.copy(description = value as String))

            2 -> {
                val mode = value as FontMode
                val size = fontSpec.defaultFontSize
                val files = fontSpec.files
                // Fixed keeps only the first file, or creates one at the default size when there
                // are none; Scalable keeps the list unless it is empty.
                val adjustedFiles = when (mode) {
                    FontMode.Fixed -> {
                        listOf(files.firstOrNull() ?: TemplateEditorUserFontFileDraft(size = max(1, size)))
                    }

                    FontMode.Scalable -> {
                        if (files.isEmpty()) {
                            listOf(TemplateEditorUserFontFileDraft(size = max(1, size)))
                        } else {
                            files
                        }
                    }
                }

                next(
                    fontSpec.copy(
                        mode = mode,
                        defaultFontSize = max(1, size),
                        files = adjustedFiles
                    )
                )
            }

            else -> next(fontSpec.copy(defaultFontSize = normalizeSize(value as Float)))
        }
    }
}
