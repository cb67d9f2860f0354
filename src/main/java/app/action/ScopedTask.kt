package app.action

import app.editor.ProjectEditorViewModel
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.registerOnLayoutRectChanged
import androidx.compose.ui.node.DelegatableNode
import kotlinx.coroutines.CoroutineScope

/**
 * Saving a project font to the local font library, launched by the view model's
 * "打包保存到本地字体库" action (ReceiverDispatcher kind 27) once it has stored [requestId] as the
 * reset request and marked the save running: the first commit's TimestampedTask mode 3
 * (FontZipPackager packs the project's fonts/<[fontId]> into the library bundle on the IO
 * dispatcher, the user font list is replaced by the refreshed library, and while the request is
 * still the stored one it is finished and the save state cleared).
 * [kind] is the number of the compiled app's shared suspend-lambda class; only 3 is built.
 */
class ScopedTask : Modifier.Node, suspend (CoroutineScope) -> Unit {
    private var viewModel: ProjectEditorViewModel? = null
    private var requestId: Long = 0L
    private var fontId: String? = null

    constructor(
        viewModel: ProjectEditorViewModel,
        requestId: Long,
        fontId: String,
        @Suppress("UNUSED_PARAMETER") continuation: Any?,
        @Suppress("UNUSED_PARAMETER") kind: Int,
    ) : super() {
        this.viewModel = viewModel
        this.requestId = requestId
        this.fontId = fontId
    }

    override suspend fun invoke(scope: CoroutineScope) {
        TimestampedTask(subject = viewModel!!, timestamp = requestId, argument = fontId!!, mode = 3).invoke(scope)
    }

    /**
     * The other class R8 gave this name: the node of [DeferredHolder], a copy of foundation's
     * `lazy.layout.AwaitFirstLayoutModifier.Node` (javap on foundation 1.11.1): on attach it
     * becomes the holder's node and, while a result is pending, asks for the next layout; the
     * first layout after that completes the holder's pending result.
     */
    private var holder: DeferredHolder? = null
    private var handle: DelegatableNode.RegistrationHandle? = null

    constructor(holder: DeferredHolder) : super() {
        this.holder = holder
    }

    /** The library's `isAttached` test in `waitForFirstLayout`. */
    val pending: Boolean
        get() = isAttached

    override fun onAttach() {
        val owner = holder!!
        owner.scope = this
        if (owner.pendingResult != null) {
            restart()
        }
    }

    /** The library's `requestOnAfterLayoutCallback`. */
    fun restart() {
        val owner = holder!!
        handle = registerOnLayoutRectChanged(0L, 0L) {
            handle?.unregister()
            handle = null
            owner.pendingResult?.complete(Unit)
            owner.pendingResult = null
        }
    }

    override fun onDetach() {
        val owner = holder!!
        if (owner.scope === this) {
            owner.scope = null
        }
        handle?.unregister()
        handle = null
    }
}
