/*
 * Three composable bodies share a captured tint, count, an ImageVector or DatePickerDefaults
 * object and a String or Modifier object. Id 0 draws a centered column with a small round tinted
 * dot, a tinted icon and a semibold "title (count)" heading. Id 1 hands the same values to
 * BleScreens.HintText, and id 2 hands them to DatePickerDefaults.DatePickerTitle. The casts in
 * invoke only succeed for values stored by the matching constructor, since $content and $title
 * hold different types per id.
 */
package app.ui;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.material3.DatePickerDefaults;
import compose.Alignment;
import compose.Arrangement;
import compose.BackgroundKt;
import compose.BoxKt;
import compose.ColumnKt;
import compose.ComposeUiNode;
import compose.IconKt;
import compose.PaddingKt;
import compose.SizeKt;
import compose.TextKt;
import compose.Updater;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Shared lambda class: $r8$classId selects which body invoke runs. */
public final class TitledContentLambda implements Function2 {
    public final int $r8$classId;
    /**
     * Packed color; in id 0 it colors the dot background, the icon tint and the heading text
     * alike.
     */
    public final long $tint;
    /* ImageVector for classId 0 and 1, DatePickerDefaults for classId 2. */
    public final Object $content;
    /* String for classId 0 and 1, Modifier for classId 2. */
    public final Object $title;
    /**
     * Shown in parentheses after the title in id 0, and passed as the first argument of
     * DatePickerTitle in id 2.
     */
    public final int $count;

    /**
     * The four-argument form builds id 0, the heading; the String-first five-argument form below
     * builds id 1, which forwards to HintText.
     */
    public TitledContentLambda(long j, ImageVector imageVector, String str, int i) {
        this.$r8$classId = 0;
        this.$tint = j;
        this.$content = imageVector;
        this.$title = str;
        this.$count = i;
    }

    public TitledContentLambda(String str, int i, long j, ImageVector imageVector, int flags) {
        this.$r8$classId = 1;
        this.$title = str;
        this.$count = i;
        this.$tint = j;
        this.$content = imageVector;
    }

    /**
     * Builds classId 2, which forwards to the DatePickerDefaults. The Modifier goes into $title and flags
     * is not stored.
     */
    public TitledContentLambda(DatePickerDefaults contentSlot, int i, Modifier modifier, long j, int flags) {
        this.$r8$classId = 2;
        this.$content = contentSlot;
        this.$count = i;
        this.$title = modifier;
        this.$tint = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Returning straight after skipToGroupEnd keeps the node emission below from
                // running in a skipped group.
                if (!composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Modifier.Companion companion = Modifier.Companion;
                // Full width, then padding of 20 and 10; the spacing of 8 between the three
                // children comes from the measure policy built next.
                Modifier paddedModifier = PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), 20, 10);
                MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(8), Alignment.CenterHorizontally, composer, 54);
                long compositionId = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                // Composed modifiers are resolved against this composer before the result is
                // written into the node.
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                ComposeUiNode.INSTANCE.getClass();
                Function0 buttonColors = ComposeUiNode.Constructor;
                // Emit the column layout node, creating it only while inserting.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(buttonColors);
                } else {
                    composer.useNode();
                }
                Updater.set(ComposeUiNode.SetMeasurePolicy, composer, columnMeasurePolicy);
                Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap);
                // The compound key is folded to an int: Long.hashCode(x) is (int)(x ^ (x >>> 32)),
                // so a key of 5 stays 5.
                Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, Integer.valueOf(Long.hashCode(compositionId)));
                Updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer);
                Updater.set(ComposeUiNode.SetModifier, composer, materialized);
                // A 6-unit box clipped to 50 percent corners is a circle; the background drawn
                // below uses a rectangle shape but sits inside this clip, so the dot stays round.
                Modifier paddingh = ClipKt.clip(SizeKt.size(companion, 6), RoundedCornerShapeKt.RoundedCornerShape(50));
                Shape reflectiveShape = RectangleShapeKt.getRectangleShape();
                long j2 = this.$tint;
                BoxKt.Box(BackgroundKt.background(paddingh, j2, reflectiveShape), composer, 0);
                // Icon with no content description, 18 units, in the same color as the dot.
                IconKt.Icon((ImageVector) this.$content, null, SizeKt.size(companion, 18), j2, composer, 432, 0);
                // For example, title "Queue" and count 3 give "Queue (3)"; a null title would
                // print "null (3)" through string concatenation.
                String str = (String) this.$title + " (" + this.$count + ")";
                // GUESS: the style and the weight (the title style of the batch page's headers).
                TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleSmall();
                TextKt.Text(str, null, j2, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572864, 0, 131002);
                // Closes the column; the box, icon and text emitted since startReusableNode become
                // its children in that order.
                composer.endNode();
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming flags are not used; updateChangedFlags(1) is passed instead, and
                // the casts need the String and ImageVector stored by the id 1 constructor.
                BleScreens.HintText((String) this.$title, this.$count, this.$tint, (ImageVector) this.$content, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The restart of material3's DatePickerDefaults.DatePickerTitle(displayMode, modifier,
                // contentColor) (the one member of that shape DatePicker's title slot calls):
                // $content is the DatePickerDefaults object (the adapter is static), $count the
                // DisplayMode's value.
                compose.DatePickerDefaults.DatePickerTitle(this.$count, (Modifier) this.$title, this.$tint, composer3, RecomposeScopeImplKt.updateChangedFlags(3121));
                return Unit.INSTANCE;
        }
    }
}
