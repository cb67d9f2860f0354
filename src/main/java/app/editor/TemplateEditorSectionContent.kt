package app.editor

import app.functions.c_2
import e1.n0_2
import e1.n_2
import w.v_2

private class TemplateEditorSectionContent(
    private val template: TextElement,
    private val handler: ProjectEditorViewModel,
    private val editor: LayerRenderer,
    private val variant: Int,
) : Function3<v_2, n0_2, Int, Unit> {
    override fun invoke(scope: v_2, composer: n0_2, changed: Int) {
        // Variant 0 shows the color row with one updater; every other value, not only 1, shows the
        // alignment section with four updaters.
        when (variant) {
            0 -> {
                // Runs the content only when it has to be (re)composed, otherwise skips the group.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val inputsChanged = composer.g(template) or composer.i(handler) or composer.i(editor)
                    // Remembered updater, recreated when any of its inputs changes.
                    var update = composer.O()
                    if (inputsChanged || update === n_2.a) {
                        // The last argument is 1 here and 2 to 5 in the other branch, so each
                        // callback gives FontPropertyUpdater its own number.
                        update = FontPropertyUpdater(template, handler, editor, 1)
                        composer.k0(update)
                    }
                    // The child is always called with changed = 0; the cast to c_2 throws if the
                    // stored value is not a c_2.
                    ColorAttributeRow(
                        element = template,
                        update = update as c_2,
                        composer = composer,
                        changed = 0,
                    )
                } else {
                    composer.U()
                }
            }
            else -> {
                // Runs the content only when it has to be (re)composed, otherwise skips the group.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val empty = n_2.a
                    // Each updater is remembered and recreated when any of its inputs changes.
                    val horizontalChanged = composer.g(template) or composer.i(handler) or composer.i(editor)
                    var onHorizontalChanged = composer.O()
                    if (horizontalChanged || onHorizontalChanged === empty) {
                        onHorizontalChanged = FontPropertyUpdater(template, handler, editor, 2)
                        composer.k0(onHorizontalChanged)
                    }
                    val verticalChanged = composer.g(template) or composer.i(handler) or composer.i(editor)
                    var onVerticalChanged = composer.O()
                    if (verticalChanged || onVerticalChanged === empty) {
                        onVerticalChanged = FontPropertyUpdater(template, handler, editor, 3)
                        composer.k0(onVerticalChanged)
                    }
                    val contentHorizontalChanged = composer.g(template) or composer.i(handler) or composer.i(editor)
                    var onContentHorizontal = composer.O()
                    if (contentHorizontalChanged || onContentHorizontal === empty) {
                        onContentHorizontal = FontPropertyUpdater(template, handler, editor, 4)
                        composer.k0(onContentHorizontal)
                    }
                    val contentVerticalChanged = composer.g(template) or composer.i(handler) or composer.i(editor)
                    var onContentVertical = composer.O()
                    if (contentVerticalChanged || onContentVertical === empty) {
                        onContentVertical = FontPropertyUpdater(template, handler, editor, 5)
                        composer.k0(onContentVertical)
                    }
                    // Updaters numbered 2, 3, 4 and 5 fill the four parameters in that order.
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
                    composer.U()
                }
            }
        }
    }
}
