/*
 * Declares a registry that tests whether a value can be saved, exposes the saved values as a map,
 * restores a value by key and registers value providers.
 */
package app.restore2;

import java.util.Map;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import kotlin.jvm.functions.Function0;

public interface SaveableRegistry {
    boolean canSave(Object obj);

    Map getValues();

    Object restoreValue(String str);

    SaveableStateRegistry.Entry registerProvider(String str, Function0 function0);
}
