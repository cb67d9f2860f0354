/*
 * Composes the body of an activation panel from one ActivationResult state plus values captured at
 * construction. invoke reads stateHolder and picks one of six layouts by the result's type.
 * EmptyContent and DefaultPlaceholder get a centered spinner column, and LoadError and
 * ActivateError get an error-colored message. CodeResult gets a column with a highlighted surface.
 * NoOpPlaceholder gets a scrolling form of account text, two dropdown fields, a multi-line text
 * field, a count and a footer, and any other type throws. The MutableState fields are read here
 * and passed on to remembered callbacks and menu content lambdas.
 */
package app.ui;

import app.action.ComposeLambdaSlot;
import app.action.StateSetter;
import app.ble.connection.ContentColorLocals;
import app.ble.connection.LoadingSpinner;
import app.ble.connection.Menus;
import app.ble.connection.SurfaceKt;
import app.ble.connection.TextFields;
import app.ble.connection.TextKt;
import app.ble.connection.ThemeValues;
import app.compose.TextKeyboardOptions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.functions.Function2;
import app.i18n.StringResources;
import androidx.compose.ui.text.TextStyle;
import font.FontFamilies;
import font.FontWeights;
import foundation.ComposeError;
import foundation.Scrolling;
import lambda.ComposableLambdaFactory;
import layout.Arrangements;
import layout.Boxes;
import layout.ColumnPolicy;
import layout.Columns;
import layout.PaddingModifiers;
import layout.Sizes;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import node.NodeAction;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNodeCompanion;
import runtime.ComposerConstants;
import runtime.ComposerImpl;
import runtime.CompositionLocalKey;
import runtime.EmptyMarker;
import runtime.LocalValueMap;
import androidx.compose.runtime.MutableState;
import runtime.Updaters;
import shape.RoundedShape;
import shape.Shapes;
import ui.Alignments;
import ui.BoxAlignment;
import ui.EmptyModifier;
import ui.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import ui.ModifierMaterializer;

public final class ActivationListContent implements Function2 {
    /**
     * Holds the ActivationResult whose type picks the layout; reading it inside invoke makes the
     * composition track it.
     */
    public final MutableState stateHolder;
    /**
     * Nullable; when it is set, the points line is shown and loggedIn is not consulted.
     */
    public final Integer points;
    /**
     * Only consulted when points is null, to choose between the error-colored line and the
     * primary-colored line.
     */
    public final boolean loggedIn;
    /**
     * Formatted into the count line under the codes field.
     */
    public final int itemCount;
    /**
     * May be null; the provider field then shows the placeholder and the label field gets false
     * where a selected option gives true.
     */
    public final BatchActivationProviderOption selectedOption;
    /**
     * Boolean state behind the provider dropdown; it is read for the menu's expanded flag and
     * handed to the field's lambda and the dismiss setter.
     */
    public final MutableState dropdownExpanded;
    /**
     * Forwarded, together with searchExpanded, only to the provider menu content.
     */
    public final MutableState searchState;
    public final MutableState searchExpanded;
    /**
     * Read as the label field's text and passed to the content of both menus.
     */
    public final MutableState selectedLabelState;
    public final MutableState labelExpandedState;
    /**
     * Backs the multi-line monospace field in the form; its value is shown, and a remembered
     * StateUpdater bound to it serves as the change handler.
     */
    public final MutableState searchTextState;
    /**
     * Shown inside the footer surface at the end of the form.
     */
    public final String footerText;

