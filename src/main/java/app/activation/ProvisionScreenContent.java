/*
 * Re-entry lambda for composables: it captures up to four arguments, a trailing callback-like
 * value and a flags int, and when called with a Composer it forwards them to one target composable
 * picked by kind. The three typed constructors fix kind to 1, 4 and 5; the seven-argument
 * constructor accepts any kind. Field roles depend on kind, and each case casts the fields back to
 * the target's parameter types, so a mismatch only throws ClassCastException when invoke runs. The
 * incoming int is unboxed and otherwise ignored; the captured flags decide what the target sees.
 */
package app.activation;

import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;

import app.ble.connection.ColorPalette;
import app.ble.connection.ContentColorLocals;
import app.ble.connection.Disposable;
import app.ble.connection.MotionSpec;
import app.ble.connection.ShapeSet;
import app.ble.connection.TypeSet;

import app.ble.ui.ScreenComponentsKt;

import app.editor.EditorComponents;

import app.ui.util.UiHelpers;

import app.ui2.Animations;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.Transition.TransitionAnimationState;

import app.ui3.TreeState;

import app.ui7.TableRenderer;

import runtime.Composer;
import runtime.ComposerUtils;

import app.graphics.ImageVector;

import lazy.Unit;

import app.lambdas.ActionFunction;

import app.modifier.Modifier;

import app.layout.CaptureSpec;
import app.layout.Column;
import app.layout.DragTip;
import app.layout.SpanUtils;

import app.tooltip.TooltipAnchor;

import java.util.List;
import java.util.Set;

public final class ProvisionScreenContent implements Function2 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object callback;
    /**
     * Most kinds set its low bit and pass it through updateChangedFlags; kind 5 instead hands it
     * to renderPanel as a plain argument and uses a fixed mask.
     */
    public final int flags;

    public ProvisionScreenContent(ImageVector thirdArg, String firstArg, String secondArg, String fourthArg, Action callback, int flags) {
        this.kind = 1;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.callback = callback;
        this.flags = flags;
    }

    public ProvisionScreenContent(String firstArg, String secondArg, List fourthArg, Function1 thirdArg, Modifier callback, int flags) {
        this.kind = 4;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * The trailing int is not stored; flags here is the value renderPanel receives as its third
     * argument.
     */
    public ProvisionScreenContent(TreeState firstArg, Modifier secondArg, int flags, Set fourthArg, Function1 thirdArg, ActionFunction callback, int dummy) {
        this.kind = 5;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flags = flags;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.callback = callback;
    }

    public ProvisionScreenContent(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object callback, int flags, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.callback = callback;
        this.flags = flags;
    }

    public final Object invoke(Object p0, Object p1) {
        // Dispatch is by value, so 0, 2 and 4 still reach their own cases even though they follow
        // default in the source.
        switch (kind) {
            case 1: {
                ImageVector iv = (ImageVector) thirdArg;
                String s1 = (String) firstArg;
                String s2 = (String) secondArg;
                String d = (String) fourthArg;
                Action a = (Action) callback;
                Composer c = (Composer) p0;
                ((Integer) p1).intValue();
                // A null p1 throws on the unboxing above; the target gets the captured flags with
                // the low bit set, run through updateChangedFlags.
                ScreenComponentsKt.infoHeader(iv, s1, s2, d, a, c, ComposerUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                ActionFunction a = (ActionFunction) firstArg;
                Composer c = (Composer) p0;
                ((Integer) p1).intValue();
                // Here the low bit is set after updateChangedFlags rather than before, and the
                // remaining four values reach call without casts.
                a.call(secondArg, thirdArg, fourthArg, callback, c, ComposerUtils.updateChangedFlags(flags) | 1);
                return Unit.INSTANCE;
            }
            case 5: {
                TreeState ts = (TreeState) firstArg;
                Modifier m = (Modifier) secondArg;
                Set s = (Set) fourthArg;
                Function1 f = (Function1) thirdArg;
                ActionFunction a = (ActionFunction) callback;
                Composer c = (Composer) p0;
                ((Integer) p1).intValue();
                // The change mask is the fixed constant 1769905, not derived from the captured
                // flags, which are passed separately.
                TableRenderer.renderPanel(ts, m, flags, s, f, a, c, ComposerUtils.updateChangedFlags(1769905));
                return Unit.INSTANCE;
            }
            case 6: {
                Modifier m = (Modifier) firstArg;
                DragTip dt = (DragTip) secondArg;
                SpanUtils su = (SpanUtils) thirdArg;
                CaptureSpec cs = (CaptureSpec) fourthArg;
                ActionFunction a = (ActionFunction) callback;
                Composer c = (Composer) p0;
                ((Integer) p1).intValue();
                Column.layout(m, dt, su, cs, a, c, ComposerUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                ColorPalette palette = (ColorPalette) firstArg;
                MotionSpec motion = (MotionSpec) secondArg;
                ShapeSet shapes = (ShapeSet) thirdArg;
                TypeSet types = (TypeSet) fourthArg;
                ActionFunction content = (ActionFunction) callback;
                Composer c = (Composer) p0;
                ((Integer) p1).intValue();
                ContentColorLocals.themed(palette, motion, shapes, types, content, c, ComposerUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // Every kind not handled by another case, including negatives and values above 7,
            // builds a tooltip container here.
            default: {
                TooltipAnchor anchor = (TooltipAnchor) firstArg;
                ActionFunction tooltip = (ActionFunction) secondArg;
                Disposable disposable = (Disposable) thirdArg;
                Modifier modifier = (Modifier) fourthArg;
                ActionFunction content = (ActionFunction) callback;
                Composer c = (Composer) p0;
                ((Integer) p1).intValue();
                UiHelpers.TooltipContainer(anchor, tooltip, disposable, modifier, content, c, ComposerUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Transition ds = (Transition) firstArg;
                TransitionAnimationState k = (TransitionAnimationState) secondArg;
                // Kind 2 takes its animation spec from callback, while thirdArg and fourthArg go
                // to the transition without casts.
                FiniteAnimationSpec cs = (FiniteAnimationSpec) callback;
                Composer c = (Composer) p0;
                ((Integer) p1).intValue();
                Animations.transition(ds, k, thirdArg, fourthArg, cs, c, ComposerUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                String s1 = (String) firstArg;
                String s2 = (String) secondArg;
                List l = (List) fourthArg;
                Function1 f = (Function1) thirdArg;
                Modifier m = (Modifier) callback;
                Composer c = (Composer) p0;
                ((Integer) p1).intValue();
                // Arguments mirror the kind 4 constructor's storage: the List was stored in
                // fourthArg and the Function1 in thirdArg, so they are read back crosswise.
                EditorComponents.OptionChipRow(s1, s2, l, f, m, c, ComposerUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 0: {
                String catalogId = (String) firstArg;
                String catalogName = (String) secondArg;
                Function1 onActivate = (Function1) thirdArg;
                Function1 onConfirm = (Function1) fourthArg;
                Action onResultDismiss = (Action) callback;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Kind 0, like kinds 2, 3, 6 and 7, has no typed constructor; only the
                // seven-argument one can build it.
                ActivationScreen.ActivationDialog(catalogId, catalogName, onActivate, onConfirm, onResultDismiss, composer, ComposerUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
