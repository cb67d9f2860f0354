package app.ble.ui;

import app.ble.connection.IndexedLambda;
import app.ble.connection.LocalContentColorHolder;
import app.ble.connection.ThemeColors;
import app.ble.connection.ThemeValues;

import app.functions.Action;
import app.functions.Function2;
import app.functions.Function1;

import app.ui2.AnimationSpec;

import graphics.ColorKt;

import semantics.ClickableAction;
import semantics.ClickableModifier;

import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import runtime.CompositionLocalMap;
import runtime.ReadableState;

import lazy.FunctionBase;
import lazy.Unit;

import animation.AnimatedColorKt;

import lambdas.ActionFunction;

import providers.ComposeError;

import qbsg.top.ble.data.BleDeviceInfo;

import layout.BoxMeasurePolicy;

import ui.Alignment;
import ui.AlignmentCompanion;
import ui.ModifierCompanion;
import ui.Modifier;
import ui.ModifierFactory;

import node.ButtonColors;
import node.ColorTokens;

import foundation.BoxMeasurePolicies;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Kind 0 draws a device card. Kind 1 and every other kind draw a box whose content tint animates
 * between three colors. Those two box kinds differ only in the color holder type and their group
 * keys.
 */
public final class DeviceItem implements Function2 {

    public final int kind;

    public final Object info;

    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;

    public final Object state;
    public final FunctionBase content;

    public final FunctionBase action;

