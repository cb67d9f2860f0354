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
                // end-of-apply listener). The private function runs through the jar's public synthetic
                // bridge `FocusInvalidationManager.access$invalidateNodes` (javap of ui 1.11.1; the class
                // is public), which kotlinc emits for this call under the file's suppress. The lines after
                // it are the first commit's form, R8's inlined copy of the same function over the
                // manager's private fields (z1/ReceiverDispatchNames.kt's stand-ins throw).
                val manager = this.receiver
                if (manager is FocusInvalidationManager) {
                    manager.invalidateNodes()
                    return Unit
                }
                val receiver = this.receiver as z1.i_2
                val keyEvent = receiver.c
                val focusInvalidationManager = receiver.d
                val focusManager = receiver.a
                val focusTargetNodeFindFirstFocusTarget = focusManager.f()
                // With no focus target found, every element in the pending set is set Inactive.
                if (focusTargetNodeFindFirstFocusTarget == null) {
                    // Every pending node loses focus.
                    val elements = focusInvalidationManager.b
                    val metadata = focusInvalidationManager.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // The test is false only when every byte of the word has its high bit
                            // set and bit 6 clear, so such groups are skipped without scanning.
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Groups before lastIndex scan 8 slots; the group at lastIndex
                                // scans 7. For example, with lastIndex 2, groups 0 and 1 scan 8
                                // and group 2 scans 7.
                                val slots = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until slots) {
                                    // A byte below 128 marks a filled slot. Its element sits at
                                    // group*8+slot, so group 2 slot 3 is element 19.
                                    if ((word and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as z1.g_2).z0(z1.a0_2.Inactive)
                                    }
                                    word = word shr 8
                                }
                                // Only the final group is short, so a short group ends the scan.
                                if (slots != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                } else if (focusTargetNodeFindFirstFocusTarget.p_3) {
                    if (keyEvent.c(focusTargetNodeFindFirstFocusTarget)) {
                        focusTargetNodeFindFirstFocusTarget.w1()
                    }
                    val type = focusTargetNodeFindFirstFocusTarget.v1()
                    val node = focusTargetNodeFindFirstFocusTarget.c
                    if (!node.p_3) {
                        s2.a_2.b("visitAncestors called on an unattached node")
                    }
                    var parent: u1.p_2? = node
                    var layoutNodeOwner: v2.f0_2? = v2.l_2.z(focusTargetNodeFindFirstFocusTarget)
                    var count = 0
                    while (layoutNodeOwner != null) {
                        // 5120 is 0x1000 plus 0x400. Only nodes with either bit are examined, and
                        // only the 0x400 ones raise count.
                        if (((layoutNodeOwner.H.g as u1.p_2).f and 5120) != 0) {
                            while (parent != null) {
                                if ((parent.e and 5120) != 0) {
                                    if ((parent.e and 0x400) != 0) {
                                        count++
                                    }
                                    if (parent is z1.g_2 && focusInvalidationManager.c(parent)) {
                                        // While at most one 0x400 node has been passed, the
                                        // pending node takes the focused node's own type. Nodes
                                        // beyond that become ActiveParent.
                                        if (count <= 1) {
                                            parent.z0(type)
                                        } else {
                                            parent.z0(z1.a0_2.ActiveParent)
                                        }
                                        focusInvalidationManager.l(parent)
                                    }
                                }
                                parent = parent.g
                            }
                        }
                        // The climb moves to the parent layout node and resumes from chain.f of
                        // its chain. It ends when there is no parent.
                        layoutNodeOwner = layoutNodeOwner.u()
                        val chain = layoutNodeOwner?.H
                        parent = if (chain != null) chain.f as v2.z1_2 else null
                    }
                    // Nodes not reached from the focused node lose focus.
                    val elements = focusInvalidationManager.b
                    // The same scan as above sets everything still pending to Inactive.
                    val metadata = focusInvalidationManager.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slots = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until slots) {
                                    if ((word and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as z1.g_2).z0(z1.a0_2.Inactive)
                                    }
                                    word = word shr 8
                                }
                                if (slots != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                }
                // focusManager.c() runs when no focus target remains or the root reports Inactive.
                if (focusManager.f() == null || focusManager.c.v1() == z1.a0_2.Inactive) {
                    focusManager.c()
                }
                keyEvent.b()
                focusInvalidationManager.b()
                // The flag is reset only after keyEvent.b and focusInvalidationManager.b have run.
                receiver.e = false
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
