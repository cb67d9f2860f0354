/*
 * Property view offering its current value, its delegate object and its getter, and also usable as
 * an Action.
 */
package app.reflect;

import app.functions.Action;

public interface PropertyAccessor extends PropertyBase, Action {
    Object get();

    Object getDelegate();

    GetterMember getGetter();
}
