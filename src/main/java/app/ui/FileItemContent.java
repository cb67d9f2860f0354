/*
 * Draws a stored file entry with Jetpack Compose, and the constructor that built the object
 * decides which of two layouts appears. The first layout is a row holding the file's name and
 * formatted size, with a top-bar action menu beside it; the menu's single group holds a share item
 * and a delete item. The second layout is a column: first a row with the name, a progress caption
 * and buttons that depend on the status, then a linear progress bar, then an animated error block.
 * Both layouts emit their layout nodes by hand, so each startReusableNode must be closed by an
 * endNode, innermost first.
 */
package app.ui;

import java.util.List;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.firmware.FirmwareLocalState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import app.i18n.StringResources;
import app.ui7.ExpressiveMenuGroup;
import app.ui7.ExpressiveMenuItem;

/**
 * Serves as a two-argument composable body: invoke receives the Composer and the changed-flags
 * integer, and kind, which the constructor fixes, picks the layout.
 */
public final class FileItemContent implements Function2 {
   /**
    * 0 gives the menu-row layout and 1 gives the progress layout; invoke sends every value other
    * than 0 to the progress layout.
    */
   public final int kind;
   public final FirmwareLocalState item;
   /**
    * What each callback does depends on kind. In the menu row, onDismiss goes to TopBarActions,
    * onShare to the share item and onDelete to the delete item. In the progress layout, onDismiss
    * drives the pause button, onShare the resume button and onDelete the delete button.
    */
   public final Function0 onDismiss;
   public final Function0 onShare;
   public final Function0 onDelete;

   /**
    * Takes the same four values as the other constructor; only the parameter order differs, and
    * this order is what selects kind 0.
    */
   public FileItemContent(Function0 onDismiss, Function0 onShare, Function0 onDelete, FirmwareLocalState item) {
      this.kind = 0;
      this.onDismiss = onDismiss;
      this.onShare = onShare;
      this.onDelete = onDelete;
      this.item = item;
   }

