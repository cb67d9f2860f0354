package app.grid

import androidx.lifecycle.viewModelScope
import app.action.ActiveEntry
import app.action.FocusTask
import app.action.TokenProvider
import app.check.Checks
import app.editor.ObservedLookup
import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorUiState
import app.editor.TemplateEditorUtils
import app.firmware.FirmwareViewModel2
import app.focus.FocusState
import app.focus.ResolvedFocusState
import app.gestures.FocusableKeys
import app.gestures.FocusableNode
import app.interaction.FocusInteraction
import app.interaction.UnfocusInteraction
import app.lookup.ParentLookup
import template.TemplateProjectInfo
import app.nodes.LayoutNodeUtils
import app.ble.coroutine.FirmwarePacketizer
import app.ble.coroutine.OtaManager
import app.ota.OtaUiState
import app.projects.SubmitProjectTask
import app.projects.TemplateMyProjectsUiState
import app.feed.TemplateMyProjectsViewModel
import app.view.PinnableFocusNode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Function reference with two arguments that dispatches to one of several targets by [kind].
 */
class LambdaDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.p_2(arity, flags, owner, receiver, name, signature), (Any?, Any?) -> Any? {
    /**
     * kind chooses the target. p1, p2 and the receiver must have the types that branch casts to,
     * or a ClassCastException is thrown.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                var from = (p1 as Number).toInt()
                val count = (p2 as Number).toInt()
                val receiver = this.receiver as UnitValue

                val lanes = receiver.laneInfo
                val spans = IntArray(count)
                // A full-span item starts every lane at the same index.
                val isLeft: Boolean = (receiver.measureResultState.value as GridState).spanProvider.isFullSpan(from)
                var laneCursor = 0
                if (!isLeft) {
                    // make sure the lane info covers every requested index
                    lanes.ensureValidIndex(from + count)
                    val startLane = lanes.laneOf(from)
                    // Lane values -1 and -2 mean no lane is assigned, so the cursor stays at lane
                    // 0.
                    if (startLane != -2 && startLane != -1) {
                        if (startLane < 0) {
                            Checks.fail("Expected positive lane number, got $startLane instead.")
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
                        val end = lanes.anchor + (lanes.assignments as IntArray).size
                        while (true) {
                            if (from < end) {
                                if (!lanes.isAssignedToLane(from, laneCursor)) {
                                    from++
                                    continue
                                }
                            } else {
                                from = lanes.anchor + (lanes.assignments as IntArray).size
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
                val ota = viewModel.otaManager as OtaManager
                ota.firmware = fw
                val packetizer = FirmwarePacketizer(fw)
                // The whole copy is applied through update, so the selected name, size and block
                // count always change together.
                ota.state.update { current ->
                    (current as OtaUiState).copy(
                        selectedName = displayName,
                        firmwareSizeBytes = packetizer.data.size,
                        blockCount = packetizer.blockCount()
                    )
                }
                return Unit
            }
            2 -> {
                val planX = (p1 as Number).toFloat()
                val planY = (p2 as Number).toFloat()
                val uiState = (this.receiver as ProjectEditorViewModel).uiState
                uiState.value = (uiState.value as TemplateEditorUiState).copy(
                    planX = planX,
                    planY = planY
                )
                return Unit
            }
            3 -> {
                val canvasWidthDp = (p1 as Number).toFloat()
                val canvasHeightDp = (p2 as Number).toFloat()
                val vm = this.receiver as ProjectEditorViewModel

                // paths hit at the given point, matched against the path that is currently open
                val hitPath = TemplateEditorUtils.hitTestPaths(
                    vm.layout,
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
                    (vm.uiState.value as TemplateEditorUiState).path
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
                vm.selectPath(frontKey)
                return Unit
            }
            4 -> {
                val prevState = p1 as FocusState
                val nextState = p2 as FocusState
                val receiver = this.receiver as FocusableNode

                // Nothing happens while detached or when the focused flag did not actually change.
                if (receiver.isAttached) {
                    val currF = (nextState as ResolvedFocusState).isFocused
                    val prevF = (prevState as ResolvedFocusState).isFocused
                    if (currF != prevF) {
                        receiver.onFocusChange?.invoke(currF)

                        val pTree = FocusableKeys.boundsObserverKey
                        if (currF) {
                            // On focus gain the node is pinned, and the handle is kept so it is
                            // released on focus loss.
                            receiver.coroutineScope().launch(block = FocusTask(receiver, null, 14))
                            val target = Ref.ObjectRef<Any?>()
                            LayoutNodeUtils.observeReads(receiver, ObservedLookup(8, target, receiver))
                            val entry = target.element as ActiveEntry?
                            entry?.pin()
                            receiver.pinnedHandle = entry

                            val forward = receiver.layoutCoordinates
                            if (forward != null && forward.node.isAttached && receiver.isAttached) {
                                LayoutNodeUtils.notifyAncestors(receiver, pTree)
                            }
                        } else {
                            receiver.pinnedHandle?.release()
                            receiver.pinnedHandle = null

                            if (receiver.isAttached) {
                                LayoutNodeUtils.notifyAncestors(receiver, pTree)
                            }
                        }

                        LayoutNodeUtils.invalidateSemantics(receiver)
                        val anchor = receiver.interactionSource
                        if (anchor != null) {
                            if (currF) {
                                // Any outstanding focus interaction is closed with an
                                // UnfocusInteraction before a new one is emitted, so at most one
                                // stays open.
                                receiver.focusInteraction?.let {
                                    receiver.emitWithFallback(anchor, UnfocusInteraction(it))
                                    receiver.focusInteraction = null
                                }
                                val newDispatcher = FocusInteraction()
                                receiver.emitWithFallback(anchor, newDispatcher)
                                receiver.focusInteraction = newDispatcher
                            } else {
                                receiver.focusInteraction?.let {
                                    receiver.emitWithFallback(anchor, UnfocusInteraction(it))
                                    receiver.focusInteraction = null
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            5 -> {
                val prevState = p1 as FocusState
                val nextState = p2 as FocusState
                // Same pin and release handling as kind 4, without the callback, ancestor
                // notifications or interactions.
                val receiver = this.receiver as PinnableFocusNode

                if (receiver.isAttached) {
                    val currF = (nextState as ResolvedFocusState).isFocused
                    val prevF = (prevState as ResolvedFocusState).isFocused
                    if (currF != prevF) {
                        if (currF) {
                            val target = Ref.ObjectRef<Any?>()
                            LayoutNodeUtils.observeReads(receiver, ParentLookup(4, target, receiver))
                            val entry = target.element as ActiveEntry?
                            entry?.pin()
                            receiver.pinnedHandle = entry
                        } else {
                            receiver.pinnedHandle?.release()
                            receiver.pinnedHandle = null
                        }
                    }
                }
                return Unit
            }
            else -> {
                val project = p1 as TemplateProjectInfo
                val lineSlotType = p2 as String
                val vm = this.receiver as TemplateMyProjectsViewModel

                val current = vm.uiState
                val token = (vm.session.tokenProvider as TokenProvider).token()
                // A blank token counts as missing, and a blank lineSlotType is also rejected. Both
                // set an error message instead of submitting.
                val taken = if (token.isBlank()) null else token
                if (taken == null) {
                    current.value = (current.value as TemplateMyProjectsUiState).copy(errorMessage = "请先登录")
                } else if (lineSlotType.isBlank()) {
                    current.value = (current.value as TemplateMyProjectsUiState).copy(errorMessage = "请选择标签")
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
