/*
 * Supplies seven composable bodies behind one two-argument lambda type. invoke receives the
 * Composer and a changed-flags int, and caseIndex, fixed by whichever constructor ran, picks the
 * body. Case 0 lays out a labelled outlined text field, case 1 three mode option rows separated by
 * dividers, and case 2 a row of previous and next arrow buttons. Cases 3 and 4 wrap nested content
 * in an animated label colour and text style, case 5 forwards to a toggle-options screen, and the
 * default case shows a submit button under conditions. The three static icon fields are filled on
 * first use and then shared by every instance.
 */
package app.ui;

import app.ui9.AboutScreenKt;
import app.activation.ProvisionController;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationRailItemColors;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.tokens.NavigationBarTokens;
import androidx.compose.material3.tokens.NavigationRailVerticalItemTokens;
import androidx.compose.runtime.CompositionLocal;
import app.device.actions.ModeClickLambda;
import app.device.actions.ModeOptions;
import app.device.actions.ModeSelectLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.i18n.StringResources;
import androidx.compose.ui.text.TextStyle;
import app.ble.ui.ButtonContent;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.material.icons.filled.AccessTimeKt;
import androidx.compose.material.icons.filled.ImageKt;
import io.github.bszapp.dzjq42.R;
import java.util.ArrayList;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import compose.Updater;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.Unit;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.RecomposeScopeImplKt;
import compose.DividerKt;
import androidx.compose.runtime.Composer;
import compose.IconButtonKt;
import compose.OutlinedTextFieldKt;
import compose.ProvideContentColorTextStyleKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.text.StringsKt;
import compose.SingleValueAnimationKt;
import compose.NavigationItemColors;
import compose.ButtonKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.ComposedModifierKt;
import compose.TextKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import compose.Color;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;

public final class ScreenLambda implements Function2 {
    // The icon caches of kinds 1 and 2 (material icons' private _name caches, merged by R8).
    private static ImageVector calendarMonth;
    /**
     * Holds the chevron icons used by case 2. Each field stays null until that case first composes
     * and is then reused by every instance.
     */
    private static ImageVector arrowLeft;
    private static ImageVector arrowRight;

    /**
     * Selects the branch in invoke. The default branch handles 6 and also any value outside 0 to
     * 5.
     */
    public final int caseIndex;
    /**
     * firstArg, secondArg and thirdArg are cast in invoke to the types the selected case expects.
     * An argument of the wrong type therefore fails there with a ClassCastException, not at
     * construction.
     */
    public final Object firstArg;
    /**
     * firstFlag and secondFlag mean different things in each case. In case 2 they are the enabled
     * values of the previous and next buttons; in cases 3 and 4 they are selected and enabled.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Case 2: previousEnabled becomes firstFlag and nextEnabled becomes secondFlag. nextModifier
     * is used only by the next button.
     */
    public ScreenLambda(Function0 onPrevious, boolean previousEnabled, Function0 onNext, Modifier nextModifier, boolean nextEnabled) {
        this.caseIndex = 2;
        this.firstArg = onPrevious;
        this.firstFlag = previousEnabled;
        this.secondArg = onNext;
        this.thirdArg = nextModifier;
        this.secondFlag = nextEnabled;
    }

    /**
     * Case 0: the placeholder is stored in secondArg and the text state in thirdArg, which is the
     * reverse of the parameter order. invoke reads them back from those fields.
     */
    public ScreenLambda(String label, boolean enabled, MutableState textState, String placeholder, boolean single) {
        this.caseIndex = 0;
        this.firstArg = label;
        this.firstFlag = enabled;
        this.thirdArg = textState;
        this.secondArg = placeholder;
        this.secondFlag = single;
    }

