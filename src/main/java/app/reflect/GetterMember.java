package app.reflect;

import app.functions.Action;

/**
 * Getter function that can also be invoked as a no-argument Action.
 */
public interface GetterMember extends FunctionWithAccessors, Action {
}
