/*
 * Serves as a disposable-effect callback. It builds a new PrefetchHandleProvider from the stored
 * item content factory, subcompose layout state and prefetch scheduler, and installs it on the
 * stored prefetch state. It then returns an s0_2 built with 1 and that same state.
 */
package app.action;

import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import app.action.s0_2;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;

public final class SessionFactory implements Function1 {
    public final LazyLayoutPrefetchState holder;
    public final LazyLayoutItemContentFactory repository;
    public final androidx.compose.ui.layout.SubcomposeLayoutState settings;
    public final PrefetchScheduler navigator;

    /**
     * The four values are stored as given. Every invoke reads them again, so each provider is
     * built from the same collaborators.
     */
    public SessionFactory(LazyLayoutPrefetchState stateHolder, LazyLayoutItemContentFactory deviceSetupRepository, androidx.compose.ui.layout.SubcomposeLayoutState settingsStore, PrefetchScheduler navigator) {
        this.holder = stateHolder;
        this.repository = deviceSetupRepository;
        this.settings = settingsStore;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object composeEvent) {
        // The argument must be a DisposableEffectScope, or this cast throws ClassCastException.
        DisposableEffectScope effectScope = (DisposableEffectScope) composeEvent;
        StateListener:
        {
        }
        // A new provider is made on every invoke, so running the effect again installs a fresh one
        // in place of the earlier one.
        PrefetchHandleProvider deviceSetupViewModel = new PrefetchHandleProvider(this.repository, this.settings, this.navigator);
        LazyLayoutPrefetchState helper = this.holder;
        helper.setPrefetchHandleProvider$foundation(deviceSetupViewModel);
        // The returned disposable detaches the listener again.
        return new s0_2(1, helper);
    }
}
