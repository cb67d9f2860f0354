/*
 * Supplies the composable content of an editor section for one template text element and picks one
 * of two layouts by the variant field. The Compose runtime invokes it with a column scope, the
 * composer and change flags. The content then builds remembered FontPropertyUpdater instances
 * bound to the template, handler and editor snapshot, and passes them as callbacks to
 * ColorAttributeRow or AlignmentSection. Remembered values are read by position, so each branch
 * must request them in the same order on every composition.
 */
package app.editor

import app.functions.Function1 as c_2
import androidx.compose.runtime.Composer as n0_2
import androidx.compose.runtime.Composer.Companion as n_2
import androidx.compose.foundation.layout.ColumnScope as v_2

/**
 * Variant 0 selects ColorAttributeRow, and every other value, negatives included, selects
 * AlignmentSection.
 */
internal class TemplateEditorSectionContent(
    private val template: TextElement,
    private val handler: ProjectEditorViewModel,
    private val editor: TemplateEditorElementSnapshot,
    private val variant: Int,
) : Function3<v_2, n0_2, Int, Unit> {
    override fun invoke(scope: v_2, composer: n0_2, changed: Int) {
        when (variant) {
            0 -> {
                // Runs the content only when it has to be (re)composed, otherwise skips the group.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Uses or rather than || so that every comparison runs, because each changed
                    // call takes its own slot and short-circuiting would shift the later slots.
                    // template is compared by equality, while handler and editor are compared by
                    // instance identity.
                    val inputsChanged = composer.changed(template) or composer.changedInstance(handler) or composer.changedInstance(editor)
                    // Remembered updater, recreated when any of its inputs changes.
                    var update = composer.rememberedValue()
                    if (inputsChanged || update === n_2.Empty) {
                        update = FontPropertyUpdater(template, handler, editor, 1)
                        composer.updateRememberedValue(update)
                    }
                    // Passing 0 gives the row no change bits, so it compares its element and
                    // updater itself.
                    ColorAttributeRow(
                        element = template,
                        update = update as c_2,
                        composer = composer,
                        changed = 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Runs the content only when it has to be (re)composed, otherwise skips the group.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The four updaters share the same inputs and differ only in selectors 2 to 5,
                    // each kept in its own slot. Reordering these blocks would swap which cached
                    // updater each callback receives after recomposition.
                    val empty = n_2.Empty
                    // Each updater is remembered and recreated when any of its inputs changes.
                    val horizontalChanged = composer.changed(template) or composer.changedInstance(handler) or composer.changedInstance(editor)
                    var onHorizontalChanged = composer.rememberedValue()
                    if (horizontalChanged || onHorizontalChanged === empty) {
                        onHorizontalChanged = FontPropertyUpdater(template, handler, editor, 2)
                        composer.updateRememberedValue(onHorizontalChanged)
                    }
                    val verticalChanged = composer.changed(template) or composer.changedInstance(handler) or composer.changedInstance(editor)
                    var onVerticalChanged = composer.rememberedValue()
                    if (verticalChanged || onVerticalChanged === empty) {
                        onVerticalChanged = FontPropertyUpdater(template, handler, editor, 3)
                        composer.updateRememberedValue(onVerticalChanged)
                    }
                    val contentHorizontalChanged = composer.changed(template) or composer.changedInstance(handler) or composer.changedInstance(editor)
                    var onContentHorizontal = composer.rememberedValue()
                    if (contentHorizontalChanged || onContentHorizontal === empty) {
                        onContentHorizontal = FontPropertyUpdater(template, handler, editor, 4)
                        composer.updateRememberedValue(onContentHorizontal)
                    }
                    val contentVerticalChanged = composer.changed(template) or composer.changedInstance(handler) or composer.changedInstance(editor)
                    var onContentVertical = composer.rememberedValue()
                    if (contentVerticalChanged || onContentVertical === empty) {
                        onContentVertical = FontPropertyUpdater(template, handler, editor, 5)
                        composer.updateRememberedValue(onContentVertical)
                    }
                    // As with the row above, changed = 0 leaves the section to compare its own
                    // inputs.
                    AlignmentSection(
                        element = template,
                        onHorizontalChanged = onHorizontalChanged as c_2,
                        onVerticalChanged = onVerticalChanged as c_2,
                        onContentHorizontal = onContentHorizontal as c_2,
                        onContentVertical = onContentVertical as c_2,
                        composer = composer,
                        changed = 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
