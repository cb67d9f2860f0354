/*
 * Implements a two-argument function whose behaviour is fixed by kind at construction. Kind 0 runs
 * the delegate on a ContentScope, checks each item of the returned list against the scope's
 * registry and returns a copy. The other kinds use the delegate as composable content: inside a
 * Box layout node, through ContentHost, or under a provided text style. Each Box kind follows one
 * order: test the changed flags, gather the measure policy, key hash, locals and materialized
 * modifier, open or reuse a node, write those values into it, compose the delegate as its child,
 * then close the node.
 */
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

import androidx.compose.ui.layout.LayoutIdKt;
import measure.BoxMeasurePolicy;

import foundation.Alignment;
import ui.ComposedModifiers;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

import layout.BoxPolicies;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import foundation.SizeModifiers;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

import node.ComposeUiNodes;
import androidx.compose.ui.node.ComposeUiNode;
import node.NodeFactory;

import app.project.TextStyle;

import androidx.compose.material3.tokens.TypographyKeyTokens;

import app.ble.connection.ContentHost;
import app.ble.connection.MaterialSizes;
import compose.TextKt;
import app.ble.connection.TypographyResolver;

/**
 * Instances hold no mutable state, so one instance can be invoked any number of times; invoke
 * dispatches on kind alone.
 */
