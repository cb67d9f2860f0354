/*
 * Packs many small callbacks into one function class: the integer kind picks a branch when invoke
 * runs, and that branch casts the two untyped arguments to the types it needs. Most branches
 * perform a guarded callback, a state write or a forwarding call and return Unit. Kinds 0, 4, 8,
 * 15, 16, 17, 19 and 25 instead build and return a value: a restored-state object, an item
 * provider, a serializer result, a wrapped packed position or a clamped index. Nothing is checked
 * when an instance is built, so an argument of the wrong type only fails with ClassCastException
 * when invoke runs.
 */
package app.action

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import app.activation.ProvOption
import app.callback.ActionHolder
import app.callback.ChangeHandlerHolder
import app.clock.ClockDeviceModel
import app.collection.ObjectSet
import app.collection.bits
import app.collection.values
import app.compat.ActivityOptionsHelper
import app.core.AppUtils
import app.core.AtomicCounter
import app.editor.CloudFontEntry
import app.editor.ImageElement
import app.editor.RectangleOption
import app.editor.FontMode
import app.editor.TemplateEditorRectangleColorOption
import app.editor.TemplateEditorUserFontDraft
import app.editor.UserFontFileDraft
import app.fetch.CloudImage
import app.geometry.CollectionsForCollections
import app.grid.GridBuilderScope
import app.grid.GridItemContent
import app.grid.StaggeredItemProvider
import app.layout.OffsetProvider
import app.layout.resolve
import app.lazy.ScanController
import app.lazy.ScanItem
import app.lazylist.ScreenContent
import app.ui.compose.ScreenContext
import app.lazylist.ScreenItemProvider
import app.position.PositionSource
import app.print.PrintViewModel
import app.project.TextRangeUtils
import app.restore2.SaveableRegistry
import app.restore2.SerializableContentRenderer
import app.text.InputResult
import app.textinput.TextEvent
import app.textinput.TextHolder
import app.ble.coroutine.AdvancedSetupState
import app.ui.BatchActivationProviderOption
import app.ui.ChangeRecorder
import app.ble.coroutine.ExecutionState
import app.ui.MutableState
import app.ui.ScheduledAction
import app.ui.StateReader
import app.util.LayoutUtils
import kotlinx.coroutines.channels.Channel
import app.serializers.SealedClassSerializer
import app.serializers.EnumSerializer
import app.serializers.ObjectSerializer

/**
 * The kind and both arguments are fixed at construction and read on each invoke, so one instance
 * can be invoked repeatedly with the same effect each time.
 */
