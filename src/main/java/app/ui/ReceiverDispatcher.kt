@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.ui.input.key.KeyEvent
import androidx.lifecycle.viewModelScope
import app.action.ScopedTask
import app.core.AppHelpers
import app.editor.FontBundles
import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorCloudFontEntry
import app.firmware.DeleteFirmwareAction
import app.firmware.DownloadTask
import app.firmware.FirmwareManager
import com.materialkolor.dynamiccolor.ColorSpec2021
import com.materialkolor.scheme.DynamicScheme
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent
import app.share.ShareHelper
import app.storage.StorageType
import kotlinx.coroutines.launch
import kotlin.random.Random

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
            5 -> return (receiver as ColorSpec2021).highestSurface(arg1 as DynamicScheme)
            6 -> return (receiver as ColorSpec2021).highestSurface(arg1 as DynamicScheme)
            7 -> return (receiver as ColorSpec2021).highestSurface(arg1 as DynamicScheme)
            8 -> return (receiver as ColorSpec2021).highestSurface(arg1 as DynamicScheme)
            9 -> return (receiver as ColorSpec2021).highestSurface(arg1 as DynamicScheme)
            10 -> return (receiver as ColorSpec2021).highestSurface(arg1 as DynamicScheme)
            11 -> return (receiver as ColorSpec2021).highestSurface(arg1 as DynamicScheme)
            12 -> return (receiver as ColorSpec2021).highestSurface(arg1 as DynamicScheme)
            13 -> return (receiver as ColorSpec2021).highestSurface(arg1 as DynamicScheme)
            14 -> return (receiver as ColorSpec2021).highestSurface(arg1 as DynamicScheme)
            15 -> return (receiver as ColorSpec2021).highestSurface(arg1 as DynamicScheme)
            16 -> return (receiver as ColorSpec2021).highestSurface(arg1 as DynamicScheme)
            17 -> return (receiver as ColorSpec2021).highestSurface(arg1 as DynamicScheme)
            18 -> return (receiver as ColorSpec2021).highestSurface(arg1 as DynamicScheme)
            19 -> return (receiver as ColorSpec2021).highestSurface(arg1 as DynamicScheme)
            20 -> return (receiver as ColorSpec2021).highestSurface(arg1 as DynamicScheme)
            21 -> return (receiver as ColorSpec2021).highestSurface(arg1 as DynamicScheme)
            22 -> return (receiver as ColorSpec2021).highestSurface(arg1 as DynamicScheme)
            23 -> {
                // foundation's TextContextMenuGestureNode::tryShowContextMenu (the nearest context-menu
                // provider shows the menu at the click offset from a coroutine): private to foundation,
                // and no caller in the program constructs this kind.
                throw IllegalStateException("ReceiverDispatcher kind 23 is not written")
            }
            24 -> {
                // TextContextMenuBuilderScope::addFilter (collectTextContextMenuData); R8 had inlined
                // its body (filters += filter) here.
                (receiver as TextContextMenuBuilderScope).addFilter(arg1 as Function1<TextContextMenuComponent, Boolean>)
                return Unit
            }
            25 -> {
                val fontName = arg1 as String
                val archiveName = FontBundles.fontBundlePath(fontName)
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
                if (!viewModel.isClosed && viewModel.editorHandle != 0L) {
                    val elementId = viewModel.uiState.value.selectedElementPath ?: ""
                    val element = viewModel.findElement(elementId)
                    if (element != null && element.type == "group") {
                        viewModel.viewModelScope.launch(block = EditorTask(viewModel, elementId, name, null, 7))
                    }
                }
                return Unit
            }
            27 -> {
                val viewModel = receiver as ProjectEditorViewModel
                val state = viewModel.mutableUiState
                val projectName = (arg1 as String).trim().toString()
                // Needs a non-blank trimmed name and no load or pack in progress. isSavingProjectFont is set
                // before the launch, so a repeat call is refused until it clears.
                if (projectName.length != 0 && !viewModel.isClosed && !state.value.isOpeningProject && !state.value.isSavingProjectFont) {
                    // The random request id is stored so the export state can be tied to this
                    // request.
                    val requestId = Random.Default.nextLong()
                    viewModel.resetRequestId.value = requestId
                    viewModel.resetFinished.value = false
                    state.value = state.value.copy(
                        isSavingProjectFont = true,
                        isProjectFontSaveCancelling = false,
                        projectFontSaveProgressDetail = "\u6b63\u5728\u6253\u5305\u6587\u4ef6",
                    )
                    viewModel.viewModelScope.launch(block = ScopedTask(viewModel, requestId, projectName, null, 3))
                }
                return Unit
            }
            28 -> {
                (receiver as ProjectEditorViewModel).downloadCloudFonts(listOf(arg1 as TemplateEditorCloudFontEntry), false)
                return Unit
            }
            else -> {
                // foundation 1.11.1's bound AbstractClickableNode::onFocusChange (focus gained: set up
                // indication; focus lost: cancel each held key press, clear them, end key input); the first
                // commit's body is R8's inlined copy over the node's private fields. The private function
                // runs through the jar's public synthetic bridge `AbstractClickableNode.access$onFocusChange`
                // (javap of foundation 1.11.1; the class is public), which kotlinc emits for this call under
                // the file's suppress. No caller in the program constructs this kind.
                (receiver as AbstractClickableNode).onFocusChange(arg1 as Boolean)
                return Unit
            }
        }
    }
}
