/*
 * When invoked during composition, emits nested UI nodes and fills them from the final fields set
 * at construction. Every node follows the same sequence: read the key, locals and materialized
 * modifier, open with startReusableNode, create or reuse depending on getInserting, configure, and
 * close with endNode. The opens and closes must therefore stay balanced. The four
 * FiniteAnimationSpec fields feed both AnimatedVisibility blocks, which differ in alignment and in
 * how their visibility is decided.
 */
package app.ble.connection;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * material3 1.5.0-alpha18's chip content row (ChipKt's private AnimatingChipContent_lRyMtFw$lambda$0,
 * javap): a Row widthIn(max = maxChipWidth) / defaultMinSize(minHeight) / padding(paddingValues) holding
 * the leading icon's AnimatedVisibility, the label's Row (weight 1, not filled) and the trailing icon's.
 * First-commit names: verticalOffset = minHeight, colors = paddingValues, contentAlignment =
 * horizontalArrangement, content = leadingIcon, trackValue = expandSpec, indicatorValue = fadeInSpec,
 * progressValue = shrinkSpec, alphaValue = fadeOutSpec, containerColor = leadingIconColor,
 * actionContent = label, contentColor = trailingIconColor.
 *
 * Builds an outer node containing three children: a box with the leading area, a node running
 * actionContent, and a trailing box.
 */
public final class ProgressLayoutLambda implements Function2 {
    public final float verticalOffset;
    public final PaddingValues colors;
    public final Arrangement.Horizontal contentAlignment;
    public final Function2 content;
    public final FiniteAnimationSpec trackValue;
    public final FiniteAnimationSpec indicatorValue;
    public final FiniteAnimationSpec progressValue;
    public final FiniteAnimationSpec alphaValue;
    public final long containerColor;
    public final ComposableLambda actionContent;
    public final long contentColor;

    /**
     * Stores the arguments as given. content may be null, which hides the leading block, but
     * actionContent is invoked unconditionally and so must be non-null.
     */
    public ProgressLayoutLambda(float verticalOffset, PaddingValues colors, 
                                                 Arrangement.Horizontal contentAlignment, Function2 content, 
                                                 FiniteAnimationSpec tracks, FiniteAnimationSpec indicators, 
                                                 FiniteAnimationSpec progress, FiniteAnimationSpec alpha, 
                                                 long containerColor, ComposableLambda actionContent, 
                                                 long contentColor) {
        this.verticalOffset = verticalOffset;
        this.colors = colors;
        this.contentAlignment = contentAlignment;
        this.content = content;
        this.trackValue = tracks;
        this.indicatorValue = indicators;
        this.progressValue = progress;
        this.alphaValue = alpha;
        this.containerColor = containerColor;
        this.actionContent = actionContent;
        this.contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        // The Integer is unboxed, so a null changed value throws NullPointerException.
        int flags = (Integer) changed;
        
        // The body is skipped only when bit 1 is set and bit 0 is clear: flags 2 skips to the
        // group end, while 3 (forced) or 0 run it.
        if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
            float height = y0.l1_2.b;
            Modifier companion = u1.n_2.a;
            
            Modifier sized = w.y1_2.b(
                    w.y1_2.r(companion, 0.0f, height, 1), 0.0f, this.verticalOffset, 1);
            
            Modifier colored = w.c_2.y(sized, this.colors);
            
            // The outer node's row policy comes from the stored arrangement and u1.b_2.k; the
            // middle node's policy uses w.i_2.a instead.
            MeasurePolicy colorHolder1 = w.t1_2.a(
                    this.contentAlignment, u1.b_2.k, comp, 48);
            // The key, locals and materialized modifier are read before the node starts, in the
            // same order for every node in this method.
            Integer key1 = Long.hashCode(comp.getCompoundKeyHash());
            CompositionLocalMap localMap1 = comp.getCurrentCompositionLocalMap();
            Modifier materialized1 = u1.a_2.c(comp, colored);
            
            ComposeUiNode.Companion.getClass();
            // One node constructor serves all four nodes.
            Function0 constructor1 = v2.g_2.b;
            
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(constructor1);
            } else {
                comp.useNode();
            }
            e1.t_2.v(v2.g_2.f, comp, colorHolder1);
            e1.t_2.v(v2.g_2.e, comp, localMap1);
            e1.t_2.v(v2.g_2.g, comp, key1);
            e1.t_2.r(v2.g_2.h, comp);
            e1.t_2.v(v2.g_2.d, comp, materialized1);
            
