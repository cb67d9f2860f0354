package app.ui;

import app.ui9.AboutScreenKt;
import app.activation.ProvisionController;
import app.ble.connection.ButtonColorSet;
import app.ble.connection.ChipColorSet;
import app.ble.connection.ContentColorLocals;
import app.ble.connection.IconButtonKt;
import app.ble.connection.TextFieldKt;
import app.ble.connection.TextKt;
import app.ble.connection.TextStyles;
import app.ble.connection.ThemeValues;
import app.ble.connection.Widgets;
import app.compose.TextKeyboardOptions;
import app.device.actions.ModeClickLambda;
import app.device.actions.ModeOptions;
import app.device.actions.ModeSelectLambda;
import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;
import app.i18n.StringResources;
import app.project.TextStyle;
import app.screens.FlagContentLambda;
import app.ui.util.UiHelpers;
import app.ui2.AnimationSpec;
import composables.ComposableLambdaFactory;
import graphics.ColorValue;
import graphics.SolidColorBrush;
import iconcache.MainIcons;
import icons.CloudIcons;
import io.github.bszapp.dzjq42.R;
import java.util.ArrayList;
import layout.Arrangement;
import layout.ColumnLayout;
import layout.ColumnMeasurePolicy;
import layout.RowLayout;
import layout.RowMeasurePolicy;
import layout.SizeModifiers;
import lazy.Unit;
import node.NodeFactory;
import node.NodeSetters;
import node.UiNode;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import runtime.CompositionLocalKey;
import runtime.CompositionLocalMap;
import runtime.MutableState;
import runtime.ReadableState;
import strings.StringChecks;
import support.Helpers;
import tokens.ChipTextTokens;
import tokens.TextTokens;
import ui.Alignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierFactory;
import ui.widgets.ColorAnimation;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.LineToNode;
import vector.MoveToNode;
import vector.PathBuilder;
import vector.PathNodes;
import vector.RelativeLineToNode;
import vector.VectorDefaults;

/**
 * Holds the captured values for one of several composable bodies; caseIndex picks the body invoke
 * runs. The three Object slots and two flags mean different things per case, so each constructor
 * fixes the slot layout that its case reads back with casts.
 */
public final class ScreenLambda implements Function2 {
    public final int caseIndex;
    public final Object firstArg;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Case 2 layout: onPrevious in firstArg, onNext in secondArg, nextModifier in thirdArg, and
     * the two flags enable the previous and next buttons. Moving a value to another slot breaks
     * the casts in invoke.
     */
    public ScreenLambda(Action onPrevious, boolean previousEnabled, Action onNext, Modifier nextModifier, boolean nextEnabled) {
        this.caseIndex = 2;
        this.firstArg = onPrevious;
        this.firstFlag = previousEnabled;
        this.secondArg = onNext;
        this.thirdArg = nextModifier;
        this.secondFlag = nextEnabled;
    }

