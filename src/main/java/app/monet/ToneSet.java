package app.monet;

import e1.f_2;
import e1.t1_2;

import app.project.p0_2;

public final class ToneSet {
    public final t1_2 backgroundTone;
    public final t1_2 errorTone;
    public final t1_2 neutralTone;
    public final t1_2 neutralVariantTone;
    public final t1_2 outlineTone;
    public final t1_2 primaryContainerTone;
    public final t1_2 primaryTone;
    public final t1_2 secondaryContainerTone;
    public final t1_2 secondaryTone;
    public final t1_2 surfaceBrightTone;
    public final t1_2 surfaceDimTone;
    public final t1_2 surfaceTone;
    public final t1_2 tertiaryContainerTone;
    public final t1_2 tertiaryTone;

    /**
     * The fourteen arguments map by position to primary, secondary, tertiary, error, neutral,
     * neutralVariant, the three containers, surface, surfaceDim, surfaceBright, outline and
     * background. This differs from the field declaration order.
     */
    public ToneSet(p0_2 textStyle, p0_2 textStyle2, p0_2 textStyle3, p0_2 textStyle4, p0_2 textStyle5, p0_2 textStyle6, p0_2 textStyle7, p0_2 textStyle8, p0_2 textStyle9, p0_2 textStyle10, p0_2 textStyle11, p0_2 textStyle12, p0_2 textStyle13, p0_2 textStyle14) {
        // Read once so that all fourteen holders share the same instance.
        f_2 composerDefaults = f_2.f;
        this.primaryTone = new t1_2(textStyle, composerDefaults);
        this.secondaryTone = new t1_2(textStyle2, composerDefaults);
        this.tertiaryTone = new t1_2(textStyle3, composerDefaults);
        this.errorTone = new t1_2(textStyle4, composerDefaults);
        this.neutralTone = new t1_2(textStyle5, composerDefaults);
        this.neutralVariantTone = new t1_2(textStyle6, composerDefaults);
        this.primaryContainerTone = new t1_2(textStyle7, composerDefaults);
        this.secondaryContainerTone = new t1_2(textStyle8, composerDefaults);
        this.tertiaryContainerTone = new t1_2(textStyle9, composerDefaults);
        this.surfaceTone = new t1_2(textStyle10, composerDefaults);
        this.surfaceDimTone = new t1_2(textStyle11, composerDefaults);
        this.surfaceBrightTone = new t1_2(textStyle12, composerDefaults);
        this.outlineTone = new t1_2(textStyle13, composerDefaults);
        this.backgroundTone = new t1_2(textStyle14, composerDefaults);
    }
}
