package app.editor;

import java.util.List;

/**
 * Forwards its fifteen captured fields to EditorComponents.FontSettingsSection; the trailing int
 * constructor argument is not stored.
 */
public final class EditorPanelContent implements a7.e_2 {
    public final ProjectEditorViewModel editor;
    public final String text;
    public final TextElement style;
    public final boolean enabled;
    public final String hint;
    public final List items;
    public final List options;
    public final boolean singleLine;
    public final TemplateEditorUserFontSummary leadingIcon;
    public final TemplateEditorUserFontSummary trailingIcon;
    public final a7.c_2 onTextChange;
    public final a7.c_2 onFocus;
    public final a7.c_2 onBlur;
    public final a7.c_2 onSubmit;
    public final a7.c_2 onKeyEvent;

    public EditorPanelContent(ProjectEditorViewModel editor, String text, TextElement style, boolean enabled, String hint, List items, List options, boolean singleLine, TemplateEditorUserFontSummary leadingIcon, TemplateEditorUserFontSummary trailingIcon, a7.c_2 onTextChange, a7.c_2 onFocus, a7.c_2 onBlur, a7.c_2 onSubmit, a7.c_2 onKeyEvent, int i) {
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

    @Override
    public final Object invoke(Object obj, Object changed) {
        // changed must be a non-null Integer or the cast or getClass call throws; its value is
        // then ignored and a fixed 1 goes through e1.t_2.x.
        e1.n0_2 composer = (e1.n0_2) obj;
        ((Integer) changed).getClass();
        int changedFlags = e1.t_2.x(1);
        // The two icon summaries and the five a7.c_2 callbacks each share a type, so swapping them
        // still compiles; keep the order matching FontSettingsSection.
        EditorComponents.FontSettingsSection(this.editor, this.text, this.style, this.enabled, this.hint, this.items, this.options, this.singleLine, this.leadingIcon, this.trailingIcon, this.onTextChange, this.onFocus, this.onBlur, this.onSubmit, this.onKeyEvent, composer, changedFlags);
        return p6.a0_2.a;
    }
}
