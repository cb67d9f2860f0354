package app.reflect;

import java.util.List;

/**
 * Describes a use of a type: its classifier, its type arguments and whether it is nullable.
 */
public interface TypeInfo extends Annotated {
    List getArguments();

    AppContext getClassifier();

    boolean isMarkedNullable();
}
