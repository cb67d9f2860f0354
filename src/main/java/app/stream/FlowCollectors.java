/*
 * Appends a ProgressElement built from the given source and context to the end of the modifier
 * chain, after any modifiers already present.
 */
package app.stream;

import androidx.compose.ui.Modifier;

public abstract class FlowCollectors {
    public static final Modifier attachProgressSource(Modifier modifier, ProgressSource progressSource, AppContext appContext) {
        return modifier.then(new ProgressElement(progressSource, appContext));
    }
}
