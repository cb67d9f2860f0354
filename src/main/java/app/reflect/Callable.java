/*
 * Reflection view of a callable: its parameters, return type, type parameters, visibility and
 * modifier checks, plus call with positional arguments and callBy with a map of arguments.
 */
package app.reflect;

import java.util.List;
import java.util.Map;
import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KVisibility;

public interface Callable extends KAnnotatedElement {
    List getParameters();

    TypeInfo getReturnType();

    List getTypeParameters();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();

    Object call(Object... args);

    Object callBy(Map map);
}
