package app.ble.ui;

import app.ble.connection.ConnectionState;
import app.ble.connection.DrawConfig;
import app.ble.connection.DrawableRef;
import app.ble.connection.SizeParams;
import app.ble.connection.SizedSurface;
import app.ble.connection.ToggleIcon;
import app.ble.connection.TooltipHolder;

import app.editor.EditorComponents;
import app.editor.UserFontFileDraft;

import app.events.CountdownConfig;

import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;
import app.functions.Function3;

import app.state.DrawState;

import app.ui.runtime.ContextMenu;
import app.ui.runtime.ContextMenuColors;

import app.ui2.ColorSchemeData;

import graphics.BitmapResult;

import density.DensityUtils;

import paint.PaintSpec;

import runtime.Composer;
import runtime.ComposerUtils;
import runtime.MutableState;

import updates.UpdateConfig;

import kotlinx.coroutines.CoroutineScope;

import lambdas.ActionFunction;

import styles.ColorSet;

import ui.Modifier;

import anchors.TooltipAnchor;

import tooltips.TooltipBox;

/**
 * One recomposition lambda shared by several screens. kind picks the composable, and the five
 * object slots hold different types per kind. Each constructor fixes the slot layout that the
 * matching case in invoke casts back, so moving a slot means changing both sides.
 */
public final class DeferredComposable implements Function2 {

    public final int kind;
    public final int flags;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public final boolean enabled;

    /**
     * Kind 2, the fixed-size editor. The defaults argument is not stored.
     */
    public DeferredComposable(int flags, UserFontFileDraft userFontFileDraft, boolean enabled, Function1 function1, Function1 function2, Action action, Action action2, int defaults) {
        this.kind = 2;
        this.flags = flags;
        this.first = userFontFileDraft;
        this.enabled = enabled;
        this.second = function1;
        this.third = function2;
        this.fourth = action;
        this.fifth = action2;
    }

    /**
     * Kind 3, the context menu. The text goes in third and the colors in first; invoke reads them
     * back from those same slots.
     */
    public DeferredComposable(String text, boolean enabled, ContextMenuColors contextMenuColors, Modifier modifier, Function3 function3, Action action, int flags) {
        this.kind = 3;
        this.third = text;
        this.enabled = enabled;
        this.first = contextMenuColors;
        this.second = modifier;
        this.fourth = function3;
        this.fifth = action;
        this.flags = flags;
    }

    /**
     * Kind 5, the sized surface. Slots hold modifier, size params, color set and the two callbacks
     * in that order.
     */
    public DeferredComposable(Modifier modifier, SizeParams sizeParams, boolean enabled, ColorSet colorSet, ActionFunction function, ActionFunction function2, int flags) {
        this.kind = 5;
        this.first = modifier;
        this.second = sizeParams;
        this.enabled = enabled;
        this.third = colorSet;
        this.fourth = function;
        this.fifth = function2;
        this.flags = flags;
    }

    /**
     * Kind 4, the toggle icon. The two paint specs sit in fourth and fifth.
     */
    public DeferredComposable(boolean enabled, UpdateConfig updateConfig, Modifier modifier, DrawableRef drawableRef, PaintSpec paintSpec, PaintSpec paintSpec2, int flags) {
        this.kind = 4;
        this.enabled = enabled;
        this.first = updateConfig;
        this.second = modifier;
        this.third = drawableRef;
        this.fourth = paintSpec;
        this.fifth = paintSpec2;
        this.flags = flags;
    }

    /**
     * Kind 0, the font config panel. flags reaches FontConfigPanel as its own argument rather than
     * being merged into the changed flags. defaults is not stored.
     */
    public DeferredComposable(CountdownConfig countdownConfig, Function1 function1, String text, String text2, BitmapResult bitmapResult, boolean enabled, int flags, int defaults) {
        this.kind = 0;

        this.first = countdownConfig;
        this.second = function1;
        this.third = text;
        this.fourth = text2;

        this.fifth = bitmapResult;
        this.enabled = enabled;

        this.flags = flags;
    }

