/*
 * Holds fourteen independently observable Compose states, each seeded with one TextStyle, so
 * readers recompose when a single entry is replaced. All fourteen share one structural equality
 * policy, so writing a value equal to the current one is not treated as a change.
 */
package app.monet;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.text.TextStyle;

public final class ToneSet {
    /**
     * The fields are raw MutableState, so reads return Object and callers must cast to TextStyle.
     * Their declaration order is alphabetical and differs from the constructor's.
     */
    public final MutableState backgroundTone;
    public final MutableState errorTone;
    public final MutableState neutralTone;
    public final MutableState neutralVariantTone;
    public final MutableState outlineTone;
    public final MutableState primaryContainerTone;
    public final MutableState primaryTone;
    public final MutableState secondaryContainerTone;
    public final MutableState secondaryTone;
    public final MutableState surfaceBrightTone;
    public final MutableState surfaceDimTone;
    public final MutableState surfaceTone;
    public final MutableState tertiaryContainerTone;
    public final MutableState tertiaryTone;

    /**
     * Parameters map by position: the first becomes primaryTone, the fifth neutralTone and the
     * fourteenth backgroundTone. Because all of them are TextStyle, a swapped argument compiles
     * and puts a style under the wrong entry.
     */
    public ToneSet(TextStyle textStyle, TextStyle textStyle2, TextStyle textStyle3, TextStyle textStyle4, TextStyle textStyle5, TextStyle textStyle6, TextStyle textStyle7, TextStyle textStyle8, TextStyle textStyle9, TextStyle textStyle10, TextStyle textStyle11, TextStyle textStyle12, TextStyle textStyle13, TextStyle textStyle14) {
        // The same policy object is passed to every state; it compares old and new values with
        // equals.
        SnapshotMutationPolicy composerDefaults = SnapshotStateKt.structuralEqualityPolicy();
        this.primaryTone = SnapshotStateKt.mutableStateOf(textStyle, composerDefaults);
        this.secondaryTone = SnapshotStateKt.mutableStateOf(textStyle2, composerDefaults);
        this.tertiaryTone = SnapshotStateKt.mutableStateOf(textStyle3, composerDefaults);
        this.errorTone = SnapshotStateKt.mutableStateOf(textStyle4, composerDefaults);
        this.neutralTone = SnapshotStateKt.mutableStateOf(textStyle5, composerDefaults);
        this.neutralVariantTone = SnapshotStateKt.mutableStateOf(textStyle6, composerDefaults);
        this.primaryContainerTone = SnapshotStateKt.mutableStateOf(textStyle7, composerDefaults);
        this.secondaryContainerTone = SnapshotStateKt.mutableStateOf(textStyle8, composerDefaults);
        this.tertiaryContainerTone = SnapshotStateKt.mutableStateOf(textStyle9, composerDefaults);
        this.surfaceTone = SnapshotStateKt.mutableStateOf(textStyle10, composerDefaults);
        this.surfaceDimTone = SnapshotStateKt.mutableStateOf(textStyle11, composerDefaults);
        this.surfaceBrightTone = SnapshotStateKt.mutableStateOf(textStyle12, composerDefaults);
        this.outlineTone = SnapshotStateKt.mutableStateOf(textStyle13, composerDefaults);
        this.backgroundTone = SnapshotStateKt.mutableStateOf(textStyle14, composerDefaults);
    }
}
