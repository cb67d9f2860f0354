/*
 * Turns a new value for one text property into a small JSON patch and hands it to
 * editor.patchElement for the target's path, skipping the call when the value equals the one
 * current already holds. invoke casts value to the type of the property that kind picks, so a
 * value of the wrong type throws ClassCastException. String values are embedded after
 * escapeJsonString and floats after EditorComponents.formatFloatValue, while font size and clip
 * are nested inside a font object.
 */
package app.editor

import kotlin.jvm.functions.Function1

// Patches one text property of the target element; kind selects which one.
internal class FontPropertyUpdater(
    private val current: TextElement,
    private val editor: ProjectEditorViewModel,
    private val target: app.editor.TemplateEditorElementSnapshot,
    private val kind: Int,
) : app.functions.Function1 {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val newValue = value as String
                // Comparing with the current element first means an unchanged value produces no
                // patch at all.
                if (newValue != current.color) {
                    editor.patchElement(
                        target.path,
                        """{"color":"${newValue.escapeJsonString()}"}""",
                    )
                }
            }

            1 -> {
                val newValue = value as String
                if (newValue != current.content) {
                    editor.patchElement(
                        target.path,
                        """{"content":"${newValue.escapeJsonString()}"}""",
                    )
                }
            }

            2 -> {
                val newValue = value as String
                if (newValue != current.hAlign) {
                    editor.patchElement(
                        target.path,
                        """{"h_align":"${newValue.escapeJsonString()}"}""",
                    )
                }
            }

            3 -> {
                val newValue = value as String
                if (newValue != current.vAlign) {
                    editor.patchElement(
                        target.path,
                        """{"v_align":"${newValue.escapeJsonString()}"}""",
                    )
                }
            }

            4 -> {
                val newValue = value as Float
                // Floats are compared exactly, so any difference, however small, sends a patch.
                if (newValue != current.letterSpacing) {
                    editor.patchElement(
                        target.path,
                        """{"letter_spacing":${EditorComponents.formatFloatValue(newValue)}}""",
                    )
                }
            }

            5 -> {
                val newValue = value as Float
                if (newValue != current.lineSpacing) {
                    editor.patchElement(
                        target.path,
                        """{"line_spacing":${EditorComponents.formatFloatValue(newValue)}}""",
                    )
                }
            }

            6 -> {
                // Values below 1 are raised to 1 before the comparison, so 0 or -3 become 1, and
                // if the font size is already 1 nothing is sent.
                val newValue = (value as Int).coerceAtLeast(1)
                if (newValue != current.fontSize) {
                    editor.patchElement(target.path, """{"font":{"size":$newValue}}""")
                }
            }

            else -> {
                // Every kind other than 0 to 6 lands here and patches the font clip.
                val newValue = value as String
                if (newValue != current.fontClip) {
                    editor.patchElement(
                        target.path,
                        """{"font":{"clip":"${newValue.escapeJsonString()}"}}""",
                    )
                }
            }
        }
    }
}
