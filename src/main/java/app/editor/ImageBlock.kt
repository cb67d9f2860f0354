/*
 * Acts as a two-argument function whose behaviour depends on kind. Kind 0 takes image bytes and
 * the path held in valueState. If the model is still live and the path resolves to an image
 * element, it launches a CoroutineTaskLambda in the model's viewModelScope. The other kinds pass a
 * TemplateEditorActions callback and an enabled flag, read from the TemplateEditorUiState in
 * valueState, to y0.o1_2.x.
 */
package app.editor

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ui.CoroutineTaskLambda
import app.ui.ToolbarButtons
import kotlinx.coroutines.launch

class ImageBlock(
    val model: ProjectEditorViewModel,
    val valueState: MutableState<Any?>,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Defaults kind to 0, the image-bytes branch.
     */
    constructor(valueState: MutableState<Any?>, model: ProjectEditorViewModel) : this(model, valueState, 0)

    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            0 -> {
                val bytes = p1 as ByteArray
                val path = valueState.value as String?
                if (path != null && !model.disposed && model.editorHandle != 0L && bytes.isNotEmpty()) {
                    val imagePath = TemplateEditorUtils.joinPathSegments(path)
                    val element = model.findElement(imagePath)
                    // Only an element whose type is exactly "image" gets the bytes; a missing or
                    // differently typed element is skipped without error.
                    if (element != null && element.type == "image") {
                        model.viewModelScope.launch(block = CoroutineTaskLambda(model, bytes, imagePath, null))
                    }
                }
                // Cleared on every call, whether or not work was launched, so a stored path is
                // consumed by a single invocation.
                valueState.value = null
                Unit
            }
            1 -> {
                val composer = p1 as e1.n0_2
                val changed = p2 as Int
                // Bit 0 of changed is passed on, and the second argument is false only when the
                // low two bits equal 2 (changed = 6 gives false); otherwise the else branch calls
                // U.
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val invalid = composer.i(model)
                    var actions = composer.O()
                    // A new TemplateEditorActions with action code 6 replaces the stored one when
                    // i(model) is true or O() returns e1.n_2.a, and is handed to k0.
                    if (invalid || actions === e1.n_2.a) {
                        actions = TemplateEditorActions(model, 6)
                        composer.k0(actions)
                    }
                    val state = valueState.value as TemplateEditorUiState
                    // The third argument is the negation of isSaveCancelling, so it is false while
                    // a save cancel is under way.
                    y0.o1_2.x(actions as () -> Unit, null, !state.isSaveCancelling, null, null, null,
                        o1.l_2.d(1373349006, ToolbarButtons(valueState, 1), composer), composer, 805306368, 506)
                } else {
                    composer.U()
                }
                Unit
            }
            2 -> {
                val composer = p1 as e1.n0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val invalid = composer.i(model)
                    var actions = composer.O()
                    if (invalid || actions === e1.n_2.a) {
                        // Same shape as kind 1, but with action code 4 and
                        // isProjectFontSaveCancelling, and with content taken from FontBundles
                        // rather than from a ToolbarButtons lambda.
                        actions = TemplateEditorActions(model, 4)
                        composer.k0(actions)
                    }
                    val state = valueState.value as TemplateEditorUiState
                    y0.o1_2.x(actions as () -> Unit, null, !state.isProjectFontSaveCancelling, null, null, null,
                        FontBundles.projectFontSaveButtonContent, composer, 805306368, 506)
                } else {
                    composer.U()
                }
                Unit
            }
            else -> {
                val composer = p1 as e1.n0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val invalid = composer.i(model)
                    var actions = composer.O()
                    if (invalid || actions === e1.n_2.a) {
                        // Any kind other than 0, 1 or 2 lands here, using action code 7 and
                        // isCloudFontDownloadCancelling.
                        actions = TemplateEditorActions(model, 7)
                        composer.k0(actions)
                    }
                    val state = valueState.value as TemplateEditorUiState
                    y0.o1_2.x(actions as () -> Unit, null, !state.isCloudFontDownloadCancelling, null, null, null,
                        FontBundles.cloudFontDownloadButtonContent, composer, 805306368, 506)
                } else {
                    composer.U()
                }
                Unit
            }
        }
    }
}
