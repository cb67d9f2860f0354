/*
 * Bundles many small UI and library callbacks into one invokable class: each instance stores a
 * kind code and up to three captured values, and invoke switches on the kind to cast those values
 * back and run the matching body. The constructors differ only in which parameter lands in which
 * field, so a caller must pick the constructor whose slot order matches the casts of its kind.
 * Most bodies write Compose states or call a callback and return Unit, while some return a value
 * such as interval content, a rectangle, certificate lists, a trace or an item provider. Several
 * bodies reach private library members through the reflection helpers at the end, which look
 * members up by name on each call, except the pager constructor, which is resolved once and kept.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.tooling.ComposeToolingApi::class)

package app.ui

import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.runtime.composer.gapbuffer.GapAnchor as Anchor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer as ComposerImpl
import androidx.compose.runtime.Composition
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.composer.gapbuffer.SlotReader
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.runtime.composer.gapbuffer.changelist.ComposerChangeListWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.tooling.buildTrace
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.viewModelScope
import app.activation.FwOption
import app.bringintoview.BringIntoViewModifierNode
import app.core.AppHelpers
import app.coroutines.SuspendTask
import app.editor.FontMenuCloudFontEntry
import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorElementItem
import app.editor.TemplateEditorElementSnapshot
import app.editor.TemplateEditorUiState
import app.editor.TemplateEditorUserFontSummary
import app.editor.TextElement
import app.editor.normalizePath
import app.events.CommandSessionBase
import app.fetch.CloudPreset
import app.fetch.ImageHistoryViewModel
import app.firmware.SessionListViewModel
import app.firmware2.DitherAlgorithm
import app.firmware2.ImageConfig
import app.firmware2.ScaleMode
import app.lazy.LazyItemProvider
import app.lazy.LazyScope
import app.lazy.SpecFactory
import app.project.FrameAwaiter
import app.project.ProjectStore
import app.storage.StorageType
import app.update.UnitValue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import template.TemplateProjectSession

/**
 * Implements the no-argument function type, so an instance can be passed wherever a () -> Any?
 * callback is expected; bodies that only act return Unit.
 */
class DispatchAction : () -> Any? {
    /**
     * Selects the body in invoke; values 0 to 28 have their own branches and any other value runs
     * the else branch, which builds a lazy item provider.
     */
    @JvmField val kind: Int
    /**
     * The main receiver of a body, such as a view model, node, callback or selected value; its
     * type depends entirely on kind, as do the types of first and second.
     */
    @JvmField val subject: Any?
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(
        composer: Composer,
        changeList: ChangeList,
        reader: SlotReader,
        composition: Composition,
    ) {
        // Fixes kind 9: the composer, change list and reader fill subject, first and second, and
        // the composition is accepted but not stored.
        this.kind = 9
        this.subject = composer
        this.first = changeList
        this.second = reader
    }

    /**
     * Builds kind 4 with the count provider as subject, so invoke reads the count afresh on each
     * call instead of keeping a number.
     */
    constructor(
        callbackState: MutableState<*>,
        transformState: MutableState<*>,
        countProvider: () -> Any?,
    ) {
        this.kind = 4
        this.first = callbackState
        this.second = transformState
        this.subject = countProvider
    }

    /**
     * Kotlin picks this overload whenever the third argument is statically a MutableState, and
     * then the second argument goes to second and the state to first, the opposite slot order from
     * the general constructor below.
     */
    constructor(
        subject: Any?,
        second: Any?,
        state: MutableState<*>,
        kind: Int,
    ) {
        this.kind = kind
        this.subject = subject
        this.second = second
        this.first = state
    }

    /**
     * General form: the arguments land in subject, first and second in the order given.
     */
    constructor(
        subject: Any?,
        first: Any?,
        second: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.subject = subject
        this.first = first
        this.second = second
    }

