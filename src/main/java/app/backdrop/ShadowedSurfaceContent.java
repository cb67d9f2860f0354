package app.backdrop;

import app.ble.connection.IndexedLambda;
import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;
import app.navigation2.GraphicsLayerLambda;

import backdrops.BackdropLayer;
import backdrops.ShadowFactory;

import clicks.ClickableAction;
import clicks.ClickableModifier;

import composables.ActionFunction;

import effects.BoxModifiers;

import graphics.BitmapResults;

import java.util.concurrent.atomic.AtomicInteger;

import layout.Arrangement;
import layout.ColorFactory;
import layout.ColorHolder;
import layout.Column;
import layout.ColumnContent;
import layout.SizeModifiers;

import lazy.Unit;

import modifiers.Alignment;
import modifiers.Modifier;
import modifiers.ModifierFactory;

import nodes.ButtonColors;
import nodes.ColorTokenHolder;
import nodes.ColorTokens;

import okio.internal.FlagProvider;

import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import runtime.CompositionLocalMap;
import runtime.DelayedLambda;
import runtime.ReadableValue;

import shapes.Dp;

/**
 * Composable body: a 56-high surface that captures clicks, with a backdrop shadow and the press
 * overlay always applied. callback fills it.
 */
public final class ShadowedSurfaceContent implements Function2 {
    public final ActionFunction callback;
    public final PressState descriptionResource;
    public final Dp focusState;
    public final long hitTestResult;
    public final BackdropLayer hitTestType;
    public final ReadableValue position;
    public final BackdropLayer text;
    @Override
    public final Object invoke(Object composer, Object integer) {
        Composer composer2 = (Composer) composer;
        int intValue = (Integer) integer;
        if (composer2.shouldRun(intValue & 1, (intValue & 3) != 2)) {
            // Slots are read in a fixed order. Inserting or removing a rememberedValue call shifts
            // every later slot.
            Object obj12 = composer2.rememberedValue();
            ComposerEmpty empty = ComposerDefaults.EMPTY;
            if (obj12 == empty) {
                obj12 = new IndexedLambda(28);
                composer2.updateRememberedValue(obj12);
            }
            Function1 clickBlock = (Function1) obj12;
            // Touches the id counter so that its class is initialised.
            AtomicInteger idCounter = ClickableAction.ID_COUNTER;
            // The click modifier gets zIndex 0, then the hitTestType backdrop is applied around
            // it.
            Modifier modifier2 = ShadowFactory.withBackdrop(BoxModifiers.zIndex(new ClickableModifier(clickBlock), 0.0F), this.hitTestType);
            ReadableValue position = this.position;
            boolean positionChanged = composer2.changed(position);
            Object layerBlock = composer2.rememberedValue();
            // The graphics layer block is keyed on position alone.
            if (positionChanged || layerBlock == empty) {
                layerBlock = new GraphicsLayerLambda(position, 6);
                composer2.updateRememberedValue(layerBlock);
            }
            Modifier graphicsLayer = BitmapResults.graphicsLayer(modifier2, (Function1) layerBlock);
            Object shapeProvider = composer2.rememberedValue();
            if (shapeProvider == empty) {
                // focusState is captured only when the slot is empty. Later changes keep the first
                // provider.
                shapeProvider = new FlagProvider(23, this.focusState);
                composer2.updateRememberedValue(shapeProvider);
            }
            Action shapeAction = (Action) shapeProvider;
            Object indexed = composer2.rememberedValue();
            if (indexed == empty) {
                indexed = new IndexedLambda(29);
                composer2.updateRememberedValue(indexed);
            }
            Function1 threshViewModel = (Function1) indexed;
            long hitTestResult = this.hitTestResult;
            boolean colorChanged = composer2.changed(hitTestResult);
            Object colorBlock = composer2.rememberedValue();
            // The color block is rebuilt only when hitTestResult changes.
            if (colorChanged || colorBlock == empty) {
                colorBlock = new DelayedLambda(4, hitTestResult);
                composer2.updateRememberedValue(colorBlock);
            }
            Function1 colorFunction = (Function1) colorBlock;
            // Unlike ShadowedBoxContent, the highlight and drag blocks are null, the press overlay
            // is always added and the height is 56.
            Modifier modifier = Column.paddingWithDefaults(SizeModifiers.height(ShadowFactory.createShadow(graphicsLayer, this.text, shapeAction, threshViewModel, null, null, colorFunction, 1912).then(this.descriptionResource.drawModifier), 56), 4, 0.0F, 2);
            ColorHolder measurePolicy = ColorFactory.measurePolicy(Arrangement.START, Alignment.CENTER_VERTICALLY, composer2, 48);
            int keyHash = Long.hashCode(composer2.compoundKeyHash);
            CompositionLocalMap trailingLambdaModifier4 = composer2.currentCompositionLocalMap();
            Modifier trailingLambdaModifier5 = ModifierFactory.materialize(composer2, modifier);
            ColorTokens.companion.getClass();
            ButtonColors constructor = ColorTokenHolder.constructor;
            composer2.startNode();
            // A node is created when inserting and reused otherwise. Its properties are pushed
            // before callback runs the content.
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposerUtils.set(ColorTokenHolder.setMeasurePolicy, composer2, measurePolicy);
            ComposerUtils.set(ColorTokenHolder.setLocalMap, composer2, trailingLambdaModifier4);
            Integer keyHashValue = keyHash;
            ComposerUtils.set(ColorTokenHolder.setKeyHash, composer2, keyHashValue);
            ComposerUtils.init(ColorTokenHolder.applyOnInsert, composer2);
            ComposerUtils.set(ColorTokenHolder.setModifier, composer2, trailingLambdaModifier5);
            Integer flags = 54;
            this.callback.invoke(ColumnContent.INSTANCE, composer2, flags);
            composer2.endReplaceGroup(true);
        } else {
            // Skipping leaves the node and the slots from the last run unchanged.
            composer2.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }

    /**
     * highlight5 becomes descriptionResource, dragState6 becomes callback, and dp becomes
     * focusState.
     */
    public ShadowedSurfaceContent(BackdropLayer backdropLayer, ReadableValue readableValue2, BackdropLayer backdropLayer3, long l4, PressState highlight5, ActionFunction dragState6, Dp dp) {
        super();
        this.hitTestType = backdropLayer;
        this.position = readableValue2;
        this.text = backdropLayer3;
        this.hitTestResult = l4;
        this.descriptionResource = highlight5;
        this.callback = dragState6;
        this.focusState = dp;
    }
}
