package app.ui7;

import java.util.List;

import app.ble.connection.DatePickerComposables;
import app.ble.connection.DividerKt;
import app.ble.connection.DividerStyle;
import app.ble.connection.Toolbar;
import app.functions.Action;
import app.functions.Function2;
import composable.ActionFunction;
import fonts.FontSpec;
import graphics.ImageVector;
import lazy.Unit;
import runtime.Composer;
import runtime.ComposerUtils;
import ui.Alignment;
import ui.Modifier;

/**
 * Each constructor fixes the tag that invoke switches on. The meaning of prop, messageCode and
 * args therefore depends on which constructor built the instance.
 */
public final class DispatchLambda2 implements Function2 {
    public final int iSoundServerRequest;
    public final Object prop;
    public final Object messageCode;
    public final Object args;
    public final Modifier modifier;
    public final boolean isVisible;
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

    public DispatchLambda2(boolean isVisible, Modifier modifier, Action prop, ActionFunction messageCode, ActionFunction args, int unused, int event) {
        this.iSoundServerRequest = 1;
        this.isVisible = isVisible;
        this.modifier = modifier;
        this.prop = prop;
        this.messageCode = messageCode;
        this.args = args;
        this.event = event;
    }

    public DispatchLambda2(Action prop, ImageVector messageCode, String args, Modifier modifier, boolean isVisible, int unused, int event) {
        this.iSoundServerRequest = 2;
        this.prop = prop;
        this.messageCode = messageCode;
        this.args = args;
        this.modifier = modifier;
        this.isVisible = isVisible;
        this.event = event;
    }

    public DispatchLambda2(boolean isVisible, ActionFunction prop, Modifier modifier, Alignment messageCode, ActionFunction args, int event) {
        this.iSoundServerRequest = 3;
        this.isVisible = isVisible;
        this.prop = prop;
        this.modifier = modifier;
        this.messageCode = messageCode;
        this.args = args;
        this.event = event;
    }

    public DispatchLambda2(Action prop, Modifier modifier, boolean isVisible, FontSpec messageCode, DividerStyle args, int event) {
        this.iSoundServerRequest = 4;
        this.prop = prop;
        this.modifier = modifier;
        this.isVisible = isVisible;
        this.messageCode = messageCode;
        this.args = args;
        this.event = event;
    }

    /**
     * Each case casts the shared Object fields back to the types its constructor accepted.
     * Changing a constructor's parameter types without changing the matching case leads to a
     * ClassCastException here.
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
                // Tags 0, 3 and 4 set bit 0 of event before updating it. Each of them passes only
                // this single flags value.
                int flags = ComposerUtils.updateChangedFlags(this.event | 1);
                AppSession.render(items, modifier, icon, text, isVisible, ((Composer)composerArg), flags);
                return Unit.INSTANCE;
            }
            case 1: {
                ActionFunction enterAction = (ActionFunction)messageValue;
                ActionFunction exitAction = (ActionFunction)argsValue;
                // This case uses the constant 0x6C31 as changed flags and passes event separately
                // as the last argument.
                ComposeComponentsKt.PageTransitionAnimation(isVisible, modifier, ((Action)propValue), enterAction, exitAction, ((Composer)composerArg), ComposerUtils.updateChangedFlags(0x6C31), this.event);
                return Unit.INSTANCE;
            }
            case 2: {
                Action action = (Action)propValue;
                ImageVector icon = (ImageVector)messageValue;
                String text = (String)argsValue;
                // This case always passes updateChangedFlags(1), with event as the last argument.
                DatePickerComposables.datePicker(action, icon, text, modifier, isVisible, ((Composer)composerArg), ComposerUtils.updateChangedFlags(1), this.event);
                return Unit.INSTANCE;
            }
            case 3: {
                Alignment alignment = (Alignment)messageValue;
                ActionFunction trailing = (ActionFunction)argsValue;
                Toolbar.renderHeader(isVisible, ((ActionFunction)propValue), modifier, alignment, trailing, ((Composer)composerArg), ComposerUtils.updateChangedFlags(this.event | 1));
                return Unit.INSTANCE;
            }
            // Every tag other than 0 to 3 lands here, but in practice only constructor tag 4
            // reaches this case.
            default: {
                DividerKt.render(((Action)propValue), modifier, isVisible, ((FontSpec)messageValue), ((DividerStyle)argsValue), ((Composer)composerArg), ComposerUtils.updateChangedFlags(this.event | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
