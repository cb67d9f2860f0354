// FocusableNode (kind 5) is internal in foundation; FocusInvalidationManager.invalidateNodes (kind 7)
// is private in ui (reached through its access$ bridge).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.os.Build
import android.view.View
import androidx.compose.ui.focus.FocusInvalidationManager
import app.editor.BoundedOffset
import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorUtils
import app.feed.TemplateMyProjectsViewModel
import app.feed.TemplateProjectsViewModel
import app.firmware.FirmwareManager
import kotlinx.coroutines.Job
import o0.Z0

/**
 * Each kind runs one no-argument action. receiver is cast to the type that kind expects, so a
 * mismatched pair throws ClassCastException.
 */
class ReceiverDispatch(val receiver: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (receiver as FirmwareManager).loadFiles()
                return Unit
            }
            1 -> return (receiver as o0.d_2).Z0()
            2 -> return (receiver as BoundedOffset).isOutside()
            3 -> {
                val receiver = this.receiver as ProjectEditorViewModel
                receiver.updateContent(TemplateEditorUtils.convertContent(receiver.uiState.value.content))
                return Unit
            }
            4 -> {
                (receiver as ProjectEditorViewModel).commit()
                return Unit
            }
            // FocusableNode's public requestFocus() is R8's inlined FocusTargetModifierNode.requestFocus() on its private focusTargetNode.
            5 -> return (receiver as androidx.compose.foundation.FocusableNode).requestFocus()
            6 -> {
                val view = receiver as View
                // The level-30 call runs before the content-capture lookup, which needs level 29.
                // Below 29, or with no session, the result is null.
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 30) {
                    e4.b_2.f(view)
                }
                if (sdk >= 29) {
                    val contentCaptureSession = c4.b_2.a(view)
                    if (contentCaptureSession != null) {
                        return q0.k_2(contentCaptureSession, view)
                    }
                }
                return null
            }
            7 -> {
                // Compose ui 1.11.1's bound FocusInvalidationManager::invalidateNodes (scheduleInvalidation's
                // end-of-apply listener; the first commit held R8's inlined copy over the manager's private
                // fields). The private function runs through the jar's public synthetic bridge
                // `FocusInvalidationManager.access$invalidateNodes` (javap of ui 1.11.1; the class is public),
                // which kotlinc emits for this call under the file's suppress.
                (receiver as FocusInvalidationManager).invalidateNodes()
                return Unit
            }
            8 -> {
                (receiver as TemplateProjectsViewModel).refresh()
                return Unit
            }
            9 -> {
                val receiver = this.receiver as TemplateMyProjectsViewModel
                // The flag is set before refresh, so only the first invocation refreshes.
                if (!receiver.refreshed) {
                    receiver.refreshed = true
                    receiver.refresh()
                }
                return Unit
            }
            10 -> {
                (receiver as TemplateMyProjectsViewModel).refresh()
                return Unit
            }
            11 -> {
                val receiver = this.receiver as TemplateMyProjectsViewModel
                val job: Job? = receiver.job
                // The job is cancelled and cleared before progress is reset to null.
                job?.cancel()
                receiver.job = null
                val flow = receiver.state
                flow.value = flow.value.copy(progress = null)
                return Unit
            }
            12 -> {
                val flow = (receiver as TemplateMyProjectsViewModel).state
                flow.value = flow.value.copy(errorMessage = null)
                return Unit
            }
            13 -> {
                val flow = (receiver as TemplateMyProjectsViewModel).state
                flow.value = flow.value.copy(infoMessage = null)
                return Unit
            }
            else -> {
                (receiver as TemplateMyProjectsViewModel).load(true)
                return Unit
            }
        }
    }
}
