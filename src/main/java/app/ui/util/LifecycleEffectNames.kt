package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import app.ui5.SessionLifecycleObserver
import kotlin.jvm.internal.Ref

/**
 * The first commit's `app.ui.util.CollectionsKt` as `app.action.UpdateScreenLambda` kind 10 calls it:
 * the restart of lifecycle-runtime-compose's `LifecycleStartEffectImpl(lifecycleOwner, scope, effects)`
 * (javap: private in LifecycleEffectKt, so not callable; its public `LifecycleStartEffect` makes its own
 * scope). Its body is public API and the first commit's ON_START / ON_STOP observer of that function,
 * app.ui5.SessionLifecycleObserver: a DisposableEffect keyed on the owner and the scope that adds the
 * observer and, on dispose, removes it and runs the held result's stop-or-dispose effect.
 */
object CollectionsKt {
    @JvmStatic
    fun lifecycleEffect(
        lifecycleOwner: LifecycleOwner,
        scope: LifecycleStartStopEffectScope,
        effects: Function1<LifecycleStartStopEffectScope, LifecycleStopOrDisposeEffectResult>,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            DisposableEffect(lifecycleOwner, scope) {
                val effectResult = Ref.ObjectRef<Any?>()
                val observer = SessionLifecycleObserver(scope, effectResult, effects)
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                    (effectResult.element as LifecycleStopOrDisposeEffectResult?)?.runStopOrDisposeEffect()
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
