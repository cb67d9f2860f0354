/*
 * Composable lambda that draws a color editor for a QR code element. Mode 0 uses
 * EditorComponents.ColorFieldEditor and any other mode uses ColorSection; both receive the same
 * element and the same insert and remove callbacks.
 */
package app.editor;

public final class ToolbarActionContent implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects ColorFieldEditor; every other value, including negatives, selects ColorSection.
     */
    public final int mode;
    public final QrCodeElement config;
    public final kotlin.jvm.functions.Function1 onInsert;
    public final kotlin.jvm.functions.Function1 onRemove;

    public ToolbarActionContent(QrCodeElement config, kotlin.jvm.functions.Function1 onInsert, kotlin.jvm.functions.Function1 onRemove, int i, int mode) {
        this.mode = mode;
        this.config = config;
        this.onInsert = onInsert;
        this.onRemove = onRemove;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) changed).getClass();
                // Both branches ignore the incoming flags apart from the cast and pass flags
                // derived from the constant 1.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                EditorComponents.ColorFieldEditor(this.config, this.onInsert, this.onRemove, composer, changedFlags);
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) changed).getClass();
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                EditorComponents.ColorSection(this.config, this.onInsert, this.onRemove, composer2, changedFlags2);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
