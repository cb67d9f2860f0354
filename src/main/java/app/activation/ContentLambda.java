/*
 * Draws one of three Jetpack Compose bodies, chosen by switchId: a row of action buttons (case 0),
 * the main activation form with status text, a code field and two pickers (case 1), or a call to
 * SettingsScreens.SettingsDetails (every other value, set only by the third constructor). Each
 * constructor fixes switchId and spreads its arguments over the same untyped fields, and invoke
 * casts them back, so the field a value is stored in must match the field its case reads. Cases 0
 * and 1 read a LoadState from a MutableState and branch on its runtime subtype. Each branch sits
 * in its own replace group, so a state change swaps the whole subtree instead of reusing slots.
 * Click and change handlers are cached in composer slots and rebuilt only when their keys change
 * or the slot is empty.
 */
package app.activation;

import app.action.ComposeLambdaSlot;

import app.i18n.StringResources;

import app.ota.BaseOtaSetupState;

import app.settings.ui.SettingsScreens;

import app.ui.ChangelogEntry;
import app.ui.ComposeLambda;
import app.ui.ContentLambda2;
import app.ui.DialogContentLambda;
import app.ui.ItemsMenuContent;
import app.ui.StateMapper;
import app.ui.StateResetAction2;
import app.ui.StateUpdater;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implements Function2 so Compose can call it with a Composer and an int of changed flags. The
 * fields are typed Object so that all three constructors can share them, and each case casts them
 * back to what its own constructor stored.
 */
public final class ContentLambda implements Function2 {
    // Selects which of the merged lambda bodies runs in invoke.
    public final int switchId;
    /**
     * Case 0 holds a CoroutineScope for ActivateAction. Case 1 holds a nullable Integer that is
     * formatted into the status line. Case 2 holds the ProvisionState passed to SettingsDetails.
     */
    public final Object scope;
    /**
     * Case 0 holds the first text state, which must be non-empty to enable the button. Case 1
     * holds the MutableState whose LoadState picks the branch. Case 2 holds the
     * ProvisionController.
     */
    public final Object param1;
    public final Object param2;
    /**
     * Case 0 passes it to ActivateAction and uses it as a remember key. Case 1 renders it inside
     * the bottom surface through DialogContentLambda. Case 2 forwards it to SettingsDetails.
     */
    public final String label;
    public final Object param3;
    public final Object param4;
    public final Object param5;
    public final Object param6;
    public final Object param7;
    /**
     * Case 0 uses it to gate the main button. Case 1 uses it to pick between two status texts when
     * scope is null. Case 2 forwards it unchanged.
     */
    public final boolean enabled;
    /**
     * Case 0 holds a Function1 given to ActivateAction. Case 1 holds the chosen ProvOption, which
     * may be null. Case 2 holds the last callback passed to SettingsDetails.
     */
    public final Object param8;

    /**
     * Builds the case 0 body, the action row under the activation screen. The fields are filled
     * out of parameter order, so codeState lands in param3, phaseState in param4 and the last MutableState
     * in param5.
     */
    public ContentLambda(CoroutineScope appContext, MutableState recordState, MutableState pointsState, MutableState codeState, Function1 mutableState, String provisionController, boolean param1, MutableState phaseState, Function1 param2, Function1 param3, MutableState param4) {
        this.switchId = 0;
        this.scope = appContext;
        this.param1 = recordState;
        this.param2 = pointsState;
        this.param3 = codeState;
        this.param8 = mutableState;
        this.label = provisionController;
        this.enabled = param1;
        this.param4 = phaseState;
        this.param6 = param2;
        this.param7 = param3;
        this.param5 = param4;
    }

    /**
     * Builds the case 1 body. The parameter names do not match the fields they fill: the
     * MutableState called scope goes to param1 and is read as the LoadState, and the Integer
     * called provisionController goes to scope. param4, param5 and param6 go to the first
     * dropdown's item content. param6 also supplies the second field's text, and param3 and param7
     * hold the two menus' expanded flags.
     */
    public ContentLambda(MutableState scope, Integer provisionController, boolean phaseState, MutableState param1, ProvOption param2, MutableState param3, MutableState param4, MutableState param5, MutableState param6, MutableState param7, String param8) {
        this.switchId = 1;
        this.param1 = scope;
        this.scope = provisionController;
        this.enabled = phaseState;
        this.param2 = param1;
        this.param8 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.param5 = param5;
        this.param6 = param6;
        this.param7 = param7;
        this.label = param8;
    }

