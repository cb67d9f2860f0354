/*
 * Builds the composable body of an editor section, with kind choosing what it draws. Kind 0 draws
 * the QR drawer section with updaters for content and error correction, and any other kind draws
 * the color section with updaters for color and background. Each updater is a TemplateFieldUpdater
 * kept in a composer slot and rebuilt only when the state, the editor or the element changes.
 * Between those changes, recomposition passes the same callback instances. The updaters send their
 * edits back through the editor as JSON patches.
 */
package app.editor

import kotlin.Function1
import kotlin.Function3
import androidx.compose.foundation.layout.ColumnScope as BoxScope2
import androidx.compose.runtime.Composer as Composer2
import androidx.compose.runtime.Composer.Companion as ComposerDefaults

internal class TemplateEditorSectionLambda(
    val state: QrCodeElement,
    val editor: ProjectEditorViewModel,
    val element: TemplateEditorElementSnapshot,
    val kind: Int,
) : Function3<BoxScope2, Composer2, Int, Unit> {
    override fun invoke(p1: BoxScope2, p2: Composer2, p3: Int) {
        // Skip the group when the composer reports nothing to redraw.
        if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
            when (kind) {
                0 -> {
                    // changed compares state by equality, while changedInstance compares editor
                    // and element by identity.
                    val contentKeysChanged = p2.changed(state) or p2.changedInstance(editor) or p2.changedInstance(element)
                    // rememberedValue reads the next slot in order, so the two remember blocks
                    // must stay in this order and must both run on every pass.
                    var updateContent = p2.rememberedValue()
                    // Empty means no updater has been stored yet, as on the first composition.
                    if (contentKeysChanged || updateContent === ComposerDefaults.Empty) {
                        // Kind 2 writes the content field.
                        updateContent = TemplateFieldUpdater(state, editor, element, 2)
                        p2.updateRememberedValue(updateContent)
                    }
                    val errorCorrectionKeysChanged = p2.changed(state) or p2.changedInstance(editor) or p2.changedInstance(element)
                    var updateErrorCorrection = p2.rememberedValue()
                    if (errorCorrectionKeysChanged || updateErrorCorrection === ComposerDefaults.Empty) {
                        // Kind 3 falls to the error_correction branch.
                        updateErrorCorrection = TemplateFieldUpdater(state, editor, element, 3)
                        p2.updateRememberedValue(updateErrorCorrection)
                    }
                    // The casts hold because TemplateFieldUpdater implements Function1<String,
                    // Unit>.
                    EditorComponents.QrDrawerSection(
                        state,
                        updateContent as Function1<String, Unit>,
                        updateErrorCorrection as Function1<String, Unit>,
                        p2,
                        0,
                    )
                }
                else -> {
                    val colorKeysChanged = p2.changed(state) or p2.changedInstance(editor) or p2.changedInstance(element)
                    var updateColor = p2.rememberedValue()
                    if (colorKeysChanged || updateColor === ComposerDefaults.Empty) {
                        // Kind 0 writes the color field.
                        updateColor = TemplateFieldUpdater(state, editor, element, 0)
                        p2.updateRememberedValue(updateColor)
                    }
                    val bgKeysChanged = p2.changed(state) or p2.changedInstance(editor) or p2.changedInstance(element)
                    var updateBg = p2.rememberedValue()
                    if (bgKeysChanged || updateBg === ComposerDefaults.Empty) {
                        // Kind 1 writes the background field.
                        updateBg = TemplateFieldUpdater(state, editor, element, 1)
                        p2.updateRememberedValue(updateBg)
                    }
                    EditorComponents.ColorSection(
                        state,
                        updateColor as Function1<String, Unit>,
                        updateBg as Function1<String, Unit>,
                        p2,
                        0,
                    )
                }
            }
        } else {
            // Skipping keeps the slots from the last pass, including the remembered updaters.
            p2.skipToGroupEnd()
        }
    }
}
