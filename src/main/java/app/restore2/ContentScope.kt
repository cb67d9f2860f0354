package app.restore2

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * The holder rememberSaveableImpl keeps in the slot table: runtime-saveable 1.11.1's package-private
 * `SaveableHolder` (RememberSaveable.kt), written over the public SaveableStateRegistry API. It
 * registers [valueProvider] under [key] once remembered, moves the entry when the registry or key
 * changes ([update], DeviceTaskLambda kind 3's effect), and unregisters when forgotten. As the
 * SaverScope it is the receiver of the saver's save (SceneContentFactory kind 0 reads [registry]).
 */
class ContentScope(
    private var saver: SettingsSource<Any, Any>,
    @JvmField var registry: SaveableStateRegistry?,
    private var key: String,
    var value: Any?,
    /** The inputs the value was calculated for (SaveableHolder's inputs). */
    var lazyList: Array<out Any?>,
) : SaverScope, RememberObserver {
    private var entry: SaveableStateRegistry.Entry? = null

    /** The value as the saver saves it; a null value cannot be saved. */
    private val valueProvider: () -> Any? = {
        with(saver) { save(requireNotNull(value) { "Value should be initialized" }) }
    }

    fun update(
        saver: SettingsSource<Any, Any>,
        registry: SaveableStateRegistry?,
        key: String,
        value: Any?,
        inputs: Array<out Any?>,
    ) {
        var entryIsOutdated = false
        if (this.registry !== registry) {
            this.registry = registry
            entryIsOutdated = true
        }
        if (this.key != key) {
            this.key = key
            entryIsOutdated = true
        }
        this.saver = saver
        this.value = value
        this.lazyList = inputs
        if (entry != null && entryIsOutdated) {
            entry?.unregister()
            entry = null
            register()
        }
    }

    private fun register() {
        val registry = registry
        require(entry == null) { "entry($entry) is not null" }
        if (registry != null) {
            registry.requireCanBeSaved(valueProvider.invoke())
            entry = registry.registerProvider(key, valueProvider)
        }
    }

    /** RememberSaveable.kt's private requireCanBeSaved: a value the registry cannot store throws. */
    private fun SaveableStateRegistry.requireCanBeSaved(value: Any?) {
        if (value != null && !canBeSaved(value)) {
            throw IllegalArgumentException(
                if (value is SnapshotMutableState<*>) {
                    if (value.policy !== neverEqualPolicy<Any?>() &&
                        value.policy !== structuralEqualityPolicy<Any?>() &&
                        value.policy !== referentialEqualityPolicy<Any?>()
                    ) {
                        "If you use a custom SnapshotMutationPolicy for your MutableState you have to write a custom Saver"
                    } else {
                        "MutableState containing ${value.value} cannot be saved using the current " +
                            "SaveableStateRegistry. The default implementation only supports types " +
                            "which can be stored inside the Bundle. Please consider implementing a " +
                            "custom Saver for this class and pass it as a stateSaver parameter to " +
                            "rememberSaveable()."
                    }
                } else {
                    value.unsavableMessage()
                }
            )
        }
    }

    override fun canBeSaved(value: Any): Boolean {
        val registry = registry
        return registry == null || registry.canBeSaved(value)
    }

    override fun onRemembered() {
        register()
    }

    override fun onForgotten() {
        entry?.unregister()
    }

    override fun onAbandoned() {
        entry?.unregister()
    }
}