    /**
     * Caller-chosen kind. Kind 1 expects DrawState, DrawConfig, ConnectionState, ColorSchemeData
     * and an ActionFunction. Any kind outside 0 to 5 expects TooltipAnchor, TooltipHolder,
     * CoroutineScope, MutableState and an ActionFunction. Passing 0 or 2 to 5 here needs those
     * kinds' slot types, otherwise the cast in invoke throws ClassCastException.
     */
    public DeferredComposable(
            Object first,
            Object second,
            Object third,

            boolean enabled,

            Object fourth,
            ActionFunction fifth,
            int flags,

            int kind
    ) {
        this.kind = kind;

        this.first = first;
        this.second = second;
        this.third = third;

        this.enabled = enabled;

        this.fourth = fourth;
        this.fifth = fifth;

        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;

        return switch(this.kind){
            case 0 -> {
                CountdownConfig countdownConfig = (CountdownConfig) this.first;

                Function1 function1 = (Function1) this.second;
                String text = (String) this.third;
                String text2 = (String) this.fourth;
                BitmapResult bitmapResult = (BitmapResult) this.fifth;
                // Fixed changed value instead of flags. 1572865 is odd, so bit 0 is set just as in
                // the kinds that OR in 1.
                int changedFlags = ComposerUtils.updateChangedFlags(1572865);

                ScreenComponentsKt.FontConfigPanel(
                        countdownConfig,
                        function1,
                        text,
                        text2,
                        bitmapResult,
                        this.enabled,

                        this.flags,
                        composer,
                        changedFlags);

                yield lazy.Unit.INSTANCE;
            }
            case 1 -> {
                DrawState drawState = (DrawState) this.first;

                DrawConfig drawConfig = (DrawConfig) this.second;
                ConnectionState connectionState = (ConnectionState) this.third;
                ColorSchemeData colorSchemeData = (ColorSchemeData) this.fourth;
                ActionFunction function = (ActionFunction) this.fifth;
                // OR with 1 keeps bit 0 set whatever flags holds. For example, flags 4 becomes 5,
                // and 5 stays 5.
                int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);

                DensityUtils.renderDensity(
                        drawState,
                        drawConfig,
                        connectionState,
                        this.enabled,
                        colorSchemeData,

                        function,

                        composer,
                        changedFlags);

                yield lazy.Unit.INSTANCE;
            }
            case 2 -> {
                UserFontFileDraft userFontFileDraft = (UserFontFileDraft) this.first;

                Function1 function1 = (Function1) this.second;
                Function1 function2 = (Function1) this.third;
                Action action = (Action) this.fourth;
                Action action2 = (Action) this.fifth;

                // This kind always derives changed flags from 1. The stored flags go to
                // FixedSizeEditor as its first argument instead.
                int changedFlags = ComposerUtils.updateChangedFlags(1);

                EditorComponents.FixedSizeEditor(
                        this.flags,
                        userFontFileDraft,
                        this.enabled,

                        function1,
                        function2,
                        action,
                        action2,

                        composer,
                        changedFlags);

                yield lazy.Unit.INSTANCE;
            }
            case 3 -> {
                String text = (String) this.third;
                ContextMenuColors contextMenuColors = (ContextMenuColors) this.first;
                Modifier modifier = (Modifier) this.second;

                Function3 function3 = (Function3) this.fourth;
                Action action = (Action) this.fifth;
                int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);

                ContextMenu.show(
                        text,
                        this.enabled,
                        contextMenuColors,

                        modifier,
                        function3,
                        action,

                        composer,
                        changedFlags);

                yield lazy.Unit.INSTANCE;
            }
            case 4 -> {
                UpdateConfig updateConfig = (UpdateConfig) this.first;

                Modifier modifier = (Modifier) this.second;
                DrawableRef drawableRef = (DrawableRef) this.third;
                PaintSpec paintSpec = (PaintSpec) this.fourth;
                PaintSpec paintSpec2 = (PaintSpec) this.fifth;
                int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);

                ToggleIcon.render(
                        this.enabled,
                        updateConfig,
                        modifier,

                        drawableRef,
                        paintSpec,
                        paintSpec2,

                        composer,
                        changedFlags);

                yield lazy.Unit.INSTANCE;
            }
            case 5 -> {
                Modifier modifier = (Modifier) this.first;

                SizeParams sizeParams = (SizeParams) this.second;
                ColorSet colorSet = (ColorSet) this.third;
                ActionFunction function = (ActionFunction) this.fourth;
                ActionFunction function2 = (ActionFunction) this.fifth;
                int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);

                SizedSurface.render(
                        modifier,
                        sizeParams,
                        this.enabled,

                        colorSet,
                        function,
                        function2,

                        composer,
                        changedFlags);

                yield lazy.Unit.INSTANCE;
            }
            // Every kind not matched above lands here, so an unexpected kind shows up as a cast
            // failure on first.
            default -> {
                TooltipAnchor tooltipAnchor = (TooltipAnchor) this.first;

                TooltipHolder tooltipHolder = (TooltipHolder) this.second;
                CoroutineScope scope = (CoroutineScope) this.third;
                MutableState mutableState = (MutableState) this.fourth;
                ActionFunction function = (ActionFunction) this.fifth;
                int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);

                TooltipBox.show(
                        tooltipAnchor,
                        tooltipHolder,
                        scope,

                        this.enabled,
                        mutableState,
                        function,

                        composer,
                        changedFlags);

                yield lazy.Unit.INSTANCE;
            }
        };
    }
}
