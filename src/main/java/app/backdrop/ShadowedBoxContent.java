package app.backdrop;

import app.ble.connection.IndexedLambda;
import app.device.actions.LambdaDispatcher;
import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;
import app.navigation2.GraphicsLayerLambda;
import app.style.Highlight;
import app.update.ValueFactory;

import backdrops.BackdropLayer;
import backdrops.ShadowFactory;

import composables.ActionFunction;

import effects.BorderModifier;

import foundation.BackgroundKt;

import graphics.BitmapResults;
import graphics.ColorKt;

import interaction.Indication;

import layout.Arrangement;
import layout.ColorFactory;
import layout.ColorHolder;
import layout.Column;
import layout.ColumnContent;
import layout.SizeModifiers;

import lazy.Unit;

import modifiers.Alignment;
import modifiers.Modifier;
import modifiers.ModifierCompanion;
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
import runtime.ScoreHolder;
import runtime.SnapshotLambda;

import shapes.Dp;

import snapshots.SnapshotModifiers;

import strokes.StrokeSpec;

import text.StringFormat;

import units.Density;

/**
 * Composable body: a clickable, bordered, 64-high box with either a backdrop shadow or a flat
 * color background. seed fills it, laid out from the start and centered vertically.
 */
public final class ShadowedBoxContent implements Function2 {
    public final Dp backgroundState;
    public final ScoreHolder density;
    public final boolean enabled;
    public final Density candidates;
    public final int elevation;
    public final ScoreHolder score;
    public final ActionFunction seed;
    public final PressState thickness;
    public final ReadableValue tint;
    public final BackdropLayer value;
    public final long color;
    public final Highlight highlight;
    public final DragState dragState;
    @Override
    public final Object invoke(Object composer, Object integer) {
        final Composer composer22 = (Composer) composer;
        int intValue = (Integer) integer;
        // The second argument is false only when the low two bits are exactly 2, as in flags 2 or
        // 6. If shouldRun says no, the whole group is skipped.
        if (composer22.shouldRun(intValue & 1, (intValue & 3) != 2)) {
            Density candidates = this.candidates;
            boolean densityChanged = composer22.changed(candidates);
            int elevation = this.elevation;
            // The position callback is rebuilt only when the density or the elevation changes. The
            // two ScoreHolders are captured but are not keys.
            boolean invalid = densityChanged | composer22.changed(elevation);
            // Remembered slots are read in a fixed order. Adding, removing or reordering a
            // rememberedValue call shifts every later slot.
            Object remembered = composer22.rememberedValue();
            ComposerEmpty empty = ComposerDefaults.EMPTY;
            if (invalid || remembered == empty) {
                remembered = new SnapshotLambda(candidates, elevation, this.density, this.score);
                composer22.updateRememberedValue(remembered);
            }
            Function1 positionCallback = (Function1) remembered;
            Modifier base = ModifierCompanion.INSTANCE;
            Modifier positioned = SnapshotModifiers.applyFunction(base, positionCallback);
            ReadableValue tint = this.tint;
            boolean tintChanged = composer22.changed(tint);
            Object layerBlock = composer22.rememberedValue();
            // The graphics layer block is keyed on tint alone.
            if (tintChanged || layerBlock == empty) {
                layerBlock = new GraphicsLayerLambda(tint, 5);
                composer22.updateRememberedValue(layerBlock);
            }
            Modifier trailingLambdaModifier = BitmapResults.graphicsLayer(positioned, (Function1) layerBlock);
            StrokeSpec stroke = new StrokeSpec(10, ColorKt.BLACK, 0, 0L, 0.2F, 3);
            Dp shape = this.backgroundState;
            Modifier bordered = trailingLambdaModifier.then(new BorderModifier(shape, stroke));
            Object rememberedIndication = composer22.rememberedValue();
            // When the slot is empty, rememberIndication supplies the value. This code never
            // writes the slot itself.
            Indication obj16 = (Indication) (rememberedIndication == empty ? StringFormat.rememberIndication(composer22) : rememberedIndication);
            Object onClick = composer22.rememberedValue();
            // The click handler has no keys, so it is created once and then kept.
            if (onClick == empty) {
                onClick = new LambdaDispatcher(27);
                composer22.updateRememberedValue(onClick);
            }
            Modifier clickable = BackgroundKt.clickable(bordered, obj16, null, false, null, (Action) onClick, 28);
            boolean enabled = this.enabled;
            long color = this.color;
            Modifier trailingLambdaModifier3;
            if (enabled) {
                // The two branches use different group keys, so toggling enabled drops the other
                // branch's slots instead of reading them in the wrong order.
                composer22.startReplaceGroup(-143915823);
                Object shapeProvider = composer22.rememberedValue();
                if (shapeProvider == empty) {
                    // shape is captured only when the slot is empty. A later shape change keeps
                    // the first provider.
                    shapeProvider = new FlagProvider(23, shape);
                    composer22.updateRememberedValue(shapeProvider);
                }
                Action obj13 = (Action) shapeProvider;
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
                Function1 i6_2 = (Function1) highlightBlock;
                DragState dragState = this.dragState;
                // dragState is keyed through changedInstance, while the other keys use changed.
                boolean dragChanged = composer22.changedInstance(dragState);
                Object dragBlock = composer22.rememberedValue();
                if (dragChanged || dragBlock == empty) {
                    dragBlock = new DragStateLambda(dragState, 3);
                    composer22.updateRememberedValue(dragBlock);
                }
                Function1 i4_1 = (Function1) dragBlock;
                boolean colorChanged = composer22.changed(color);
                Object colorBlock = composer22.rememberedValue();
                if (colorChanged || colorBlock == empty) {
                    colorBlock = new DelayedLambda(5, color);
                    composer22.updateRememberedValue(colorBlock);
                }
                Function1 colorFunction = (Function1) colorBlock;
                trailingLambdaModifier3 = ShadowFactory.createShadow(base, this.value, obj13, trailingLambdaModifier2, i6_2, i4_1, colorFunction, 1888);
                composer22.endReplaceGroup(false);
            } else {
                // The disabled branch still opens and closes a group, so both branches leave
                // balanced groups.
                composer22.startReplaceGroup(-142588744);
                composer22.endReplaceGroup(false);
                // Flat color fill in the same shape, with no backdrop effects.
                trailingLambdaModifier3 = BackgroundKt.plainBackground(base, color, shape);
            }
            // Height 64 and padding 4 are appended after the click, border, background and, only
            // when enabled, the press draw modifier.
            Modifier trailingLambdaModifier4 = Column.padding(SizeModifiers.height(clickable.then(trailingLambdaModifier3).then(enabled ? this.thickness.drawModifier : base), 64), 4);
            ColorHolder measurePolicy = ColorFactory.measurePolicy(Arrangement.START, Alignment.CENTER_VERTICALLY, composer22, 48);
            // The long key hash is folded to an int before being stored on the node.
            int keyHash = Long.hashCode(composer22.compoundKeyHash);
            CompositionLocalMap composer2 = composer22.currentCompositionLocalMap();
            Modifier modifier = ModifierFactory.materialize(composer22, trailingLambdaModifier4);
            ColorTokens.companion.getClass();
            ButtonColors constructor = ColorTokenHolder.constructor;
            // A node is created when inserting and reused otherwise. Measure policy, locals, key
            // hash and modifier are then pushed before the content runs.
            composer22.startNode();
            if (composer22.inserting) {
                composer22.createNode(constructor);
            } else {
                composer22.useNode();
            }
            ComposerUtils.set(ColorTokenHolder.setMeasurePolicy, composer22, measurePolicy);
            ComposerUtils.set(ColorTokenHolder.setLocalMap, composer22, composer2);
            Integer keyHashValue = keyHash;
            ComposerUtils.set(ColorTokenHolder.setKeyHash, composer22, keyHashValue);
            ComposerUtils.init(ColorTokenHolder.applyOnInsert, composer22);
            ComposerUtils.set(ColorTokenHolder.setModifier, composer22, modifier);
            Integer flags = 54;
            this.seed.invoke(ColumnContent.INSTANCE, composer22, flags);
            composer22.endReplaceGroup(true);
        } else {
            // Skipping leaves the node and the remembered slots from the last run as they were.
            composer22.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }

    /**
     * The Density argument is stored in candidates, and the first ScoreHolder in density.
     */
    public ShadowedBoxContent(Density density, int i2, ReadableValue readableValue, Dp dp3, boolean z4, BackdropLayer backdropLayer5, Highlight highlight6, DragState dragState7, long l8, PressState i9, ActionFunction i10, ScoreHolder scoreHolder, ScoreHolder i12) {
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
