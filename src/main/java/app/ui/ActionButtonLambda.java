/*
 * Renders a top app bar and its back button from one Function2 class; $r8$classId picks which
 * composer body runs. The constructor taking the state first builds the bar (id 0). The bar's
 * third slot is a new instance of this class built with the action first (id 1), holding the same
 * action and state, which draws an arrow-back icon button wired to the action. Each body runs only
 * when composer.shouldExecute allows it and otherwise calls skipToGroupEnd.
 */
package app.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ble.coroutine.ExecutionState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui7.ComposeComponentsKt;
import kotlin.Unit;
import app.i18n.StringResources;

/* Shared lambda class: $r8$classId selects which body invoke runs. */
public final class ActionButtonLambda implements Function2 {
    public final int $r8$classId;
    public final Function0 $content;
    public final ExecutionState $state;

    /**
     * Argument order alone picks the body: (action, state) yields id 1, the back button, while
     * (state, action) below yields id 0, the bar, so swapping arguments at a call site switches
     * bodies.
     */
    public ActionButtonLambda(Function0 action, ExecutionState executionState) {
        this.$r8$classId = 1;
        this.$content = action;
        this.$state = executionState;
    }

    public ActionButtonLambda(ExecutionState executionState, Function0 action) {
        this.$r8$classId = 0;
        this.$state = executionState;
        this.$content = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Low two bits of the changed mask equal to 2 mean nothing changed: mask 6 gives 6
                // & 3 = 2, so the composer may skip and keep the previous bar, while mask 1 gives
                // 1 & 3 = 1 and the bar is rebuilt.
                if (composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    ComposableLambda comp = ComposableLambdaKt.rememberComposableLambda(-913186860, true, new ContentLambda2(0, this.$state), composer, 54);
                    ComposableLambda comp2 = ComposableLambdaKt.rememberComposableLambda(-667378986, true, new ActionButtonLambda(this.$content, this.$state), composer, 54);
                    TopAppBarDefaults defaults = TopAppBarDefaults.INSTANCE;
                    // The first color argument is the surface color of the theme's color scheme,
                    // read through the composer at each run.
                    compose.AppBarKt.TopAppBar(comp, null, comp2, null, 0.0f, null, compose.TopAppBarDefaults.topAppBarColors(compose.ColorScheme.getSurface((ColorScheme) composer.consume(compose.ColorScheme.getLocalColorScheme())), 0L, composer, 62), null, composer, 390, 442);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if (composer2.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // The fifth argument is $state.isIdle(), read at each composition, where the
                    // back buttons in ToolbarItemLambda pass false.
                    ComposeComponentsKt.TooltipIconButton(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources.getString("\u8fd4\u56de", new Object[0], composer2), this.$content, null, this.$state.isIdle(), 0L, null, 0, null, null, null, composer2, 0, 0, 4072);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
