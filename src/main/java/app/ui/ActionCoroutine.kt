/*
 * Runs one of twelve actions chosen by kind against payload, as a suspend function of one
 * argument. Each branch casts payload to the type it expects. Only kind 1 reads input, and it
 * reports whether a Recomposer state is ShutDown. Kind 3 deletes a font bundle and returns the
 * reloaded user font list, and kind 4 returns project JSON. Kind 5 throws, and the other branches
 * change view-model or UI state and return Unit.
 */
package app.ui

import android.view.textclassifier.TextClassificationManager
import app.clock.EpdViewModel
import app.storage.StorageType
import app.events.CommandSessionBase
import androidx.compose.runtime.Recomposer
import androidx.compose.material3.TooltipState
import androidx.compose.ui.focus.FocusRequester
import app.editor.FontBundles
import app.editor.ProjectEditorViewModel
import app.feed.TemplateProjectsViewModel
import app.firmware.FirmwareManager
import app.firmware2.ScreenConfigs
import app.ui7.LogController
import app.print.UploadViewModel
import app.core.AppHelpers

/**
 * A payload or input of the wrong type for the kind fails with ClassCastException at the cast.
 */
class ActionCoroutine(val payload: Any?, val kind: Int) : suspend (Any?) -> Any? {
    @Override
    override suspend fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = payload as FirmwareManager
                // The flag is set before the loads, so any later call skips them even if they
                // throw.
                if (!receiver.started) {
                    receiver.started = true
                    receiver.refreshFiles()
                    receiver.loadFiles()
                }
                return Unit
            }
            1 -> return (input as Recomposer.State) == Recomposer.State.ShutDown
            2 -> {
                val session = payload as CommandSessionBase
                session.log("初始化 ${session.macAddress} ${session.getProtocolName()}")
                return Unit
            }
            3 -> {
                val fontId = payload as String
                // The delete call returns before the list is read, so the list is taken after it.
                AppHelpers.deleteFile(StorageType.FILES, FontBundles.fontBundlePath(fontId))
                // loadFonts: the user font list, read again.
                return FontBundles.listUserFonts()
            }
            4 -> {
                // A null read becomes an empty string, so callers always receive a String.
                return (payload as ProjectEditorViewModel).readProjectJson() ?: ""
            }
            5 -> {
                // foundation 1.10's PlatformSelectionBehaviorsImpl.requireTextClassificationSession block
                // (s0.v_2): it reads and stores the impl's private context, selectedTextType and
                // textClassificationSession (javap), which no caller can reach; no caller in the
                // program constructs it.
                throw IllegalStateException("ActionCoroutine kind 5 is not written")
            }
            6 -> {
                val receiver = payload as LogController
                // -1 is written as the buffer is cleared, so the selection cannot point into
                // emptied entries.
                receiver.selectedIndex.intValue = -1
                receiver.logBuffer.clear()
                return Unit
            }
            7 -> {
                (payload as FocusRequester).requestFocus()
                return Unit
            }
            8 -> {
                (payload as TooltipState).dismiss()
                return Unit
            }
            9 -> {
                val receiver = payload as UploadViewModel
                val flow = receiver.uploadState
                val value = flow.value
                var config = value.selectedPreset
                // A null preset is reported as not a 2.13 screen, so it counts as three-colour.
                var supported = if (config != null) ScreenConfigs.isScreen213(config) else false
                // copy keeps every other field; a 2.13 preset gives supported true and so
                // isThreeColor false.
                flow.value = value.copy(isThreeColor = !supported)
                return Unit
            }
            10 -> {
                val receiver = payload as EpdViewModel
                val flow = receiver.epdState
                val value = flow.value
                var config = value.selectedPreset
                // Same rule as kind 9, applied to the state of the EPD view model.
                var supported = if (config != null) ScreenConfigs.isScreen213(config) else false
                flow.value = value.copy(isThreeColor = !supported)
                return Unit
            }
            else -> {
                // Every kind not listed above, negative or above 10, lands here.
                val receiver = payload as TemplateProjectsViewModel
                if (!receiver.refreshed) {
                    receiver.refreshed = true
                    receiver.refresh()
                }
                return Unit
            }
        }
    }
}
