/*
 * Runs one of several suspending jobs chosen by kind: an animation that ends by clearing a loading
 * flag, ending a pending press, loading tags into UI state, loading or uploading user fonts, or
 * animating to 1 or 0 and then calling a callback. The three secondary constructors fix kinds 1, 2
 * and 0 and place their arguments in the slots those branches read, while kinds 3, 4 and above
 * need the primary constructor. Tag loading updates the view model's state in up to three steps
 * through copyState, whose mask chooses which fields each step replaces. Loading and uploading run
 * on Dispatchers.IO, and view-model updates happen after each withContext returns.
 */
@file:Suppress("UNCHECKED_CAST")

package app.action

import kotlinx.coroutines.Dispatchers
import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorCloudFontEntry
import app.editor.TemplateEditorUserFontSummary
import app.editor.TemplateEditorUserFontDraft
import app.feed.FontUploadTask
import app.feed.TemplateCommunityUiState
import app.feed.TemplateMyProjectsViewModel
import app.ui.ActionCoroutine
import app.ui.FirmwareLoadTask
import app.ble.ui.SettingsFilterCallback
import app.ui2.ColorSchemeData
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException

/**
 * The three Any? slots are interpreted differently by each kind; kinds 3 and 4 read a view model
 * from firstArg, while kinds 1 and 2 read from secondArg and thirdArg only.
 */
