/*
 * Renders a task status card by building Compose layout nodes by hand on the Composer, with the
 * layout picked by kind. Kind 0 shows a connected icon, the task's name and detail, an optional
 * retry line, a percentage and a progress bar. Kind 1 shows an error icon with the name and the
 * error message, falling back to a fixed string when the message is blank. Any other kind shows a
 * check icon with the name and detail. Each layout pairs every startReusableNode with an endNode
 * and sets the measure policy, composition locals, key hash and modifier on each node. All data
 * comes from the one TaskState; only kind 0 remembers anything, namely a progress provider keyed
 * on that task.
 */
package app.ui;

import app.action.RetryClickAction;
import app.ble.coroutine.TaskState;
import app.i18n.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.BluetoothConnectedKt;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material.icons.filled.ErrorKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.text.StringsKt;

// ---------------------------------------------------------------------------
//  内容布局
// ---------------------------------------------------------------------------
public final class RetryStatusContent implements Function2 {
    // Selects which status card is drawn for the task.
    public final int kind;
    /**
     * model is fixed at construction and is the only data source for all three layouts.
     */
    public final TaskState model;

    /**
     * kind is stored as given with no range check. Any value other than 0 or 1, negative ones
     * included, draws the check-icon card.
     */
    public RetryStatusContent(TaskState taskState, int kind) {
        this.kind = kind;
        this.model = taskState;
    }

