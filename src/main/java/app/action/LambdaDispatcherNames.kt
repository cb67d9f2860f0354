// InfiniteTransition.removeAnimation (DisposeAction kind 5) is internal in animation-core.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.action

import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.font.AsyncFontTask
import app.restore.RestoreRegistry
import app.restore.RestoreScope
import kotlinx.coroutines.CompletableDeferred

/**
 * Names app.action.LambdaDispatcher reads. Its kinds are R8-merged one-argument lambdas, nearly
 * all library code: kinds over a library's private or internal members (or over a library not
 * served here) throw through [notWritten] with the member they need; kinds over public API (18,
 * 19, 21) and the program's tilt sensor (22) run, as do kinds 7, 8, 10 and 13 (activity-compose's
 * back handler effects, foundation's pager placement, Recomposer's write observer).
 */
object LambdaDispatcherKinds {
    @JvmStatic
    fun notWritten(kind: Int, member: String): Nothing =
        throw IllegalStateException("LambdaDispatcher kind $kind is not written: $member")
}

private const val PIN = "foundation's AwaitFirstLayoutModifier.Node.handle and AwaitFirstLayoutModifier.lock (private)"
private const val SAVEABLE = "foundation's internal LazySaveableStateHolder (its previouslyComposedKeys and its Saver's restore)"
private const val FONT_CACHE = "ui-text's internal AsyncTypefaceCache (cacheLock, resultCache, permanentCache)"

/** Kind 0: foundation's AwaitFirstLayoutModifier.Node, whose RegistrationHandle is private. */
abstract class HandleOwner private constructor() {
    var handle: Registration?
        get() = LambdaDispatcherKinds.notWritten(0, PIN)
        set(@Suppress("UNUSED_PARAMETER") value) = LambdaDispatcherKinds.notWritten(0, PIN)
}

/** Kind 0: DelegatableNode.RegistrationHandle; release is its unregister. */
abstract class Registration private constructor() {
    fun release(): Unit = LambdaDispatcherKinds.notWritten(0, PIN)
}

/** Kind 0: foundation's AwaitFirstLayoutModifier, whose CompletableDeferred lock is private. */
abstract class CompletionHolder private constructor() {
    var deferred: CompletableDeferred<Unit>?
        get() = LambdaDispatcherKinds.notWritten(0, PIN)
        set(@Suppress("UNUSED_PARAMETER") value) = LambdaDispatcherKinds.notWritten(0, PIN)
}

/** Kinds 1 and 2: foundation's internal LazySaveableStateHolder. */
class RestorableStateHolder(
    @Suppress("UNUSED_PARAMETER") scope: RestoreScope,
    @Suppress("UNUSED_PARAMETER") restored: Map<Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") registry: RestoreRegistry,
) {
    init {
        LambdaDispatcherKinds.notWritten(2, SAVEABLE)
    }

    val entries: MutableSet<Any?> get() = LambdaDispatcherKinds.notWritten(1, SAVEABLE)
}

/**
 * The onDispose results LambdaDispatcher's DisposableEffect kinds return. Kind 4 (kind 22's tilt
 * sensor) unregisters the listener; kind 3 (kind 21's, foundation's legacy text field press effect)
 * cancels a press still held; kind 5 (kind 28's) is InfiniteTransition's Kotlin-internal removeAnimation;
 * 1 and 2 (kinds 7 and 8's) remove a back handler from its CallbackRegistry; kind 0 undoes kind 1's
 * LazySaveableStateHolder key, whose body no file holds.
 */
class DisposeAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            3 -> {
                // A press still held when the text field leaves is cancelled on its source.
                @Suppress("UNCHECKED_CAST")
                val pressed = first as MutableState<PressInteraction.Press?>
                val source = second as MutableInteractionSource?
                pressed.value?.let { press ->
                    val interaction = PressInteraction.Cancel(press)
                    source?.tryEmit(interaction)
                    pressed.value = null
                }
            }
            4 -> (first as SensorManager).unregisterListener(second as SensorEventListener)
            5 -> (first as app.scroll.ListenerHost).removeAnimation(second as app.scroll.ScrollListener)
            // Kinds 7 and 8's onDispose: BackHandlerDispatcherCompat.removeHandler (activity-compose 1.12.0, javap).
            1, 2 -> (first as app.navigation.CallbackRegistry).removeCallback(second as app.navigation.NavigationController)
            else -> LambdaDispatcherKinds.notWritten(kind, "DisposeAction kind $kind: the undo of a library registration no file holds")
        }
    }
}

/** Kind 23's font cache (ui-text's internal AsyncTypefaceCache); kind 9's is foundation's file-private PagerCacheWindowScope. */
abstract class SharedCache private constructor() {
    val lock: Any get() = LambdaDispatcherKinds.notWritten(23, FONT_CACHE)
    val recent: Any get() = LambdaDispatcherKinds.notWritten(23, FONT_CACHE)
    val resolved: Any get() = LambdaDispatcherKinds.notWritten(23, FONT_CACHE)
    fun snapshot(): CacheSnapshot = LambdaDispatcherKinds.notWritten(9, "PagerCacheWindowScope.layoutInfo (a file-private class)")
}

/** Kind 9: what [SharedCache.snapshot] returns (foundation's PagerMeasureResult). */
abstract class CacheSnapshot private constructor() {
    val current: Any? get() = LambdaDispatcherKinds.notWritten(9, "PagerMeasureResult.pageSize")
}

/** Kind 9: the event whose value goes to the callback (foundation's PrefetchResultScope; value = index). */
abstract class ValueEvent private constructor() {
    val value: Any? get() = LambdaDispatcherKinds.notWritten(9, "PrefetchResultScope.index")
}

/** Kind 24: ui-text's internal TypefaceRequestCache (its lock and LRU result cache). */
abstract class FontResultCache private constructor() {
    val lock: Any get() = LambdaDispatcherKinds.notWritten(24, "ui-text's internal TypefaceRequestCache.lock")
    val entries: Any get() = LambdaDispatcherKinds.notWritten(24, "ui-text's internal TypefaceRequestCache.resultCache")
}

/** Kind 23: FontListFontFamilyTypefaceAdapter's async load coroutine (ui-text internal). */
class LoadTask(
    @Suppress("UNUSED_PARAMETER") task: AsyncFontTask,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) {
    init {
        LambdaDispatcherKinds.notWritten(23, "ui-text's internal AsyncFontListLoader.load")
    }
}
