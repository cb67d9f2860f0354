package compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Adapter for foundation-layout FlowRow (androidx.compose.foundation.layout.FlowLayoutKt), a
 * @Composable that compiled-form Kotlin cannot call. Its JVM name is plain, so this adapter is
 * Java and calls it directly with the caller's composer, changed and default bits (w.c_2.b's
 * form: modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment,
 * maxItemsInEachRow, maxLines, content; the library honours the bits: modifier 0 ... maxLines 5).
 */
public final class FlowLayoutKt {
    private FlowLayoutKt() {}

    public static void FlowRow(
            Modifier modifier,
            Arrangement.Horizontal horizontalArrangement,
            Arrangement.Vertical verticalArrangement,
            Alignment.Vertical itemVerticalAlignment,
            int maxItemsInEachRow,
            int maxLines,
            Function3<? super FlowRowScope, ? super Composer, ? super Integer, Unit> content,
            Composer composer,
            int changed,
            int defaults) {
        androidx.compose.foundation.layout.FlowLayoutKt.FlowRow(
                modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment,
                maxItemsInEachRow, maxLines, content, composer, changed, defaults);
    }
}
