// ComposeUiNode, materialize, maybeCachedBoxMeasurePolicy and LayoutWeightElement are
// @PublishedApi internal in compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui3

import app.ui9.StateSetterLambda
import app.ble.ui.ButtonContent
import app.feed.TemplateCommunityMyItem
import app.ui.ComposeSlotContent
import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorElementItem
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import compose.Updater
import compose.RowKt as t1_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import compose.TextKt as bd
import compose.IconKt as e5_2
import compose.ButtonKt as o1_2

// Kind 0 renders the body of an editor element item, kind 1 the body of a community template card.
class CardContent : (ColumnScope, Composer, Int) -> Unit {
  /**
   * The fields are typed Any? because the two constructors store different types in them. invoke
   * casts each field back according to kind, so kind must always match the constructor that set
   * it.
   */
  val owner : Any?
  val data : Any?
  val selected : Boolean
  /**
   * Holds a String label for kind 0 and a MutableState<Boolean> for kind 1. The state is handed to
   * the action button's click lambda.
   */
  val title : Any?
  val kind : Int

  /**
   * Note the parameter order: here selected comes before title, while the kind 0 constructor takes
   * title first.
   */
  constructor(owner : androidx.compose.ui.graphics.ImageBitmap?, data : TemplateCommunityMyItem, selected : Boolean,
      title : androidx.compose.runtime.MutableState<Boolean>) {
    this.kind = 1
    this.owner = owner
    this.data = data
    this.selected = selected
    this.title = title
  }

  /**
   * For kind 0, owner is the editor view model and data is the element item whose elements are
   * listed.
   */
  constructor(owner : ProjectEditorViewModel, data : TemplateEditorElementItem, title : String,
      selected : Boolean) {
    this.kind = 0
    this.owner = owner
    this.data = data
    this.title = title
    this.selected = selected
  }

