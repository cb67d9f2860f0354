package app.action;

import app.action.l2_2;
import app.action.n1_2;
import app.action.n2_2;
import app.action.s0_2;
import app.action.u0_2;
import e1.f0_2;
import kotlin.jvm.functions.Function1;

public final class SessionFactory implements Function1 {
    public final n1_2 holder;
    public final u0_2 repository;
    public final t2.n1_2 settings;
    public final n2_2 navigator;

    public SessionFactory(n1_2 stateHolder, u0_2 deviceSetupRepository, t2.n1_2 settingsStore, n2_2 navigator) {
        this.holder = stateHolder;
        this.repository = deviceSetupRepository;
        this.settings = settingsStore;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object composeEvent) {
        f0_2 effectScope = (f0_2) composeEvent;
        StateListener:
        {
        }
        // Every call builds a new l2_2 from the three stored dependencies and overwrites holder.c,
        // so the most recent call wins.
        l2_2 deviceSetupViewModel = new l2_2(this.repository, this.settings, this.navigator);
        n1_2 helper = this.holder;
        helper.c = deviceSetupViewModel;
        // The returned disposable detaches the listener again.
        return new s0_2(1, helper);
    }
}
