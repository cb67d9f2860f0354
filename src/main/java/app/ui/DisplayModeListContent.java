/*
 * Supplies three composable bodies, chosen by classId, for picking a display mode: case 0 lays out
 * six labelled command rows, case 1 an icon button, and any other id a text button. Every click
 * handler is a ValueForwarder that wraps onModeSelected and selectedMode with its own integer tag.
 * Each forwarder is created once and stored with remember, so recomposition hands the same
 * instance to the button. Each body skips when the incoming changed flags allow it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.functions.Function2;
import app.i18n.StringResources;
import buttoncontent.IconContents;
import androidx.compose.material.icons.Icons;
import kotlin.Unit;
import compose.IconButtonKt;
import compose.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.filled.AccessTimeKt;
import androidx.compose.material.icons.filled.CalendarMonthKt;
import androidx.compose.runtime.MutableState;
import textcontent.TextContents;
import androidx.compose.material.icons.filled.InvertColorsKt;
import androidx.compose.material.icons.filled.ImageKt;
import androidx.compose.material.icons.filled.FormatColorTextKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class DisplayModeListContent implements Function2 {
    public final Function1 onModeSelected;
    public final MutableState selectedMode;
    /**
     * Selects the body in invoke: 0 for the command list, 1 for the icon button, anything else for
     * the text button.
     */
    private final int classId;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Runs the body when the low two bits of changed are not 2 or the composer cannot
                // skip; otherwise the previous rows are kept.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ImageVector timeIcon = AccessTimeKt.getAccessTime(Icons.Filled.INSTANCE);
                    String timeLabel = StringResources.getString("时间模式", new Object[0], composer);
                    Function1 function1 = this.onModeSelected;
                    // Only onModeSelected is compared, so a new selectedMode instance alone does
                    // not rebuild any forwarder in this body.
                    boolean bl2 = composer.changed(function1);
                    // rememberedValue reads the next slot, and a new forwarder is stored only when
                    // onModeSelected changed or the slot is still empty. The six rows read their
                    // slots in a fixed order, so adding a row conditionally would shift every
                    // later slot.
                    Object object = composer.rememberedValue();
                    MutableState mutableState = this.selectedMode;
                    // Compared by identity against each slot to detect the first composition.
                    Object empty = Composer.Companion.getEmpty();
                    if (bl2 || object == empty) {
                        // Tags 2 to 7 go to the forwarders in row order, matching the AccessTime,
                        // CalendarMonth, InvertColors, Image, FormatColorText and Refresh icons.
                        object = new ValueForwarder(function1, mutableState, 2);
                        composer.updateRememberedValue(object);
                    }
                    // Each row gets its icon, a localized label read through StringResources
                    // during composition, and the remembered forwarder as its click handler.
                    BleScreens.CommandLabel(timeIcon, timeLabel, (Function0) object, composer, 0);
                    ImageVector calendarIcon = CalendarMonthKt.getCalendarMonth(Icons.Filled.INSTANCE);
                    String calendarLabel = StringResources.getString("日历模式", new Object[0], composer);
                    boolean bl3 = composer.changed(function1);
                    Object object2 = composer.rememberedValue();
                    if (bl3 || object2 == empty) {
                        object2 = new ValueForwarder(function1, mutableState, 3);
                        composer.updateRememberedValue(object2);
                    }
                    BleScreens.CommandLabel(calendarIcon, calendarLabel, (Function0) object2, composer, 0);
                    ImageVector invertIcon = InvertColorsKt.getInvertColors(Icons.Filled.INSTANCE);
                    String invertLabel = StringResources.getString("反色模式", new Object[0], composer);
                    boolean bl4 = composer.changed(function1);
                    Object object3 = composer.rememberedValue();
                    if (bl4 || object3 == empty) {
                        object3 = new ValueForwarder(function1, mutableState, 4);
                        composer.updateRememberedValue(object3);
                    }
                    BleScreens.CommandLabel(invertIcon, invertLabel, (Function0) object3, composer, 0);
                    ImageVector imageIcon = ImageKt.getImage(Icons.Filled.INSTANCE);
                    String imageLabel = StringResources.getString("图片模式", new Object[0], composer);
                    boolean bl5 = composer.changed(function1);
                    Object object4 = composer.rememberedValue();
                    if (bl5 || object4 == empty) {
                        object4 = new ValueForwarder(function1, mutableState, 5);
                        composer.updateRememberedValue(object4);
                    }
                    BleScreens.CommandLabel(imageIcon, imageLabel, (Function0) object4, composer, 0);
                    ImageVector fontColorIcon = FormatColorTextKt.getFormatColorText(Icons.Filled.INSTANCE);
                    String fontColorLabel = StringResources.getString("切换字体/颜色", new Object[0], composer);
                    boolean bl6 = composer.changed(function1);
                    Object object5 = composer.rememberedValue();
                    if (bl6 || object5 == empty) {
                        object5 = new ValueForwarder(function1, mutableState, 6);
                        composer.updateRememberedValue(object5);
                    }
                    BleScreens.CommandLabel(fontColorIcon, fontColorLabel, (Function0) object5, composer, 0);
                    ImageVector refreshIcon = RefreshKt.getRefresh(Icons.Filled.INSTANCE);
                    String refreshLabel = StringResources.getString("刷新屏幕", new Object[0], composer);
                    boolean bl7 = composer.changed(function1);
                    Object object6 = composer.rememberedValue();
                    if (bl7 || object6 == empty) {
                        object6 = new ValueForwarder(function1, mutableState, 7);
                        composer.updateRememberedValue(object6);
                    }
                    // Last of the six rows; all six share the same rebuild rule, so a change to
                    // onModeSelected replaces every forwarder at once.
                    BleScreens.CommandLabel(refreshIcon, refreshLabel, (Function0) object6, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Function1 function15 = this.onModeSelected;
                    // Same rule as the list rows: only a changed onModeSelected or an empty slot
                    // creates a new forwarder, tagged 9.
                    boolean bl2 = composer.changed(function15);
                    Object object = composer.rememberedValue();
                    if (bl2 || object == Composer.Companion.getEmpty()) {
                        object = new ValueForwarder(function15, this.selectedMode, 9);
                        composer.updateRememberedValue(object);
                    }
                    // The drawn content comes from IconContents.content, so this body supplies
                    // only the click handler.
                    IconButtonKt.IconButton((Function0) object, null, false, null, null, null, IconContents.content, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Function1 function16 = this.onModeSelected;
                    boolean bl2 = composer.changed(function16);
                    MutableState mutableState = this.selectedMode;
                    // Unlike the other two bodies, this one also rebuilds its forwarder, tagged
                    // 11, when the selectedMode instance changes; the two results are OR-ed, so
                    // either change suffices.
                    boolean bl3 = bl2 | composer.changed(mutableState);
                    Object object = composer.rememberedValue();
                    if (bl3 || object == Composer.Companion.getEmpty()) {
                        object = new ValueForwarder(function16, mutableState, 11);
                        composer.updateRememberedValue(object);
                    }
                    // The label content comes from TextContents.content; the forwarder is the only
                    // part built here.
                    ButtonKt.TextButton((Function0) object, null, false, null, null, null, null, null, TextContents.content, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The int picks the body; all three bodies share the two captured values.
     */
    public DisplayModeListContent(Function1 function1, MutableState mutableState, int n) {
        this.classId = n;
        this.onModeSelected = function1;
        this.selectedMode = mutableState;
    }
}
