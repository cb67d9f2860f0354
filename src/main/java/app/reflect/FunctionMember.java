package app.reflect;

import app.base.BaseFunction;

/**
 * Callable that also reports function modifiers such as external, infix, inline and operator.
 */
public interface FunctionMember extends Callable, BaseFunction {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
