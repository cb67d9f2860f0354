/*
 * Stores the arguments of a tooltip button and emits it through TemplateEditorKt.tooltipButton
 * when the Composer invokes it. Flags are computed once from a fixed literal before the switch,
 * and both branches make the same call, so kind never changes what is emitted.
 */
package app.ui3;

import app.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class ValueLambda implements Function2 {
    public final Object value;
    public final boolean checked;
    public final String text;
    /**
     * Three-argument lambda forwarded unchanged to tooltipButton.
     */
    public final Function3 content;
    public final Modifier modifier;
    public final int kind;

    public ValueLambda(Object value, boolean checked, String text, Function3 content, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.checked = checked;
        this.text = text;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Computed before the switch so that both branches share one updateChangedFlags call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(24577);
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
