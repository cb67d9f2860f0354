package app.functions;

import lazy.c_2;

/**
 * A callable that takes three arguments and returns an untyped result.
 */
public interface Function3 extends c_2 {
    Object invoke(Object obj, Object obj2, Object obj3);
}
