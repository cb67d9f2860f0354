/*
 * Bundles a deferred no-argument action with its captured values, so one class can stand for
 * several different callbacks. The constructor stores an int index, two untyped payloads and a
 * kind tag. invoke switches on kind, casts the payloads to the types that branch expects, and does
 * that branch's work. Most branches write state or call a callback and return Unit, while kind 3
 * returns an array of descriptors. A payload of the wrong type for its kind ends in a
 * ClassCastException.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.ble.coroutine.AdvancedSetupState
import app.clock.ClockDeviceModel
import app.events.CountdownConfig
import app.editor.FontLoadCoroutine
import app.editor.TemplateEditorUserFontDraft
import app.editor.TemplateEditorUserFontFileDraft
import app.print.PrintViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import okhttp3.internal.http2.Http2Connection

class DeferredAction(
    val index: Int,
    val first: Any?,
    val second: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * Takes the same four values with index in third position and stores them without any
     * conversion.
     */
    constructor(first: Any?, second: Any?, index: Int, kind: Int) : this(index, first, second, kind)

    /**
     * Fixes kind at 7 and stores the connection as first and the pending list as second.
     */
    constructor(connection: Http2Connection, index: Int, pending: List<*>) : this(index, connection, pending, 7)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fn = first as (Any?) -> Unit
                val cmds = second as AdvancedSetupState
                // Removes from a copy, so the state's own command list is left untouched; index
                // must lie in 0 until size, or removeAt throws IndexOutOfBoundsException.
                val newList = ArrayList(cmds.commands)
                newList.removeAt(index)
                fn.invoke(newList)
                return Unit
            }
            1 -> {
                val vm = first as ClockDeviceModel
                val config = second as CountdownConfig
                // Index 16 writes configState and any other index writes timeState; for example,
                // index 3 replaces timeState with the config.
                if (index == 16) {
                    vm.configState.value = config
                } else {
                    vm.timeState.value = config
                }
                return Unit
            }
            2 -> {
                val vm = first as PrintViewModel
                val config = second as CountdownConfig
                // Same index split as kind 1, applied to the print view model's two states.
                if (index == 16) {
                    vm.configState.value = config
                } else {
                    vm.timeState.value = config
                }
                return Unit
            }
            3 -> {
                // EnumDescriptor's lazy element descriptors: one object descriptor per entry,
                // named "<enum name>.<entry name>"; index holds the element count.
                val helper = first as String
                val descriptor = second as SerialDescriptor
                // The array size equals index, so index 0 yields an empty array.
                return Array(index) { i ->
                    buildSerialDescriptor(helper + "." + descriptor.getElementName(i), StructureKind.OBJECT)
                }
            }
            4 -> {
                val fn = first as (Any?) -> Unit
                val state = second as TemplateEditorUserFontDraft
                val filtered = state.files.filterIndexed { i, _ -> i != index }
                // Removing the only file would leave the draft with none, so one default file
                // draft of size 16 takes its place; for example, files [a] with index 0 gives one
                // new default entry, and an index past the end removes nothing.
                val safeList = if (filtered.isEmpty())
                    listOf(TemplateEditorUserFontFileDraft(size = 16))
                else
                    filtered
                // The draft is copied with the new list rather than changed in place, and the copy
                // goes to the callback.
                fn.invoke(state.copy(files = safeList))
                return Unit
            }
            5 -> {
                val scope = first as CoroutineScope
                val target = second as LazyListState
                // Kind 5 and the fallback launch the same coroutine class on the list state and
                // differ only in the last argument, 0 here and 1 there.
                scope.launch(block = FontLoadCoroutine(target, index, 0))
                return Unit
            }
            6 -> {
                val idStr = first as MutableState<Any?>
                val showDlg = second as MutableState<Any?>
                // The index is stored as decimal text, so 5 becomes "5", before the dialog flag is
                // set.
                idStr.value = index.toString()
                showDlg.value = true
                return Unit
            }
            7 -> {
                // OkHttp's Http2Connection.pushRequestLater task body (private pushRequestLater$lambda$1
                // on the private pushObserver) merged here; no caller in the program constructs this kind.
                throw IllegalStateException("DeferredAction kind 7 is not written")
            }
            else -> {
                // Any kind not matched above ends up here, including negative kinds.
                val scope = first as CoroutineScope
                val state = second as LazyListState
                scope.launch(block = FontLoadCoroutine(state, index, 1))
                return Unit
            }
        }
    }
}
