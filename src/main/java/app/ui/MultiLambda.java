/*
 * Packs several unrelated two-argument callbacks into one class. Each constructor fixes kind and
 * fills three untyped slots plus a boolean, and invoke casts the slots back to the types that kind
 * expects. Kinds 0 and 1 call SelectableCard and ImagePreview straight away with a forced changed
 * value. Kinds 2, 3, 4 and the default branch are composable bodies that first ask the composer
 * whether they may skip. Kind 5 is not composable at all: it reads its arguments as a Size and an
 * Offset and returns a packed Offset. The Color constructor stores kind 6, which invoke serves
 * through its default branch.
 */
package app.ui;

import java.util.List;

import app.ui9.AboutScreenKt;
import app.backdrop.DragState;
import app.backdrop.NavigationBarKt;
import app.ble.connection.ConnectionCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableFloatState;
import compose.ButtonKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import app.ble.coroutine.SuotaScannedDevice;
import app.ble.ui.PickerScreensKt;
import app.ui7.ComposeComponentsKt;
import app.fetch.CloudImage;
import kotlin.jvm.functions.Function0;
import app.i18n.StringResources;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import kotlin.Unit;
import settings.ThemeDefaults;

// 多种 Lambda，按 kind 区分
// Kinds 0 and 1 restart SelectableCard (the batch list's row) and PickerScreens' ImagePreview; kind 2
// is a TextButton over ComposeComponentsKt.TitleLambda (DividerKt is R8's merge of ButtonKt, and
// its seven values are TextButton's seven-value form); the default kind is themeSelector's 主题色 row.
public final class MultiLambda implements Function2 {

    /**
     * Selects the branch in invoke; any value other than 0 to 5, such as the 6 from the Color
     * constructor, lands in the default branch.
     */
    public final int kind;
    /**
     * The three slots carry different types per kind, so a slot filled with the wrong type fails
     * with ClassCastException only once invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Forwarded unchanged as the boolean argument of every composable kind; kind 5 branches on it
     * instead.
     */
    public final boolean flag;