    /**
     * Builds the body that delegates to SettingsDetails. Each stored field lines up, in order,
     * with the argument that the default branch of invoke passes it to.
     */
    public ContentLambda(ProvisionState mutableState, ProvisionController provisionController, BaseOtaSetupState phaseState, String param1, Function0 param2, Function0 param3, Function4 param4, String param5, String param6, boolean param7, Function1 param8, int param9) {
        this.switchId = 2;
        this.scope = mutableState;
        this.param1 = provisionController;
        this.param2 = phaseState;
        this.label = param1;
        this.param3 = param2;
        this.param4 = param3;
        this.param5 = param4;
        this.param6 = param5;
        this.param7 = param6;
        this.enabled = param7;
        this.param8 = param8;
    }

    /**
     * Runs the body chosen by switchId. Every path returns Unit.INSTANCE. Composer groups and
     * nodes must be opened and closed in matching pairs on each path, or the slot table loses its
     * alignment with later compositions.
     */
    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.switchId) {
            case 0: {
                Composer composer2 = (Composer) composer;
                // The low bits of changed tell Compose whether this call may be skipped.
                int changed = (Integer) i;
                // When shouldExecute returns false, nothing is emitted and skipToGroupEnd is called instead.
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Reading getValue during composition subscribes this scope, so a new
                    // LoadState in param4 triggers recomposition and picks another branch.
                    LoadState loadState = (LoadState) ((MutableState) this.param4).getValue();
                    if (loadState instanceof Ready) {
                        // Each branch uses a distinct group key, so moving from Ready to another
                        // state discards this branch's remembered slots.
                        composer2.startReplaceGroup(-963179549);
                        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                        MutableState mutableState = (MutableState) this.param1;
                        MutableState mutableState2 = (MutableState) this.param2;
                        MutableState mutableState3 = (MutableState) this.param3;
                        Function1 function1 = (Function1) this.param8;
                        MutableState mutableState4 = (MutableState) this.param4;
                        String str = this.label;
                        // A single | is used instead of || so every changed call runs each time.
                        // Each call consumes one slot in the same order, and short-circuiting
                        // would shift the slots that later calls compare against. The scope is
                        // compared by instance, and the other keys by equality.
                        boolean inputsChanged = composer2.changedInstance(coroutineScope) | composer2.changed(mutableState) | composer2.changed(mutableState2) | composer2.changed(mutableState3) | composer2.changed(function1) | composer2.changed(str);
                        Object remembered = composer2.rememberedValue();
                        // Composer.Companion.getEmpty() marks an empty slot, so the action is also built on first
                        // composition.
                        if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                            // The action captures the scope, the callback, label, the three text
                            // states and the LoadState holder. It is rebuilt only when a keyed
                            // input differs from the last composition.
                            remembered = new ActivateAction(coroutineScope, function1, str, mutableState, mutableState2, mutableState3, mutableState4);
                            composer2.updateRememberedValue(remembered);
                        }
                        // The button is enabled only when enabled is true, the first two text
                        // states are non-empty, and isBlank returns false for the third. With an empty
                        // first field it stays disabled whatever the flag says.
                        compose.ButtonKt.Button((Function0) remembered, null, this.enabled && ((String) mutableState.getValue()).length() > 0 && ((String) mutableState2.getValue()).length() > 0 && !StringsKt.isBlank((String) mutableState3.getValue()), null, null, null, null, null, ActivationScreen.titleContent, composer2, 805306368, 506);
                        composer2.endReplaceGroup();
                        return Unit.INSTANCE;
                    }
                    // ActivationResult shows two buttons side by side in a row with 8 spacing,
                    // both built from the same result.
                    if (loadState instanceof ActivationResult) {
                        composer2.startReplaceGroup(-961039092);
                        ActivationResult activationResult = (ActivationResult) loadState;
                        // The row is emitted as a reusable layout node. It takes its measure
                        // policy, composition locals, key hash and modifier from the lines below.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(8), Alignment.Companion.getCenterVertically(), composer2, 54);
                        // The compound key hash identifies this node's position in the
                        // composition, and the setters below store it on the node.
                        int hash = Long.hashCode(composer2.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier(composer2, Modifier.Companion);
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        // Opens the row node, which endNode later closes after both buttons.
                        composer2.startReusableNode();
                        // When inserting, a new node is created from the factory; otherwise useNode is
                        // called. The setters below run in both cases.
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        Function2 setMeasure = ComposeUiNode.Companion.getSetMeasurePolicy();
                        compose.Updater.set(setMeasure, composer2, rowPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        compose.Updater.set(setLocals, composer2, localMap);
                        Function2 setHashCode = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        compose.Updater.set(setHashCode, composer2, Integer.valueOf(hash));
                        Function1 setApplier = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                        compose.Updater.reconcile(setApplier, composer2);
                        Function2 setModifierChain = ComposeUiNode.Companion.getSetModifier();
                        compose.Updater.set(setModifierChain, composer2, modifier);
                        Function1 function14 = (Function1) this.param6;
                        // Keyed on the callback and on loadState, so a different ActivationResult
                        // produces a new handler that wraps the current result rather than a stale
                        // one.
                        boolean firstChanged = composer2.changed(function14) | composer2.changed(loadState);
                        Object remembered2 = composer2.rememberedValue();
                        if (firstChanged || remembered2 == Composer.Companion.getEmpty()) {
                            // The final int is the only difference from the handler built below
                            // for the second button. Both wrap param6 or param7 together with the
                            // same activationResult.
                            remembered2 = new ActivateAction2(function14, activationResult, 0);
                            composer2.updateRememberedValue(remembered2);
                        }
                        // The first row child is an outlined button whose content comes from
                        // ActivationScreen.subtitleContent.
                        compose.ButtonKt.OutlinedButton((Function0) remembered2, null, false, null, null, null, null, ActivationScreen.subtitleContent, composer2, 805306368, 510);
                        Function1 function15 = (Function1) this.param7;
                        // Uses the same keying as the first handler, but with param7 as the
                        // callback.
                        boolean secondChanged = composer2.changed(function15) | composer2.changed(loadState);
                        Object remembered3 = composer2.rememberedValue();
                        if (secondChanged || remembered3 == Composer.Companion.getEmpty()) {
                            remembered3 = new ActivateAction2(function15, activationResult, 1);
                            composer2.updateRememberedValue(remembered3);
                        }
                        PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getContentPadding();
                        MaterialTheme themeLocal = MaterialTheme.INSTANCE;
                        // The second button takes its container and content colors from the
                        // theme's tertiary container pair, read from MaterialTheme at composition
                        // time.
                        compose.ButtonKt.Button((Function0) remembered3, null, false, null, compose.ButtonDefaults.buttonColors(compose.ColorScheme.getTertiaryContainer(MaterialTheme.INSTANCE.getColorScheme(composer2, 6)), compose.ColorScheme.getOnTertiaryContainer(MaterialTheme.INSTANCE.getColorScheme(composer2, 6)), 0L, 0L, composer2, 12), null, null, null, ActivationScreen.buttonContent, composer2, 805306368, 494);
                        // Closes the row node opened above, before the branch's replace group
                        // ends.
                        composer2.endNode();
                        composer2.endReplaceGroup();
                        return Unit.INSTANCE;
                    }
                    // LoadError gets one button whose handler is remembered with no keys. It
                    // targets param5 and keeps the instance from the first composition of this
                    // branch, and it is rebuilt only after the branch has been left and entered
                    // again.
                    if (loadState instanceof LoadError) {
                        composer2.startReplaceGroup(-959858984);
                        Object remembered4 = composer2.rememberedValue();
                        if (remembered4 == Composer.Companion.getEmpty()) {
                            remembered4 = new StateResetAction2((MutableState) this.param5, 11);
                            composer2.updateRememberedValue(remembered4);
                        }
                        compose.ButtonKt.Button((Function0) remembered4, null, false, null, null, null, null, null, ActivationScreen.iconContent, composer2, 805306374, 510);
                        composer2.endReplaceGroup();
                        return Unit.INSTANCE;
                    }
                    // ActivateError builds a keyless handler on the LoadState holder in param4
                    // itself, under the same caching rule as the LoadError branch.
                    if (loadState instanceof ActivateError) {
                        composer2.startReplaceGroup(-959670070);
                        Object remembered5 = composer2.rememberedValue();
                        if (remembered5 == Composer.Companion.getEmpty()) {
                            remembered5 = new StateResetAction2((MutableState) this.param4, 12);
                            composer2.updateRememberedValue(remembered5);
                        }
                        compose.ButtonKt.Button((Function0) remembered5, null, false, null, null, null, null, null, ActivationScreen.dividerContent, composer2, 805306374, 510);
                        composer2.endReplaceGroup();
                        return Unit.INSTANCE;
                    }
                    // Any other LoadState, including LayoutRun and FetchingCode, opens and closes
                    // an empty group and draws no button. This branch does not throw.
                    composer2.startReplaceGroup(-959497214);
                    composer2.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                // When skipping, the previous output of this group is kept as it is.
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer3 = (Composer) composer;
                int changed = (Integer) i;
                Applier composerNode = composer3.getApplier();
                if (composer3.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // In case 1 the LoadState comes from param1, not from param4 as in case 0.
                    State phaseState = (MutableState) this.param1;
                    LoadState loadState2 = (LoadState) phaseState.getValue();
                    // LayoutRun shows a centered column with a size 36 progress indicator above a
                    // localized loading text, with the items 12 apart.
                    if (loadState2 instanceof LayoutRun) {
                        composer3.startReplaceGroup(-8826097);
                        Modifier paddedModifier = compose.PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 16, 1);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(compose.Arrangement.spacedBy(12), Alignment.Companion.getCenterHorizontally(), composer3, 54);
                        int hash2 = Long.hashCode(composer3.getCompoundKeyHash());
                        CompositionLocalMap localMap2 = composer3.getCurrentCompositionLocalMap();
                        Modifier modifier2 = ComposedModifierKt.materializeModifier(composer3, paddedModifier);
                        Function0 nodeFactory2 = ComposeUiNode.Companion.getConstructor();
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(nodeFactory2);
                        } else {
                            composer3.useNode();
                        }
                        // These are the same node setters as in case 0, called without locals
                        // because this column does not reuse them.
                        compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer3, columnPolicy);
                        compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer3, localMap2);
                        compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer3, Integer.valueOf(hash2));
                        compose.Updater.reconcile(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer3);
                        compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), composer3, modifier2);
                        compose.ProgressIndicatorKt.CircularProgressIndicator(compose.SizeKt.size(Modifier.Companion, 36), 0L, 0.0f, 0L, 0, 0.0f, composer3, 6, 62);
                        compose.TextKt.Text(StringResources.localized("正在加载固件列表...", new Object[0], composer3), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer3, 6).getBodyMedium(), composer3, 0, 0, 131070);
                        composer3.endNode();
                        composer3.endReplaceGroup();
                        return Unit.INSTANCE;
                    }
                    // LoadError draws only its message in the theme's error color. It emits no
                    // wrapping layout node, so no startReusableNode and endNode pair is needed.
                    if (loadState2 instanceof LoadError) {
                        composer3.startReplaceGroup(-8227208);
                        String str2 = ((LoadError) loadState2).getMsg();
                        MaterialTheme themeLocal = MaterialTheme.INSTANCE;
                        TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer3, 6).getBodyMedium();
                        compose.TextKt.Text(str2, null, compose.ColorScheme.getError(MaterialTheme.INSTANCE.getColorScheme(composer3, 6)), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer3, 0, 0, 131066);
                        composer3.endReplaceGroup();
                        return Unit.INSTANCE;
                    }
                    // FetchingCode uses the same column layout as LayoutRun. Only the localized
                    // text differs.
                    if (loadState2 instanceof FetchingCode) {
                        composer3.startReplaceGroup(-7933328);
                        Modifier paddedModifier2 = compose.PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 16, 1);
                        MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(compose.Arrangement.spacedBy(12), Alignment.Companion.getCenterHorizontally(), composer3, 54);
                        int hash3 = Long.hashCode(composer3.getCompoundKeyHash());
                        CompositionLocalMap localMap3 = composer3.getCurrentCompositionLocalMap();
                        Modifier modifier3 = ComposedModifierKt.materializeModifier(composer3, paddedModifier2);
                        Function0 nodeFactory3 = ComposeUiNode.Companion.getConstructor();
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(nodeFactory3);
                        } else {
                            composer3.useNode();
                        }
                        compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer3, columnPolicy2);
                        compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer3, localMap3);
                        compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer3, Integer.valueOf(hash3));
                        compose.Updater.reconcile(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer3);
                        compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), composer3, modifier3);
                        compose.ProgressIndicatorKt.CircularProgressIndicator(compose.SizeKt.size(Modifier.Companion, 36), 0L, 0.0f, 0L, 0, 0.0f, composer3, 6, 62);
                        compose.TextKt.Text(StringResources.localized("正在获取激活码...", new Object[0], composer3), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer3, 6).getBodyMedium(), composer3, 0, 0, 131070);
                        composer3.endNode();
                        composer3.endReplaceGroup();
                        return Unit.INSTANCE;
                    }
                    // ActivateError is drawn the same way as LoadError, in the error color, using
                    // the error's own message.
                    if (loadState2 instanceof ActivateError) {
                        composer3.startReplaceGroup(-7331432);
                        String str3 = ((ActivateError) loadState2).getMsg();
                        MaterialTheme themeLocal2 = MaterialTheme.INSTANCE;
                        TextStyle textStyle2 = MaterialTheme.INSTANCE.getTypography(composer3, 6).getBodyMedium();
                        compose.TextKt.Text(str3, null, compose.ColorScheme.getError(MaterialTheme.INSTANCE.getColorScheme(composer3, 6)), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer3, 0, 0, 131066);
                        composer3.endReplaceGroup();
                        return Unit.INSTANCE;
                    }
                    // ActivationResult shows a label and then a rounded surface in the primary
                    // container color. The surface content comes from ContentLambda2 and receives
                    // the result.
                    if (loadState2 instanceof ActivationResult) {
                        composer3.startReplaceGroup(-7042698);
                        Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                        // The same value, 10, serves as both the column spacing and the surface
                        // corner radius.
                        float spacing = 10;
                        MeasurePolicy columnPolicy3 = ColumnKt.columnMeasurePolicy(compose.Arrangement.spacedBy(spacing), Alignment.Companion.getStart(), composer3, 6);
                        int hash4 = Long.hashCode(composer3.getCompoundKeyHash());
                        CompositionLocalMap localMap4 = composer3.getCurrentCompositionLocalMap();
                        Modifier modifier4 = ComposedModifierKt.materializeModifier(composer3, fillModifier);
                        Function0 nodeFactory4 = ComposeUiNode.Companion.getConstructor();
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(nodeFactory4);
                        } else {
                            composer3.useNode();
                        }
                        compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer3, columnPolicy3);
                        compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer3, localMap4);
                        compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer3, Integer.valueOf(hash4));
                        compose.Updater.reconcile(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer3);
                        compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), composer3, modifier4);
                        String codeTitle = StringResources.localized("激活码已获取", new Object[0], composer3);
                        MaterialTheme themeLocal3 = MaterialTheme.INSTANCE;
                        TextStyle textStyle3 = MaterialTheme.INSTANCE.getTypography(composer3, 6).getLabelMedium();
                        compose.TextKt.Text(codeTitle, null, compose.ColorScheme.getOnSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer3, 6)), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle3, composer3, 0, 0, 131066);
                        Shape cardShape = compose.RoundedCornerShapeKt.RoundedCornerShape(spacing);
                        long cardColor = compose.ColorScheme.getPrimaryContainer(MaterialTheme.INSTANCE.getColorScheme(composer3, 6));
                        // rememberComposableLambda with a fixed key keeps one lambda instance
                        // across recompositions and updates it with the new ContentLambda2.
                        compose.SurfaceKt.Surface(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), cardShape, cardColor, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(257681298, true, new ContentLambda2(10, (ActivationResult) loadState2), composer3, 54), composer3, 12582918, 120);
                        composer3.endNode();
                        composer3.endReplaceGroup();
                        return Unit.INSTANCE;
                    }
                    // Any LoadState that matched none of the checks above and is not Ready throws
                    // NoWhenBranchMatchedException. A new LoadState subtype must therefore get a
                    // branch here, or this screen crashes when it appears.
                    if (!(loadState2 instanceof Ready)) {
                        composer3.startReplaceGroup(-138825985); composer3.endReplaceGroup(); throw new NoWhenBranchMatchedException();
                    }
                    // Ready builds a vertically scrolling column. It holds a status line, the code
                    // field, two dropdown pickers and a bottom surface.
                    composer3.startReplaceGroup(-5660532);
                    // rememberScrollState keeps the scroll position across recompositions of this
                    // branch.
                    Modifier scrollModifier = ScrollKt.verticalScroll(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), compose.ScrollKt.rememberScrollState(composer3), true, null, false);
                    MeasurePolicy columnPolicy5 = ColumnKt.columnMeasurePolicy(compose.Arrangement.spacedBy(10), Alignment.Companion.getStart(), composer3, 6);
                    int hash5 = Long.hashCode(composer3.getCompoundKeyHash());
                    CompositionLocalMap localMap5 = composer3.getCurrentCompositionLocalMap();
                    Modifier modifier5 = ComposedModifierKt.materializeModifier(composer3, scrollModifier);
                    Function0 nodeFactory5 = ComposeUiNode.Companion.getConstructor();
                    // Opens the outer column node. The endNode near the end of this branch closes
                    // it, after both inner boxes have been opened and closed.
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory5);
                    } else {
                        composer3.useNode();
                    }
                    // The setter functions and nodeFactory5 are kept in locals, because the two
                    // inner boxes below reuse them for their own nodes.
                    Function2 setMeasure5 = ComposeUiNode.Companion.getSetMeasurePolicy();
                    compose.Updater.set(setMeasure5, composer3, columnPolicy5);
                    Function2 setLocals5 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    compose.Updater.set(setLocals5, composer3, localMap5);
                    Function2 setHashCode5 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    compose.Updater.set(setHashCode5, composer3, Integer.valueOf(hash5));
                    Function1 setApplier5 = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    compose.Updater.reconcile(setApplier5, composer3);
                    Function2 setModifierChain5 = ComposeUiNode.Companion.getSetModifier();
                    compose.Updater.set(setModifierChain5, composer3, modifier5);
                    // There are three outcomes. A non-null number is formatted into the first text
                    // whatever the value of enabled. When the number is null and enabled is false,
                    // an error-colored text is shown. When the number is null and enabled is true,
                    // a semibold primary text is shown. For example, 120 formats into the first
                    // text, while null with enabled = false gives the error line.
                    Integer num = (Integer) this.scope;
                    if (num != null) {
                        // Each outcome has its own group key, so switching between them replaces
                        // the text instead of reusing its slots.
                        composer3.startReplaceGroup(262094499);
                        String pointsText = StringResources.localized("当前账户积分：%s", new Object[]{num}, composer3);
                        MaterialTheme pointsTheme = MaterialTheme.INSTANCE;
                        TextStyle pointsStyle = MaterialTheme.INSTANCE.getTypography(composer3, 6).getLabelMedium();
                        compose.TextKt.Text(pointsText, null, compose.ColorScheme.getPrimary(MaterialTheme.INSTANCE.getColorScheme(composer3, 6)), 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, pointsStyle, composer3, 1572864, 0, 131002);
                        composer3.endReplaceGroup();
                    } else if (!this.enabled) {
                        composer3.startReplaceGroup(262496817);
                        String loginText = StringResources.localized("未登录，请先在设置中登录账号", new Object[0], composer3);
                        MaterialTheme loginTheme = MaterialTheme.INSTANCE;
                        TextStyle loginStyle = MaterialTheme.INSTANCE.getTypography(composer3, 6).getLabelMedium();
                        compose.TextKt.Text(loginText, null, compose.ColorScheme.getError(MaterialTheme.INSTANCE.getColorScheme(composer3, 6)), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, loginStyle, composer3, 0, 0, 131066);
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(262809297);
                        String syncText = StringResources.localized("当前账户积分暂未同步", new Object[0], composer3);
                        MaterialTheme syncTheme = MaterialTheme.INSTANCE;
                        TextStyle syncStyle = MaterialTheme.INSTANCE.getTypography(composer3, 6).getLabelMedium();
                        compose.TextKt.Text(syncText, null, compose.ColorScheme.getPrimary(MaterialTheme.INSTANCE.getColorScheme(composer3, 6)), 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, syncStyle, composer3, 1572864, 0, 131002);
                        composer3.endReplaceGroup();
                    }
                    // param2 holds the code text. Edits go back to it through the StateUpdater
                    // below.
                    MutableState codeState = (MutableState) this.param2;
                    String str4 = (String) codeState.getValue();
                    Modifier fieldModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    // Copies the bodyMedium style with only the font family changed to monospace.
                    // The mask argument keeps every other property of the style.
                    TextStyle monoStyle = compose.TextStyle.copy(MaterialTheme.INSTANCE.getTypography(composer3, 6).getBodyMedium(), 0L, 0L, null, FontFamily.Companion.getMonospace(), 0L, 0L, null, 16777183);
                    // Keyed on the state instance, so a new MutableState in param2 gets a new
                    // updater and edits are not written to the old one.
                    boolean codeChanged = composer3.changed(codeState);
                    Object remembered6 = composer3.rememberedValue();
                    if (codeChanged || remembered6 == Composer.Companion.getEmpty()) {
                        remembered6 = new StateUpdater(codeState, 9);
                        composer3.updateRememberedValue(remembered6);
                    }
                    compose.OutlinedTextFieldKt.OutlinedTextField(str4, (Function1) remembered6, fieldModifier, false, false, monoStyle, ActivationScreen.listContent, null, null, null, false, null, null, null, true, 0, 0, null, null, composer3, 1573248, 12582912, 8257432);
                    // The first box wraps the first picker field and its menu, which ties the menu
                    // to that field. topStart is shared with the second box.
                    Alignment topStart = Alignment.Companion.getTopStart();
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                    int hash6 = Long.hashCode(composer3.getCompoundKeyHash());
                    CompositionLocalMap localMap6 = composer3.getCurrentCompositionLocalMap();
                    Modifier modifier6 = ComposedModifierKt.materializeModifier(composer3, Modifier.Companion);
                    // Opens the first box node, which the endNode after the first DropdownMenu
                    // closes.
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory5);
                    } else {
                        composer3.useNode();
                    }
                    compose.Updater.set(setMeasure5, composer3, boxPolicy);
                    compose.Updater.set(setLocals5, composer3, localMap6);
                    compose.Updater.set(setHashCode5, composer3, Integer.valueOf(hash6)); compose.Updater.reconcile(setApplier5, composer3);
                    compose.Updater.set(setModifierChain5, composer3, modifier6);
                    ProvOption provOption = (ProvOption) this.param8;
                    // A null ProvOption falls back to the localized placeholder. A non-null
                    // ProvOption shows its name.
                    String str5 = provOption != null ? provOption.name : null;
                    // Each branch opens a different group key, but both are closed by the single
                    // endReplaceGroup() after the if.
                    if (str5 == null) {
                        composer3.startReplaceGroup(998273263);
                        str5 = StringResources.localized("-- 请选择 --", new Object[0], composer3);
                    } else {
                        composer3.startReplaceGroup(998272488);
                    }
                    composer3.endReplaceGroup();
                    Modifier dropdownModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    // Remembered once with no keys, so the same value-change handler is reused for
                    // the whole life of this group.
                    Object remembered7 = composer3.rememberedValue();
                    if (remembered7 == Composer.Companion.getEmpty()) {
                        remembered7 = new StateMapper(10);
                        composer3.updateRememberedValue(remembered7);
                    }
                    Function1 function16 = (Function1) remembered7;
                    MutableState expandedState = (MutableState) this.param3;
                    // The trailing icon gets expandedState, and the reset action below also targets
                    // it.
                    ComposableLambda leadingIcon = ComposableLambdaKt.rememberComposableLambda(-734495853, true, new ChangelogEntry(expandedState, 6), composer3, 54);
                    compose.OutlinedTextFieldKt.OutlinedTextField(str5, function16, dropdownModifier, false, true, null, ActivationScreen.selectLabelContent, null, leadingIcon, null, false, null, null, null, false, 0, 0, null, null, composer3, 806904240, 0, 8388008);
                    // The menu's visibility follows expandedState. Reading it here subscribes this
                    // scope to its changes.
                    boolean expanded = (Boolean) expandedState.getValue();
                    Object remembered8 = composer3.rememberedValue();
                    if (remembered8 == Composer.Companion.getEmpty()) {
                        // Built once. This is the menu's dismiss handler, and it acts on the same
                        // expandedState the icon lambda receives.
                        remembered8 = new StateResetAction2(expandedState, 9);
                        composer3.updateRememberedValue(remembered8);
                    }
                    // Menu items come from ItemsMenuContent. It gets param4, param5 and param6,
                    // and expandedState, so the item list and the menu flag are handled together.
                    compose.AndroidMenu_androidKt.DropdownMenu(expanded, (Function0) remembered8, null, 0L, null, null, null, 0L, 0.0f, 0.0f, ComposableLambdaKt.rememberComposableLambda(1484169537, true, new ItemsMenuContent((MutableState) this.param4, (MutableState) this.param5, (MutableState) this.param6, expandedState, 1), composer3, 54), composer3, 48, 2044);
                    // Closes the first box. The second box below is opened as a sibling inside the
                    // outer column.
                    composer3.endNode();
                    MeasurePolicy boxPolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                    int hash7 = Long.hashCode(composer3.getCompoundKeyHash());
                    CompositionLocalMap localMap7 = composer3.getCurrentCompositionLocalMap();
                    Modifier modifier7 = ComposedModifierKt.materializeModifier(composer3, Modifier.Companion);
                    // Opens the second box node, which the endNode after the second DropdownMenu
                    // closes.
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory5);
                    } else {
                        composer3.useNode();
                    }
                    compose.Updater.set(setMeasure5, composer3, boxPolicy2);
                    compose.Updater.set(setLocals5, composer3, localMap7);
                    compose.Updater.set(setHashCode5, composer3, Integer.valueOf(hash7)); compose.Updater.reconcile(setApplier5, composer3);
                    compose.Updater.set(setModifierChain5, composer3, modifier7);
                    // The placeholder lookup is composable, so it sits in a group that is opened
                    // and closed on both paths. This keeps the slots aligned whether or not the
                    // lookup runs.
                    composer3.startReplaceGroup(1881983858);
                    String str6 = (String) ((MutableState) this.param6).getValue();
                    // An empty value shows the placeholder, and any other value is shown as it is.
                    // For example, "" becomes the localized placeholder, while "abc" stays "abc".
                    if (str6.length() == 0) {
                        str6 = StringResources.localized("-- 请选择 --", new Object[0], composer3);
                    }
                    composer3.endReplaceGroup();
                    Modifier dropdownModifier2 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    // z is true only when a ProvOption is chosen, and it is passed to the second
                    // field. The second picker therefore depends on the first one's choice.
                    boolean z = provOption != null;
                    Object remembered9 = composer3.rememberedValue();
                    if (remembered9 == Composer.Companion.getEmpty()) {
                        remembered9 = new StateMapper(11);
                        composer3.updateRememberedValue(remembered9);
                    }
                    Function1 function17 = (Function1) remembered9;
                    MutableState expandedState2 = (MutableState) this.param7;
                    // The icon lambda receives the chosen ProvOption as well as expandedState2,
                    // not only the expanded flag.
                    ComposableLambda leadingIcon2 = ComposableLambdaKt.rememberComposableLambda(-228616502, true, new ComposeLambdaSlot(13, provOption, expandedState2), composer3, 54);
                    compose.OutlinedTextFieldKt.OutlinedTextField(str6, function17, dropdownModifier2, z, true, null, ActivationScreen.secondSelectLabelContent, null, leadingIcon2, null, false, null, null, null, false, 0, 0, null, null, composer3, 806904240, 0, 8388000);
                    boolean expanded2 = (Boolean) expandedState2.getValue();
                    Object remembered10 = composer3.rememberedValue();
                    if (remembered10 == Composer.Companion.getEmpty()) {
                        remembered10 = new StateResetAction2(expandedState2, 10);
                        composer3.updateRememberedValue(remembered10);
                    }
                    // The items lambda gets the chosen ProvOption, param6 and expandedState2, so
                    // the second list can depend on the first choice.
                    compose.AndroidMenu_androidKt.DropdownMenu(expanded2, (Function0) remembered10, null, 0L, null, null, null, 0L, 0.0f, 0.0f, ComposableLambdaKt.rememberComposableLambda(1605044472, true, new ComposeLambda(provOption, (MutableState) this.param6, expandedState2, 2), composer3, 54), composer3, 48, 2044);
                    // Closes the second box. The surface below is added straight into the outer
                    // column.
                    composer3.endNode();
                    Shape cardShape2 = compose.RoundedCornerShapeKt.RoundedCornerShape(8);
                    long cardColor2 = compose.ColorScheme.getSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer3, 6));
                    // The bottom surface renders label through DialogContentLambda on the
                    // surface-variant color with 8 corners.
                    compose.SurfaceKt.Surface(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), cardShape2, cardColor2, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-779435279, true, new DialogContentLambda(this.label, 8), composer3, 54), composer3, 12582918, 120);
                    // Closes the outer column node. The replace group after it ends the Ready
                    // branch.
                    composer3.endNode();
                    composer3.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                // Keeps the previous output when Compose allows the call to be skipped.
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default:
                // Covers switchId 2 and any other value. It casts each field back to its
                // SettingsDetails parameter type. The incoming changed int is not passed on;
                // updateChangedFlags(1) is passed in its place.
                SettingsScreens.SettingsDetails((ProvisionState) this.scope, (ProvisionController) this.param1, (BaseOtaSetupState) this.param2, this.label, (Function0) this.param3, (Function0) this.param4, (Function4) this.param5, (String) this.param6, (String) this.param7, this.enabled, (Function1) this.param8, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
        }
    }
}
