/*
 * Draws one navigation entry for a template item. The row holds the item's icon and its title in
 * the labelLarge style, followed by an optional badge. Local entries get a badge showing the
 * count, and draft entries get a plain error-coloured badge while connected. The constructor
 * chosen fixes the variant: the five-argument one gives 0, the one ending in an int gives 2, and
 * the one with a byte marker takes the variant from its int. Every variant except 2 skips its work
 * when the changed flags and the composer allow it.
 */
package app.ui4;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.update.TemplateEntryDraft;
import app.update.TemplateEntryLocal;
import app.update.VectorIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Variant 0 lays out the row inline; 1 and the default call NavigationKt.renderTemplateItem with flags 0
 * after a check; 2 calls it without one.
 */
public final class DeviceCardLambda implements Function2
{
    /**
     * Set only by the constructors; invoke switches on it.
     */
    public final int variant;
    /**
     * Supplies both the filled and the outlined icon. Its runtime type, TemplateEntryLocal or
     * TemplateEntryDraft, picks the badge.
     */
    public final VectorIcon item;
    public final boolean selected;
    public final String title;
    /**
     * Shown in the badge only for local entries and only when above zero.
     */
    public final int count;
    /**
     * Shows the error badge for draft entries only when true.
     */
    public final boolean connected;

    /**
     * The trailing int is never read. This constructor always sets variant 2, which ignores the
     * incoming flags.
     */
    public DeviceCardLambda(VectorIcon item, boolean selected, String title, int count, boolean connected, int ignored) {
        this.variant = 2;
        this.item = item;
        this.selected = selected;
        this.title = title;
        this.count = count;
        this.connected = connected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // When bits 0-1 of changed equal 2, the parameters are known unchanged and the
                    // body may be skipped. For example, changed = 2 gives false and 0, so the
                    // composer may skip. changed = 3 gives true, so the body runs. Skipping calls
                    // skipToGroupEnd so the group structure stays intact.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Row: icon, title and an optional badge
                        Modifier modifier = compose.PaddingKt.padding(Modifier.Companion, 16, 0.0F, 24, 0.0F, 10);
                        // Children are spaced 12 apart and centred vertically.
                        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(12), Alignment.Companion.getCenterVertically(), composer, 54);
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // The layout node is created while inserting on first composition and
                        // reused afterwards. startReusableNode must pair with the endNode call at
                        // the end of this branch.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // Each Updater.set writes to the node only when inserting or when the
                        // value differs from the one recorded last time.
                        compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                        compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                        Integer compositeKey = hashCode;
                        compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, compositeKey);
                        compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                        compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                        boolean selected = this.selected;
                        VectorIcon item = this.item;
                        // selected picks the filled icon; otherwise the outlined one is used.
                        ImageVector icon = selected ? item.filled : item.outlined;
                        String title = this.title;
                        // The title doubles as the icon's content description.
                        compose.IconKt.Icon(icon, title, null, 0L, composer, 0, 12);
                        compose.TextKt.Text(title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelLarge(),
                                composer, 0, 0, 131070);
                        int count;
                        // The assignment inside the condition reads count only for local entries.
                        // A local entry with count 3 gets a primary-coloured badge reading 3. With
                        // count 0 it falls through to the later branches.
                        if (item instanceof TemplateEntryLocal && (count = this.count) > 0) {
                            // Each branch opens a replace group with its own key, so the composer
                            // can tell the three badge states apart when the entry's type or count
                            // changes. The empty group in the last branch keeps that structure.
                            composer.startReplaceGroup(-1231376208);
                            // The badge text is ComposeContentLambda kind 2 (the count), handed over as the
                            // RowScope content Badge takes.
                            ComposeContentLambda countLabel = new ComposeContentLambda(count, 2);
                            Function3<Object, Object, Object, Object> countContent = (scope, c, ch) -> {
                                countLabel.invoke(scope, (Composer) c, (Integer) ch);
                                return Unit.INSTANCE;
                            };
                            // The badge content is a remembered composable lambda with a fixed
                            // key, so the same lambda instance survives recomposition.
                            compose.BadgeKt.Badge(null, compose.ColorScheme.getPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0L,
                                    (Function3) ComposableLambdaKt.rememberComposableLambda(389634892, true, countContent, composer, 54), composer,
                                    3072, 5);
                            composer.endReplaceGroup();
                        } else if (item instanceof TemplateEntryDraft && this.connected) {
                            composer.startReplaceGroup(-1231001542);
                            // A draft entry while connected gets a badge with no content, in the
                            // error colour.
                            compose.BadgeKt.Badge(null, compose.ColorScheme.getError(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0L, null, composer, 0, 13);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1230814767);
                            composer.endReplaceGroup();
                        }
                        // Closes the node opened by startReusableNode, on every path through the
                        // badge branches.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Changed flags of 0 make renderTemplateItem compare every argument itself
                        // rather than trust the caller.
                        NavigationKt.renderTemplateItem(this.item, this.selected, this.title, this.count, this.connected, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    // updateChangedFlags(1) sets the force bit, so renderTemplateItem always runs;
                    // changedArg is never read on this path.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    NavigationKt.renderTemplateItem(this.item, this.selected, this.title, this.count, this.connected, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        NavigationKt.renderTemplateItem(this.item, this.selected, this.title, this.count, this.connected, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The byte only tells this overload apart from the others. The int sets the variant directly,
     * so any value reaches the matching branch or the default.
     */
    public DeviceCardLambda(VectorIcon item, boolean selected, String title, int count, boolean connected, int variant, byte marker) {
        this.variant = variant;
        this.item = item;
        this.selected = selected;
        this.title = title;
        this.count = count;
        this.connected = connected;
    }

    /**
     * Always variant 0, the inline row built above.
     */
    public DeviceCardLambda(boolean selected, VectorIcon item, String title, int count, boolean connected) {
        this.variant = 0;
        this.selected = selected;
        this.item = item;
        this.title = title;
        this.count = count;
        this.connected = connected;
    }
}
