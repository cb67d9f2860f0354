/*
 * Packs the arguments of one deferred composable call into five untyped slots, an enabled flag and
 * an int, and replays that call when invoked with a Composer. Each typed constructor fixes kind
 * and spreads its arguments across the slots in its own order. invoke's switch casts the slots
 * back in exactly that order before forwarding them, so a constructor and its branch must change
 * together. Kinds 0 to 3 call FontConfigPanel, DynamicMaterialTheme, FixedSizeEditor and
 * ContextMenuItem.
 */
package app.ble.ui;


import app.editor.EditorComponents;
import app.editor.TemplateEditorUserFontFileDraft;

import app.events.CountdownConfig;

import com.materialkolor.DynamicMaterialThemeState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.functions.Function2;
import app.functions.Function3;


import androidx.compose.foundation.contextmenu.ContextMenuColors;


import androidx.compose.ui.graphics.ImageBitmap;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;


import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.internal.ComposableLambda;


import androidx.compose.ui.Modifier;



public final class DeferredComposable implements Function2 {

    /**
     * Chooses invoke's branch and so how each slot is cast. The typed constructors set 0, 2, 3, 4
     * or 5; only the constructor that takes kind as a parameter can set 1 or any other value.
     */
    public final int kind;
    /**
     * Its role depends on kind. Kinds 1 and 3 OR it with 1 to build the call's change bits. Kinds
     * 0 and 2 pass it as an ordinary argument and take their change bits from a constant instead.
     */
    public final int flags;