    /**
     * The only constructor that takes caseIndex from the caller, and the only way to reach cases
     * 1, 3 and 4. Its arguments must match the casts of the chosen case. Case 1 needs a
     * ProvisionController or null and two State objects; cases 3 and 4 need item colours, an
     * AnimationSpec and a Function2.
     */
    public ScreenLambda(Object firstArg, boolean firstFlag, boolean secondFlag, Object secondArg, Object thirdArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Case 6, handled by the default branch. A true firstFlag or a non-null message each hide the
     * button, and a true secondFlag disables it.
     */
    public ScreenLambda(boolean firstFlag, String message, boolean secondFlag, Function1 onClick, MutableState input) {
        this.caseIndex = 6;
        this.firstFlag = firstFlag;
        this.firstArg = message;
        this.secondFlag = secondFlag;
        this.secondArg = onClick;
        this.thirdArg = input;
    }

    /**
     * Case 5: the two flags and the three callbacks are forwarded unchanged to toggleOptions.
     */
    public ScreenLambda(boolean firstFlag, boolean secondFlag, Function0 onAction, Function1 onFirstChange, Function1 onSecondChange, int flags) {
        this.caseIndex = 5;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstArg = onAction;
        this.secondArg = onFirstChange;
        this.thirdArg = onSecondChange;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every branch returns Unit. The only effect of a call is what it emits into the
        // composition.
        switch (this.caseIndex) {
            case 0: {
                final String label = (String) this.firstArg;
                final MutableState textState = (MutableState) this.thirdArg;
                final String placeholder = (String) this.secondArg;
                final boolean single = this.secondFlag;
                final Composer composer = (Composer) p1;
                final int intChanged = (Integer) p2;
                // shouldExecute's first argument is false only when (flags & 3) equals 2; for
                // example, flags 6 gives 6 & 3 = 2. When shouldExecute returns false,
                // skipToGroupEnd keeps what the group emitted last time. Cases 0 to 4 and the
                // default branch all open with this same check.
                if (composer.shouldExecute((intChanged & 3) != 2, intChanged & 1)) {
                    // The column's children are spaced 12 apart and aligned to the start edge.
                    final MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(compose.Arrangement.spacedBy(12), Alignment.Companion.getStart(), composer, 6);
                    final int compositeHash = Long.hashCode(composer.getCompoundKeyHash());
                    final CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                    final Modifier rememberedModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                    ComposeUiNode.Companion.getClass();
                    final Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // A new layout node is created only while inserting; otherwise the existing
                    // node is reused. The following Updater.set calls then push the measure
                    // policy, the composition locals, the key hash and the modifier onto it. Cases
                    // 1 and 2 open their nodes with the same sequence.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, compositionLocalMap);
                    Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(compositeHash));
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, rememberedModifier);
                    // An empty label still opens and closes a replace group with its own key, so
                    // each branch keeps a separate, stable group.
                    if (label.length() > 0) {
                        composer.startReplaceGroup(-535876444);
                        final CompositionLocal themeKey = compose.ColorScheme.getLocalColorScheme();
                        // The label is drawn with the theme's labelLarge style, in the
                        // onSurfaceVariant colour of the current colour scheme.
                        final TextStyle labelStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge();
                        TextKt.Text(label, null, compose.ColorScheme.getOnSurfaceVariant((ColorScheme) composer.consume(themeKey)), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                labelStyle, composer, 0, 0, 131066);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-535749034);
                        composer.endReplaceGroup();
                    }
                    // Reading textState here subscribes this scope to it, so each edit recomposes
                    // the field with the new text.
                    final String value = (String) textState.getValue();
                    final KeyboardOptions textKeyboardOptions = compose.KeyboardOptions.create(2, 0, 122);
                    final Modifier modifierFillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    // This value is remembered without keys. The StateUpdater is built only when
                    // the slot is empty, so later passes keep the one bound to the textState seen
                    // at that time.
                    Object onValueChange = composer.rememberedValue();
                    if (onValueChange == Composer.Companion.getEmpty()) {
                        onValueChange = new StateUpdater(textState, 1);
                        composer.updateRememberedValue(onValueChange);
                    }
                    // One flag drives both the field's error state and its supporting text (the
                    // hex-format hint). The hint also receives single and textState.
                    final boolean enabled = this.firstFlag;
                    OutlinedTextFieldKt.OutlinedTextField(value, (Function1) onValueChange, modifierFillMaxWidth, false, false, null,
                            ComposableLambdaKt.rememberComposableLambda(-376772718, true, new TextContent(placeholder, 1), composer, 54), null,
                            null, ComposableLambdaKt.rememberComposableLambda(-1534883867, true, new ByteCountHint(enabled, single, textState), composer, 54),
                            enabled, null, textKeyboardOptions, null, true, 0, 0, null, null,
                            composer, 1573296, 12583296, 8212408);
                    // endNode here pairs with startReusableNode above; the replace groups in this
                    // file close with endReplaceGroup.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                // controller may be null. It then changes the mode value given to every row to 0,
                // and the select and click lambdas are built around null.
                final ProvisionController controller = (ProvisionController) this.firstArg;
                final State selectedIndex = (State) this.secondArg;
                final State appliedIndex = (State) this.thirdArg;
                // secondFlag is captured in every select lambda and is one of its keys, so
                // changing it rebuilds all three select lambdas.
                final boolean secondFlag = this.secondFlag;
                final Composer composer = (Composer) p1;
                final int intChanged = (Integer) p2;
                if (composer.shouldExecute((intChanged & 3) != 2, intChanged & 1)) {
                    final MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(compose.Arrangement.spacedBy(8), Alignment.Companion.getStart(), composer, 6);
                    final int compositeHash = Long.hashCode(composer.getCompoundKeyHash());
                    final CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                    final Modifier rememberedModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                    ComposeUiNode.Companion.getClass();
                    final Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, compositionLocalMap);
                    Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(compositeHash));
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, rememberedModifier);