    /**
     * The fields are read-only, so each call repeats the whole body, including its launches,
     * deletions and state writes.
     */
    override fun invoke(): Any? = when (kind) {
        // Writes the option's id into first, then sets second to false.
        0 -> {
            (first as MutableState<String?>).value = (subject as BatchActivationFirmwareOption).id
            (second as MutableState<Boolean>).value = false
            Unit
        }
        1 -> {
            // The callback gets the count first and the flag second; kind 2 passes its flag first,
            // so the two kinds are not interchangeable.
            val onChange = subject as (Any?, Any?) -> Any?
            val count = second as IntState
            val checked = first as MutableState<*>
            val countValue = count.intValue
            val value = checked.value as Boolean
            onChange.invoke(countValue, value)
            Unit
        }
        2 -> {
            val onChange = subject as (Any?, Any?) -> Any?
            val checked = first as MutableState<*>
            val level = second as FloatState
            val value = checked.value as Boolean
            // toInt truncates toward zero, so a level of 3.9 reaches the callback as 3 and -0.5 as
            // 0.
            onChange.invoke(value, level.floatValue.toInt())
            Unit
        }
        // Same body as kind 0, but subject must be an FwOption; a subject of the other option type
        // fails the cast.
        3 -> {
            (first as MutableState<String?>).value = (subject as FwOption).id
            (second as MutableState<Boolean>).value = false
            Unit
        }
        4 -> {
            // Both states are read at each call, so a changed callback or key function is picked
            // up without rebuilding this object, and a null state value is passed on as null.
            val callbackState = first as MutableState<*>
            val transformState = second as MutableState<*>
            val countProvider = subject as () -> Any?
            // countProvider is invoked on every call, and its result must be a Number. The
            // interval content built here is the pager's (PagerLayoutIntervalContent: page
            // content, key, page count), a class private to the library, so it is made through
            // its constructor.
            pagerIntervalContent.newInstance(
                callbackState.value as Function4<*, *, *, *, *>?,
                transformState.value as Function1<*, *>?,
                (countProvider.invoke() as Number).toInt(),
            )
        }
        // Replaces the view model's image config with a copy that changes only the scale mode; the
        // copy is based on the state passed in, not on the view model's current value.
        5 -> {
            val viewModel = subject as ImageHistoryViewModel
            val scaleMode = second as ScaleMode
            val config = first as MutableState<*>
            // The last argument flags the fields that keep their current value.
            viewModel.imageConfig.value = ImageConfig.copy(
                config.value as ImageConfig?, null, null, scaleMode, false, null,
                0.0f, 0.0f, 0.0f, 0.0f, 0, 0, 2043,
            )
            Unit
        }
        6 -> {
            val viewModel = subject as ImageHistoryViewModel
            val algorithm = second as DitherAlgorithm
            val config = first as MutableState<*>
            // Atkinson gets the pair 100 and 100 in its copy and every other algorithm gets 50 and
            // 75; the other arguments and the flag value are the same in both branches.
            viewModel.imageConfig.value = if (algorithm == DitherAlgorithm.ATKINSON) {
                ImageConfig.copy(
                    config.value as ImageConfig?, null, null, null, false, algorithm,
                    0.0f, 0.0f, 100.0f, 100.0f, 0, 0, 1647,
                )
            } else {
                ImageConfig.copy(
                    config.value as ImageConfig?, null, null, null, false, algorithm,
                    0.0f, 0.0f, 50.0f, 75.0f, 0, 0, 1647,
                )
            }
            Unit
        }
        7 -> {
            val viewModel = subject as ImageHistoryViewModel
            val imageId = second as String
            val pendingDelete = first as MutableState<Any?>
            // The cached file is deleted before the view model's entry is updated, so the entry is
            // marked as not downloaded only after its storage is removed.
            AppHelpers.deleteFile(StorageType.FILES, ImageHistoryViewModel.cacheKey(imageId))
            // The code's ResultHandler(14) is the entry update of ImageHistoryViewModel.deletePreset:
            // the entry stays listed, no longer stored and with no download progress.
            viewModel.deleteImage(imageId) { it.copy(isDownloaded = false, downloadProgress = null) }
            val activeRequest = viewModel.activeRequest
            // The active request and its error are cleared only when the request matches this
            // image, compared with == against a newly built CloudPreset, so the result depends on
            // that type's equals.
            if (activeRequest.value == CloudPreset(imageId)) {
                activeRequest.value = null
                viewModel.activeError.value = null
            }
            // The follow-up task runs in the view model's scope and can outlive this callback; the
            // pending-delete state is cleared right after the launch, without waiting for the
            // task.
            viewModel.scope.launch(block = SuspendTask(viewModel, imageId, null, 11) as suspend CoroutineScope.() -> Unit)
            pendingDelete.value = null
            Unit
        }
        8 -> {
            // Returns null when no target rect can be computed; otherwise the node's scroll state
            // must already be set, because it is read with a non-null assertion.
            val node = subject as BringIntoViewModifierNode
            val target = BringIntoViewModifierNode.computeTargetRect(node, first as LayoutCoordinates, second as () -> Rect?)
            if (target != null) {
                val scrollNode = node.scrollState!!
                // ContentInViewNode.calculateRectForParent is the rest of this body: a viewport
                // still equal to IntSize.Zero means the parents have not been placed yet and
                // fails with "Expected BringIntoViewRequester to not be used before parents are
                // placed."; otherwise the target is moved by the negated relocation offset that
                // brings it into the viewport.
                scrollNode.calculateRectForParent(target)
            } else {
                null
            }
        }
        9 -> {
            val composer = subject as ComposerImpl
            val changeList = first as ChangeList
            val reader = second as SlotReader
            // ComposerImpl keeps its change list writer and both node count overrides private
            // (this is its insertMovableContentGuarded lambda), so they are read and written
            // through their fields.
            val writer = composerField("changeListWriter").get(composer) as ComposerChangeListWriter
            // Each saved value is restored in a finally block, in the reverse order of saving, so
            // the writer's change list, the reader, both overrides and the root-start flag get
            // their earlier values back even though the inner block throws.
            val previousChangeList = writer.changeList
            try {
                writer.changeList = changeList
                val previousReader = composer.reader
                val previousNodeCounts = composerField("nodeCountOverrides").get(composer)
                val previousNodeCountOverrides = composerField("nodeCountVirtualOverrides").get(composer)
                // Both override fields are set to null while the other reader is in place, and
                // their saved values are put back in the finally below.
                composerField("nodeCountOverrides").set(composer, null)
                composerField("nodeCountVirtualOverrides").set(composer, null)
                try {
                    composer.reader = reader
                    val previousPendingStart = writer.implicitRootStart
                    try {
                        writer.implicitRootStart = false
                        // The block run with the swapped state always fails.
                        throw NullPointerException()
                    } finally {
                        writer.implicitRootStart = previousPendingStart
                    }
                } finally {
                    composer.reader = previousReader
                    composerField("nodeCountOverrides").set(composer, previousNodeCounts)
                    composerField("nodeCountVirtualOverrides").set(composer, previousNodeCountOverrides)
                }
            } finally {
                writer.changeList = previousChangeList
            }
        }
        10 -> {
            // Builds a list of trace entries; with an anchor, the writer first moves to the
            // anchored group by the difference of the indexes, so anchor index 12 with current
            // group 5 advances by 7.
            val anchor = subject as Anchor?
            val writer = first as SlotWriter
            val source = second as OperationErrorContext
            if (anchor != null) {
                writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup)
            }
            // buildTrace starts at the current group, and only the group offset of the last
            // collected entry becomes the key; with no entries the key stays null and the pending
            // entries are left as they are.
            val currentGroup = writer.currentGroup
            var groupKey: Int? = null
            val entries = writer.buildTrace(null, currentGroup, null)
            val lastEntry = entries.lastOrNull()
            if (lastEntry != null) {
                groupKey = lastEntry.groupOffset
            }
            var remaining = source.buildStackTrace(groupKey)
            // Carry the group key of the trace over to the first pending entry.
            if (groupKey != null && !remaining.isEmpty()) {
                // With key 4 and pending entries A and B, the result is A with group offset 4,
                // followed by an unchanged B.
                val head = remaining.first()
                val tail = remaining.drop(1)
                remaining = listOf(head.copy(groupOffset = groupKey)) + tail
            }
            // Collected entries come first, then the pending ones. (Compose 1.9.4's stack trace
            // is this list itself; the code's wrapper with the source's details has no
            // counterpart there.)
            entries + remaining
        }
        11 -> {
            // BroadcastFrameClock's cancellation handler, as AwaiterCancellation (the program's
            // copy of the clock: ProjectStore, FrameAwaiter).
            val handle = subject as FrameAwaiter<*>
            val holder = first as ProjectStore
            val expectedTag = second as Ref.IntRef
            // The awaiter is cancelled before the counter is touched.
            handle.cancel()
            val counter = holder.mutableTemplates as AtomicInteger
            val tag = expectedTag.element
            var current: Int
            // Decrement only while bits 27-30 still hold the expected tag.
            do {
                // compareAndSet retries whenever another thread changed the counter between the
                // read and the write; with a different tag the same value is written back, which
                // ends the loop without a change. For tag 2, a counter of (2 shl 27) + 5 becomes
                // (2 shl 27) + 4.
                current = counter.get()
            } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == tag) current - 1 else current))
            Unit
        }
        12 -> {
            // A null selection does nothing; otherwise the callback runs first and the state is
            // set to false afterwards.
            val selected = subject as Int?
            val onSelect = second as Function1<Any?, Any?>
            val visible = first as MutableState<Boolean>
            if (selected != null) {
                onSelect.invoke(selected)
                visible.value = false
            }
            Unit
        }
        13 -> {
            // The state is cleared and the callback is called even when fontId is null, so null
            // reaches the callback.
            val onFontSelected = subject as Function1<Any?, Any?>
            val fontId = second as String?
            (first as MutableState<Boolean>).value = false
            onFontSelected.invoke(fontId)
            Unit
        }
        14 -> {
            // Unlike kinds 12 and 15, the state is cleared before the callback runs; an entry
            // without a user font changes nothing.
            val entry = subject as FontMenuCloudFontEntry
            val onSelect = second as Function1<Any?, Any?>
            val visible = first as MutableState<Boolean>
            val userFont = entry.userFont
            if (userFont != null) {
                visible.value = false
                onSelect.invoke(userFont)
            }
            Unit
        }
        15 -> {
            // Same as kind 12, for a Float selection.
            val selected = subject as Float?
            val onSelect = second as Function1<Any?, Any?>
            val visible = first as MutableState<Boolean>
            if (selected != null) {
                onSelect.invoke(selected)
                visible.value = false
            }
            Unit
        }
        // Stores the snapshot item's id and sets the flag to true; kind 23 does the same with an
        // element item given directly.
        16 -> {
            (first as MutableState<String?>).value = (subject as TemplateEditorElementSnapshot).item.id
            (second as MutableState<Boolean>).value = true
            Unit
        }
        17 -> {
            val viewModel = subject as ProjectEditorViewModel
            val font = second as TemplateEditorUserFontSummary
            val menuState = first as MutableState<Any?>
            // The menu state is cleared first, so the menu closes even when the font id turns out
            // blank.
            menuState.value = null
            val fontId = font.id.trim()
            // An id made only of whitespace, such as "  ", trims to length 0, and nothing is
            // launched.
            if (fontId.length != 0) {
                // A missing selected path becomes the empty string before normalizePath; if
                // findElement then returns null, or the element is not a TextElement,
                // alreadyApplied is false.
                val elementKey = ((viewModel.uiState.value as TemplateEditorUiState).selectedElementPath ?: "").normalizePath()
                val element = viewModel.findElement(elementKey)
                val source = element?.editorData
                val reference = source as? TextElement
                // The font counts as applied when the element already uses this user font.
                val alreadyApplied = if (reference != null && reference.fontType == "user") {
                    reference.fontId?.trim() == fontId
                } else {
                    false
                }
                // The launched block receives the view model, the applied flag, the element key
                // and the trimmed id, in that order.
                viewModel.viewModelScope.launch(
                    block = SuspendBlock(viewModel, alreadyApplied, elementKey, fontId, null, 3)
                )
            }
            Unit
        }
        18 -> {
            // A null name leaves both the state and the callback untouched; otherwise the state is
            // written before onDone runs, so onDone sees the new name.
            val name = subject as String?
            val onDone = second as () -> Any?
            val state = first as MutableState<Any?>
            if (name != null) {
                state.value = name
                onDone.invoke()
            }
            Unit
        }
        19 -> {
            val session = subject as CommandSessionBase?
            val active = first as MutableState<*>
            val confirmVisible = second as MutableState<Boolean>
            // When active holds true, the session is reset, and a null session means nothing
            // happens; when it holds false, the confirmation flag is set instead. A null value in
            // active fails the Boolean cast.
            if (active.value as Boolean) {
                session?.reset()
            } else {
                confirmVisible.value = true
            }
            Unit
        }
        20 -> {
            // The flag is set to false before runEdit receives onDismiss as its action.
            val viewModel = subject as ProjectEditorViewModel
            val onDismiss = second as () -> Any?
            (first as MutableState<Boolean>).value = false
            viewModel.runEdit(action = onDismiss)
            Unit
        }
        // OkHttp's CertificatePinner.check lambda: the chain cleaned for the host when a cleaner
        // is set, as X509 certificates.
        21 -> {
            // Without a cleaner the peer certificates are used as given, and each element must be
            // an X509Certificate or the map fails with a cast error.
            val pinner = subject as CertificatePinner
            val peerCertificates = first as List<java.security.cert.Certificate>
            val hostname = second as String
            (pinner.certificateChainCleaner?.clean(peerCertificates, hostname) ?: peerCertificates)
                .map { it as java.security.cert.X509Certificate }
        }
        // OkHttp's ConnectPlan.connectTls lambda: the handshake's chain cleaned for the address's
        // host.
        22 -> {
            // Requires a chain cleaner on the pinner; the host is taken from the address URL.
            val pinner = subject as CertificatePinner
            val handshake = first as Handshake
            val address = second as Address
            pinner.certificateChainCleaner!!.clean(handshake.peerCertificates, address.url.host)
        }
        23 -> {
            val item = subject as TemplateEditorElementItem
            (first as MutableState<Any?>).value = item.id
            (second as MutableState<Boolean>).value = true
            Unit
        }
        24 -> {
            val node = subject as ContentInViewNode
            val targetHolder = first as UpdatableAnimationState
            val scrollHandle = second as BringIntoViewSpec
            // ContentInViewNode keeps the members this body reads private (this is its
            // launchAnimation frame lambda), so they are reached through the node's own
            // accessors.
            val queue = contentInViewCall("access\$getBringIntoViewRequests\$p", node) as BringIntoViewRequestPriorityQueue
            // Resume the newest requests whose bounds are unknown or already visible.
            while (true) {
                // Each pass looks at the last element, the newest request, and stops at the first
                // request whose bounds are known but not fully visible, so the older requests
                // behind it stay queued.
                val vector = requestsOf(queue)
                var size = vector.size
                if (size == 0) {
                    break
                }
                if (size == 0) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                // size becomes the index of the last element; with 3 requests it is 2.
                size--
                val bounds = (vector.content[size] as ContentInViewNode.Request).currentBounds.invoke()
                if (bounds != null && !isMaxVisible(node, bounds)) {
                    break
                }
                val requests = requestsOf(queue)
                (requests.removeAt(requests.size - 1) as ContentInViewNode.Request).continuation.resumeWith(kotlin.Result.success(Unit))
            }
            // Focus tracking is switched off only when the focused child's bounds are known and
            // fully visible.
            if (contentInViewCall("access\$getTrackingFocusedChild\$p", node) as Boolean) {
                val focusedBounds = contentInViewCall("access\$getFocusedChildBounds", node) as Rect?
                if (focusedBounds != null && isMaxVisible(node, focusedBounds)) {
                    contentInViewCall("access\$setTrackingFocusedChild\$p", node, false)
                }
            }
            // The computed scroll delta becomes the animation's target value.
            targetHolder.value = contentInViewCall("access\$calculateScrollDelta", node, scrollHandle) as Float
            Unit
        }
        25 -> {
            // The range callback runs only when both ends are set; if either is null, it is
            // skipped.
            val start = subject as Int?
            val end = first as Int?
            val onRange = second as Function2<Any?, Any?, Any?>
            if (start != null && end != null) {
                onRange.invoke(start, end)
            }
            Unit
        }
        26 -> {
            // The callback gets a new set with the string added, and the original set is not
            // modified; adding a member already present gives an equal set.
            val onChange = subject as Function1<Any?, Any?>
            val selected = first as Set<*>
            onChange.invoke(selected + (second as String))
            Unit
        }
        27 -> {
            // Both checks read the screen state: on Advanced the selection is cleared, on
            // BaseFirmwarePicker the manager is released and dropped, and on any other screen
            // nothing happens.
            val session = subject as app.firmware.FirmwareCallbacks
            val screen = first as MutableState<*>
            val selection = second as MutableState<Any?>
            if (screen.value as UnitValue? == UnitValue.Advanced) {
                selection.value = null
            }
            if (screen.value as UnitValue? == UnitValue.BaseFirmwarePicker) {
                val handle = session.manager
                handle?.release()
                session.manager = null
            }
            Unit
        }
        28 -> {
            // The filter drops every session that shares either the temp id or the project id, not
            // only those that match both; since != treats two nulls as equal, a null id also drops
            // the other sessions whose id is null.
            val viewModel = subject as SessionListViewModel
            val project = second as TemplateProjectSession
            (first as MutableState<Boolean>).value = false
            val tempId = project.tempId
            val projectId = project.projectId
            viewModel.sessions.update { projects ->
                projects.filter { it.tempId != tempId && it.projectId != projectId }
            }
            Unit
        }
        else -> {
            // Each call builds a new item provider from the current content value, with a key
            // index map over the list state's nearest range; nothing is reused between calls.
            val contentState = subject as State<*>
            val state = first as LazyListState
            val scope = second as SpecFactory
            val content = contentState.value as LazyScope
            val keyIndexMap = NearestRangeKeyIndexMap(state.nearestRange, content)
            LazyItemProvider(state, content, scope, keyIndexMap)
        }
    }
}

