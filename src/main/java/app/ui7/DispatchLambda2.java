/*
 * Packs the arguments of one of five composable calls into shared Object slots and replays that
 * call when invoked with a composer. Each constructor fixes the kind in iSoundServerRequest (0 to
 * 4) and stores its arguments into prop, messageCode and args in its own order. invoke switches on
 * that kind, casts the slots back to the types that constructor took, and forwards them with
 * modifier, isVisible and a flag word. Kinds 0, 1 and 3 render something; kinds 2 and 4 throw
 * IllegalStateException.
 */
package app.ui7;

import java.util.List;

import androidx.compose.material3.IconButtonColors;
import compose.FloatingActionButtonMenuKt;
import kotlin.jvm.functions.Function0;
import app.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import lazy.Unit;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class DispatchLambda2 implements Function2 {
    /**
     * Kind tag set only by a constructor; it decides how invoke reads the three Object slots, so
     * each slot's runtime type is whatever the matching constructor accepted.
     */
    public final int iSoundServerRequest;
    public final Object prop;
    public final Object messageCode;
    public final Object args;
    public final Modifier modifier;
    public final boolean isVisible;
    /**
     * For kinds 0 and 3 this is the caller's changed mask, ORed with bit 0 before use; kind 1
     * instead passes it as the last argument, after a fixed flag word.
     */
    public final int event;

    public DispatchLambda2(List prop, Modifier modifier, ImageVector messageCode, String args, boolean isVisible, int event) {
        this.iSoundServerRequest = 0;
        this.prop = prop;
        this.modifier = modifier;
        this.messageCode = messageCode;
        this.args = args;
        this.isVisible = isVisible;
        this.event = event;
    }

    /**
     * The int named unused is accepted and dropped; only event is stored.
     */
    public DispatchLambda2(boolean isVisible, Modifier modifier, Function0 prop, ComposableLambda messageCode, ComposableLambda args, int unused, int event) {
        this.iSoundServerRequest = 1;
        this.isVisible = isVisible;
        this.modifier = modifier;
        this.prop = prop;
        this.messageCode = messageCode;
        this.args = args;
        this.event = event;
    }

    public DispatchLambda2(Function0 prop, ImageVector messageCode, String args, Modifier modifier, boolean isVisible, int unused, int event) {
        this.iSoundServerRequest = 2;
        this.prop = prop;
        this.messageCode = messageCode;
        this.args = args;
        this.modifier = modifier;
        this.isVisible = isVisible;
        this.event = event;
    }

    /**
     * Kind 3: an Alignment.Horizontal given here lands in messageCode and is cast back from there
     * in case 3, and the trailing lambda lands in args.
     */
    public DispatchLambda2(boolean isVisible, ComposableLambda prop, Modifier modifier, Alignment.Horizontal messageCode, ComposableLambda args, int event) {
        this.iSoundServerRequest = 3;
        this.isVisible = isVisible;
        this.prop = prop;
        this.modifier = modifier;
        this.messageCode = messageCode;
        this.args = args;
        this.event = event;
    }

    public DispatchLambda2(Function0 prop, Modifier modifier, boolean isVisible, Shape messageCode, IconButtonColors args, int event) {
        this.iSoundServerRequest = 4;
        this.prop = prop;
        this.modifier = modifier;
        this.isVisible = isVisible;
        this.messageCode = messageCode;
        this.args = args;
        this.event = event;
    }

    /**
     * changedArg is never read: every kind builds its flags from event or from a constant.
     */
    public Object invoke(Object composerArg, Object changedArg) {
        Object propValue = this.prop;
        Object messageValue = this.messageCode;
        Object argsValue = this.args;
        boolean isVisible = this.isVisible;
        Modifier modifier = this.modifier;
        switch(this.iSoundServerRequest) {
            case 0: {
                List items = (List)propValue;
                ImageVector icon = (ImageVector)messageValue;
                String text = (String)argsValue;
                // Bit 0 forces the replayed AppSession.render to run rather than skip on unchanged
                // inputs.
                int flags = ComposerUtils.updateChangedFlags(this.event | 1);
                AppSession.render(items, modifier, icon, text, isVisible, ((Composer)composerArg), flags);
                return Unit.INSTANCE;
            }
            case 1: {
                ComposableLambda enterAction = (ComposableLambda)messageValue;
                ComposableLambda exitAction = (ComposableLambda)argsValue;
                // Unlike kinds 0 and 3, the flag word here is a fixed constant, and event travels
                // as the final argument of PageTransitionAnimation.
                ComposeComponentsKt.PageTransitionAnimation(isVisible, modifier, ((Function0)propValue), enterAction, exitAction, ((Composer)composerArg), ComposerUtils.updateChangedFlags(0x6C31), this.event);
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 action = (Function0)propValue;
                ImageVector icon = (ImageVector)messageValue;
                String text = (String)argsValue;
                // This case always passes updateChangedFlags(1), with event as the last argument.
                // material3's DatePickerKt.IconButtonWithTooltip(onClick, icon, text, modifier, enabled) restart
                // (javap of 1.5.0-alpha18: IconButtonWithTooltip$lambda$2); the function is private to
                // DatePickerKt; no caller in the program constructs this kind.
                throw new IllegalStateException("DispatchLambda2 kind 2 is not written: material3 1.5.0-alpha18 DatePickerKt's private IconButtonWithTooltip");
            }
            case 3: {
                // Slot order differs from kind 0: messageCode holds the alignment and args the
                // trailing lambda, so any change to a constructor's parameter order must be
                // matched in its case here.
                Alignment.Horizontal alignment = (Alignment.Horizontal)messageValue;
                ComposableLambda trailing = (ComposableLambda)argsValue;
                FloatingActionButtonMenuKt.FloatingActionButtonMenu(isVisible, ((ComposableLambda)propValue), modifier, alignment, trailing, ((Composer)composerArg), ComposerUtils.updateChangedFlags(this.event | 1));
                return Unit.INSTANCE;
            }
            default: {
                // material3's IconButtonKt.SurfaceIconButton(onClick, modifier, enabled, shape, colors, ...) restart
                // (javap of 1.5.0-alpha18: both overloads private); no caller in the program constructs this kind.
                throw new IllegalStateException("DispatchLambda2 kind 4 is not written: material3 1.5.0-alpha18 IconButtonKt's private SurfaceIconButton");
            }
        }
    }
}
