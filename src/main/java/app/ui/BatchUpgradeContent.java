/*
 * Composes a batch-operations panel for a set of selected device addresses: a scrolling column
 * with a three-way segmented tab row, an animated panel for the current tab, a concurrency slider
 * and one action tile. The tab index in tabState drives everything below the tab row: the panel,
 * and the tile's label, icon, enabled state and click handler. AdvancedSetupState supplies the
 * selection, firmware file name, command list and concurrency limit. The click handlers come from
 * the constructor, except the activation one, which is built here and kept with remember.
 */
package app.ui;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.SystemUpdateKt;
import androidx.compose.material.icons.rounded.TerminalKt;
import androidx.compose.material.icons.rounded.VerifiedUserKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.ble.coroutine.AdvancedSetupState;
import app.ble.coroutine.SetupViewModel;
import app.i18n.StringResources;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class BatchUpgradeContent implements Function2 {
    public final AdvancedSetupState batchStats;
    public final Function1 selectedIds;
    public final Function0 onPrimaryAction;
    public final SetupViewModel statsHolder;
    public final Function0 onSecondaryAction;
    public final Function0 onTertiaryAction;
    /**
     * Holds the selected tab index; 0, 1 and 2 line up with the label and icon lists built in
     * invoke. Reading it during composition makes a tab change recompose this body.
     */
    public final MutableIntState tabState;
    public final Function0 onTabChange;
    public final Function1 onSelectionChange;
    /**
     * Both states are passed only to the activation action and are never read here.
     */
    public final MutableState onUpgradeState;
    public final MutableState onBatchState;

    public BatchUpgradeContent(AdvancedSetupState advancedSetupState, Function1 function1, Function0 action, SetupViewModel batchSession, Function0 action2, Function0 action3, MutableIntState listCursor, Function0 action4, Function1 function13, MutableState mutableState, MutableState mutableState2) {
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
        // Runs the body when the low two bits of changed are not 2 or the composer cannot skip;
        // otherwise skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier scrollModifier = ScrollKt.verticalScroll(SizeKt.fillMaxWidth(modifier, 1.0F), compose.ScrollKt.rememberScrollState(composer), true, null, false);
            // The same 12 is the second padding value and the gap between column children, so
            // changing it changes both.
            float spacing = 12;
            Modifier paddedModifier = compose.PaddingKt.padding(scrollModifier, 16, spacing);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(compose.Arrangement.spacedBy(spacing), Alignment.Companion.getStart(), composer, 6);
            int hash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Opens the layout node that every child below attaches to; it is created only on
            // first insertion and reused on recomposition. The setters must follow here, and the
            // endNode after the tile closes it, so no child may be emitted outside that span.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer hashValue = hash;
            compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hashValue);
            compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // Order matters: index i of this list, index i of the icon list and tab index i must
            // refer to the same mode.
            List labels = CollectionsKt.listOf(new String[]{StringResources.getString("OTA升级", new Object[0], composer),
                    StringResources.getString("批量激活", new Object[0], composer),
                    StringResources.getString("批量命令", new Object[0], composer)});
            List icons = CollectionsKt.listOf(new ImageVector[]{SystemUpdateKt.getSystemUpdate(Icons.Rounded.INSTANCE), VerifiedUserKt.getVerifiedUser(Icons.Rounded.INSTANCE), TerminalKt.getTerminal(Icons.Rounded.INSTANCE)});
            MutableIntState tab = this.tabState;
            // The 0f space is R8's placeholder for the default (bit 1).
            compose.SegmentedButtonKt.SingleChoiceSegmentedButtonRow(SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, ComposableLambdaKt.rememberComposableLambda(-1294699743, true, new ComposeLambda(labels, tab, icons), composer, 54), composer, 390, 2);
            // These two objects, plus onTabChange and onSelectionChange, are all the animated
            // panel's body receives; the tab index reaches it only as the AnimatedContent target.
            AdvancedSetupState stats = this.batchStats;
            SetupViewModel session = this.statsHolder;
            // The panel is animated on tab.getIntValue(), so changing the index crossfades to the new
            // panel.
            compose.AnimatedContentKt.AnimatedContent(tab.getIntValue(), null, null, null, "ModeContent", null,
                    (Function4) ComposableLambdaKt.rememberComposableLambda(1675713110, true, new AnimatedContentLambda(stats, this.onTabChange, session, this.onSelectionChange), composer, 54), composer, 1597440, 46);
            int maxConcurrent = stats.getMaxConcurrent();
            Set selected = stats.getSelectedAddresses();
            BleScreens.MaxConnectionSlider(maxConcurrent, this.selectedIds, composer, 0);
            // Tab 0: OTA upgrade, tab 1: batch activation, tab 2: batch command.
            int mode = tab.getIntValue();
            // Enablement per tab: tab 0 needs a non-empty selection and a firmware file name
            // longer than zero, tab 1 needs only a selection, and tab 2 needs a selection and a
            // non-empty command list. Any other index gives false. For example, tab 0 with three
            // addresses selected but an empty file name yields false, so the tile stays disabled.
            boolean enabled = mode != 0
                    ? mode != 1 ? mode == 2 && !((Collection) selected).isEmpty() && !stats.getCommands().isEmpty() : !((Collection) selected).isEmpty()
                    : !((Collection) selected).isEmpty() && stats.getFirmwareFileName().length() > 0;
            int labelMode = tab.getIntValue();
            String string;
            // Each branch reads its label inside its own replace group with a distinct key, so a
            // tab change drops the old branch's slots instead of matching them against the new
            // one. Any index other than 0 and 1 takes the third label.
            if (labelMode != 0) {
                if (labelMode != 1) {
                    composer.startReplaceGroup(2080261916);
                    string = StringResources.getString("开始批量发送", new Object[0], composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2080260604);
                    string = StringResources.getString("开始批量激活", new Object[0], composer);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(2080259357);
                string = StringResources.getString("开始OTA升级", new Object[0], composer);
                composer.endReplaceGroup();
            }
            int iconMode = tab.getIntValue();
            ImageVector imageVector = iconMode != 0 ? iconMode != 1 ? TerminalKt.getTerminal(Icons.Rounded.INSTANCE) : VerifiedUserKt.getVerifiedUser(Icons.Rounded.INSTANCE) : SystemUpdateKt.getSystemUpdate(Icons.Rounded.INSTANCE);
            int actionMode = tab.getIntValue();
            Function0 onClick;
            // Tabs 0 and 2 return the constructor's actions unchanged. Their empty replace groups
            // still give each branch its own key, keeping the group structure in step with the tab
            // 1 branch, which stores a remembered value.
            if (actionMode != 0) {
                if (actionMode != 1) {
                    composer.startReplaceGroup(2080274580);
                    composer.endReplaceGroup();
                    onClick = this.onTertiaryAction;
                } else {
                    composer.startReplaceGroup(63955391);
                    // The activation action is rebuilt only when the session or stats instance
                    // changes, the secondary action changes, or nothing is remembered yet.
                    // Otherwise the same instance is reused, so the tile gets a stable click
                    // handler across recompositions. Changes to the two MutableState values do not
                    // cause a rebuild.
                    boolean changedAny = composer.changedInstance(session) | composer.changedInstance(stats);
                    Function0 secondary = this.onSecondaryAction;
                    boolean changedAll = changedAny | composer.changed(secondary);
                    Object object = composer.rememberedValue();
                    if (changedAll || object == Composer.Companion.getEmpty()) {
                        CheckActivationAction action = new CheckActivationAction(session, stats, secondary, this.onUpgradeState, this.onBatchState);
                        composer.updateRememberedValue(action);
                        object = action;
                    }
                    composer.endReplaceGroup();
                    onClick = (Function0) object;
                }
            } else {
                composer.startReplaceGroup(2080272084);
                composer.endReplaceGroup();
                onClick = this.onPrimaryAction;
            }
            BleScreens.ToggleTile(enabled, selected.size(), string, imageVector, onClick, composer, 0);
            // Closes the column node opened before the tab row; it must stay after the last child.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
