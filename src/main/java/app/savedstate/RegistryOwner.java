package app.savedstate;

import androidx.savedstate.SavedStateRegistryOwner;

/**
 * The owner app.restore.Restarter attaches to: savedstate's SavedStateRegistryOwner (the
 * `owner` of SavedStateRegistryImpl, whose lifecycle it reads).
 */
public interface RegistryOwner extends SavedStateRegistryOwner {
}
