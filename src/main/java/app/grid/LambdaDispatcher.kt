@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.grid

import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.internal.throwIllegalArgumentException
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResult
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.viewModelScope
import app.action.TokenProvider
import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorUiState
import app.editor.TemplateEditorUtils
import app.firmware.FirmwareViewModel2
import template.TemplateProjectInfo
import app.ble.coroutine.AdvancedSetupState
import app.ble.coroutine.FirmwarePacketizer
import app.ble.coroutine.OtaManager
import app.projects.SubmitProjectTask
import app.feed.TemplateCommunityUiState
import app.feed.TemplateMyProjectsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Function reference with two arguments that dispatches to one of several targets by [kind].
 *
 * R8 merged bound references into it: kind 0 is foundation 1.11.1's LazyStaggeredGridState's
 * private `fillNearestIndices` (inlined; its private reads through the public `layoutInfo` and
 * LazyStaggeredGridLaneInfo's `upperBound()`), kind 4 FocusableNode's and kind 5 ui 1.11.1's
 * FocusTargetInteropNode's `onFocusStateChange` (their focus targets' callbacks); kinds 1, 2, 3 and
 * the default kind are the program's: the batch firmware pick on FirmwareViewModel2's manager, the
 * editor preview's pan and tap (ProjectEditorPreview's updatePreviewCanvasOffsetPercent and
 * navigatePreviewHit do these jobs for the running editor) and 发布到社区 (TemplateMyProjectsViewModel.publish's
 * job). No code constructs this class.
 */
class LambdaDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    /**
     * kind chooses the target. p1, p2 and the receiver must have the types that branch casts to,
     * or a ClassCastException is thrown.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                var from = (p1 as Number).toInt()
                val count = (p2 as Number).toInt()
                val receiver = this.receiver as LazyStaggeredGridState

                val lanes = receiver.laneInfo
                val spans = IntArray(count)
                // A full-span item starts every lane at the same index.
                val isLeft: Boolean = (receiver.layoutInfo as LazyStaggeredGridMeasureResult).spanProvider.isFullSpan(from)
                var laneCursor = 0
                if (!isLeft) {
                    // make sure the lane info covers every requested index
                    lanes.ensureValidIndex(from + count)
                    val startLane = lanes.getLane(from)
                    // Lane values -1 and -2 mean no lane is assigned, so the cursor stays at lane
                    // 0.
                    if (startLane != -2 && startLane != -1) {
                        if (startLane < 0) {
                            throwIllegalArgumentException("Expected positive lane number, got $startLane instead.")
                        }
                        laneCursor = startLane.coerceAtMost(count)
                    }

                    // walk back through the lanes before the item's own lane
                    var cursor = from
                    // Walks back to fill the lanes before the item's own lane. Once a lane has no
                    // earlier item (-1), it and every lower lane become -1.
                    for (targetLane in laneCursor - 1 downTo 0) {
                        cursor = lanes.findPreviousItemIndex(cursor, targetLane)
                        spans[targetLane] = cursor
                        if (cursor == -1) {
                            spans.fill(-1, 0, targetLane)
                            break
                        }
                    }
                    spans[laneCursor] = from

                    // then take the next item assigned to each following lane
                    while (++laneCursor < count) {
                        from++
                        val end = lanes.upperBound()
                        while (true) {
                            if (from < end) {
                                if (!lanes.assignedToLane(from, laneCursor)) {
                                    from++
                                    continue
                                }
                            } else {
                                from = lanes.upperBound()
                            }
                            spans[laneCursor] = from
                            break
                        }
                    }
                    return spans
                }
                spans.fill(from)
                return spans
            }
            1 -> {
                val fw = p1 as ByteArray
                val displayName = p2 as String
                val viewModel = this.receiver as FirmwareViewModel2
                val ota = viewModel.advancedManager as OtaManager
                ota.firmwareData = fw
                val packetizer = FirmwarePacketizer(fw)
                // The whole copy is applied through update, so the selected name, size and block
                // count always change together.
                // (The batch screen's setup state: its file name, size and checksum, which the firmware
                // card shows as "%s 字节  ·  CRC %s"; the first commit's names here were selectedName,
                // firmwareSizeBytes and blockCount over the packetizer's `data` and a `blockCount()`
                // that gives that String, FirmwarePacketizer.checksumHex, which no other first-commit code calls.)
                ota.mutableState.update { current ->
                    (current as AdvancedSetupState).copy(
                        firmwareFileName = displayName,
                        firmwareTotalBytes = packetizer.payload.size,
                        firmwareCrc = packetizer.checksumHex()
                    )
                }
                return Unit
            }
            2 -> {
                val planX = (p1 as Number).toFloat()
                val planY = (p2 as Number).toFloat()
                val uiState = (this.receiver as ProjectEditorViewModel).uiState
                uiState.value = (uiState.value as TemplateEditorUiState).copy(
                    previewCanvasOffsetXPercent = planX,
                    previewCanvasOffsetYPercent = planY
                )
                return Unit
            }
            3 -> {
                val canvasWidthDp = (p1 as Number).toFloat()
                val canvasHeightDp = (p2 as Number).toFloat()
                val vm = this.receiver as ProjectEditorViewModel

                // paths hit at the given point, matched against the path that is currently open
                val hitPath = TemplateEditorUtils.hitTestPaths(
                    vm.rootElement,
                    0,
                    0,
                    Int.MIN_VALUE,
                    Int.MIN_VALUE,
                    Int.MAX_VALUE,
                    Int.MAX_VALUE,
                    canvasWidthDp,
                    canvasHeightDp
                )
                var current = ""
                val safeCycler = hitPath ?: listOf("")
                val segments = TemplateEditorUtils.pathSegments(
                    (vm.uiState.value as TemplateEditorUiState).selectedElementPath
                )
                // Builds every prefix of the open path, starting with "". For example, "a/b" gives
                // ["", "a", "a/b"].
                val effective = arrayListOf("")
                for (seg in segments) {
                    current = if (current.isBlank()) seg as String else "$current/$seg"
                    effective.add(current)
                }
                val zipped = safeCycler.zip(effective)
                // zip stops at the shorter list, so only common positions are compared.
                val matchCount = zipped.takeWhile { it.first == it.second }.size
                // Selects the first hit that goes past the matched prefix, clamped to the last
                // hit. For example, hits ["", "a", "a/c"] against ["", "a", "a/b"] match 2 entries
                // and select "a/c". With no hits, "" is selected.
                val frontKey = safeCycler[minOf(matchCount, safeCycler.lastIndex)]
                vm.selectElement(frontKey)
                return Unit
            }
            4 -> {
                val prevState = p1 as FocusState
                val nextState = p2 as FocusState
                val receiver = this.receiver as FocusableNode

                // foundation 1.11.1's bound FocusableNode::onFocusStateChange (the callback of the node's
                // FocusTargetModifierNode): on a change of the focused flag of an attached node, the
                // onFocusChange callback, the bring-into-view launch, the pin of the pinnable container
                // (released on focus loss), the focused-bounds observer, the semantics and the
                // Focus / Unfocus interactions. R8 had inlined the private function over the node's private
                // interactionSource, onFocusChange, focusedInteraction, pinnedHandle and emitWithFallback
                // (javap); the function runs through the jar's public synthetic bridge
                // `FocusableNode.access$onFocusStateChange(FocusableNode, FocusState, FocusState)`, which
                // kotlinc emits for this call under the file's suppress.
                receiver.onFocusStateChange(prevState, nextState)
                return Unit
            }
            5 -> {
                val prevState = p1 as FocusState
                val nextState = p2 as FocusState
                // Same pin and release handling as kind 4, without the callback, ancestor
                // notifications or interactions: ui 1.11.1's bound FocusTargetInteropNode::onFocusStateChange
                // (FocusGroupNode.android.kt, app.view.PinnableFocusNode = that node; its ParentLookup kind 4 is
                // the node's retrievePinnableContainer lambda). javap: a package-private `final class`, whose
                // pinnedHandle field and onFocusStateChange are private; its public synthetic bridge
                // `access$onFocusStateChange` is a member of that package-private class, which no caller can
                // name.
                throw IllegalStateException("LambdaDispatcher kind 5 is not written: ui 1.11.1's FocusTargetInteropNode.onFocusStateChange")
            }
            else -> {
                val project = p1 as TemplateProjectInfo
                val lineSlotType = p2 as String
                val vm = this.receiver as TemplateMyProjectsViewModel

                val current = vm.state
                val token = (vm.session.tokenProvider as TokenProvider).getUserToken()
                // A blank token counts as missing, and a blank lineSlotType is also rejected. Both
                // set an error message instead of submitting.
                val taken = if (token.isBlank()) null else token
                if (taken == null) {
                    current.value = (current.value as TemplateCommunityUiState).copy(uploadFailureMessage = "请先登录")
                } else if (lineSlotType.isBlank()) {
                    current.value = (current.value as TemplateCommunityUiState).copy(uploadFailureMessage = "请选择标签")
                } else {
                    // The submission runs only with a non-blank token and line slot type, and it
                    // is tied to the view model's scope.
                    vm.viewModelScope.launch(block = SubmitProjectTask(vm, project, lineSlotType, taken, null))
                }
                return Unit
            }
        }
    }
}
