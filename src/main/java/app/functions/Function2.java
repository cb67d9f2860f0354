/*
 * An Object-typed two-argument function over Kotlin's Function2.
 */
package app.functions;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object invoke(Object obj, Object obj2);
}
