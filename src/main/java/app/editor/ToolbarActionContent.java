package app.editor;

public final class ToolbarActionContent implements a7.e_2 {
    public final int mode;
    public final QrCodeElement config;
    public final a7.c_2 onInsert;
    public final a7.c_2 onRemove;

    /**
     * The fourth argument is ignored and the fifth is mode, so the two ints must not be swapped.
     */
    public ToolbarActionContent(QrCodeElement config, a7.c_2 onInsert, a7.c_2 onRemove, int i, int mode) {
        this.mode = mode;
        this.config = config;
        this.onInsert = onInsert;
        this.onRemove = onRemove;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        // mode 0 shows ColorFieldEditor and any other value shows ColorSection, both with the same
        // three values.
        switch (this.mode) {
            case 0:
                e1.n0_2 composer = (e1.n0_2) obj;
                ((Integer) changed).getClass();
                int changedFlags = e1.t_2.x(1);
                EditorComponents.ColorFieldEditor(this.config, this.onInsert, this.onRemove, composer, changedFlags);
                break;
            default:
                e1.n0_2 composer2 = (e1.n0_2) obj;
                ((Integer) changed).getClass();
                int changedFlags2 = e1.t_2.x(1);
                EditorComponents.ColorSection(this.config, this.onInsert, this.onRemove, composer2, changedFlags2);
                break;
        }
        return p6.a0_2.a;
    }
}
