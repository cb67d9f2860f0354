/*
 * Renders one of three pieces of Compose UI from a Composer and an Integer of change flags, chosen
 * by the kind that each constructor fixes. The constructors store their arguments in shared
 * untyped fields, and invoke casts them back, so a constructor and its branch must agree on each
 * field's type. Kinds 0 and 2 forward to ActionIcons.CommandItem and AboutScreenKt.linkCard. Kind
 * 1 builds a selectable, full-size column node that centers its children and runs the stored
 * Function3 as its content.
 */
package app.ui;

import app.ui9.AboutScreenKt;
import app.ble.coroutine.SettingItem;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ComposeBlockLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    /**
     * Holds the SettingItem for kind 0, the indication factory for kind 1 and the ImageVector for
     * kind 2.
     */
    public final Object first;
    /**
     * Modifier for kinds 0 and 1, the first string for kind 2.
     */
    public final Object second;
    /**
     * Function0 for kinds 0 and 1, the second string for kind 2.
     */
    public final Object third;
    /**
     * Function0 for kind 0, the column content Function3 for kind 1 and a Function1 for kind 2.
     */
    public final kotlin.Function callback;
    /**
     * Both booleans are forwarded unchanged; in kind 1 enabled is selectable's second argument and
     * visible its fifth.
     */
    public final boolean enabled;
    public final boolean visible;

    /**
     * Kind 1; parameter order differs from field order, so first receives the factory and second
     * the modifier.
     */
    public ComposeBlockLambda(Modifier modifier, boolean z, IndicationNodeFactory state, boolean z2, Function0 action, Function3 actionFunction) {
        this.kind = 1;
        this.second = modifier;
        this.enabled = z;
        this.first = state;
        this.visible = z2;
        this.third = action;
        this.callback = actionFunction;
    }

    /**
     * Kind 0; the trailing int is not stored.
     */
    public ComposeBlockLambda(SettingItem item, boolean z, boolean z2, Modifier modifier, Function0 action, Function0 action2, int dummy) {
        this.kind = 0;
        this.first = item;
        this.enabled = z;
        this.visible = z2;
        this.second = modifier;
        this.third = action;
        this.callback = action2;
    }

    public ComposeBlockLambda(ImageVector icon, String str, String str2, boolean z, boolean z2, Function1 function1, int dummy) {
        this.kind = 2;
        this.first = icon;
        this.second = str;
        this.third = str2;
        this.enabled = z;
        this.visible = z2;
        this.callback = function1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ActionIcons.CommandItem((SettingItem) this.first, this.enabled, this.visible, (Modifier) this.second, (Function0) this.third, (Function0) this.callback, composer, changed);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // With flags 2, (2 & 3) != 2 is false, so the composer may skip to the group end;
                // flags 0, 1 or 3 make the first argument true and the column is emitted.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Object role = compose.SelectableKt.role(4);
                    Modifier clip = compose.SelectableKt.selectable((Modifier) this.second, this.enabled, null, (Indication) this.first, this.visible, role, (Function0) this.third);
                    Modifier fillMaxSize = SizeKt.fillMaxSize(clip, 1.0f);
                    MeasurePolicy columnLayout = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterHorizontally(), composer2, 54);
                    // Folds the long key hash into an int by XOR of its halves; for 0x1_0000_0002
                    // that gives 1 ^ 2 = 3.
                    int hashCode = Long.hashCode(composer2.getCompoundKeyHash());
                    CompositionLocalMap local = composer2.getCurrentCompositionLocalMap();
                    Modifier parentModifier = ComposedModifierKt.materializeModifier(composer2, fillMaxSize);
                    ComposeUiNode.Companion.getClass();
                    Function0 b = ComposeUiNode.Companion.getConstructor();
                    // Opens the node that endNode closes below; the modifier is materialized
                    // first, and each update between the two lines targets this node.
                    composer2.startReusableNode();
                    // Creates a new layout node when inserting, otherwise reuses the current one.
                    if (composer2.getInserting()) {
                        composer2.createNode(b);
                    } else {
                        composer2.useNode();
                    }
                    compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer2, columnLayout);
                    compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2, local);
                    compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2, Integer.valueOf(hashCode));
                    compose.Updater.reconcile(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer2);
                    compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), composer2, parentModifier);
                    ((Function3) this.callback).invoke(ColumnScopeInstance.INSTANCE, composer2, 6);
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Handles kind 2 and any other value not matched above.
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                AboutScreenKt.linkCard((ImageVector) this.first, (String) this.second, (String) this.third, this.enabled, this.visible, (Function1) this.callback, composer3, changed2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
