package app.ble.connection;

/**
 * Builds an outer node containing three children: a box with the leading area, a node running
 * actionContent, and a trailing box.
 */
public final class ProgressLayoutLambda implements a7.e_2 {
    public final float verticalOffset;
    public final w.n1_2 colors;
    public final w.f_2 contentAlignment;
    public final a7.e_2 content;
    public final n.v0_2 trackValue;
    public final n.v0_2 indicatorValue;
    public final n.v0_2 progressValue;
    public final n.v0_2 alphaValue;
    public final long containerColor;
    public final o1.f_2 actionContent;
    public final long contentColor;

    public ProgressLayoutLambda(float verticalOffset, w.n1_2 colors, 
                                                 w.f_2 contentAlignment, a7.e_2 content, 
                                                 n.v0_2 tracks, n.v0_2 indicators, 
                                                 n.v0_2 progress, n.v0_2 alpha, 
                                                 long containerColor, o1.f_2 actionContent, 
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
        e1.n0_2 comp = (e1.n0_2) composer;
        int flags = (Integer) changed;
        
        // The second argument is false only when the low two bits of flags equal 2.
        if (comp.R(flags & 1, (flags & 3) != 2)) {
            float height = y0.l1_2.b;
            u1.n_2 companion = u1.n_2.a;
            
            u1.q_2 sized = w.y1_2.b(
                    w.y1_2.r(companion, 0.0f, height, 1), 0.0f, this.verticalOffset, 1);
            
            u1.q_2 colored = w.c_2.y(sized, this.colors);
            
            w.u1_2 colorHolder1 = w.t1_2.a(
                    this.contentAlignment, u1.b_2.k, comp, 48);
            Integer key1 = Long.hashCode(comp.T);
            e1.y1_2 localMap1 = comp.m();
            u1.q_2 materialized1 = u1.a_2.c(comp, colored);
            
            v2.h_2.b.getClass();
            v2.f_2 constructor1 = v2.g_2.b;
            
            // Every node follows the same steps: read the key, locals and modifier, call d0,
            // create or reuse the node, then set it. Each d0 is closed later by q(true).
            comp.d0();
            if (comp.S) {
                comp.l(constructor1);
            } else {
                comp.n0();
            }
            e1.t_2.v(v2.g_2.f, comp, colorHolder1);
            e1.t_2.v(v2.g_2.e, comp, localMap1);
            e1.t_2.v(v2.g_2.g, comp, key1);
            e1.t_2.r(v2.g_2.h, comp);
            e1.t_2.v(v2.g_2.d, comp, materialized1);
            
            t2.p0_2 boxPolicy1 = w.o_2.d(u1.b_2.a, false);
            int key2 = Long.hashCode(comp.T);
            e1.y1_2 localMap2 = comp.m();
            u1.q_2 materialized2 = u1.a_2.c(comp, companion);
            
            comp.d0();
            if (comp.S) {
                comp.l(constructor1);
            } else {
                comp.n0();
            }
            e1.t_2.v(v2.g_2.f, comp, boxPolicy1);
            e1.t_2.v(v2.g_2.e, comp, localMap2);
            // p.p1_2.v replaces the separate key and h setters used for the first node.
            p.p1_2.v(key2, comp, v2.g_2.g, comp, v2.g_2.h);
            e1.t_2.v(v2.g_2.d, comp, materialized2);
            
            // Show the leading content only when it is present
            boolean hasContent = this.content != null;
            u1.g_2 alignToEnd = u1.b_2.m;
            // The leading and trailing areas both pair trackValue with indicatorValue and
            // progressValue with alphaValue. They differ only in alignment, u1.b_2.m here versus
            // u1.b_2.o.
            m.z0_2 sizeOfTrack = m.u0_2.a(this.trackValue, alignToEnd, 12);
            m.z0_2 combinedSize = sizeOfTrack.a(m.u0_2.d(this.indicatorValue, 2));
            m.a1_2 offsetOfProgress = m.u0_2.f(this.progressValue, alignToEnd, 12);
            m.a1_2 combinedOffset = offsetOfProgress.a(m.u0_2.e(this.alphaValue, 2));
            o1.f_2 composableLambda = o1.l_2.d(
                    -181659180, new c1.g_2(this.containerColor, this.content), comp);
            w.w1_2 sheetScope = w.w1_2.a;
            
            m.f0_2.b(sheetScope, hasContent, null, combinedSize, combinedOffset, 
                    null, composableLambda, comp, 1572870);
            
            // The two branches use different group keys, so the group layout depends on whether
            // content is null. The spacer is emitted only in the null branch.
            if (this.content != null) {
                comp.a0(-37029626);
                comp.q(false);
            } else {
                comp.a0(-37113233);
                w.c_2.h(comp, w.y1_2.q(companion, 0));
                comp.q(false);
            }
            
            // Closes the first box.
            comp.q(true);
            
            u1.q_2 alignedModifier = sheetScope.a(companion, false);
            w.u1_2 colorHolder2 = w.t1_2.a(
                    w.i_2.a, u1.b_2.k, comp, 54);
            int key3 = Long.hashCode(comp.T);
            e1.y1_2 localMap3 = comp.m();
            u1.q_2 materialized3 = u1.a_2.c(comp, alignedModifier);
            
            comp.d0();
            if (comp.S) {
                comp.l(constructor1);
            } else {
                comp.n0();
            }
            e1.t_2.v(v2.g_2.f, comp, colorHolder2);
            e1.t_2.v(v2.g_2.e, comp, localMap3);
            p.p1_2.v(key3, comp, v2.g_2.g, comp, v2.g_2.h);
            e1.t_2.v(v2.g_2.d, comp, materialized3);
            
            // actionContent runs inside the middle node with 0 as its flags.
            this.actionContent.invoke(comp, 0);
            comp.q(true);
            
            t2.p0_2 boxPolicy2 = w.o_2.d(u1.b_2.a, false);
            int key4 = Long.hashCode(comp.T);
            e1.y1_2 localMap4 = comp.m();
            u1.q_2 materialized4 = u1.a_2.c(comp, companion);
            
            comp.d0();
            if (comp.S) {
                comp.l(constructor1);
            } else {
                comp.n0();
            }
            e1.t_2.v(v2.g_2.f, comp, boxPolicy2);
            e1.t_2.v(v2.g_2.e, comp, localMap4);
            p.p1_2.v(key4, comp, v2.g_2.g, comp, v2.g_2.h);
            e1.t_2.v(v2.g_2.d, comp, materialized4);
            
            u1.g_2 alignToEnd2 = u1.b_2.o;
            m.z0_2 paddedSize = m.u0_2.a(this.trackValue, alignToEnd2, 12)
                    .a(m.u0_2.d(this.indicatorValue, 2));
            m.a1_2 paddedOffset = m.u0_2.f(this.progressValue, alignToEnd2, 12)
                    .a(m.u0_2.e(this.alphaValue, 2));
            o1.f_2 composableLambda2 = o1.l_2.d(
                    -1090690805, new y0.i1_2(this.contentColor), comp);
            
            // This call always passes false where the leading call passes hasContent.
            m.f0_2.b(sheetScope, false, null, paddedSize, paddedOffset, null, 
                    composableLambda2, comp, 1572870);
            
            // Unlike the leading area, this spacer is always emitted.
            comp.a0(-1514776840);
            w.c_2.h(comp, w.y1_2.q(companion, 0));
            comp.q(false);
            
            // This closes the trailing box, and the next call closes the outer node.
            comp.q(true);
            comp.q(true);
        } else {
            comp.U();
        }
        
        // Returns p6.a0_2.a whether the body ran or was skipped.
        return p6.a0_2.a;
    }
}
