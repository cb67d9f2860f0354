/*
 * Turns editor callbacks into view model actions, with kind choosing the action. As a two-argument
 * function, kind 0 loads non-empty image bytes through ByteLoadLambda, and kind 1 adds an image to
 * the selected group. Kind 4 updates the name and description, and kind 5 patches a width and
 * height. ActionContent uses the same kind to draw one toolbar button: redo for 2, delete image
 * for 3, and undo for any other. The kinds that invoke handles and the kinds that ActionContent
 * handles overlap only through their else branches, so each instance is meant for one of the two
 * uses.
 */
package app.editor

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.Redo
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui2.ImageLoadAction
import androidx.compose.material3.IconButton as ActionButton
import io.github.bszapp.dzjq42.R

internal class EditorActionHandler(
    private val owner: ProjectEditorViewModel,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val bytes = p1 as ByteArray
                p2 as String
                // Empty input is ignored; p2 is cast only to check its type and is otherwise
                // unused.
                if (bytes.isEmpty()) return Unit
                owner.viewModelScope.launch(block = ByteLoadLambda(owner, bytes, 0))
            }
            1 -> {
                val bytes = p1 as ByteArray
                val name = p2 as String
                // Nothing happens once the view model is disposed, while the editor handle is
                // still zero, or when no bytes were given.
                if (owner.disposed || owner.editorHandle == 0L || bytes.isEmpty()) return Unit
                val elementPath = owner.uiState.value.selectedElementPath ?: ""
                val group = owner.findElementNode(elementPath)
                // A missing node also fails this check, so images are only added under a node
                // whose type is group.
                if (group?.type != "group") return Unit
                val trimmedName = name.trim()
                // For example, " a.b.png " becomes "a.b", and "photo" with no dot stays "photo".
                // ".png" leaves a blank stem, so the fixed fallback name is used. An all-blank
                // input name stays blank.
                val imageName = if (trimmedName.isBlank()) {
                    ""
                } else {
                    trimmedName.substringBeforeLast(".").trim().ifBlank { "图片" }
                }
                owner.viewModelScope.launch(block = ImageLoadAction(owner, bytes, elementPath, imageName, 2))
            }
            4 -> {
                val name = p1 as String
                val description = p2 as String
                owner.launchIfActive(block = NameUpdateAction(owner, name, description, 1))
            }
            5 -> {
                val width = p1 as Int
                val height = p2 as Int
                // Both sides are clamped to at least 1, so a width of 0 and a height of -5 are
                // sent as w 1 and h 1.
                owner.patchElement(
                    "",
                    """{"w":${width.coerceAtLeast(1)},"h":${height.coerceAtLeast(1)}}""",
                )
            }
            else -> {}
        }
        return Unit
    }

    @Composable
    fun ActionContent() {
        when (kind) {
            2 -> {
                // Remembering keyed on owner keeps the same click lambda across recompositions
                // until the view model instance changes.
                val handler: () -> Unit = remember(owner) { owner::redo }
                ActionButton(onClick = handler) {
                    Icon(Icons.Filled.Redo, contentDescription = stringResource(R.string.text_redo))
                }
            }
            3 -> {
                val handler: () -> Unit = remember(owner) { owner::deleteImage }
                ActionButton(onClick = handler) {
                    Icon(Icons.Filled.DeleteSweep, contentDescription = stringResource(R.string.common_delete))
                }
            }
            else -> {
                val handler: () -> Unit = remember(owner) { owner::undo }
                ActionButton(onClick = handler) {
                    Icon(Icons.AutoMirrored.Filled.Undo, contentDescription = stringResource(R.string.text_undo))
                }
            }
        }
    }
}
