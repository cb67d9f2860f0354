/*
 * Defers a callback about a TemplateEditorUserFontSummary. invoke hands the callback either the
 * summary's id string or the summary object itself, depending on kind, and returns kotlin.Unit.
 */
package app.editor;

public final class StringCallbackAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final kotlin.jvm.functions.Function1 callback;

    public final TemplateEditorUserFontSummary summary;

    public StringCallbackAction(kotlin.jvm.functions.Function1 callback, TemplateEditorUserFontSummary templateEditorUserFontSummary, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.summary = templateEditorUserFontSummary;
    }

    @Override
    public final Object invoke() {
        String id;
        // Kinds 0, 2 and 5, and any value of 7 or more or below 0, send getId(); kinds 1, 3, 4 and
        // 6 send the summary object. The callback is an untyped Function1, so the compiler cannot
        // check that a kind matches what the callback expects.
        switch (this.kind) {
            case 0:
                id = this.summary.getId();
                this.callback.invoke(id);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.summary);
                return kotlin.Unit.INSTANCE;
            case 2:
                id = this.summary.getId();
                this.callback.invoke(id);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.summary);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.callback.invoke(this.summary);
                return kotlin.Unit.INSTANCE;
            case 5:
                id = this.summary.getId();
                this.callback.invoke(id);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.callback.invoke(this.summary);
                return kotlin.Unit.INSTANCE;
            default:
                id = this.summary.getId();
                this.callback.invoke(id);
                return kotlin.Unit.INSTANCE;
        }
    }
}
