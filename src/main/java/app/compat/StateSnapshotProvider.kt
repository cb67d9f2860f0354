package app.compat

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import app.project.ProjectStore

/**
 * Saves the state of a [ProjectStore] made from a state map (kind 1, the only kind the code
 * names; the store is lifecycle's SavedStateHandle merged into ProjectStore): every registered
 * provider's state is first stored under its key, then all values go into one Bundle.
 */
class StateSnapshotProvider(val kind: Int, val owner: ProjectStore) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        // A copy is walked, since a provider may register another one while saving.
        val providers = (owner.mutableTemplates as Map<String, SavedStateRegistry.SavedStateProvider>).toMap()
        for ((key, provider) in providers) {
            owner.putState(provider.saveState(), key)
        }
        val values = owner.loadingIds as Map<String, Any?>
        return bundleOf(*values.toList().toTypedArray())
    }
}
