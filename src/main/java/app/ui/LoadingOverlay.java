/*
 * Draws one of two small composable pieces, chosen by kind, which the two constructors fix at 0 or
 * 1. Kind 0 emits a clickable row holding an icon and a setting's title. A click runs a
 * StateSetter built from the MutableState and kept in the composer's remembered slot. Kind 1 emits
 * a single Icon whose content description is the title string. invoke takes the Composer and the
 * changed flags as its two parameters and returns Unit.INSTANCE on both paths.
 */
package app.ui;

import app.action.StateSetter;
import app.ble.coroutine.SettingItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Callers pass (Composer, Integer) as (p1, p2). Kind 1 reads only p1, while kind 0 reads both.
 */
public final class LoadingOverlay implements Function2 {
    public final int kind;
    /**
     * Holds a MutableState for kind 0 and a String title for kind 1. invoke casts it according to
     * kind.
     */
    public final Object first;
    public final ImageVector icon;
    public final long color;
    /**
     * Holds a SettingItem for kind 0 and a Modifier for kind 1.
     */
    public final Object second;

    /**
     * In kind 0 the one color value tints both the icon and the title text of the row.
     */
    public LoadingOverlay(MutableState state, ImageVector icon, long color, SettingItem item) {
        this.kind = 0;
        this.first = state;
        this.icon = icon;
        this.color = color;
        this.second = item;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                MutableState isExpanded = (MutableState) this.first;
                SettingItem info = (SettingItem) this.second;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // The low two bits of changed decide whether the row can be skipped. changed = 2
                // passes false as the first argument, so the composer may skip the row, while 0, 1
                // or 3 pass true. The low bit is forwarded as the second argument.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Unlike the progress provider in RetryStatusContent, isExpanded is not
                    // compared here. Any value from rememberedValue() other than Composer.Empty is used
                    // as it is.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new StateSetter(isExpanded, 12);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The cast throws ClassCastException if the remembered slot holds anything
                    // that is not a Function0.
                    Function0 expand = (Function0) rememberedValue;
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // Clickable row: 12/8 padding, 5 spacing
                    Modifier base = compose.PaddingKt.padding(compose.ClickableKt.clickable(modifierCompanion, false, null, expand, 15), 12, 8);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(5), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 54);
                    int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap localsMap = composer.getCurrentCompositionLocalMap();
                    Modifier mod = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, base);

                    Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // This startReusableNode is closed by the single endNode after both children,
                    // so the icon and the text become children of this row node.
                    composer.startReusableNode();
                    // When inserting, a new node is made from the factory. Otherwise the existing
                    // node is reused, and the setters below update it either way.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }

                    compose.Updater.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                    compose.Updater.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localsMap);
                    Integer hashKey = keyHash;
                    compose.Updater.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hashKey);
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    compose.Updater.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer, mod);

                    // Icon
                    Modifier iconMod = compose.SizeKt.size(modifierCompanion, 14);
                    ImageVector badgeIcon = icon;
                    long textColor = color;
                    // The icon has no content description, so only the title text that follows
                    // carries the setting's name.
                    compose.IconKt.Icon(badgeIcon, null, iconMod, textColor, composer, 432, 0);

                    // Name
                    String name = info.getTitle();
                    // The title uses the theme's labelMedium style with medium weight, and
                    // info.getTitle() is read again on every pass that is not skipped.
                    androidx.compose.ui.text.TextStyle nameStyle = androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelMedium();
                    compose.TextKt.Text(name, null, textColor, 0L, null,
                            androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), null, 0L, null, 0L,
                            0, false, 1, 0, nameStyle,
                            composer, 1572864, 24576, 114618);

                    composer.endNode();
                } else {
                    // On the skip path nothing is emitted and the composer keeps the row from the
                    // earlier pass.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                break;
        }
        // Every kind other than 0 reaches this point, and given the two constructors that means
        // kind 1. Here the title is also the icon's content description.
        String title = (String) this.first;
        Modifier modifier = (Modifier) this.second;
        Composer composer = (Composer) p1;
        // This branch never reads p2; its flags come from a fixed value.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
        compose.IconKt.Icon(this.icon, title, modifier, this.color, composer, changed, 8);
        return Unit.INSTANCE;
    }

    /**
     * For kind 1, title and modifier go into the shared first and second slots, which invoke casts
     * back to String and Modifier.
     */
    public LoadingOverlay(ImageVector icon, String title, Modifier modifier, long color, int flags) {
        this.kind = 1;
        this.icon = icon;
        this.first = title;
        this.second = modifier;
        this.color = color;
    }
}
