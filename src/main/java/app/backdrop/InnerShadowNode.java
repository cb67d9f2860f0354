/*
 * Draw modifier node that paints an inner shadow over its content. onAttach borrows a layer from
 * the owner and sets its paint style. onDetach hands the layer back. Each draw paints the content
 * first and then asks shadowProvider for an InnerShadow. If the provider returns null, or no layer
 * is held, nothing more is drawn. Otherwise the shape's outline becomes a path, and the layer's
 * paint gets the shadow's color, alpha, blend mode and blur. The shadow is recorded into the layer
 * and drawn back clipped to that path, so it shows only inside the shape.
 */
package app.backdrop;

import app.core.AppHelpers;

import app.functions.Action;

import drawing.DrawContext;

import errors.IllegalModeException;

import geometry.RedoIconCache;

import graphics.BitmapResults;
import graphics.Canvas;
import graphics.DrawScope;
import graphics.Paint;
import graphics.PathFactory;
import graphics.PathOutline;
import graphics.RectOutline;
import graphics.RoundRectOutline;
import graphics.ShadowProperties;

import layers.LayerPaint;
import layers.NativePaint;

import modifiers.ModifierElementNode;

import nodes.ContentDrawScope;
import nodes.DrawModifierNode;
import nodes.LayoutNodeUtils;

import shapes.Dp;

import units.PackedOffset;

public final class InnerShadowNode extends ModifierElementNode implements DrawModifierNode {

    /**
     * Gets the shadow's color on every draw before the layer is recorded, and reaches
     * ShadowDrawLambda through this node.
     */
    public final Paint strokePaint;
    /**
     * Starts at NaN. NaN compares unequal to every float, so the first draw after construction or
     * attach always sets the layer's shadow.
     */
    public float lastRadius;
    /**
     * Non-null only between onAttach and onDetach. While it is null, draw paints the content and
     * skips the shadow.
     */
    public LayerPaint layer;
    
    /**
     * A single path reused across draws. It is reset before each outline is added, so shapes from
     * earlier frames never pile up.
     */
    public final DrawScope path;
    public Dp shape;
    public Action shadowProvider;

    public InnerShadowNode(Dp dp, Action function0) {
        this.shape = dp;
        this.shadowProvider = function0;
        this.strokePaint = BitmapResults.createPaint();
        this.path = PathFactory.createPath();
        this.lastRadius = Float.NaN;
    }

    @Override
    public final void draw(ContentDrawScope contentDrawScope) {
        DrawContext drawContext = contentDrawScope.drawContext;
        // The content is drawn before the shadow so that the shadow lies on top of it.
        contentDrawScope.drawContent();
        // The provider is asked again on every draw, so a changing InnerShadow, for example one
        // driven by press progress, shows up without rebuilding the node.
        InnerShadow shadow = (InnerShadow) this.shadowProvider.invoke();
        if (shadow != null) {
            long offset = shadow.offset;
            LayerPaint layer = this.layer;
            if (layer != null) {
                float f = contentDrawScope.toPx(shadow.radius);
                // With InnerShadow's constructor the x part is always 0 and the y part equals the
                // radius, so the shadow is pushed down by its own radius.
                float offsetX = contentDrawScope.toPx(PackedOffset.x(offset));
                float offsetY = contentDrawScope.toPx(PackedOffset.y(offset));
                BitmapResults outline = this.shape.createOutline(drawContext.getSize(), contentDrawScope.getLayoutDirection(), contentDrawScope);
                DrawScope path = this.path;
                path.reset();
                if (outline instanceof RectOutline) {
                    DrawScope.addRect(path, ((RectOutline) outline).rect);
                } else if (outline instanceof RoundRectOutline) {
                    DrawScope.addRoundRect(path, ((RoundRectOutline) outline).roundRect);
                } else {
                    if (!(outline instanceof PathOutline)) {
                        // Only rectangle, rounded-rectangle and path outlines are handled; any
                        // other outline type throws.
                        throw new IllegalModeException();
                    }
                    DrawScope.addPath(path, ((PathOutline) outline).path);
                }
                this.strokePaint.setColor(shadow.color);
                layer.setAlpha(shadow.alpha);
                int blendMode = shadow.blendMode;
                NativePaint nativePaint = layer.nativePaint;
                // The blend mode is written only when it differs from the paint's current one.
                if (nativePaint.getBlendMode() != blendMode) {
                    nativePaint.setBlendMode(blendMode);
                }
                // The shadow effect is only rebuilt when the radius changes.
                if (this.lastRadius != f) {
                    // A radius of 12 px gives ShadowProperties(12, 12); a radius of 0 or less
                    // clears the effect with null.
                    layer.setShadow(f > 0.0F ? new ShadowProperties(f, f) : null);
                    this.lastRadius = f;
                }
                ShadowDrawLambda anon = new ShadowDrawLambda(this, outline, offsetX, offsetY);
                // The layer is recorded over the full size rectangle, with ShadowDrawLambda
                // receiving the outline and the pixel offset.
                contentDrawScope.drawWithLayer(RedoIconCache.sizeToRect(drawContext.getSize()), anon, layer);
                Canvas canvas = drawContext.canvasHolder.getCanvas();
                // save and restore bracket the clip, so the clip to the outline applies only to
                // drawing the layer and not to later drawing on this canvas.
                canvas.save();
                canvas.clipPath(path);
                AppHelpers.drawNode(contentDrawScope, layer);
                canvas.restore();
                return;
            }
        }
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        // The owner supplies a fresh layer each time the node is attached, and onDetach must
        // return it.
        LayerPaint ownerScope = LayoutNodeUtils.requireOwner(this).obtainLayer();
        NativePaint nativePaint = ownerScope.nativePaint;
        // Sets the paint style to 1 only when it is not already 1.
        if (nativePaint.getStyle() != 1) {
            nativePaint.setStyle(1);
        }
        this.layer = ownerScope;
        // A newly obtained layer has no shadow yet, so the next draw must set it.
        this.lastRadius = Float.NaN;
    }

    @Override
    public final void onDetach() {
        LayerPaint layerPaint = this.layer;
        if (layerPaint != null) {
            // Clearing the field after release means a second detach does nothing, and later draws
            // skip the shadow.
            LayoutNodeUtils.requireOwner(this).releaseLayer(layerPaint);
            this.layer = null;
        }
    }
}