   /**
    * Putting item first selects kind 1, the progress layout.
    */
   public FileItemContent(FirmwareLocalState item, Function0 onDismiss, Function0 onShare, Function0 onDelete) {
      this.kind = 1;
      this.item = item;
      this.onDismiss = onDismiss;
      this.onShare = onShare;
      this.onDelete = onDelete;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // Compose marks unchanged arguments with 0b10 in the low two bits, so only that
            // pattern allows skipping. For example, changed = 2 gives shouldRender false, while 0,
            // 1 or 3 give true.
            boolean shouldRender = (changed & 3) != 2;
            // Bit 0 is the force bit. shouldExecute weighs it together with shouldRender to decide
            // whether the body runs or skipToGroupEnd keeps the earlier output.
            int forceFlag = changed & 1;
            if (composer.shouldExecute(shouldRender, forceFlag)) {
               Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
               float spacing = 12;
               Modifier rowModifier = compose.PaddingKt.padding(fillWidth, spacing);
               // The row spaces its children 12 apart and centers them vertically.
               MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(spacing), Alignment.Companion.getCenterVertically(), composer, 54);
               // The compound key hash is a long; it is folded to an int because the node's
               // key-hash setter takes an Integer.
               int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
               // Resolves any composed modifier elements against this composer before the modifier
               // is stored on the node.
               Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
               Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
               // Emit the row layout node
               composer.startReusableNode();
               // On first composition a node is created from the UI node constructor. On
               // recomposition the existing node is reused, and the Updater.set calls below write
               // its measure policy, locals, key hash and modifier.
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
               compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, rowLocals);
               compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(rowKeyHash));
               compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
               compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, rowMaterialized);
               // The weight is the constant 1.0, so this never throws; it keeps the rule that a
               // weight must be positive.
               if (!(1.0F > 0.0)) {
                  throw new IllegalArgumentException("invalid weight; must be greater than zero");
               }
               // With weight 1 and fill true, the text column takes all the row width left over
               // once the trailing actions are measured.
               LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
               MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
               int columnKeyHash = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
               Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, weight);
               // Emit the weighted column node
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
               compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, columnLocals);
               // This reuses the row's key-hash setter for the column.
               compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(columnKeyHash));
               compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, columnMaterialized);
               FirmwareLocalState state = item;
               String name = state.getName();
               // The title uses the body-large style at medium weight. The caption below uses
               // label-medium in the onSurfaceVariant color so it reads as secondary text.
               TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyLarge();
               compose.TextKt.Text(name, null, 0L, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0,
                     131006);
               // formatSize turns the raw byte count from getSize into display text.
               String sizeText = FileListKt.formatSize(state.getSize());
               TextStyle captionStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelMedium();
               compose.TextKt.Text(sizeText, null, compose.ColorScheme.getOnSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                     captionStyle, composer, 0, 0, 131066);
               // The two endNode calls match the two startReusableNode calls, innermost first. The
               // first closes the column and the second closes the row.
               composer.endNode();
               // This builds one menu group holding share and then delete. Each item's callback
               // comes straight from the constructor.
               // The icons are the material Share and Delete icons (the recovered IconCatalog
               // getters, GUESS on the names); checked, enabled and children take their defaults.
               List menuGroups = CollectionsKt.listOf(new ExpressiveMenuGroup(null, null,
                     CollectionsKt.listOf(new ExpressiveMenuItem[]{
                           new ExpressiveMenuItem(StringResources.getString("分享", new Object[0], composer),
                                 ShareKt.getShare(Icons.Filled.INSTANCE), false, true, CollectionsKt.emptyList(), onShare),
                           new ExpressiveMenuItem(StringResources.getString("删除", new Object[0], composer),
                                 DeleteKt.getDelete(Icons.Filled.INSTANCE), false, true, CollectionsKt.emptyList(), onDelete)})));
               // TopBarActions gets onDismiss along with the one-group list. The endNode that
               // follows closes the row, which puts the actions after the weighted column.
               FileListKt.TopBarActions(onDismiss, menuGroups, null, composer, 0);
               composer.endNode();
            } else {
               // When skipped, the nodes emitted earlier stay as they are, and no item field or
               // callback is read.
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            boolean shouldRender = (changed & 3) != 2;
            int forceFlag = changed & 1;
            if (composer.shouldExecute(shouldRender, forceFlag)) {
               Modifier modifierCompanion = Modifier.Companion;
               Modifier fillWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
               float spacing = 12;
               Modifier outerModifier = compose.PaddingKt.padding(fillWidth, 0.0F, 0.0F, 0.0F, spacing, 7);
               // The outer column stacks three parts with 8 between them: the top row, the
               // progress bar and the error block.
               Arrangement.Vertical outerArrangement = compose.Arrangement.spacedBy(8);
               // Start alignment, which the info column below uses as well, so both align their
               // children to the leading edge.
               Alignment.Horizontal centerHorizontally = Alignment.Companion.getStart();
               MeasurePolicy outerPolicy = ColumnKt.columnMeasurePolicy(outerArrangement, centerHorizontally, composer, 6);
               int outerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
               Modifier outerMaterialized = ComposedModifierKt.materializeModifier(composer, outerModifier);
               Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
               // Emit the outer column node
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, outerPolicy);
               compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, outerLocals);
               compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(outerKeyHash));
               compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
               compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, outerMaterialized);
               // The inner row is padded with 12 and 12 and, as in the menu-row layout, centers
               // its children vertically with 12 between them.
               Modifier rowModifier = compose.PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), spacing, spacing);
               Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
               MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(spacing), centerVertically, composer, 54);
               int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
               Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
               // Emit the row layout node
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
               compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, rowLocals);
               compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(rowKeyHash));
               compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, rowMaterialized);
               if (!(1.0F > 0.0)) {
                  throw new IllegalArgumentException("invalid weight; must be greater than zero");
               }
               // The fill weight lets the info column take the row width that the buttons leave
               // free.
               LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
               MeasurePolicy infoPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 0);
               int infoKeyHash = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocalMap infoLocals = composer.getCurrentCompositionLocalMap();
               Modifier infoMaterialized = ComposedModifierKt.materializeModifier(composer, weight);
               // Emit the weighted info column node
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, infoPolicy);
               compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, infoLocals);
               compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(infoKeyHash));
               compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, infoMaterialized);
               FirmwareLocalState state = item;
               String name = state.getName();
               // Both byte counts are read once here; the caption and the choice of progress bar
               // below share them.
               long downloaded = state.getDownloadedBytes();
               long size = state.getSize();
               TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyLarge();
               compose.TextKt.Text(name, null, 0L, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0,
                     131006);
               String progressText;
               // A size of zero or less counts as unknown. For a known size the percent is
               // (int)(progress() * 100), and the cast truncates: if progress() returns 0.456, the
               // product 45.6 becomes 45.
               if (size > 0L) {
                  // Each branch opens its own replace group and closes it, so every path stays
                  // balanced.
                  composer.startReplaceGroup(638301871);
                  progressText = StringResources.getString("%s / %s (%s%%)", new Object[]{FileListKt.formatSize(downloaded),
                        FileListKt.formatSize(size), (int) (state.progress() * 100)}, composer);
                  composer.endReplaceGroup();
               } else {
                  // For an unknown size, only the downloaded amount is formatted and progress() is
                  // never called.
                  composer.startReplaceGroup(638311541);
                  progressText = StringResources.getString("%s / 未知大小", new Object[]{FileListKt.formatSize(downloaded)},
                        composer);
                  composer.endReplaceGroup();
               }
               TextStyle captionStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelMedium();
               compose.TextKt.Text(progressText, null, compose.ColorScheme.getOnSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                     0, captionStyle, composer, 0, 0, 131066);
               // This closes the info column, and the endNode after the delete button closes the
               // row.
               composer.endNode();
               // The buttons shown depend on the item's status
               int ordinal = state.getStatus().ordinal();
               // Status ordinal 1 shows the pause row, which calls onDismiss. Ordinal 2 shows the
               // resume row, which calls onShare. Any other ordinal shows neither button, and the
               // delete row follows in every case.
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     // An empty replace group is still opened and closed, so this position in the
                     // slot table holds a group whatever the status is.
                     composer.startReplaceGroup(669697306);
                     composer.endReplaceGroup();
                  } else {
                     composer.startReplaceGroup(-714613134);
                     String remoteUrl = state.getRemoteDownloadUrl();
                     // Resume is enabled only when remoteDownloadUrl is non-null and not blank.
                     boolean hasRemoteUrl = !(remoteUrl == null || StringsKt.isBlank(remoteUrl));
                     // The third argument here is hasRemoteUrl, while the pause and delete
                     // buttons pass false.
                     compose.ButtonKt.TextButton(onShare, null, hasRemoteUrl, null, null, null, ActionButtonRows.resumeButtonRow, composer, 805306368, 506);
                     composer.endReplaceGroup();
                  }
               } else {
                  composer.startReplaceGroup(-714980918);
                  compose.ButtonKt.TextButton(onDismiss, null, false, null, null, null, ActionButtonRows.pauseButtonRow, composer, 805306368, 510);
                  composer.endReplaceGroup();
               }
               // Delete is emitted for every status, after any pause or resume button, and it runs
               // onDelete.
               compose.ButtonKt.TextButton(onDelete, null, false, null, null, null, ActionButtonRows.deleteIconButtonRow, composer, 805306368, 510);
               composer.endNode();
               // This uses the same size test as the text: a known size gets a provider-driven
               // indicator, and an unknown size gets the indeterminate one with no provider.
               Modifier barModifier = ClipKt.clip(compose.SizeKt.height(compose.PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), spacing, 0.0F, 2), 6), RoundedCornerShapeKt.RoundedCornerShape(50));
               if (size > 0L) {
                  composer.startReplaceGroup(-1588658934);
                  boolean stateChanged = composer.changed(state);
                  Object progressProvider = composer.rememberedValue();
                  // A new FractionProvider is made only when changed(state) is true or the stored
                  // slot holds Composer.Empty. Otherwise the stored instance is reused.
                  if (stateChanged || progressProvider == Composer.Companion.getEmpty()) {
                     // The indicator receives this provider as a Function0, so it asks for the
                     // progress value rather than taking a fixed number.
                     progressProvider = new FractionProvider(state, 0);
                     composer.updateRememberedValue(progressProvider);
                  }
                  compose.ProgressIndicatorKt.LinearProgressIndicator((Function0) progressProvider, barModifier, 0L,
                        0L, 0, 0.0F, null, composer, 0);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-1588307332);
                  compose.ProgressIndicatorKt.LinearProgressIndicator(barModifier, 0L,
                        0L, 0, 0.0F, composer, 0);
                  composer.endReplaceGroup();
               }
               String error = state.getError();
               // The error block is shown only for a non-null, non-blank error.
               boolean hasError = !(error == null || StringsKt.isBlank(error));
               // Visibility follows hasError. The block fades in while it expands vertically and
               // fades out while it shrinks; its content is ErrorContent(1, state), wrapped as a
               // remembered composable lambda.
               AnimatedVisibilityKt.AnimatedVisibility(hasError, null,
                     compose.EnterExitTransitionKt.fadeIn(null, 0.0F, 3).plus(compose.EnterExitTransitionKt.expandVertically(null, null, false, null, 15)),
                     compose.EnterExitTransitionKt.fadeOut(null, 0.0F, 3).plus(compose.EnterExitTransitionKt.shrinkVertically(null, null, false, null, 15)), null,
                     (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1687554978, true, new ErrorContent(1, state), composer, 54), composer, 1600518, 18);
               // Closes the outer column, the last of the three nodes this branch opened, after
               // the info column and the row.
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            // Unit is returned whether the body ran or was skipped.
            return Unit.INSTANCE;
         }
      }
   }
}
