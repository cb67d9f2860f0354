/*
 * Packs four unrelated zero-argument callbacks into one Function0 class. Each constructor fixes a
 * branch number and stores its inputs in the shared source, extra and onResult fields, and invoke
 * switches on that number to run the matching body. Branch 0 either runs a stored action or hands
 * a list to onResult. Branch 1 toggles one color in an image's included colors and reports them in
 * palette order. Branch 2 clears a boolean state and reports a font summary, and branch 3 builds a
 * Material3 SheetState. The casts in invoke assume the field types set by the matching
 * constructor.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import app.editor.EditorComponents;
import app.editor.ImageElement;
import app.editor.TemplateEditorRectangleColorOption;
import app.editor.TemplateEditorUserFontSummary;
import kotlin.Unit;

public final class ActivationLambda implements Function0 {
    /**
     * Selects the body that invoke runs; the constructors set it to 0, 1, 2 or 3, and any value
     * other than 0, 1 or 2 falls to the SheetState branch.
     */
    public final int branch;
    public final boolean flag;
    /**
     * Holds a Function0 in branches 0 and 3, an ImageElement in branch 1 and a
     * TemplateEditorUserFontSummary in branch 2; invoke casts it to match.
     */
    public final Object source;
    /**
     * Holds the ArrayList, the color option, the MutableState or the object cast to SheetValue,
     * for branches 0, 1, 2 and 3 in that order.
     */
    public final Object extra;
    public final Function1 onResult;
    // Branch 3's velocity threshold: the served SheetState takes it (the build's R8 dropped it
    // from its Provider, so the first commit's constructor left it unused).
    public Function0 velocityThreshold;

    /**
     * Branch 3 constructor; providerSource must be a SheetValue, or the cast in invoke throws a
     * ClassCastException.
     */
    public ActivationLambda(boolean flag, Function0 action, Function0 unusedAction, Object providerSource, Function1 onResult) {
        this.branch = 3;
        this.flag = flag;
        this.source = action;
        this.extra = providerSource;
        this.onResult = onResult;
        this.velocityThreshold = unusedAction;
    }

    /**
     * Branch 0 constructor; the list stored here is what onResult receives when flag is false.
     */
    public ActivationLambda(boolean flag, Function0 action, Function1 onResult, ArrayList arrayList) {
        this.branch = 0;
        this.flag = flag;
        this.source = action;
        this.onResult = onResult;
        this.extra = arrayList;
    }

    /**
     * Branch 2 constructor; invoke does nothing when flag is true.
     */
    public ActivationLambda(boolean flag, Function1 onResult, TemplateEditorUserFontSummary templateEditorUserFontSummary, MutableState mutableState) {
        this.branch = 2;
        this.flag = flag;
        this.onResult = onResult;
        this.source = templateEditorUserFontSummary;
        this.extra = mutableState;
    }

    /**
     * Branch 1 constructor; flag chooses whether the option's color is removed (true) or added
     * (false).
     */
    public ActivationLambda(boolean flag, ImageElement imageElement, TemplateEditorRectangleColorOption templateEditorRectangleColorOption, Function1 onResult) {
        this.branch = 1;
        this.flag = flag;
        this.source = imageElement;
        this.extra = templateEditorRectangleColorOption;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: {
                Function0 function0 = (Function0) this.source;
                ArrayList arrayList = (ArrayList) this.extra;
                // Exactly one of the two callbacks runs per call: the action for a true flag, the
                // list callback for a false one.
                if (this.flag) {
                    function0.invoke();
                } else {
                    this.onResult.invoke(arrayList);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                List currentColors = ((ImageElement) this.source).includedColors;
                String option = ((TemplateEditorRectangleColorOption) this.extra).value;
                // Kotlin's minus drops the first equal element and plus appends one, and both
                // return new lists, so currentColors itself is not changed.
                List includedColors = this.flag ? CollectionsKt.minus(currentColors, option) : CollectionsKt.plus(currentColors, option);
                Iterable textColors = EditorComponents.textColors;
                // The initial capacity is the palette size when textColors is a Collection, and 10
                // otherwise.
                ArrayList colorValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(textColors, 10));
                for (TemplateEditorRectangleColorOption colorOption : (Iterable<TemplateEditorRectangleColorOption>) textColors) {
                    colorValues.add(colorOption.value);
                }
                // Keeps the palette order for the included colors
                ArrayList orderedColors = new ArrayList<>();
                int size = colorValues.size();
                int i = 0;
                // Walks the palette and keeps each color found in the toggled list. With palette
                // [A, B, C], current [C] and option A added, includedColors is [C, A] and the
                // result is [A, C]; colors that are not in the palette are dropped.
                while (i < size) {
                    Object color = colorValues.get(i);
                    i++;
                    if (includedColors.contains((String) color)) {
                        orderedColors.add(color);
                    }
                }
                // onResult always gets the freshly built list, never currentColors.
                this.onResult.invoke(orderedColors);
                return Unit.INSTANCE;
            }
            case 2: {
                TemplateEditorUserFontSummary fontSummary = (TemplateEditorUserFontSummary) this.source;
                MutableState mutableState = (MutableState) this.extra;
                if (!this.flag) {
                    // The state is set to false before the callback runs, so the callback already
                    // sees it cleared.
                    EditorComponents.setBooleanValue(mutableState, false);
                    this.onResult.invoke(fontSummary);
                }
                return Unit.INSTANCE;
            }
            default: {
                // material3's rememberSheetState factory (app.ble.connection.Provider = SheetState,
                // ProviderSource = SheetValue; skipHiddenState false, as the Provider had none).
                Function0 action = (Function0) this.source;
                SheetValue source = (SheetValue) this.extra;
                // Builds a new SheetState on each call, so every invoke yields a distinct
                // instance.
                return new SheetState(this.flag, action, this.velocityThreshold, source, onResult, false);
            }
        }
    }
}
