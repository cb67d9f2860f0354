package app.ui3;

import app.functions.Function2;
import app.functions.f_2;

import e1.n0_2;
import e1.t_2;

import lazy.Unit;

import u1.q_2;

public final class ValueLambda implements Function2 {
    public final Object value;
    public final boolean checked;
    public final String text;
    public final f_2 content;
    public final q_2 modifier;
    public final int kind;

    /**
     * The changed argument is not stored, and kind only picks between identical branches.
     */
    public ValueLambda(Object value, boolean checked, String text, f_2 content, q_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.checked = checked;
        this.text = text;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        n0_2 composer = (n0_2) composerArg;
        ((Integer) changedArg).intValue();
        // The fixed mask 24577 is always passed, whatever the caller's changed value was.
        int flags = t_2.x(24577);
        switch (this.kind) {
            case 0:
                TemplateEditorKt.tooltipButton(this.value,this.checked,this.text, this.content,this.modifier, composer, flags);
                break;
            default:
                TemplateEditorKt.tooltipButton(this.value,this.checked,this.text, this.content,this.modifier, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
