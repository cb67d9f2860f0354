/*
 * Holds an enabled flag, a mode, an owner and two lists, with the starting state fixed by the
 * constructor used. From a d.b_2 it starts disabled in mode 1; from a w3.a_2 it starts enabled in
 * mode 0.
 */
package app.compat;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackCallbackRegistry {
    public int mode;
    public Object owner;
    public final ArrayList callbacks = new ArrayList<>();
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;

    public BackCallbackRegistry(boolean enabled) {
        this.enabled = enabled;
        // A CopyOnWriteArrayList lets a pass over listeners go on while entries are added or
        // removed, since each iterator sees a snapshot.
        listeners = new CopyOnWriteArrayList<>();
    }

    public final void notifyEnabledChanged() {}

    public final void addCallback(b.a_2 callback) {}

    public final void removeCallback(b.a_2 callback) {}

    public BackCallbackRegistry(d.b_2 navigator) {
        this(false);
        mode = 1;
        owner = navigator;
    }

    public BackCallbackRegistry(w3.a_2 host) {
        this(true);
        mode = 0;
        owner = host;
    }
}
