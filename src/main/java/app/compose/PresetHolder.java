/*
 * Declares two composition locals that use structural equality, so providing a value equal to the
 * current one does not invalidate readers. When no provider is in scope, each local falls back to
 * its factory: DefaultLocalFactory(29) for defaultSpec and the fixed-color DefaultInsetsProvider
 * for fallbackSpec.
 */
package app.compose;

import app.defaults.DefaultLocalFactory;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class PresetHolder {
    public static final ProvidableCompositionLocal defaultSpec;
    public static final ProvidableCompositionLocal fallbackSpec;

    static {
        defaultSpec = new DynamicProvidableCompositionLocal(SnapshotStateKt.structuralEqualityPolicy(), new DefaultLocalFactory(29));
        fallbackSpec = new DynamicProvidableCompositionLocal(SnapshotStateKt.structuralEqualityPolicy(), DefaultInsetsProvider.INSTANCE);
    }
}