    /**
     * Case 0 layout: textState goes to thirdArg and placeholder to secondArg, the reverse of the
     * parameter order. invoke reads them back from exactly these slots.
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
     * General form for cases with no constructor of their own, such as 1, 3 and 4. Any caseIndex
     * outside 0 to 5 runs the default branch, which casts the slots as the case 6 constructor lays
     * them out.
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
     * Case 6 layout, run by the default branch: message in firstArg, onClick in secondArg, input
     * in thirdArg.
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
     * Case 5 layout: the action and the two change callbacks fill the three slots in parameter
     * order.
     */
    public ScreenLambda(boolean firstFlag, boolean secondFlag, Action onAction, Function1 onFirstChange, Function1 onSecondChange, int flags) {
        this.caseIndex = 5;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstArg = onAction;
        this.secondArg = onFirstChange;
        this.thirdArg = onSecondChange;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0: {
                final String label = (String) this.firstArg;
                final MutableState textState = (MutableState) this.thirdArg;
                final String placeholder = (String) this.secondArg;
                final boolean single = this.secondFlag;
                final Composer composer = (Composer) p1;
                final int intChanged = (Integer) p2;
                // The second argument is false only when the low two bits are exactly 2, for
                // example intChanged = 2 or 6. Only then may the body be skipped, and the else
                // branch jumps to the group end.
                if (composer.shouldRecompose(intChanged & 1, (intChanged & 3) != 2)) {
                    // Column that puts 12 of space between the optional label and the text field.
                    final ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangement.spacedBy(12), Alignment.Start, composer, 6);
                    final int compositeHash = Long.hashCode(composer.compositeKeyHash);
                    final CompositionLocalMap compositionLocalMap = composer.currentCompositionLocalMap();
                    final Modifier rememberedModifier = ModifierFactory.rememberModifier(composer, ModifierCompanion.Instance);
                    UiNode.Companion.getClass();
                    final NodeFactory constructor = NodeSetters.constructor;
                    // The node must exist before the setters below run: it is created while
                    // inserting (first composition) and reused on later passes. The setters then
                    // push the policy, locals, hash and modifier onto it.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
                    ComposerUtils.set(NodeSetters.setCompositionLocals, composer, compositionLocalMap);
                    ComposerUtils.set(NodeSetters.setHashCode, composer, compositeHash);
                    ComposerUtils.setDefault(NodeSetters.setDefaults, composer);
                    ComposerUtils.set(NodeSetters.setModifier, composer, rememberedModifier);
                    // An empty label still opens and closes its own replace group under a
                    // different key. Both branches keep the same group shape, so the text field's
                    // slots stay in place when the label appears or disappears.
                    if (label.length() > 0) {
                        composer.startReplaceGroup(-535876444);
                        final CompositionLocalKey themeKey = ContentColorLocals.ThemeLocalKey;
                        final TextStyle labelStyle = ((ThemeValues) composer.consume(themeKey)).typography.labelStyle;
                        TextKt.Text(label, null, ((ThemeValues) composer.consume(themeKey)).colors.labelColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                labelStyle, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-535749034);
                        composer.endGroup(false);
                    }
                    final String value = (String) textState.getValue();
                    final TextKeyboardOptions textKeyboardOptions = new TextKeyboardOptions(2, 0, 122);
                    final Modifier modifierFillMaxWidth = SizeModifiers.fillMaxWidth(ModifierCompanion.Instance, 1.0F);
                    // Remembered with no keys: the lambda is created on the first composition and
                    // reused afterwards, bound to the textState of that first pass.
                    Object onValueChange = composer.rememberedValue();
                    if (onValueChange == ComposerEmpty.Empty) {
                        onValueChange = new ValueChangeLambda(textState, 1);
                        composer.updateRememberedValue(onValueChange);
                    }
                    // One enabled flag drives both the field and its trailing icon. The icon also
                    // receives single and textState.
                    final boolean enabled = this.firstFlag;
                    TextFieldKt.TextField(value, (Function1) onValueChange, modifierFillMaxWidth, false, false, null,
                            ComposableLambdaFactory.composableLambda(-376772718, new PlaceholderLambda(placeholder, 1), composer), null,
                            null, ComposableLambdaFactory.composableLambda(-1534883867, new TrailingIconLambda(enabled, single, textState), composer),
                            enabled, null, textKeyboardOptions, null, true, 0, 0, null, null,
                            composer, 1573296, 12583296, 8212408);
                    // true here pairs with startNode above; the replace groups in this file close
                    // with false.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                final ProvisionController controller = (ProvisionController) this.firstArg;
                final ReadableState selectedIndex = (ReadableState) this.secondArg;
                final ReadableState appliedIndex = (ReadableState) this.thirdArg;
                final boolean secondFlag = this.secondFlag;
                final Composer composer = (Composer) p1;
                final int intChanged = (Integer) p2;
                if (composer.shouldRecompose(intChanged & 1, (intChanged & 3) != 2)) {
                    // Three mode rows (clock, calendar, picture) spaced 8 apart, with a divider
                    // between each pair.
                    final ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangement.spacedBy(8), Alignment.Start, composer, 6);
                    final int compositeHash = Long.hashCode(composer.compositeKeyHash);
                    final CompositionLocalMap compositionLocalMap = composer.currentCompositionLocalMap();
                    final Modifier rememberedModifier = ModifierFactory.rememberModifier(composer, ModifierCompanion.Instance);
                    UiNode.Companion.getClass();
                    final NodeFactory constructor = NodeSetters.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
                    ComposerUtils.set(NodeSetters.setCompositionLocals, composer, compositionLocalMap);
                    ComposerUtils.set(NodeSetters.setHashCode, composer, compositeHash);
                    ComposerUtils.setDefault(NodeSetters.setDefaults, composer);
                    ComposerUtils.set(NodeSetters.setModifier, composer, rememberedModifier);

                    final String clockLabel = StringResources.localize("\u65f6\u949f\u6a21\u5f0f", new Object[0], composer);
                    final ImageVector clockIcon = CloudIcons.clockIcon();
                    // The mode value is 0 whenever controller is null. Otherwise it is 3 for the
                    // clock and calendar rows and 1 for the picture row.
                    final int clockMode = controller != null ? 3 : 0;
                    final Integer clockSelected = (Integer) selectedIndex.getValue();
                    final Integer clockApplied = (Integer) appliedIndex.getValue();
                    // The select handler is rebuilt when the controller instance or secondFlag
                    // changes; the click handler below tracks only the controller. The last lambda
                    // argument (0, 1, 2) matches the row index passed to optionRow.
                    final boolean clockSelectChanged = composer.changedInstance(controller) | composer.changedBoolean(secondFlag);
                    // Each rememberedValue and updateRememberedValue pair uses the next slot in
                    // call order. The six remembers in this column must keep their count and order
                    // on every pass, or each one reads another's value.
                    Object clockSelect = composer.rememberedValue();
                    if (clockSelectChanged || clockSelect == ComposerEmpty.Empty) {
                        clockSelect = new ModeSelectLambda(controller, secondFlag, 0);
                        composer.updateRememberedValue(clockSelect);
                    }
                    final Function1 onClockSelect = (Function1) clockSelect;
                    final boolean clockClickChanged = composer.changedInstance(controller);
                    Object clockClick = composer.rememberedValue();
                    if (clockClickChanged || clockClick == ComposerEmpty.Empty) {
                        clockClick = new ModeClickLambda(controller, 0);
                        composer.updateRememberedValue(clockClick);
                    }
                    final Action onClockClick = (Action) clockClick;
                    final boolean firstFlag = this.firstFlag;
                    ModeOptions.optionRow(clockLabel, clockIcon, clockMode, clockSelected, clockApplied, 0, firstFlag, onClockSelect, onClockClick, composer, 196608);
                    final CompositionLocalKey themeKey = ContentColorLocals.ThemeLocalKey;
                    // Dividers use the theme divider colour at half alpha and 0.5 thickness. The
                    // second divider looks the colour up again instead of reusing this value.
                    final long dividerColor = ColorValue.withAlpha(0.5F, ((ThemeValues) composer.consume(themeKey)).colors.dividerColor);
                    final float dividerThickness = (float) 0.5;
                    Widgets.divider(null, dividerThickness, dividerColor, composer, 48, 1);

                    final String calendarLabel = StringResources.localize("\u65e5\u5386\u6a21\u5f0f", new Object[0], composer);
                    // The calendar icon is built once and cached.
                    ImageVector calendarIcon = MainIcons.calendarMonth;
                    if (calendarIcon == null) {
                        // 24 by 24 viewport. The first subpath is the outer page frame from
                        // (19,4); the second marks out the lower area from y 10 to 20. Six 2 by 2
                        // day cells follow in rows y 12–14 and 16–18 and columns x 7–9, 11–13 and
                        // 15–17. For example, the first cell runs (9,14) to (7,14) to (7,12) to
                        // (9,12) and back to (9,14).
                        final ImageVectorBuilder calendarBuilder = new ImageVectorBuilder("Filled.CalendarMonth", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        final int fillType = VectorDefaults.fillType;
                        final SolidColorBrush fill = new SolidColorBrush(ColorValue.Black);
                        final PathBuilder calendarIconPathBuilder = new PathBuilder(0);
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
                        calendarIconPathBuilder.moveTo(19.0F, 20.0F);
                        calendarIconPathBuilder.horizontalLineTo(5.0F);
                        calendarIconPathBuilder.verticalLineTo(10.0F);
                        calendarIconPathBuilder.horizontalLineToRelative(14.0F);
                        calendarIconPathBuilder.verticalLineTo(20.0F);
                        calendarIconPathBuilder.close();
                        calendarIconPathBuilder.moveTo(9.0F, 14.0F);
                        calendarIconPathBuilder.horizontalLineTo(7.0F);
                        calendarIconPathBuilder.verticalLineToRelative(-2.0F);
                        calendarIconPathBuilder.horizontalLineToRelative(2.0F);
                        calendarIconPathBuilder.verticalLineTo(14.0F);
                        calendarIconPathBuilder.close();
                        // Starts the middle cell of the top row at (13,14); the lines after it
                        // close that cell the same way as the others.
                        Helpers.moveThenLineRelative(calendarIconPathBuilder, 13.0F, 14.0F, -2.0F, -2.0F);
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
                        Helpers.moveThenLineRelative(calendarIconPathBuilder, 17.0F, 18.0F, -2.0F, -2.0F);
                        calendarIconPathBuilder.horizontalLineToRelative(2.0F);
                        calendarIconPathBuilder.verticalLineTo(18.0F);
                        calendarIconPathBuilder.close();
                        ImageVectorBuilder.addPath(calendarBuilder, calendarIconPathBuilder.nodes, fill, 14336);
                        calendarIcon = calendarBuilder.build();
                        // Static field shared by every composition. Once it is set, later passes
                        // skip the path building entirely.
                        MainIcons.calendarMonth = calendarIcon;
                    }
                    final int calendarMode = controller != null ? 3 : 0;
                    final Integer calendarSelected = (Integer) selectedIndex.getValue();
                    final Integer calendarApplied = (Integer) appliedIndex.getValue();
                    final boolean calendarSelectChanged = composer.changedInstance(controller) | composer.changedBoolean(secondFlag);
                    Object calendarSelect = composer.rememberedValue();
                    if (calendarSelectChanged || calendarSelect == ComposerEmpty.Empty) {
                        calendarSelect = new ModeSelectLambda(controller, secondFlag, 1);
                        composer.updateRememberedValue(calendarSelect);
                    }
                    final Function1 onCalendarSelect = (Function1) calendarSelect;
                    final boolean calendarClickChanged = composer.changedInstance(controller);
                    Object calendarClick = composer.rememberedValue();
                    if (calendarClickChanged || calendarClick == ComposerEmpty.Empty) {
                        calendarClick = new ModeClickLambda(controller, 1);
                        composer.updateRememberedValue(calendarClick);
                    }
                    // Row index 1 with the calendar handlers. firstFlag is passed to all three
                    // rows alike.
                    ModeOptions.optionRow(calendarLabel, calendarIcon, calendarMode, calendarSelected, calendarApplied, 1, firstFlag, onCalendarSelect,
                            (Action) calendarClick, composer, 196608);
                    Widgets.divider(null, dividerThickness, ColorValue.withAlpha(0.5F, ((ThemeValues) composer.consume(themeKey)).colors.dividerColor),
                            composer, 48, 1);

                    final String pictureLabel = StringResources.localize("\u56fe\u7247\u6a21\u5f0f", new Object[0], composer);
                    final ImageVector pictureIcon = CloudIcons.imageIcon();
                    // The picture row uses mode 1 instead of 3 when a controller is present.
                    final int pictureMode = controller != null ? 1 : 0;
                    final Integer pictureSelected = (Integer) selectedIndex.getValue();
                    final Integer pictureApplied = (Integer) appliedIndex.getValue();
                    final boolean pictureSelectChanged = composer.changedInstance(controller) | composer.changedBoolean(secondFlag);
                    Object pictureSelect = composer.rememberedValue();
                    if (pictureSelectChanged || pictureSelect == ComposerEmpty.Empty) {
                        pictureSelect = new ModeSelectLambda(controller, secondFlag, 2);
                        composer.updateRememberedValue(pictureSelect);
                    }
                    final Function1 onPictureSelect = (Function1) pictureSelect;
                    final boolean pictureClickChanged = composer.changedInstance(controller);
                    Object pictureClick = composer.rememberedValue();
                    if (pictureClickChanged || pictureClick == ComposerEmpty.Empty) {
                        pictureClick = new ModeClickLambda(controller, 2);
                        composer.updateRememberedValue(pictureClick);
                    }
                    ModeOptions.optionRow(pictureLabel, pictureIcon, pictureMode, pictureSelected, pictureApplied, 2, firstFlag, onPictureSelect,
                            (Action) pictureClick, composer, 196608);
                    // Closes the column node; the three rows and both dividers are its children.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 2: {
                final Action onPrevious = (Action) this.firstArg;
                final Action onNext = (Action) this.secondArg;
                final Modifier nextModifier = (Modifier) this.thirdArg;
                final Composer composer = (Composer) p1;
                final int intChanged = (Integer) p2;
                if (composer.shouldRecompose(intChanged & 1, (intChanged & 3) != 2)) {
                    // Row holding the previous and next buttons.
                    final RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangement.Start, Alignment.RowVertical, composer, 0);
                    final int compositeHash = Long.hashCode(composer.compositeKeyHash);
                    final CompositionLocalMap compositionLocalMap = composer.currentCompositionLocalMap();
                    final Modifier rememberedModifier = ModifierFactory.rememberModifier(composer, ModifierCompanion.Instance);
                    UiNode.Companion.getClass();
                    final NodeFactory constructor = NodeSetters.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(NodeSetters.setMeasurePolicy, composer, rowPolicy);
                    ComposerUtils.set(NodeSetters.setCompositionLocals, composer, compositionLocalMap);
                    ComposerUtils.set(NodeSetters.setHashCode, composer, compositeHash);
                    ComposerUtils.setDefault(NodeSetters.setDefaults, composer);
                    ComposerUtils.set(NodeSetters.setModifier, composer, rememberedModifier);

                    // The arrow icons are built once and cached.
                    ImageVector arrowLeft = UiHelpers.arrowLeft;
                    if (arrowLeft == null) {
                        // Left chevron with its tip at (10.83,12). From (15.41,16.59) to the tip
                        // is 4.58 left and 4.59 up. The relative line then reaches (15.41,7.41),
                        // goes to (14,6), then to (8,12) and (14,18), and the last step of 1.41
                        // returns to (15.41,16.59).
                        final ImageVectorBuilder arrowLeftBuilder = new ImageVectorBuilder("AutoMirrored.Filled.KeyboardArrowLeft", 24.0F, 24.0F, 24.0F, 24.0F,
                                0L, 0, true, 96);
                        final int fillType = VectorDefaults.fillType;
                        final SolidColorBrush fill = new SolidColorBrush(ColorValue.Black);
                        final ArrayList pathNodes = new ArrayList<>(32);
                        pathNodes.add(new MoveToNode(15.41F, 16.59F));
                        pathNodes.add(new LineToNode(10.83F, 12.0F));
                        pathNodes.add(new RelativeLineToNode(4.58F, -4.59F));
                        pathNodes.add(new LineToNode(14.0F, 6.0F));
                        pathNodes.add(new RelativeLineToNode(-6.0F, 6.0F));
                        pathNodes.add(new RelativeLineToNode(6.0F, 6.0F));
                        pathNodes.add(new RelativeLineToNode(1.41F, -1.41F));
                        pathNodes.add(PathNodes.Close);
                        ImageVectorBuilder.addPath(arrowLeftBuilder, pathNodes, fill, 14336);
                        arrowLeft = arrowLeftBuilder.build();
                        UiHelpers.arrowLeft = arrowLeft;
                    }
                    // firstFlag enables the previous button. That button gets no modifier; the
                    // next button gets nextModifier and secondFlag. Both content descriptions come
                    // from the date-picker month strings.
                    IconButtonKt.IconButton(onPrevious, arrowLeft, UiHelpers.stringResource(R.string.m3c_date_picker_switch_to_previous_month, composer), null,
                            this.firstFlag, composer, 0, 8);
                    ImageVector arrowRight = UiHelpers.arrowRight;
                    if (arrowRight == null) {
                        final ImageVectorBuilder arrowRightBuilder = new ImageVectorBuilder("AutoMirrored.Filled.KeyboardArrowRight", 24.0F, 24.0F, 24.0F, 24.0F,
                                0L, 0, true, 96);
                        final int fillType = VectorDefaults.fillType;
                        final SolidColorBrush fill = new SolidColorBrush(ColorValue.Black);
                        final ArrayList pathNodes = new ArrayList<>(32);
                        // Mirror of the left arrow: the tip is at 8.59 + 4.58 = 13.17. The path
                        // runs from (10,6) to (16,12) to (10,18), then back by 1.41 to
                        // (8.59,16.59).
                        pathNodes.add(new MoveToNode(8.59F, 16.59F));
                        pathNodes.add(new LineToNode(13.17F, 12.0F));
                        pathNodes.add(new LineToNode(8.59F, 7.41F));
                        pathNodes.add(new LineToNode(10.0F, 6.0F));
                        pathNodes.add(new RelativeLineToNode(6.0F, 6.0F));
                        pathNodes.add(new RelativeLineToNode(-6.0F, 6.0F));
                        pathNodes.add(new RelativeLineToNode(-1.41F, -1.41F));
                        pathNodes.add(PathNodes.Close);
                        ImageVectorBuilder.addPath(arrowRightBuilder, pathNodes, fill, 14336);
                        arrowRight = arrowRightBuilder.build();
                        UiHelpers.arrowRight = arrowRight;
                    }
                    IconButtonKt.IconButton(onNext, arrowRight, UiHelpers.stringResource(R.string.m3c_date_picker_switch_to_next_month, composer), nextModifier,
                            this.secondFlag, composer, 0, 0);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 3: {
                final ButtonColorSet buttonColors = (ButtonColorSet) this.firstArg;
                final AnimationSpec transition = (AnimationSpec) this.secondArg;
                final Function2 content = (Function2) this.thirdArg;
                final Composer composer = (Composer) p1;
                final int intChanged = (Integer) p2;
                if (composer.shouldRecompose(intChanged & 1, (intChanged & 3) != 2)) {
                    final TextStyle textStyle = TextStyles.resolve(TextTokens.buttonText, composer);
                    // Target colour: when secondFlag is false the disabled colour wins whatever
                    // firstFlag says; otherwise firstFlag picks selected over unselected. Changes
                    // animate with transition, and content is composed with the animated colour
                    // and the button text style. No node is opened, so this branch has no
                    // endGroup.
                    UiHelpers.provideContentStyle(((ColorValue) ColorAnimation.animateColor(
                                    !this.secondFlag ? buttonColors.disabledColor : this.firstFlag ? buttonColors.selectedColor : buttonColors.unselectedColor,
                                    transition, null, composer, 0, 12).getValue()).value,
                            textStyle, content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 4: {
                final ChipColorSet chipColors = (ChipColorSet) this.firstArg;
                final AnimationSpec transition = (AnimationSpec) this.secondArg;
                final Function2 content = (Function2) this.thirdArg;
                final Composer composer = (Composer) p1;
                final int intChanged = (Integer) p2;
                if (composer.shouldRecompose(intChanged & 1, (intChanged & 3) != 2)) {
                    final TextStyle textStyle = TextStyles.resolve(ChipTextTokens.chipText, composer);
                    // Same colour rule as the button case, using the chip colours and the chip
                    // text style.
                    UiHelpers.provideContentStyle(((ColorValue) ColorAnimation.animateColor(
                                    !this.secondFlag ? chipColors.disabledColor : this.firstFlag ? chipColors.selectedColor : chipColors.unselectedColor,
                                    transition, null, composer, 0, 12).getValue()).value,
                            textStyle, content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 5: {
                final Action onAction = (Action) this.firstArg;
                final Function1 onFirstChange = (Function1) this.secondArg;
                final Function1 onSecondChange = (Function1) this.thirdArg;
                final Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                final int changedFlags = ComposerUtils.updateChangedFlags(1);
                AboutScreenKt.toggleOptions(this.firstFlag, this.secondFlag, onAction, onFirstChange, onSecondChange, composer, changedFlags);
                return Unit.INSTANCE;
            }

            default: {
                final String message = (String) this.firstArg;
                final Function1 onClick = (Function1) this.secondArg;
                final MutableState input = (MutableState) this.thirdArg;
                final Composer composer = (Composer) p1;
                final int intChanged = (Integer) p2;
                if (composer.shouldRecompose(intChanged & 1, (intChanged & 3) != 2)) {
                    // The button appears only when firstFlag is false and message is null.
                    // Otherwise an empty replace group under another key keeps the group shape.
                    if (!this.firstFlag && message == null) {
                        composer.startReplaceGroup(2108805189);
                        // Enabled only when secondFlag is false and the input is not blank; for
                        // example, an input of only spaces disables it.
                        final boolean enabled = !this.secondFlag && !StringChecks.isBlank((String) input.getValue());
                        // The click handler is rebuilt when onClick or input changes; otherwise
                        // the remembered one is reused.
                        final boolean changed = composer.changed(onClick) | composer.changed(input);
                        Object onButtonClick = composer.rememberedValue();
                        if (changed || onButtonClick == ComposerEmpty.Empty) {
                            onButtonClick = new ClickLambda(onClick, input, 12);
                            composer.updateRememberedValue(onButtonClick);
                        }
                        Widgets.button((Action) onButtonClick, null, enabled, null, null, null, null, null,
                                ComposableLambdaFactory.composableLambda(-489252813, new FlagContentLambda(3, this.secondFlag), composer), composer, 805306368, 506);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(2109402404);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
