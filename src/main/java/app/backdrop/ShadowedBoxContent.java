/*
 * Composable row body that draws a clickable, shadowed box and runs the caller's row content
 * inside it. The modifier chain adds a position callback, a graphics layer, a drop shadow and a
 * click handler. When enabled, it then adds the backdrop drawing and the press-state modifier;
 * otherwise it paints a plain background. The lambdas built along the way are stored in the
 * composer's remembered slots. Each is rebuilt only when its keyed input changes, and some are
 * created once and then kept. The function then emits a single layout node, fills in its measure
 * policy, locals, key hash and modifier, and invokes seed with the row scope.
 */
package app.backdrop;

import app.ble.connection.IndexedLambda;
import app.backdrop.LambdaDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.functions.Function2;
import app.navigation2.GraphicsLayerLambda;
import app.style.Highlight;
import app.backdrop.ValueFactory;

import com.kyant.backdrop.backdrops.LayerBackdrop;
import compose.DrawBackdropModifierKt;

import kotlin.jvm.functions.Function3;

import androidx.compose.ui.draw.ShadowKt;

import compose.BackgroundKt;
import compose.ClickableKt;

import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import compose.Color;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import app.backdrop.ShadowedRows;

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


import app.backdrop.FlagProvider;

import androidx.compose.runtime.Composer;


import compose.Updater;
import androidx.compose.runtime.CompositionLocalMap;
import app.backdrop.DelayedLambda;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableFloatState;
import app.backdrop.SnapshotLambda;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

import androidx.compose.ui.graphics.shadow.Shadow;



import androidx.compose.ui.unit.Density;

