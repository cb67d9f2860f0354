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
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.ComposerUtils;
import app.compose.ValueHolder;
import app.compose.internal.ActionFunction;
import app.compose.internal.ComposableLambdaFactory;
import app.ui.FileListKt;
import app.firmware.FirmwareManager;
import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;
import app.functions.Function3;
import app.layout.Density;
import app.menu.ContextMenuState;
import app.menu.ContextMenus;
import app.observers.EventSource;
import app.popups.PopupHost;
import app.positions.PopupPosition;
import app.surface.SurfaceComposables;
import app.surface.SurfaceState;
import app.ui.Modifier;
import app.ui.Placement;
import app.ui.util.CollectionsKt;
import app.ui4.DefaultStyles;
import app.ui4.ProgressLabelLambda;
import app.ui4.UpdateButtonContents;
import app.restore2.SerializableContentRenderer;
import app.ui7.MorphController;
import app.ui7.TableRenderer;
import app.ui9.DeviceScreenHeaderState;
import app.ui9.DeviceTopBar;
import app.ui9.ScreenComposablesKt;
import app.update.UpdateStatus;
import lazy.LazyItemProviderLike;
import lazy.Unit;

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
    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // For variant 0, changed is a plain argument to RuntimeGetter.render, so the
                // forwarded flags come from the constant 1 alone.
                int checkFlags = ComposerUtils.updateChangedFlags(1);
                RuntimeGetter.render((IndexedItems) this.receiver, this.first, this.changed, this.second, composer, checkFlags);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int sectionFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ((SectionRenderer) this.receiver).render(this.first, (ActionFunction) this.second, composer2, sectionFlags);
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int fileListFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                FileListKt.fileList((FirmwareManager) this.receiver, (Action) this.first, (Action) this.second, composer3, fileListFlags);
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int popupFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                PopupHost.popup((PopupAnchor) this.receiver, (PopupPosition) this.first, (Action) this.second, composer4, popupFlags);
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int hostFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                CollectionsKt.hostState((Modifier) this.receiver, (ValueHolder) this.first, (ActionFunction) this.second, composer5, hostFlags);
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // In this branch bit 0 is set after updateChangedFlags rather than before it.
                int pairFlags = ComposerUtils.updateChangedFlags(this.changed) | 1;
                ((ActionFunction) this.receiver).renderPair(this.first, this.second, composer6, pairFlags);
                return unit;
            case 6:
                UpdateStatus status = (UpdateStatus) this.receiver;
                Action onInstall = (Action) this.first;
                Action onCheck = (Action) this.second;
                Composer composer7 = (Composer) obj;
                int statusFlags = ((Integer) obj2).intValue();
                if (composer7.shouldExecute(statusFlags & 1, (statusFlags & 3) != 2)) {
                    // The button is chosen by ordinal: 6 shows a progress label, 7 shows the
                    // install button, and every other state shows the check button.
                    int ordinal = status.ordinal();
                    if (ordinal != 6) {
                        if (ordinal != 7) {
                            composer7.startReplaceableGroup(796688586);
                            ButtonComposables.textButton(onCheck, null, false, null, null, null, null, null, UpdateButtonContents.checkContent, composer7, 805306368, 510);
                            composer7.endReplaceableGroup(false);
                        } else {
                            composer7.startReplaceableGroup(796571499);
                            ButtonComposables.textButton(onInstall, null, false, null, null, null, null, null, UpdateButtonContents.installContent, composer7, 805306368, 510);
                            composer7.endReplaceableGroup(false);
                        }
                    } else {
                        composer7.startReplaceableGroup(796396907);
                        // The click callback is remembered across recompositions
                        Object onClick = composer7.rememberedValue();
                        // ComposerEmpty marks an unfilled slot, so the callback is created and
                        // stored only the first time this group is composed.
                        if (onClick == ComposerEmpty.INSTANCE) {
                            onClick = new CallbackLambda(14);
                            composer7.updateRememberedValue(onClick);
                        }
                        ButtonComposables.textButton((Action) onClick, null, false, null, null, null, null, null,
                                ComposableLambdaFactory.create(1293369139, new ProgressLabelLambda(this.changed, 0), composer7), composer7, 805306758, 506);
                        composer7.endReplaceableGroup(false);
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                int menuFlags = ComposerUtils.updateChangedFlags(1);
                // For variant 7, changed is passed as its own trailing argument, so the flags are
                // built from the constant 1 alone.
                ContextMenus.menuArea((Modifier) this.receiver, (ContextMenuState) this.first, (Function1) this.second, composer8, menuFlags, this.changed);
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                int menuContentFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ContextMenus.menuContent((ContextMenuState) this.receiver, (Modifier) this.first, (ActionFunction) this.second, composer9, menuContentFlags);
                return unit;
            case 9:
                Composer icon = (Composer) obj;
                ((Integer) obj2).getClass();
                int rendererFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ((SerializableContentRenderer) this.receiver).render(this.first, (ActionFunction) this.second, icon, rendererFlags);
                return unit;
            case 10:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                CollectionsKt.lifecycleEffect((LifecycleOwner) this.receiver, (EventSource) this.first, (Function1) this.second, composer10, ComposerUtils.updateChangedFlags(this.changed | 1));
                return unit;
            case 11:
                Composer tile = (Composer) obj;
                ((Integer) obj2).getClass();
                int surfaceFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                SurfaceComposables.surface((SurfaceState) this.receiver, (Placement) this.first, (ActionFunction) this.second, tile, surfaceFlags);
                return unit;
            case 12:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                TableRenderer.selectionTable((MorphController) this.receiver, (Set) this.first, (Function1) this.second, composer11, ComposerUtils.updateChangedFlags(this.changed | 1));
                return unit;
            case 13:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags here are a fixed constant; the stored changed is passed separately as
                // the final argument.
                int labeledFlags = ComposerUtils.updateChangedFlags(391);
                LabeledContent.labeled((ActionFunction) this.receiver, (Modifier) this.first, (ActionFunction) this.second, composer12, labeledFlags, this.changed);
                return unit;
            case 14:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).getClass();
                // For variant 14, changed is the int argument to dateInput, not a flags mask, so
                // the flags come from a fixed constant.
                int dateInputFlags = ComposerUtils.updateChangedFlags(7);
                DatePickerComposables.dateInput((Modifier) this.receiver, this.changed, (Function1) this.first, (DatePickerState) this.second, composer13, dateInputFlags);
                return unit;
            case 15:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).getClass();
                int styledFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ButtonComposables.styled((ButtonStyle) this.receiver, (Modifier) this.first, (Function3) this.second, composer14, styledFlags);
                return unit;
            default:
                DeviceScreenHeaderState deviceScreenHeaderState = (DeviceScreenHeaderState) this.receiver;
                Action firstAction = (Action) this.first;
                Action secondAction = (Action) this.second;
                Composer content = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                if (content.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Density is read from DefaultStyles.density in the current composition and
                    // handed to the top bar explicitly.
                    Density density = (Density) content.consume(DefaultStyles.density);
                    TopBars.topBar(ScreenComposablesKt.titleContent, null, null, ComposableLambdaFactory.create(-1689092888, new DeviceTopBar(deviceScreenHeaderState, firstAction, secondAction, this.changed), content), 0.0f, density, null, null, content, 3078, 470);
                } else {
                    content.skipToGroupEnd();
                }
                return unit;
        }
    }
}