/** A private field of ComposerImpl, made accessible (DispatchAction kind 9). */
private fun composerField(name: String): java.lang.reflect.Field =
    ComposerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }

/**
 * Calls one of ContentInViewNode's accessors for its private members (DispatchAction kind 24):
 * a static method of the node class taking the node and then [args].
 */
private fun contentInViewCall(name: String, node: ContentInViewNode, vararg args: Any?): Any? {
    // first throws NoSuchElementException when no declared method has this name, and if several
    // share the name, the one reflection lists first is used.
    val method = ContentInViewNode::class.java.declaredMethods.first { it.name == name }
    method.isAccessible = true
    return method.invoke(null, node, *args)
}

/** The queue's private request vector (BringIntoViewRequestPriorityQueue's own accessor). */
private fun requestsOf(queue: BringIntoViewRequestPriorityQueue): MutableVector<*> {
    // The lookup is repeated on every call, and each pass of the kind 24 loop calls this twice.
    val method = BringIntoViewRequestPriorityQueue::class.java.getDeclaredMethod("access\$getRequests\$p", BringIntoViewRequestPriorityQueue::class.java)
    method.isAccessible = true
    return method.invoke(null, queue) as MutableVector<*>
}

/** ContentInViewNode's private isMaxVisible with the viewport size defaulted (mask 1). */
private fun isMaxVisible(node: ContentInViewNode, bounds: Rect): Boolean {
    val method = ContentInViewNode::class.java.declaredMethods.first { it.name == "isMaxVisible-O0kMr_c\$default" }
    method.isAccessible = true
    // Arguments follow the default-arguments bridge: the node, the bounds, a zero size that mask 1
    // tells the bridge to replace with its default, and a trailing null.
    return method.invoke(null, node, bounds, 0L, 1, null) as Boolean
}

/** The pager's private PagerLayoutIntervalContent(pageContent, key, pageCount) constructor (kind 4). */
private val pagerIntervalContent: java.lang.reflect.Constructor<*> by lazy {
    // Resolved on first use and then kept; the parameter types Function4, Function1 and primitive
    // int match the arguments kind 4 passes.
    Class.forName("androidx.compose.foundation.pager.PagerLayoutIntervalContent")
        .getDeclaredConstructor(Function4::class.java, Function1::class.java, Int::class.javaPrimitiveType)
        .apply { isAccessible = true }
}
