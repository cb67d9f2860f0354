package app.ui.drag;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import app.compose.draw.DrawContext;
import app.compose.draw.DrawScope;

import app.compose.graphics.CanvasDefaults;
import app.compose.graphics.CanvasWrapper;
import app.compose.graphics.DrawCanvas;

import app.compose.unit.Density;
import app.compose.unit.DensityImpl;
import app.compose.unit.LayoutDirection;

import app.functions.Function1;

/**
 * Drag shadow that draws Compose content onto the platform drag canvas at a fixed size.
 */
public final class ComposeDragShadow extends View.DragShadowBuilder {
    public final DensityImpl density;
    public final long size;
    public final Function1 content;

    @Override
    public final void onDrawShadow(Canvas canvas) {
        DrawScope drawScope = new DrawScope();
        LayoutDirection ltr = LayoutDirection.Ltr;
        Canvas canvas2 = CanvasDefaults.VALUE;
        CanvasWrapper wrapper = new CanvasWrapper();
        wrapper.canvas = canvas;
        DrawContext context = drawScope.context;
        // Saves the context's density, direction, canvas and size so they can be put back after
        // this shadow's values are used for drawing.
        Density oldDensity = context.density;
        LayoutDirection oldDirection = context.layoutDirection;
        DrawCanvas oldCanvas = context.canvas;
        long oldSize = context.size;

        context.density = this.density;
        context.layoutDirection = ltr;
        context.canvas = wrapper;
        context.size = this.size;

        // Save and restore keep transforms or clips made by the content from staying on the system
        // canvas.
        wrapper.save();
        this.content.invoke(drawScope);
        wrapper.restore();

        context.density = oldDensity;
        context.layoutDirection = oldDirection;
        context.canvas = oldCanvas;
        context.size = oldSize;
        return;
    }

    @Override
    public final void onProvideShadowMetrics(Point outSize, Point outTouchPoint) {
        DensityImpl density = this.density;
        long size = this.size;
        // Width is the float stored in the high 32 bits of size, and height the float in the low
        // 32 bits.
        float w = Float.intBitsToFloat((int) (size >> 32));
        // Each dimension is divided by the scale before roundToPx. For example, width 300 with
        // scale 3 passes 100 in.
        float wPx = w / density.getScale();
        int width = density.roundToPx(wPx);
        float h = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
        float hPx = h / density.getScale();
        int height = density.roundToPx(hPx);
        outSize.set(width, height);
        int x = outSize.x;
        // The touch point is the shadow's center, using integer halves. A 101x51 shadow gives
        // (50,25).
        int touchX = x / 2;
        int y = outSize.y;
        int touchY = y / 2;
        outTouchPoint.set(touchX, touchY);
        return;
    }

    public ComposeDragShadow(DensityImpl density, long size, Function1 content) {
        this.density = density;
        this.size = size;
        this.content = content;
    }
}
