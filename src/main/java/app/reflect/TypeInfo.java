/*
 * Reflection view of a type: its type arguments, its classifier, and whether it is marked
 * nullable.
 */
package app.reflect;

import java.util.List;
import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KClassifier;

public interface TypeInfo extends KAnnotatedElement {
    List getArguments();

    KClassifier getClassifier();

    boolean isMarkedNullable();
}
