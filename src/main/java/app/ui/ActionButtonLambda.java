package app.ui;

import app.ble.connection.ContentColorLocals;
import app.ble.connection.ScaffoldKt;
import app.ble.connection.ThemeValues;
import app.ble.connection.TopBarDefaultsKt;
import app.ble.coroutine.ExecutionState;
import app.functions.Action;
import app.functions.Function2;
import app.ui7.ComposeComponentsKt;
import composable.ActionFunction;
import composable.ComposableLambdaFactory;
import app.collect.ResultKt;
import layout.TopBarColors;
import lazy.Unit;
import app.i18n.StringResources;
import runtime.Composer;

/* Shared lambda class: $r8$classId selects which body invoke runs. */
public final class ActionButtonLambda implements Function2 {
    /**
     * Fixed by which constructor runs: (Action, ExecutionState) gives 1 and (ExecutionState,
     * Action) gives 0. Swapping the argument order changes the body.
     */
    public final int $r8$classId;
    public final Action $content;
    public final ExecutionState $state;

    public ActionButtonLambda(Action action, ExecutionState executionState) {
        this.$r8$classId = 1;
        this.$content = action;
        this.$state = executionState;
    }

    public ActionButtonLambda(ExecutionState executionState, Action action) {
        this.$r8$classId = 0;
        this.$state = executionState;
        this.$content = action;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                if (composer.shouldExecute(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    ActionFunction comp = ComposableLambdaFactory.composableLambda(-913186860, new ContentLambda2(0, this.$state), composer);
                    // Builds a classId 1 instance sharing the same Action and state. The top bar
                    // content and the back chip therefore read one ExecutionState.
                    ActionFunction comp2 = ComposableLambdaFactory.composableLambda(-667378986, new ActionButtonLambda(this.$content, this.$state), composer);
                    TopBarColors defaults = TopBarDefaultsKt.defaults;
                    // The container color comes from the theme surface. The last int is 442,
                    // matching the Scaffold that passes a color in ToolbarItemLambda.
                    ScaffoldKt.Scaffold(comp, null, comp2, null, 0.0f, null, TopBarDefaultsKt.containerColor(((ThemeValues) composer.consume(ContentColorLocals.ThemeLocalKey)).settings.surface, 0L, composer, 62), null, composer, 390, 442);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if (composer2.shouldExecute(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // The chip is enabled only while $state.isIdle() holds, read on each
                    // composition. The last int is 4072, not the 4088 used where enabled is left
                    // false.
                    ComposeComponentsKt.ActionChip(ResultKt.backIcon(), StringResources.getString("\u8fd4\u56de", new Object[0], composer2), this.$content, null, this.$state.isIdle(), 0L, null, 0, null, null, null, composer2, 0, 0, 4072);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