public final class ShadowedBoxContent implements Function2 {
    public final Shape backgroundState;
    /**
     * Written by the position callback together with score; both are handed to SnapshotLambda.
     */
    public final MutableFloatState density;
    public final boolean enabled;
    public final Density candidates;
    public final int elevation;
    public final MutableFloatState score;
    public final Function3 seed;
    public final PressState thickness;
    public final State tint;
    public final LayerBackdrop value;
    public final long color;
    public final Highlight highlight;
    public final DragState dragState;
    @Override
    public final Object invoke(Object composer, Object integer) {
        final Composer composer22 = (Composer) composer;
        int intValue = (Integer) integer;
        // The body runs unless the low two bits of the flags equal 2. Flags of 2 or 6 skip the
        // body; flags of 0 or 3 run it.
        if (composer22.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Density candidates = this.candidates;
            boolean densityChanged = composer22.changed(candidates);
            int elevation = this.elevation;
            boolean invalid = densityChanged | composer22.changed(elevation);
            Object remembered = composer22.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The position callback is rebuilt when the density or elevation changes, or when
            // nothing has been remembered yet. Otherwise the stored instance is reused, so the
            // modifier sees the same lambda across recompositions.
            if (invalid || remembered == empty) {
                remembered = new SnapshotLambda(candidates, elevation, this.density, this.score);
                composer22.updateRememberedValue(remembered);
            }
            Function1 positionCallback = (Function1) remembered;
            Modifier base = Modifier.Companion;
            Modifier positioned = OnGloballyPositionedModifierKt.onGloballyPositioned(base, positionCallback);
            State tint = this.tint;
            boolean tintChanged = composer22.changed(tint);
            Object layerBlock = composer22.rememberedValue();
            if (tintChanged || layerBlock == empty) {
                // Keyed on the tint state object itself, not on its current value.
                layerBlock = new GraphicsLayerLambda(tint, 5);
                composer22.updateRememberedValue(layerBlock);
            }
            Modifier trailingLambdaModifier = GraphicsLayerModifierKt.graphicsLayer(positioned, (Function1) layerBlock);
            // The shadow description is rebuilt on every run; it is not remembered.
            Shadow stroke = compose.Shadow.create(10, Color.Black, 0, 0L, 0.2F, 3);
            Shape shape = this.backgroundState;
            Modifier bordered = ShadowKt.dropShadow(trailingLambdaModifier, shape, stroke);
            Object rememberedIndication = composer22.rememberedValue();
            // Uses the remembered interaction source when one is stored, and otherwise obtains one
            // from ShadowedRows.
            MutableInteractionSource obj16 = (MutableInteractionSource) (rememberedIndication == empty ? ShadowedRows.rememberInteractionSource(composer22) : rememberedIndication);
            Object onClick = composer22.rememberedValue();
            // The click handler is remembered with no key, so it is created once per slot.
            if (onClick == empty) {
                onClick = new LambdaDispatcher(27);
                composer22.updateRememberedValue(onClick);
            }
            Modifier clickable = ClickableKt.clickable(bordered, obj16, null, false, null, (Function0) onClick, 28);
            boolean enabled = this.enabled;
            long color = this.color;
            Modifier trailingLambdaModifier3;
            // Each branch uses its own replace group key, so switching enabled on or off does not
            // mix the remembered slots of the two branches.
            if (enabled) {
                composer22.startReplaceGroup(-143915823);
                Object shapeProvider = composer22.rememberedValue();
                // Remembered with no key, so the FlagProvider keeps the shape captured on its
                // first run.
                if (shapeProvider == empty) {
                    shapeProvider = new FlagProvider(23, shape);
                    composer22.updateRememberedValue(shapeProvider);
                }
                Function0 obj13 = (Function0) shapeProvider;
                Object indexed = composer22.rememberedValue();
                if (indexed == empty) {
                    indexed = new IndexedLambda(27);
                    composer22.updateRememberedValue(indexed);
                }
                Function1 trailingLambdaModifier2 = (Function1) indexed;
                Highlight highlight = this.highlight;
                boolean highlightChanged = composer22.changed(highlight);
                Object highlightBlock = composer22.rememberedValue();
                if (highlightChanged || highlightBlock == empty) {
                    highlightBlock = new ValueFactory(13, highlight);
                    composer22.updateRememberedValue(highlightBlock);
                }
                Function0 i6_2 = (Function0) highlightBlock;
                DragState dragState = this.dragState;
                // changedInstance compares by reference, so only a different DragState object
                // rebuilds the lambda.
                boolean dragChanged = composer22.changedInstance(dragState);
                Object dragBlock = composer22.rememberedValue();
                if (dragChanged || dragBlock == empty) {
                    dragBlock = new DragStateLambda(dragState, 3);
                    composer22.updateRememberedValue(dragBlock);
                }
                Function1 i4_1 = (Function1) dragBlock;
                // The color is compared as a long, so any change to the packed color rebuilds the
                // color block.
                boolean colorChanged = composer22.changed(color);
                Object colorBlock = composer22.rememberedValue();
                if (colorChanged || colorBlock == empty) {
                    colorBlock = new DelayedLambda(5, color);
                    composer22.updateRememberedValue(colorBlock);
                }
                Function1 colorFunction = (Function1) colorBlock;
                // The library's drawBackdrop with its shape, effects, highlight, layer block and surface (the
                // rest default: shadow, inner shadow, exported backdrop, behind / backdrop / front draws).
                trailingLambdaModifier3 = DrawBackdropModifierKt.drawBackdrop(base, this.value, obj13, trailingLambdaModifier2, i6_2, null, null, i4_1, null, null, null, colorFunction, null, 2992);
                composer22.endReplaceGroup();
            } else {
                // An empty group is still started and ended, so the disabled path keeps a group in
                // the same slot position.
                composer22.startReplaceGroup(-142588744);
                composer22.endReplaceGroup();
                // The disabled path paints only a solid background in the given color, clipped to
                // the shape.
                trailingLambdaModifier3 = BackgroundKt.background(base, color, shape);
            }
            // Order of the chain: position, graphics layer, shadow and click; then the backdrop or
            // background; then the press-state modifier, only when enabled; then a height of 64
            // and padding of 4 on the outside.
            Modifier trailingLambdaModifier4 = PaddingKt.padding(SizeKt.height(clickable.then(trailingLambdaModifier3).then(enabled ? this.thickness.drawModifier : base), 64), 4);
            // Lays children out from the start edge, centered vertically.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer22, 48);
            int keyHash = Long.hashCode(composer22.getCompoundKeyHash());
            CompositionLocalMap composer2 = composer22.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer22, trailingLambdaModifier4);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer22.startReusableNode();
            // A new node is created when the composer is inserting; otherwise the existing node at
            // this position is reused and then updated below.
            if (composer22.getInserting()) {
                composer22.createNode(constructor);
            } else {
                composer22.useNode();
            }
            // These setters write into the node just created or reused, and must run between
            // startReusableNode and endNode.
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer22, measurePolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer22, composer2);
            Integer keyHashValue = keyHash;
            Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer22, keyHashValue);
            Updater.reconcile(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer22);
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer22, modifier);
            Integer flags = 54;
            // The caller's row content runs inside the node, so its children become children of
            // this row.
            this.seed.invoke(RowScopeInstance.INSTANCE, composer22, flags);
            composer22.endNode();
        } else {
            // Skipping keeps everything emitted by the previous run unchanged.
            composer22.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The parameters map onto fields under other names: scoreHolder becomes density, i12 becomes
     * score, dp3 becomes backgroundState, and i9 becomes thickness.
     */
    public ShadowedBoxContent(Density density, int i2, State readableValue, Shape dp3, boolean z4, LayerBackdrop backdropLayer5, Highlight highlight6, DragState dragState7, long l8, PressState i9, Function3 i10, MutableFloatState scoreHolder, MutableFloatState i12) {
        super();
        this.candidates = density;
        this.elevation = i2;
        this.tint = readableValue;
        this.backgroundState = dp3;
        this.enabled = z4;
        this.value = backdropLayer5;
        this.highlight = highlight6;
        this.dragState = dragState7;
        this.color = l8;
        this.thickness = i9;
        this.seed = i10;
        this.density = scoreHolder;
        this.score = i12;
    }
}