    /**
     * General form that accepts any kind, and the only way to build kinds 4 and 5.
     */
    public MultiLambda(int kind, Object first, Object second, Object third, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds kind 3: first is the optional leading-icon content, second the MenuItemColors and
     * third the text content.
     */
    public MultiLambda(Function2 first, Object second, boolean flag, ComposableLambda third) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    /**
     * Builds kind 1; third and second are forwarded to ImagePreview in that order, after flag.
     */
    public MultiLambda(CloudImage first, boolean flag, Function0 third, Function0 second, int flags) {
        this.kind = 1;
        this.first = first;
        this.flag = flag;
        this.third = third;
        this.second = second;
    }

    /**
     * Builds kind 2, whose three values feed the remembered DispatchAction behind the button's
     * click.
     */
    public MultiLambda(Integer first, Integer second, Function2 third, boolean flag) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    /**
     * Builds kind 6, which invoke serves through its default branch, the preset colour row.
     */
    public MultiLambda(Color first, boolean flag, HapticFeedback second, Function1 third) {
        this.kind = 6;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds kind 0, the SelectableCard call for one scanned device.
     */
    public MultiLambda(SuotaScannedDevice first, boolean flag, Modifier second, Function0 third, int flags) {
        this.kind = 0;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                SuotaScannedDevice bluetoothDevice = (SuotaScannedDevice) first;
                Modifier modifier = (Modifier) second;
                Function0 backupAction = (Function0) third;
                Composer composer = (Composer) arg1;
                // updateChangedFlags(1) hands down a changed value with only bit 0, the force bit,
                // set, so SelectableCard re-runs its body rather than comparing its arguments.
                SelectableCardKt.SelectableCard(bluetoothDevice, this.flag, modifier, backupAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 1: {
                CloudImage thermostatSettings = (CloudImage) first;
                Function0 previewFragmentFactory = (Function0) third;
                Function0 previewActions = (Function0) second;
                Composer composer = (Composer) arg1;
                int flag = RecomposeScopeImplKt.updateChangedFlags(1);
                PickerScreensKt.ImagePreview(thermostatSettings, this.flag, previewFragmentFactory, previewActions, composer, flag);
                break;
            }
            case 2: {
                Integer previewSize = (Integer) first;
                Integer previewRefreshInterval = (Integer) second;
                Function2 configData = (Function2) third;
                Composer composer = (Composer) arg1;
                int flags = (Integer) arg2;
                // The body runs when the low two bits are not 2 or bit 0 forces it. Flags 2 allows
                // a skip, while 0, 1 or 3 execute. A skip must call skipToGroupEnd so the
                // composer's slot cursor stays in step.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Non-short-circuit | makes every changed() call run, since each one records
                    // its value in the composer. With ||, a later value would go unrecorded
                    // whenever an earlier one had changed.
                    boolean invalidate = composer.changed(previewSize) | composer.changed(previewRefreshInterval) | composer.changed(configData);
                    Object dumpOption = composer.rememberedValue();
                    // The DispatchAction is rebuilt only on the first composition or when a
                    // captured value changes, so TextButton otherwise receives the same click
                    // instance across recompositions.
                    if (invalidate || dumpOption == Composer.Companion.getEmpty()) {
                        dumpOption = new DispatchAction(previewSize, previewRefreshInterval, configData, 25);
                        composer.updateRememberedValue(dumpOption);
                    }
                    Function0 action = (Function0) dumpOption;
                    int flags1 = 805306368;
                    int flags2 = 506;
                    Function3 TitleLambda = ComposeComponentsKt.TitleLambda;
                    // TitleLambda supplies the button's content, and flag fills the third argument
                    // position.
                    ButtonKt.TextButton(action, null, this.flag, null, null, null, TitleLambda, composer, flags1, flags2);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Library code: material3 1.5.0-alpha18's MenuKt.DropdownMenuItemContent$lambda$4$0 (javap: the
                // same group and lambda keys), the menu item row's body: the leading icon (when there is one) in
                // its Box under LocalContentColor of MenuItemColors' Kotlin-internal leadingIconColor(enabled),
                // then the text's weighted Box under textColor(enabled); R8 kept only the trailing icon's empty
                // group. StatusColors = MenuItemColors, StatusLayout.DefaultAlignment = LocalContentColor. No
                // caller in the program makes this kind.
                Function2 previewSize = (Function2) first;
                androidx.compose.material3.MenuItemColors colors = (androidx.compose.material3.MenuItemColors) second;
                Object previewRefreshInterval = third;
                Composer composer = (Composer) arg1;
                int flags = (Integer) arg2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    boolean flag = this.flag;
                    // The leading-icon slot is optional: with previewSize null only an empty group
                    // is emitted. The distinct group keys of the two branches let the composer
                    // replace one with the other when the icon appears or disappears.
                    if (previewSize != null) {
                        composer.startReplaceGroup(-864613344);
                        androidx.compose.runtime.ProvidableCompositionLocal DefaultAlignment = androidx.compose.material3.ContentColorKt.getLocalContentColor();
                        // Scopes LocalContentColor to leadingIconColor(colors, flag) for the icon
                        // only. rememberComposableLambda keeps one MenuLeadingIconBox wrapper at
                        // this call site and refreshes it on recomposition rather than recreating
                        // it.
                        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(
                                DefaultAlignment.provides(compose.Color.box(compose.MenuKt.leadingIconColor(colors, flag))),
                                (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1241781204, true, new app.ble.connection.MenuLeadingIconBox(previewSize), composer, 54),
                                composer, 56);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-864297175);
                        composer.endReplaceGroup();
                    }
                    // The text is always provided, under the text colour picked by flag.
                    // ConnectionLambda receives previewSize even when it is null.
                    androidx.compose.runtime.ProvidableCompositionLocal DefaultAlignment = androidx.compose.material3.ContentColorKt.getLocalContentColor();
                    // A second provider scopes the content colour to textColor(colors, flag)
                    // around ConnectionLambda, which also receives third.
                    androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(
                            DefaultAlignment.provides(compose.Color.box(compose.MenuKt.textColor(colors, flag))),
                            (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-893579015, true, new app.ble.connection.ConnectionLambda(previewSize, previewRefreshInterval), composer, 54),
                            composer, 56);
                    // An empty group is still started and ended so the group layout is the same on
                    // every pass.
                    composer.startReplaceGroup(-863079991);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Library code too: material3's TextFieldDefaults.DecorationBox default container
                // ({ Container(enabled, isError, interactionSource, Modifier, colors, shape) }, the
                // one served lambda passing changed 114822144), R8 having fixed isError to false
                // (GUESS: the boolean kept is enabled). ConnectionCards.cards is the
                // TextFieldDefaults object, info.ConnectionInfo the InteractionSource,
                // ConnectionState the TextFieldColors and fonts.FontSpec the Shape.
                InteractionSource viewHolder = (InteractionSource) first;
                TextFieldColors previewSpinner = (TextFieldColors) second;
                Shape configData = (Shape) third;
                Composer composer = (Composer) arg1;
                int flags = (Integer) arg2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    int flag = 114822144;
                    // Draws the field container through the TextFieldDefaults instance, forwarding
                    // flag together with the interaction source, colours and shape held in the
                    // three slots.
                    compose.TextFieldDefaults.Container(TextFieldDefaults.INSTANCE, this.flag, viewHolder, previewSpinner, configData, composer, flag);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                DragState onCancel = (DragState) first;
                MutableFloatState previewIndicatorSize = (MutableFloatState) second;
                State onConfirm = (State) third;
                // Kind 5 is a plain function with no composer and no groups, just arithmetic on
                // the packed floats of the Size.
                Size containerSize = (Size) arg1;
                Offset bigBang = (Offset) arg2;
                float v;
                // When flag is true, x is measured from the left; otherwise from the right edge.
                // With width 400, size 40 and scale 0.5, the result is 40 or 360, plus the state
                // value.
                // GUESS: getScaleValue is the bar's position in tabs (DragState.position), so x is
                // the middle of the tab it stands on.
                if (this.flag) {
                    // Worked case: width 400, indicator size 80 and position 1 give scale 1.5 and
                    // 120 from the left, or 400 - 120 = 280 from the right, before
                    // readStateValue(onConfirm) is added.
                    float scale = 0.5f + onCancel.getPosition();
                    v = previewIndicatorSize.getFloatValue() * scale;
                    v += NavigationBarKt.readStateValue(onConfirm);
                } else {
                    // The width is the float whose bits sit in the upper 32 bits of the packed
                    // Size.
                    float x = Float.intBitsToFloat((int) (containerSize.getPackedValue() >> 32));
                    float scale = 0.5f + onCancel.getPosition();
                    v = x - previewIndicatorSize.getFloatValue() * scale;
                    v += NavigationBarKt.readStateValue(onConfirm);
                }
                // y is half the container height, so a height of 60 gives 30 and the point sits on
                // the vertical centre.
                float y = Float.intBitsToFloat((int) (containerSize.getPackedValue() & 0xffffffffL)) / 2.0f;
                // 高 32 位为 x，低 32 位为 y
                long xBits = Float.floatToRawIntBits(v);
                // The y bits are masked to 32 because widening a negative int to long sign-extends
                // and would overwrite x. x needs no mask, since the shift pushes its extension
                // out.
                long packed = (Float.floatToRawIntBits(y) & 4294967295L) | xBits << 32;
                return compose.Offset.box(packed);
            }
            default: {
                Color viewHolder = (Color) first;
                HapticFeedback doubleColorUi = (HapticFeedback) second;
                Function1 configData = (Function1) third;
                Composer composer = (Composer) arg1;
                int flags = (Integer) arg2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The label comes from comparing the colour with presetSeedColors entries 0 to
                    // 14 in order and taking the first match. Entries are read only up to the
                    // match, so a shorter list throws IndexOutOfBoundsException once the scan
                    // passes its end.
                    List presetColors = ThemeDefaults.presetSeedColors;
                    String previewMode;
                    if (viewHolder.equals(presetColors.get(0))) {
                        // Each label is fetched inside its own replace group with a distinct key,
                        // so switching to another colour swaps groups instead of reusing another
                        // string's slots.
                        composer.startReplaceGroup(659631641); String label = StringResources.getString("紫色",  new Object[0], composer); composer.endReplaceGroup(); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(1))) {
                        composer.startReplaceGroup(659632793); String label = StringResources.getString("粉色",  new Object[0], composer); composer.endReplaceGroup(); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(2))) {
                        composer.startReplaceGroup(659633945); String label = StringResources.getString("红色",  new Object[0], composer); composer.endReplaceGroup(); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(3))) {
                        composer.startReplaceGroup(659635097); String label = StringResources.getString("橙色",  new Object[0], composer); composer.endReplaceGroup(); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(4))) {
                        composer.startReplaceGroup(659636249); String label = StringResources.getString("琥珀",  new Object[0], composer); composer.endReplaceGroup(); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(5))) {
                        composer.startReplaceGroup(659637401); String label = StringResources.getString("黄色",  new Object[0], composer); composer.endReplaceGroup(); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(6))) {
                        composer.startReplaceGroup(659638553); String label = StringResources.getString("黄绿",  new Object[0], composer); composer.endReplaceGroup(); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(7))) {
                        composer.startReplaceGroup(659639705); String label = StringResources.getString("绿色",  new Object[0], composer); composer.endReplaceGroup(); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(8))) {
                        composer.startReplaceGroup(659640857); String label = StringResources.getString("深绿",  new Object[0], composer); composer.endReplaceGroup(); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(9))) {
                        composer.startReplaceGroup(659642009); String label = StringResources.getString("青色",  new Object[0], composer); composer.endReplaceGroup(); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(10))) {
                        composer.startReplaceGroup(659643193); String label = StringResources.getString("浅蓝",  new Object[0], composer); composer.endReplaceGroup(); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(11))) {
                        composer.startReplaceGroup(659644377); String label = StringResources.getString("蓝色",  new Object[0], composer); composer.endReplaceGroup(); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(12))) {
                        composer.startReplaceGroup(659645561); String label = StringResources.getString("靛蓝",  new Object[0], composer); composer.endReplaceGroup(); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(13))) {
                        composer.startReplaceGroup(659646745); String label = StringResources.getString("棕色",  new Object[0], composer); composer.endReplaceGroup(); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(14))) {
                        composer.startReplaceGroup(659647929); String label = StringResources.getString("灰色",  new Object[0], composer); composer.endReplaceGroup(); previewMode = label;
                    } else {
                        // An unknown colour yields an empty label and an empty group, which keeps
                        // the group structure consistent.
                        composer.startReplaceGroup(-1025726191); composer.endReplaceGroup(); previewMode = "";
                    }
                    // changedInstance compares the haptic feedback by reference, while changed
                    // compares the other two by equality. Non-short-circuit | records all three on
                    // each pass.
                    boolean flag =  composer.changedInstance(doubleColorUi) | composer.changed(configData) | composer.changed(viewHolder);
                    Object configOption = composer.rememberedValue();
                    // The ConnectionCallback click handler is rebuilt only on the first pass or
                    // when one of those three inputs changes.
                    if (flag || configOption == Composer.Companion.getEmpty()) {
                        configOption = new ConnectionCallback(doubleColorUi, configData, viewHolder, 6);
                        composer.updateRememberedValue(configOption);
                    }
                    Function0 onClickListener = (Function0) configOption;
                    int version = 0;
                    // The row shows the label, forwards flag and uses the remembered handler; 0 is
                    // the changed value handed down.
                    AboutScreenKt.settingsItem(previewMode, this.flag, onClickListener, composer, version);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        // Kinds 0 and 1 break out of the switch and return Unit here.
        return Unit.INSTANCE;
    }
}
