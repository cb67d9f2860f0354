/*
 * Renders one of two Compose UIs through a single three-argument function object, selected by
 * lambdaIndex, which the chosen constructor fixes. The list constructor sets index 0. In that
 * mode, invoke reads the change flags and either skips or picks a layout from loaded, loading,
 * items, text, visibleItems and filtered: a progress spinner, a message with a button, an empty or
 * no-match message, or a BoxWithConstraints holding FirmwareListItems. The other constructor sets
 * index 1, which builds an outlined text field decoration. The fields are shared by both modes but
 * hold different types, so each branch casts them back to what its constructor stored.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.i18n.StringResources
import androidx.compose.material3.TextFieldColors as oc

/**
 * Composable lambdas sharing one class: index 0 renders the firmware list area,
 * index 1 decorates a text field.
 */
class FirmwareListPanel : (Any?, Any?, Any?) -> Any? {
    /**
     * Only the constructors write this: 1 from the text-field constructor and 0 from the list
     * constructor. In invoke, 0 takes the list path and any other value takes the text-field path.
     */
    val lambdaIndex: Int
    /**
     * In mode 0 this is the message shown above the action button. In mode 1 it is the field
     * value, and null is shown as an empty string.
     */
    val text: String?
    val loaded: Boolean
    /**
     * In mode 0 this blocks the content branches while true and items is empty. In mode 1 it fills
     * the singleLine position of DecorationBox.
     */
    val loading: Boolean
    /**
     * In mode 0 this holds a List. In mode 1 it holds a VisualTransformation. invoke casts it
     * without checking, so the type depends on which constructor ran.
     */
    val items: Any?
    val visibleItems: Any?
    val filtered: Boolean
    /**
     * This is a two-argument function in both modes. Mode 0 passes it to FirmwareListItems; mode 1
     * wraps it as the first DecorationBox slot.
     */
    val content: (Any?, Any?) -> Any?
    val action: Function<*>
    /**
     * keyMap and valueMap are Maps in mode 0 and slot lambdas in mode 1. listener is a callback in
     * mode 0 and the TextFieldColors in mode 1. secondListener is a callback in mode 0 and the
     * Shape in mode 1.
     */
    val keyMap: Any?
    val valueMap: Any?
    val listener: Any?
    val secondListener: Any?

    constructor(
        text: String?,
        loaded: Boolean,
        loading: Boolean,
        items: androidx.compose.ui.text.input.VisualTransformation,
        visibleItems: androidx.compose.foundation.interaction.InteractionSource,
        filtered: Boolean,
        content: (Any?, Any?) -> Any?,
        action: (Any?, Any?) -> Any?,
        keyMap: (Any?, Any?) -> Any?,
        valueMap: (Any?, Any?) -> Any?,
        listener: oc,
        secondListener: androidx.compose.ui.graphics.Shape,
    ) {
        // This is the mode 1 constructor. items carries the VisualTransformation, visibleItems the
        // InteractionSource, and action, keyMap and valueMap the three slots after content.
        lambdaIndex = 1
        this.text = text
        this.loaded = loaded
        this.loading = loading
        this.items = items
        this.visibleItems = visibleItems
        this.filtered = filtered
        this.content = content
        this.action = action
        this.keyMap = keyMap
        this.valueMap = valueMap
        this.listener = listener
        this.secondListener = secondListener
    }

    /**
     * This is the mode 0 constructor. Its parameters come in a different order from the mode 1
     * constructor, but each is stored in the field of the same name.
     */
    constructor(
        loaded: Boolean,
        loading: Boolean,
        items: List<*>,
        text: String?,
        visibleItems: List<*>,
        action: () -> Any?,
        filtered: Boolean,
        keyMap: Map<*, *>,
        valueMap: Map<*, *>,
        listener: (Any?) -> Any?,
        content: (Any?, Any?) -> Any?,
        secondListener: (Any?) -> Any?,
    ) {
        lambdaIndex = 0
        this.loaded = loaded
        this.loading = loading
        this.items = items
        this.text = text
        this.visibleItems = visibleItems
        this.action = action
        this.filtered = filtered
        this.keyMap = keyMap
        this.valueMap = valueMap
        this.listener = listener
        this.content = content
        this.secondListener = secondListener
    }

