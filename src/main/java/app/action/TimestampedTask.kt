package app.action

import android.view.textclassifier.TextClassifier
import app.editor.EditorItemsLoader
import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorUiState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import s.k3_2
import s.m3_2

// Suspend task that runs one of several actions bound to a timestamp, chosen by [mode].
class TimestampedTask private constructor(
    private val mode: Int,
    private val subject: Any?,
    private val argument: Any?,
    private val timestamp: Long,
    private val node: n0.g_2?
) : suspend (Any?) -> Unit {

    /**
     * Mode 6 has no case of its own and is handled by the else branch.
     */
    constructor(timestamp: Long, text: CharSequence, classifier: s0.v_2) :
        this(6, classifier, text, timestamp, null)

    constructor(animator: ItemPlacementAnimator, spec: n.z_2, delta: Long) :
        this(0, spec, animator, delta, null)

    constructor(subject: Any?, timestamp: Long, argument: Any?, mode: Int) :
        this(mode, subject, argument, timestamp, null)

    constructor(node: n0.g_2, timestamp: Long, handler: o0.e_2, event: n0.f_2) :
        this(2, handler, event, timestamp, node)

    override suspend fun invoke(receiver: Any?) {
        when (mode) {
            0 -> {
                // Animates the item's placement offset by the given delta.
                val animator = argument as ItemPlacementAnimator
                var spec = subject as n.z_2
                val animatable = animator.offsetAnimatable
                try {
                    // When animatable.e() holds, any spec other than n.v0_2 is replaced by
                    // PlacementDefaults.defaultSpec.
                    if (animatable.e()) {
                        spec = if (spec is n.v0_2) spec else PlacementDefaults.defaultSpec
                    }
                    // Otherwise the value is set from the delta and onOffsetChanged fires before
                    // animating.
                    if (!animatable.e()) {
                        animatable.f(s3.j_2(timestamp))
                        animator.onOffsetChanged.invoke()
                    }
                    // The target combines the current value's a with the delta.
                    val target = s3.j_2.c((animatable.d() as s3.j_2).a, timestamp)
                    animator.offsetAnimatable.b(
                        s3.j_2(target),
                        spec,
                        block = PlacementUpdateCallback(animator, target, 0)
                    )
                    // The flags are cleared only when the animation completes without
                    // cancellation.
                    animator.animationRunning = false
                    animator.animationPending = false
                } catch (e: CancellationException) {
                    // A cancelled animation leaves the flags as they are.
                }
            }
            1 -> {
                // Cancels a previous press, if any, and emits a new one.
                val pressState = subject as e1.j1_2
                val interactions = argument as u.l_2?
                val previous = pressState.value as u.n_2?
                if (previous != null) {
                    val cancel = u.m_2(previous)
                    interactions?.b(cancel)
                    pressState.value = null
                }
                val press = u.n_2(timestamp)
                interactions?.b(press)
                pressState.value = press
            }
            2 -> {
                // onEvent, if set, runs before the handler receives the event.
                val onEvent = (node as n0.g_2).s
                if (onEvent != null) {
                    onEvent.invoke(a2.b_2(timestamp))
                }
                (subject as o0.e_2).a(argument as n0.f_2)
            }
            3 -> {
                // Loads the items in the background and ends the load if it is still the pending one.
                val viewModel = subject as ProjectEditorViewModel
                val key = argument as String
                val ref = kotlin.jvm.internal.f0_2()
                val items = withContext(
                    w7.b_2.a,
                    EditorItemsLoader(viewModel, timestamp, ref, key, null)
                ) as List<*>?
                if (items != null) {
                    // Loaded items are applied even when a newer load has started.
                    ProjectEditorViewModel.applyLoadedItems(viewModel, items)
                }
                val pending = viewModel.pendingLoadId
                val value = pending.value as Long?
                if (value != null && value == timestamp) {
                    pending.value = null
                    viewModel.isLoading.value = false
                    val uiState = viewModel.uiState
                    uiState.value = (uiState.value as TemplateEditorUiState).copy(
                        isProcessing = false,
                        showProgress = false,
                        progressMessage = ""
                    )
                }
            }
            4 -> {
                // Waits for the job, then emits a press followed by its release.
                val job = subject as Job
                val interactions = argument as u.l_2
                // join returns once the job completes, whether normally or through cancellation.
                job.join()
                val press = u.n_2(timestamp)
                val release = u.o_2(press)
                // The press must be emitted before the release that refers to it.
                interactions.b(press)
                interactions.b(release)
            }
            5 -> {
                val scrollLogic = subject as m3_2
                val scope = receiver as k3_2
                val start = scrollLogic.g(timestamp)
                val progress = argument as kotlin.jvm.internal.c0_2
                n.d1_2.c(start, null, a9.t0(progress, scrollLogic, scope, 24))
            }
            else -> {
                // The receiver must be a TextClassifier here, including for any unrecognised mode.
                val classifier = receiver as TextClassifier
                s0.v_2.a(subject as s0.v_2, argument as CharSequence, timestamp, classifier)
            }
        }
    }
}
