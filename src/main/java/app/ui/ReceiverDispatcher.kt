@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.ui.input.key.KeyEvent
import androidx.lifecycle.viewModelScope
import app.action.ScopedTask
import app.collection.IdentitySet
import app.core.AppHelpers
import app.editor.FontBundles
import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorCloudFontEntry
import app.filter.TaskFilter
import app.filter.TaskFilterKey
import app.firmware.DeleteFirmwareAction
import app.firmware.DownloadTask
import app.firmware.FirmwareManager
import app.focus.Node2
import app.focus.TaskCallback
import app.interaction.ItemRef
import app.items.ItemActionHandler
import app.nodes.LayoutNodeUtils
import app.pointer.DragEvent2
import app.routing.ActionRouter
import app.selection.SelectionAction
import app.selection.SelectionViewModel
import app.share.ShareHelper
import app.storage.StorageType
import app.text.StringUtils
import app.update.IoDispatcher
import kotlinx.coroutines.launch
import random.PlatformSupport

/**
 * Runs one of several bound actions on the receiver, chosen by kind.
 */
class ReceiverDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(arg1: Any?): Any? {
        when (kind) {
            // Kinds 0 to 3 are the bound references FirmwareScreenContent builds on the manager
            // (ensurePreviewLoaded, pauseDownload, downloadFirmware, cancelDownload); R8 had
            // inlined each member's body here, and the member holds that body now.
            0 -> {
                (receiver as FirmwareManager).ensurePreviewLoaded(arg1 as String?)
                return Unit
            }
            1 -> {
                (receiver as FirmwareManager).pauseDownload(arg1 as String)
                return Unit
            }
            2 -> {
                (receiver as FirmwareManager).downloadFirmware(arg1 as String)
                return Unit
            }
            3 -> {
                (receiver as FirmwareManager).cancelDownload(arg1 as String)
                return Unit
            }
            4 -> {
                // The bound reference TextFieldKeyInput::process (BasicTextField's key handling:
                // typed characters, dead keys and the key mapping's commands). R8 had inlined its
                // body here; the foundation member holds it.
                return (receiver as TextFieldKeyInput).process(arg1 as KeyEvent)
            }
            5 -> return (receiver as ItemActionHandler).handle(arg1 as m6.b_2)
            6 -> return (receiver as ItemActionHandler).handle(arg1 as m6.b_2)
            7 -> return (receiver as ItemActionHandler).handle(arg1 as m6.b_2)
            8 -> return (receiver as ItemActionHandler).handle(arg1 as m6.b_2)
            9 -> return (receiver as ItemActionHandler).handle(arg1 as m6.b_2)
            10 -> return (receiver as ItemActionHandler).handle(arg1 as m6.b_2)
            11 -> return (receiver as ItemActionHandler).handle(arg1 as m6.b_2)
            12 -> return (receiver as ItemActionHandler).handle(arg1 as m6.b_2)
            13 -> return (receiver as ItemActionHandler).handle(arg1 as m6.b_2)
            14 -> return (receiver as ItemActionHandler).handle(arg1 as m6.b_2)
            15 -> return (receiver as ItemActionHandler).handle(arg1 as m6.b_2)
            16 -> return (receiver as ItemActionHandler).handle(arg1 as m6.b_2)
            17 -> return (receiver as ItemActionHandler).handle(arg1 as m6.b_2)
            18 -> return (receiver as ItemActionHandler).handle(arg1 as m6.b_2)
            19 -> return (receiver as ItemActionHandler).handle(arg1 as m6.b_2)
            20 -> return (receiver as ItemActionHandler).handle(arg1 as m6.b_2)
            21 -> return (receiver as ItemActionHandler).handle(arg1 as m6.b_2)
            22 -> return (receiver as ItemActionHandler).handle(arg1 as m6.b_2)
            23 -> {
                val position = (arg1 as DragEvent2).position
                val node = receiver as Node2
                // Does nothing unless an ancestor TaskFilter is found.
                val filter = LayoutNodeUtils.findAncestor(node, TaskFilterKey.KEY) as TaskFilter?
                if (filter != null) {
                    val callback = TaskCallback(node, position)
                    node.coroutineScope().launch(block = ScopedTask(node, position, filter, callback, null))
                }
                return Unit
            }
            24 -> {
                (receiver as ActionRouter).registry.add(arg1 as Function1<Any?, Any?>)
                return Unit
            }
            25 -> {
                val fontName = arg1 as String
                val archiveName = FontBundles.archiveName(fontName)
                val storage = StorageType.FILES
                // Shares only when the archive exists in file storage. Otherwise the call is a
                // no-op.
                val existing = if (AppHelpers.fileExists(storage, archiveName)) archiveName else null
                val path = if (existing != null) AppHelpers.getAbsolutePathOf(storage, existing) else null
                if (path != null) {
                    ShareHelper.shareFile(path, "application/zip", "\u5206\u4eab\u5b57\u4f53")
                }
                return Unit
            }
            26 -> {
                val name = arg1 as String
                val viewModel = receiver as ProjectEditorViewModel
                // Acts only on an unlocked editor with a non-zero project id, and only when the
                // selected element is a group.
                if (!viewModel.isLocked && viewModel.projectId != 0L) {
                    val elementId = viewModel.uiState.value.selectedElementId
                    val element = viewModel.findElement(elementId)
                    if (element != null && element.type == "group") {
                        viewModel.viewModelScope.launch(block = EditorTask(viewModel, elementId, name, null, 7))
                    }
                }
                return Unit
            }
            27 -> {
                val viewModel = receiver as ProjectEditorViewModel
                val state = viewModel.uiState
                val projectName = StringUtils.trim(arg1 as String).toString()
                // Needs a non-blank trimmed name and no load or pack in progress. isPacking is set
                // before the launch, so a repeat call is refused until it clears.
                if (projectName.length != 0 && !viewModel.isLocked && !state.value.isLoading && !state.value.isPacking) {
                    // The random request id is stored so the export state can be tied to this
                    // request.
                    val requestId = PlatformSupport.defaultRandom.source().nextLong()
                    viewModel.exportRequestId.value = requestId
                    viewModel.exportDone.value = false
                    state.value = state.value.copy(
                        isPacking = true,
                        packingFinished = false,
                        packingMessage = "\u6b63\u5728\u6253\u5305\u6587\u4ef6",
                    )
                    viewModel.viewModelScope.launch(block = ScopedTask(viewModel, requestId, projectName, null, 3))
                }
                return Unit
            }
            28 -> {
                (receiver as ProjectEditorViewModel).downloadCloudFonts(k3.t_2.K(arg1 as TemplateEditorCloudFontEntry), false)
                return Unit
            }
            else -> {
                // Any kind above 28 expects a Boolean argument.
                val active = arg1 as Boolean
                val viewModel = receiver as SelectionViewModel
                val items: IdentitySet = viewModel.items
                if (active) {
                    viewModel.activate()
                } else {
                    if (viewModel.attachedNode != null) {
                        // Walk the set's metadata groups and release every occupied slot
                        val elements = items.elements
                        val metadata = items.metadata
                        // The final metadata word is never scanned. An array of fewer than two
                        // words leaves nothing to walk.
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var word = metadata[group]
                                // Skips a group when every byte has its high bit set and its
                                // lowest bit clear. The shift by 7 puts each byte's inverted
                                // lowest bit under that byte's high bit, and the mask keeps only
                                // the high bit of each byte.
                                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Gives 8 slots for every group before the last one and 7 for
                                    // the last one. For example, with group 0 and lastGroup 2, the
                                    // difference is -2, its inverse is 1, and ushr 31 gives 0, so
                                    // count is 8. When group equals lastGroup, the inverse of 0 is
                                    // -1, ushr 31 gives 1, and count is 7.
                                    val count = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        // A slot is occupied when its byte has the high bit clear.
                                        // Shifting the word right by 8 brings the next slot's byte
                                        // into the low bits.
                                        if ((word and 0xffL) < 128L) {
                                            // Each group covers 8 element slots, so slot 3 of
                                            // group 2 is elements[19].
                                            val item = elements[(group shl 3) + slot] as ItemRef
                                            viewModel.coroutineScope().launch(block = SelectionAction(viewModel, item, null, 0))
                                        }
                                        word = word shr 8
                                    }
                                    // A short count only happens on the last group, so the walk
                                    // ends there.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                        val current = viewModel.currentItem
                        if (current != null) {
                            viewModel.coroutineScope().launch(block = SelectionAction(viewModel, current, null, 1))
                        }
                    }
                    // The set is cleared even when no node is attached. Each launched action
                    // already holds its own item, so clearing afterwards does not drop them.
                    items.clear()
                    viewModel.currentItem = null
                    viewModel.deactivate()
                }
                return Unit
            }
        }
    }
}
