/*
 * Renders one cell of a lazy staggered grid. invoke receives the item scope, the cell index, the
 * composer and the changed flags. It looks up the TemplateProjectInfo at that index in items and
 * draws it with ScreenComposablesKt.CommunityThumbnail. Each of the four stored callbacks is bound
 * to the item through a PageItemCallback of variant 0 to 3 and remembered in the composer. Those
 * handler objects are reused until their callback or the item changes. The index must lie within
 * items, because List.get throws otherwise.
 */
package app.ui9;

import template.TemplateProjectInfo;
import java.util.List;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class PageListContent implements Function4 {
    public final List items;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final Function1 onFourth;

    public PageListContent(List list, Function1 function1, Function1 function12, Function1 function13, Function1 function14) {
        this.items = list;
        this.onFirst = function1;
        this.onSecond = function12;
        this.onThird = function13;
        this.onFourth = function14;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyStaggeredGridItemScope itemScope = (LazyStaggeredGridItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // If neither bit 2 nor bit 4 is set, bit 4 is set when changed reports true for itemScope and
        // bit 2 otherwise.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(itemScope) ? 4 : 2;
        }
        // The same fill-in is applied to the index, using bits 32 and 16. For example, flags 0
        // with an index that changed reports as unchanged become 16.
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // The mask 147 covers bits 1, 2, 16 and 128. The body is skipped only when those bits
        // equal exactly 146 (2 + 16 + 128), which means scope and index were both marked
        // unchanged, bit 128 is set and bit 1 is clear.
        if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            // List.get throws when the index is outside items. The cast fails if the element there
            // is not a TemplateProjectInfo.
            TemplateProjectInfo templateProjectInfo = (TemplateProjectInfo) this.items.get(intValue);
            // This startReplaceGroup call is paired with endReplaceGroup at the end of the branch. Removing either one
            // unbalances them.
            composer.startReplaceGroup(164621546);
            Modifier modifier = compose.LazyStaggeredGridItemScope.animateItem(itemScope, Modifier.Companion);
            Function1 function1 = this.onFirst;
            // Bitwise | makes changedInstance run even when changed is already true, which keeps
            // each remembered slot's stored comparisons in order.
            boolean changed = composer.changed(function1) | composer.changedInstance(templateProjectInfo);
            Object rememberedValue = composer.rememberedValue();
            // Empty is read once and then reused for all four remembered-slot checks.
            Object empty = Composer.Companion.getEmpty();
            if (changed || rememberedValue == empty) {
                // Variant 0 makes this handler pass the item's project id to onFirst.
                rememberedValue = new PageItemCallback(function1, templateProjectInfo, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 pageItemCallback = (Function0) rememberedValue;
            Function1 function12 = this.onSecond;
            boolean changed2 = composer.changed(function12) | composer.changedInstance(templateProjectInfo);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                // Variant 1 also passes the project id, here to onSecond.
                rememberedValue2 = new PageItemCallback(function12, templateProjectInfo, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 pageItemCallback2 = (Function0) rememberedValue2;
            Function1 function13 = this.onThird;
            boolean changed3 = composer.changed(function13) | composer.changedInstance(templateProjectInfo);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed3 || rememberedValue3 == empty) {
                // Variant 2 passes the whole item to onThird.
                rememberedValue3 = new PageItemCallback(function13, templateProjectInfo, 2);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0 pageItemCallback3 = (Function0) rememberedValue3;
            Function1 function14 = this.onFourth;
            boolean changed4 = composer.changed(function14) | composer.changedInstance(templateProjectInfo);
            Object rememberedValue4 = composer.rememberedValue();
            if (changed4 || rememberedValue4 == empty) {
                // Variant 3 falls to the default branch of PageItemCallback, which passes the
                // whole item to onFourth.
                rememberedValue4 = new PageItemCallback(function14, templateProjectInfo, 3);
                composer.updateRememberedValue(rememberedValue4);
            }
            // The four handlers reach CommunityThumbnail in variant order 0 to 3, after the
            // animateItem modifier.
            ScreenComposablesKt.CommunityThumbnail(templateProjectInfo, modifier, pageItemCallback, pageItemCallback2, pageItemCallback3, (Function0) rememberedValue4, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