            MeasurePolicy boxPolicy1 = w.o_2.d(u1.b_2.a, false);
            int key2 = Long.hashCode(comp.getCompoundKeyHash());
            CompositionLocalMap localMap2 = comp.getCurrentCompositionLocalMap();
            Modifier materialized2 = u1.a_2.c(comp, companion);
            
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(constructor1);
            } else {
                comp.useNode();
            }
            e1.t_2.v(v2.g_2.f, comp, boxPolicy1);
            e1.t_2.v(v2.g_2.e, comp, localMap2);
            // A single p.p1_2.v call receives key2 together with the v2.g_2.g and v2.g_2.h members
            // that the outer node handled in two separate calls.
            p.p1_2.v(key2, comp, v2.g_2.g, comp, v2.g_2.h);
            e1.t_2.v(v2.g_2.d, comp, materialized2);
            
            // Show the leading content only when it is present
            boolean hasContent = this.content != null;
            Alignment.Horizontal alignToEnd = u1.b_2.m;
            // The leading enter transition joins m.u0_2.a over trackValue with m.u0_2.d over
            // indicatorValue. The exit joins progressValue and alphaValue the same way, and both
            // use alignment u1.b_2.m.
            EnterTransition sizeOfTrack = m.u0_2.a(this.trackValue, alignToEnd, 12);
            EnterTransition combinedSize = sizeOfTrack.plus(m.u0_2.d(this.indicatorValue, 2));
            ExitTransition offsetOfProgress = m.u0_2.f(this.progressValue, alignToEnd, 12);
            ExitTransition combinedOffset = offsetOfProgress.plus(m.u0_2.e(this.alphaValue, 2));
            ComposableLambda composableLambda = o1.l_2.d(
                    -181659180, new c1.g_2(this.containerColor, this.content), comp);
            RowScope sheetScope = w.w1_2.a;
            
            // Visibility follows whether content is non-null; the c1.g_2 passed in holds
            // containerColor and content.
            compose.AnimatedVisibilityKt.AnimatedVisibility(sheetScope, hasContent, null, combinedSize, combinedOffset, 
                    null, composableLambda, comp, 1572870);
            
            // Separate replace-group keys keep the two branches' slots apart, so switching content
            // between null and non-null replaces the group; only the null branch emits the extra
            // w.y1_2.q child.
            if (this.content != null) {
                comp.startReplaceGroup(-37029626);
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(-37113233);
                w.c_2.h(comp, w.y1_2.q(companion, 0));
                comp.endReplaceGroup();
            }
            
            // Closes the leading box; the outer node stays open for the next two children.
            comp.endNode();
            
            // The middle node applies w.w1_2.a to the base modifier with false and uses its own
            // row policy with flags 54.
            Modifier alignedModifier = w.w1_2.a(companion, false);
            MeasurePolicy colorHolder2 = w.t1_2.a(
                    w.i_2.a, u1.b_2.k, comp, 54);
            int key3 = Long.hashCode(comp.getCompoundKeyHash());
            CompositionLocalMap localMap3 = comp.getCurrentCompositionLocalMap();
            Modifier materialized3 = u1.a_2.c(comp, alignedModifier);
            
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(constructor1);
            } else {
                comp.useNode();
            }
            e1.t_2.v(v2.g_2.f, comp, colorHolder2);
            e1.t_2.v(v2.g_2.e, comp, localMap3);
            p.p1_2.v(key3, comp, v2.g_2.g, comp, v2.g_2.h);
            e1.t_2.v(v2.g_2.d, comp, materialized3);
            
            // actionContent is called with changed flags 0 inside the middle node, so whatever it
            // emits becomes that node's children.
            this.actionContent.invoke(comp, 0);
            comp.endNode();
            
            MeasurePolicy boxPolicy2 = w.o_2.d(u1.b_2.a, false);
            int key4 = Long.hashCode(comp.getCompoundKeyHash());
            CompositionLocalMap localMap4 = comp.getCurrentCompositionLocalMap();
            Modifier materialized4 = u1.a_2.c(comp, companion);
            
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(constructor1);
            } else {
                comp.useNode();
            }
            e1.t_2.v(v2.g_2.f, comp, boxPolicy2);
            e1.t_2.v(v2.g_2.e, comp, localMap4);
            p.p1_2.v(key4, comp, v2.g_2.g, comp, v2.g_2.h);
            e1.t_2.v(v2.g_2.d, comp, materialized4);
            
            // The trailing block reuses the same four specs with alignment u1.b_2.o in place of
            // u1.b_2.m.
            Alignment.Horizontal alignToEnd2 = u1.b_2.o;
            EnterTransition paddedSize = m.u0_2.a(this.trackValue, alignToEnd2, 12)
                    .plus(m.u0_2.d(this.indicatorValue, 2));
            ExitTransition paddedOffset = m.u0_2.f(this.progressValue, alignToEnd2, 12)
                    .plus(m.u0_2.e(this.alphaValue, 2));
            ComposableLambda composableLambda2 = o1.l_2.d(
                    -1090690805, new y0.i1_2(this.contentColor), comp);
            
            // Here visibility is the constant false rather than a field test, and the replace
            // group after it always emits the w.y1_2.q child.
            compose.AnimatedVisibilityKt.AnimatedVisibility(sheetScope, false, null, paddedSize, paddedOffset, null, 
                    composableLambda2, comp, 1572870);
            
            comp.startReplaceGroup(-1514776840);
            w.c_2.h(comp, w.y1_2.q(companion, 0));
            comp.endReplaceGroup();
            
            // The first endNode closes the trailing box and the second closes the outer node
            // opened at the top.
            comp.endNode();
            comp.endNode();
        } else {
            // On the skipped path no node calls are made, so the nodes from the previous
            // composition stay as they were.
            comp.skipToGroupEnd();
        }
        
        return Unit.INSTANCE;
    }
}
