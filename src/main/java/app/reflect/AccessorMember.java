/*
 * Property reference that can also be invoked as the app's one-argument function.
 */
package app.reflect;

import app.functions.Function1;
import kotlin.reflect.KProperty;

public interface AccessorMember extends KProperty, Function1 {
}