    public ActivationListContent(MutableState stateHolder, Integer points, boolean loggedIn, int itemCount, BatchActivationProviderOption selectedOption, MutableState dropdownExpanded, MutableState searchState, MutableState searchExpanded, MutableState selectedLabelState, MutableState labelExpandedState, MutableState searchTextState, String footerText) {
        this.stateHolder = stateHolder;
        this.points = points;
        this.loggedIn = loggedIn;
        this.itemCount = itemCount;
        this.selectedOption = selectedOption;
        this.dropdownExpanded = dropdownExpanded;
        this.searchState = searchState;
        this.searchExpanded = searchExpanded;
        this.selectedLabelState = selectedLabelState;
        this.labelExpandedState = labelExpandedState;
        this.searchTextState = searchTextState;
        this.footerText = footerText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        int changed = (Integer) obj2;
        // The composer decides from the low bits of changed whether this body must run; when it
        // need not, the else branch skips to the group end and keeps what was emitted before.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ActivationResult activationResult = (ActivationResult) this.stateHolder.getValue();
            boolean loading = activationResult instanceof EmptyContent;
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            HorizontalAlignment centerAlignment = Alignments.centerHorizontally;
            if (loading) {
                // Each branch opens a replace group with its own key and closes it with
                // end(false), so switching result type replaces the old branch's content instead
                // of matching slots across different layouts.
                composer.startReplaceGroup(1079102710);
                // Full width with symmetric padding; the policy below spaces the children 12 apart
                // and centers them horizontally.
                Modifier columnModifier = PaddingModifiers.paddingSymmetric(Sizes.fillMaxWidth(baseModifier, 1.0f), 0.0f, 16, 1);
                ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.spacedBy(12), centerAlignment, composer, 54);
                // The key hash, local map and materialized modifier are gathered before the node
                // starts so they can be applied to it right after.
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap localMap = composer.currentCompositionLocalMap();
                Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
                NodeFactory factory = UiNodeCompanion.constructor;
                // Emits the column layout node
                composer.startReusableNode();
                // On insertion a new layout node is created; on recomposition the existing node is
                // reused and only the setters below update it.
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                // These setters act on the node just created or reused, so they must come after
                // createNode or useNode.
                Updaters.set(UiNodeCompanion.setMeasurePolicy, composer, columnPolicy);
                Updaters.set(UiNodeCompanion.setLocalMap, composer, localMap);
                Updaters.set(UiNodeCompanion.setKeyHash, composer, Integer.valueOf(hashCode));
                Updaters.reconcile(UiNodeCompanion.deactivationCheck, composer);
                Updaters.set(UiNodeCompanion.setModifier, composer, materialized);
                // A 36-unit spinner followed by a localized line of text in bodyMedium.
                LoadingSpinner.indicator(Sizes.size(baseModifier, 36), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62);
                TextKt.Text(StringResources.localized("\u6b63\u5728\u52a0\u8f7d\u56fa\u4ef6\u5217\u8868...", new Object[0], composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(ContentColorLocals.localTheme)).typography.bodyMedium, composer, 0, 0, 131070);
                // end(true) closes the column node and end(false) closes the replace group, the
                // reverse of the order in which they were opened.
                composer.end(true);
                composer.end(false);
            } else if (activationResult instanceof LoadError) {
                composer.startReplaceGroup(1079714960);
                String message = ((LoadError) activationResult).message;
                CompositionLocalKey themeLocal = ContentColorLocals.localTheme;
                TextStyle labelStyle = ((ThemeValues) composer.consume(themeLocal)).typography.bodyMedium;
                // The message is shown as given, not localized, in the theme's error color.
                TextKt.Text(message, null, ((ThemeValues) composer.consume(themeLocal)).colors.error, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                composer.end(false);
            } else if (activationResult instanceof DefaultPlaceholder) {
                composer.startReplaceGroup(1080036151);
                // Same centered spinner column as the EmptyContent case, with a different
                // localized string and its own group key.
                Modifier columnModifier = PaddingModifiers.paddingSymmetric(Sizes.fillMaxWidth(baseModifier, 1.0f), 0.0f, 16, 1);
                ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.spacedBy(12), centerAlignment, composer, 54);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap localMap = composer.currentCompositionLocalMap();
                Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
                NodeFactory factory = UiNodeCompanion.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updaters.set(UiNodeCompanion.setMeasurePolicy, composer, columnPolicy);
                Updaters.set(UiNodeCompanion.setLocalMap, composer, localMap);
                Updaters.set(UiNodeCompanion.setKeyHash, composer, Integer.valueOf(hashCode));
                Updaters.reconcile(UiNodeCompanion.deactivationCheck, composer);
                Updaters.set(UiNodeCompanion.setModifier, composer, materialized);
                LoadingSpinner.indicator(Sizes.size(baseModifier, 36), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62);
                TextKt.Text(StringResources.localized("\u6b63\u5728\u83b7\u53d6\u6fc0\u6d3b\u7801...", new Object[0], composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(ContentColorLocals.localTheme)).typography.bodyMedium, composer, 0, 0, 131070);
                composer.end(true);
                composer.end(false);
            } else if (activationResult instanceof ActivateError) {
                composer.startReplaceGroup(1080651408);
                String message = ((ActivateError) activationResult).message;
                CompositionLocalKey themeLocal = ContentColorLocals.localTheme;
                TextStyle labelStyle = ((ThemeValues) composer.consume(themeLocal)).typography.bodyMedium;
                // Same error-colored text as LoadError, kept under a separate group key.
                TextKt.Text(message, null, ((ThemeValues) composer.consume(themeLocal)).colors.error, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                composer.end(false);
            } else {
                // Only CodeResult and NoOpPlaceholder remain here, and both lay out start-aligned
                // columns.
                boolean codeReady = activationResult instanceof CodeResult;
                HorizontalAlignment startAlignment = Alignments.start;
                if (codeReady) {
                    composer.startReplaceGroup(1080968011);
                    Modifier columnModifier = Sizes.fillMaxWidth(baseModifier, 1.0f);
                    // The value 10 serves as both the column gap and the surface's corner radius.
                    float spacing = 10;
                    ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.spacedBy(spacing), startAlignment, composer, 6);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
                    NodeFactory factory = UiNodeCompanion.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(UiNodeCompanion.setMeasurePolicy, composer, columnPolicy);
                    Updaters.set(UiNodeCompanion.setLocalMap, composer, localMap);
                    Updaters.set(UiNodeCompanion.setKeyHash, composer, Integer.valueOf(hashCode));
                    Updaters.reconcile(UiNodeCompanion.deactivationCheck, composer);
                    Updaters.set(UiNodeCompanion.setModifier, composer, materialized);
                    String filledText = StringResources.localized("\u6fc0\u6d3b\u7801\u5df2\u586b\u5145\u5230\u5217\u8868", new Object[0], composer);
                    CompositionLocalKey themeLocal = ContentColorLocals.localTheme;
                    // A localized label in labelMedium, colored onSurfaceVariant, placed above the
                    // surface.
                    TextStyle labelStyle = ((ThemeValues) composer.consume(themeLocal)).typography.labelMedium;
                    TextKt.Text(filledText, null, ((ThemeValues) composer.consume(themeLocal)).colors.onSurfaceVariant, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                    RoundedShape shape = Shapes.rounded(spacing);
                    long containerColor = ((ThemeValues) composer.consume(themeLocal)).colors.primaryContainer;
                    // The surface content is a remembered ContentLambda2 holding the CodeResult,
                    // drawn inside a full-width rounded box colored primaryContainer.
                    SurfaceKt.Surface(Sizes.fillMaxWidth(baseModifier, 1.0f), shape, containerColor, 0L, 0.0f, 0.0f, null, ComposableLambdaFactory.remember(508285389, new ContentLambda2(6, (CodeResult) activationResult), composer), composer, 12582918, 120);
                    composer.end(true);
                    composer.end(false);
                } else {
                    // A result that matches none of the six types throws here, so any new
                    // ActivationResult subtype needs its own branch above.
                    if (!(activationResult instanceof NoOpPlaceholder)) {
                        throw ComposeError.noBranchMatched(-796467989, composer, false);
                    }
                    composer.startReplaceGroup(1082405481);
                    // The form scrolls vertically with a remembered scroll state, so content
                    // taller than its space can still be reached.
                    Modifier columnModifier = Scrolling.verticalScroll(Sizes.fillMaxWidth(baseModifier, 1.0f), Scrolling.rememberScrollState(composer), false, 14);
                    ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.spacedBy(10), startAlignment, composer, 6);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
                    NodeFactory factory = UiNodeCompanion.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The setters are kept in locals because both boxes below reuse them.
                    NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
                    Updaters.set(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocalMap = UiNodeCompanion.setLocalMap;
                    Updaters.set(setLocalMap, composer, localMap);
                    NodeSetter setKeyHash = UiNodeCompanion.setKeyHash;
                    Updaters.set(setKeyHash, composer, Integer.valueOf(hashCode));
                    NodeAction deactivationCheck = UiNodeCompanion.deactivationCheck;
                    Updaters.reconcile(deactivationCheck, composer);
                    NodeSetter setModifier = UiNodeCompanion.setModifier;
                    Updaters.set(setModifier, composer, materialized);
                    Integer currentPoints = points;
                    // Points take priority: with points 120 the points line shows whatever
                    // loggedIn is; with null points, loggedIn false shows an error-colored line
                    // and true shows an emphasized primary line.
                    if (currentPoints != null) {
                        composer.startReplaceGroup(-304247792);
                        String pointsText = StringResources.localized("\u5f53\u524d\u8d26\u6237\u79ef\u5206\uff1a%s", new Object[]{currentPoints}, composer);
                        CompositionLocalKey themeLocal = ContentColorLocals.localTheme;
                        TextStyle labelStyle = ((ThemeValues) composer.consume(themeLocal)).typography.labelMedium;
                        TextKt.Text(pointsText, null, ((ThemeValues) composer.consume(themeLocal)).colors.primary, 0L, null, FontWeights.emphasized, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 1572864, 0, 131002);
                        composer.end(false);
                    } else if (!loggedIn) {
                        composer.startReplaceGroup(-303845474);
                        String loginText = StringResources.localized("\u672a\u767b\u5f55\uff0c\u8bf7\u5148\u5728\u8bbe\u7f6e\u4e2d\u767b\u5f55\u8d26\u53f7", new Object[0], composer);
                        CompositionLocalKey themeLocal = ContentColorLocals.localTheme;
                        TextStyle labelStyle = ((ThemeValues) composer.consume(themeLocal)).typography.labelMedium;
                        TextKt.Text(loginText, null, ((ThemeValues) composer.consume(themeLocal)).colors.error, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-303532994);
                        String syncText = StringResources.localized("\u5f53\u524d\u8d26\u6237\u79ef\u5206\u6682\u672a\u540c\u6b65", new Object[0], composer);
                        CompositionLocalKey themeLocal = ContentColorLocals.localTheme;
                        TextStyle labelStyle = ((ThemeValues) composer.consume(themeLocal)).typography.labelMedium;
                        TextKt.Text(syncText, null, ((ThemeValues) composer.consume(themeLocal)).colors.primary, 0L, null, FontWeights.emphasized, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 1572864, 0, 131002);
                        composer.end(false);
                    }
                    BoxAlignment topStart = Alignments.topStart;
                    // A top-start box holds the provider field and its dropdown menu.
                    MeasurePolicy boxPolicy = Boxes.measurePolicy(topStart, false);
                    int boxHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap boxLocalMap = composer.currentCompositionLocalMap();
                    Modifier boxModifier = ModifierMaterializer.materialize(composer, baseModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(setMeasurePolicy, composer, boxPolicy);
                    Updaters.set(setLocalMap, composer, boxLocalMap);
                    // The same key-hash setter and deactivation action that the column applied in
                    // two steps are passed to this single call.
                    ComposeError.setCompositeKeyHash(boxHash, composer, setKeyHash, composer, deactivationCheck);
                    Updaters.set(setModifier, composer, boxModifier);
                    BatchActivationProviderOption option = this.selectedOption;
                    String providerName;
                    // The option's name is used when an option exists; a null option or a null
                    // name falls back to the localized placeholder.
                    if (option != null) {
                        providerName = option.optionName;
                    } else {
                        providerName = null;
                    }
                    // The two group keys differ because only the placeholder path calls a
                    // composable; the end(false) after the if closes whichever group was opened.
                    if (providerName == null) {
                        composer.startReplaceGroup(-1446066794);
                        providerName = StringResources.localized("-- \u8bf7\u9009\u62e9 --", new Object[0], composer);
                    } else {
                        composer.startReplaceGroup(-1446067569);
                    }
                    composer.end(false);
                    Modifier providerFieldModifier = Sizes.fillMaxWidth(baseModifier, 1.0f);
                    // rememberedValue reads the next slot, which holds the empty marker on first
                    // composition, so the mapper is built once and stored. These remembered reads
                    // must keep their order and run unconditionally, or later reads land on the
                    // wrong slot.
                    Object providerMapper = composer.rememberedValue();
                    EmptyMarker empty = ComposerConstants.empty;
                    if (providerMapper == empty) {
                        providerMapper = new StateMapper(3);
                        composer.updateRememberedValue(providerMapper);
                    }
                    MutableState expandedState = this.dropdownExpanded;
                    // The provider field shows providerName, uses the remembered mapper as its
                    // change handler and gets a remembered lambda built from dropdownExpanded.
                    TextFields.textField(providerName, (Function1) providerMapper, providerFieldModifier, false, true, null, BleScreens.composableLambda14, null, ComposableLambdaFactory.remember(165848428, new ChangelogEntry(expandedState, 2), composer), null, false, null, null, null, false, 0, 0, null, null, composer, 806904240, 0, 8388008);
                    // Read after the field, so the menu's open flag follows dropdownExpanded.
                    boolean expanded = (Boolean) expandedState.getValue();
                    Object providerDismiss = composer.rememberedValue();
                    if (providerDismiss == empty) {
                        providerDismiss = new StateSetter(expandedState, 20);
                        composer.updateRememberedValue(providerDismiss);
                    }
                    // The menu content is built from the two search states, the selected label
                    // state and the expanded state.
                    Menus.dropdown(expanded, (Function0) providerDismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f, ComposableLambdaFactory.remember(2135428734, new ItemsMenuContent(this.searchState, this.searchExpanded, this.selectedLabelState, expandedState, 0), composer), composer, 48, 2044);
                    // Closes the provider box node.
                    composer.end(true);
                    MeasurePolicy labelBoxPolicy = Boxes.measurePolicy(topStart, false);
                    int labelBoxHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap labelBoxLocalMap = composer.currentCompositionLocalMap();
                    Modifier labelBoxModifier = ModifierMaterializer.materialize(composer, baseModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(setMeasurePolicy, composer, labelBoxPolicy);
                    Updaters.set(setLocalMap, composer, labelBoxLocalMap);
                    ComposeError.setCompositeKeyHash(labelBoxHash, composer, setKeyHash, composer, deactivationCheck);
                    Updaters.set(setModifier, composer, labelBoxModifier);
                    // The label lookup sits in a fixed group because the placeholder call inside
                    // it is conditional.
                    composer.startReplaceGroup(978324747);
                    String selectedLabel = (String) this.selectedLabelState.getValue();
                    // An empty label shows the placeholder; a null value would throw on length(),
                    // so selectedLabelState must always hold a String.
                    if (selectedLabel.length() == 0) {
                        selectedLabel = StringResources.localized("-- \u8bf7\u9009\u62e9 --", new Object[0], composer);
                    }
                    composer.end(false);
                    Modifier labelFieldModifier = Sizes.fillMaxWidth(baseModifier, 1.0f);
                    // With no selected option, hasOption is false and goes to the label field in
                    // the position the provider field fills with false.
                    boolean hasOption = option != null;
                    Object labelMapper = composer.rememberedValue();
                    if (labelMapper == empty) {
                        labelMapper = new StateMapper(4);
                        composer.updateRememberedValue(labelMapper);
                    }
                    MutableState labelExpanded = this.labelExpandedState;
                    // The label field's remembered lambda is built from the option and
                    // labelExpandedState.
                    TextFields.textField(selectedLabel, (Function1) labelMapper, labelFieldModifier, hasOption, true, null, BleScreens.composableLambda15, null, ComposableLambdaFactory.remember(-522113643, new ComposeLambdaSlot(9, option, labelExpanded), composer), null, false, null, null, null, false, 0, 0, null, null, composer, 806904240, 0, 8388000);
                    boolean labelMenuExpanded = (Boolean) labelExpanded.getValue();
                    Object labelDismiss = composer.rememberedValue();
                    if (labelDismiss == empty) {
                        labelDismiss = new StateSetter(labelExpanded, 22);
                        composer.updateRememberedValue(labelDismiss);
                    }
                    // The label menu content is built from the option, the selected label state
                    // and the label's expanded state.
                    Menus.dropdown(labelMenuExpanded, (Function0) labelDismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f, ComposableLambdaFactory.remember(-1836017113, new ComposeLambda(option, this.selectedLabelState, labelExpanded, 1), composer), composer, 48, 2044);
                    // Closes the label box node.
                    composer.end(true);
                    MutableState codesState = this.searchTextState;
                    String codes = (String) codesState.getValue();
                    // Full width, with its height bounded through heightIn with 110 as the first
                    // bound.
                    Modifier codesModifier = Sizes.heightIn(Sizes.fillMaxWidth(baseModifier, 1.0f), 110, 0.0f, 2);
                    CompositionLocalKey themeLocal = ContentColorLocals.localTheme;
                    // Copies bodyMedium with FontFamilies.codeFamily as its font family.
                    TextStyle textStyle = compose.TextStyle.copy(((ThemeValues) composer.consume(themeLocal)).typography.bodyMedium, 0L, 0L, null, FontFamilies.codeFamily, 0L, 0L, null, 16777183);
                    TextKeyboardOptions keyboardOptions = new TextKeyboardOptions(2, 0, 122);
                    Object codesUpdater = composer.rememberedValue();
                    if (codesUpdater == empty) {
                        // Built once for this slot and bound to searchTextState, which the field's
                        // change handler targets.
                        codesUpdater = new StateUpdater(codesState, 3);
                        composer.updateRememberedValue(codesUpdater);
                    }
                    TextFields.textField(codes, (Function1) codesUpdater, codesModifier, false, false, textStyle, BleScreens.composableLambda16, null, null, null, false, null, keyboardOptions, null, false, 10, 4, null, null, composer, 1573296, 905969664, 7569304);
                    // itemCount fills the %s in the localized pattern; for example, 25 puts 25 in
                    // that spot.
                    String countText = StringResources.localized("\u5171 %s \u6761", new Object[]{itemCount}, composer);
                    TextStyle countStyle = ((ThemeValues) composer.consume(themeLocal)).typography.labelSmall;
                    TextKt.Text(countText, null, ((ThemeValues) composer.consume(themeLocal)).colors.onSurfaceVariant, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, countStyle, composer, 0, 0, 131066);
                    RoundedShape footerShape = Shapes.rounded(8);
                    long footerColor = ((ThemeValues) composer.consume(themeLocal)).colors.surfaceVariant;
                    // The footer is a full-width surface with 8-unit rounded corners in
                    // surfaceVariant, holding a remembered lambda built from footerText.
                    SurfaceKt.Surface(Sizes.fillMaxWidth(baseModifier, 1.0f), footerShape, footerColor, 0L, 0.0f, 0.0f, null, ComposableLambdaFactory.remember(-1643197746, new DialogContentLambda(this.footerText, 4), composer), composer, 12582918, 120);
                    // end(true) closes the scrolling column node and end(false) closes the
                    // NoOpPlaceholder group.
                    composer.end(true);
                    composer.end(false);
                }
            }
        } else {
            // When skipping, the previously composed content is kept and none of the body above
            // runs.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
