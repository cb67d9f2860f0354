/*
 * Draws a box that fills its parent, with a background bar whose width follows progress. On top
 * sits a row with a localized percent text and an optional cancel icon button. invoke emits both
 * layout nodes by hand: each node is started, then created or reused, then given its measure
 * policy, composition locals, key hash and modifier, and its children come before its endNode.
 * Replace groups with distinct keys surround the optional bar and button, so the group structure
 * is the same on every pass. Everything shown comes from the four constructor values.
 */
package app.ble.ui;

import app.i18n.StringResources;
import app.ui7.ComposeComponentsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

public final class SendProgressContent implements Function2 {
    /**
     * Fraction of the box width the bar covers; only values above 0 draw it. The bar is aligned to
     * the center end, so 0.4 covers the 40% of the width nearest the end edge.
     */
    public final float progress;
    /**
     * The only format argument of the localized progress text.
     */
    public final int percent;
    /**
     * When false no button is drawn, so onCancel cannot be reached from this content.
     */
    public final boolean showCancel;
    public final Function0 onCancel;

    public SendProgressContent(float f, int i5, Function0 function0, boolean z) {
        this.progress = f;
        this.percent = i5;
        this.showCancel = z;
        this.onCancel = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Low two bits equal to 2 mean the caller reports no change, which lets shouldExecute skip
        // the whole layout.
        boolean z = (intValue & 3) != 2;
        int i5 = intValue & 1;
        Applier applier = composer.getApplier();

        if (composer.shouldExecute(z, i5)) {
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            // The position key of this node in the composition, set on the node below through
            // setKeyHash; the row computes its own.
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillMaxSize);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            // The same node constructor and the setters fetched below serve both the box and the
            // row.
            Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // A new node is created only while inserting; on later passes useNode reuses the
            // existing one.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            compose.Updater.set(setPolicy, composer, boxPolicy);
            Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            compose.Updater.set(setLocals, composer, locals);
            Integer keyHash = hashCode;
            Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            compose.Updater.set(setKeyHash, composer, keyHash);
            compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            compose.Updater.set(setModifier, composer, boxModifier);
            float progress = this.progress;
            // Background bar filling the box by the progress fraction
            if (progress > 0.0f) {
                // Both branches make the same startReplaceGroup and endReplaceGroup pair with distinct keys, so the call
                // sequence stays paired whichever branch runs.
                composer.startReplaceGroup(-604480720);
                // fillMaxHeight(1f) and then fillMaxWidth(progress) give full height and partial
                // width.
                Modifier barModifier = SizeKt.fillMaxWidth(SizeKt.fillMaxHeight(Modifier.Companion, 1.0f), progress);
                androidx.compose.ui.Alignment barAlignment = androidx.compose.ui.Alignment.Companion.getCenterEnd();
                // The bar uses the theme's surface colour at 0.4 alpha and is drawn as a plain
                // rectangle.
                compose.BoxKt.Box(compose.BackgroundKt.background(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(barModifier, barAlignment), compose.Color.copy(0.4f, compose.ColorScheme.getSurface((ColorScheme) composer.consume(compose.ColorScheme.getLocalColorScheme()))), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-604164551);
                composer.endReplaceGroup();
            }
            // Builds on the box's fillMaxSize modifier, so the row fills the box and lies over the
            // bar.
            Modifier rowModifier = compose.PaddingKt.padding(fillMaxSize, 16, 0.0f, 2);
            // Row children start at the start edge and are centred vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 48);
            int rowHashCode = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.Updater.set(setPolicy, composer, rowPolicy);
            compose.Updater.set(setLocals, composer, rowLocals);
            compose.Updater.set(setKeyHash, composer, rowHashCode);
            compose.Updater.set(setModifier, composer, rowMaterialized);
            // percent is boxed as the single format argument of the localized text.
            String text = StringResources.localize("\u6b63\u5728\u53d1\u9001\u5230\u8bbe\u5907 %s%%", new Object[]{this.percent}, composer);
            ProvidableCompositionLocal themeLocal = compose.ColorScheme.getLocalColorScheme();
            androidx.compose.ui.text.TextStyle textStyle = ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodyMedium();
            long textColor = compose.ColorScheme.getOnPrimaryContainer((ColorScheme) composer.consume(themeLocal));
            float weight = 1.0f;
            // With the weight fixed at 1.0 this check always passes; a weight of 0 or below would
            // throw IllegalArgumentException here.
            if (!(1.0f > 0.0)) {
                androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill set lets the text take all row space the cancel button leaves
            // free.
            compose.TextKt.Text(text, new LayoutWeightElement(weight, true), textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131064);
            if (this.showCancel) {
                // The two branches use distinct group keys, so the composer can tell a shown
                // button from a hidden one when showCancel changes.
                composer.startReplaceGroup(1670702079);
                androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                String string = StringResources.localize("\u53d6\u6d88", new Object[0], composer);
                // The icon uses the same onPrimaryContainer colour as the text.
                long res = compose.ColorScheme.getOnPrimaryContainer((ColorScheme) composer.consume(themeLocal));
                // Clicking the icon calls onCancel, and the second localized string is its tooltip
                // text.
                ComposeComponentsKt.TooltipIconButton(icon, string, this.onCancel, null, false, res, null, 0, null, null, null, composer, 0, 0, 4056);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1670999989);
                composer.endReplaceGroup();
            }
            // One endNode for each of the two startReusableNode calls above, row first and then box. Dropping
            // either leaves them unpaired.
            composer.endNode();

            composer.endNode();
        } else {
            // A skipped pass leaves the box, bar, row and button as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
