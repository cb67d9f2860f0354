package app.ui;

import app.ble.coroutine.TaskState;

public final class ModifierDispatchLambda implements a7.e_2 {
    // Selects which composable gets invoked.
    public final int kind;
    public final TaskState host;
    public final u1.q_2 modifier;

    /**
     * The fourth argument picks the body: 0 gives the title, 1 the details and anything else the
     * status. kindVar is not stored.
     */
    public ModifierDispatchLambda(TaskState hostVar, u1.q_2 modifierVar, int kindVar, int role) {
        this.kind = role;
        this.host = hostVar;
        this.modifier = modifierVar;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int changed = e1.t_2.x(1);
        e1.n0_2 composer = (e1.n0_2) obj;
	((Integer) obj2).getClass();
	switch (this.kind) {
	case 0:
            ActionIcons.TaskStateTitle(this.host, this.modifier, composer, changed);
            return p6.a0_2.a;
	case 1:
            ActionIcons.TaskStateDetails(this.host, this.modifier, composer, changed);
            return p6.a0_2.a;
	default:
            ActionIcons.TaskStateStatus(this.host, this.modifier, composer, changed);
            return p6.a0_2.a;
	}
    }
}
