package app.resources;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.test.platform.app.InstrumentationRegistry;

import kotlin.Unit;

import org.jetbrains.compose.resources.AndroidContextProvider;

public abstract class ContextProvider {
    public static final void setPreviewContext(int i, Composer composer) {
        composer.startRestartGroup(1587247798);
        // When shouldExecute reports no work is needed, skipToGroupEnd() skips the group.
        if (composer.shouldExecute(i != 0, i & 1)) {
            // Only when LocalInspectionMode is true does the global AndroidContextProvider context
            // take the composition's LocalContext.
            if (((Boolean) composer.consume(InspectionModeKt.getLocalInspectionMode())).booleanValue()) {
                composer.startReplaceGroup(-1890697985);
                Context previous = AndroidContextProvider.Companion.getANDROID_CONTEXT();
                AndroidContextProvider.Companion.setANDROID_CONTEXT((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1890623988);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The scope restarts this call with the same i, its lowest bit set as a restart sets it.
            recomposeScope.updateScope((c, ignored) -> {
                setPreviewContext(RecomposeScopeImplKt.updateChangedFlags(i | 1), c);
                return Unit.INSTANCE;
            });
        }
    }

    public static final Context getTestContext() {
        Context context = InstrumentationRegistry.getInstrumentation().getContext();
        return context;
    }
}
