/*
 * Composable callback that lays out the editing canvas as one full-size box. It records the box's
 * measured size into sizeState and draws the element frames on a canvas. While no bitmap is
 * present it shows a spinner over the fitted frame. On top it stacks a gesture layer, the element
 * canvas, an animated status sheet and a floating toolbar panel. Remembered helpers are rebuilt
 * only when their captured inputs change, and the gesture handler and the toolbar content receive
 * many of the same MutableState objects.
 */
package app.editor;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import animation.EnterTransition;
import animation.ExitTransition;
import ui.widgets.Sheet;
import animation.Transitions;
import app.ble.ui.DeviceSlotContent;
import app.collect.CollectionsKt;
import app.components.InputComponents;
import kotlin.jvm.functions.Function1;
import app.functions.Function2;
import app.ui.MapToolbarContent;
import app.ui.StateUpdater;
import app.ui2.Animations;
import app.ui2.OffsetLambda;
import composable.ActionFunction;
import composable.ComposableLambdaFactory;
import foundation.ComposeHelpers;
import foundation.Foundation;
import graphics.BitmapResult;
import layout.BoxMeasurePolicies;
import layout.BoxScope;
import layout.FillModifier;
import layout.SizeModifiers;
import layout.SpacingModifiers;
import lazy.Unit;
import material.ProgressIndicators;
import material.ThemeLocals;
import app.ble.connection.ThemeValues;
import measure.BoxMeasurePolicy;
import measure.LayoutModifiers;
import node.ComposeUiNodes;
import node.NodeAction;
import node.NodeApplier;
import node.NodeFactory;
import node.NodeSetter;
import pointer.PointerInputs;
import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import runtime.CompositionLocalKey;
import runtime.CompositionLocalMap;
import runtime.MutableState;
import ui.Alignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierFactory;
import unit.Density;
import unit.IntSize;

public final class ProjectScreen implements Function2 {
    /**
     * Holds the IntSize last reported by onSizeChanged; it is read for the spinner check and
     * passed in packed form to elementCanvas.
     */
    public final MutableState sizeState;
    public final TemplateEditorElementItem layoutConfig;
    public final String title;
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingEnd;
    public final float paddingBottom;
    public final float cornerRadius;
    /**
     * Holds a BitmapResult. A null value is the condition for showing the loading indicator, and
     * the instance is also one of the frame drawer's keys.
     */
    public final BitmapResult modifier;
    public final Density density;
    public final MutableState loadingState;
    public final MutableState activeState;
    public final MutableState selectedItemState;
    public final MutableState pressedState;
    public final MutableState focusState;
    public final MutableState dragState;
    public final MutableState expandedState;
    public final MutableState checkedState;
    public final MutableState enabledState;
    public final MutableState errorState;
    public final MutableState visibleState;
    public final MutableState hiddenState;
    public final MutableState valueState;
    /**
     * A plain boolean fixed at construction, so the status sheet's visibility changes only when a
     * new instance is composed.
     */
    public final boolean isVisible;
    public final MutableState tagState;
    public final MutableState hintState;
    public final String statusText;
    public final CoroutineScope coroutineScope;

