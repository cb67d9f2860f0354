// Transition's addTransition/removeAnimation family is internal to animation-core.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.action

import android.content.Context
import android.view.View
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.DisposableEffectResult
import app.ui4.WebViewState

/**
 * The onDispose results of several DisposableEffects (an R8-merged class): [kind] selects what is
 * undone for the pair ([first], [second]) the effect registered. Built by app.ui2.MultiLambda:
 * 6, 7, 8 from animation-core Transition's child-transition / deferred-animation /
 * transition-animation effects (kinds 0, 1, 2), 9 from ui4.LoginContent's WebView effect
 * (kind 12), 10 from foundation WindowInsetsHolder.current's effect (kind 28).
 */
class Disposer(val kind: Int, val first: Any?, val second: Any?) : DisposableEffectResult {

    override fun dispose() {
        when (kind) {
            6 -> (first as Transition<*>).removeTransition(second as Transition<*>)
            7 -> (first as Transition<Any?>).removeAnimation(second as Transition<Any?>.DeferredAnimation<*, *>)
            8 -> (first as Transition<Any?>).removeAnimation(second as Transition<Any?>.TransitionAnimationState<*, *>)
            9 -> {
                val state = first as WebViewState
                val context = second as Context
                // The WebView outlives the screen in its ViewModel: its context wrapper is moved
                // off the disposed screen's context onto the application's, so the activity is
                // not kept alive by it (the factory rebases it again on the next composition).
                state.contextWrapper?.setBaseContext(context.applicationContext)
            }
            10 -> (first as WindowInsetsHolder).decrementAccessors(second as View)
            else -> {
                // The bodies of the other kinds of this merged class are not in the first commit
                // and no caller in the program constructs them.
                throw IllegalStateException("Disposer kind $kind is not written")
            }
        }
    }
}
