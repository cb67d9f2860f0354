/*
 * Provides a composition local compared by structural equality; its default comes from NullLambda,
 * so it is null when nothing is provided.
 */
package app.ui4;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class DefaultHolder {
    public static final DynamicProvidableCompositionLocal defaultValue = new DynamicProvidableCompositionLocal(SnapshotStateKt.structuralEqualityPolicy(), NullLambda.INSTANCE);
}
