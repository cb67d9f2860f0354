package app.grid;

import app.action.e1_2;

import android.content.Context;
import android.content.pm.ResolveInfo;

import app.project.o0_2;

import java.util.ArrayList;

import t2.d1_2;

/**
 * Two unrelated actions chosen by kind: 0 places measured items, 1 hands a ResolveInfo and text to
 * i0.b_2.b.b and then closes the session.
 */
public final class ResolveInfoAction implements a7.c_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final long value;

    public ResolveInfoAction(Context context, ResolveInfo resolveInfo, boolean flag, CharSequence text, long value) {
        this.kind = 1;
        this.first = context;
        this.second = resolveInfo;
        this.flag = flag;
        this.third = text;
        this.value = value;
    }

    public ResolveInfoAction(GridMeasureContext context, ArrayList items, boolean flag, long value, e1_2 measureScope) {
        this.kind = 0;
        this.first = context;
        this.second = items;
        this.flag = flag;
        this.value = value;
        this.third = measureScope;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                GridMeasureContext context = (GridMeasureContext) this.first;
                ArrayList items = (ArrayList) this.second;
                e1_2 measureScope = (e1_2) this.third;
                d1_2 placementScope = (d1_2) obj;
                ItemPlacement block = new ItemPlacement(items, this.flag, this.value, measureScope);
                // c is true only while the placement block runs.
                placementScope.c = true;
                block.invoke(placementScope);
                placementScope.c = false;
                // The value is read and discarded; the read is the only effect of this line and
                // happens after c is cleared.
                context.state.measurementTrigger.getValue();
                break;
            }
            default: {
                Context context = (Context) this.first;
                ResolveInfo resolveInfo = (ResolveInfo) this.second;
                CharSequence text = (CharSequence) this.third;
                k0.g_2 session = (k0.g_2) obj;
                Boolean boxedFlag = this.flag;
                o0_2 range = new o0_2(this.value);
                i0.b_2.b.b(context, resolveInfo, boxedFlag, text, range);
                // The session is closed only after the call above returns.
                session.close();
                break;
            }
        }
        return p6.a0_2.a;
    }
}
