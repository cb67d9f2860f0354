/*
 * Holds one coroutine-lambda class whose caseIndex picks which of eight bodies invokeSuspend runs.
 * The receiver, arg1 and arg2 fields carry each body's inputs. Kotlin's coroutine machinery calls
 * create to make a fresh copy bound to a completion, then runs invokeSuspend on it. The bodies
 * cover starting two drag-related coroutines, picking a firmware preview preset by name or by
 * screen size, and turning rendered bytes into an ImageBitmap. They also cover tearing down a GATT
 * connection when a device drops, and handing an opened template session to a callback once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import android.graphics.BitmapFactory
import app.ble.coroutine.ConnectedUpdater
import app.ble.coroutine.ExecutionState
import app.ble.coroutine.GattChannels
import app.ble.coroutine.OtaManager
import app.ble.coroutine.TaskStatus
import app.editor.PendingRenderCompletion
import app.editor.selectPreviewItem
import app.feed.TemplateCommunityUiState
import app.feed.TemplateMyProjectsViewModel
import app.firmware2.FirmwareImageUploadPreset
import app.firmware2.ImageConfig
import app.firmware2.ScreenConfigs
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.material3.internal.AnimatedShapeState
import app.update.ConnectionType
import app.update.StateFlowHolder
import template.TemplateProjectSession
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.shape.CornerBasedShape
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import qbsg.top.ble.RawGattHandle

// Several coroutine bodies share this class; caseIndex selects the one that runs.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
class SuspendTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction and copied by create, so every copy runs the same body.
     */
    @JvmField val caseIndex: Int
    /**
     * Mutable because create assigns the coroutine's incoming value here for kinds 0, 4 and 5,
     * after the copy is built with the two-argument constructor.
     */
    @JvmField var receiver: Any?
    @JvmField val arg1: Any?
    @JvmField val arg2: Any?

    constructor(receiver: Any?, arg1: Any?, arg2: Any?, continuation: Continuation<Any?>?, caseIndex: Int) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.arg1 = arg1
        this.arg2 = arg2
    }

    constructor(arg1: Any?, arg2: Any?, continuation: Continuation<Any?>?, caseIndex: Int) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.receiver = null
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Kinds 0, 4 and 5 take the passed value, which invoke passes as its CoroutineScope, as their
     * receiver. Every other kind copies the existing receiver unchanged. Any caseIndex above 6
     * becomes kind 7.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val task = when (caseIndex) {
            0 -> {
                val created = SuspendTask(arg1, arg2, continuation, 0)
                created.receiver = value
                created
            }
            1 -> SuspendTask(receiver, arg1, arg2, continuation, 1)
            2 -> SuspendTask(receiver, arg1, arg2, continuation, 2)
            3 -> SuspendTask(receiver, arg1, arg2, continuation, 3)
            4 -> {
                val created = SuspendTask(arg1, arg2, continuation, 4)
                created.receiver = value
                created
            }
            5 -> {
                val created = SuspendTask(arg1, arg2, continuation, 5)
                created.receiver = value
                created
            }
            6 -> SuspendTask(receiver, arg1, arg2, continuation, 6)
            else -> SuspendTask(receiver, arg1, arg2, continuation, 7)
        }
        return task as Continuation<Unit>
    }

    /**
     * A new task is created on each call, so this instance's fields are never run directly. Kinds
     * 0, 3, 4 and 5 return whatever their body yields, such as the decoded bitmap of kind 3. The
     * rest return Unit.
     */
    override fun invoke(scopeArg: Any?, completion: Any?): Any? {
        val scope = scopeArg as CoroutineScope
        val continuation = completion as Continuation<*>
        val task = create(scope, continuation) as SuspendTask
        return when (caseIndex) {
            0, 3, 4, 5 -> task.invokeSuspend(Result.success(Unit))
            else -> {
                task.invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {
            0 -> {
                result.getOrThrow()
                val receiver = receiver as CoroutineScope
                val controller = arg1 as TextDragObserver
                val state = arg2 as PointerInputScope
                // Both coroutines are started UNDISPATCHED, so each runs in the caller until its
                // first suspension. Kinds 1 and 2 share the same controller and state. The Job of
                // the second launch is the body's value.
                receiver.launch(start = CoroutineStart.UNDISPATCHED) { StartupCoroutine(controller, state, 1).run(this) }
                receiver.launch(start = CoroutineStart.UNDISPATCHED) { StartupCoroutine(controller, state, 2).run(this) }
            }

            1 -> {
                result.getOrThrow()
                val name = receiver as String?
                var preset: FirmwareImageUploadPreset? = null
                if (name != null) {
                    // A null connection type falls back to the dark screen labels, as QINGWU does.
                    val labels = when (arg2 as ConnectionType?) {
                        ConnectionType.PINGPING -> ScreenConfigs.lightScreenLabels
                        null, ConnectionType.QINGWU -> ScreenConfigs.darkScreenLabels
                    }
                    // A match is found by case-sensitive prefix, taking the first key in map
                    // iteration order that the name starts with. If two keys are both prefixes of
                    // the name, the earlier entry wins.
                    preset = labels.entries.firstOrNull { name.startsWith(it.key, false) }?.value
                }

                if (preset != null) {
                    val nonNullImpl = arg1 as StateFlowHolder?
                    if (nonNullImpl != null) {
                        // The preset is applied only when both a preset and a holder exist;
                        // otherwise nothing changes.
                        selectPreviewItem(nonNullImpl, preset)
                    }
                }

                Unit
            }

            2 -> {
                result.getOrThrow()
                val selectionState = arg1 as MutableState<*>
                var match: FirmwareImageUploadPreset? = null
                val selected = (selectionState.value as ImageConfig).selectedPreset
                // With no preset selected, there is nothing to match and the body ends without a
                // call.
                if (selected != null) {
                    val id = selected.screenSize
                    // Picks the first preset in the list whose screenSize equals that of the
                    // current selection.
                    match = (arg2 as List<FirmwareImageUploadPreset>).firstOrNull { it.screenSize == id }
                }

                // Matched by screen size. The call is skipped when the match already equals the
                // current selection.
                if (match != null && match != (selectionState.value as ImageConfig).selectedPreset) {
                    val nonNullImpl = receiver as StateFlowHolder?
                    if (nonNullImpl != null) {
                        selectPreviewItem(nonNullImpl, match)
                    }
                }

                Unit
            }

            3 -> {
                result.getOrThrow()
                var bytes = receiver as ByteArray?
                if (bytes == null || bytes.size == 0) {
                    bytes = null
                }

                // Every pending completion is told before decoding starts, so callbacks get the
                // bytes even when decoding later fails.
                for (callback in arg1 as List<PendingRenderCompletion>) {
                    callback.afterCurrentJsonWritten.invoke(callback.json, bytes)
                }

                var success: ImageBitmap? = null
                if (bytes != null) {
                    val data: ByteArray = bytes
                    // Any exception while decoding, including one from an undecodable array, ends
                    // in null rather than propagating. The body returns the bitmap or null.
                    success = runCatching {
                        BitmapFactory.decodeByteArray(data, 0, data.size).asImageBitmap()
                    }.getOrNull()
                }

                success
            }

            4 -> {
                result.getOrThrow()
                // material3 1.5.0-alpha18's AnimatedShapeState holds topStart / topEnd / bottomStart /
                // bottomEnd private (javap: only the synthetic access$getTopStart$p and the like).
                throw IllegalStateException("SuspendTask kind 4 is not written")
                val scope = receiver as CoroutineScope
                val controller = arg1 as AnimatedShapeState
                val flag = arg2 as CornerBasedShape
            }

            5 -> {
                // Library code: launches the four stage lambdas ScrollTask kinds 1-4 (R8 classes in no file)
                // over a ScrollController and a ZeroFlag, library types no file holds; its twin kind 4 is
                // material3's internal AnimatedShapeState.animateToShape, but no served class is identified
                // for this one (javap of material3.internal); no caller in the program constructs this kind.
                throw IllegalStateException("SuspendTask kind 5 is not written")
            }

            6 -> {
                val channels = arg2 as GattChannels
                val address = arg1 as String
                result.getOrThrow()
                val manager = receiver as OtaManager
                // A null execution state leaves the status null, which skips the task update
                // below.
                val execution = manager.executionState.value as ExecutionState?
                val status: TaskStatus?
                if (execution != null) {
                    val task = execution.tasks.firstOrNull { it.address == address }
                    status = if (task != null) task.status else null
                } else {
                    status = null
                }

                // updateTask is called only when this address has a RUNNING task. No execution
                // state or no matching task means no call.
                if (status == TaskStatus.RUNNING) {
                    // The RUNNING task for this address is switched through a ConnectedUpdater
                    // before the connection is closed.
                    manager.updateTask(address, ConnectedUpdater(manager, 1))
                }

                // Disconnect and close happen whatever the task status was, and the channel's
                // handle is cleared even when it was already null.
                val handle: RawGattHandle? = channels.handle
                if (handle != null) {
                    handle.safeDisconnectAndClose()
                }
                channels.handle = null

                // A job stored for this address is cancelled with a reason message; with no job,
                // nothing is cancelled.
                val job = manager.jobs[address] as Job?
                if (job != null) {
                    job.cancel(CancellationException("Device disconnected or rebooted"))
                }

                Unit
            }

            else -> {
                result.getOrThrow()
                val uiState = arg2 as MutableState<*>
                val viewModel = arg1 as TemplateMyProjectsViewModel
                val onSessionOpened = receiver as (TemplateProjectSession) -> Unit
                val openedSession = (uiState.value as TemplateCommunityUiState).openedSession
                // The callback runs only for a session that is present. Clearing openedSession in
                // the view model's state afterwards keeps that session from being delivered again.
                if (openedSession != null) {
                    onSessionOpened.invoke(openedSession)
                    val stateFlow = viewModel.state
                    stateFlow.value = stateFlow.value.copy(openedSession = null)
                }

                Unit
            }
        }
    }
}
