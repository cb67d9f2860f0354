package app.functions;

import lazy.c_2;

/**
 * A callable that takes two arguments and returns an untyped result.
 */
public interface Function2 extends c_2 {
    Object invoke(Object obj, Object obj2);
}
