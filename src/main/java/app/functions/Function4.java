package app.functions;

import lazy.c_2;

/**
 * A callable that takes four arguments and returns an untyped result.
 */
public interface Function4 extends c_2 {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