class StateLoadLambda(
    private val firstArg: Any?,
    private val flag: Boolean,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 1: the state that holds the pending press goes in secondArg and the listener in
     * thirdArg.
     */
    constructor(state: MutableState<Any?>, flag: Boolean, listener: Any?) :
        this(null, flag, state, listener, 1)

    /**
     * Kind 2 reads its view model from thirdArg; firstArg and secondArg stay null.
     */
    constructor(viewModel: TemplateMyProjectsViewModel, flag: Boolean) :
        this(null, flag, null, viewModel, 2)

    /**
     * Kind 0: the controller goes in firstArg, the animation spec in secondArg and the color
     * scheme in thirdArg.
     */
    constructor(
        flag: Boolean,
        controller: StateController,
        spec: AnimationSpec<Float>,
        colorScheme: ColorSchemeData,
    ) : this(controller, flag, spec, colorScheme, 0)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val colorDataRef = firstArg as StateController
                try {
                    if (flag) {
                        // With flag set, the animation restarts from 0 instead of continuing from
                        // its current value.
                        colorDataRef.animatable.snapTo(0f)
                    }
                    // Suspends until the value reaches 1 or the coroutine is cancelled;
                    // AnimationFrameAction is passed as the per-frame block.
                    colorDataRef.animatable.animateTo(
                        1f,
                        secondArg as AnimationSpec<Float>,
                        block = AnimationFrameAction(thirdArg as ColorSchemeData, colorDataRef, 0),
                    )
                } finally {
                    // Inside finally, so loading is cleared even when the animation is cancelled
                    // or throws.
                    colorDataRef.setLoading(false)
                }
            }
            1 -> {
                // foundation's press hand-off (app.input's names: UserNotice = PressInteraction.Press,
                // SelectedEvent / DeselectedEvent = PressInteraction.Release / Cancel, UserListener
                // = MutableInteractionSource, onEvent = emit).
                val dataRef = secondArg as MutableState<Any?>
                // Returns early when no press is pending, so no event is emitted and the state is
                // left as it is.
                val payload = dataRef.value as PressInteraction.Press? ?: return
                val listener = thirdArg as MutableInteractionSource?
                val event: Interaction = if (flag) PressInteraction.Release(payload) else {
                    // A true flag ends the press with Release; false ends it with Cancel.
                    PressInteraction.Cancel(payload)
                }
                if (listener != null) {
                    // emit suspends, so the state is cleared only after the event has been
                    // delivered.
                    listener.emit(event)
                }
                // Clearing the state means a second run finds no press and ends nothing twice.
                dataRef.value = null
            }
            2 -> {
                val usernameState = (thirdArg as TemplateMyProjectsViewModel).state
                // Mask 65151 leaves only bits 7 and 8 clear, so this write sets isTagsLoading to
                // true and tagsError to null and keeps every other field.
                usernameState.value =
                    copyState(
                        usernameState.value,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        true,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        65151,
                    )
                val loaded = runCatching {
                    // A result that is not a List fails the cast inside runCatching, so it takes
                    // the error path below.
                    withContext(Dispatchers.IO) { FirmwareLoadTask(3).invoke(null) } as List<Any?>
                }
                loaded.onSuccess { labels ->
                    val current = usernameState.value
                    // The state is re-read here because other writes may have happened while
                    // loading was suspended.
                    val selected = usernameState.value.selectedTag
                    // Mask 65148 clears bits 0, 1, 7 and 8: tags become labels, the selection is
                    // kept only if the new labels contain it, loading ends and the error is
                    // cleared. With selected "a", labels [a, b] keep it and labels [b] drop it.
                    usernameState.value =
                        copyState(
                            current,
                            labels,
                            if (selected != null && labels.contains(selected)) selected else null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            65148,
                        )
                }
                val error = loaded.exceptionOrNull()
                // runCatching also catches CancellationException, so it is rethrown here to keep
                // cancellation working.
                if (error is CancellationException) throw error
                if (error != null) {
                    // When the exception has no message, a fixed fallback message is used instead.
                    val message = error.message ?: "\u6807\u7b7e\u52a0\u8f7d\u5931\u8d25"
                    // Mask 32383 clears bits 7, 8 and 15: loading ends, tagsError gets the
                    // message, and message is replaced only when flag is set. isCommunityLoading
                    // keeps its value, because bit 6 is set.
                    usernameState.value =
                        copyState(
                            usernameState.value,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            false,
                            message,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            if (flag) message else usernameState.value.message,
                            32383,
                        )
                }
            }
            3 -> {
                val firstFamily = secondArg as String
                val activeViewModelRef = firstArg as ProjectEditorViewModel
                // thirdArg is the string passed to ActionCoroutine, and the result is cast to the
                // summary list after the IO call returns.
                val entries = withContext(Dispatchers.IO) { ActionCoroutine(thirdArg as String, 3).invoke(null) }
                activeViewModelRef.setUserFonts(entries as List<TemplateEditorUserFontSummary>)
                // The font change runs after the font list has been set, and only with flag set
                // and a family that is not blank or whitespace-only.
                if (flag && !firstFamily.isBlank()) {
                    // The literal "system-defult" is passed exactly as written.
                    activeViewModelRef.updateTextFont(
                        firstFamily,
                        "system-defult",
                        null,
                        null,
                        null,
                        null,
                    )
                }
            }
            4 -> {
                val activeViewModel = firstArg as ProjectEditorViewModel
                // FontUploadTask is the block run on the IO dispatcher; its result must be a Pair.
                val pair = withContext(
                    Dispatchers.IO,
                    FontUploadTask(thirdArg as TemplateEditorUserFontDraft, flag, activeViewModel),
                ) as Pair<*, *>
                // A null first element skips the refresh, but it is still handed to the callback.
                val fonts = pair.first as TemplateEditorCloudFontEntry?
                val families = pair.second as List<*>?
                if (families != null) {
                    // The font list is replaced only when the upload returns one; a null list
                    // keeps the current fonts.
                    activeViewModel.setUserFonts(families as List<TemplateEditorUserFontSummary>)
                }
                if (fonts != null && flag) {
                    // A refresh is requested only when an entry came back and flag is set.
                    activeViewModel.requestRefresh(fullRefresh = false)
                }
                (secondArg as SettingsFilterCallback).invoke(fonts)
            }
            else -> {
                // flag picks the target: true animates to 1, false to 0.
                val currentTargetRef = firstArg as Animatable<Float, AnimationVector1D>
                // If the animation is interrupted, animateTo throws CancellationException and the
                // callback on the next line does not run.
                currentTargetRef.animateTo(if (flag) 1f else 0f, secondArg as AnimationSpec<Float>)
                (thirdArg as () -> Any?).invoke()
            }
        }
    }

    /**
     * TemplateCommunityUiState's compiled copy (copy$default, kind 2's three state writes): each
     * argument replaces its field, in field order, unless the field's bit is set in mask, which
     * keeps the current value.
     */
    private fun copyState(
        state: TemplateCommunityUiState, tags: Any?, selectedTag: Any?, selectedSizeFilter: Any?, sort: Any?,
        searchQuery: Any?, communityItems: Any?, isCommunityLoading: Boolean, isTagsLoading: Boolean, tagsError: Any?,
        activeDownload: Any?, uploadingProjectId: Any?, activeUpload: Any?, uploadFailureMessage: Any?,
        publishedProjectId: Any?, openedSession: Any?, message: Any?, mask: Int,
    ): TemplateCommunityUiState {
        // A set bit keeps the current field. For example, 65151 and 128 (bit 7) gives 0, so
        // isTagsLoading takes the argument, while 65151 and 64 (bit 6) is non-zero, so
        // isCommunityLoading is kept.
        fun <T> pick(bit: Int, value: Any?, current: T): T = if (mask and (1 shl bit) != 0) current else value as T
        // Bit numbers follow the order of the parameters, from tags at bit 0 to message at bit 15,
        // so each mask above can be read off field by field.
        return state.copy(
            tags = pick(0, tags, state.tags),
            selectedTag = pick(1, selectedTag, state.selectedTag),
            selectedSizeFilter = pick(2, selectedSizeFilter, state.selectedSizeFilter),
            sort = pick(3, sort, state.sort),
            searchQuery = pick(4, searchQuery, state.searchQuery),
            communityItems = pick(5, communityItems, state.communityItems),
            isCommunityLoading = pick(6, isCommunityLoading, state.isCommunityLoading),
            isTagsLoading = pick(7, isTagsLoading, state.isTagsLoading),
            tagsError = pick(8, tagsError, state.tagsError),
            activeDownload = pick(9, activeDownload, state.activeDownload),
            uploadingProjectId = pick(10, uploadingProjectId, state.uploadingProjectId),
            activeUpload = pick(11, activeUpload, state.activeUpload),
            uploadFailureMessage = pick(12, uploadFailureMessage, state.uploadFailureMessage),
            publishedProjectId = pick(13, publishedProjectId, state.publishedProjectId),
            openedSession = pick(14, openedSession, state.openedSession),
            message = pick(15, message, state.message),
        )
    }
}
