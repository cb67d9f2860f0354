/*
 * Chooses by mode between two variants of one composed call to q4_2.b, each passing container and
 * content colours taken from the e6_2 value returned by composer.k(g6.a). The click lambda is a
 * LaunchAction over the same scope and state, with kind 0 for mode 0 and kind 1 otherwise. It is
 * built anew only when a check on scope or state reports true or composer.O() yields the e1.n_2.a
 * marker; otherwise the value from composer.O() is reused.
 */
package app.ui

import app.ble.ui.ScreenComponentsKt
import kotlinx.coroutines.CoroutineScope
import app.ble.connection.e6_2
import app.ble.connection.g6
import app.ble.connection.q4_2

/* Content of the AnimatedVisibility blocks: a padded button whose click action is
 * remembered for the current scope and state. */
class AnimatedVisibilityLambda(val animationScope: CoroutineScope, val state: y.t_2, val mode: Int) : (m.g0_2, e1.n0_2, Int) -> Unit {
    @Override
    override fun invoke(animatedVisibilityScope: m.g0_2, composer: e1.n0_2, changed: Int) {
        // Any mode other than 0 takes the else branch, which differs only in passing 24 instead of
        // 16, LaunchAction kind 1 and ScreenComponentsKt.buttonContent.
        when (mode) {
            0 -> {
                val local = g6.a
                val containerColor = (composer.k(local) as e6_2).a.h
                val contentColor = (composer.k(local) as e6_2).a.i
                val modifier = w.c_2.z(u1.n_2.a, 16)
                // or does not short-circuit, so both composer checks run on every pass.
                val invalid = composer.i(animationScope) or composer.g(state)
                var onClick = composer.O()
                if (invalid || onClick == e1.n_2.a) {
                    onClick = LaunchAction(animationScope, state, 0)
                    composer.k0(onClick)
                }
                q4_2.b(onClick as () -> Unit, modifier, null, containerColor, contentColor, null, ActionIcons.buttonContent, composer, 12582960, 100)
            }
            else -> {
                val local = g6.a
                val containerColor = (composer.k(local) as e6_2).a.h
                val contentColor = (composer.k(local) as e6_2).a.i
                val modifier = w.c_2.z(u1.n_2.a, 24)
                val invalid = composer.i(animationScope) or composer.g(state)
                var onClick = composer.O()
                if (invalid || onClick == e1.n_2.a) {
                    onClick = LaunchAction(animationScope, state, 1)
                    composer.k0(onClick)
                }
                q4_2.b(onClick as () -> Unit, modifier, null, containerColor, contentColor, null, ScreenComponentsKt.buttonContent, composer, 12582960, 100)
            }
        }
    }
}
