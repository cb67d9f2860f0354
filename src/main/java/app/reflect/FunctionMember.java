/*
 * Adds function-only modifier checks to Callable and redeclares isSuspend.
 */
package app.reflect;

import kotlin.Function;

public interface FunctionMember extends Callable, Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
