package app.editor;

/**
 * Kinds 0, 2 and 5, and any kind not listed, pass summary.id to callback. Kinds 1, 3, 4 and 6 pass
 * the whole summary object. The callback must accept whichever type its kind passes, or its own
 * cast will fail at run time.
 */
public final class StringCallbackAction implements a7.a_2 {
    public final int kind;

    public final a7.c_2 callback;

    public final TemplateEditorUserFontSummary summary;

    public StringCallbackAction(a7.c_2 callback, TemplateEditorUserFontSummary templateEditorUserFontSummary, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.summary = templateEditorUserFontSummary;
    }

    @Override
    public final Object invoke() {
        String id;
        switch (this.kind) {
            case 0:
                id = this.summary.id;
                this.callback.invoke(id);
                return p6.a0_2.a;
            case 1:
                this.callback.invoke(this.summary);
                return p6.a0_2.a;
            case 2:
                id = this.summary.id;
                this.callback.invoke(id);
                return p6.a0_2.a;
            case 3:
                this.callback.invoke(this.summary);
                return p6.a0_2.a;
            case 4:
                this.callback.invoke(this.summary);
                return p6.a0_2.a;
            case 5:
                id = this.summary.id;
                this.callback.invoke(id);
                return p6.a0_2.a;
            case 6:
                this.callback.invoke(this.summary);
                return p6.a0_2.a;
            default:
                id = this.summary.id;
                this.callback.invoke(id);
                return p6.a0_2.a;
        }
    }
}
