/*
 * For kind 0 this replays one DeviceInfoCard call; every other kind lays out a single box whose
 * content colour animates with the item's state. In the box kinds, flag2 and flag1 pick a target
 * colour from the info object, and animateColor moves toward it using the stored AnimationSpec.
 * The box gets a ClickableAction modifier only when a container is present and flag3 or flag1 is
 * set. The layout node is created or reused and given its policy, locals, key hash and modifier.
 * Its content then runs under a CompositionLocalProvider holding the animated colour.
 */
package app.ble.ui;

import app.ble.connection.IndexedLambda;
import app.ble.connection.LocalContentColorHolder;
import app.ble.connection.ThemeColors;
import app.ble.connection.RailThemeValues;

import app.functions.Action;
import app.functions.Function2;
import kotlin.jvm.functions.Function1;

import androidx.compose.animation.core.AnimationSpec;

import app.graphics.ColorValue;

import semantics.ClickableAction;
import app.ui3.ConfigPanelNames;

import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import runtime.CompositionLocalMap;
import runtime.ReadableState;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import animation.AnimatedColorKt;

import lambdas.ActionFunction;

import providers.ComposeError;

import compose.CompositionLocalKt;

import qbsg.top.ble.data.BleDeviceInfo;

import measure.BoxMeasurePolicy;

import ui.BoxAlignment;
import ui.Alignments;
import ui.ModifierCompanion;
import ui.Modifier;
import ui.ModifierFactory;

import node.NodeFactory;
import node.UiNodeOps;

import layout.BoxMeasurePolicies;

import java.util.concurrent.atomic.AtomicInteger;

public final class DeviceItem implements Function2 {

    /**
     * 0 selects the device card branch. 1 reads colours from a ThemeColors, and any other value
     * reads them from a RailThemeValues.
     */
    public final int kind;

    /**
     * Holds the BleDeviceInfo for kind 0, and otherwise the colour set that the target colour is
     * picked from.
     */
    public final Object info;

    /**
     * In the box kinds, flag2 false forces the disabled colour, flag1 then picks active over
     * inactive, and flag3 only affects whether the box is clickable. Kind 0 passes all three flags
     * straight to DeviceInfoCard.
     */
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;

    /**
     * A Modifier for kind 0 and the colour animation's AnimationSpec for the other kinds; content
     * and action change type with kind in the same way.
     */
    public final Object state;
    public final Function content;

    public final Function action;

