package app.ui;

import app.ble.connection.BadgeHelper;
import app.ble.connection.ContentColorLocals;
import app.ble.connection.ContentSlot;
import app.ble.connection.TextKt;
import app.ble.connection.ThemeValues;
import app.functions.Function2;
import draw.BoxModifiers;
import foundation.BackgroundKt;
import graphics.BitmapResults;
import graphics.Shape;
import layout.Arrangement;
import layout.BoxMeasurePolicies;
import layout.ColorFactory;
import layout.ColorHolder;
import layout.PaddingModifiers;
import layout.SizeModifiers;
import lazy.Unit;
import node.ButtonColors;
import node.ColorTokenHolder;
import node.ColorTokens;
import runtime.Composer;
import runtime.ComposerUtils;
import runtime.CompositionLocalMap;
import shape.Dp2;
import app.project.TextStyle;
import theme.AppTheme;
import ui.Alignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierFactory;
import vector.ImageVector;

/* Shared lambda class: $r8$classId selects which body invoke runs. */
public final class TitledContentLambda implements Function2 {
    /**
     * Set once by the constructor that was called (0, 1 or 2). invoke casts $content and $title
     * according to it, so a wrong id throws ClassCastException.
     */
    public final int $r8$classId;
    public final long $tint;
    /* ImageVector for classId 0 and 1, ContentSlot for classId 2. */
    public final Object $content;
    /* String for classId 0 and 1, Modifier for classId 2. */
    public final Object $title;
    public final int $count;

    /**
     * Builds classId 0, which emits the column with a dot, an icon and the "title (count)" label.
     */
    public TitledContentLambda(long j, ImageVector imageVector, String str, int i) {
        this.$r8$classId = 0;
        this.$tint = j;
        this.$content = imageVector;
        this.$title = str;
        this.$count = i;
    }

    /**
     * Builds classId 1, which forwards to BleScreens.HintText. The flags argument is not stored.
     */
    public TitledContentLambda(String str, int i, long j, ImageVector imageVector, int flags) {
        this.$r8$classId = 1;
        this.$title = str;
        this.$count = i;
        this.$tint = j;
        this.$content = imageVector;
    }

    /**
     * Builds classId 2, which forwards to the ContentSlot. The Modifier goes into $title and flags
     * is not stored.
     */
    public TitledContentLambda(ContentSlot contentSlot, int i, Modifier modifier, long j, int flags) {
        this.$r8$classId = 2;
        this.$content = contentSlot;
        this.$count = i;
        this.$title = modifier;
        this.$tint = j;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Only bit 0 and the low two bits of the Integer are read. With obj2 = 2, (2 & 3)
                // == 2, so the second argument is false. When shouldExecute returns false, nothing
                // is emitted.
                if (!composer.shouldExecute(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ModifierCompanion companion = ModifierCompanion.INSTANCE;
                Modifier paddedModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(companion, 1.0f), 20, 10);
                ColorHolder columnMeasurePolicy = ColorFactory.columnMeasurePolicy(Arrangement.spacedBy(8), Alignment.CenterHorizontally, composer, 54);
                long compositionId = composer.compositionId;
                CompositionLocalMap localMap = composer.getCompositionLocalMap();
                Modifier materialized = ModifierFactory.materialize(composer, paddedModifier);
                ColorTokenHolder.INSTANCE.getClass();
                ButtonColors buttonColors = ColorTokens.buttonColors;
                // Emit the column layout node, creating it only while inserting.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(buttonColors);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(ColorTokens.SetMeasurePolicy, composer, columnMeasurePolicy);
                ComposerUtils.set(ColorTokens.SetDensity, composer, localMap);
                // Long.hashCode folds the 64-bit id into an int as (int)(v ^ (v >>> 32)).
                ComposerUtils.set(ColorTokens.SetHash, composer, Integer.valueOf(Long.hashCode(compositionId)));
                ComposerUtils.init(ColorTokens.SetInit, composer);
                ComposerUtils.set(ColorTokens.SetModifier, composer, materialized);
                Modifier paddingh = BoxModifiers.padding(SizeModifiers.size(companion, 6), Dp2.ofPercent(50));
                Shape reflectiveShape = BitmapResults.shape;
                long j2 = this.$tint;
                BoxMeasurePolicies.box(BackgroundKt.background(paddingh, j2, reflectiveShape), composer, 0);
                BadgeHelper.badge((ImageVector) this.$content, null, SizeModifiers.size(companion, 18), j2, composer, 432, 0);
                // With title "Scan" and count 3, the label is "Scan (3)". A null title gives "null
                // (3)".
                String str = (String) this.$title + " (" + this.$count + ")";
                TextStyle textStyle = ((ThemeValues) composer.consume(ContentColorLocals.ThemeLocalKey)).typography.textStyle;
                TextKt.Text(str, null, j2, 0L, null, AppTheme.typography, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572864, 0, 131002);
                // Closes the node opened by startReusableNode. The early return above runs before
                // that node is opened, so it needs no end.
                composer.end(true);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer is only cast. A non-Integer throws before HintText runs.
                BleScreens.HintText((String) this.$title, this.$count, this.$tint, (ImageVector) this.$content, composer2, ComposerUtils.getKey(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ((ContentSlot) this.$content).render(this.$count, (Modifier) this.$title, this.$tint, composer3, ComposerUtils.getKey(3121));
                return Unit.INSTANCE;
        }
    }
}
