package app.restore2;

import app.functions.Function2;

import tokens.DimensionTokens;
import tokens.FlagHolder;
import tokens.SizeTokens;

import runtime.Composer;
import runtime.ComposerUtils;
import runtime.CompositionLocalMap;

import java.util.ArrayList;
import java.util.List;

import lazy.Unit;

import layout.AppSession;
import layout.BoxMeasurePolicy;

import ui.Alignment;
import ui.ComposedModifiers;
import ui.ModifierCompanion;
import ui.Modifier;

import foundation.BoxMeasurePolicies;
import foundation.Column;
import foundation.HorizontalAlignElement;
import foundation.SizeModifiers;
import foundation.Weight;

import node.ButtonColors;
import node.ComposeUiNode;
import node.NodeFactory;

import app.project.TextStyle;

import util.Checks;

import app.ble.connection.ContentHost;
import app.ble.connection.MaterialSizes;
import app.ble.connection.TextKt;
import app.ble.connection.TypographyResolver;

/**
 * One Function2 holding several composable bodies; kind picks which body invoke runs, and delegate
 * is the content or list producer that body wraps.
 */
public final class SceneContentFactory implements Function2 {
    public final int kind;
    public final app.functions.Function2 delegate;
    /**
     * kind is stored as given, so 0 to 12 each select their own case and every other value falls
     * to the default case.
     */
    public SceneContentFactory(app.functions.Function2 delegate, int kind, byte marker) {
        this.kind = kind;
        this.delegate = delegate;
    }
    public SceneContentFactory(int kind, app.functions.Function2 delegate) {
        // This constructor always builds the content-host variant; the int argument is ignored.
        this.kind = 11;
        this.delegate = delegate;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ContentScope contentScope = (ContentScope) obj;
                // The delegate gets the same scope and second argument and must return a List.
                // While a registry is set, each non-null item has to pass canSave; null items are
                // never checked.
                List list = (List) this.delegate.invoke(contentScope, obj2);
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Object obj3 = list.get(i);
                    if (obj3 != null && contentScope.registry != null && !contentScope.registry.canSave(obj3)) {
                        // The message carries the index so the failing item can be found; the
                        // first rejected item stops the scan and nothing is returned.
                        throw new IllegalArgumentException(("item at index " + i + " can't be saved: " + obj3).toString());
                    }
                }
                // An empty result is reported as null, not as an empty list, so callers must treat
                // null as nothing to keep.
                if (list.isEmpty()) {
                    return null;
                }
                // A non-empty result is copied into a new ArrayList, so later changes to the
                // delegate's list do not reach what is returned.
                return new ArrayList(list);
            case 1:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // A body is skipped only when shouldExecute says so. The second argument is false
                // only when the low two flag bits are exactly 2: flags 2 give false, while 0, 1
                // and 3 give true.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // The size constraint is applied first, and the horizontal centring is chained
                    // after it with then.
                    Modifier constrained = Column.constrain(ModifierCompanion.INSTANCE, MaterialSizes.contentSize);
                    Modifier then = constrained.then(new HorizontalAlignElement(Alignment.centerHorizontally));
                    BoxMeasurePolicy measurePolicy = BoxMeasurePolicies.boxPolicy(Alignment.topStart, false);
                    // Long.hashCode folds the 64-bit key hash into an int as high word XOR low
                    // word: a key hash of 0x1_00000002 becomes 1 ^ 2 = 3.
                    int keyHash = Long.hashCode(composer.compositeKeyHash);
                    // The local map and the materialized modifier are both read before
                    // startReusableNode opens the node group.
                    CompositionLocalMap localMap = composer.currentLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(composer, then);
                    ComposeUiNode.companion.getClass();
                    NodeFactory factory = ButtonColors.factory;
                    composer.startReusableNode();
                    // A fresh node is created only while inserting; on recomposition the existing
                    // node is reused and only the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Node values are set in this order before any child runs: measure policy,
                    // local map, key hash, node callback, modifier. Every case below repeats this
                    // sequence.
                    ComposerUtils.setNodeValue(ButtonColors.measurePolicySetter, composer, measurePolicy);
                    ComposerUtils.setNodeValue(ButtonColors.localMapSetter, composer, localMap);
                    ComposerUtils.setNodeValue(ButtonColors.keyHashSetter, composer, Integer.valueOf(keyHash));
                    ComposerUtils.applyNodeCallback(ButtonColors.nodeCallback, composer);
                    ComposerUtils.setNodeValue(ButtonColors.modifierSetter, composer, materialized);
                    // Children are emitted inside the open node with change flags 0, whatever
                    // flags this call received.
                    this.delegate.invoke(composer, Integer.valueOf(0));
                    // Each startReusableNode needs this matching end to keep the groups balanced.
                    composer.end(true);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (!composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    composer2.skipToGroupEnd();
                } else {
                    // A weight must be greater than zero; the literal 1.0 passes, and changing it
                    // to 0 or below makes this throw.
                    if (!(1.0F > 0.0)) {
                        Checks.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // Weighted child aligned to start, using the same constrain-then-align
                    // chaining as kind 1.
                    Modifier column = Column.constrain(new Weight(1.0f, false), MaterialSizes.weightedSize).then(new HorizontalAlignElement(Alignment.start));
                    BoxMeasurePolicy measurePolicy2 = BoxMeasurePolicies.boxPolicy(Alignment.topStart, false);
                    int keyHash2 = Long.hashCode(composer2.compositeKeyHash);
                    CompositionLocalMap localMap2 = composer2.currentLocalMap();
                    Modifier materialized2 = ComposedModifiers.materialize(composer2, column);
                    ComposeUiNode.companion.getClass();
                    NodeFactory factory2 = ButtonColors.factory;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(factory2);
                    } else {
                        composer2.useNode();
                    }
                    ComposerUtils.setNodeValue(ButtonColors.measurePolicySetter, composer2, measurePolicy2);
                    ComposerUtils.setNodeValue(ButtonColors.localMapSetter, composer2, localMap2);
                    ComposerUtils.setNodeValue(ButtonColors.keyHashSetter, composer2, Integer.valueOf(keyHash2));
                    ComposerUtils.applyNodeCallback(ButtonColors.nodeCallback, composer2);
                    ComposerUtils.setNodeValue(ButtonColors.modifierSetter, composer2, materialized2);
                    this.delegate.invoke(composer2, Integer.valueOf(0));
                    composer2.end(true);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                if (!composer3.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    composer3.skipToGroupEnd();
                } else {
                    // Same box as the others, but children align to the bottom-start corner and no
                    // modifier is added.
                    BoxMeasurePolicy measurePolicy3 = BoxMeasurePolicies.boxPolicy(Alignment.bottomStart, false);
                    int keyHash3 = Long.hashCode(composer3.compositeKeyHash);
                    CompositionLocalMap localMap3 = composer3.currentLocalMap();
                    Modifier materialized3 = ComposedModifiers.materialize(composer3, ModifierCompanion.INSTANCE);
                    ComposeUiNode.companion.getClass();
                    NodeFactory factory3 = ButtonColors.factory;
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(factory3);
                    } else {
                        composer3.useNode();
                    }
                    ComposerUtils.setNodeValue(ButtonColors.measurePolicySetter, composer3, measurePolicy3);
                    ComposerUtils.setNodeValue(ButtonColors.localMapSetter, composer3, localMap3);
                    ComposerUtils.setNodeValue(ButtonColors.keyHashSetter, composer3, Integer.valueOf(keyHash3));
                    ComposerUtils.applyNodeCallback(ButtonColors.nodeCallback, composer3);
                    ComposerUtils.setNodeValue(ButtonColors.modifierSetter, composer3, materialized3);
                    this.delegate.invoke(composer3, Integer.valueOf(0));
                    composer3.end(true);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer4 = (Composer) obj;
                int changed4 = ((Integer) obj2).intValue();
                if (!composer4.shouldExecute(changed4 & 1, (changed4 & 3) != 2)) {
                    composer4.skipToGroupEnd();
                } else {
                    if (!(1.0F > 0.0)) {
                        Checks.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // Unlike kind 2, the weight is built with true as its second argument and used
                    // alone, without constrain or alignment.
                    Weight weight = new Weight(1.0f, true);
                    BoxMeasurePolicy measurePolicy4 = BoxMeasurePolicies.boxPolicy(Alignment.topStart, false);
                    int keyHash4 = Long.hashCode(composer4.compositeKeyHash);
                    CompositionLocalMap localMap4 = composer4.currentLocalMap();
                    Modifier materialized4 = ComposedModifiers.materialize(composer4, weight);
                    ComposeUiNode.companion.getClass();
                    NodeFactory factory4 = ButtonColors.factory;
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(factory4);
                    } else {
                        composer4.useNode();
                    }
                    ComposerUtils.setNodeValue(ButtonColors.measurePolicySetter, composer4, measurePolicy4);
                    ComposerUtils.setNodeValue(ButtonColors.localMapSetter, composer4, localMap4);
                    ComposerUtils.setNodeValue(ButtonColors.keyHashSetter, composer4, Integer.valueOf(keyHash4));
                    ComposerUtils.applyNodeCallback(ButtonColors.nodeCallback, composer4);
                    ComposerUtils.setNodeValue(ButtonColors.modifierSetter, composer4, materialized4);
                    this.delegate.invoke(composer4, Integer.valueOf(0));
                    composer4.end(true);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer5 = (Composer) obj;
                int changed5 = ((Integer) obj2).intValue();
                if (!composer5.shouldExecute(changed5 & 1, (changed5 & 3) != 2)) {
                    composer5.skipToGroupEnd();
                } else {
                    // Only the minimum-width token is passed; the next size argument is 0.
                    Modifier then2 = SizeModifiers.minSize(ModifierCompanion.INSTANCE, DimensionTokens.minWidth, 0.0f, 2);
                    BoxMeasurePolicy measurePolicy5 = BoxMeasurePolicies.boxPolicy(Alignment.topStart, false);
                    int keyHash5 = Long.hashCode(composer5.compositeKeyHash);
                    CompositionLocalMap localMap5 = composer5.currentLocalMap();
                    Modifier materialized5 = ComposedModifiers.materialize(composer5, then2);
                    ComposeUiNode.companion.getClass();
                    NodeFactory factory5 = ButtonColors.factory;
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        composer5.createNode(factory5);
                    } else {
                        composer5.useNode();
                    }
                    ComposerUtils.setNodeValue(ButtonColors.measurePolicySetter, composer5, measurePolicy5);
                    ComposerUtils.setNodeValue(ButtonColors.localMapSetter, composer5, localMap5);
                    ComposerUtils.setNodeValue(ButtonColors.keyHashSetter, composer5, Integer.valueOf(keyHash5));
                    ComposerUtils.applyNodeCallback(ButtonColors.nodeCallback, composer5);
                    ComposerUtils.setNodeValue(ButtonColors.modifierSetter, composer5, materialized5);
                    this.delegate.invoke(composer5, Integer.valueOf(0));
                    composer5.end(true);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer6 = (Composer) obj;
                int changed6 = ((Integer) obj2).intValue();
                if (!composer6.shouldExecute(changed6 & 1, (changed6 & 3) != 2)) {
                    composer6.skipToGroupEnd();
                } else {
                    // The layout id "trailingIcon" is attached before the minimum size, and
                    // children are centred in the box.
                    Modifier then3 = SizeModifiers.minSize(AppSession.layoutId(ModifierCompanion.INSTANCE, "trailingIcon"), SizeTokens.iconSize, 0.0f, 2);
                    BoxMeasurePolicy measurePolicy6 = BoxMeasurePolicies.boxPolicy(Alignment.center, false);
                    int keyHash6 = Long.hashCode(composer6.compositeKeyHash);
                    CompositionLocalMap localMap6 = composer6.currentLocalMap();
                    Modifier materialized6 = ComposedModifiers.materialize(composer6, then3);
                    ComposeUiNode.companion.getClass();
                    NodeFactory factory6 = ButtonColors.factory;
                    composer6.startReusableNode();
                    if (composer6.inserting) {
                        composer6.createNode(factory6);
                    } else {
                        composer6.useNode();
                    }
                    ComposerUtils.setNodeValue(ButtonColors.measurePolicySetter, composer6, measurePolicy6);
                    ComposerUtils.setNodeValue(ButtonColors.localMapSetter, composer6, localMap6);
                    ComposerUtils.setNodeValue(ButtonColors.keyHashSetter, composer6, Integer.valueOf(keyHash6));
                    ComposerUtils.applyNodeCallback(ButtonColors.nodeCallback, composer6);
                    ComposerUtils.setNodeValue(ButtonColors.modifierSetter, composer6, materialized6);
                    this.delegate.invoke(composer6, Integer.valueOf(0));
                    composer6.end(true);
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer7 = (Composer) obj;
                int changed7 = ((Integer) obj2).intValue();
                if (!composer7.shouldExecute(changed7 & 1, (changed7 & 3) != 2)) {
                    composer7.skipToGroupEnd();
                } else {
                    // Kinds 7 to 10 all emit the same plain top-start box with no modifier around
                    // the delegate's content.
                    BoxMeasurePolicy measurePolicy7 = BoxMeasurePolicies.boxPolicy(Alignment.topStart, false);
                    int keyHash7 = Long.hashCode(composer7.compositeKeyHash);
                    CompositionLocalMap localMap7 = composer7.currentLocalMap();
                    Modifier materialized7 = ComposedModifiers.materialize(composer7, ModifierCompanion.INSTANCE);
                    ComposeUiNode.companion.getClass();
                    NodeFactory factory7 = ButtonColors.factory;
                    composer7.startReusableNode();
                    if (composer7.inserting) {
                        composer7.createNode(factory7);
                    } else {
                        composer7.useNode();
                    }
                    ComposerUtils.setNodeValue(ButtonColors.measurePolicySetter, composer7, measurePolicy7);
                    ComposerUtils.setNodeValue(ButtonColors.localMapSetter, composer7, localMap7);
                    ComposerUtils.setNodeValue(ButtonColors.keyHashSetter, composer7, Integer.valueOf(keyHash7));
                    ComposerUtils.applyNodeCallback(ButtonColors.nodeCallback, composer7);
                    ComposerUtils.setNodeValue(ButtonColors.modifierSetter, composer7, materialized7);
                    this.delegate.invoke(composer7, Integer.valueOf(0));
                    composer7.end(true);
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer8 = (Composer) obj;
                int changed8 = ((Integer) obj2).intValue();
                if (!composer8.shouldExecute(changed8 & 1, (changed8 & 3) != 2)) {
                    composer8.skipToGroupEnd();
                } else {
                    BoxMeasurePolicy measurePolicy8 = BoxMeasurePolicies.boxPolicy(Alignment.topStart, false);
                    int keyHash8 = Long.hashCode(composer8.compositeKeyHash);
                    CompositionLocalMap localMap8 = composer8.currentLocalMap();
                    Modifier materialized8 = ComposedModifiers.materialize(composer8, ModifierCompanion.INSTANCE);
                    ComposeUiNode.companion.getClass();
                    NodeFactory factory8 = ButtonColors.factory;
                    composer8.startReusableNode();
                    if (composer8.inserting) {
                        composer8.createNode(factory8);
                    } else {
                        composer8.useNode();
                    }
                    ComposerUtils.setNodeValue(ButtonColors.measurePolicySetter, composer8, measurePolicy8);
                    ComposerUtils.setNodeValue(ButtonColors.localMapSetter, composer8, localMap8);
                    ComposerUtils.setNodeValue(ButtonColors.keyHashSetter, composer8, Integer.valueOf(keyHash8));
                    ComposerUtils.applyNodeCallback(ButtonColors.nodeCallback, composer8);
                    ComposerUtils.setNodeValue(ButtonColors.modifierSetter, composer8, materialized8);
                    this.delegate.invoke(composer8, Integer.valueOf(0));
                    composer8.end(true);
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer9 = (Composer) obj;
                int changed9 = ((Integer) obj2).intValue();
                if (!composer9.shouldExecute(changed9 & 1, (changed9 & 3) != 2)) {
                    composer9.skipToGroupEnd();
                } else {
                    BoxMeasurePolicy measurePolicy9 = BoxMeasurePolicies.boxPolicy(Alignment.topStart, false);
                    int keyHash9 = Long.hashCode(composer9.compositeKeyHash);
                    CompositionLocalMap localMap9 = composer9.currentLocalMap();
                    Modifier materialized9 = ComposedModifiers.materialize(composer9, ModifierCompanion.INSTANCE);
                    ComposeUiNode.companion.getClass();
                    NodeFactory factory9 = ButtonColors.factory;
                    composer9.startReusableNode();
                    if (composer9.inserting) {
                        composer9.createNode(factory9);
                    } else {
                        composer9.useNode();
                    }
                    ComposerUtils.setNodeValue(ButtonColors.measurePolicySetter, composer9, measurePolicy9);
                    ComposerUtils.setNodeValue(ButtonColors.localMapSetter, composer9, localMap9);
                    ComposerUtils.setNodeValue(ButtonColors.keyHashSetter, composer9, Integer.valueOf(keyHash9));
                    ComposerUtils.applyNodeCallback(ButtonColors.nodeCallback, composer9);
                    ComposerUtils.setNodeValue(ButtonColors.modifierSetter, composer9, materialized9);
                    this.delegate.invoke(composer9, Integer.valueOf(0));
                    composer9.end(true);
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer10 = (Composer) obj;
                int changed10 = ((Integer) obj2).intValue();
                if (!composer10.shouldExecute(changed10 & 1, (changed10 & 3) != 2)) {
                    composer10.skipToGroupEnd();
                } else {
                    BoxMeasurePolicy measurePolicy10 = BoxMeasurePolicies.boxPolicy(Alignment.topStart, false);
                    int keyHash10 = Long.hashCode(composer10.compositeKeyHash);
                    CompositionLocalMap localMap10 = composer10.currentLocalMap();
                    Modifier materialized10 = ComposedModifiers.materialize(composer10, ModifierCompanion.INSTANCE);
                    ComposeUiNode.companion.getClass();
                    NodeFactory factory10 = ButtonColors.factory;
                    composer10.startReusableNode();
                    if (composer10.inserting) {
                        composer10.createNode(factory10);
                    } else {
                        composer10.useNode();
                    }
                    ComposerUtils.setNodeValue(ButtonColors.measurePolicySetter, composer10, measurePolicy10);
                    ComposerUtils.setNodeValue(ButtonColors.localMapSetter, composer10, localMap10);
                    ComposerUtils.setNodeValue(ButtonColors.keyHashSetter, composer10, Integer.valueOf(keyHash10));
                    ComposerUtils.applyNodeCallback(ButtonColors.nodeCallback, composer10);
                    ComposerUtils.setNodeValue(ButtonColors.modifierSetter, composer10, materialized10);
                    this.delegate.invoke(composer10, Integer.valueOf(0));
                    composer10.end(true);
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                // ContentHost.render always receives the flags from updateChangedFlags(1),
                // regardless of what the caller passed.
                int flags11 = ComposerUtils.updateChangedFlags(1);
                ContentHost.render(this.delegate, composer11, flags11);
                return Unit.INSTANCE;
            case 12:
                Composer composer12 = (Composer) obj;
                int changed12 = ((Integer) obj2).intValue();
                if (!composer12.shouldExecute(changed12 & 1, (changed12 & 3) != 2)) {
                    composer12.skipToGroupEnd();
                } else {
                    // The style resolved for FlagHolder.textStyleKey is copied and provided as the
                    // current text style while the delegate renders; no layout node is emitted
                    // here.
                    TextKt.provideTextStyle(TextStyle.copy(TypographyResolver.resolve(FlagHolder.textStyleKey, composer12), 0L, 0L, null, null, 0L, 0L, null, 16744447), this.delegate, composer12, 0);
                }
                return Unit.INSTANCE;
            default:
                // The default body also covers negative kinds and every kind above 12.
                Composer composer13 = (Composer) obj;
                final int changed13 = ((Integer) obj2).intValue();
                if (!composer13.shouldExecute(changed13 & 1, (changed13 & 3) != 2)) {
                    composer13.skipToGroupEnd();
                } else {
                    // Tagged with layout id "Container"; unlike the other boxes, boxPolicy gets
                    // true as its second argument.
                    Modifier then4 = AppSession.layoutId(ModifierCompanion.INSTANCE, "Container");
                    BoxMeasurePolicy measurePolicy11 = BoxMeasurePolicies.boxPolicy(Alignment.topStart, true);
                    int keyHash11 = Long.hashCode(composer13.compositeKeyHash);
                    CompositionLocalMap localMap11 = composer13.currentLocalMap();
                    Modifier materialized11 = ComposedModifiers.materialize(composer13, then4);
                    ComposeUiNode.companion.getClass();
                    NodeFactory factory11 = ButtonColors.factory;
                    composer13.startReusableNode();
                    if (composer13.inserting) {
                        composer13.createNode(factory11);
                    } else {
                        composer13.useNode();
                    }
                    ComposerUtils.setNodeValue(ButtonColors.measurePolicySetter, composer13, measurePolicy11);
                    ComposerUtils.setNodeValue(ButtonColors.localMapSetter, composer13, localMap11);
                    ComposerUtils.setNodeValue(ButtonColors.keyHashSetter, composer13, Integer.valueOf(keyHash11));
                    ComposerUtils.applyNodeCallback(ButtonColors.nodeCallback, composer13);
                    ComposerUtils.setNodeValue(ButtonColors.modifierSetter, composer13, materialized11);
                    this.delegate.invoke(composer13, Integer.valueOf(0));
                    composer13.end(true);
                }
                return Unit.INSTANCE;
        }
    }
}
