/*
 * A modifier node that keeps an owner holder, a suspend block and two callbacks, and registers
 * itself in the owner on attach and clears it on detach. resolve asks onDetach for a colour only
 * while attached and keeps the last non-null result in cachedValue. It falls back to that cached
 * value otherwise, and getPackedSize is built on resolve.
 */
package app.focus

import app.action.RetryClickAction
import app.action.TypedHolder
import app.ui.graphics.ColorValue
import app.ui.layout.LayoutDirection
import app.ui.node.ComposeScreens
import app.ui.node.ObserverNode
import app.ui.presenter.Presenter
import app.ui.runtime.ComposerUtils
import app.ui.runtime.ComputedState
import app.ui.state.LazyState
import kotlinx.coroutines.Job

class LifecycleNode(
    var owner: TypedHolder,
    var block: suspend () -> Unit,
    var onAttach: ((Any?) -> Unit)?,
    var onDetach: (LayoutDirection) -> ColorValue?
) : ComposeScreens(), ObserverNode, Presenter {
    private val lazyState: ComputedState = ComposerUtils.lazy(
        RetryClickAction(24, this)
    )
    private var cachedValue = ColorValue.Empty
    private var job: Job? = null

    override fun getLazyState(): LazyState {
        return this.lazyState.value as LazyState
    }

    override fun resolve(u: LayoutDirection): ColorValue {
        // Detached nodes never call onDetach and return the last cached colour, which starts as
        // ColorValue.Empty.
        if (!isAttached) return cachedValue
        val value = onDetach(u)
        if (value != null) {
            this.cachedValue = value
            return cachedValue
        }
        return cachedValue
    }

    override fun getPackedSize(u: LayoutDirection): Long {
        return resolve(u).packedSize()
    }

    override fun attach() {
        owner.second = AttachState.Attached
        owner.first = this
    }

    override fun detach() {
        owner.second = AttachState.Detached
        owner.first = null
    }
}
