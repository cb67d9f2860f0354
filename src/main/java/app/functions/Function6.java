/*
 * A six-argument Object function, called through invoke6 rather than invoke.
 */
package app.functions;

public interface Function6 extends kotlin.Function<Object> {
    Object invoke6(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6);
}