    /**
     * Constructor for the box kinds. info must be a ThemeColors for kind 1 and a RailThemeValues for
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

        final BoxAlignment alignment = Alignments.topStart;
        // Starts as the empty modifier and is replaced only on the clickable path. The layout node
        // receives whichever value it ends with.
        Modifier modifier = ModifierCompanion.INSTANCE;
        // invoke compares rememberedValue against this sentinel to tell whether its lambda has
        // been stored yet.
        final ComposerEmpty empty = ComposerDefaults.EMPTY;

        final boolean flag3 = this.flag3;
        final boolean flag2 = this.flag2;
        final boolean flag1 = this.flag1;

        final Unit unit = Unit.INSTANCE;

        final Function actionValue = this.action;

        final Function contentValue = this.content;
        final Object stateValue = this.state;
        final Object infoValue = this.info;

        return switch(kind) {
            case 0 -> {
                // Kind 0 never reads changedArg and always passes updateChangedFlags(1). The
                // Action objects from the kind 0 constructor must also implement kotlin's
                // Function0, or these casts throw ClassCastException.
                BleDeviceInfo device = (BleDeviceInfo) infoValue;
                Modifier deviceModifier = (Modifier) stateValue;

                Function0 action = (Function0) contentValue;
                Function0 action2 = (Function0) actionValue;

                Composer composer = (Composer) composerArg;

                // DeviceInfoCard receives the real fields of the modifier and the composer, not
                // the wrapper objects themselves.
                DeviceScreensKt.DeviceInfoCard(device, flag1, flag2, flag3, deviceModifier.real, action, action2, composer.real, ComposerUtils.updateChangedFlags(1));

                yield unit;
            }
            case 1 -> {
                ThemeColors colors = (ThemeColors) infoValue;
                AnimationSpec motionSpec = (AnimationSpec) stateValue;

                Function2 container = (Function2) contentValue;
                ActionFunction button = (ActionFunction) actionValue;

                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();

                // The force bit is the first argument here and the parameters-changed test the
                // second. For changed = 2 the test is false, so the composer may skip.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Worked cases: flag2 false gives disabledColor whatever flag1 is. flag2 true
                    // with flag1 true gives activeColor, and flag2 true with flag1 false gives
                    // inactiveColor.
                    long color = !flag2 ? colors.disabledColor : flag1 ? colors.activeColor : colors.inactiveColor;

                    // Returns state that moves toward color using motionSpec. Reading its value
                    // below makes this composition follow the animation.
                    ReadableState animatedColor = AnimatedColorKt.animateColor(color, motionSpec, null, composer, 0, 12);

                    // For example, a present container with flag1 false and flag3 true still takes
                    // this path. A null container never does, whatever the flags. The container is
                    // used only in this test.
                    if (container != null && (flag3 || flag1)) {
                        // Both branches open and close a replace group with distinct keys.
                        // Switching between clickable and plain therefore keeps the slot table
                        // aligned and never reuses the other branch's remembered lambda.
                        composer.startReplaceGroup(-634794445);
                        Object remembered = composer.rememberedValue();

                        // The IndexedLambda is created on this group's first composition and
                        // reused afterwards. Each run then wraps the same properties object in a
                        // new ClickableAction.
                        if (remembered == empty) {
                            remembered = new IndexedLambda(13);
                            composer.updateRememberedValue(remembered);
                        }

                        Function1 properties = (Function1) remembered;
                        AtomicInteger idCounter = ConfigPanelNames.semanticsIds;
                        ClickableAction clickableAction = new ClickableAction(properties);

                        composer.end(false);
                        modifier = clickableAction;
                    } else {
                        composer.startReplaceGroup(-634793532);
                        composer.end(false);
                    }

                    // Content is aligned at topStart, with false as the policy's second argument.
                    // The policy is built on each run and set on the node below.
                    BoxMeasurePolicy measurePolicy = BoxMeasurePolicies.measurePolicy(alignment, false);

                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap resolvedLocals = composer.currentCompositionLocalMap();

                    Modifier then = ModifierFactory.materialize(composer, modifier);

                    NodeFactory buttonColors = UiNodeOps.constructor;

                    // Node emission follows a fixed order. Start the reusable node, create it only
                    // while inserting and otherwise reuse the existing one, set its properties,
                    // run the content, then close it with end(true).
                    composer.startReusableNode();

                    if (composer.inserting) {
                        composer.createNode(buttonColors);
                    } else {
                        composer.useNode();
                    }

                    // The measure policy, locals and key hash are set before keyHashUpdate is
                    // applied, and the modifier is set after it.
                    ComposerUtils.set(UiNodeOps.setMeasurePolicy, composer, measurePolicy);
                    ComposerUtils.set(UiNodeOps.setLocals, composer, resolvedLocals);
                    ComposerUtils.set(UiNodeOps.setKeyHash, composer, hashCode);
                    ComposerUtils.apply(UiNodeOps.keyHashUpdate, composer);

                    ComposerUtils.set(UiNodeOps.setModifier, composer, then);
                    // button runs inside the provider, so it sees ComposeError.tint built from the
                    // animated colour value for LocalContentColorHolder.current.
                    CompositionLocalKt.CompositionLocalProvider(ComposeError.tint(
                            ((ColorValue) animatedColor.getValue()).value,
                            LocalContentColorHolder.current), button.real, composer.real, 8);

                    // Closes the node opened by startReusableNode; leaving it open would misnest
                    // every later group.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }

                yield unit;
            }
            default -> {
                // Same steps as kind 1, but reading RailThemeValues fields and using different
                // group keys. Keep the two branches in step when changing either one.
                final RailThemeValues colors = (RailThemeValues) infoValue;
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
                        composer.startReplaceGroup(453015884);
                        Object remembered = composer.rememberedValue();

                        if (remembered == empty) {
                            remembered = new IndexedLambda(14);
                            composer.updateRememberedValue(remembered);
                        }

                        final Function1 properties = (Function1) remembered;
                        final AtomicInteger idCounter = ConfigPanelNames.semanticsIds;
                        final ClickableAction clickableAction = new ClickableAction(properties);

                        composer.end(false);
                        modifier = clickableAction;
                    } else {
                        composer.startReplaceGroup(453016797);
                        composer.end(false);
                    }

                    final BoxMeasurePolicy measurePolicy = BoxMeasurePolicies.measurePolicy(alignment, false);

                    final int hashCode = Long.hashCode(composer.compoundKeyHash);
                    final CompositionLocalMap resolvedLocals = composer.currentCompositionLocalMap();

                    final Modifier then = ModifierFactory.materialize(composer, modifier);

                    final NodeFactory buttonColors = UiNodeOps.constructor;

                    composer.startReusableNode();

                    if (composer.inserting) {
                        composer.createNode(buttonColors);
                    } else {
                        composer.useNode();
                    }

                    ComposerUtils.set(UiNodeOps.setMeasurePolicy, composer, measurePolicy);
                    ComposerUtils.set(UiNodeOps.setLocals, composer, resolvedLocals);
                    ComposerUtils.set(UiNodeOps.setKeyHash, composer, hashCode);
                    ComposerUtils.apply(UiNodeOps.keyHashUpdate, composer);

                    ComposerUtils.set(UiNodeOps.setModifier, composer, then);
                    CompositionLocalKt.CompositionLocalProvider(ComposeError.tint(
                            ((ColorValue) animatedColor.getValue()).value,
                            LocalContentColorHolder.current), button.real, composer.real, 8);

                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }

                yield unit;
            }
        };
    }

    /**
     * Kind 0 layout: state is the card's Modifier, and content and action are the card's two
     * callbacks, which invoke casts to Function0.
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
