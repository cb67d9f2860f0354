/*
 * Dispatches editor actions on a TemplateEditorViewModel by kind. These cover marking the project
 * dirty, reselecting the normalized selection, deleting a pending project version and downloading
 * pending fonts. Others cancel saves or downloads, or step back or forward through navigation
 * history. Each branch reads the current uiState and replaces mutableUiState with a copy, and
 * longer work is launched in viewModelScope so invoke returns at once.
 */
package app.editor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class TemplateEditorActions(
    private val viewModel: TemplateEditorViewModel,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.markDirty()

                return
            }

            1 -> {
                val vm = viewModel
                // Normalizes the stored selection path and selects it again.
                val nextPath = TemplateEditorUtils.normalizePath(vm.uiState.value.selectedElementPath)

                vm.selectElement(nextPath)

                return
            }

            2 -> {
                val vm = viewModel
                val version = vm.projectVersion
                // Acts only when a version is pending; it is cleared before the launch, so a
                // second call while the delete runs does nothing.
                if (version != null) {
                    vm.projectVersion = null
                    vm.mutableUiState.value = vm.mutableUiState.value.copy(
                        isOpeningProject = true,
                        openProjectError = null,
                        needsVersionCompatibilityConfirmation = false
                    )
                    vm.viewModelScope.launch {
                        vm.deleteProject(version)
                    }

                    return
                }

                return
            }

            3 -> {
                val vm = viewModel
                val pendingFonts = vm.uiState.value.pendingFonts
                // With no pending fonts nothing changes; otherwise the flag is set and the
                // missing-font prompt emptied before downloadFonts starts.
                if (pendingFonts.isNotEmpty()) {
                    vm.needsFontRefresh = true
                    vm.mutableUiState.value = vm.mutableUiState.value.copy(
                        missingCloudFontsPrompt = emptyList()
                    )
                    vm.downloadFonts(pendingFonts, true)
                }

                return
            }

            4 -> {
                val vm = viewModel
                // Runs only while isDownloading; it sets stopped and marks project font saving as
                // cancelling without cancelling any job itself.
                vm.uiState.value.let { state ->
                    if (state.isDownloading) {
                        vm.stopped.value = true
                        vm.mutableUiState.value = state.copy(
                            isProjectFontSaveCancelling = true,
                            projectFontSaveProgressDetail = "正在取消"
                        )
                    }
                }

                return
            }

            5 -> {
                viewModel.markDirty()

                return
            }

            6 -> {
                val vm = viewModel
                // Runs only while isPreviewSaving; it sets previewRunning and switches the save
                // state to cancelling.
                vm.uiState.value.let { state ->
                    if (state.isPreviewSaving) {
                        vm.previewRunning.value = true
                        vm.mutableUiState.value = state.copy(
                            isSaveCancelling = true,
                            saveProgressDetail = "正在取消保存"
                        )
                    }
                }

                return
            }

            7 -> {
                val vm = viewModel
                // Unlike the other cancel branches, this one also cancels fontJob directly; a null
                // job is skipped.
                vm.uiState.value.let { state ->
                    if (state.isConvertSaving) {
                        vm.mutableUiState.value = state.copy(
                            isCloudFontDownloadCancelling = true,
                            cloudFontDownloadProgressDetail = "正在取消"
                        )
                        vm.fontJob?.cancel()
                    }
                }

                return
            }

            8 -> {
                val vm = viewModel
                // Both history steps do nothing once the view model is disposed.
                if (!vm.disposed) {
                    val history = vm.history
                    // Back step: with currentIndex 3, entry 2 is applied; at index 0 nothing
                    // happens, and getOrNull guards against an index past entries.
                    if (history.currentIndex > 0) {
                        val index = history.currentIndex - 1
                        val target = history.entries.getOrNull(index)
                        if (target != null) {
                            // applyNavigationHistoryEntry receives the target index as well;
                            // currentIndex is not changed here.
                            vm.viewModelScope.launch {
                                vm.applyNavigationHistoryEntry(target, index)
                            }
                        }
                    }
                }

                return
            }

            else -> {
                val vm = viewModel
                if (!vm.disposed) {
                    val history = vm.history

                    // Forward step: with 5 entries lastIndex is 4, so currentIndex 3 moves to 4,
                    // while currentIndex 4 stays put.
                    if (history.currentIndex < history.entries.lastIndex) {
                        val index = vm.history.currentIndex + 1

                        val target = vm.history.entries.getOrNull(index)

                        if (target != null) {
                            vm.viewModelScope.launch {
                                vm.applyNavigationHistoryEntry(target, index)
                            }
                        }
                    }
                }

                return
            }
        }
    }
}
