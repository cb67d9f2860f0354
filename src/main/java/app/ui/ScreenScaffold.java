package app.ui;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import compose.IconKt;
import compose.TextKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 lays out the icon and the label as separate children. Every other kind makes a single
 * Icon call that takes the label as its second argument.
 */
public final class ScreenScaffold implements Function2 {
    public final int kind;
    public final String label;
    public final ImageVector icon;

    /**
     * The constructor takes the icon first and the label second, the reverse of the field
     * declarations.
     */
    public ScreenScaffold(ImageVector icon, String str, int i) {
        this.kind = i;
        this.icon = icon;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier padded = compose.PaddingKt.padding(companion, (float) 10, 0.0f, 2);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy((float) 5), Alignment.Companion.getCenterVertically(), composer, 54);
                    int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);

                    // Emit the row node, then set its policy, locals, key hash and modifier.
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }

                    compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                    compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(hashCode));
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);

                    Modifier iconSize = compose.SizeKt.size(companion, 13);
                    // Icon tint, text style and text colour all come from the same MaterialTheme
                    // values, so they change together.
                    long iconTint = compose.ColorScheme.getPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, 6));

                    // The second argument is null here, while the default branch passes the label
                    // in that position. Here the label is drawn by Text instead.
                    IconKt.Icon(this.icon, null, iconSize, iconTint, composer, 432, 0);
                    TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelMedium();
                    long textColor = compose.ColorScheme.getOnSurface(MaterialTheme.INSTANCE.getColorScheme(composer, 6));

                    // Only the label, textColor and textStyle vary. Every other argument is a
                    // fixed default.
                    TextKt.Text(this.label, null, textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);

                    // Both children are emitted after the node setup and before composer.endNode().
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    IconKt.Icon(this.icon, this.label, null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
