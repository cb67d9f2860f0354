package app.action;

import java.util.Set;

import androidx.lifecycle.LifecycleOwner;
import app.anchors.PopupAnchor;
import app.ble.connection.ButtonComposables;
import app.ble.connection.ButtonStyle;
import app.ble.connection.DatePickerComposables;
import app.ble.connection.DatePickerState;
import app.ble.connection.LabeledContent;
import app.ble.connection.TopBars;
import app.callbacks.CallbackLambda;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import app.compose.ValueHolder;
import app.ui.FileListKt;
import app.firmware.FirmwareManager;
import app.menu.ContextMenuState;
import app.menu.ContextMenus;
import app.observers.EventSource;
import app.popups.PopupHost;
import app.positions.PopupPosition;
import app.surface.SurfaceComposables;
import app.surface.SurfaceState;
import app.ui.Placement;
import app.ui.util.CollectionsKt;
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
import lazy.LazyItemProviderLike;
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

    public UpdateScreenLambda(IndexedItems itemsSource, Object obj, int i, Object obj2, int i2) {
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
    public UpdateScreenLambda(Object obj, Object obj2, LazyItemProviderLike lazyItemProviderLike, int i, int i2, int i3) {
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
    public UpdateScreenLambda(Modifier modifier, int i, Function1 function1, DatePickerState datePickerState, int i2) {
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
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // For variant 0, changed is a plain argument to RuntimeGetter.render, so the
                // forwarded flags come from the constant 1 alone.
                int checkFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                RuntimeGetter.render((IndexedItems) this.receiver, this.first, this.changed, this.second, composer, checkFlags);
                return unit;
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
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int popupFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PopupHost.popup((PopupAnchor) this.receiver, (PopupPosition) this.first, (Function0) this.second, composer4, popupFlags);
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int hostFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CollectionsKt.hostState((Modifier) this.receiver, (ValueHolder) this.first, (ComposableLambda) this.second, composer5, hostFlags);
                return unit;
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
                ContextMenus.menuArea((Modifier) this.receiver, (ContextMenuState) this.first, (Function1) this.second, composer8, menuFlags, this.changed);
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                int menuContentFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ContextMenus.menuContent((ContextMenuState) this.receiver, (Modifier) this.first, (ComposableLambda) this.second, composer9, menuContentFlags);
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
                CollectionsKt.lifecycleEffect((LifecycleOwner) this.receiver, (EventSource) this.first, (Function1) this.second, composer10, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 11:
                Composer tile = (Composer) obj;
                ((Integer) obj2).getClass();
                int surfaceFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SurfaceComposables.surface((SurfaceState) this.receiver, (Placement) this.first, (ComposableLambda) this.second, tile, surfaceFlags);
                return unit;
            case 12:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                TableRendererKt.renderSelection((MorphController) this.receiver, (Set) this.first, (Function1) this.second, composer11, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 13:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags here are a fixed constant; the stored changed is passed separately as
                // the final argument.
                int labeledFlags = RecomposeScopeImplKt.updateChangedFlags(391);
                LabeledContent.labeled((ComposableLambda) this.receiver, (Modifier) this.first, (ComposableLambda) this.second, composer12, labeledFlags, this.changed);
                return unit;
            case 14:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).getClass();
                // For variant 14, changed is the int argument to dateInput, not a flags mask, so
                // the flags come from a fixed constant.
                int dateInputFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                DatePickerComposables.dateInput((Modifier) this.receiver, this.changed, (Function1) this.first, (DatePickerState) this.second, composer13, dateInputFlags);
                return unit;
            case 15:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).getClass();
                int styledFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonComposables.styled((ButtonStyle) this.receiver, (Modifier) this.first, (Function3) this.second, composer14, styledFlags);
                return unit;
            default:
                DeviceScreenHeaderState deviceScreenHeaderState = (DeviceScreenHeaderState) this.receiver;
                Function0 firstAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Composer content = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                if (content.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // The window insets are read from DefaultStyles.primaryStyle in the current
                    // composition and handed to the top bar explicitly.
                    WindowInsets density = (WindowInsets) content.consume(DefaultStyles.primaryStyle);
                    compose.AppBarKt.TopAppBar(ScreenComposablesKt.titleContent, null, null, ComposableLambdaKt.rememberComposableLambda(-1689092888, true, new DeviceTopBar(deviceScreenHeaderState, firstAction, secondAction, this.changed), content, 54), 0.0f, density, null, null, content, 3078, 470);
                } else {
                    content.skipToGroupEnd();
                }
                return unit;
        }
    }
}