    /**
     * scope, composer and flags arrive untyped and are cast per mode: BoxScope or the inner text
     * field, then Composer and Int. The result is always Unit.
     */
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        when (lambdaIndex) {
            0 -> {
                val items = this.items as List<*>
                val visibleItems = this.visibleItems as List<*>
                val action = this.action as () -> Any?
                val keyMap = this.keyMap as Map<*, *>
                val valueMap = this.valueMap as Map<*, *>
                val listener = this.listener as (Any?) -> Any?
                val secondListener = this.secondListener as (Any?) -> Any?
                scope as BoxScope
                val composerImpl = composer as Composer
                val changedFlags = flags as Int
                // changed is false only when bit 4 is set and bit 0 is clear. For example, flags
                // 16 gives 16 and 0x11 = 16, so changed is false; flags 17 gives 17, so changed is
                // true.
                val changed = (changedFlags and 0x11) != 16
                val skipBit = changedFlags and 1
                // When shouldExecute returns false, the else branch below skips the whole group
                // and the previous output stays.
                if (composerImpl.shouldExecute(changed, skipBit)) {
                    val modifier = Modifier
                    val loaded = this.loaded
                    val center = Alignment.Center
                    // Because && binds tighter than ||, this reads as (loaded && !loading) ||
                    // items not empty. For example, loaded=false with loading=true and no items
                    // falls to the spinner. loaded=true with loading=true and one item enters the
                    // content branches.
                    if (loaded && !loading || !items.isEmpty()) {
                        val text = this.text
                        // The button message needs non-blank text and no items. Text of only
                        // spaces falls through to the next branch.
                        if (text != null && !text.isBlank() && items.isEmpty()) {
                            // Message with an action button below it
                            composerImpl.startReplaceGroup(2093063519)
                            // This builds a full-size box whose measure policy centres its child.
                            val boxModifier = Modifier.fillMaxSize()
                            val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(center, false)
                            val boxKeyHash = composerImpl.compoundKeyHash.hashCode()
                            val boxLocals = composerImpl.currentCompositionLocalMap
                            val boxMaterialized = composerImpl.materialize(boxModifier)
                            val factory = ComposeUiNode.Constructor
                            // Reuse the existing layout node when recomposing, or create one from
                            // the factory while inserting. Every startReusableNode here is closed
                            // by a matching endNode.
                            composerImpl.startReusableNode()
                            if (composerImpl.inserting) {
                                composerImpl.createNode(factory)
                            } else {
                                composerImpl.useNode()
                            }
                            // These setters apply the measure policy, resolved locals, key hash
                            // and materialized modifier to the current node. They run after the
                            // node is created or reused.
                            val setPolicy = ComposeUiNode.SetMeasurePolicy
                            compose.Updater.set(setPolicy, composerImpl, boxPolicy)
                            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                            compose.Updater.set(setLocals, composerImpl, boxLocals)
                            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                            compose.Updater.set(setKeyHash, composerImpl, boxKeyHash)
                            val updateKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                            compose.Updater.reconcile(updateKeyHash, composerImpl)
                            val setModifier = ComposeUiNode.SetModifier
                            compose.Updater.set(setModifier, composerImpl, boxMaterialized)
                            // The column has 32 padding and 12 spacing, is centred horizontally,
                            // and stacks the text above the button.
                            val columnModifier = compose.PaddingKt.padding(modifier, 32f)
                            val columnPolicy = compose.ColumnKt.columnMeasurePolicy(compose.Arrangement.spacedBy(12f), Alignment.CenterHorizontally, composerImpl, 54)
                            val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
                            val columnLocals = composerImpl.currentCompositionLocalMap
                            val columnMaterialized = composerImpl.materialize(columnModifier)
                            composerImpl.startReusableNode()
                            if (composerImpl.inserting) {
                                composerImpl.createNode(factory)
                            } else {
                                composerImpl.useNode()
                            }
                            compose.Updater.set(setPolicy, composerImpl, columnPolicy)
                            compose.Updater.set(setLocals, composerImpl, columnLocals)
                            compose.Updater.set(setKeyHash, composerImpl, columnKeyHash)
                            compose.Updater.reconcile(updateKeyHash, composerImpl)
                            compose.Updater.set(setModifier, composerImpl, columnMaterialized)
                            val themeLocal = compose.MaterialTheme
                            val style = themeLocal.getTypography(composerImpl).bodyMedium
                            // The message is drawn in the theme's error colour with bodyMedium
                            // typography.
                            compose.TextKt.Text(text, null, themeLocal.getColorScheme(composerImpl).error.value.toLong(), 0L, null, null, null, 0L, null,
                                0L, 0, false, 0, 0, style, composerImpl, 0, 0, 131066)
                            // Clicking the button calls action. Its label comes from
                            // FirmwareSingletons.buttonContent.
                            compose.ButtonKt.FilledTonalButton(action as () -> Unit, null, false, null, null, null, null, FirmwareSingletons.buttonContent,
                                composerImpl, 805306368, 510)
                            // The column and the box close here, innermost first.
                            composerImpl.endNode()
                            composerImpl.endNode()
                            // This closes the group opened for the button-message branch.
                            composerImpl.endReplaceGroup()
                        } else if (items.isEmpty()) {
                            // This branch is reached when items is empty and text is null or
                            // blank. Its message does not depend on filtered.
                            composerImpl.startReplaceGroup(2093942059)
                            val boxModifier = Modifier.fillMaxSize()
                            val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(center, false)
                            val boxKeyHash = composerImpl.compoundKeyHash.hashCode()
                            val boxLocals = composerImpl.currentCompositionLocalMap
                            val boxMaterialized = composerImpl.materialize(boxModifier)
                            val factory = ComposeUiNode.Constructor
                            composerImpl.startReusableNode()
                            if (composerImpl.inserting) {
                                composerImpl.createNode(factory)
                            } else {
                                composerImpl.useNode()
                            }
                            compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composerImpl, boxPolicy)
                            compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composerImpl, boxLocals)
                            compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composerImpl, boxKeyHash)
                            compose.Updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composerImpl)
                            compose.Updater.set(ComposeUiNode.SetModifier, composerImpl, boxMaterialized)
                            // The key string is resolved through StringResources with no format
                            // arguments.
                            val message = StringResources.localized("暂无云端固件", arrayOf<Any>(), composerImpl)
                            val themeLocal = compose.MaterialTheme
                            val style = themeLocal.getTypography(composerImpl).titleMedium
                            compose.TextKt.Text(message, null, themeLocal.getColorScheme(composerImpl).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L,
                                null, 0L, 0, false, 0, 0, style, composerImpl, 0, 0, 131066)
                            composerImpl.endNode()
                            composerImpl.endReplaceGroup()
                        } else if (visibleItems.isEmpty()) {
                            composerImpl.startReplaceGroup(2094387870)
                            val boxModifier = Modifier.fillMaxSize()
                            val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(center, false)
                            val boxKeyHash = composerImpl.compoundKeyHash.hashCode()
                            val boxLocals = composerImpl.currentCompositionLocalMap
                            val boxMaterialized = composerImpl.materialize(boxModifier)
                            val factory = ComposeUiNode.Constructor
                            composerImpl.startReusableNode()
                            if (composerImpl.inserting) {
                                composerImpl.createNode(factory)
                            } else {
                                composerImpl.useNode()
                            }
                            compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composerImpl, boxPolicy)
                            compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composerImpl, boxLocals)
                            compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composerImpl, boxKeyHash)
                            compose.Updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composerImpl)
                            compose.Updater.set(ComposeUiNode.SetModifier, composerImpl, boxMaterialized)
                            val message: String
                            // Both cases open a group with their own key. The single
                            // endReplaceGroup below closes whichever one was opened.
                            if (filtered) {
                                composerImpl.startReplaceGroup(1869211666)
                                message = StringResources.localized("未找到匹配的固件", arrayOf<Any>(), composerImpl)
                            } else {
                                composerImpl.startReplaceGroup(1869212432)
                                message = StringResources.localized("暂无云端固件", arrayOf<Any>(), composerImpl)
                            }
                            composerImpl.endReplaceGroup()
                            val themeLocal = compose.MaterialTheme
                            val style = themeLocal.getTypography(composerImpl).titleMedium
                            compose.TextKt.Text(message, null, themeLocal.getColorScheme(composerImpl).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L,
                                null, 0L, 0, false, 0, 0, style, composerImpl, 0, 0, 131066)
                            composerImpl.endNode()
                            composerImpl.endReplaceGroup()
                        } else {
                            // The list branch runs when both lists are non-empty. The remembered
                            // composable lambda wraps FirmwareListItems built from visibleItems,
                            // both maps and the three callbacks.
                            composerImpl.startReplaceGroup(2094933966)
                            compose.BoxWithConstraintsKt.BoxWithConstraints(
                                Modifier.fillMaxSize(),
                                null,
                                compose.asComposable(compose.ComposableLambdaKt.rememberComposableLambda(
                                    1585929358,
                                    FirmwareListItems(visibleItems, keyMap, valueMap, listener, content, secondListener),
                                    composerImpl
                                )),
                                composerImpl,
                                3078,
                                6
                            )
                            composerImpl.endReplaceGroup()
                        }
                    } else {
                        // Still loading: centered progress indicator
                        composerImpl.startReplaceGroup(2092766570)
                        val boxModifier = Modifier.fillMaxSize()
                        val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(center, false)
                        val boxKeyHash = composerImpl.compoundKeyHash.hashCode()
                        val boxLocals = composerImpl.currentCompositionLocalMap
                        val boxMaterialized = composerImpl.materialize(boxModifier)
                        val factory = ComposeUiNode.Constructor
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composerImpl, boxPolicy)
                        compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composerImpl, boxLocals)
                        compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composerImpl, boxKeyHash)
                        compose.Updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composerImpl)
                        compose.Updater.set(ComposeUiNode.SetModifier, composerImpl, boxMaterialized)
                        // The spinner is 52 in size on a plain Modifier and sits centred in the
                        // full-size box.
                        compose.ProgressIndicatorKt.CircularProgressIndicator(compose.SizeKt.size(modifier, 52f), 0L, 0f, 0L, 0, 0f, composerImpl, 6, 62)
                        composerImpl.endNode()
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    // This skips to the end of the group when no input change requires
                    // recomposition.
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // These casts rely on the mode 1 constructor having stored these exact types.
                val transform = this.items as androidx.compose.ui.text.input.VisualTransformation
                val source = this.visibleItems as androidx.compose.foundation.interaction.InteractionSource
                val firstSlot = this.action as (Any?, Any?) -> Any?
                val secondSlot = this.keyMap as (Any?, Any?) -> Any?
                val thirdSlot = this.valueMap as (Any?, Any?) -> Any?
                val styling = this.listener as oc
                val outline = this.secondListener as androidx.compose.ui.graphics.Shape
                // In this mode the first argument is the inner text field lambda, not a BoxScope.
                val inner = scope as (Any?, Any?) -> Any?
                val composerImpl = composer as Composer
                var changedFlags = flags as Int
                // When neither bit of 6 is set, bit 4 or bit 2 is filled in from
                // composerImpl.changedInstance(inner), so the check below always sees one of them.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composerImpl.changedInstance(inner)) 4 else 2
                }
                // This is false only when bits 1 and 4 are set and bit 0 is clear. For example,
                // flags 16 with an unchanged inner becomes 18, and 18 and 0x13 = 18, so it skips.
                // With a changed inner the value is 20, giving 16, so it runs.
                if (composerImpl.shouldExecute((changedFlags and 0x13) != 18, changedFlags and 1)) {
                    val decorator = androidx.compose.material3.OutlinedTextFieldDefaults
                    // loaded serves as the enabled flag, and filtered as the error flag, for both
                    // the container and the decoration box.
                    val enabled = loaded
                    val isError = filtered
                    // The container (c8_2, the outlined border and fill; no file holds it): the
                    // library's OutlinedTextFieldDefaults.Container with these flags, colours and shape.
                    val decoration: @Composable () -> Unit = {
                        decorator.Container(enabled, isError, source, Modifier, styling, outline)
                    }
                    // The three slots and content are adapted by slot() before being passed. The
                    // flags handed to body keep only bits 1 to 3, moved to bits 4 to 6. For
                    // example, 20 shl 3 = 160, and 160 and 0x70 = 32.
                    val body: @Composable () -> Unit = {
                        decorator.DecorationBox(
                            text.orEmpty(), compose.asComposable(inner), enabled, loading, transform, source, isError,
                            slot(content), slot(firstSlot), slot(secondSlot), slot(thirdSlot), colors = styling, container = decoration,
                        )
                    }
                    ((body as Any) as (Composer, Int) -> Unit).invoke(composerImpl, (changedFlags shl 3) and 0x70)
                } else {
                    // This skips the decoration when neither the inner field nor the flags call
                    // for recomposition.
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        // Both modes draw through the composer and give no value back.
        return Unit
    }

    /** A slot lambda (Composer, Int) as the @Composable the decorator takes; null stays null. */
    private fun slot(lambda: (Any?, Any?) -> Any?): (@Composable () -> Unit)? = compose.asComposable(lambda)
}
