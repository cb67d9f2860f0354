package foundation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import runtime.ComposerImpl

/** rememberScrollState and Modifier.verticalScroll (foundation.Scrolling); verticalScroll's `default` bit 1 keeps enabled (true), bits 2 and 3 flingBehavior and reverseScrolling, which R8 left out. */
object Scrolling {
    @JvmStatic
    fun rememberScrollState(composer: ComposerImpl): ScrollState = compose.ScrollKt.rememberScrollState(composer.composer)

    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean, default: Int): Modifier =
        modifier.verticalScroll(state, enabled = if (default and 2 != 0) true else enabled)
}

/** Compiled-form helpers of ActivationListContent's body (foundation.ComposeError). */
object ComposeError {
    /**
     * A `when` that matched no branch: the empty replace group of the compiler's else branch
     * ([key]), then the exception the body throws. GUESS: the two trailing arguments are the
     * composer and that group's node flag.
     */
    @JvmStatic
    fun noBranchMatched(key: Int, composer: ComposerImpl, isNode: Boolean): RuntimeException {
        composer.startReplaceGroup(key)
        composer.end(isNode)
        return NoWhenBranchMatchedException()
    }

    /** Updater.set(SetCompositeKeyHash, hash) and the node's deactivation check, in one call. */
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: ComposerImpl, setKeyHash: node.NodeSetter, composer2: ComposerImpl, deactivationCheck: node.NodeAction) {
        runtime.Updaters.set(setKeyHash, composer, hash)
        runtime.Updaters.reconcile(deactivationCheck, composer2)
    }
}
