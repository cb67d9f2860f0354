/*
 * An Object-typed four-argument function over Kotlin's Function4.
 */
package app.functions;

public interface Function4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
