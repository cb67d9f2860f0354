package app.functions;

import lazy.c_2;

/**
 * A callable that takes one argument and returns an untyped result.
 */
public interface Function1 extends c_2 {
    Object invoke(Object obj);
}
