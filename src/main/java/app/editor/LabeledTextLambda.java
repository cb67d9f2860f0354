/*
 * Deferred call to EditorComponents.SliderField using the nine values captured at construction.
 * They are passed in their declared order, with the Composer inserted before the two flag values.
 * invoke does not read its changed argument. It passes updateChangedFlags(flagsA | 1) instead, and
 * flagsB goes through unchanged as the last argument.
 */
package app.editor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LabeledTextLambda implements Function2 {

    public final String text;
    public final float sizeX;
    public final float sizeY;
    public final float sizeZ;
    public final boolean enabledFlag;
    public final Function1 modifier;
    public final androidx.compose.ui.Modifier style;
    public final int flagsA;
    public final int flagsB;

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer)composer;
        // flagsA | 1 always has bit 0 set before updateChangedFlags. For example, 6 becomes 7, and
        // a value that already has bit 0 set, such as 7, stays 7.
        int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
        EditorComponents.SliderField(text, sizeX, sizeY, sizeZ, enabledFlag, modifier, style, composer2, changed2, flagsB);
        return Unit.INSTANCE;
    }

    /**
     * The arguments are stored as given, with no checks. A null text or modifier reaches
     * SliderField as is.
     */
    public LabeledTextLambda(String text, float sizeX, float sizeY, float sizeZ, boolean enabledFlag, Function1 modifier, androidx.compose.ui.Modifier style, int flagsA, int flagsB) {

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
