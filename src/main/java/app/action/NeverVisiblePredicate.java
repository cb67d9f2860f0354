/*
 * Predicate implementation whose isVisible returns false on every call.
 */
package app.action;

import app.ui.predicates.Predicate;

public final class NeverVisiblePredicate implements Predicate {
    @Override
    public final boolean isVisible() {
        return false;
    }
}