public final class SceneContentFactory implements Function2 {
    /**
     * Selects the invoke branch: 0 is the list check, 1 to 10 and any other unlisted value (the
     * default branch) emit a Box node, 11 goes to ContentHost and 12 provides a text style.
     */
    public final int kind;
    /**
     * Kind 0 calls it with the scope and second argument, and the Box kinds compose it as a child
     * with the inner composer and flags 0. Kind 11 hands it to ContentHost.render and kind 12 to
     * ProvideTextStyle.
     */
    public final app.functions.Function2 delegate;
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
            // Checks the values the delegate wants saved before handing back a copy of them.
            case 0:
                ContentScope contentScope = (ContentScope) obj;
                // The delegate's result must be a List, or this cast throws ClassCastException.
                List list = (List) this.delegate.invoke(contentScope, obj2);
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Object obj3 = list.get(i);
                    // Null items are not checked, and neither is any item when the scope has no
                    // registry. The first item the registry rejects ends the call; a rejected
                    // third item, for example, is reported as index 2.
                    if (obj3 != null && contentScope.registry != null && !contentScope.registry.canBeSaved(obj3)) {
                        throw new IllegalArgumentException(("item at index " + i + " can't be saved: " + obj3).toString());
                    }
                }
                // An empty list gives null rather than an empty copy, so to the caller an empty
                // result and no result look the same.
                if (list.isEmpty()) {
                    return null;
                }
                // Copies into a new ArrayList, so adding to or removing from the delegate's list
                // afterwards does not change the returned list.
                return new ArrayList(list);
            // Emits a padded, horizontally centered Box whose children sit at topStart.
            case 1:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // shouldExecute receives the lowest flag bit and whether the two low bits differ
                // from 2. With changed = 2 the second argument is false; with changed = 3 it is
                // true. When shouldExecute returns false, skipToGroupEnd passes the group without
                // composing the delegate.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // Pads by MaterialSizes.contentSize, then chains a HorizontalAlignElement that
                    // centers the box horizontally.
                    Modifier constrained = PaddingKt.padding(Modifier.Companion, MaterialSizes.contentSize);
                    Modifier then = constrained.then(new HorizontalAlignElement(Alignment.centerHorizontally));
                    BoxMeasurePolicy measurePolicy = BoxPolicies.maybeCachedBoxPolicy(Alignment.topStart, false);
                    // Long.hashCode folds the 64-bit compound key hash into an int by XOR-ing its
                    // high and low halves, the form the key-hash setter is given.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    // Captures the composition locals in effect at this point so the node carries
                    // the same values as this call.
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    // The modifier is materialized against this composer before the node is
                    // opened, while the composer is still at this call's position.
                    Modifier materialized = ComposedModifiers.materialize(composer, then);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory factory = ComposeUiNodes.CONSTRUCTOR;
                    // The node has to be opened first: the setters below write into whichever node
                    // is current, and end(true) closes it.
                    composer.startReusableNode();
                    // While inserting, a new node is built from the factory; otherwise useNode
                    // moves onto the node already there.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Writes the policy, locals and key hash into the node, applies the key hash,
                    // then writes the modifier last.
                    ComposerUtils.set(ComposeUiNodes.SET_MEASURE_POLICY, composer, measurePolicy);
                    ComposerUtils.set(ComposeUiNodes.SET_COMPOSITION_LOCAL_MAP, composer, localMap);
                    ComposerUtils.set(ComposeUiNodes.SET_COMPOSITE_KEY_HASH, composer, Integer.valueOf(keyHash));
                    ComposerUtils.apply(ComposeUiNodes.APPLY_COMPOSITE_KEY_HASH, composer);
                    ComposerUtils.set(ComposeUiNodes.SET_MODIFIER, composer, materialized);
                    // Composes the delegate as this node's child through the inner composer,
                    // passing 0 as its changed flags, so no change information is passed down.
                    this.delegate.invoke(composer.real, Integer.valueOf(0));
                    // Closes the node opened above; leaving this out would nest everything
                    // composed afterwards inside this box.
                    composer.end(true);
                }
                return Unit.INSTANCE;
            // Emits a weighted, padded Box aligned to the start edge, with children at topStart.
            case 2:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (!composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    composer2.skipToGroupEnd();
                } else {
                    if (!(1.0F > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill false gives the box a share of the parent's free space
                    // without forcing it to fill that share. It then pads by
                    // MaterialSizes.weightedSize and aligns to start.
                    Modifier column = PaddingKt.padding(new LayoutWeightElement(1.0f, false), MaterialSizes.weightedSize).then(new HorizontalAlignElement(Alignment.start));
                    BoxMeasurePolicy measurePolicy2 = BoxPolicies.maybeCachedBoxPolicy(Alignment.topStart, false);
                    int keyHash2 = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocalMap localMap2 = composer2.currentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifiers.materialize(composer2, column);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory factory2 = ComposeUiNodes.CONSTRUCTOR;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(factory2);
                    } else {
                        composer2.useNode();
                    }
                    ComposerUtils.set(ComposeUiNodes.SET_MEASURE_POLICY, composer2, measurePolicy2);
                    ComposerUtils.set(ComposeUiNodes.SET_COMPOSITION_LOCAL_MAP, composer2, localMap2);
                    ComposerUtils.set(ComposeUiNodes.SET_COMPOSITE_KEY_HASH, composer2, Integer.valueOf(keyHash2));
                    ComposerUtils.apply(ComposeUiNodes.APPLY_COMPOSITE_KEY_HASH, composer2);
                    ComposerUtils.set(ComposeUiNodes.SET_MODIFIER, composer2, materialized2);
                    this.delegate.invoke(composer2.real, Integer.valueOf(0));
                    composer2.end(true);
                }
                return Unit.INSTANCE;
            // Emits a Box with only the empty modifier whose children align to bottomStart; the
            // node steps match kind 1.
            case 3:
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                if (!composer3.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    composer3.skipToGroupEnd();
                } else {
                    BoxMeasurePolicy measurePolicy3 = BoxPolicies.maybeCachedBoxPolicy(Alignment.bottomStart, false);
                    int keyHash3 = Long.hashCode(composer3.compoundKeyHash);
                    CompositionLocalMap localMap3 = composer3.currentCompositionLocalMap();
                    Modifier materialized3 = ComposedModifiers.materialize(composer3, Modifier.Companion);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory factory3 = ComposeUiNodes.CONSTRUCTOR;
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(factory3);
                    } else {
                        composer3.useNode();
                    }
                    ComposerUtils.set(ComposeUiNodes.SET_MEASURE_POLICY, composer3, measurePolicy3);
                    ComposerUtils.set(ComposeUiNodes.SET_COMPOSITION_LOCAL_MAP, composer3, localMap3);
                    ComposerUtils.set(ComposeUiNodes.SET_COMPOSITE_KEY_HASH, composer3, Integer.valueOf(keyHash3));
                    ComposerUtils.apply(ComposeUiNodes.APPLY_COMPOSITE_KEY_HASH, composer3);
                    ComposerUtils.set(ComposeUiNodes.SET_MODIFIER, composer3, materialized3);
                    this.delegate.invoke(composer3.real, Integer.valueOf(0));
                    composer3.end(true);
                }
                return Unit.INSTANCE;
            // Emits a Box whose only modifier is a weight.
            case 4:
                Composer composer4 = (Composer) obj;
                int changed4 = ((Integer) obj2).intValue();
                if (!composer4.shouldExecute(changed4 & 1, (changed4 & 3) != 2)) {
                    composer4.skipToGroupEnd();
                } else {
                    if (!(1.0F > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true, so unlike kind 2 the box must fill the share it
                    // gets and carries no padding or alignment.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
                    BoxMeasurePolicy measurePolicy4 = BoxPolicies.maybeCachedBoxPolicy(Alignment.topStart, false);
                    int keyHash4 = Long.hashCode(composer4.compoundKeyHash);
                    CompositionLocalMap localMap4 = composer4.currentCompositionLocalMap();
                    Modifier materialized4 = ComposedModifiers.materialize(composer4, weight);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory factory4 = ComposeUiNodes.CONSTRUCTOR;
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(factory4);
                    } else {
                        composer4.useNode();
                    }
                    ComposerUtils.set(ComposeUiNodes.SET_MEASURE_POLICY, composer4, measurePolicy4);
                    ComposerUtils.set(ComposeUiNodes.SET_COMPOSITION_LOCAL_MAP, composer4, localMap4);
                    ComposerUtils.set(ComposeUiNodes.SET_COMPOSITE_KEY_HASH, composer4, Integer.valueOf(keyHash4));
                    ComposerUtils.apply(ComposeUiNodes.APPLY_COMPOSITE_KEY_HASH, composer4);
                    ComposerUtils.set(ComposeUiNodes.SET_MODIFIER, composer4, materialized4);
                    this.delegate.invoke(composer4.real, Integer.valueOf(0));
                    composer4.end(true);
                }
                return Unit.INSTANCE;
            // Emits a Box with a minimum size taken from DimensionTokens.minWidth, with children
            // at topStart.
            case 5:
                Composer composer5 = (Composer) obj;
                int changed5 = ((Integer) obj2).intValue();
                if (!composer5.shouldExecute(changed5 & 1, (changed5 & 3) != 2)) {
                    composer5.skipToGroupEnd();
                } else {
                    // SizeModifiers.minSize receives Modifier.Companion, DimensionTokens.minWidth,
                    // 0.0f and 2 in that order.
                    Modifier then2 = SizeModifiers.minSize(Modifier.Companion, DimensionTokens.minWidth, 0.0f, 2);
                    BoxMeasurePolicy measurePolicy5 = BoxPolicies.maybeCachedBoxPolicy(Alignment.topStart, false);
                    int keyHash5 = Long.hashCode(composer5.compoundKeyHash);
                    CompositionLocalMap localMap5 = composer5.currentCompositionLocalMap();
                    Modifier materialized5 = ComposedModifiers.materialize(composer5, then2);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory factory5 = ComposeUiNodes.CONSTRUCTOR;
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        composer5.createNode(factory5);
                    } else {
                        composer5.useNode();
                    }
                    ComposerUtils.set(ComposeUiNodes.SET_MEASURE_POLICY, composer5, measurePolicy5);
                    ComposerUtils.set(ComposeUiNodes.SET_COMPOSITION_LOCAL_MAP, composer5, localMap5);
                    ComposerUtils.set(ComposeUiNodes.SET_COMPOSITE_KEY_HASH, composer5, Integer.valueOf(keyHash5));
                    ComposerUtils.apply(ComposeUiNodes.APPLY_COMPOSITE_KEY_HASH, composer5);
                    ComposerUtils.set(ComposeUiNodes.SET_MODIFIER, composer5, materialized5);
                    this.delegate.invoke(composer5.real, Integer.valueOf(0));
                    composer5.end(true);
                }
                return Unit.INSTANCE;
            // Emits the trailing icon slot: a Box with a minimum size and centered children.
            case 6:
                Composer composer6 = (Composer) obj;
                int changed6 = ((Integer) obj2).intValue();
                if (!composer6.shouldExecute(changed6 & 1, (changed6 & 3) != 2)) {
                    composer6.skipToGroupEnd();
                } else {
                    // The layout id trailingIcon lets a parent layout pick this child out by id;
                    // the minimum size comes from SizeTokens.iconSize.
                    Modifier then3 = SizeModifiers.minSize(LayoutIdKt.layoutId(Modifier.Companion, "trailingIcon"), SizeTokens.iconSize, 0.0f, 2);
                    // Center alignment puts the icon in the middle of the minimum-size box.
                    BoxMeasurePolicy measurePolicy6 = BoxPolicies.maybeCachedBoxPolicy(Alignment.center, false);
                    int keyHash6 = Long.hashCode(composer6.compoundKeyHash);
                    CompositionLocalMap localMap6 = composer6.currentCompositionLocalMap();
                    Modifier materialized6 = ComposedModifiers.materialize(composer6, then3);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory factory6 = ComposeUiNodes.CONSTRUCTOR;
                    composer6.startReusableNode();
                    if (composer6.inserting) {
                        composer6.createNode(factory6);
                    } else {
                        composer6.useNode();
                    }
                    ComposerUtils.set(ComposeUiNodes.SET_MEASURE_POLICY, composer6, measurePolicy6);
                    ComposerUtils.set(ComposeUiNodes.SET_COMPOSITION_LOCAL_MAP, composer6, localMap6);
                    ComposerUtils.set(ComposeUiNodes.SET_COMPOSITE_KEY_HASH, composer6, Integer.valueOf(keyHash6));
                    ComposerUtils.apply(ComposeUiNodes.APPLY_COMPOSITE_KEY_HASH, composer6);
                    ComposerUtils.set(ComposeUiNodes.SET_MODIFIER, composer6, materialized6);
                    this.delegate.invoke(composer6.real, Integer.valueOf(0));
                    composer6.end(true);
                }
                return Unit.INSTANCE;
            // Kinds 7 to 10 each emit the same plain Box: empty modifier, children at topStart,
            // differing only in which delegate they compose.
            case 7:
                Composer composer7 = (Composer) obj;
                int changed7 = ((Integer) obj2).intValue();
                if (!composer7.shouldExecute(changed7 & 1, (changed7 & 3) != 2)) {
                    composer7.skipToGroupEnd();
                } else {
                    BoxMeasurePolicy measurePolicy7 = BoxPolicies.maybeCachedBoxPolicy(Alignment.topStart, false);
                    int keyHash7 = Long.hashCode(composer7.compoundKeyHash);
                    CompositionLocalMap localMap7 = composer7.currentCompositionLocalMap();
                    Modifier materialized7 = ComposedModifiers.materialize(composer7, Modifier.Companion);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory factory7 = ComposeUiNodes.CONSTRUCTOR;
                    composer7.startReusableNode();
                    if (composer7.inserting) {
                        composer7.createNode(factory7);
                    } else {
                        composer7.useNode();
                    }
                    ComposerUtils.set(ComposeUiNodes.SET_MEASURE_POLICY, composer7, measurePolicy7);
                    ComposerUtils.set(ComposeUiNodes.SET_COMPOSITION_LOCAL_MAP, composer7, localMap7);
                    ComposerUtils.set(ComposeUiNodes.SET_COMPOSITE_KEY_HASH, composer7, Integer.valueOf(keyHash7));
                    ComposerUtils.apply(ComposeUiNodes.APPLY_COMPOSITE_KEY_HASH, composer7);
                    ComposerUtils.set(ComposeUiNodes.SET_MODIFIER, composer7, materialized7);
                    this.delegate.invoke(composer7.real, Integer.valueOf(0));
                    composer7.end(true);
                }
                return Unit.INSTANCE;
            // Same plain Box as kind 7.
            case 8:
                Composer composer8 = (Composer) obj;
                int changed8 = ((Integer) obj2).intValue();
                if (!composer8.shouldExecute(changed8 & 1, (changed8 & 3) != 2)) {
                    composer8.skipToGroupEnd();
                } else {
                    BoxMeasurePolicy measurePolicy8 = BoxPolicies.maybeCachedBoxPolicy(Alignment.topStart, false);
                    int keyHash8 = Long.hashCode(composer8.compoundKeyHash);
                    CompositionLocalMap localMap8 = composer8.currentCompositionLocalMap();
                    Modifier materialized8 = ComposedModifiers.materialize(composer8, Modifier.Companion);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory factory8 = ComposeUiNodes.CONSTRUCTOR;
                    composer8.startReusableNode();
                    if (composer8.inserting) {
                        composer8.createNode(factory8);
                    } else {
                        composer8.useNode();
                    }
                    ComposerUtils.set(ComposeUiNodes.SET_MEASURE_POLICY, composer8, measurePolicy8);
                    ComposerUtils.set(ComposeUiNodes.SET_COMPOSITION_LOCAL_MAP, composer8, localMap8);
                    ComposerUtils.set(ComposeUiNodes.SET_COMPOSITE_KEY_HASH, composer8, Integer.valueOf(keyHash8));
                    ComposerUtils.apply(ComposeUiNodes.APPLY_COMPOSITE_KEY_HASH, composer8);
                    ComposerUtils.set(ComposeUiNodes.SET_MODIFIER, composer8, materialized8);
                    this.delegate.invoke(composer8.real, Integer.valueOf(0));
                    composer8.end(true);
                }
                return Unit.INSTANCE;
            // Same plain Box as kind 7.
            case 9:
                Composer composer9 = (Composer) obj;
                int changed9 = ((Integer) obj2).intValue();
                if (!composer9.shouldExecute(changed9 & 1, (changed9 & 3) != 2)) {
                    composer9.skipToGroupEnd();
                } else {
                    BoxMeasurePolicy measurePolicy9 = BoxPolicies.maybeCachedBoxPolicy(Alignment.topStart, false);
                    int keyHash9 = Long.hashCode(composer9.compoundKeyHash);
                    CompositionLocalMap localMap9 = composer9.currentCompositionLocalMap();
                    Modifier materialized9 = ComposedModifiers.materialize(composer9, Modifier.Companion);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory factory9 = ComposeUiNodes.CONSTRUCTOR;
                    composer9.startReusableNode();
                    if (composer9.inserting) {
                        composer9.createNode(factory9);
                    } else {
                        composer9.useNode();
                    }
                    ComposerUtils.set(ComposeUiNodes.SET_MEASURE_POLICY, composer9, measurePolicy9);
                    ComposerUtils.set(ComposeUiNodes.SET_COMPOSITION_LOCAL_MAP, composer9, localMap9);
                    ComposerUtils.set(ComposeUiNodes.SET_COMPOSITE_KEY_HASH, composer9, Integer.valueOf(keyHash9));
                    ComposerUtils.apply(ComposeUiNodes.APPLY_COMPOSITE_KEY_HASH, composer9);
                    ComposerUtils.set(ComposeUiNodes.SET_MODIFIER, composer9, materialized9);
                    this.delegate.invoke(composer9.real, Integer.valueOf(0));
                    composer9.end(true);
                }
                return Unit.INSTANCE;
            // Same plain Box as kind 7.
            case 10:
                Composer composer10 = (Composer) obj;
                int changed10 = ((Integer) obj2).intValue();
                if (!composer10.shouldExecute(changed10 & 1, (changed10 & 3) != 2)) {
                    composer10.skipToGroupEnd();
                } else {
                    BoxMeasurePolicy measurePolicy10 = BoxPolicies.maybeCachedBoxPolicy(Alignment.topStart, false);
                    int keyHash10 = Long.hashCode(composer10.compoundKeyHash);
                    CompositionLocalMap localMap10 = composer10.currentCompositionLocalMap();
                    Modifier materialized10 = ComposedModifiers.materialize(composer10, Modifier.Companion);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory factory10 = ComposeUiNodes.CONSTRUCTOR;
                    composer10.startReusableNode();
                    if (composer10.inserting) {
                        composer10.createNode(factory10);
                    } else {
                        composer10.useNode();
                    }
                    ComposerUtils.set(ComposeUiNodes.SET_MEASURE_POLICY, composer10, measurePolicy10);
                    ComposerUtils.set(ComposeUiNodes.SET_COMPOSITION_LOCAL_MAP, composer10, localMap10);
                    ComposerUtils.set(ComposeUiNodes.SET_COMPOSITE_KEY_HASH, composer10, Integer.valueOf(keyHash10));
                    ComposerUtils.apply(ComposeUiNodes.APPLY_COMPOSITE_KEY_HASH, composer10);
                    ComposerUtils.set(ComposeUiNodes.SET_MODIFIER, composer10, materialized10);
                    this.delegate.invoke(composer10.real, Integer.valueOf(0));
                    composer10.end(true);
                }
                return Unit.INSTANCE;
            // Delegates rendering to ContentHost without the shouldExecute test the Box kinds
            // make.
            case 11:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Flags computed from 1 replace the caller's changed bits, so the caller's bits
                // are not passed on to ContentHost.render.
                int flags11 = ComposerUtils.updateChangedFlags(1);
                ContentHost.render(this.delegate, composer11, flags11);
                return Unit.INSTANCE;
            // Provides a text style to the delegate; no layout node is emitted by this branch.
            case 12:
                Composer composer12 = (Composer) obj;
                int changed12 = ((Integer) obj2).intValue();
                if (!composer12.shouldExecute(changed12 & 1, (changed12 & 3) != 2)) {
                    composer12.skipToGroupEnd();
                } else {
                    // Resolves the typography style for FlagHolder.textStyleKey with this
                    // composer, copies it with the listed arguments, and passes the copy and the
                    // delegate to ProvideTextStyle with flags 0.
                    TextKt.ProvideTextStyle(TextStyle.copy(TypographyResolver.resolve(FlagHolder.textStyleKey, composer12), 0L, 0L, null, null, 0L, 0L, null, 16744447), this.delegate, composer12.real, 0);
                }
                return Unit.INSTANCE;
            // Emits a Box tagged Container for any kind not listed above.
            default:
                Composer composer13 = (Composer) obj;
                final int changed13 = ((Integer) obj2).intValue();
                if (!composer13.shouldExecute(changed13 & 1, (changed13 & 3) != 2)) {
                    composer13.skipToGroupEnd();
                } else {
                    // The layout id Container lets the parent layout find this box by id.
                    Modifier then4 = LayoutIdKt.layoutId(Modifier.Companion, "Container");
                    // This branch alone passes true as maybeCachedBoxPolicy's second argument;
                    // every other Box branch passes false.
                    BoxMeasurePolicy measurePolicy11 = BoxPolicies.maybeCachedBoxPolicy(Alignment.topStart, true);
                    int keyHash11 = Long.hashCode(composer13.compoundKeyHash);
                    CompositionLocalMap localMap11 = composer13.currentCompositionLocalMap();
                    Modifier materialized11 = ComposedModifiers.materialize(composer13, then4);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory factory11 = ComposeUiNodes.CONSTRUCTOR;
                    composer13.startReusableNode();
                    if (composer13.inserting) {
                        composer13.createNode(factory11);
                    } else {
                        composer13.useNode();
                    }
                    ComposerUtils.set(ComposeUiNodes.SET_MEASURE_POLICY, composer13, measurePolicy11);
                    ComposerUtils.set(ComposeUiNodes.SET_COMPOSITION_LOCAL_MAP, composer13, localMap11);
                    ComposerUtils.set(ComposeUiNodes.SET_COMPOSITE_KEY_HASH, composer13, Integer.valueOf(keyHash11));
                    ComposerUtils.apply(ComposeUiNodes.APPLY_COMPOSITE_KEY_HASH, composer13);
                    ComposerUtils.set(ComposeUiNodes.SET_MODIFIER, composer13, materialized11);
                    this.delegate.invoke(composer13.real, Integer.valueOf(0));
                    composer13.end(true);
                }
                return Unit.INSTANCE;
        }
    }
}