  /**
   * p3 carries the changed flags from the caller. The ColumnScope argument is not read, and every
   * node is emitted directly through the composer p2.
   */
  override fun invoke(p1 : ColumnScope, p2 : Composer, p3 : Int): Unit {
    val horizontalAlignment = androidx.compose.ui.Alignment.Start
    val verticalAlignment = androidx.compose.ui.Alignment.Top
    val modifier = androidx.compose.ui.Modifier
    when (this.kind) {
      0 -> {
        // These casts only succeed for a kind 0 instance; any other field types here would throw
        // ClassCastException.
        val viewModel = this.owner as ProjectEditorViewModel
        val item = this.data as TemplateEditorElementItem
        val label = this.title as String
        // The p3 bits decide whether the body is emitted or p2.skipToGroupEnd() runs instead. For p3 = 16, 16
        // and 0x11 gives 16, so the second argument is false; for p3 = 17 it gives 17, so it is
        // true.
        if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
          // The column fills the full width, wraps its height to its content, and is inset only at
          // the start and bottom by ElemItemDimens.
          val columnModifier = compose.PaddingKt.padding(modifier.fillMaxWidth(1.0f).wrapContentHeight(verticalAlignment, true),
              ElemItemDimens.startPadding, 0.0f, 0.0f, ElemItemDimens.bottomPadding, 6)
          val columnPolicy = compose.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, horizontalAlignment, p2, 0)
          val columnHash = p2.compoundKeyHash.hashCode()
          val columnLocals = p2.currentCompositionLocalMap
          // The modifier is materialized against the composer before the node starts. The result
          // is applied below through SetModifier, along with the locals read just above.
          val columnMaterialized = p2.materialize(columnModifier)
          val factory = ComposeUiNode.Constructor
          // Every child node below follows this same order: p2.startReusableNode(), then p2.createNode(factory) or
          // p2.useNode(), then the policy, locals, hash and modifier setters, and finally p2.endNode().
          // Keep this order when adding children.
          p2.startReusableNode()
          // inserting is true on first composition, so a new node is created; on recomposition the
          // existing node at this position is reused.
          if (p2.inserting) {
            p2.createNode(factory)
          } else {
            p2.useNode()
          }
          Updater.set(ComposeUiNode.SetMeasurePolicy, p2, columnPolicy)
          Updater.set(ComposeUiNode.SetResolvedCompositionLocals, p2, columnLocals)
          Updater.set(ComposeUiNode.SetCompositeKeyHash, p2, columnHash)
          Updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, p2)
          Updater.set(ComposeUiNode.SetModifier, p2, columnMaterialized)
          // The element list is emitted as the only child of this column; label and selected are
          // passed through unchanged.
          ElementItemList(viewModel, item.elements.toList(), label, this.selected, p2, 0)
          p2.endNode()
        } else {
          p2.skipToGroupEnd()
        }
      }
      else -> {
        // A null bitmap selects the placeholder icon branch inside the preview box.
        val bitmap = this.owner as androidx.compose.ui.graphics.ImageBitmap?
        val item = this.data as TemplateCommunityMyItem
        val info = item.info
        val state = this.title as androidx.compose.runtime.MutableState<Boolean>
        if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
          // The same 12 dp is used both as padding around the whole row and as the spacing between
          // the preview box and the text column.
          val gap = 12f
          val rowModifier = compose.PaddingKt.padding(modifier, gap)
          val rowPolicy = t1_2.rowMeasurePolicy(compose.Arrangement.spacedBy(gap), verticalAlignment, p2, 6)
          val rowHash = p2.compoundKeyHash.hashCode()
          val rowLocals = p2.currentCompositionLocalMap
          val rowMaterialized = p2.materialize(rowModifier)
          val factory = ComposeUiNode.Constructor
          p2.startReusableNode()
          if (p2.inserting) {
            p2.createNode(factory)
          } else {
            p2.useNode()
          }
          // The node setters are read once and reused for every child node emitted below.
          val policySetter = ComposeUiNode.SetMeasurePolicy
          Updater.set(policySetter, p2, rowPolicy)
          val localsSetter = ComposeUiNode.SetResolvedCompositionLocals
          Updater.set(localsSetter, p2, rowLocals)
          val hashSetter = ComposeUiNode.SetCompositeKeyHash
          Updater.set(hashSetter, p2, rowHash)
          val hashUpdater = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
          Updater.reconcile(hashUpdater, p2)
          val modifierSetter = ComposeUiNode.SetModifier
          Updater.set(modifierSetter, p2, rowMaterialized)

          // Preview box
          val previewModifier = compose.BackgroundKt.background(compose.SizeKt.size(modifier, 104f, 76f).clip(androidx.compose.foundation.shape.RoundedCornerShape(10)),
              compose.MaterialTheme.getColorScheme(p2).surfaceContainerHigh.value.toLong(), androidx.compose.ui.graphics.RectangleShape)
          // The box centres its single child, and its child does not inherit the box's minimum
          // constraints.
          val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
          val boxHash = p2.compoundKeyHash.hashCode()
          val boxLocals = p2.currentCompositionLocalMap
          val boxMaterialized = p2.materialize(previewModifier)
          p2.startReusableNode()
          if (p2.inserting) {
            p2.createNode(factory)
          } else {
            p2.useNode()
          }
          Updater.set(policySetter, p2, boxPolicy)
          Updater.set(localsSetter, p2, boxLocals)
          Updater.set(hashSetter, p2, boxHash); Updater.reconcile(hashUpdater, p2)
          Updater.set(modifierSetter, p2, boxMaterialized)
          // Both branches open with their own p2.a0 key and close with p2.endReplaceGroup(). This keeps the
          // groups balanced when the branch taken changes between calls.
          if (bitmap == null) {
            p2.startReplaceGroup(-557711561)
            // The fallback icon is 26 dp, tinted onSurfaceVariant at 22% alpha, and centred in the
            // 104×76 box.
            e5_2.Icon(Icons.Filled.Image, null, compose.SizeKt.size(modifier, 26f), compose.Color.copy(0.22f, compose.MaterialTheme.getColorScheme(p2).onSurfaceVariant.value.toLong()), p2, 432, 0)
            p2.endReplaceGroup()
          } else {
            p2.startReplaceGroup(-557381628)
            // The image fills the box and is cropped to it. The box's clip keeps it inside the
            // rounded corners.
            compose.ImageKt.Image(bitmap, null, androidx.compose.ui.Modifier.fillMaxSize(), androidx.compose.ui.layout.ContentScale.Crop, p2, 25008)
            p2.endReplaceGroup()
          }
          // This closes the preview box; the row node stays open for the text column.
          p2.endNode()

          // Text column taking the remaining width
          if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
          }
          // A weight of 1 with fill true gives the column all the row width that is left. For
          // example, the row width minus the 104 dp preview, minus the 12 dp spacing.
          val weightModifier = androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true)
          val columnPolicy = compose.ColumnKt.columnMeasurePolicy(compose.Arrangement.spacedBy(3f), horizontalAlignment, p2, 6)
          val columnHash = p2.compoundKeyHash.hashCode()
          val columnLocals = p2.currentCompositionLocalMap
          // The weight element is materialized on its own; the column has no other modifiers.
          val columnMaterialized = p2.materialize(weightModifier)
          p2.startReusableNode()
          if (p2.inserting) {
            p2.createNode(factory)
          } else {
            p2.useNode()
          }
          Updater.set(policySetter, p2, columnPolicy)
          Updater.set(localsSetter, p2, columnLocals)
          Updater.set(hashSetter, p2, columnHash); Updater.reconcile(hashUpdater, p2)
          Updater.set(modifierSetter, p2, columnMaterialized)
          val headerModifier = modifier.fillMaxWidth(1.0f)
          val headerSpacing = compose.Arrangement.spacedBy(6f)
          val smallGap = 4f
          // The header content is a composable lambda remembered under a fixed key. That keeps the
          // same instance across recompositions while item stays the same.
          compose.FlowLayoutKt.FlowRow(headerModifier, headerSpacing, compose.Arrangement.spacedBy(smallGap), null, 0, 0,
              compose.asComposable(compose.ComposableLambdaKt.rememberComposableLambda(-257839954, true, ComposeSlotContent(18, item), p2, 54)), p2, 1573302, 56)
          val description = item.description
          // A blank or whitespace-only description is replaced by a fixed fallback text, so the
          // line is never empty.
          val descriptionText = if (description.isBlank()) "\u6682\u65e0\u63cf\u8ff0" else description
          val descriptionStyle = compose.MaterialTheme.getTypography(p2).bodySmall
          bd.Text(descriptionText, null, compose.MaterialTheme.getColorScheme(p2).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, 0L, 2, false, 2, 0,
              descriptionStyle, p2, 0, 24960, 110586)
          // The info row is emitted only when info has non-whitespace text. It shows an icon and
          // the text in the error colour.
          if (!info.isBlank()) {
            p2.startReplaceGroup(-2002547314)
            val infoPolicy = t1_2.rowMeasurePolicy(compose.Arrangement.spacedBy(smallGap), verticalAlignment, p2, 54)
            val infoHash = p2.compoundKeyHash.hashCode()
            val infoLocals = p2.currentCompositionLocalMap
            val infoMaterialized = p2.materialize(modifier)
            p2.startReusableNode()
            if (p2.inserting) {
              p2.createNode(factory)
            } else {
              p2.useNode()
            }
            Updater.set(policySetter, p2, infoPolicy)
            Updater.set(localsSetter, p2, infoLocals)
            Updater.set(hashSetter, p2, infoHash); Updater.reconcile(hashUpdater, p2)
            Updater.set(modifierSetter, p2, infoMaterialized)
            // The 13 dp icon is nudged down 1 dp so that it lines up with the small body text next
            // to it.
            e5_2.Icon(Icons.Filled.Info, null, compose.PaddingKt.padding(compose.SizeKt.size(modifier, 13f), 0.0f, 1f, 0.0f, 0.0f, 13),
                compose.MaterialTheme.getColorScheme(p2).error.value.toLong(), p2, 432, 0)
            val infoStyle = compose.MaterialTheme.getTypography(p2).bodySmall
            bd.Text(info, null, compose.MaterialTheme.getColorScheme(p2).error.value.toLong(), 0L, null, null, null, 0L, null, 0L, 2, false, 2, 0,
                infoStyle, p2, 0, 24960, 110586)
            // There are two closes here: p2.endNode() ends the info row, and p2.endReplaceGroup() ends the
            // group opened by p2.a0 above.
            p2.endNode()
            p2.endReplaceGroup()
          } else {
            // An empty group still opens and closes here, so the slot table holds a group at this
            // position whether or not the info row is shown.
            p2.startReplaceGroup(-2001623793)
            p2.endReplaceGroup()
          }

          // Action row
          val actionRowModifier = modifier.fillMaxWidth(1.0f)
          // Arrangement.End pushes the single button to the right edge of the full-width row.
          val actionRowPolicy = t1_2.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.End, verticalAlignment, p2, 6)
          val actionRowHash = p2.compoundKeyHash.hashCode()
          val actionRowLocals = p2.currentCompositionLocalMap
          val actionRowMaterialized = p2.materialize(actionRowModifier)
          p2.startReusableNode()
          if (p2.inserting) {
            p2.createNode(factory)
          } else {
            p2.useNode()
          }
          Updater.set(policySetter, p2, actionRowPolicy)
          Updater.set(localsSetter, p2, actionRowLocals)
          Updater.set(hashSetter, p2, actionRowHash); Updater.reconcile(hashUpdater, p2)
          Updater.set(modifierSetter, p2, actionRowMaterialized)
          // Composer.Empty marks the first composition at this position. The click lambda is
          // created once, stored, and returned as-is on later recompositions.
          var remembered = p2.rememberedValue()
          if (remembered === Composer.Empty) {
            remembered = StateSetterLambda(state, 10)
            p2.updateRememberedValue(remembered)
          }
          val onClick = remembered as () -> Unit
          // While selected is true the button is disabled. The same flag is passed to
          // ButtonContent, which draws the label.
          val busy = this.selected
          val buttonColors = compose.ButtonDefaults.textButtonColors(compose.MaterialTheme.getColorScheme(p2).error.value.toLong(), p2)
          val sideGap = 8f
          // The button uses the error colour for its content, with 8 dp horizontal and 4 dp
          // vertical padding.
          o1_2.TextButton(onClick, null, !busy, null, buttonColors, androidx.compose.foundation.layout.PaddingValues(sideGap.dp, smallGap.dp, sideGap.dp, smallGap.dp),
              compose.asComposable(compose.ComposableLambdaKt.rememberComposableLambda(739132594, true, ButtonContent(2, busy), p2, 54)), p2, 817889286, 362)
          // These three endNode calls close the action row, the text column and the outer row, in
          // that order. Each one pairs with a startReusableNode above.
          p2.endNode(); p2.endNode(); p2.endNode()
        } else {
          // Reached when the flags show nothing changed and skipping is allowed; the previously
          // emitted nodes are kept as they are.
          p2.skipToGroupEnd()
        }
      }
    }
  }
}
