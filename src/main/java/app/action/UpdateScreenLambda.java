package app.action;

import java.util.Set;

import app.callbacks.CallbackLambda;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import app.ui.util.CollectionsKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import app.ui.FileListKt;
import app.firmware.FirmwareManager;
import app.ui4.DefaultStyles;
import app.ui4.ComposeContentLambda;
import app.ui4.UpdateButtonContents;
import app.restore2.ContentRenderer;
import app.restore2.SerializableContentRenderer;
import app.ui7.MorphController;
import app.ui7.TableRendererKt;
import app.ui9.DeviceScreenHeaderState;
import app.ui9.DeviceTopBar;
import app.ui9.ScreenComposablesKt;
import app.update.UpdateStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Same dispatch as UpdateDialogLambda, but with two captured arguments and a stored changed mask.
 */
public final class UpdateScreenLambda implements Function2 {
    public final int variant;
    public final int changed;
    public final Object receiver;
    public final Object first;
    public final Object second;

    public UpdateScreenLambda(Object itemsSource, Object obj, int i, Object obj2, int i2) {
        this.variant = 0;
        this.receiver = itemsSource;
        this.first = obj;
        this.changed = i;
        this.second = obj2;
    }

    public UpdateScreenLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.variant = i2;
        this.receiver = obj;
        this.first = obj2;
        this.second = obj3;
        this.changed = i;
    }

    /**
     * i is not stored; changed comes from i2 and the variant from i3.
     */
    public UpdateScreenLambda(Object obj, Object obj2, Object lazyItemProviderLike, int i, int i2, int i3) {
        this.variant = i3;
        this.receiver = obj;
        this.first = obj2;
        this.second = lazyItemProviderLike;
        this.changed = i2;
    }

    /**
     * This constructor always selects variant 14; i2 is not stored, and i is the int handed to
     * dateInput.
     */
    public UpdateScreenLambda(Modifier modifier, int i, Function1 function1, Object datePickerState, int i2) {
        this.variant = 14;
        this.receiver = modifier;
        this.changed = i;
        this.first = function1;
        this.second = datePickerState;
    }

    /**
     * Each branch returns Unit.INSTANCE; obj must be a Composer and obj2 a non-null Integer, even
     * in branches that ignore the flags.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // Library code: the restart of foundation's
                // LazyLayoutItemContentFactoryKt.SkippableItem(itemProvider, key, index, contentKey) (javap:
                // `private static SkippableItem-JVlU9Rs`), which no caller can reach; no caller in the
                // program constructs this kind.
                throw new IllegalStateException("UpdateScreenLambda kind 0 is not written");
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int sectionFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((ContentRenderer) this.receiver).renderContent(this.first, (ComposableLambda) this.second, composer2, sectionFlags);
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int fileListFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FileListKt.FirmwareScreen((FirmwareManager) this.receiver, (Function0) this.first, (Function0) this.second, composer3, fileListFlags);
                return unit;
            case 3:
                // Library code: the restart of PopupHost.popup(PopupAnchor, PopupPosition, Action) (two
                // values and a Function0, changed | 1). The served restarts of that shape (javap scan of every
                // AAR's classes.jar) are three, all private: material3's ExposedDropdownMenu_androidKt.
                // SoftKeyboardListener(View, Density, Function0) (no popup), material3's NavigationItemKt.
                // Indicator(long, Shape, Function0) (its first value a primitive colour), and, the one that
                // shows a Popup as the name says, foundation's private
                // DefaultTextContextMenuDropdownProvider_androidKt.OpenContextMenu(TextContextMenuSession,
                // TextContextMenuDataProvider, anchorLayoutCoordinates) (javap: OpenContextMenu$lambda$3;
                // it calls Popup(MaintainWindowPositionPopupPositionProvider, ...)), which no caller can reach;
                // no caller in the program constructs this kind.
                throw new IllegalStateException("UpdateScreenLambda kind 3 is not written");
            case 4:
                // Library code: by its shape (a Modifier, a TextFieldSelectionManager, a content) the restart
                // of foundation's CoreTextFieldKt.CoreTextFieldRootBox (javap: private;
                // TextFieldSelectionManager is internal); no caller in the program constructs this kind.
                throw new IllegalStateException("UpdateScreenLambda kind 4 is not written");
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // In this branch bit 0 is set after updateChangedFlags rather than before it.
                int pairFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
                ((ComposableLambda) this.receiver).invoke(this.first, this.second, composer6, pairFlags);
                return unit;
            case 6:
                UpdateStatus status = (UpdateStatus) this.receiver;
                Function0 onInstall = (Function0) this.first;
                Function0 onCheck = (Function0) this.second;
                Composer composer7 = (Composer) obj;
                int statusFlags = ((Integer) obj2).intValue();
                if (composer7.shouldExecute((statusFlags & 3) != 2, statusFlags & 1)) {
                    // The button is chosen by ordinal: 6 shows a progress label, 7 shows the
                    // install button, and every other state shows the check button.
                    int ordinal = status.ordinal();
                    if (ordinal != 6) {
                        if (ordinal != 7) {
                            composer7.startReplaceGroup(796688586);
                            compose.ButtonKt.TextButton(onCheck, null, false, null, null, null, (Function3) UpdateButtonContents.checkContent, composer7, 805306368, 510);
                            composer7.endReplaceGroup();
                        } else {
                            composer7.startReplaceGroup(796571499);
                            compose.ButtonKt.TextButton(onInstall, null, false, null, null, null, (Function3) UpdateButtonContents.installContent, composer7, 805306368, 510);
                            composer7.endReplaceGroup();
                        }
                    } else {
                        composer7.startReplaceGroup(796396907);
                        // The click callback is remembered across recompositions
                        Object onClick = composer7.rememberedValue();
                        // Composer.Empty marks an unfilled slot, so the callback is created and
                        // stored only the first time this group is composed.
                        if (onClick == Composer.Companion.getEmpty()) {
                            onClick = new CallbackLambda(14);
                            composer7.updateRememberedValue(onClick);
                        }
                        // The label is ComposeContentLambda kind 0 (下载中 %s%%, the progress), handed
                        // over as the RowScope content TextButton takes.
                        ComposeContentLambda progressLabel = new ComposeContentLambda(this.changed, 0);
                        Function3<Object, Object, Object, Object> progressContent = (scope, c, ch) -> {
                            progressLabel.invoke(scope, (Composer) c, (Integer) ch);
                            return Unit.INSTANCE;
                        };
                        compose.ButtonKt.TextButton((Function0) onClick, null, false, null, null, null,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(1293369139, true, progressContent, composer7, 54), composer7, 805306758, 506);
                        composer7.endReplaceGroup();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                int menuFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // For variant 7, changed is passed as its own trailing argument, so the flags are
                // built from the constant 1 alone.
                ContextMenuUiKt.ContextMenuColumnBuilder((Modifier) this.receiver, (ContextMenuColors) this.first, (Function1) this.second, composer8, menuFlags, this.changed);
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                int menuContentFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ContextMenuUiKt.ContextMenuColumn((ContextMenuColors) this.receiver, (Modifier) this.first, (Function3) this.second, composer9, menuContentFlags, 0);
                return unit;
            case 9:
                Composer icon = (Composer) obj;
                ((Integer) obj2).getClass();
                int rendererFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((SerializableContentRenderer) this.receiver).renderContent(this.first, (ComposableLambda) this.second, icon, rendererFlags);
                return unit;
            case 10:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                // lifecycle-runtime-compose's LifecycleStartEffectImpl restart (app/ui/util/LifecycleEffectNames.kt).
                CollectionsKt.lifecycleEffect((LifecycleOwner) this.receiver, (LifecycleStartStopEffectScope) this.first, (Function1) this.second, composer10, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 11:
                // foundation's selection-handle HandlePopup(OffsetProvider, Alignment, content) restart (javap:
                // AndroidSelectionHandles_androidKt.HandlePopup$lambda$1; Kotlin-internal, a public static
                // method in the jar): SurfaceComposables.surface, SurfaceState = OffsetProvider, Placement =
                // Alignment. By its shape: the only other served restart over two typed values and a content,
                // material3's private SearchBarKt.ExpandedDockedSearchBarImpl(SearchBarState, PopupProperties,
                // content), belongs to a docked search bar, which the program has none of (so R8 kept none),
                // while its text fields keep the selection handles. No caller in the program constructs this
                // kind.
                Composer tile = (Composer) obj;
                ((Integer) obj2).getClass();
                int surfaceFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AndroidSelectionHandles_androidKt.HandlePopup((OffsetProvider) this.receiver, (Alignment) this.first, (Function2) this.second, tile, surfaceFlags);
                return unit;
            case 12:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                TableRendererKt.renderSelection((MorphController) this.receiver, (Set) this.first, (Function1) this.second, composer11, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 13:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).getClass();
                // material3 BadgedBox's restart (BadgedBox$lambda$2): R8 folded its one call's changed
                // (390, as ComposableBlock's BadgedBox passes it) into the constant; the stored changed is
                // the default bits, passed separately as the final argument.
                int labeledFlags = RecomposeScopeImplKt.updateChangedFlags(391);
                compose.BadgeKt.BadgedBox((Function3) this.receiver, (Modifier) this.first, (Function3) this.second, composer12, labeledFlags, this.changed);
                return unit;
            case 14:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).getClass();
                // For variant 14, changed is the int argument to dateInput, not a flags mask, so
                // the flags come from a fixed constant.
                int dateInputFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                compose.DatePickerKt.DisplayModeToggleButton((Modifier) this.receiver, this.changed, (Function1) this.first, (DatePickerColors) this.second, composer13, dateInputFlags);
                return unit;
            case 15:
                // Library code: the restart of ButtonComposables.styled(ButtonStyle, Modifier, a Function3
                // content) (changed | 1, no default bits). By its shape material3's private
                // SnackbarHostKt.FadeInFadeOutWithScale(SnackbarData current, Modifier, content) restart
                // (javap: FadeInFadeOutWithScale$lambda$4): its one call, in SnackbarHost, passes default 0
                // (iconst_0), a constant R8 drops, and the program's SnackbarHost keeps it (its other
                // FadeInFadeOutWithScale lambdas are ComposeLambdaCase's default kind and SwitchLambda kind 22);
                // the only other served composables over (value, Modifier, Function3) keep default bits
                // (SnackbarHost, ContextMenuColumn = kind 8, BadgedBox = kind 13). The function is private to
                // material3, so no caller can reach it; no caller in the program constructs this kind.
                throw new IllegalStateException("UpdateScreenLambda kind 15 is not written");
            default:
                DeviceScreenHeaderState deviceScreenHeaderState = (DeviceScreenHeaderState) this.receiver;
                Function0 firstAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Composer content = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                if (content.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // The device tab's top bar: its title, and DeviceTopBar (the status pill and
                    // the log button) as the actions. Its window insets are the ones a screen's top
                    // bar keeps free (DefaultStyles.primaryStyle, read in the current composition).
                    WindowInsets insets = (WindowInsets) content.consume(DefaultStyles.primaryStyle);
                    compose.AppBarKt.TopAppBar(ScreenComposablesKt.getTitleContent(), null, null, ComposableLambdaKt.rememberComposableLambda(-1689092888, true, new DeviceTopBar(deviceScreenHeaderState, firstAction, secondAction, this.changed), content, 54), 0.0f, insets, null, null, content, 3078, 470);
                } else {
                    content.skipToGroupEnd();
                }
                return unit;
        }
    }
}