                    // Each of the three rows repeats the same steps: a localized label, an icon, a
                    // mode value, the selected and applied values, the row's own position (0, 1 or
                    // 2) and firstFlag. It then adds a select lambda keyed on controller and
                    // secondFlag and a click lambda keyed on controller alone.
                    final String clockLabel = StringResources.localize("\u65f6\u949f\u6a21\u5f0f", new Object[0], composer);
                    final ImageVector clockIcon = AccessTimeKt.getAccessTime(Icons.Filled.INSTANCE);
                    // The mode value is 3 here and for the calendar row and 1 for the picture row.
                    // Any row gets 0 when controller is null.
                    final int clockMode = controller != null ? 3 : 0;
                    // Both States are read during composition, so a change to either one
                    // recomposes the whole column.
                    final Integer clockSelected = (Integer) selectedIndex.getValue();
                    final Integer clockApplied = (Integer) appliedIndex.getValue();
                    // changedInstance compares controller by identity. The bitwise | makes both
                    // checks run, so each records its slot on every pass instead of being
                    // short-circuited.
                    final boolean clockSelectChanged = composer.changedInstance(controller) | composer.changed(secondFlag);
                    Object clockSelect = composer.rememberedValue();
                    if (clockSelectChanged || clockSelect == Composer.Companion.getEmpty()) {
                        clockSelect = new ModeSelectLambda(controller, secondFlag, 0);
                        composer.updateRememberedValue(clockSelect);
                    }
                    final Function1 onClockSelect = (Function1) clockSelect;
                    // The click lambda does not capture secondFlag, so only a different controller
                    // instance rebuilds it.
                    final boolean clockClickChanged = composer.changedInstance(controller);
                    Object clockClick = composer.rememberedValue();
                    if (clockClickChanged || clockClick == Composer.Companion.getEmpty()) {
                        clockClick = new ModeClickLambda(controller, 0);
                        composer.updateRememberedValue(clockClick);
                    }
                    final Function0 onClockClick = (Function0) clockClick;
                    final boolean firstFlag = this.firstFlag;
                    ModeOptions.optionRow(clockLabel, clockIcon, clockMode, clockSelected, clockApplied, 0, firstFlag, onClockSelect, onClockClick, composer, 196608);
                    final CompositionLocal themeKey = compose.ColorScheme.getLocalColorScheme();
                    // The divider colour is the theme's outline variant passed through Color.copy
                    // with 0.5, and the thickness is 0.5. The second divider reads the colour
                    // scheme again at its own position.
                    final long dividerColor = Color.copy(0.5F, compose.ColorScheme.getOutlineVariant((ColorScheme) composer.consume(themeKey)));
                    final float dividerThickness = (float) 0.5;
                    DividerKt.HorizontalDivider(null, dividerThickness, dividerColor, composer, 48, 1);

