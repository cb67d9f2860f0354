package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ble.coroutine.TaskState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierDispatchLambda implements Function2 {
    // Selects which composable gets invoked.
    public final int kind;
    public final TaskState host;
    public final Modifier modifier;

    /**
     * The fourth argument picks the body: 0 gives the failed task's card, 1 the running one and
     * anything else the finished one (the restart blocks of BleScreens' task items, in
     * ListItemComposable's kind order; GUESS). kindVar is not stored.
     */
    public ModifierDispatchLambda(TaskState hostVar, Modifier modifierVar, int kindVar, int role) {
        this.kind = role;
        this.host = hostVar;
        this.modifier = modifierVar;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Composer composer = (Composer) obj;
	((Integer) obj2).getClass();
	switch (this.kind) {
	case 0:
            BleScreens.FailedTaskItem(this.host, this.modifier, composer, changed);
            return Unit.INSTANCE;
	case 1:
            BleScreens.RunningTaskItem(this.host, this.modifier, composer, changed);
            return Unit.INSTANCE;
	default:
            BleScreens.SuccessTaskItem(this.host, this.modifier, composer, changed);
            return Unit.INSTANCE;
	}
    }
}
