/*
 * Runs a start effect on every ON_START and keeps its result in a ref shared with the code that
 * built this observer. On ON_STOP it runs that result's stop-or-dispose effect and clears the ref.
 * All other lifecycle events are ignored.
 */
package app.ui5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import kotlin.jvm.internal.Ref

internal class SessionLifecycleObserver(
    private val target: LifecycleStartStopEffectScope,
    private val ref: Ref.ObjectRef<Any?>,
    private val factory: (LifecycleStartStopEffectScope) -> Any?
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // Создаёт результат при старте и хранит его до остановки
                ref.element = factory.invoke(target)
            }

            Lifecycle.Event.ON_STOP -> {
                // Throws ClassCastException if factory returned a non-null value that is not a
                // LifecycleStopOrDisposeEffectResult.
                val old = ref.element as LifecycleStopOrDisposeEffectResult?
                old?.runStopOrDisposeEffect()
                // Clearing the ref means a later ON_STOP, or any other reader of the ref, finds
                // null and runs no stop effect a second time.
                ref.element = null
            }

            else -> {}
        }
    }
}
