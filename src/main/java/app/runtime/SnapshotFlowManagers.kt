package app.runtime

import androidx.collection.MutableScatterSet
import kotlinx.coroutines.channels.SendChannel

// A newer compose-runtime's snapshot-flow subscription managers (SnapshotFlowManager's
// managerImpl: one channel, then promoted to many). The served runtime (1.9.4) has none, so they
// are written here with the members TaggedHolder.runWithChannel calls (app.action.EffectNode's
// manager role).

/**
 * Records the state objects read while a channel's block runs and sends Unit to that channel when
 * an applied change touches one of them.
 */
abstract class SnapshotFlowManagerImpl {
    /** The read observer for a run on [channel]: records every state object read. */
    abstract fun openStream(channel: SendChannel<*>?): (Any) -> Unit

    /** Drops [channel]'s earlier subscriptions before a new run replaces them. */
    abstract fun collectEvents(channel: SendChannel<*>?)

    /** Called after a run returns normally. */
    abstract fun reset()

    /** Drops every subscription (the manager is disposed of or replaced). */
    abstract fun release()

    /** Notifies each channel subscribed to one of the [changed] state objects. */
    abstract fun notifyChanged(changed: Set<Any>)

    @Suppress("UNCHECKED_CAST")
    protected fun send(channel: SendChannel<*>?) {
        (channel as SendChannel<Unit>?)?.trySend(Unit)
    }
}

/** The single-channel manager: one read object in [subscription], more in [subscriptions]. */
class Invalidation : SnapshotFlowManagerImpl() {
    var channel: SendChannel<*>? = null
    var subscription: Any? = null
    var subscriptions: MutableScatterSet<Any>? = null

    override fun openStream(channel: SendChannel<*>?): (Any) -> Unit = { read ->
        val set = subscriptions
        val single = subscription
        when {
            set != null -> set.add(read)
            single == null -> subscription = read
            single != read -> subscriptions = MutableScatterSet<Any>().also { it.add(single); it.add(read) }
        }
    }

    override fun collectEvents(channel: SendChannel<*>?) {
        release()
        this.channel = channel
    }

    override fun reset() {
    }

    override fun release() {
        channel = null
        subscription = null
        subscriptions = null
    }

    override fun notifyChanged(changed: Set<Any>) {
        val single = subscription
        val set = subscriptions
        if ((single != null && single in changed) || (set != null && changed.any { it in set })) {
            send(channel)
        }
    }
}

/** One subscription of the multi-channel manager. */
class ChannelEntry(val channel: SendChannel<*>?, val value: Any?)

/** The multi-channel manager a second channel promotes the single one to. */
class SnapshotStore : SnapshotFlowManagerImpl() {
    val entries = ArrayList<ChannelEntry>()

    override fun openStream(channel: SendChannel<*>?): (Any) -> Unit = { read ->
        if (entries.none { it.channel == channel && it.value == read }) entries.add(ChannelEntry(channel, read))
    }

    override fun collectEvents(channel: SendChannel<*>?) {
        entries.removeAll { it.channel == channel }
    }

    override fun reset() {
    }

    override fun release() {
        entries.clear()
    }

    override fun notifyChanged(changed: Set<Any>) {
        entries.filter { it.value in changed }.map { it.channel }.distinct().forEach { send(it) }
    }
}
