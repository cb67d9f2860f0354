// FlagHolder (LazyLayoutMeasuredItem) and DeviceHolder are foundation internals (app/action/EffectNodeNames.kt).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "OPT_IN_USAGE_ERROR")

package app.action

import android.graphics.RenderEffect
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

abstract class EffectNode {
    // Holds the subclass's state: a lock object, a list of recorded evaluations or a layout cache.
    var store: Any? = null

    /**
     * The kind picks the store type. Kind 2 gets a plain object, kind 3 an ArrayList that
     * recordEvaluation appends to, and any other kind a k.b0_2 that loadCachedItems casts store
     * to. If a method meets a store of another type, its cast throws ClassCastException.
     */
    constructor(kind: Int) {
        when (kind) {
            2 -> store = Any()
            3 -> store = ArrayList<Any?>()
            else -> store = k.b0_2()
        }
    }

    /**
     * Leaves store null, which getRenderEffect reads as "no effect created yet".
     */
    constructor()

    abstract fun collectEvents(result: SendChannel<Any?>)

    abstract fun reset()

    abstract fun createRenderEffect(): RenderEffect

    abstract fun release()

    abstract fun createPlaceholder(
        start: Int,
        end: Int,
        offset: Int,
        timestamp: Long
    ): FlagHolder

    abstract fun indexOfSource(source: h1.b_2): Int

    abstract fun openStream(output: SendChannel<Any?>): a7.c_2

    abstract fun attachChannel(channel: Channel<Any?>)

    abstract fun resolveSource(source: h1.b_2): h1.c_2

    /**
     * With no list from childInfo.d() and childInfo.a() false, the call records under index and
     * matches without looking at sourceValue. A non-Int sourceValue against a range reaches the
     * final false without recording.
     */
    open fun matchChild(
        index: Int,
        childInfo: h1.c_2,
        sourceValue: Any?
    ): Boolean {
        val children = childInfo.d()
        var matched = false
        if (children == null) {
            if (!childInfo.a()) {
                recordEvaluation(index, childInfo, null)
                return true
            }
            val start = childInfo.c()
            val end = childInfo.b()
            // Worked example: start 3 and end 5 match 3 and 4 but not 5. Start 4 and end 4 match
            // only 4.
            if (sourceValue is Int) {
                // A value matches when it lies in [start, end) or equals an empty range's start.
                if (start <= sourceValue && sourceValue < end || start == end && start == sourceValue) {
                    matched = true
                }
                if (matched) {
                    recordEvaluation(childInfo.e(), childInfo, null)
                }
                return matched
            }
        } else {
            val size = children.size
            // Entries are checked in order and the first match stops the scan. Later entries are
            // never evaluated or recorded.
            for (i in 0 until size) {
                val current = children[i]
                if (current is h1.b_2) {
                    if (current == sourceValue) {
                        recordEvaluation(childInfo.e(), childInfo, current)
                        return true
                    }
                } else {
                    if (current !is h1.c_2) {
                        throw IllegalStateException("Unexpected child source info $current")
                    }
                    // The inner call records its own match first and this level records next, so
                    // the list runs from innermost to outermost.
                    if (matchChild(index, current, sourceValue)) {
                        recordEvaluation(childInfo.e(), childInfo, current)
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * The entry is built from index alone. Store must be the ArrayList from kind 3.
     */
    open fun recordEvaluation(index: Int, childInfo: h1.c_2, extra: Any?) {
        val item = t1.b_2(index, null, null)
        (store as ArrayList<Any?>).add(item)
    }

    /**
     * createRenderEffect runs at most once while store keeps the result. Later calls return the
     * same instance.
     */
    open fun getRenderEffect(): RenderEffect {
        var cached = store as RenderEffect?
        if (cached == null) {
            cached = createRenderEffect()
            this.store = cached
        }
        return cached
    }

    /**
     * On a cache miss, each element of sourceList.get(index) is measured with constraints via o,
     * then the result is stored under index. A second call for the same index returns that list
     * without measuring again.
     */
    open fun loadCachedItems(
        sourceList: DeviceHolder,
        index: Int,
        constraints: Long
    ): List<Any?> {
        val layoutCache = store as k.b0_2
        val cached = layoutCache.b(index) as List<Any?>?
        if (cached != null) {
            return cached
        }
        val placeables = sourceList.get(index)
        val size = placeables.size
        val measured = ArrayList<Any?>(size)
        for (i in 0 until size) {
            measured.add((placeables[i] as t2.o0_2).o(constraints))
        }
        layoutCache.i(index, measured)
        return measured
    }

    open fun onSourceChanged(index: Int, oldValue: Any?, childInfo: h1.c_2, newValue: Any?) {
        // Any oldValue other than e1.n_2.a leaves the recorded list unchanged.
        if (oldValue != e1.n_2.a) {
            return
        }
        recordEvaluation(index, childInfo, null)
    }

    /**
     * Any value that is neither h1.b_2 nor h1.c_2 fails with the same message as matchChild.
     */
    open fun receiver(value: Any?): h1.c_2 {
        if (value is h1.b_2) {
            return resolveSource(value)
        }
        if (value !is h1.c_2) {
            throw IllegalStateException("Unexpected child source info $value")
        }
        return value
    }
}
