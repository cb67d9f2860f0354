package app.reflect;

import app.functions.Function1;

/**
 * Property member that can also be invoked as a one-argument function.
 */
public interface AccessorMember extends PropertyBase, Function1 {
}
