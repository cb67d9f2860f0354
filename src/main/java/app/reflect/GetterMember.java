/*
 * Getter that is both a FunctionWithAccessors and a no-argument Function0.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface GetterMember extends FunctionWithAccessors, Function0 {
}
