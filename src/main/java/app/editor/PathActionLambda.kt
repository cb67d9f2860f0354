/*
 * Runs one of three path-based element actions chosen by kind: 0 removes the element at path
 * through LibEditor, and 1 reorders it with reorderElement(0, path). Any other kind performs a
 * guarded removal that wraps kind 0 in runEdit together with a selection to apply.
 */
package app.editor

import qbsg.top.template.editor.LibEditor

class PathActionLambda(
    private val viewModel: ProjectEditorViewModel,
    private val path: String,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val vm = viewModel
                return LibEditor.INSTANCE.removeElement(vm.editorHandle, path)
            }

            1 -> {
                val vm = viewModel
                vm.reorderElement(0, path)
                return Unit
            }

            else -> {
                val vm = viewModel
                // Skips silently when the editor is closed, has no native handle, the path is
                // blank or no element matches the normalized path.
                if (!vm.isClosed && vm.editorHandle != 0L) {
                    val targetPath = path.normalizePath()
                    if (!targetPath.isBlank() && vm.findElement(targetPath) != null) {
                        val selectedPath = (vm.uiState.value.selectedElementPath ?: "").normalizePath()
                        // Selection to apply once the element is removed.
                        val nextSelection = if (selectedPath.isPathPrefix(targetPath)) {
                            targetPath.normalizePath()
                        } else {
                            selectedPath
                        }
                        // runEdit receives the removal as a kind-0 instance and a selector that
                        // ignores both of its arguments and returns nextSelection.
                        vm.runEdit({ _, _ -> nextSelection }, PathActionLambda(vm, targetPath, 0))
                    }
                }

                return Unit
            }
        }
    }
}
