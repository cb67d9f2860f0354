/*
 * A five-argument Object function, called through invoke5 rather than invoke.
 */
package app.functions;

public interface Function5 extends kotlin.Function<Object> {
    Object invoke5(Object obj, Object obj2, Object obj3, Object obj4, Object obj5);
}
