package app.ui.predicates;

/**
 * A visibility test: isVisible says whether the thing it guards is shown now. The first commit's
 * one implementation is app.action.NeverVisiblePredicate (always false).
 */
public interface Predicate {
    boolean isVisible();
}
