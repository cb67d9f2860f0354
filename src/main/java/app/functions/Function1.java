/*
 * An Object-typed one-argument function that is also a lazy.Function.
 */
package app.functions;

public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object>, lazy.Function {
    Object invoke(Object obj);
}