    /**
     * p1 must be a Composer and p2 an Integer, or the casts throw. A null p2 throws on unboxing.
     * Every path returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer $this$Composable = (Composer) p1;
                int changed = (Integer) p2;
                // changed = 2 makes notSkippable false, so the card can be skipped when nothing
                // changed. The values 0, 1 and 3 make it true.
                boolean notSkippable = (changed & 3) != 2;
                int forceFlag = changed & 1;
                // When shouldExecute returns false the whole card is skipped and skipToGroupEnd() runs instead.
                if ($this$Composable.shouldExecute(notSkippable, forceFlag)) {
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // Column: 16/14 padding, 10 spacing, start aligned
                    Modifier columnModifier = compose.PaddingKt.padding(modifierCompanion, 16, 14);
                    // spacing (10) serves as the column gap, the title row gap and the icon box
                    // corner radius, so changing it moves all three.
                    float spacing = 10;
                    Arrangement.Vertical verticalArrangement = compose.Arrangement.spacedBy(spacing);
                    Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
                    // The outer column stacks two children, the title row and then the progress
                    // bar, start-aligned and 10 apart.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, $this$Composable, 6);
                    // Long.hashCode folds the high word into the low one: a compoundKeyHash of 0x1_0000_0002
                    // gives 1 ^ 2 = 3.
                    int hash = Long.hashCode($this$Composable.getCompoundKeyHash());
                    CompositionLocalMap currentLocals = $this$Composable.getCurrentCompositionLocalMap();
                    Modifier finalModifier = ComposedModifierKt.materializeModifier($this$Composable, columnModifier);

                    // One node factory serves all four nodes of this case, and createNode calls it
                    // only when inserting.
                    kotlin.jvm.functions.Function0 node = ComposeUiNode.Companion.getConstructor();
                    // Every startReusableNode in this case is matched by one later endNode, closed innermost
                    // first: icon box, title column, title row, then this column. Adding or
                    // removing a child block means keeping that pairing.
                    $this$Composable.startReusableNode();
                    // getInserting() picks between createNode(node) and useNode(), and the same setters run afterwards either
                    // way.
                    if ($this$Composable.getInserting()) {
                        $this$Composable.createNode(node);
                    } else {
                        $this$Composable.useNode();
                    }
                    kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    compose.Updater.set(setMeasurePolicy, $this$Composable, measurePolicy);
                    kotlin.jvm.functions.Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    compose.Updater.set(setLocals, $this$Composable, currentLocals);
                    Integer hashKey = hash;
                    kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    compose.Updater.set(setCompositeKeyHash, $this$Composable, hashKey);
                    // reconcile runs only on this outer node; the three inner nodes of this case
                    // go straight from the key hash to the modifier.
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), $this$Composable);
                    kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    compose.Updater.set(setModifier, $this$Composable, finalModifier);

                    // Title Row
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(spacing), Alignment.Companion.getCenterVertically(), $this$Composable, 54);
                    int rowHash = Long.hashCode($this$Composable.getCompoundKeyHash());
                    CompositionLocalMap rowLocals = $this$Composable.getCurrentCompositionLocalMap();
                    Modifier rowFinalModifier = ComposedModifierKt.materializeModifier($this$Composable, modifierCompanion);
                    $this$Composable.startReusableNode();
                    if ($this$Composable.getInserting()) {
                        $this$Composable.createNode(node);
                    } else {
                        $this$Composable.useNode();
                    }
                    compose.Updater.set(setMeasurePolicy, $this$Composable, rowMeasurePolicy);
                    compose.Updater.set(setLocals, $this$Composable, rowLocals);
                    compose.Updater.set(setCompositeKeyHash, $this$Composable, Integer.valueOf(rowHash));
                    compose.Updater.set(setModifier, $this$Composable, rowFinalModifier);

                    // Icon Circle
                    Modifier iconModifier = compose.BackgroundKt.background(ClipKt.clip(compose.SizeKt.size(modifierCompanion, 36), compose.RoundedCornerShapeKt.RoundedCornerShape(spacing)),
                            compose.Color.copy(0.18F, compose.ColorScheme.getPrimary(MaterialTheme.INSTANCE.getColorScheme($this$Composable, 6))), RectangleShapeKt.getRectangleShape());
                    MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int boxHash = Long.hashCode($this$Composable.getCompoundKeyHash());
                    CompositionLocalMap boxLocals = $this$Composable.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materializeModifier($this$Composable, iconModifier);
                    $this$Composable.startReusableNode();
                    if ($this$Composable.getInserting()) {
                        $this$Composable.createNode(node);
                    } else {
                        $this$Composable.useNode();
                    }
                    compose.Updater.set(setMeasurePolicy, $this$Composable, boxMeasurePolicy);
                    compose.Updater.set(setLocals, $this$Composable, boxLocals);
                    compose.Updater.set(setCompositeKeyHash, $this$Composable, Integer.valueOf(boxHash));
                    compose.Updater.set(setModifier, $this$Composable, boxModifier);

                    // Icon
                    compose.IconKt.Icon(BluetoothConnectedKt.getBluetoothConnected(Icons.Filled.INSTANCE), null, compose.SizeKt.size(modifierCompanion, 20), compose.ColorScheme.getPrimary(MaterialTheme.INSTANCE.getColorScheme($this$Composable, 6)),
                            $this$Composable, 432, 0);
                    // This matches the icon box's startReusableNode, so the title column below is a sibling of
                    // the box inside the row.
                    $this$Composable.endNode();

                    // Title Column
                    if (!(1.0F > 0.0)) {
                        androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // With weight 1 and fill true, this column takes the row width left after the
                    // icon box and the percentage text. The percentage keeps its own width at the
                    // row's end whatever the title's length.
                    LayoutWeightElement weightModifier = new LayoutWeightElement(1.0F, true);
                    // Inside the title column the texts stack from the top with no gap,
                    // start-aligned like the outer column.
                    MeasurePolicy weightMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, $this$Composable, 0);
                    int weightHash = Long.hashCode($this$Composable.getCompoundKeyHash());
                    CompositionLocalMap weightLocals = $this$Composable.getCurrentCompositionLocalMap();
                    Modifier weightFinalModifier = ComposedModifierKt.materializeModifier($this$Composable, weightModifier);
                    $this$Composable.startReusableNode();
                    if ($this$Composable.getInserting()) {
                        $this$Composable.createNode(node);
                    } else {
                        $this$Composable.useNode();
                    }
                    compose.Updater.set(setMeasurePolicy, $this$Composable, weightMeasurePolicy);
                    compose.Updater.set(setLocals, $this$Composable, weightLocals);
                    compose.Updater.set(setCompositeKeyHash, $this$Composable, Integer.valueOf(weightHash));
                    compose.Updater.set(setModifier, $this$Composable, weightFinalModifier);

                    TaskState task = model;
                    String title = task.getName();
                    // progress may be null. It decides both the percentage text and which of the
                    // two progress bars is drawn.
                    Integer progress = task.getProgress();
                    int retryCount = task.getRetryCount();
                    TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography($this$Composable, 6).getBodyLarge();
                    compose.TextKt.Text(title, null, compose.ColorScheme.getOnPrimaryContainer(MaterialTheme.INSTANCE.getColorScheme($this$Composable, 6)), 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 2, false,
                            1, 0, titleStyle, $this$Composable, 1572864, 24960, 110522);

                    String detail = task.getDetail();
                    TextStyle detailStyle = MaterialTheme.INSTANCE.getTypography($this$Composable, 6).getBodySmall();
                    // The detail line uses bodySmall and takes its color from Color.copy with 0.75
                    // and the title's onPrimaryContainer color.
                    compose.TextKt.Text(detail, null, compose.Color.copy(0.75F, compose.ColorScheme.getOnPrimaryContainer(MaterialTheme.INSTANCE.getColorScheme($this$Composable, 6))), 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, detailStyle, $this$Composable, 0, 0, 131066);

                    // Only a positive count adds the retry line, and zero or a negative count
                    // shows nothing. Each branch passes its own constant to startReplaceGroup and ends
                    // with endReplaceGroup(), so the calls after it stay balanced on both outcomes.
                    if (retryCount > 0) {
                        $this$Composable.startReplaceGroup(-1066139442);
                        // retryCount is boxed as the only format argument and fills the single %s;
                        // for retryCount = 3 the array is {3}.
                        String retryLabel = StringResources.getString("第 %s 次重试", new Object[]{retryCount},
                                $this$Composable);
                        TextStyle retryStyle = MaterialTheme.INSTANCE.getTypography($this$Composable, 6).getLabelSmall();
                        compose.TextKt.Text(retryLabel, null, compose.Color.copy(0.85F, compose.ColorScheme.getPrimary(MaterialTheme.INSTANCE.getColorScheme($this$Composable, 6))), 0L, null, FontWeight.Companion.getMedium(),
                                null, 0L, null, 0L, 0, false, 0, 0, retryStyle, $this$Composable, 1572864, 0, 131002);
                        $this$Composable.endReplaceGroup();
                    } else {
                        $this$Composable.startReplaceGroup(-1065810098);
                        $this$Composable.endReplaceGroup();
                    }
                    // This closes the title column, so the percentage text below becomes the row's
                    // third child after the icon box and the column.
                    $this$Composable.endNode();

                    // Progress text
                    String progressText = String.valueOf(progress == null ? "-" : (Object) progress) + "%";
                    TextStyle progressStyle = MaterialTheme.INSTANCE.getTypography($this$Composable, 6).getLabelLarge();
                    compose.TextKt.Text(progressText, null, compose.ColorScheme.getPrimary(MaterialTheme.INSTANCE.getColorScheme($this$Composable, 6)), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0,
                            false, 0, 0, progressStyle, $this$Composable, 1572864, 0, 131002);
                    // This closes the title row, so the progress bar that follows is the outer
                    // column's second child.
                    $this$Composable.endNode();

                    // Progress Bar
                    if (progress != null) {
                        $this$Composable.startReplaceGroup(-1463897228);
                        boolean changedTask = $this$Composable.changed(task);
                        Object progressProvider = $this$Composable.rememberedValue();
                        // A new RetryClickAction bound to this task is built and passed to
                        // updateRememberedValue only when changed(task) is true or rememberedValue()
                        // yields the Empty sentinel. Otherwise the remembered object is reused as it is.
                        if (changedTask || progressProvider == Composer.Companion.getEmpty()) {
                            progressProvider = new RetryClickAction(1, task);
                            $this$Composable.updateRememberedValue(progressProvider);
                        }
                        // The cast requires RetryClickAction to be a Function0, or it throws
                        // ClassCastException.
                        // Every argument after the modifier is defaulted (mask 2044).
                        compose.ProgressIndicatorKt.LinearProgressIndicator((Function0) progressProvider,
                                ClipKt.clip(compose.SizeKt.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 8), RoundedCornerShapeKt.RoundedCornerShape(50)), 0L, 0L, 0,
                                0.0F, null, $this$Composable, 0);
                        $this$Composable.endReplaceGroup();
                    } else {
                        $this$Composable.startReplaceGroup(-1463587507);
                        // The indeterminate bar; every argument after the modifier is defaulted (mask 510).
                        compose.ProgressIndicatorKt.LinearProgressIndicator(ClipKt.clip(compose.SizeKt.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 8), RoundedCornerShapeKt.RoundedCornerShape(50)), 0L, 0L, 0,
                                0.0F, $this$Composable, 0);
                        $this$Composable.endReplaceGroup();
                    }
                    // This closes the outer column, the last of the four endNode calls, which
                    // balance the four startReusableNode calls of this case.
                    $this$Composable.endNode();
                } else {
                    // Skipping keeps the whole card from the previous composition, including the
                    // remembered progress provider.
                    $this$Composable.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // This layout has the same row, icon box and weighted column as kind 0, but no outer
            // column, percentage or progress bar, and it uses error-scheme colors.
            case 1: {
                Composer $this$Composable = (Composer) p1;
                int changed = (Integer) p2;
                boolean notSkippable = (changed & 3) != 2;
                int forceFlag = changed & 1;
                // The skip rule is the same as in kind 0: changed = 2 lets this card be skipped.
                if ($this$Composable.shouldExecute(notSkippable, forceFlag)) {
                    float spacing = 12;
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // Row: 16/12 padding, 12 spacing
                    Modifier rowModifier = compose.PaddingKt.padding(modifierCompanion, 16, spacing);
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(spacing), Alignment.Companion.getCenterVertically(), $this$Composable, 54);
                    int hash = Long.hashCode($this$Composable.getCompoundKeyHash());
                    CompositionLocalMap currentLocals = $this$Composable.getCurrentCompositionLocalMap();
                    Modifier finalModifier = ComposedModifierKt.materializeModifier($this$Composable, rowModifier);

                    kotlin.jvm.functions.Function0 node = ComposeUiNode.Companion.getConstructor();
                    $this$Composable.startReusableNode();
                    if ($this$Composable.getInserting()) {
                        $this$Composable.createNode(node);
                    } else {
                        $this$Composable.useNode();
                    }
                    kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    compose.Updater.set(setMeasurePolicy, $this$Composable, measurePolicy);
                    kotlin.jvm.functions.Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    compose.Updater.set(setLocals, $this$Composable, currentLocals);
                    Integer hashKey = hash;
                    kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    compose.Updater.set(setCompositeKeyHash, $this$Composable, hashKey);
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), $this$Composable);
                    kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    compose.Updater.set(setModifier, $this$Composable, finalModifier);

                    // Icon Circle
                    Modifier iconModifier = compose.BackgroundKt.background(ClipKt.clip(compose.SizeKt.size(modifierCompanion, 36), compose.RoundedCornerShapeKt.RoundedCornerShape(10)),
                            compose.Color.copy(0.18F, compose.ColorScheme.getError(MaterialTheme.INSTANCE.getColorScheme($this$Composable, 6))), RectangleShapeKt.getRectangleShape());
                    MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int boxHash = Long.hashCode($this$Composable.getCompoundKeyHash());
                    CompositionLocalMap boxLocals = $this$Composable.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materializeModifier($this$Composable, iconModifier);
                    $this$Composable.startReusableNode();
                    if ($this$Composable.getInserting()) {
                        $this$Composable.createNode(node);
                    } else {
                        $this$Composable.useNode();
                    }
                    compose.Updater.set(setMeasurePolicy, $this$Composable, boxMeasurePolicy);
                    compose.Updater.set(setLocals, $this$Composable, boxLocals);
                    compose.Updater.set(setCompositeKeyHash, $this$Composable, Integer.valueOf(boxHash));
                    compose.Updater.set(setModifier, $this$Composable, boxModifier);

                    // Icon
                    compose.IconKt.Icon(ErrorKt.getError(Icons.Filled.INSTANCE), null, compose.SizeKt.size(modifierCompanion, 20), compose.ColorScheme.getError(MaterialTheme.INSTANCE.getColorScheme($this$Composable, 6)),
                            $this$Composable, 432, 0);
                    // This matches the icon box's startReusableNode, so the title column that follows sits beside
                    // the box in the row.
                    $this$Composable.endNode();

                    // Title Column
                    if (!(1.0F > 0.0)) {
                        androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // With weight 1 and fill true, the title column takes all the row width left
                    // beside the 36-size icon box.
                    LayoutWeightElement weightModifier = new LayoutWeightElement(1.0F, true);
                    MeasurePolicy weightMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $this$Composable, 0);
                    int weightHash = Long.hashCode($this$Composable.getCompoundKeyHash());
                    CompositionLocalMap weightLocals = $this$Composable.getCurrentCompositionLocalMap();
                    Modifier weightFinalModifier = ComposedModifierKt.materializeModifier($this$Composable, weightModifier);
                    $this$Composable.startReusableNode();
                    if ($this$Composable.getInserting()) {
                        $this$Composable.createNode(node);
                    } else {
                        $this$Composable.useNode();
                    }
                    compose.Updater.set(setMeasurePolicy, $this$Composable, weightMeasurePolicy);
                    compose.Updater.set(setLocals, $this$Composable, weightLocals);
                    compose.Updater.set(setCompositeKeyHash, $this$Composable, Integer.valueOf(weightHash));
                    compose.Updater.set(setModifier, $this$Composable, weightFinalModifier);

                    TaskState task = model;
                    String title = task.getName();
                    TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography($this$Composable, 6).getBodyLarge();
                    FontWeight titleWeight = FontWeight.Companion.getSemiBold();
                    compose.TextKt.Text(title, null, compose.ColorScheme.getOnErrorContainer(MaterialTheme.INSTANCE.getColorScheme($this$Composable, 6)), 0L, null, titleWeight, null, 0L, null, 0L, 2,
                            false, 1, 0, titleStyle, $this$Composable, 1572864, 24960, 110522);

                    // Falls back to a generic message when the error text is blank
                    $this$Composable.startReplaceGroup(-1462574432);
                    String errorMessage = task.getErrorMsg();
                    // isBlank treats empty and whitespace-only text alike: "" and "  " both show
                    // the fallback string, while any text with a visible character is shown as it
                    // is.
                    String message = StringsKt.isBlank(errorMessage)
                            ? StringResources.getString("未知错误", new Object[0], $this$Composable)
                            : errorMessage;
                    $this$Composable.endReplaceGroup();
                    TextStyle messageStyle = MaterialTheme.INSTANCE.getTypography($this$Composable, 6).getBodySmall();
                    compose.TextKt.Text(message, null, compose.Color.copy(0.75F, compose.ColorScheme.getOnErrorContainer(MaterialTheme.INSTANCE.getColorScheme($this$Composable, 6))), 0L, null, null, null, 0L,
                            null, 0L, 0, false, 0, 0, messageStyle, $this$Composable, 0, 0, 131066);
                    // The first endNode closes the title column and the second closes the row,
                    // since this case has no outer column.
                    $this$Composable.endNode();
                    $this$Composable.endNode();
                } else {
                    $this$Composable.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // This branch repeats the kind-1 layout with a check icon and tertiary colors. It
            // shows the task's detail in place of the error message and needs no replace group,
            // since no text here is conditional.
            default: {
                Composer $this$Composable = (Composer) p1;
                int changed = (Integer) p2;
                boolean notSkippable = (changed & 3) != 2;
                int forceFlag = changed & 1;
                if ($this$Composable.shouldExecute(notSkippable, forceFlag)) {
                    float spacing = 12;
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // Row: 16/12 padding, 12 spacing
                    Modifier rowModifier = compose.PaddingKt.padding(modifierCompanion, 16, spacing);
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(spacing), Alignment.Companion.getCenterVertically(), $this$Composable, 54);
                    int hash = Long.hashCode($this$Composable.getCompoundKeyHash());
                    CompositionLocalMap currentLocals = $this$Composable.getCurrentCompositionLocalMap();
                    Modifier finalModifier = ComposedModifierKt.materializeModifier($this$Composable, rowModifier);

                    kotlin.jvm.functions.Function0 node = ComposeUiNode.Companion.getConstructor();
                    $this$Composable.startReusableNode();
                    if ($this$Composable.getInserting()) {
                        $this$Composable.createNode(node);
                    } else {
                        $this$Composable.useNode();
                    }
                    kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    compose.Updater.set(setMeasurePolicy, $this$Composable, measurePolicy);
                    kotlin.jvm.functions.Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    compose.Updater.set(setLocals, $this$Composable, currentLocals);
                    Integer hashKey = hash;
                    kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    compose.Updater.set(setCompositeKeyHash, $this$Composable, hashKey);
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), $this$Composable);
                    kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    compose.Updater.set(setModifier, $this$Composable, finalModifier);

                    // Icon Circle
                    Modifier iconModifier = compose.BackgroundKt.background(ClipKt.clip(compose.SizeKt.size(modifierCompanion, 36), compose.RoundedCornerShapeKt.RoundedCornerShape(10)),
                            compose.Color.copy(0.18F, compose.ColorScheme.getTertiary(MaterialTheme.INSTANCE.getColorScheme($this$Composable, 6))), RectangleShapeKt.getRectangleShape());
                    MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int boxHash = Long.hashCode($this$Composable.getCompoundKeyHash());
                    CompositionLocalMap boxLocals = $this$Composable.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materializeModifier($this$Composable, iconModifier);
                    $this$Composable.startReusableNode();
                    if ($this$Composable.getInserting()) {
                        $this$Composable.createNode(node);
                    } else {
                        $this$Composable.useNode();
                    }
                    compose.Updater.set(setMeasurePolicy, $this$Composable, boxMeasurePolicy);
                    compose.Updater.set(setLocals, $this$Composable, boxLocals);
                    compose.Updater.set(setCompositeKeyHash, $this$Composable, Integer.valueOf(boxHash));
                    compose.Updater.set(setModifier, $this$Composable, boxModifier);

                    // Icon
                    compose.IconKt.Icon(CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE), null, compose.SizeKt.size(modifierCompanion, 20), compose.ColorScheme.getTertiary(MaterialTheme.INSTANCE.getColorScheme($this$Composable, 6)),
                            $this$Composable, 432, 0);
                    // This closes the icon box before the weighted column opens, keeping the two
                    // as siblings in the row.
                    $this$Composable.endNode();

                    // Title Column
                    if (!(1.0F > 0.0)) {
                        androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement weightModifier = new LayoutWeightElement(1.0F, true);
                    MeasurePolicy weightMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $this$Composable, 0);
                    int weightHash = Long.hashCode($this$Composable.getCompoundKeyHash());
                    CompositionLocalMap weightLocals = $this$Composable.getCurrentCompositionLocalMap();
                    Modifier weightFinalModifier = ComposedModifierKt.materializeModifier($this$Composable, weightModifier);
                    $this$Composable.startReusableNode();
                    if ($this$Composable.getInserting()) {
                        $this$Composable.createNode(node);
                    } else {
                        $this$Composable.useNode();
                    }
                    compose.Updater.set(setMeasurePolicy, $this$Composable, weightMeasurePolicy);
                    compose.Updater.set(setLocals, $this$Composable, weightLocals);
                    compose.Updater.set(setCompositeKeyHash, $this$Composable, Integer.valueOf(weightHash));
                    compose.Updater.set(setModifier, $this$Composable, weightFinalModifier);

                    TaskState task = model;
                    String title = task.getName();
                    TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography($this$Composable, 6).getBodyLarge();
                    FontWeight titleWeight = FontWeight.Companion.getSemiBold();
                    compose.TextKt.Text(title, null, compose.ColorScheme.getOnTertiaryContainer(MaterialTheme.INSTANCE.getColorScheme($this$Composable, 6)), 0L, null, titleWeight, null, 0L, null, 0L, 2,
                            false, 1, 0, titleStyle, $this$Composable, 1572864, 24960, 110522);

                    // Unlike kind 1, the detail is shown exactly as returned, with no blank check
                    // or fallback string.
                    String detail = task.getDetail();
                    TextStyle detailStyle = MaterialTheme.INSTANCE.getTypography($this$Composable, 6).getBodySmall();
                    compose.TextKt.Text(detail, null, compose.Color.copy(0.75F, compose.ColorScheme.getOnTertiaryContainer(MaterialTheme.INSTANCE.getColorScheme($this$Composable, 6))), 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, detailStyle, $this$Composable, 0, 0, 131066);
                    $this$Composable.endNode();
                    // This closes the row and balances the first startReusableNode of this branch.
                    $this$Composable.endNode();
                } else {
                    $this$Composable.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
