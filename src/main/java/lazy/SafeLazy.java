/*
 * Lazily computes a value through a stored initializer and publishes it with an atomic
 * compare-and-set, so concurrent readers all end up with the same stored result.
 */
package lazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeLazy implements Lazy, Serializable {
    
    // Looked up by name through VALUE_UPDATER
    public volatile Object d;
    public volatile Function0 initializer;
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "d");

    @Override
    public final Object getValue() {
        Object v1 = d;
        Uninitialized uninit = Uninitialized.INSTANCE;
        if (v1 != uninit) {
            return v1;
        } else {
            Function0 init = initializer;
            if (init != null) {
                // Several threads may run the initializer at once, but only the first
                // compareAndSet wins, and that winner clears the initializer. The losers leave the
                // loop once the field no longer holds the sentinel and return the stored value.
                Object v2 = init.invoke();
                do {
                    if (VALUE_UPDATER.compareAndSet(this, uninit, v2)) {
                        this.initializer = null;
                        return v2;
                    }
                } while (VALUE_UPDATER.get(this) == uninit);
            }
            // Also reached when another thread has already cleared the initializer.
            return this.d;
        }
    }

    /** kotlin.Lazy asks this: true once a value has been stored. */
    @Override
    public final boolean isInitialized() {
        return d != Uninitialized.INSTANCE;
    }

    @Override
    public final String toString() {
        Uninitialized check = Uninitialized.INSTANCE;
        Object val = d;
        if (val != check) {
            // Only reached once a value is stored, so getValue returns it without running the
            // initializer.
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
