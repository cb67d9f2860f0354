/*
 * Bookkeeping for saved state tied to a RegistryOwner: fields track attachment, restoration, the
 * saved Bundle and whether restoring is allowed, with providers kept in insertion order. attach
 * must run once, while the owner's lifecycle is still INITIALIZED; it invokes the registry object,
 * then adds a LifecycleObserver bound to this instance.
 */
package app.restore;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.k0_2;

import app.compat.LifecycleObserver;
import app.savedstate.RegistryOwner;

import java.util.LinkedHashMap;

public final class Restarter {

    public final RegistryOwner owner;
    public final okio.internal.a_2 registry;
    public final k0_2 listeners;
    public final LinkedHashMap providers;
    public boolean attached;
    public boolean restored;
    public Bundle savedState;
    public boolean allowRestore;

    public Restarter(RegistryOwner owner, okio.internal.a_2 registry) {
        this.owner = owner;
        this.registry = registry;
        this.listeners = new k0_2(6);
        this.providers = new LinkedHashMap();
        this.allowRestore = true;
    }

    public final void attach() {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        registry.invoke();
        owner.getLifecycle().addObserver(new LifecycleObserver(2, this));
        // Set last, so if either earlier call throws, attached stays false.
        attached = true;
    }
}
