package app.editor;

import app.functions.Function1;
import app.functions.Function2;
import lazy.Unit;

/**
 * Deferred call to EditorComponents.SliderField with the values captured at construction.
 */
public final class LabeledTextLambda implements Function2 {

    public final String text;
    public final float sizeX;
    public final float sizeY;
    public final float sizeZ;
    public final boolean enabledFlag;
    public final Function1 modifier;
    public final u1.q_2 style;
    public final int flagsA;
    public final int flagsB;

    @Override
    public final Object invoke(Object composer, Object changed) {
        e1.n0_2 composer2 = (e1.n0_2)composer;
        // The caller's changed argument is ignored. flagsA is passed with bit 0 forced on, so 0
        // becomes 1, and flagsB passes through unchanged.
        int changed2 = e1.t_2.x(this.flagsA | 1);
        EditorComponents.SliderField(text, sizeX, sizeY, sizeZ, enabledFlag, modifier, style, composer2, changed2, flagsB);
        return Unit.INSTANCE;
    }

    public LabeledTextLambda(String text, float sizeX, float sizeY, float sizeZ, boolean enabledFlag, Function1 modifier, u1.q_2 style, int flagsA, int flagsB) {

        this.text = text;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.sizeZ = sizeZ;
        this.enabledFlag = enabledFlag;
        this.modifier = modifier;
        this.style = style;
        this.flagsA = flagsA;
        this.flagsB = flagsB;

    }
}
