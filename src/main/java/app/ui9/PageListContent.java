package app.ui9;

import template.TemplateProjectInfo;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * List item content. obj2 is an index into items, and each item gets four handlers built from
 * onFirst to onFourth in that order.
 */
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
        b0.h_2 itemScope = (b0.h_2) obj;
        int intValue = ((Number) obj2).intValue();
        e1.n0_2 composer = (e1.n0_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // If neither bit 2 nor bit 4 is set, bit 4 is set when g reports true for itemScope and
        // bit 2 otherwise.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.g(itemScope) ? 4 : 2;
        }
        // Same rule for the index, using bits 16 and 32.
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.e(intValue) ? 32 : 16;
        }
        // 147 is 128+16+2+1. The second argument is false only when bits 128, 16 and 2 are set and
        // bit 1 is clear, i.e. the masked value equals 146.
        if (composer.R(intValue2 & 1, (intValue2 & 147) != 146)) {
            // An index outside 0 to size-1 throws IndexOutOfBoundsException.
            TemplateProjectInfo templateProjectInfo = (TemplateProjectInfo) this.items.get(intValue);
            // This a0 call is paired with q(false) at the end of the branch. Removing either one
            // unbalances them.
            composer.a0(164621546);
            u1.q_2 modifier = b0.h_2.a(itemScope);
            Function1 function1 = this.onFirst;
            // Each handler is rebuilt when its callback or the item changes. The | operator runs
            // both checks every time.
            boolean changed = composer.g(function1) | composer.i(templateProjectInfo);
            Object rememberedValue = composer.O();
            e1.f_2 empty = e1.n_2.a;
            if (changed || rememberedValue == empty) {
                // Variants 0 to 3 follow the callback order. 0 and 1 send projectId, 2 and 3 send
                // the whole item.
                rememberedValue = new PageItemCallback(function1, templateProjectInfo, 0);
                composer.k0(rememberedValue);
            }
            Function0 pageItemCallback = (Function0) rememberedValue;
            Function1 function12 = this.onSecond;
            boolean changed2 = composer.g(function12) | composer.i(templateProjectInfo);
            Object rememberedValue2 = composer.O();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new PageItemCallback(function12, templateProjectInfo, 1);
                composer.k0(rememberedValue2);
            }
            Function0 pageItemCallback2 = (Function0) rememberedValue2;
            Function1 function13 = this.onThird;
            boolean changed3 = composer.g(function13) | composer.i(templateProjectInfo);
            Object rememberedValue3 = composer.O();
            if (changed3 || rememberedValue3 == empty) {
                rememberedValue3 = new PageItemCallback(function13, templateProjectInfo, 2);
                composer.k0(rememberedValue3);
            }
            Function0 pageItemCallback3 = (Function0) rememberedValue3;
            Function1 function14 = this.onFourth;
            boolean changed4 = composer.g(function14) | composer.i(templateProjectInfo);
            Object rememberedValue4 = composer.O();
            if (changed4 || rememberedValue4 == empty) {
                rememberedValue4 = new PageItemCallback(function14, templateProjectInfo, 3);
                composer.k0(rememberedValue4);
            }
            // The four handlers must keep the order onFirst, onSecond, onThird, onFourth.
            ScreenComposablesKt.CommunityThumbnail(templateProjectInfo, modifier, pageItemCallback, pageItemCallback2, pageItemCallback3, (Function0) rememberedValue4, composer, 0);
            composer.q(false);
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }
}
