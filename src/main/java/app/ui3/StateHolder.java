package app.ui3;

import t2.u_2;

/**
 * A mutable cache slot that stays null until cachedState is assigned.
 */
public final class StateHolder {
    public u_2 cachedState = null;
}
