package app.reflect;

import java.util.List;
import java.util.Map;

/**
 * Reflective view of a callable member. call takes positional arguments and callBy takes them as a
 * map.
 */
public interface Callable extends Annotated {
    List getParameters();

    TypeInfo getReturnType();

    List getTypeParameters();

    WarningState getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();

    Object call(Object... args);

    Object callBy(Map map);
}