    /**
     * The slots have no fixed meaning. For example, first holds a CountdownConfig for kind 0, a
     * TemplateEditorUserFontFileDraft for kind 2 and a ContextMenuColors for kind 3.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public final boolean enabled;

    /**
     * Kind 2 layout: the draft goes to first, the two Function1 callbacks to second and third, and
     * the two actions to fourth and fifth. flags later becomes FixedSizeEditor's first argument.
     */
    public DeferredComposable(int flags, TemplateEditorUserFontFileDraft userFontFileDraft, boolean enabled, Function1 function1, Function1 function2, Function0 action, Function0 action2, int defaults) {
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
     * Kind 3 stores the label in third, not first; colors sits in first and modifier in second.
     * invoke reads them back from these same slots.
     */
    public DeferredComposable(String text, boolean enabled, ContextMenuColors contextMenuColors, Modifier modifier, Function3 function3, Function0 action, int flags) {
        this.kind = 3;
        this.third = text;
        this.enabled = enabled;
        this.first = contextMenuColors;
        this.second = modifier;
        this.fourth = function3;
        this.fifth = action;
        this.flags = flags;
    }

    public DeferredComposable(Modifier modifier, Object sizeParams, boolean enabled, Object colorSet, ComposableLambda function, ComposableLambda function2, int flags) {
        this.kind = 5;
        this.first = modifier;
        this.second = sizeParams;
        this.enabled = enabled;
        this.third = colorSet;
        this.fourth = function;
        this.fifth = function2;
        this.flags = flags;
    }

    public DeferredComposable(boolean enabled, Object updateConfig, Modifier modifier, Object drawableRef, Object paintSpec, Object paintSpec2, int flags) {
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
     * Kind 0 fills the slots in argument order: config, callback, the two strings, then the
     * bitmap. flags reaches FontConfigPanel as a value, not as change bits.
     */
    public DeferredComposable(CountdownConfig countdownConfig, Function1 function1, String text, String text2, ImageBitmap bitmapResult, boolean enabled, int flags, int defaults) {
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
     * Caller-chosen kind. Kind 1 expects Object, Object, Object, Object
     * and an ComposableLambda. Any kind outside 0 to 5 expects Object, Object,
     * CoroutineScope, MutableState and an ComposableLambda. Passing 0 or 2 to 5 here needs those
     * kinds' slot types, otherwise the cast in invoke throws ClassCastException.
     */
    public DeferredComposable(
            Object first,
            Object second,
            Object third,

            boolean enabled,

            Object fourth,
            ComposableLambda fifth,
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
        // Every branch shares this composer cast. No branch reads changedArg; each derives its
        // change bits from flags or from a constant.
        Composer composer = (Composer) composerArg;

        return switch(this.kind){
            case 0 -> {
                // A slot holding the wrong type for this kind fails here with ClassCastException
                // before FontConfigPanel runs. A null slot passes the cast.
                CountdownConfig countdownConfig = (CountdownConfig) this.first;

                Function1 function1 = (Function1) this.second;
                String text = (String) this.third;
                String text2 = (String) this.fourth;
                ImageBitmap bitmapResult = (ImageBitmap) this.fifth;
                // flags is already handed to FontConfigPanel as an argument, so this branch takes
                // its change bits from a constant rather than from flags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1572865);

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

                yield kotlin.Unit.INSTANCE;
            }
            case 1 -> {
                // Kind 1 can only come from the constructor that takes kind as a parameter. Its
                // first to fifth arguments must therefore be a DynamicMaterialThemeState, Shapes,
                // Typography, a FiniteAnimationSpec and a ComposableLambda.
                DynamicMaterialThemeState drawState = (DynamicMaterialThemeState) this.first;

                androidx.compose.material3.Shapes drawConfig = (androidx.compose.material3.Shapes) this.second;
                androidx.compose.material3.Typography connectionState = (androidx.compose.material3.Typography) this.third;
                androidx.compose.animation.core.FiniteAnimationSpec colorSchemeData = (androidx.compose.animation.core.FiniteAnimationSpec) this.fourth;
                // The content is stored as a ComposableLambda and cast to kotlin's Function2 when
                // passed as the theme's content.
                ComposableLambda function = (ComposableLambda) this.fifth;
                // ORing in 1 sets bit 0, the same force bit ComposableBlock passes to
                // shouldExecute, so the replayed call does not skip. For flags = 6 the value
                // handed to updateChangedFlags is 7.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

                // MaterialKolor's DynamicMaterialTheme(state, shapes, typography, animate,
                // animationSpec, content): DensityUtils.renderDensity is its restart (DrawState is
                // the first commit's copy of its DynamicMaterialThemeState, app/state/DrawState.kt).
                com.materialkolor.DynamicMaterialThemeKt.DynamicMaterialTheme(
                        drawState,
                        drawConfig,
                        connectionState,
                        this.enabled,
                        colorSchemeData,

                        (kotlin.jvm.functions.Function2) function,

                        composer,
                        changedFlags, 0);

                yield kotlin.Unit.INSTANCE;
            }
            case 2 -> {
                TemplateEditorUserFontFileDraft userFontFileDraft = (TemplateEditorUserFontFileDraft) this.first;

                Function1 function1 = (Function1) this.second;
                Function1 function2 = (Function1) this.third;
                Function0 action = (Function0) this.fourth;
                Function0 action2 = (Function0) this.fifth;

                // The change bits are the constant 1 here, because flags goes to FixedSizeEditor
                // as its first argument.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

                // enabled sits between the draft and the callbacks, which matches the order the
                // kind 2 constructor took them in.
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

                yield kotlin.Unit.INSTANCE;
            }
            case 3 -> {
                // The label is read from third, where the kind 3 constructor stored it. These
                // reads must stay paired with that constructor's assignments.
                String text = (String) this.third;
                ContextMenuColors contextMenuColors = (ContextMenuColors) this.first;
                Modifier modifier = (Modifier) this.second;

                Function3 function3 = (Function3) this.fourth;
                Function0 action = (Function0) this.fifth;
                // Uses the same force-bit rule as kind 1, so flags = 0 becomes 1 before
                // updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

                // foundation's ContextMenuItem (label, enabled, colors, modifier, leading icon,
                // onClick): ContextMenu.show is its restart; the adapter compose.ContextMenuUi_androidKt.
                compose.ContextMenuUi_androidKt.ContextMenuItem(
                        text,
                        this.enabled,
                        contextMenuColors,

                        modifier,
                        function3,
                        action,

                        composer,
                        changedFlags);

                yield kotlin.Unit.INSTANCE;
            }
            case 4 -> {
                Object updateConfig = (Object) this.first;

                Modifier modifier = (Modifier) this.second;
                Object drawableRef = (Object) this.third;
                Object paintSpec = (Object) this.fourth;
                Object paintSpec2 = (Object) this.fifth;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

                notWritten(4, "ToggleIcon.render (material3's private CheckboxKt.CheckboxImpl)",
                        this.enabled,
                        updateConfig,
                        modifier,

                        drawableRef,
                        paintSpec,
                        paintSpec2,

                        composer,
                        changedFlags);

                yield kotlin.Unit.INSTANCE;
            }
            case 5 -> {
                Modifier modifier = (Modifier) this.first;

                Object sizeParams = (Object) this.second;
                Object colorSet = (Object) this.third;
                ComposableLambda function = (ComposableLambda) this.fourth;
                ComposableLambda function2 = (ComposableLambda) this.fifth;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

                notWritten(5, "SizedSurface.render (material3's private SliderKt.SliderImpl)",
                        modifier,
                        sizeParams,
                        this.enabled,

                        colorSet,
                        function,
                        function2,

                        composer,
                        changedFlags);

                yield kotlin.Unit.INSTANCE;
            }
            default -> {
                Object tooltipAnchor = (Object) this.first;

                Object tooltipHolder = (Object) this.second;
                CoroutineScope scope = (CoroutineScope) this.third;
                MutableState mutableState = (MutableState) this.fourth;
                ComposableLambda function = (ComposableLambda) this.fifth;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

                notWritten(this.kind, "TooltipBox.show (material3's private internal.BasicTooltipKt.TooltipPopup)",
                        tooltipAnchor,
                        tooltipHolder,
                        scope,

                        this.enabled,
                        mutableState,
                        function,

                        composer,
                        changedFlags);

                yield kotlin.Unit.INSTANCE;
            }
        };
    }

    /**
     * The kinds that restart a library's private composable (material3's CheckboxImpl, SliderImpl,
     * TooltipPopup), which no caller can reach: calling one throws, naming it.
     */
    private static void notWritten(int kind, String composable, Object... arguments) {
        throw new IllegalStateException("DeferredComposable kind " + kind + " is not written: " + composable);
    }
}
