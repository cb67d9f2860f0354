/*
 * Acts as a two-argument composable function whose behavior depends on kind, which the chosen
 * constructor sets. Kind 0 passes a stored sizer, modifier, grid state, padding, spacing,
 * arrangement, fling behavior, flag, overscroll effect and content to LazyVerticalStaggeredGrid.
 * Kind 1 emits a 34 dp header: a box with an optional progress overlay and a row holding an
 * animated device label, a switch-device chip and a send-or-cancel chip. Kind 2 passes its UI
 * state and handlers to templateCommunityContent. Each branch casts the Object fields back to what
 * its constructor stored.
 */
package app.grid;

import app.ui7.ComposeComponentsKt;
import app.editor.StyleStatusContent;
import app.events.CommandSessionBase;
import app.feed.TemplateCommunityUiState;
import app.i18n.StringResources;
import app.ui9.Connecting;
import app.ui9.Connected;
import app.ui9.Disconnected;
import app.ui9.ScreenComposablesKt;
import app.ui.DispatchAction;
import app.update.StateFlowHolder;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.RectangleShapeKt;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.vector.VectorKt;

import androidx.compose.foundation.OverscrollEffect;

import androidx.compose.foundation.gestures.FlingBehavior;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Applier;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.SendKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

public final class TemplateEditorContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 for the grid, 1 for the header bar, anything else for the
     * community content.
     */
    public final int kind;
    /**
     * Kind 0: the spacing argument for LazyVerticalStaggeredGrid; kind 1: the width fraction of
     * the progress overlay; kind 2: passed to templateCommunityContent.
     */
    public final float amount;
    /**
     * first through eighth hold different values for each kind, and invoke reads them back with
     * the mapping its constructor used.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Kind 0 passes it to the grid; in kind 1 it picks Connecting over Disconnected when no device
     * is connected; kind 2 passes it to templateCommunityContent.
     */
    public final boolean flag;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    public TemplateEditorContent(float amount, MutableState sendingState, CommandSessionBase session, String primaryText, String secondaryText,
            boolean flag, Function0 onSwitch, StateFlowHolder flowHolder, State tintState, MutableState dialogState) {
        this.kind = 1;
        this.amount = amount;
        this.first = sendingState;
        this.second = session;
        this.third = primaryText;
        this.fourth = secondaryText;
        this.flag = flag;
        this.fifth = onSwitch;
        this.sixth = flowHolder;
        this.seventh = tintState;
        this.eighth = dialogState;
    }

    public TemplateEditorContent(GridSizer sizer, Modifier modifier, LazyStaggeredGridState state, PaddingValues contentPadding, float amount,
            Arrangement.Horizontal arrangement, FlingBehavior behavior, boolean flag, OverscrollEffect effect, Function1 content, int changed) {
        this.kind = 0;
        this.first = sizer;
        this.second = modifier;
        this.third = state;
        this.fourth = contentPadding;
        this.amount = amount;
        this.fifth = arrangement;
        this.sixth = behavior;
        this.flag = flag;
        this.seventh = effect;
        this.eighth = content;
    }

    public TemplateEditorContent(TemplateCommunityUiState uiState, boolean flag, Function0 action, Function1 primaryHandler,
            Function1 firstHandler, Function1 secondHandler, Function1 thirdHandler, Function1 fourthHandler, Function1 fifthHandler,
            float amount, int changed) {
        this.kind = 2;
        this.first = uiState;
        this.flag = flag;
        this.second = action;
        // primaryHandler goes into eighth and the other five handlers into third to seventh; the
        // default branch of invoke reads them back in that order.
        this.eighth = primaryHandler;
        this.third = firstHandler;
        this.fourth = secondHandler;
        this.fifth = thirdHandler;
        this.sixth = fourthHandler;
        this.seventh = fifthHandler;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0: {
                GridSizer sizer = (GridSizer) first;
                Modifier modifier = (Modifier) second;
                LazyStaggeredGridState state = (LazyStaggeredGridState) third;
                PaddingValues contentPadding = (PaddingValues) fourth;
                Arrangement.Horizontal arrangement = (Arrangement.Horizontal) fifth;
                FlingBehavior behavior = (FlingBehavior) sixth;
                OverscrollEffect effect = (OverscrollEffect) seventh;
                Function1 content = (Function1) eighth;
                Composer composer = (Composer) o;
                // Kind 0 passes fixed changed flags and never reads o2.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1769521);
                compose.LazyStaggeredGridDslKt.LazyVerticalStaggeredGrid(sizer, modifier, state, contentPadding, amount, arrangement, behavior, flag, effect, content, composer, updatedChanged);
                return unit;
            }
            case 1: {
                State sendingState = (MutableState) first;
                CommandSessionBase session = (CommandSessionBase) second;
                String primaryText = (String) third;
                String secondaryText = (String) fourth;
                Function0 onSwitch = (Function0) fifth;
                StateFlowHolder flowHolder = (StateFlowHolder) sixth;
                State tintState = (State) seventh;
                MutableState dialogState = (MutableState) eighth;
                Composer composer = (Composer) o;
                // Kind 1 is the only branch that reads o2, taking it as the caller's changed
                // bitmask.
                int changed = (Integer) o2;
                // When the low two bits equal 2, the composer may skip this body. Then the else
                // branch calls composer.skipToGroupEnd() and emits nothing.
                boolean shouldCompose = (changed & 3) != 2;
                int forceBit = changed & 1;
                Applier applier = composer.getApplier();
                if (composer.shouldExecute(shouldCompose, forceBit)) {
                    // Box with an optional progress overlay, followed by a row with the device label and two action icons.
                    float rowHeight = 34;
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // The outer box and the row are both 34 dp high, so the overlay that matches
                    // the box also covers the row's full height.
                    Modifier boxModifier = compose.SizeKt.height(modifierCompanion, rowHeight);
                    Alignment topStart = Alignment.Companion.getTopStart();
                    // Top-start alignment without propagating minimum constraints; the overlay
                    // uses a policy built with the same arguments.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                    int compositeKey = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                    Function0 nodeFactory = v2.g_2.b;
                    // Opens the outer box node, which stays open until the last endNode; the row
                    // node, and the overlay node when shown, are emitted inside it.
                    composer.startReusableNode();
                    // A node is created only while the composer is inserting; otherwise the
                    // existing node is reused and just updated.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = v2.g_2.f;
                    // Updater.set stores boxPolicy, localMap, the compound key hash and
                    // boxMaterialized on the node through the setter functions held in these
                    // locals; the overlay and row nodes reuse the same locals.
                    compose.Updater.set(setMeasurePolicy, composer, boxPolicy);
                    Function2 setLocalMap = v2.g_2.e;
                    compose.Updater.set(setLocalMap, composer, localMap);
                    Integer keyValue = compositeKey;
                    Function2 setCompositeKey = v2.g_2.g;
                    compose.Updater.set(setCompositeKey, composer, keyValue);
                    Function1 updateCompositeKey = v2.g_2.h;
                    compose.Updater.reconcile(updateCompositeKey, composer);
                    Function2 setModifier = v2.g_2.d;
                    compose.Updater.set(setModifier, composer, boxMaterialized);
                    float progress;
                    // The overlay appears only while sendingState is true and amount is positive;
                    // progress is assigned only when the first test passes.
                    if ((Boolean) sendingState.getValue() && (progress = amount) > 0.0F) {
                        // Each branch opens a replace group with its own key, and the else branch
                        // opens an empty one, so the composer can tell the two layouts apart when
                        // sendingState or amount changes.
                        composer.startReplaceGroup(2004734308);
                        BoxScope boxScope = w.r_2.a;
                        Modifier overlayModifier = boxScope.matchParentSize(Modifier.Companion);
                        MeasurePolicy overlayPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                        int overlayKey = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap overlayLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier overlayMaterialized = ComposedModifierKt.materializeModifier(composer, overlayModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        compose.Updater.set(setMeasurePolicy, composer, overlayPolicy);
                        compose.Updater.set(setLocalMap, composer, overlayLocalMap);
                        app.ui3.ConfigPanelNames.setHashAndReconcile(overlayKey, composer, setCompositeKey, composer, updateCompositeKey);
                        compose.Updater.set(setModifier, composer, overlayMaterialized);
                        // The overlay fills the full height and the amount fraction of the width,
                        // aligned center-end, with a background built by Color.copy with 0.4 from
                        // the theme's surface color; amount 0.25 shades the end quarter of the
                        // bar.
                        compose.BoxKt.Box(compose.BackgroundKt.background(boxScope.align(SizeKt.fillMaxWidth(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F), progress), Alignment.Companion.getCenterEnd()),
                                compose.Color.copy(0.4F, compose.ColorScheme.getSurface((ColorScheme) composer.consume(compose.ColorScheme.getLocalColorScheme()))), RectangleShapeKt.getRectangleShape()), composer, 0);
                        // Closes the overlay node before its replace group ends.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(2005154265);
                        composer.endReplaceGroup();
                    }
                    // The row is 34 dp high, with 12 dp of padding at the start and 3 dp at the
                    // end, following padding's start, top, end, bottom order.
                    Modifier rowModifier = compose.PaddingKt.padding(compose.SizeKt.height(modifierCompanion, rowHeight), 12, 0.0F, 3, 0.0F, 10);
                    // Children are placed from the start and centered vertically.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
                    int rowKey = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    compose.Updater.set(setMeasurePolicy, composer, rowPolicy);
                    compose.Updater.set(setLocalMap, composer, rowLocalMap);
                    app.ui3.ConfigPanelNames.setHashAndReconcile(rowKey, composer, setCompositeKey, composer, updateCompositeKey);
                    compose.Updater.set(setModifier, composer, rowMaterialized);
                    // Connected with both texts needs session and both texts to be non-null;
                    // otherwise flag picks Connecting or Disconnected, so a null session with flag
                    // true shows Connecting.
                    Object labelState = (session == null || primaryText == null || secondaryText == null)
                            ? flag ? Connecting.INSTANCE : Disconnected.INSTANCE
                            : new Connected(primaryText, secondaryText);
                    // AnimatedContent switches between label states under the label
                    // TemplateEditorDeviceLabel; its content lambda is remembered under key
                    // 1543756323, with StyleStatusContent holding both texts and the tint state.
                    compose.AnimatedContentKt.AnimatedContent(labelState, null, null, null, "TemplateEditorDeviceLabel", null,
                            (Function4) ComposableLambdaKt.rememberComposableLambda(1543756323, true, new StyleStatusContent(primaryText, secondaryText, tintState), composer, 54),
                            composer, 1597440, 46);
                    ImageVector swapIcon = u2.b_2.z;
                    // The icon is built only while the field that holds it is null and is then
                    // stored back there, so later compositions reuse the same ImageVector.
                    if (swapIcon == null) {
                        // A 24 by 24 dp vector named Filled.SwapHoriz on a 24 by 24 viewport, made
                        // of two closed subpaths filled solid black.
                        ImageVector.Builder iconBuilder = compose.ImageVector.Builder("Filled.SwapHoriz", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = VectorKt.getDefaultFillType();
                        SolidColor fill = compose.SolidColor.create(compose.Color.Black);
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(6.99F, 11.0F);
                        pathBuilder.lineTo(3.0F, 15.0F);
                        pathBuilder.lineToRelative(3.99F, 4.0F);
                        pathBuilder.verticalLineToRelative(-3.0F);
                        pathBuilder.horizontalLineTo(14.0F);
                        pathBuilder.verticalLineToRelative(-2.0F);
                        pathBuilder.horizontalLineTo(6.99F);
                        pathBuilder.verticalLineToRelative(-3.0F);
                        pathBuilder.close();
                        pathBuilder.moveTo(21.0F, 9.0F);
                        pathBuilder.lineToRelative(-3.99F, -4.0F);
                        pathBuilder.verticalLineToRelative(3.0F);
                        pathBuilder.horizontalLineTo(10.0F);
                        pathBuilder.verticalLineToRelative(2.0F);
                        pathBuilder.horizontalLineToRelative(7.01F);
                        pathBuilder.verticalLineToRelative(3.0F);
                        pathBuilder.lineTo(21.0F, 9.0F);
                        pathBuilder.close();
                        compose.ImageVector.addPath(iconBuilder, pathBuilder.getNodes(), fill, 14336);
                        swapIcon = iconBuilder.build();
                        u2.b_2.z = swapIcon;
                    }
                    String switchLabel = StringResources.stringResource("切换设备", new Object[0], composer);
                    long switchTint = compose.Color.unbox(tintState.getValue());
                    float buttonSize = 30;
                    // The switch chip is 30 dp with a 20 dp icon, is tinted from tintState, and
                    // gets onSwitch as its click action.
                    ComposeComponentsKt.ActionChip(swapIcon, switchLabel, onSwitch, compose.SizeKt.size(modifierCompanion, buttonSize), false,
                            switchTint, null, 0, null, compose.SizeKt.size(modifierCompanion, 20), null, composer, 3072, 6, 3024);
                    // sendingState picks the Close icon while sending and the Send icon otherwise;
                    // the label below follows the same state.
                    ImageVector actionIcon = ((Boolean) sendingState.getValue()).booleanValue() ? CloseKt.getClose(Icons.Filled.INSTANCE) : SendKt.getSend(Icons.AutoMirrored.Filled.INSTANCE);
                    String actionLabel;
                    if ((Boolean) sendingState.getValue()) {
                        // Both branches open a replace group with a distinct key, and the single
                        // endReplaceGroup after the if closes whichever one was opened.
                        composer.startReplaceGroup(963238355);
                        actionLabel = StringResources.stringResource("取消发送", new Object[0], composer);
                    } else {
                        composer.startReplaceGroup(963238993);
                        actionLabel = StringResources.stringResource("上传", new Object[0], composer);
                    }
                    composer.endReplaceGroup();
                    // The action chip is enabled only when session, flowHolder and both texts are
                    // non-null; unlike the label test, a null flowHolder alone also disables it.
                    boolean enabled = (session == null || flowHolder == null || primaryText == null || secondaryText == null) ? false : true;
                    long actionTint = compose.Color.unbox(tintState.getValue());
                    Modifier actionModifier = compose.SizeKt.size(modifierCompanion, buttonSize);
                    Modifier actionIconModifier = compose.SizeKt.size(modifierCompanion, 16);
                    // The non-short-circuit | runs both change checks on every composition, which
                    // keeps the composer's slot reads in a fixed order; a change to sendingState
                    // or session rebuilds the action.
                    boolean inputsChanged = composer.changed(sendingState) | composer.changedInstance(session);
                    Object onAction = composer.rememberedValue();
                    // A new DispatchAction is created when an input changed or the remembered slot
                    // holds the value compared here, and is then stored so later compositions
                    // reuse the same instance.
                    if (inputsChanged || onAction == e1.n_2.a) {
                        onAction = new DispatchAction((Object) session, (Object) sendingState, (Object) dialogState, 19);
                        composer.updateRememberedValue(onAction);
                    }
                    // The action chip is 30 dp with a 16 dp icon and gets the remembered action as
                    // its click action.
                    ComposeComponentsKt.ActionChip(actionIcon, actionLabel, (Function0) onAction, actionModifier, enabled, actionTint,
                            null, 0, null, actionIconModifier, null, composer, 3072, 6, 3008);
                    // The first endNode closes the row and the second closes the outer box, the
                    // reverse of the order they were opened.
                    composer.endNode();
                    composer.endNode();
                } else {
                    // Skipping leaves the nodes emitted earlier unchanged.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                TemplateCommunityUiState uiState = (TemplateCommunityUiState) first;
                Function0 action = (Function0) second;
                Function1 primaryHandler = (Function1) eighth;
                Function1 firstHandler = (Function1) third;
                Function1 secondHandler = (Function1) fourth;
                Function1 thirdHandler = (Function1) fifth;
                Function1 fourthHandler = (Function1) sixth;
                Function1 fifthHandler = (Function1) seventh;
                Composer composer = (Composer) o;
                // Kind 2 also never reads o2 and passes changed flags built from 1.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                ScreenComposablesKt.templateCommunityContent(uiState, flag, action, primaryHandler, firstHandler, secondHandler,
                        thirdHandler, fourthHandler, fifthHandler, amount, composer, updatedChanged);
                return unit;
            }
        }
    }
}