    /**
     * Constructor for the box kinds. info must be a ThemeColors for kind 1 and a ThemeValues for
     * other non-zero kinds. Passing 0 here would make invoke cast state to Modifier and content to
     * Action.
     */
    public DeviceItem(
            Object info,

            boolean flag1,
            boolean flag2,

            AnimationSpec state,
            Function2 content,

            boolean flag3,

            ActionFunction action,

            int kind
    ) {
        this.kind = kind;

        this.info = info;

        this.flag1 = flag1;
        this.flag2 = flag2;

        this.state = state;
        this.content = content;

        this.flag3 = flag3;

        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final int kind = this.kind;

        final Alignment alignment = AlignmentCompanion.topStart;
        Modifier modifier = ModifierCompanion.INSTANCE;
        final ComposerDefaults empty = ComposerEmpty.INSTANCE;

        final boolean flag3 = this.flag3;
        final boolean flag2 = this.flag2;
        final boolean flag1 = this.flag1;

        final Unit unit = Unit.INSTANCE;

        final FunctionBase actionValue = this.action;

        final FunctionBase contentValue = this.content;
        final Object stateValue = this.state;
        final Object infoValue = this.info;

        return switch(kind) {
            case 0 -> {
                BleDeviceInfo device = (BleDeviceInfo) infoValue;
                Modifier deviceModifier = (Modifier) stateValue;

                Action action = (Action) contentValue;
                Action action2 = (Action) actionValue;

                Composer composer = (Composer) composerArg;

                // Kind 0 does not read changedArg and always passes changed flags derived from 1.
                DeviceScreensKt.DeviceInfoCard(device, flag1, flag2, flag3, deviceModifier, action, action2, composer, ComposerUtils.updateChangedFlags(1));

                yield unit;
            }
            case 1 -> {
                ThemeColors colors = (ThemeColors) infoValue;
                AnimationSpec motionSpec = (AnimationSpec) stateValue;

                Function2 container = (Function2) contentValue;
                ActionFunction button = (ActionFunction) actionValue;

                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();

                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // flag2 outranks flag1. flag2 false picks disabledColor whatever flag1 is.
                    // flag2 true picks activeColor when flag1 is true and inactiveColor when it is
                    // false.
                    long color = !flag2 ? colors.disabledColor : flag1 ? colors.activeColor : colors.inactiveColor;

                    ReadableState animatedColor = AnimatedColorKt.animateColor(color, motionSpec, null, composer, 0, 12);

                    // The box is clickable only with a non-null container and either flag3 or
                    // flag1. Otherwise modifier stays the empty companion instance.
                    if (container != null && (flag3 || flag1)) {
                        // Each branch opens a group under its own key, so switching branch
                        // replaces the group instead of reusing slots laid out by the other
                        // branch.
                        composer.startReplaceableGroup(-634794445);
                        Object remembered = composer.rememberedValue();

                        // The properties lambda is created only when the slot is still empty.
                        // Later passes reuse the remembered instance.
                        if (remembered == empty) {
                            remembered = new IndexedLambda(13);
                            composer.updateRememberedValue(remembered);
                        }

                        Function1 properties = (Function1) remembered;
                        AtomicInteger idCounter = ClickableModifier.idCounter;
                        ClickableAction clickableAction = new ClickableAction(properties);

                        composer.endGroup(false);
                        modifier = clickableAction;
                    } else {
                        composer.startReplaceableGroup(-634793532);
                        composer.endGroup(false);
                    }

                    BoxMeasurePolicy measurePolicy = BoxMeasurePolicies.boxPolicy(alignment, false);

                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap resolvedLocals = composer.currentCompositionLocalMap();

                    Modifier then = ModifierFactory.create(composer, modifier);

                    ButtonColors buttonColors = ColorTokens.buttonColors;

                    // Node setup: create the node on insertion, otherwise reuse the existing one.
                    // The updates follow in this order, and endGroup(true) closes the node group
                    // opened here.
                    composer.startNode();

                    if (composer.inserting) {
                        composer.createNode(buttonColors);
                    } else {
                        composer.useNode();
                    }

                    ComposerUtils.setUpdate(ColorTokens.setMeasurePolicy, composer, measurePolicy);
                    ComposerUtils.setUpdate(ColorTokens.setResolvedLocals, composer, resolvedLocals);
                    ComposerUtils.setUpdate(ColorTokens.setCompositeKeyHash, composer, hashCode);
                    ComposerUtils.initUpdate(ColorTokens.initNode, composer);

                    ComposerUtils.setUpdate(ColorTokens.setModifier, composer, then);
                    // Content gets the animated color's value from this pass as its tint.
                    ComposerUtils.provideContent(ComposeError.tint(
                            ((ColorKt) animatedColor.getValue()).value,
                            LocalContentColorHolder.current), button, composer, 8);

                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }

                yield unit;
            }
            default -> {
                final ThemeValues colors = (ThemeValues) infoValue;
                final AnimationSpec motionSpec = (AnimationSpec) stateValue;

                final Function2 container = (Function2) contentValue;
                final ActionFunction button = (ActionFunction) actionValue;

                final Composer composer = (Composer) composerArg;
                final int changed = ((Integer) changedArg).intValue();

                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    final long color = !flag2 ? colors.disabledValue :
                            (flag1 ? colors.activeValue : colors.inactiveValue);

                    final ReadableState animatedColor = AnimatedColorKt.animateColor(color, motionSpec, null, composer, 0, 12);

                    if (container != null && (flag3 || flag1)) {
                        // Same structure as kind 1 with different group keys. Keeping the keys
                        // distinct from kind 1 keeps the two kinds' slots apart.
                        composer.startReplaceableGroup(453015884);
                        Object remembered = composer.rememberedValue();

                        if (remembered == empty) {
                            remembered = new IndexedLambda(14);
                            composer.updateRememberedValue(remembered);
                        }

                        final Function1 properties = (Function1) remembered;
                        final AtomicInteger idCounter = ClickableModifier.idCounter;
                        final ClickableAction clickableAction = new ClickableAction(properties);

                        composer.endGroup(false);
                        modifier = clickableAction;
                    } else {
                        composer.startReplaceableGroup(453016797);
                        composer.endGroup(false);
                    }

                    final BoxMeasurePolicy measurePolicy = BoxMeasurePolicies.boxPolicy(alignment, false);

                    final int hashCode = Long.hashCode(composer.compositeKeyHash);
                    final CompositionLocalMap resolvedLocals = composer.currentCompositionLocalMap();

                    final Modifier then = ModifierFactory.create(composer, modifier);

                    final ButtonColors buttonColors = ColorTokens.buttonColors;

                    composer.startNode();

                    if (composer.inserting) {
                        composer.createNode(buttonColors);
                    } else {
                        composer.useNode();
                    }

                    ComposerUtils.setUpdate(ColorTokens.setMeasurePolicy, composer, measurePolicy);
                    ComposerUtils.setUpdate(ColorTokens.setResolvedLocals, composer, resolvedLocals);
                    ComposerUtils.setUpdate(ColorTokens.setCompositeKeyHash, composer, hashCode);
                    ComposerUtils.initUpdate(ColorTokens.initNode, composer);

                    ComposerUtils.setUpdate(ColorTokens.setModifier, composer, then);
                    ComposerUtils.provideContent(ComposeError.tint(
                            ((ColorKt) animatedColor.getValue()).value,
                            LocalContentColorHolder.current), button, composer, 8);

                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }

                yield unit;
            }
        };
    }

    /**
     * Kind 0 constructor. content and action are the two Actions handed to DeviceInfoCard, and
     * defaults is not stored.
     */
    public DeviceItem(
            BleDeviceInfo info,

            boolean flag1,
            boolean flag2,
            boolean flag3,

            Modifier state,
            Action content,

            Action action,

            int defaults
    ) {
        this.kind = 0;

        this.info = info;

        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;

        this.state = state;
        this.content = content;

        this.action = action;
    }
}
