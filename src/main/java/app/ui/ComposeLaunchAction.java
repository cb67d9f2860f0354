package app.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import app.navigation2.SemanticsLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui9.ScreenComposablesKt;

/**
 * Two-argument callback whose branch is picked by kind. Every branch casts the first argument to
 * Composer and unboxes the second as Integer, so a wrong type throws ClassCastException and a null
 * Integer throws NullPointerException.
 */
public final class ComposeLaunchAction implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final String name;
    public final ComposableLambda callback;

    /**
     * This constructor always selects kind 2, the only branch that builds its node inline instead
     * of delegating.
     */
    public ComposeLaunchAction(String name, ComposableLambda callback) {
        this.kind = 2;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = obj;
                obj2.intValue();
                // The incoming int is unboxed but not forwarded; the callee gets updateChangedFlags(49)
                // whatever was passed.
                int x = RecomposeScopeImplKt.updateChangedFlags(49);
                BleScreens.LabeledSection(this.name, this.callback, composer, x);
                break;
            }
            case 1: {
                Composer composer = obj;
                obj2.intValue();
                int x = RecomposeScopeImplKt.updateChangedFlags(49);
                FileListKt.FilterSection(this.name, this.callback, composer, x);
                break;
            }
            case 2: {
                Composer composer = obj;
                int intValue = obj2.intValue();
                // Example: an incoming 3 passes 1 and true; an incoming 2 passes 0 and false. On
                // the false path only composer.skipToGroupEnd() runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String str = this.name;
                    boolean changed = composer.changed(str);
                    Object remembered = composer.rememberedValue();
                    // A new SemanticsLambda is built only when composer.changed reports the name as
                    // changed or the stored value is Composer.Empty; otherwise the stored instance
                    // is reused.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SemanticsLambda(str, 13);
                        composer.updateRememberedValue(remembered);
                    }
                    Modifier modifier = SemanticsModifierKt.semantics(Modifier.Companion, false, (Function1) remembered);
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);

                    // Emit the layout node, then set its policy, locals, key hash and modifier.
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                    compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(hashCode));
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);

                    // The callback always receives 0, not the incoming int, and runs between the
                    // node setup and composer.endNode().
                    this.callback.invoke(composer, Integer.valueOf(0));

                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int x = RecomposeScopeImplKt.updateChangedFlags(55);
                ScreenComposablesKt.SectionContainer(this.name, this.callback, composer, x);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The int i is not stored. Any kind other than 0, 1 or 2 reaches the default branch.
     */
    public ComposeLaunchAction(String name, ComposableLambda callback, int i, int kind) {
        this.kind = kind;
        this.name = name;
        this.callback = callback;
    }
}
