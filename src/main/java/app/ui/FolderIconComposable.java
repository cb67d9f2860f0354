package app.ui;

import app.functions.Function2;
import foundation.PathSteps;
import graphics.Colors;
import graphics.SolidColor;
import iconcache.IconCache;
import iconset.IconSet;
import layout.BoxLayout;
import layout.SizeModifiers;
import lazy.Unit;
import app.ble.connection.BadgeHelper;
import app.ble.connection.ContentColorLocals;
import app.ble.connection.ThemeValues;
import material.ToggleIndicator;
import measure.MeasurePolicy;
import node.NodeConstructor;
import node.UiNodeOps;
import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.Updater;
import ui.Alignment;
import ui.EmptyModifier;
import ui.Modifier;
import ui.ModifierMaterializer;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.PathBuilder;
import vector.VectorDefaults;

/**
 * Function2 whose classId picks one of three composable bodies; showFolderIcon is read by all
 * three.
 */
public final class FolderIconComposable implements Function2 {
    public final int classId;
    public final boolean showFolderIcon;

    // Always selects body 1; the id argument is ignored.
    public FolderIconComposable(int ignoredId, boolean showFolderIcon) {
        this.classId = 1;
        this.showFolderIcon = showFolderIcon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fields are copied to locals so every branch reads one consistent snapshot of the switch
        // inputs.
        int classId = this.classId;
        boolean showFolderIcon = this.showFolderIcon;
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Bit 0 and bits 0-1 of changed tell the composer whether anything changed; when
                // it reports no work, the else branch skips the whole group.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignment.boxAlignment, false);
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
                    NodeConstructor constructor = UiNodeOps.constructor;
                    // The node is reused when recomposing and created only while inserting; the
                    // setters below must run after this and before the matching end(true).
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(UiNodeOps.setMeasurePolicy, composer, measurePolicy);
                    Updater.set(UiNodeOps.setCompositionLocalMap, composer, localMap);
                    Integer hashValue = hash;
                    Updater.set(UiNodeOps.setCompositeKeyHash, composer, hashValue);
                    Updater.init(UiNodeOps.compositeKeyHashInit, composer);
                    Updater.set(UiNodeOps.setModifier, composer, materialized);
                    ImageVector imageVector;
                    if (showFolderIcon) {
                        imageVector = IconSet.folderIcon();
                    } else {
                        // The outline icon is built on first use, stored in IconCache.folderOpen
                        // and reused on later calls.
                        imageVector = IconCache.folderOpen;
                        if (imageVector == null) {
                            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Outlined.FolderOpen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = VectorDefaults.fillType;
                            SolidColor brush = new SolidColor(Colors.DEFAULT);
                            PathBuilder path = new PathBuilder(0);
                            // Outer outline in the 24 by 24 viewport: (20,6) to (12,6), down-left
                            // to (10,4), then (4,4), rounded corners to (2,18), (4,20), (20,20)
                            // and (22,18), up to (22,8) and back to (20,6).
                            path.moveTo(20.0f, 6.0f);
                            path.horizontalLineToRelative(-8.0f);
                            path.lineToRelative(-2.0f, -2.0f);
                            path.lineTo(4.0f, 4.0f);
                            path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                            path.lineTo(2.0f, 18.0f);
                            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            path.horizontalLineToRelative(16.0f);
                            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            path.lineTo(22.0f, 8.0f);
                            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            // The second subpath marks out the inner rectangle with corners (4,8),
                            // (20,8), (20,18) and (4,18).
                            PathSteps.newSubpath(path, 20.0f, 18.0f, 4.0f, 18.0f);
                            path.lineTo(4.0f, 8.0f);
                            path.horizontalLineToRelative(16.0f);
                            path.verticalLineToRelative(10.0f);
                            path.close();
                            ImageVectorBuilder.addPath(imageVectorBuilder, path.nodes, brush, 14336);
                            imageVector = imageVectorBuilder.build();
                            IconCache.folderOpen = imageVector;
                        }
                    }
                    Modifier iconModifier = SizeModifiers.size(modifier, 24);
                    long tint;
                    if (showFolderIcon) {
                        // Each tint branch has its own replace-group key so the composer keeps the
                        // two branches' slots apart when the flag flips.
                        composer.startReplaceGroup(-490151850);
                        tint = ((ThemeValues) composer.consume(ContentColorLocals.themeLocal)).colors.accent;
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-490149763);
                        tint = ((ThemeValues) composer.consume(ContentColorLocals.themeLocal)).colors.muted;
                        composer.end(false);
                    }
                    BadgeHelper.badgeIcon(imageVector, null, iconModifier, tint, composer, 0x1B0, 0x0);
                    // Closes the reusable node opened by startReusableNode above.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                // Body 1 ignores obj2 and passes a fresh changed value of 1 instead.
                ScanScreenKt.connectingIndicator(Updater.updateChangedFlags(1), composer, showFolderIcon);
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ToggleIndicator.INSTANCE.render(this.showFolderIcon, null, null, composer, 3072, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Sets classId directly; the marker byte only tells this overload apart from the other
     * constructor.
     */
    public FolderIconComposable(boolean z10, int n10, byte marker) {
        this.classId = n10;
        this.showFolderIcon = z10;
    }
}