class ActionThunk(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
) : () -> Any? {

    /**
     * Any kind without its own branch, negative values included, falls through to the final else
     * branch.
     */
    override fun invoke(): Any? =
        when (kind) {
            // The value from q6.u_2.c sits between the two caller-supplied arguments.
            0 -> RestoredState(
                firstArg as SaveableRegistry,
                q6.u_2.c,
                secondArg as SerializableContentRenderer,
            )
            1 -> {
                val scheme = firstArg as ExecutionState
                val dataRef = secondArg as () -> Any?
                if (scheme.isIdle()) {
                    dataRef.invoke()
                }
                Unit
            }
            2 -> {
                val requestedRef = firstArg as BatchActivationProviderOption?
                val contentRef = secondArg as MutableState
                // A null option leaves the flag untouched rather than resetting it to false, so
                // once the flag is true this branch cannot clear it.
                if (requestedRef != null) {
                    contentRef.value = true
                }
                Unit
            }
            3 -> {
                val advancedState = firstArg as AdvancedSetupState
                val onReadyRef = secondArg as () -> Any?
                if (!advancedState.isScanning) {
                    onReadyRef.invoke()
                }
                Unit
            }
            4 -> {
                val rangeRef = firstArg as StateReader
                val sourceRef = secondArg as GridBuilderScope
                // The reader's current value is read once here, and that same object is passed
                // both into IntRangeHolder and to the provider, so both hold one snapshot.
                val injectedStateRef = rangeRef.value as GridItemContent
                val decoratedList =
                    IntRangeHolder((sourceRef.state.range as RangeState).value as f7.d_2, injectedStateRef)
                // A new provider is built on every invoke and is not cached.
                StaggeredItemProvider(sourceRef, injectedStateRef, decoratedList)
            }
            5 -> {
                val selectionState = firstArg as ProvOption?
                val contentRef = secondArg as MutableState
                if (selectionState != null) {
                    contentRef.value = true
                }
                Unit
            }
            // Only stores the callback on the holder; it is not invoked here.
            6 -> {
                (firstArg as ActionHolder).action = secondArg as () -> Any?
                Unit
            }
            // The handler is stored but not called; it takes two arguments and its result is
            // ignored by this branch.
            7 -> {
                (firstArg as ChangeHandlerHolder).onChange = secondArg as (Any?, Any?) -> Any?
                Unit
            }
            8 -> {
                val detailsStateRef = firstArg as StateReader
                val sourceRef = secondArg as ScreenContext
                val injectedStateRef = detailsStateRef.value as ScreenContent
                val decoratedList =
                    IntRangeHolder(sourceRef.state.filter.value as f7.d_2, injectedStateRef)
                // Mirrors kind 4, but the range comes from the screen state's filter instead of
                // the grid state's range.
                ScreenItemProvider(sourceRef, injectedStateRef, decoratedList)
            }
            9 -> {
                val modelRef = firstArg as ClockDeviceModel
                val displayMetricsRef = secondArg as String
                // The string is written to the label unconditionally, even when it equals the
                // current label.
                modelRef.label.value = displayMetricsRef
                Unit
            }
            10 -> {
                // The callback fires only once the image reports it is downloaded; otherwise
                // nothing happens.
                val imageRef = firstArg as CloudImage
                val onReadyRef = secondArg as () -> Any?
                if (imageRef.isDownloaded) {
                    onReadyRef.invoke()
                }
                Unit
            }
            11 -> {
                val viewModelRef = firstArg as PrintViewModel
                val requestRef = secondArg as String
                // The text is written unconditionally.
                viewModelRef.text.value = requestRef
                Unit
            }
            12 -> {
                val stateRef = firstArg as TaskTracker
                val contextRef = secondArg as ScheduledAction
                // The scheduled action runs only when the counter reads exactly zero at this
                // moment; a count that reaches zero later does not trigger it.
                if ((stateRef.counter as AtomicCounter).get() == 0) {
                    contextRef.invoke()
                }
                Unit
            }
            13 -> {
                val constraintsRef = firstArg as ObjectSet<*>
                val recorder = secondArg as ChangeRecorder
                val objectValues = constraintsRef.values
                val filledVector = constraintsRef.bits
                // The last word of the bits array is never visited, because lastGroup stops one
                // short of it; with 3 words, only groups 0 and 1 are scanned.
                val lastGroup = filledVector.size - 2
                // Visits each occupied slot; a metadata byte below 0x80 marks a filled slot.
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = filledVector[group]
                        // The mask is the high bit of every byte; a group is skipped only when
                        // every one of its bytes has bit 7 set and bit 0 clear.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // For group < lastGroup the difference is negative, its inverse is
                            // non-negative and the shift gives 0, so 8 slots; for group ==
                            // lastGroup the inverse is -1, the shift gives 1, so 7 slots.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    // Slot i of group g maps to values index g*8+i; for example,
                                    // group 2 slot 3 reads index 19.
                                    recorder.record(objectValues[(group shl 3) + slot])
                                }
                                // Moves the next slot's byte into the low 8 bits; only those low
                                // bits are tested, so the sign bits brought in by the arithmetic
                                // shift never matter.
                                slots = slots shr 8
                            }
                            // A count other than 8 happens only on the last group, so after it the
                            // loop stops.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        // Also ends the loop when the last group was skipped by the test above and
                        // therefore never reached the break inside.
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                Unit
            }
            14 -> {
                val currentRef = firstArg as InputResult
                val sizeInfoRef = secondArg as MutableState
                // The state is replaced only when the text differs by TextRangeUtils.equal or the
                // selection differs, so an identical value leaves it untouched.
                if (!TextRangeUtils.equal(
                        currentRef.text,
                        (sizeInfoRef.value as InputResult).text,
                    ) ||
                    currentRef.selection !=
                        (sizeInfoRef.value as InputResult).selection
                ) {
                    // Stores the incoming result object itself, not a copy of it.
                    sizeInfoRef.value = currentRef
                }
                Unit
            }
            15 -> {
                val decorated = firstArg as String
                // Kinds 15 and 17 pass the string first, while kind 16 passes the serializer
                // first.
                SealedClassSerializer.c(
                    decorated,
                    secondArg as SealedClassSerializer,
                )
            }
            16 -> {
                val wrapped = firstArg as EnumSerializer
                EnumSerializer.a(
                    wrapped,
                    secondArg as String,
                )
            }
            17 -> {
                val decorated = firstArg as String
                ObjectSerializer.b(
                    decorated,
                    secondArg as ObjectSerializer,
                )
            }
            18 -> {
                // Writing into the ObjectRef's element makes the supplier's result visible to
                // whatever code shares that ref.
                val searchQueryRef = firstArg as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val defaultOffsetRef = secondArg as () -> Any?
                searchQueryRef.element = defaultOffsetRef.invoke()
                Unit
            }
            19 -> {
                val textStateRef = firstArg as OffsetProvider
                val defaultOffsetRef = secondArg as () -> Any?
                val offsetSelectionRef = defaultOffsetRef.invoke() as PositionSource
                // The supplier's position is resolved against the offset provider, and the result
                // is packed into one Long before being wrapped.
                val decoratedState = LayoutUtils.packToLong(textStateRef.resolve(offsetSelectionRef))
                CollectionsForCollections(decoratedState)
            }
            20 -> {
                val staticPresetRef = firstArg as TextHolder
                val requestRef = secondArg as TextEvent
                // Forwards the event to the holder's current callback, read at call time.
                staticPresetRef.callback.invoke(requestRef)
                Unit
            }
            21 -> {
                val contextRef = firstArg as Context
                val default = secondArg as TextClassification
                val primary = default.text
                // The request code is the text's hash, or 0 when the text is null, so equal texts
                // reuse one request code and FLAG_UPDATE_CURRENT overwrites that intent's extras.
                val pendingIntentRef =
                    PendingIntent.getActivity(
                        contextRef,
                        primary?.hashCode() ?: 0,
                        default.intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    )
                // On API 34 and above the intent is sent with an options bundle prepared by
                // ActivityOptionsHelper.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntentRef.send(
                            ActivityOptionsHelper.prepare(ActivityOptions.makeBasic()).toBundle(),
                        )
                    } catch (buildValue: PendingIntent.CanceledException) {
                        // A cancelled intent is logged and then dropped, so the branch still
                        // returns Unit.
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: $pendingIntentRef error: $buildValue",
                        )
                    }
                } else {
                    // Below API 34 the intent is sent without options, and there is no catch
                    // around this send.
                    pendingIntentRef.send()
                }
                Unit
            }
            22 -> {
                val channelLocal = firstArg as Channel<Any?>
                val tokenLocal = secondArg
                // trySend does not suspend and its result is ignored, so a full or closed channel
                // drops the token without an error.
                channelLocal.trySend(tokenLocal)
                Unit
            }
            23 -> {
                val actionLocal = firstArg as (Any?) -> Any?
                val preferenceLocal = secondArg as RectangleOption
                // Passes the option's value, not the option itself.
                actionLocal.invoke(preferenceLocal.value)
                Unit
            }
            24 -> {
                val onSubmitLocal = firstArg as (Any?) -> Any?
                val currentTokensLocal = secondArg as TemplateEditorUserFontDraft
                // The size is raised to at least 1 before the new file draft is built: a size of 0
                // gives 1, a size of 3 stays 3.
                val currentCountLocal = currentTokensLocal.size
                val abstractDraft =
                    currentTokensLocal.copy(
                        null,
                        null,
                        null,
                        0,
                        currentTokensLocal.files +
                            UserFontFileDraft(if (currentCountLocal < 1) 1 else currentCountLocal, 13),
                        31,
                    )
                // The submitted draft has the new file draft appended after the existing files.
                onSubmitLocal.invoke(abstractDraft)
                Unit
            }
            25 -> {
                val controllerLocal = firstArg as ScanController
                val containerLocal = secondArg as List<*>
                // Each call to currentState() re-reads the controller, and this branch calls it
                // twice.
                val listLocal = controllerLocal.currentState().items as List<*>
                val selectedId =
                    if (listLocal.isEmpty()) {
                        0
                    } else {
                        val focusedId = controllerLocal.currentState().focusedLine
                        val candidates =
                            listLocal.filter { item ->
                                (item as ScanItem).line <= (focusedId + 1)
                            }
                        // Picks the first candidate with the highest line.
                        var best: ScanItem? = candidates.firstOrNull() as ScanItem?
                        if (best != null) {
                            var bestUse = best.line
                            for (candidate in candidates.drop(1)) {
                                val candidateUse = (candidate as ScanItem).line
                                if (bestUse < candidateUse) {
                                    best = candidate
                                    bestUse = candidateUse
                                }
                            }
                        }
                        // When no item passes the filter, the id comes from q6.o_2.n0 applied to
                        // the whole list.
                        best?.id ?: (q6.o_2.n0(listLocal) as ScanItem).id
                    }
                // An empty list gives id 0, and every id is passed through AppUtils.clamp with
                // bounds 0 and LayoutUtils.lastIndex of the container.
                AppUtils.clamp(selectedId, 0, LayoutUtils.lastIndex(containerLocal))
            }
            26 -> {
                val setterLocal = firstArg as (Any?) -> Any?
                val selectedFontLocal = secondArg as CloudFontEntry
                // Hands the whole font entry to the setter.
                setterLocal.invoke(selectedFontLocal)
                Unit
            }
            27 -> {
                val setterLocal = firstArg as (Any?) -> Any?
                val selectedProbe = secondArg as FontMode
                // Hands the font mode itself to the setter, unchanged.
                setterLocal.invoke(selectedProbe)
                Unit
            }
            28 -> {
                val setterLocal = firstArg as (Any?) -> Any?
                val selectedColorLocal = secondArg as TemplateEditorRectangleColorOption
                // Unlike kinds 26 and 27, this passes the option's value rather than the option.
                setterLocal.invoke(selectedColorLocal.value)
                Unit
            }
            else -> {
                // Reached for every kind not matched above.
                val reverseState = firstArg as (Any?) -> Any?
                val originalState = secondArg as ImageElement
                // Passes the inverse of the element's current flag, so a true lockAspectRatio
                // sends false.
                reverseState.invoke(!originalState.lockAspectRatio)
                Unit
            }
        }
}