                    final String calendarLabel = StringResources.localize("\u65e5\u5386\u6a21\u5f0f", new Object[0], composer);
                    // The calendar icon is built once and cached.
                    ImageVector calendarIcon = ScreenLambda.calendarMonth;
                    // The icon is null only before its first build. After that, every pass and
                    // every instance takes the cached vector and skips this block.
                    if (calendarIcon == null) {
                        final ImageVector.Builder calendarBuilder = compose.ImageVector.Builder("Filled.CalendarMonth", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        final int fillType = VectorKt.getDefaultFillType();
                        final SolidColor fill = compose.SolidColor.create(Color.Black);
                        final PathBuilder calendarIconPathBuilder = new PathBuilder();
                        // The first subpath traces a frame from x 3 to 21 and y 4 to 22 with
                        // rounded corners. Two tabs rise to y 2, at x 16 to 18 and at x 6 to 8.
                        calendarIconPathBuilder.moveTo(19.0F, 4.0F);
                        calendarIconPathBuilder.horizontalLineToRelative(-1.0F);
                        calendarIconPathBuilder.verticalLineTo(2.0F);
                        calendarIconPathBuilder.horizontalLineToRelative(-2.0F);
                        calendarIconPathBuilder.verticalLineToRelative(2.0F);
                        calendarIconPathBuilder.horizontalLineTo(8.0F);
                        calendarIconPathBuilder.verticalLineTo(2.0F);
                        calendarIconPathBuilder.horizontalLineTo(6.0F);
                        calendarIconPathBuilder.verticalLineToRelative(2.0F);
                        calendarIconPathBuilder.horizontalLineTo(5.0F);
                        calendarIconPathBuilder.curveTo(3.89F, 4.0F, 3.01F, 4.9F, 3.01F, 6.0F);
                        calendarIconPathBuilder.lineTo(3.0F, 20.0F);
                        calendarIconPathBuilder.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                        calendarIconPathBuilder.horizontalLineToRelative(14.0F);
                        calendarIconPathBuilder.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        calendarIconPathBuilder.verticalLineTo(6.0F);
                        calendarIconPathBuilder.curveTo(21.0F, 4.9F, 20.1F, 4.0F, 19.0F, 4.0F);
                        calendarIconPathBuilder.close();
                        // A second closed subpath traces the rectangle from x 5 to 19 and y 10 to
                        // 20 inside the frame.
                        calendarIconPathBuilder.moveTo(19.0F, 20.0F);
                        calendarIconPathBuilder.horizontalLineTo(5.0F);
                        calendarIconPathBuilder.verticalLineTo(10.0F);
                        calendarIconPathBuilder.horizontalLineToRelative(14.0F);
                        calendarIconPathBuilder.verticalLineTo(20.0F);
                        calendarIconPathBuilder.close();
                        // Six 2 by 2 squares follow, in two rows (y 12 to 14 and y 16 to 18) at x
                        // 7 to 9, 11 to 13 and 15 to 17. For example, from (9, 14) the path goes
                        // to x 7, up 2 to y 12, right 2 and back down to y 14. The chained calls
                        // on some squares build the same steps.
                        calendarIconPathBuilder.moveTo(9.0F, 14.0F);
                        calendarIconPathBuilder.horizontalLineTo(7.0F);
                        calendarIconPathBuilder.verticalLineToRelative(-2.0F);
                        calendarIconPathBuilder.horizontalLineToRelative(2.0F);
                        calendarIconPathBuilder.verticalLineTo(14.0F);
                        calendarIconPathBuilder.close();
                        calendarIconPathBuilder.moveTo(13.0F, 14.0F).horizontalLineToRelative(-2.0F).verticalLineToRelative(-2.0F);
                        calendarIconPathBuilder.horizontalLineToRelative(2.0F);
                        calendarIconPathBuilder.verticalLineTo(14.0F);
                        calendarIconPathBuilder.close();
                        calendarIconPathBuilder.moveTo(17.0F, 14.0F);
                        calendarIconPathBuilder.horizontalLineToRelative(-2.0F);
                        calendarIconPathBuilder.verticalLineToRelative(-2.0F);
                        calendarIconPathBuilder.horizontalLineToRelative(2.0F);
                        calendarIconPathBuilder.verticalLineTo(14.0F);
                        calendarIconPathBuilder.close();
                        calendarIconPathBuilder.moveTo(9.0F, 18.0F);
                        calendarIconPathBuilder.horizontalLineTo(7.0F);
                        calendarIconPathBuilder.verticalLineToRelative(-2.0F);
                        calendarIconPathBuilder.horizontalLineToRelative(2.0F);
                        calendarIconPathBuilder.verticalLineTo(18.0F);
                        calendarIconPathBuilder.close();
                        calendarIconPathBuilder.moveTo(13.0F, 18.0F);
                        calendarIconPathBuilder.horizontalLineToRelative(-2.0F);
                        calendarIconPathBuilder.verticalLineToRelative(-2.0F);
                        calendarIconPathBuilder.horizontalLineToRelative(2.0F);
                        calendarIconPathBuilder.verticalLineTo(18.0F);
                        calendarIconPathBuilder.close();
                        calendarIconPathBuilder.moveTo(17.0F, 18.0F).horizontalLineToRelative(-2.0F).verticalLineToRelative(-2.0F);
                        calendarIconPathBuilder.horizontalLineToRelative(2.0F);
                        calendarIconPathBuilder.verticalLineTo(18.0F);
                        calendarIconPathBuilder.close();
                        // All subpaths go into one path with a solid black fill, so the frame, the
                        // inner rectangle and the squares are drawn as a single shape.
                        compose.ImageVector.addPath(calendarBuilder, calendarIconPathBuilder.getNodes(), fill, 14336);
                        calendarIcon = calendarBuilder.build();
                        ScreenLambda.calendarMonth = calendarIcon;
                    }
                    final int calendarMode = controller != null ? 3 : 0;
                    final Integer calendarSelected = (Integer) selectedIndex.getValue();
                    final Integer calendarApplied = (Integer) appliedIndex.getValue();
                    final boolean calendarSelectChanged = composer.changedInstance(controller) | composer.changed(secondFlag);
                    Object calendarSelect = composer.rememberedValue();
                    if (calendarSelectChanged || calendarSelect == Composer.Companion.getEmpty()) {
                        calendarSelect = new ModeSelectLambda(controller, secondFlag, 1);
                        composer.updateRememberedValue(calendarSelect);
                    }
                    final Function1 onCalendarSelect = (Function1) calendarSelect;
                    final boolean calendarClickChanged = composer.changedInstance(controller);
                    Object calendarClick = composer.rememberedValue();
                    if (calendarClickChanged || calendarClick == Composer.Companion.getEmpty()) {
                        calendarClick = new ModeClickLambda(controller, 1);
                        composer.updateRememberedValue(calendarClick);
                    }
                    ModeOptions.optionRow(calendarLabel, calendarIcon, calendarMode, calendarSelected, calendarApplied, 1, firstFlag, onCalendarSelect,
                            (Function0) calendarClick, composer, 196608);
                    DividerKt.HorizontalDivider(null, dividerThickness, Color.copy(0.5F, compose.ColorScheme.getOutlineVariant((ColorScheme) composer.consume(themeKey))),
                            composer, 48, 1);

                    final String pictureLabel = StringResources.localize("\u56fe\u7247\u6a21\u5f0f", new Object[0], composer);
                    final ImageVector pictureIcon = ImageKt.getImage(Icons.Filled.INSTANCE);
                    final int pictureMode = controller != null ? 1 : 0;
                    final Integer pictureSelected = (Integer) selectedIndex.getValue();
                    final Integer pictureApplied = (Integer) appliedIndex.getValue();
                    final boolean pictureSelectChanged = composer.changedInstance(controller) | composer.changed(secondFlag);
                    Object pictureSelect = composer.rememberedValue();
                    if (pictureSelectChanged || pictureSelect == Composer.Companion.getEmpty()) {
                        pictureSelect = new ModeSelectLambda(controller, secondFlag, 2);
                        composer.updateRememberedValue(pictureSelect);
                    }
                    final Function1 onPictureSelect = (Function1) pictureSelect;
                    final boolean pictureClickChanged = composer.changedInstance(controller);
                    Object pictureClick = composer.rememberedValue();
                    if (pictureClickChanged || pictureClick == Composer.Companion.getEmpty()) {
                        pictureClick = new ModeClickLambda(controller, 2);
                        composer.updateRememberedValue(pictureClick);
                    }
                    ModeOptions.optionRow(pictureLabel, pictureIcon, pictureMode, pictureSelected, pictureApplied, 2, firstFlag, onPictureSelect,
                            (Function0) pictureClick, composer, 196608);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 2: {
                final Function0 onPrevious = (Function0) this.firstArg;
                final Function0 onNext = (Function0) this.secondArg;
                final Modifier nextModifier = (Modifier) this.thirdArg;
                final Composer composer = (Composer) p1;
                final int intChanged = (Integer) p2;
                if (composer.shouldExecute((intChanged & 3) != 2, intChanged & 1)) {
                    // The children are laid out in a row from the start edge and aligned to the
                    // top.
                    final MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                    final int compositeHash = Long.hashCode(composer.getCompoundKeyHash());
                    final CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                    final Modifier rememberedModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                    ComposeUiNode.Companion.getClass();
                    final Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, compositionLocalMap);
                    Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(compositeHash));
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, rememberedModifier);

