/*
 * One-argument predicate returning a boxed Boolean that is true exactly when the argument is an
 * XmlElementWrapper; every kind value applies the same test, and null yields false.
 */
package dom;

import app.functions.Function1;

import app.profile.XmlElementWrapper;

public final class TypeCheckPredicate implements Function1 {
    public final int kind;
    /**
     * Four shared instances, one per kind, so callers need not allocate their own.
     */
    public static final TypeCheckPredicate CHECK_ZERO = new TypeCheckPredicate(0);
    public static final TypeCheckPredicate CHECK_ONE = new TypeCheckPredicate(1);
    public static final TypeCheckPredicate CHECK_TWO = new TypeCheckPredicate(2);
    public static final TypeCheckPredicate CHECK_THREE = new TypeCheckPredicate(3);

    public TypeCheckPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object n) {
        switch (this.kind) {
            case 0: return n instanceof XmlElementWrapper;
            case 1: return n instanceof XmlElementWrapper;
            case 2: return n instanceof XmlElementWrapper;
        }
        return n instanceof XmlElementWrapper;
    }
}
