package app.ui;

import animation.Crossfades;
import app.ble.coroutine.AdvancedSetupState;
import app.ble.coroutine.BatchSession;
import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;
import app.i18n.StringResources;
import app.collect.ArrayUtils;
import commandicons.CommandIcons;
import foundation.Scrolling;
import iconset.IconSet;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import lambdas.ComposableLambdaFactory;
import layout.Arrangement;
import layout.ColumnLayout;
import layout.ColumnMeasurePolicy;
import layout.PaddingModifiers;
import layout.SizeModifiers;
import lazy.Unit;
import app.ble.connection.SegmentedButton;
import moreicons.MoreIcons;
import node.NodeConstructor;
import node.UiNodeOps;
import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.CompositionLocalMap;
import runtime.ListCursor;
import runtime.MutableState;
import runtime.Updater;
import ui.Alignment;
import ui.EmptyModifier;
import ui.Modifier;
import ui.ModifierMaterializer;
import vector.ImageVector;

/**
 * Batch operations screen: a scrolling column holding a three-tab selector, the panel for the
 * current tab, a concurrency slider and a start tile whose label, icon, action and enabled state
 * follow the tab.
 */
public final class BatchUpgradeContent implements Function2 {
    public final AdvancedSetupState batchStats;
    public final Function1 selectedIds;
    public final Action onPrimaryAction;
    public final BatchSession statsHolder;
    public final Action onSecondaryAction;
    public final Action onTertiaryAction;
    public final ListCursor tabState;
    public final Action onTabChange;
    public final Function1 onSelectionChange;
    public final MutableState onUpgradeState;
    public final MutableState onBatchState;

    public BatchUpgradeContent(AdvancedSetupState advancedSetupState, Function1 function1, Action action, BatchSession batchSession, Action action2, Action action3, ListCursor listCursor, Action action4, Function1 function13, MutableState mutableState, MutableState mutableState2) {
        this.batchStats = advancedSetupState;
        this.selectedIds = function1;
        this.onPrimaryAction = action;
        this.statsHolder = batchSession;
        this.onSecondaryAction = action2;
        this.onTertiaryAction = action3;
        this.tabState = listCursor;
        this.onTabChange = action4;
        this.onSelectionChange = function13;
        this.onUpgradeState = mutableState;
        this.onBatchState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier scrollModifier = Scrolling.verticalScroll(SizeModifiers.fillMaxWidth(modifier, 1.0F), Scrolling.rememberScrollState(composer), false, 14);
            // The same 12 is used both as the column's item gap and as the second padding value;
            // 16 is the first padding value.
            float spacing = 12;
            Modifier paddedModifier = PaddingModifiers.padding(scrollModifier, 16, spacing);
            ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangement.spacedBy(spacing), Alignment.columnAlignment, composer, 6);
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, paddedModifier);
            NodeConstructor constructor = UiNodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(UiNodeOps.setMeasurePolicy, composer, measurePolicy);
            Updater.set(UiNodeOps.setCompositionLocalMap, composer, localMap);
            Integer hashValue = hash;
            Updater.set(UiNodeOps.setCompositeKeyHash, composer, hashValue);
            Updater.init(UiNodeOps.compositeKeyHashInit, composer);
            Updater.set(UiNodeOps.setModifier, composer, materialized);
            // The label and icon lists must stay in the same tab order (0, 1, 2) as the index
            // checks below.
            List labels = ArrayUtils.asList(new String[]{StringResources.getString("OTA升级", new Object[0], composer),
                    StringResources.getString("批量激活", new Object[0], composer),
                    StringResources.getString("批量命令", new Object[0], composer)});
            List icons = ArrayUtils.asList(new ImageVector[]{MoreIcons.otaIcon(), IconSet.batchActivateIcon(), CommandIcons.batchCommandIcon()});
            ListCursor tab = this.tabState;
            SegmentedButton.segmentedRow(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, ComposableLambdaFactory.remember(-1294699743, new ModeTabsContent(labels, tab, icons), composer), composer, 390);
            AdvancedSetupState stats = this.batchStats;
            BatchSession session = this.statsHolder;
            // The panel is animated on tab.index(), so changing the index crossfades to the new
            // panel.
            Crossfades.animatedContent(tab.index(), null, null, null, "ModeContent", null,
                    ComposableLambdaFactory.remember(1675713110, new ModePanelContent(stats, this.onTabChange, session, this.onSelectionChange), composer), composer, 1597440, 46);
            int maxConcurrent = stats.maxConcurrent;
            Set selected = stats.selectedAddresses;
            BleScreens.MaxConnectionSlider(maxConcurrent, this.selectedIds, composer, 0);
            // Tab 0: OTA upgrade, tab 1: batch activation, tab 2: batch command.
            int mode = tab.index();
            // Tab 0 needs a selection and a firmware file name of at least one character; tab 1
            // needs only a selection; tab 2 needs a selection and at least one command. Any other
            // index disables the tile.
            boolean enabled = mode != 0
                    ? mode != 1 ? mode == 2 && !((Collection) selected).isEmpty() && !stats.commands.isEmpty() : !((Collection) selected).isEmpty()
                    : !((Collection) selected).isEmpty() && stats.firmwareFile.length() > 0;
            int labelMode = tab.index();
            String string;
            // Any index other than 0 or 1 gets the batch-send label, and the icon below follows
            // the same fallback.
            if (labelMode != 0) {
                if (labelMode != 1) {
                    composer.startReplaceGroup(2080261916);
                    string = StringResources.getString("开始批量发送", new Object[0], composer);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(2080260604);
                    string = StringResources.getString("开始批量激活", new Object[0], composer);
                    composer.end(false);
                }
            } else {
                composer.startReplaceGroup(2080259357);
                string = StringResources.getString("开始OTA升级", new Object[0], composer);
                composer.end(false);
            }
            int iconMode = tab.index();
            ImageVector imageVector = iconMode != 0 ? iconMode != 1 ? CommandIcons.batchCommandIcon() : IconSet.batchActivateIcon() : MoreIcons.otaIcon();
            int actionMode = tab.index();
            Action onClick;
            if (actionMode != 0) {
                if (actionMode != 1) {
                    // Tabs 0 and 2 open and close an empty group so every branch keeps a replace
                    // group with its own key.
                    composer.startReplaceGroup(2080274580);
                    composer.end(false);
                    onClick = this.onTertiaryAction;
                } else {
                    composer.startReplaceGroup(63955391);
                    // The activate action is rebuilt when the session or stats instance or the
                    // secondary action changes; the two MutableState arguments are not keys.
                    boolean changedAny = composer.changedInstance(session) | composer.changedInstance(stats);
                    Action secondary = this.onSecondaryAction;
                    boolean changedAll = changedAny | composer.changed(secondary);
                    Object object = composer.rememberedValue();
                    if (changedAll || object == ComposerDefaults.EMPTY) {
                        BatchActivateAction action = new BatchActivateAction(session, stats, secondary, this.onUpgradeState, this.onBatchState);
                        composer.updateRememberedValue(action);
                        object = action;
                    }
                    composer.end(false);
                    onClick = (Action) object;
                }
            } else {
                composer.startReplaceGroup(2080272084);
                composer.end(false);
                onClick = this.onPrimaryAction;
            }
            // The tile also shows how many addresses are selected.
            BleScreens.ToggleTile(enabled, selected.size(), string, imageVector, onClick, composer, 0);
            // Closes the column node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
