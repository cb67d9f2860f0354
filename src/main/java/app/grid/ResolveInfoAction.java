/*
 * Runs one of two one-argument callbacks, chosen by kind, which each constructor fixes. Kind 0
 * comes from a grid measure pass: it places the measured items inside a placement scope and then
 * attaches the grid state's placement scope invalidator. Kind 1 comes from a resolved
 * text-processing activity: it passes context, activity, flag, text and selection range to the
 * text context menu's process-text click handler, then closes the menu session.
 */
package app.grid;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;

import android.content.Context;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.TextRange;

import java.util.ArrayList;

public final class ResolveInfoAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    /**
     * For kind 1 this is a packed TextRange that is boxed before use; for kind 0 it is handed
     * unchanged to ItemPlacement.
     */
    public final long value;

    public ResolveInfoAction(Context context, ResolveInfo resolveInfo, boolean flag, CharSequence text, long value) {
        this.kind = 1;
        this.first = context;
        this.second = resolveInfo;
        this.flag = flag;
        this.third = text;
        this.value = value;
    }

    public ResolveInfoAction(GridMeasureContext context, ArrayList items, boolean flag, long value, LazyLayoutMeasureScope measureScope) {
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
                LazyLayoutMeasureScope measureScope = (LazyLayoutMeasureScope) this.third;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                ItemPlacement block = new ItemPlacement(items, this.flag, this.value, measureScope);
                // c (motionFrameOfReferencePlacement) is true only while the placement block runs.
                placementScope.withMotionFrameOfReferencePlacement(block);
                // The invalidator is attached only after the placement block has been handed to
                // the scope.
                compose.LazyStaggeredGridState.attachPlacementScopeInvalidator(context.state);
                break;
            }
            // Any kind other than 0 lands here; of the two constructors, only the first sets
            // another value, namely 1.
            default: {
                Context context = (Context) this.first;
                ResolveInfo resolveInfo = (ResolveInfo) this.second;
                CharSequence text = (CharSequence) this.third;
                TextContextMenuSession session = (TextContextMenuSession) obj;
                Boolean boxedFlag = this.flag;
                TextRange range = (TextRange) compose.TextRange.box(this.value);
                ProcessTextApi23Impl.INSTANCE.getOnClickProcessTextItem().invoke(context, resolveInfo, boxedFlag, text, range);
                // The menu session is closed only after the handler call returns.
                session.close();
                break;
            }
        }
        return p6.a0_2.a;
    }
}
