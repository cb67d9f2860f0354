package app.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FolderKt;
import androidx.compose.material.icons.outlined.FolderOpenKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Function2 whose classId picks one of three composable bodies; showFolderIcon is read by all
 * three.
 */
public final class FolderIconComposable implements Function2 {
    public final int classId;
    public final boolean showFolderIcon;

    // Always selects body 1; the id argument is ignored.
    public FolderIconComposable(int ignoredId, boolean showFolderIcon) {
        this.classId = 1;
        this.showFolderIcon = showFolderIcon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fields are copied to locals so every branch reads one consistent snapshot of the switch
        // inputs.
        int classId = this.classId;
        boolean showFolderIcon = this.showFolderIcon;
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Bit 0 and bits 0-1 of changed tell the composer whether anything changed; when
                // it reports no work, the else branch skips the whole group.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The first commit's Alignment.boxAlignment: Center (GUESS, as the 46 dp circle of the
                    // firmware card, ComposableBlockLambda mode 0, holds this icon; TopStart drew it in a corner).
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int hash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // The node is reused when recomposing and created only while inserting; the
                    // setters below must run after this and before the matching endNode().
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
                    ImageVector imageVector;
                    if (showFolderIcon) {
                        imageVector = FolderKt.getFolder(Icons.Filled.INSTANCE);
                    } else {
                        // The outline icon is built on first use and reused on later calls; the
                        // library getter holds that cache.
                        imageVector = FolderOpenKt.getFolderOpen(Icons.Outlined.INSTANCE);
                    }
                    Modifier iconModifier = compose.SizeKt.size(modifier, 24.0f);
                    long tint;
                    if (showFolderIcon) {
                        // Each tint branch has its own replace-group key so the composer keeps the
                        // two branches' slots apart when the flag flips.
                        composer.startReplaceGroup(-490151850);
                        // The first commit's colors.accent: onPrimary (GUESS: the icon sits on mode 0's primary
                        // circle, where primary drew it unseen).
                        tint = compose.ColorScheme.getOnPrimary((ColorScheme) composer.consume(compose.ColorScheme.getLocalColorScheme()));
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-490149763);
                        tint = compose.ColorScheme.getOnSurfaceVariant((ColorScheme) composer.consume(compose.ColorScheme.getLocalColorScheme()));
                        composer.endReplaceGroup();
                    }
                    compose.IconKt.Icon(imageVector, null, iconModifier, tint, composer, 0x1B0, 0x0);
                    // Closes the reusable node opened by startReusableNode above.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                // Body 1 ignores obj2 and passes a fresh changed value of 1 instead.
                ScanScreenKt.ConnectingIndicator(showFolderIcon, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // GUESS: an object's composable taking the flag and two defaulted slots; the
                    // served material3 has ExposedDropdownMenuDefaults.TrailingIcon(expanded,
                    // modifier), so the flags are re-encoded for its two slots (this static, modifier
                    // defaulted).
                    ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(this.showFolderIcon, Modifier.Companion, composer, 384, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Sets classId directly; the marker byte only tells this overload apart from the other
     * constructor.
     */
    public FolderIconComposable(boolean z10, int n10, byte marker) {
        this.classId = n10;
        this.showFolderIcon = z10;
    }
}
