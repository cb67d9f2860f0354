/*
 * Defines the single TEMPLATE icon, pairing an outlined and a filled 24 by 24 vector of a stacked
 * picture card. The static initializer builds each vector once with a PathBuilder, stores it in
 * its cache field and passes both to the VectorIcon constructor. Equality treats every
 * TemplateIcon as the same value, which matches the constant hash code.
 */
package app.update;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class TemplateIcon extends VectorIcon {
    public static final TemplateIcon TEMPLATE;

    // Stand for the icon library's private caches of Outlined.Collections and Filled.Collections
    // (R8 had merged them into unrelated classes).
    private static ImageVector cachedOutlined;
    private static ImageVector cachedFilled;

    static {
        // The caches are private and written only in this initializer, which runs once, so both
        // checks find null and both vectors are built.
        ImageVector outlined = cachedOutlined;
        if (outlined == null) {
            String name = "Outlined.Collections";
            float defaultWidth = 24.0f;
            float defaultHeight = 24.0f;
            float viewportWidth = 24.0f;
            float viewportHeight = 24.0f;
            long tintColor = 0L;
            int tintBlendMode = 0;
            boolean autoMirror = false;
            // Default size and viewport are both 24, so path coordinates map one to one onto dp.
            ImageVector.Builder builder = compose.ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, 96);
            int defaultValue = 0; // PathFillType.NonZero (VectorKt.DefaultFillType, a mangled getter)
            SolidColor fill = compose.SolidColor.create(compose.Color.Black);

            PathBuilder pb = new PathBuilder();
            // Inner rectangle from (8,4) to (20,16), traced the opposite way to the rounded outer
            // card that follows. Under the default nonzero fill it stays a hole, so the card reads
            // as a frame.
            pb.moveTo(20.0f, 4.0f);
            pb.verticalLineToRelative(12.0f);
            pb.lineTo(8.0f, 16.0f);
            pb.lineTo(8.0f, 4.0f);
            pb.horizontalLineToRelative(12.0f);
            // Moves from (20,4) to (20,2) to start the outer card, a rounded rectangle spanning
            // (6,2) to (22,18) with 2-unit corner curves.
            pb.moveToRelative(0.0f, -2.0f);
            pb.lineTo(8.0f, 2.0f);
            pb.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
            pb.verticalLineToRelative(12.0f);
            pb.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            pb.horizontalLineToRelative(12.0f);
            pb.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
            pb.lineTo(22.0f, 4.0f);
            pb.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
            pb.close();
            // Mountain stroke inside the card. Its explicit points are (11.5,11.67), then
            // (13.19,13.93) and (15.67,10.83), computed from the relative steps, then lines to
            // (19,15) and (9,15) and a close (R8 had outlined these three calls into one helper).
            pb.moveTo(11.5f, 11.67f);
            pb.lineToRelative(1.69f, 2.26f);
            pb.lineToRelative(2.48f, -3.1f);
            pb.lineTo(19.0f, 15.0f);
            pb.lineTo(9.0f, 15.0f);
            pb.close();
            // A left strip at x 2 to 4 running down from y 6, joined to a bottom strip at y 20 to
            // 22 reaching x 18. It draws the card stacked behind and touches neither card shape.
            pb.moveTo(2.0f, 6.0f);
            pb.verticalLineToRelative(14.0f);
            pb.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            pb.horizontalLineToRelative(14.0f);
            pb.verticalLineToRelative(-2.0f);
            pb.lineTo(4.0f, 20.0f);
            pb.lineTo(4.0f, 6.0f);
            pb.lineTo(2.0f, 6.0f);
            pb.close();

            compose.ImageVector.addPath(builder, pb.getNodes(), fill, 14336);
            outlined = builder.build();
            cachedOutlined = outlined;
        }
        ImageVector filled = cachedFilled;
        if (filled == null) {
            String name = "Filled.Collections";
            float defaultWidth = 24.0f;
            float defaultHeight = 24.0f;
            float viewportWidth = 24.0f;
            float viewportHeight = 24.0f;
            long tintColor = 0L;
            int tintBlendMode = 0;
            boolean autoMirror = false;
            ImageVector.Builder builder = compose.ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, 96);
            int defaultValue = 0; // PathFillType.NonZero (VectorKt.DefaultFillType, a mangled getter)
            SolidColor fill = compose.SolidColor.create(compose.Color.Black);

            PathBuilder pb = new PathBuilder();
            // Solid rounded card over (6,2) to (22,18), the same outline as the outlined variant's
            // outer card but with no inner hole.
            pb.moveTo(22.0f, 16.0f);
            pb.lineTo(22.0f, 4.0f);
            pb.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
            pb.lineTo(8.0f, 2.0f);
            pb.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
            pb.verticalLineToRelative(12.0f);
            pb.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            pb.horizontalLineToRelative(12.0f);
            pb.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
            pb.close();
            // Mountain through (13.03,14.71), (16,11) and (20,16) back to (11,12), wound opposite
            // to the card so the nonzero fill cuts it out of the solid face.
            pb.moveTo(11.0f, 12.0f);
            pb.lineToRelative(2.03f, 2.71f);
            pb.lineTo(16.0f, 11.0f);
            pb.lineToRelative(4.0f, 5.0f);
            pb.lineTo(8.0f, 16.0f);
            pb.lineToRelative(3.0f, -4.0f);
            pb.close();
            pb.moveTo(2.0f, 6.0f);
            pb.verticalLineToRelative(14.0f);
            pb.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            pb.horizontalLineToRelative(14.0f);
            pb.verticalLineToRelative(-2.0f);
            pb.lineTo(4.0f, 20.0f);
            pb.lineTo(4.0f, 6.0f);
            pb.lineTo(2.0f, 6.0f);
            pb.close();

            compose.ImageVector.addPath(builder, pb.getNodes(), fill, 14336);
            filled = builder.build();
            cachedFilled = filled;
        }
        TEMPLATE = new TemplateIcon("template", "\u6a21\u677f", outlined, filled);
    }

    /**
     * Any two TemplateIcon instances compare equal whatever their fields, consistent with the
     * fixed hash code below.
     */
    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TemplateIcon)) return false;
        return true;
    }

    @Override public final int hashCode() {
        return -891484710;
    }

    /**
     * Returns a fixed string rather than the name field, which holds the lower-case "template".
     */
    @Override public final String toString() {
        return "Template";
    }

    public TemplateIcon(String name, String label, ImageVector outlined, ImageVector filled) {
        super(name, label, outlined, filled);
    }
}
