/*
 * Composable lambda that draws EditorComponents.FontSettingsSection from fifteen values stored at
 * construction. The composer it is invoked with is passed along, together with change flags
 * derived from the constant 1.
 */
package app.editor;

import java.util.List;

public final class EditorPanelContent implements kotlin.jvm.functions.Function2 {
    public final ProjectEditorViewModel editor;
    /**
     * text and hint are both Strings, items and options are both Lists, and enabled and singleLine
     * are both booleans. Each pair can be swapped without a compile error, so keep them in
     * FontSettingsSection's order.
     */
    public final String text;
    public final TextElement style;
    public final boolean enabled;
    public final String hint;
    public final List items;
    public final List options;
    public final boolean singleLine;
    public final TemplateEditorUserFontSummary leadingIcon;
    public final TemplateEditorUserFontSummary trailingIcon;
    public final kotlin.jvm.functions.Function1 onTextChange;
    public final kotlin.jvm.functions.Function1 onFocus;
    public final kotlin.jvm.functions.Function1 onBlur;
    public final kotlin.jvm.functions.Function1 onSubmit;
    public final kotlin.jvm.functions.Function1 onKeyEvent;

    public EditorPanelContent(ProjectEditorViewModel editor, String text, TextElement style, boolean enabled, String hint, List items, List options, boolean singleLine, TemplateEditorUserFontSummary leadingIcon, TemplateEditorUserFontSummary trailingIcon, kotlin.jvm.functions.Function1 onTextChange, kotlin.jvm.functions.Function1 onFocus, kotlin.jvm.functions.Function1 onBlur, kotlin.jvm.functions.Function1 onSubmit, kotlin.jvm.functions.Function1 onKeyEvent, int i) {
        this.editor = editor;
        this.text = text;
        this.style = style;
        this.enabled = enabled;
        this.hint = hint;
        this.items = items;
        this.options = options;
        this.singleLine = singleLine;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.onTextChange = onTextChange;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.onSubmit = onSubmit;
        this.onKeyEvent = onKeyEvent;
    }

    /**
     * Every call rebuilds the section from the same final fields. Showing different text, style or
     * callbacks therefore requires a new EditorPanelContent instance.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) changed).getClass();
        // The incoming flags are only cast, which throws on null or a non-Integer. The section
        // always receives flags derived from the constant 1.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The two icon summaries and the five kotlin.jvm.functions.Function1 callbacks each share a type, so swapping them
        // still compiles; keep the order matching FontSettingsSection.
        EditorComponents.FontSettingsSection(this.editor, this.text, this.style, this.enabled, this.hint, this.items, this.options, this.singleLine, this.leadingIcon, this.trailingIcon, this.onTextChange, this.onFocus, this.onBlur, this.onSubmit, this.onKeyEvent, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
