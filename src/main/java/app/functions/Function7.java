/*
 * A seven-argument function whose second parameter is typed Boolean and last Integer.
 */
package app.functions;

public interface Function7 extends kotlin.Function<Object> {
    Object invoke7(Object obj, Boolean bool, Object obj2, Object obj3, Object obj4, Object obj5, Integer num);
}
