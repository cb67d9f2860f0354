/*
 * Measure policy that ignores its children and reports a layout filling the incoming constraints'
 * maximum width and height, with no alignment lines.
 */
package app.compose;

import java.util.List;

import app.collect.EmptyMapHolder;
import app.measure.BoxMeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import compose.Constraints;
import kotlin.jvm.functions.Function1;

public final class EmptyMeasurePolicy implements BoxMeasurePolicy {
    public static final EmptyMeasurePolicy INSTANCE = new EmptyMeasurePolicy();
    /**
     * Placement block shared by every measure call, created once when the class loads.
     */
    public static final okio.internal.b_2 placeholderPolicy = new okio.internal.b_2(2);

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        return measureScope.layout(Constraints.maxWidth(j), Constraints.maxHeight(j), EmptyMapHolder.EMPTY, (Function1) placeholderPolicy);
    }
}
