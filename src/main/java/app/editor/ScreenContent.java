/*
 * Composable lambda that draws one element box through ElementCanvasKt.drawElementBox, using the
 * frame, item, geometry, scale and duration stored at construction. Every index value, including
 * any outside 0..2, reaches the same call with the same arguments. The flags passed on are derived
 * from layoutFlags with bit 0 set.
 */
package app.editor;

public final class ScreenContent implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final PreviewElementFrame content;
    public final TemplateEditorElementItem config;
    /**
     * x, y, width, height and scale are positional floats passed in this order, so a swap would
     * still compile.
     */
    public final float x;
    public final float y;
    public final float width;
    public final float height;
    public final float scale;
    public final long durationNanos;
    /**
     * Bit 0 is forced on before the flags are derived, so a stored 0 and a stored 1 give the same
     * result.
     */
    public final int layoutFlags;

    public ScreenContent(PreviewElementFrame content, TemplateEditorElementItem config, float x, float y, float width, float height, float scale, long durationNanos, int layoutFlags, int index) {
        this.index = index;
        this.content = content;
        this.config = config;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.durationNanos = durationNanos;
        this.layoutFlags = layoutFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // index only chooses a branch; it is never passed to drawElementBox.
        switch (index) {
            case 0:
                ((Integer) changed).intValue();
                // The incoming changed value is unboxed and then ignored; only layoutFlags affect
                // the flags passed on.
                int changedFlags = e1.t_2.x(layoutFlags | 1);
                ElementCanvasKt.drawElementBox(content, config, x, y, width, height, scale, durationNanos, composer, changedFlags);
                return p6.a0_2.a;
            case 1:
                androidx.compose.runtime.Composer composer2 = composer;
                ((Integer) changed).intValue();
                int changedFlags2 = e1.t_2.x(layoutFlags | 1);
                ElementCanvasKt.drawElementBox(content, config, x, y, width, height, scale, durationNanos, composer2, changedFlags2);
                return p6.a0_2.a;
            case 2:
                androidx.compose.runtime.Composer composer3 = composer;
                ((Integer) changed).intValue();
                int changedFlags3 = e1.t_2.x(layoutFlags | 1);
                ElementCanvasKt.drawElementBox(content, config, x, y, width, height, scale, durationNanos, composer3, changedFlags3);
                return p6.a0_2.a;
            default:
                androidx.compose.runtime.Composer composer4 = composer;
                ((Integer) changed).intValue();
                int changedFlags4 = e1.t_2.x(layoutFlags | 1);
                ElementCanvasKt.drawElementBox(content, config, x, y, width, height, scale, durationNanos, composer4, changedFlags4);
                return p6.a0_2.a;
        }
    }
}