                    // The arrow icons are built once and cached.
                    ImageVector arrowLeft = ScreenLambda.arrowLeft;
                    // Built on the first composition of case 2 in any instance and kept in the
                    // static field afterwards.
                    if (arrowLeft == null) {
                        // The left chevron starts at (15.41, 16.59) and goes to the notch at
                        // (10.83, 12), then up to (15.41, 7.41) and (14, 6). It continues to the
                        // tip at (8, 12) and down to (14, 18) before closing. Both arrow builders
                        // pass true in the position where the calendar builder passes false.
                        final ImageVector.Builder arrowLeftBuilder = compose.ImageVector.Builder("AutoMirrored.Filled.KeyboardArrowLeft", 24.0F, 24.0F, 24.0F, 24.0F,
                                0L, 0, true, 96);
                        final int fillType = VectorKt.getDefaultFillType();
                        final SolidColor fill = compose.SolidColor.create(Color.Black);
                        final ArrayList pathNodes = new ArrayList<>(32);
                        pathNodes.add(new PathNode.MoveTo(15.41F, 16.59F));
                        pathNodes.add(new PathNode.LineTo(10.83F, 12.0F));
                        pathNodes.add(new PathNode.RelativeLineTo(4.58F, -4.59F));
                        pathNodes.add(new PathNode.LineTo(14.0F, 6.0F));
                        pathNodes.add(new PathNode.RelativeLineTo(-6.0F, 6.0F));
                        pathNodes.add(new PathNode.RelativeLineTo(6.0F, 6.0F));
                        pathNodes.add(new PathNode.RelativeLineTo(1.41F, -1.41F));
                        pathNodes.add(PathNode.Close.INSTANCE);
                        compose.ImageVector.addPath(arrowLeftBuilder, pathNodes, fill, 14336);
                        arrowLeft = arrowLeftBuilder.build();
                        ScreenLambda.arrowLeft = arrowLeft;
                    }
                    // The previous button takes the material3 previous-month string as its
                    // description, no modifier, and firstFlag.
                    IconButtonKt.IconButton(onPrevious, arrowLeft, StringResources_androidKt.stringResource(R.string.m3c_date_picker_switch_to_previous_month, composer, 0), null,
                            this.firstFlag, composer, 0, 8);
                    ImageVector arrowRight = ScreenLambda.arrowRight;
                    if (arrowRight == null) {
                        final ImageVector.Builder arrowRightBuilder = compose.ImageVector.Builder("AutoMirrored.Filled.KeyboardArrowRight", 24.0F, 24.0F, 24.0F, 24.0F,
                                0L, 0, true, 96);
                        final int fillType = VectorKt.getDefaultFillType();
                        final SolidColor fill = compose.SolidColor.create(Color.Black);
                        final ArrayList pathNodes = new ArrayList<>(32);
                        // The right chevron mirrors the left one about x 12, with its tip at (16,
                        // 12) and its notch at (13.17, 12). For example, 15.41 on the left maps to
                        // 8.59 here.
                        pathNodes.add(new PathNode.MoveTo(8.59F, 16.59F));
                        pathNodes.add(new PathNode.LineTo(13.17F, 12.0F));
                        pathNodes.add(new PathNode.LineTo(8.59F, 7.41F));
                        pathNodes.add(new PathNode.LineTo(10.0F, 6.0F));
                        pathNodes.add(new PathNode.RelativeLineTo(6.0F, 6.0F));
                        pathNodes.add(new PathNode.RelativeLineTo(-6.0F, 6.0F));
                        pathNodes.add(new PathNode.RelativeLineTo(-1.41F, -1.41F));
                        pathNodes.add(PathNode.Close.INSTANCE);
                        compose.ImageVector.addPath(arrowRightBuilder, pathNodes, fill, 14336);
                        arrowRight = arrowRightBuilder.build();
                        ScreenLambda.arrowRight = arrowRight;
                    }
                    // Only this button takes nextModifier. secondFlag goes in the position where
                    // the previous button received firstFlag.
                    IconButtonKt.IconButton(onNext, arrowRight, StringResources_androidKt.stringResource(R.string.m3c_date_picker_switch_to_next_month, composer, 0), nextModifier,
                            this.secondFlag, composer, 0, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 3: {
                final NavigationBarItemColors buttonColors = (NavigationBarItemColors) this.firstArg;
                final AnimationSpec transition = (AnimationSpec) this.secondArg;
                final Function2 content = (Function2) this.thirdArg;
                final Composer composer = (Composer) p1;
                final int intChanged = (Integer) p2;
                if (composer.shouldExecute((intChanged & 3) != 2, intChanged & 1)) {
                    // The label text style comes from the navigation bar label font token.
                    final TextStyle textStyle = TypographyKt.getValue(NavigationBarTokens.INSTANCE.getLabelTextFont(), composer, 6);
                    // The target text colour is the disabled colour when secondFlag is false,
                    // whatever firstFlag says. Otherwise it is the selected colour when firstFlag
                    // is true and the unselected colour when false; for example, secondFlag true
                    // and firstFlag false gives the unselected colour. The target is animated with
                    // transition, and the current animated value is provided with the text style
                    // to content.
                    ProvideContentColorTextStyleKt.ProvideContentColorTextStyle(Color.unbox(SingleValueAnimationKt.animateColorAsState(
                                    !this.secondFlag ? NavigationItemColors.getDisabledTextColor(buttonColors) : this.firstFlag ? NavigationItemColors.getSelectedTextColor(buttonColors) : NavigationItemColors.getUnselectedTextColor(buttonColors),
                                    transition, null, composer, 0, 12).getValue()),
                            textStyle, content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 4: {
                final NavigationRailItemColors chipColors = (NavigationRailItemColors) this.firstArg;
                final AnimationSpec transition = (AnimationSpec) this.secondArg;
                final Function2 content = (Function2) this.thirdArg;
                final Composer composer = (Composer) p1;
                final int intChanged = (Integer) p2;
                if (composer.shouldExecute((intChanged & 3) != 2, intChanged & 1)) {
                    // Works as case 3, but the font comes from the navigation rail vertical item
                    // tokens, and firstArg must be NavigationRailItemColors.
                    final TextStyle textStyle = TypographyKt.getValue(NavigationRailVerticalItemTokens.INSTANCE.getLabelTextFont(), composer, 6);
                    ProvideContentColorTextStyleKt.ProvideContentColorTextStyle(Color.unbox(SingleValueAnimationKt.animateColorAsState(
                                    !this.secondFlag ? NavigationItemColors.getDisabledTextColor(chipColors) : this.firstFlag ? NavigationItemColors.getSelectedTextColor(chipColors) : NavigationItemColors.getUnselectedTextColor(chipColors),
                                    transition, null, composer, 0, 12).getValue()),
                            textStyle, content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 5: {
                final Function0 onAction = (Function0) this.firstArg;
                final Function1 onFirstChange = (Function1) this.secondArg;
                final Function1 onSecondChange = (Function1) this.thirdArg;
                final Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // This case has no skip check: toggleOptions runs on every invocation and receives
                // updateChangedFlags(1) as its changed flags instead of p2.
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AboutScreenKt.toggleOptions(this.firstFlag, this.secondFlag, onAction, onFirstChange, onSecondChange, composer, changedFlags);
                return Unit.INSTANCE;
            }

            default: {
                final String message = (String) this.firstArg;
                final Function1 onClick = (Function1) this.secondArg;
                final MutableState input = (MutableState) this.thirdArg;
                final Composer composer = (Composer) p1;
                final int intChanged = (Integer) p2;
                if (composer.shouldExecute((intChanged & 3) != 2, intChanged & 1)) {
                    // The button appears only when firstFlag is false and message is null. Any
                    // other combination emits an empty group with a different key.
                    if (!this.firstFlag && message == null) {
                        composer.startReplaceGroup(2108805189);
                        // Enabling the button needs secondFlag false and non-blank input. Input of
                        // only spaces counts as blank, so the button stays disabled.
                        final boolean enabled = !this.secondFlag && !StringsKt.isBlank((String) input.getValue());
                        // Keyed on both onClick and input, so a new handler or a new state object
                        // rebuilds the click lambda.
                        final boolean changed = composer.changed(onClick) | composer.changed(input);
                        Object onButtonClick = composer.rememberedValue();
                        if (changed || onButtonClick == Composer.Companion.getEmpty()) {
                            // input is read when the button is clicked, not during composition, so
                            // the handler receives the latest text.
                            onButtonClick = (Function0) () -> onClick.invoke(input.getValue());
                            composer.updateRememberedValue(onButtonClick);
                        }
                        // The button content is ButtonContent with 3 and secondFlag, wrapped by
                        // rememberComposableLambda so the same lambda instance is reused across
                        // passes.
                        ButtonKt.Button((Function0) onButtonClick, null, enabled, null, null, null, null, null,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(-489252813, true, new ButtonContent(3, this.secondFlag), composer, 54), composer, 805306368, 506);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(2109402404);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
