/*
 * Composable row body for a surface that draws two backdrops. An invisible, semantics-cleared base
 * is recorded into the hitTestType backdrop, and a graphics layer keyed on position is applied to
 * it. The text backdrop is then drawn over it with a remembered shape, effects and a color block.
 * The press-state modifier, a height of 56 and padding follow. The lambdas are kept in remembered
 * slots and rebuilt only when their keyed input changes. The function emits one layout node, sets
 * its measure policy, locals, key hash and modifier, and runs callback as the row content.
 */
package app.backdrop;

import app.ble.connection.IndexedLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.functions.Function2;
import app.navigation2.GraphicsLayerLambda;

import com.kyant.backdrop.backdrops.LayerBackdrop;
import compose.DrawBackdropModifierKt;
import com.kyant.backdrop.backdrops.LayerBackdropModifierKt;

import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import kotlin.jvm.functions.Function3;

import androidx.compose.ui.draw.AlphaKt;

import androidx.compose.ui.graphics.GraphicsLayerModifierKt;


import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import compose.PaddingKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import compose.SizeKt;

import lazy.Unit;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.node.ComposeUiNode;
import compose.Updater;


import app.backdrop.FlagProvider;

import androidx.compose.runtime.Composer;



import androidx.compose.runtime.CompositionLocalMap;
import app.backdrop.DelayedLambda;
import androidx.compose.runtime.State;

import androidx.compose.ui.graphics.Shape;

public final class ShadowedSurfaceContent implements Function2 {
    public final Function3 callback;
    public final PressState descriptionResource;
    public final Shape focusState;
    public final long hitTestResult;
    public final LayerBackdrop hitTestType;
    public final State position;
    public final LayerBackdrop text;
    @Override
    public final Object invoke(Object composer, Object integer) {
        Composer composer2 = (Composer) composer;
        int intValue = (Integer) integer;
        // The body runs unless the low two bits of the flags equal 2; when they do, the previous
        // output is kept.
        if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Object obj12 = composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (obj12 == empty) {
                // Remembered with no key, so the same semantics block is used on every run.
                obj12 = new IndexedLambda(28);
                composer2.updateRememberedValue(obj12);
            }
            Function1 clickBlock = (Function1) obj12;
            // The semantics element's id counter is initialised with its class (SemanticsModifierKt).
            // The click modifier gets zIndex 0, then the hitTestType backdrop is applied around
            // it.
            Modifier modifier2 = LayerBackdropModifierKt.layerBackdrop(AlphaKt.alpha(new ClearAndSetSemanticsElement(clickBlock), 0.0F), this.hitTestType);
            State position = this.position;
            boolean positionChanged = composer2.changed(position);
            Object layerBlock = composer2.rememberedValue();
            if (positionChanged || layerBlock == empty) {
                // Rebuilt only when a different position state object is passed, not when its
                // value changes.
                layerBlock = new GraphicsLayerLambda(position, 6);
                composer2.updateRememberedValue(layerBlock);
            }
            Modifier graphicsLayer = GraphicsLayerModifierKt.graphicsLayer(modifier2, (Function1) layerBlock);
            Object shapeProvider = composer2.rememberedValue();
            if (shapeProvider == empty) {
                // Remembered with no key, so later changes to focusState do not reach this
                // provider.
                shapeProvider = new FlagProvider(23, this.focusState);
                composer2.updateRememberedValue(shapeProvider);
            }
            Function0 shapeAction = (Function0) shapeProvider;
            Object indexed = composer2.rememberedValue();
            if (indexed == empty) {
                indexed = new IndexedLambda(29);
                composer2.updateRememberedValue(indexed);
            }
            Function1 threshViewModel = (Function1) indexed;
            long hitTestResult = this.hitTestResult;
            boolean colorChanged = composer2.changed(hitTestResult);
            Object colorBlock = composer2.rememberedValue();
            if (colorChanged || colorBlock == empty) {
                // Keyed on the packed long, so any change to it rebuilds the color block.
                colorBlock = new DelayedLambda(4, hitTestResult);
                composer2.updateRememberedValue(colorBlock);
            }
            Function1 colorFunction = (Function1) colorBlock;
            // Unlike the box variant there is no enabled branch: the text backdrop and the
            // press-state modifier are always applied, and the height is 56 instead of 64.
            Modifier modifier = PaddingKt.padding(SizeKt.height(DrawBackdropModifierKt.drawBackdrop(graphicsLayer, this.text, shapeAction, threshViewModel, null, null, null, null, null, null, null, colorFunction, null, 3064).then(this.descriptionResource.drawModifier), 56), 4, 0.0F, 2);
            // Lays children out from the start edge, centered vertically.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer2, 48);
            int keyHash = Long.hashCode(composer2.getCompoundKeyHash());
            CompositionLocalMap trailingLambdaModifier4 = composer2.getCurrentCompositionLocalMap();
            Modifier trailingLambdaModifier5 = ComposedModifierKt.materializeModifier(composer2, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer2.startReusableNode();
            // A new node is created while inserting; otherwise the node at this position is reused
            // and updated.
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer2, measurePolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2, trailingLambdaModifier4);
            Integer keyHashValue = keyHash;
            Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2, keyHashValue);
            Updater.reconcile(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer2);
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer2, trailingLambdaModifier5);
            Integer flags = 54;
            // The caller's content runs inside the node with the row scope.
            this.callback.invoke(RowScopeInstance.INSTANCE, composer2, flags);
            composer2.endNode();
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The parameters map onto fields under other names: highlight5 becomes descriptionResource,
     * dragState6 becomes callback, and dp becomes focusState.
     */
    public ShadowedSurfaceContent(LayerBackdrop backdropLayer, State readableValue2, LayerBackdrop backdropLayer3, long l4, PressState highlight5, Function3 dragState6, Shape dp) {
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