    /**
     * Stores each argument as given; invoke reads every field again on each composition.
     */
    public ProjectScreen(MutableState sizeState,
                         TemplateEditorElementItem layoutConfig,
                         String title,
                         float paddingStart,
                         float paddingTop,
                         float paddingEnd,
                         float paddingBottom,
                         float cornerRadius,
                         BitmapResult modifier,
                         Density density,
                         MutableState loadingState,
                         MutableState activeState,
                         MutableState selectedItemState,
                         MutableState pressedState,
                         MutableState focusState,
                         MutableState dragState,
                         MutableState expandedState,
                         MutableState checkedState,
                         MutableState enabledState,
                         MutableState errorState,
                         MutableState visibleState,
                         MutableState hiddenState,
                         MutableState valueState,
                         boolean isVisible,
                         MutableState tagState,
                         MutableState hintState,
                         String statusText,
                         CoroutineScope coroutineScope) {
        this.sizeState = sizeState;
        this.layoutConfig = layoutConfig;
        this.title = title;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.cornerRadius = cornerRadius;
        this.modifier = modifier;
        this.density = density;
        this.loadingState = loadingState;
        this.activeState = activeState;
        this.selectedItemState = selectedItemState;
        this.pressedState = pressedState;
        this.focusState = focusState;
        this.dragState = dragState;
        this.expandedState = expandedState;
        this.checkedState = checkedState;
        this.enabledState = enabledState;
        this.errorState = errorState;
        this.visibleState = visibleState;
        this.hiddenState = hiddenState;
        this.valueState = valueState;
        this.isVisible = isVisible;
        this.tagState = tagState;
        this.hintState = hintState;
        this.statusText = statusText;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The body can be skipped only when the low two flag bits equal 2, meaning the arguments
        // are unchanged; bit 0 is passed separately to shouldExecute.
        boolean shouldRun = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        NodeApplier applier = composer.applier;
        boolean execute = composer.shouldExecute(forceFlag, shouldRun);
        kotlin.Unit unit = Unit.INSTANCE;
        if (execute) {
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            Object sizeUpdater = composer.rememberedValue();
            MutableState sizeState = this.sizeState;
            ComposerEmpty empty = ComposerDefaults.EMPTY;
            // The size updater has no change keys, so it is built on the first composition only
            // and kept afterwards.
            if (sizeUpdater == empty) {
                sizeUpdater = new StateUpdater(sizeState, 28);
                composer.updateRememberedValue(sizeUpdater);
            }
            // Size changes of the full-size box are written to sizeState through the updater,
            // which lets the code below read the measured canvas size.
            Modifier sizedModifier = LayoutModifiers.onSizeChanged(fillMaxSize, (Function1) sizeUpdater);
            // The outer box aligns its children to the top start. Children are drawn in the order
            // they are emitted, so each later layer paints over the earlier ones.
            BoxMeasurePolicy boxPolicy = BoxMeasurePolicies.measurePolicy(Alignment.TOP_START, false);
            int hashCodeValue = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierFactory.materialize(composer, sizedModifier);
            NodeFactory constructor = ComposeUiNodes.CONSTRUCTOR;
            // Opens the outer box node, creating it on first composition and reusing it
            // afterwards. It stays open until the end(true) at the end of this branch.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodes.SET_MEASURE_POLICY;
            ComposerUtils.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = ComposeUiNodes.SET_COMPOSITION_LOCAL_MAP;
            ComposerUtils.set(setLocalMap, composer, localMap);
            Integer keyHash = hashCodeValue;
            NodeSetter setKeyHash = ComposeUiNodes.SET_COMPOSITE_KEY_HASH;
            ComposerUtils.set(setKeyHash, composer, keyHash);
            NodeAction applyKeyHash = ComposeUiNodes.APPLY_COMPOSITE_KEY_HASH;
            ComposerUtils.apply(applyKeyHash, composer);
            NodeSetter setModifier = ComposeUiNodes.SET_MODIFIER;
            ComposerUtils.set(setModifier, composer, materialized);
            String title = this.title;
            TemplateEditorElementItem layoutConfig = this.layoutConfig;
            // The frame list is recomputed on every pass from title and layoutConfig, and the
            // list's identity is one of the drawer's keys.
            List list = ElementCanvasKt.elementFrames(title, layoutConfig);
            CompositionLocalKey themeLocal = ThemeLocals.LOCAL_THEME;
            // Three colors from the current theme; they are passed to the drawer and are also
            // among its keys.
            long outlineColor = ((ThemeValues) composer.consume(themeLocal)).colorScheme.outlineVariant;
            long primaryColor = ((ThemeValues) composer.consume(themeLocal)).colorScheme.primary;
            long primaryContainerColor = ((ThemeValues) composer.consume(themeLocal)).colorScheme.primaryContainer;
            float paddingStart = this.paddingStart;
            boolean drawerChanged = composer.changedFloat(paddingStart);
            float paddingTop = this.paddingTop;
            drawerChanged = drawerChanged | composer.changedFloat(paddingTop);
            float paddingEnd = this.paddingEnd;
            drawerChanged = drawerChanged | composer.changedFloat(paddingEnd);
            float paddingBottom = this.paddingBottom;
            drawerChanged = drawerChanged | composer.changedFloat(paddingBottom);
            float cornerRadius = this.cornerRadius;
            drawerChanged = drawerChanged | composer.changedFloat(cornerRadius);
            BitmapResult modifier = this.modifier;
            // The single | keeps every changed call running in the same order on each pass, which
            // the composer needs to keep its slots aligned; || would skip the remaining calls
            // after the first true.
            drawerChanged = drawerChanged | composer.changedInstance(modifier) | composer.changedLong(outlineColor)
                    | composer.changedInstance(layoutConfig) | composer.changedInstance(list)
                    | composer.changedLong(primaryContainerColor) | composer.changedLong(primaryColor);
            Object drawer = composer.rememberedValue();
            // A new frame drawer is remembered when any padding, the corner radius, the bitmap,
            // the layout config, the frame list or any of the three colors differs from the last
            // pass.
            if (drawerChanged || drawer == empty) {
                drawer = new PreviewElementFrameLambda(paddingStart, paddingTop, paddingEnd, paddingBottom, cornerRadius,
                        modifier, outlineColor, layoutConfig, list, primaryColor, primaryContainerColor);
                composer.updateRememberedValue(drawer);
            }
            Foundation.canvas(fillMaxSize, (Function1) drawer, composer, 6);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // While there is no bitmap but the canvas already has a size, show a loading indicator over the frame
            if (modifier == null && (int) (((IntSize) sizeState.getValue()).packedValue >> 32) > 0
                    && (int) (((IntSize) sizeState.getValue()).packedValue & 0xffffffffL) > 0) {
                // Each branch opens a replace group with its own key, so switching between showing
                // and hiding the spinner replaces that group's content instead of mixing slots.
                composer.startReplaceGroup(907728697);
                // fitFrame computes the frame bounds from the measured width and height and the
                // same paddings and corner radius given to the drawer.
                FrameBounds frame = ElementCanvasKt.fitFrame((int) (((IntSize) sizeState.getValue()).packedValue >> 32),
                        (int) (((IntSize) sizeState.getValue()).packedValue & 0xffffffffL), paddingStart, paddingTop,
                        paddingEnd, paddingBottom, cornerRadius);
                float indicatorSize = 30;
                // The indicator is 30 density-independent units; its pixel size (for example 75 at
                // density 2.5) is a key of the offset lambda, so the lambda is rebuilt when the
                // density changes.
                float indicatorSizePx = this.density.toPx(indicatorSize);
                boolean offsetChanged = composer.changed(frame) | composer.changedFloat(indicatorSizePx);
                Object offset = composer.rememberedValue();
                if (offsetChanged || offset == empty) {
                    offset = new OffsetLambda(indicatorSizePx, 1, frame);
                    composer.updateRememberedValue(offset);
                }
                Modifier indicatorModifier = SizeModifiers.size(SpacingModifiers.offset(modifierCompanion, (Function1) offset),
                        indicatorSize);
                BoxMeasurePolicy centerPolicy = BoxMeasurePolicies.measurePolicy(Alignment.CENTER, false);
                int centerHashCode = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap centerLocalMap = composer.currentCompositionLocalMap();
                Modifier centerMaterialized = ModifierFactory.materialize(composer, indicatorModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(setMeasurePolicy, composer, centerPolicy);
                ComposerUtils.set(setLocalMap, composer, centerLocalMap);
                ComposeHelpers.setCompositeKeyHash(centerHashCode, composer, setKeyHash, composer, applyKeyHash);
                ComposerUtils.set(setModifier, composer, centerMaterialized);
                ProgressIndicators.circularProgressIndicator(fillMaxSize, 0L, (float) 2.5, 0L, 0, 0.0F, composer, 390, 58);
                // Closes the indicator box node first, then the replace group.
                composer.end(true);
                composer.end(false);
            } else {
                // The else branch opens and closes an empty group so that the group structure at
                // this position exists in both cases.
                composer.startReplaceGroup(908955894);
                composer.end(false);
            }
            BoxScope boxScope = BoxScope.INSTANCE;
            // matchParentSize makes the pointer layer cover the same area as the canvas without
            // changing the box's own size.
            Modifier parentSize = boxScope.matchParentSize();
            MutableState loadingState = this.loadingState;
            // The gesture handler is rebuilt when any of these thirteen state objects is a
            // different instance than on the last pass.
            boolean handlerChanged = composer.changed(loadingState);
            MutableState activeState = this.activeState;
            handlerChanged = handlerChanged | composer.changed(activeState);
            MutableState selectedItemState = this.selectedItemState;
            handlerChanged = handlerChanged | composer.changed(selectedItemState);
            MutableState pressedState = this.pressedState;
            handlerChanged = handlerChanged | composer.changed(pressedState);
            MutableState focusState = this.focusState;
            handlerChanged = handlerChanged | composer.changed(focusState);
            MutableState dragState = this.dragState;
            handlerChanged = handlerChanged | composer.changed(dragState);
            MutableState expandedState = this.expandedState;
            handlerChanged = handlerChanged | composer.changed(expandedState);
            MutableState checkedState = this.checkedState;
            handlerChanged = handlerChanged | composer.changed(checkedState);
            MutableState enabledState = this.enabledState;
            handlerChanged = handlerChanged | composer.changed(enabledState);
            MutableState errorState = this.errorState;
            handlerChanged = handlerChanged | composer.changed(errorState);
            MutableState visibleState = this.visibleState;
            handlerChanged = handlerChanged | composer.changed(visibleState);
            MutableState hiddenState = this.hiddenState;
            handlerChanged = handlerChanged | composer.changed(hiddenState);
            MutableState valueState = this.valueState;
            handlerChanged = handlerChanged | composer.changed(valueState);
            Object gestureHandler = composer.rememberedValue();
            MutableState hintState = this.hintState;
            if (handlerChanged || gestureHandler == empty) {
                gestureHandler = new CanvasGestureHandler(pressedState, focusState, dragState, expandedState, checkedState,
                        enabledState, errorState, visibleState, hiddenState, valueState, loadingState, activeState,
                        selectedItemState, this.tagState, hintState);
                composer.updateRememberedValue(gestureHandler);
            }
            // pointerInput is keyed on the constant Unit, so its key never changes between passes.
            BoxMeasurePolicies.box(PointerInputs.pointerInput(parentSize, unit, (PointerInputEventHandler) gestureHandler),
                    composer, 0);
            // Only the first frame is passed to elementCanvas; with an empty list, firstOrNull
            // yields null. The canvas size is also passed, in packed form.
            ElementCanvasKt.elementCanvas((PreviewElementFrame) CollectionsKt.firstOrNull(list), layoutConfig, paddingStart,
                    paddingTop, paddingEnd, paddingBottom, cornerRadius, ((IntSize) sizeState.getValue()).packedValue,
                    composer, 0);
            // Fade-in and fade-out for the status sheet, built from tweens given 120 and 160
            // respectively.
            EnterTransition enter = Transitions.fadeIn(Animations.tween(120, 6, null), 2);
            ExitTransition exit = Transitions.fadeOut(Animations.tween(160, 6, null), 2);
            Modifier bottomCenter = boxScope.align(modifierCompanion, Alignment.BOTTOM_CENTER);
            float spacing = 12;
            // The status sheet sits at the bottom centre with 12 of bottom padding; the same 12
            // pads the toolbar panel on every side.
            Modifier statusModifier = SpacingModifiers.padding(bottomCenter, 0.0F, 0.0F, 0.0F, spacing, 7);
            // rememberLambda with a fixed key keeps the same composable lambda across passes at
            // this call site.
            ActionFunction statusContent = ComposableLambdaFactory.rememberLambda(1383718356,
                    new DeviceSlotContent(this.statusText, 1), composer);
            Sheet.animatedVisibility(this.isVisible, statusModifier, enter, exit, null, statusContent, composer, 200064, 16);
            // The floating panel sits at the bottom end. Its toolbar content receives the
            // coroutine scope and the loading, active, selected, expanded, pressed, focus, size
            // and hint states, most of which the gesture handler also holds.
            InputComponents.floatingPanel(
                    SpacingModifiers.paddingAll(boxScope.align(modifierCompanion, Alignment.BOTTOM_END), spacing),
                    ComposableLambdaFactory.rememberLambda(379910347,
                            new MapToolbarContent(loadingState, activeState, selectedItemState, this.coroutineScope,
                                    expandedState, pressedState, focusState, sizeState, hintState),
                            composer),
                    composer, 48);
            // Closes the outer box node that was opened before the canvas.
            composer.end(true);
            return unit;
        }
        // On a skipped pass the composer keeps this group's previous output.
        composer.skipToGroupEnd();
        return unit;
    }
}
