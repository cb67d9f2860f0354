package app.resources;

import android.content.Context;

import androidx.test.platform.app.InstrumentationRegistry;

import e1.d2_2;
import e1.n0_2;

import org.jetbrains.compose.resources.AndroidContextProvider;

import w2.m0_2;
import w2.x1_2;

public abstract class ContextProvider {
    public static final void setPreviewContext(int i, n0_2 composer) {
        composer.b0(1587247798);
        // When R reports no work is needed, U() skips the group.
        if (composer.R(i & 1, i != 0)) {
            // Only when the x1_2 local is true does the global AndroidContextProvider.c take the
            // composition's m0_2 context.
            if (((Boolean) composer.k(x1_2.a)).booleanValue()) {
                composer.a0(-1890697985);
                Context previous = AndroidContextProvider.c;
                AndroidContextProvider.c = (Context) composer.k(m0_2.b);
                composer.q(false);
            } else {
                composer.a0(-1890623988);
                composer.q(false);
            }
        } else {
            composer.U();
        }
        d2_2 recomposeScope = composer.t();
        if (recomposeScope != null) {
            // The scope restarts this call with the same i.
            recomposeScope.d = new kotlinx.coroutines.a_2(i);
        }
    }

    public static final Context getTestContext() {
        Context context = InstrumentationRegistry.getInstrumentation().getContext();
        return context;
    }
}
