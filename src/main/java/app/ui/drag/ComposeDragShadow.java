/*
 * Renders a Compose drawing lambda as the platform drag shadow. The constructor fixes a density, a
 * packed size and the lambda. onProvideShadowMetrics turns the size into the shadow's pixel
 * dimensions with a centred touch point. onDrawShadow then points a fresh draw scope at the
 * platform canvas and runs the lambda on it.
 */
package app.ui.drag;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import androidx.compose.ui.graphics.AndroidCanvas;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;

public final class ComposeDragShadow extends View.DragShadowBuilder {
    public final Density density;
    /**
     * Width and height packed as two float bit patterns, with the width in the high 32 bits and
     * the height in the low 32.
     */
    public final long size;
    public final Function1 content;

    @Override
    public final void onDrawShadow(Canvas canvas) {
        CanvasDrawScope drawScope = new CanvasDrawScope();
        LayoutDirection ltr = LayoutDirection.Ltr;
        AndroidCanvas wrapper = new AndroidCanvas();
        wrapper.setInternalCanvas(canvas);
        CanvasDrawScope.DrawParams context = drawScope.getDrawParams();
        Density oldDensity = context.getDensity();
        LayoutDirection oldDirection = context.getLayoutDirection();
        androidx.compose.ui.graphics.Canvas oldCanvas = context.getCanvas();
        long oldSize = compose.CanvasDrawScope.getSize(context);

        context.setDensity(this.density);
        context.setLayoutDirection(ltr);
        context.setCanvas(wrapper);
        compose.CanvasDrawScope.setSize(context, this.size);

        // The save/restore pair undoes any clip or transform the lambda leaves on the platform
        // canvas.
        wrapper.save();
        this.content.invoke(drawScope);
        wrapper.restore();

        context.setDensity(oldDensity);
        context.setLayoutDirection(oldDirection);
        context.setCanvas(oldCanvas);
        compose.CanvasDrawScope.setSize(context, oldSize);
        return;
    }

    @Override
    public final void onProvideShadowMetrics(Point outSize, Point outTouchPoint) {
        Density density = this.density;
        long size = this.size;
        float w = Float.intBitsToFloat((int) (size >> 32));
        // Trace: a width of 300f at density 2.0 gives 150f, which roundToPx then turns into the
        // integer width; the height goes the same way.
        float wPx = w / density.getDensity();
        int width = compose.Density.roundToPx(density, wPx);
        float h = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
        float hPx = h / density.getDensity();
        int height = compose.Density.roundToPx(density, hPx);
        outSize.set(width, height);
        int x = outSize.x;
        // Integer halving, so an odd width of 301 puts the touch point at x 150.
        int touchX = x / 2;
        int y = outSize.y;
        int touchY = y / 2;
        outTouchPoint.set(touchX, touchY);
        return;
    }

    public ComposeDragShadow(Density density, long size, Function1 content) {
        this.density = density;
        this.size = size;
        this.content = content;
    }
}
