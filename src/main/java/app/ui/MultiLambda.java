package app.ui;

import java.util.List;

import app.ui9.AboutScreenKt;
import app.backdrop.DragState;
import app.backdrop.NavigationBarKt;
import app.ble.connection.ConnectionCallback;
import app.ble.connection.ConnectionCards;
import app.ble.connection.ConnectionLambda;
import app.ble.connection.ConnectionState;
import app.ble.connection.DividerKt;
import app.ble.connection.StatusColors;
import app.ble.connection.StatusLayout;
import app.ble.coroutine.SuotaScannedDevice;
import app.ble.ui.PickerScreens;
import app.ui7.ComposeComponentsKt;
import app.fetch.CloudImage;
import app.functions.Action;
import app.i18n.StringResources;
import app.restore2.SceneContentFactory;
import fonts.FontSpec;
import geometry.DensityValue;
import geometry.DragEvent2;
import handlers.ColorChangeHandler;
import info.ConnectionInfo;
import lambdas.ActionFunction;
import lambdas.ComposableLambdaFactory;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import runtime.ReadableState;
import runtime.ScoreHolder;
import settings.ColorValue;
import settings.ThemeDefaults;
import util.ComposeError;

// 多种 Lambda，按 kind 区分
public final class MultiLambda implements a7.e_2 {

    /**
     * kind decides which invoke branch runs and how first, second and third are cast. A kind that
     * does not match the stored types fails with ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    /**
     * The only way to build kinds 4 and 5. The caller must pass objects matching that branch's
     * casts.
     */
    public MultiLambda(int kind, Object first, Object second, Object third, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 3: first may be null. That drops the secondary-colour content.
     */
    public MultiLambda(a7.e_2 first, StatusColors second, boolean flag, ActionFunction third) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    /**
     * Kind 1. flags is ignored, and second and third are taken in swapped parameter order.
     */
    public MultiLambda(CloudImage first, boolean flag, Action third, Action second, int flags) {
        this.kind = 1;
        this.first = first;
        this.flag = flag;
        this.third = third;
        this.second = second;
    }

    public MultiLambda(Integer first, Integer second, a7.e_2 third, boolean flag) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    /**
     * Kind 6 has no case of its own and is handled by the default branch.
     */
    public MultiLambda(ColorValue first, boolean flag, ColorChangeHandler second, a7.c_2 third) {
        this.kind = 6;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 0. flags is ignored.
     */
    public MultiLambda(SuotaScannedDevice first, boolean flag, u1.q_2 second, Action third, int flags) {
        this.kind = 0;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Any kind outside 0–5 falls to default, which expects the kind-6 field layout.
        switch (kind) {
            case 0: {
                SuotaScannedDevice bluetoothDevice = (SuotaScannedDevice) first;
                u1.q_2 modifier = (u1.q_2) second;
                Action backupAction = (Action) third;
                e1.n0_2 composer = (e1.n0_2) arg1;
                // Cases 0 and 1 ignore arg2, always pass updateFlags(1), and leave through the
                // final return.
                ActionIcons.render(bluetoothDevice, this.flag, modifier, backupAction, composer, ComposerUtils.updateFlags(1));
                break;
            }
            case 1: {
                CloudImage thermostatSettings = (CloudImage) first;
                Action previewFragmentFactory = (Action) third;
                Action previewActions = (Action) second;
                e1.n0_2 composer = (e1.n0_2) arg1;
                int flag = ComposerUtils.updateFlags(1);
                PickerScreens.ImagePreview(thermostatSettings, this.flag, previewFragmentFactory, previewActions, composer, flag);
                break;
            }
            case 2: {
                Integer previewSize = (Integer) first;
                Integer previewRefreshInterval = (Integer) second;
                a7.e_2 configData = (a7.e_2) third;
                e1.n0_2 composer = (e1.n0_2) arg1;
                int flags = (Integer) arg2;
                // When R returns false, the branch only calls U and emits nothing.
                if (composer.R(flags & 1, (flags & 3) != 2)) {
                    // Uses | rather than || so every g call runs. The DispatchAction is rebuilt
                    // when any input reports a change or the slot is still EMPTY.
                    boolean invalidate = composer.g(previewSize) | composer.g(previewRefreshInterval) | composer.g(configData);
                    Object dumpOption = composer.O();
                    if (invalidate || dumpOption == ComposerEmpty.EMPTY) {
                        dumpOption = new DispatchAction(previewSize, previewRefreshInterval, configData, 25);
                        composer.k0(dumpOption);
                    }
                    Action action = (Action) dumpOption;
                    int flags1 = 805306368;
                    int flags2 = 506;
                    ActionFunction TitleLambda = ComposeComponentsKt.TitleLambda;
                    DividerKt.render(action, null, this.flag, null, null, null, TitleLambda, composer, flags1, flags2);
                } else {
                    composer.U();
                }
                return p6.a0_2.a;
            }
            case 3: {
                a7.e_2 previewSize = (a7.e_2) first;
                StatusColors colors = (StatusColors) second;
                ActionFunction previewRefreshInterval = (ActionFunction) third;
                e1.n0_2 composer = (e1.n0_2) arg1;
                int flags = (Integer) arg2;
                if (composer.R(flags & 1, (flags & 3) != 2)) {
                    boolean flag = this.flag;
                    // Each path opens and closes its own group, so the layouts with and without
                    // previewSize keep separate slots.
                    if (previewSize != null) {
                        composer.a0(-864613344);
                        e1.y_2 DefaultAlignment = StatusLayout.DefaultAlignment;
                        ComposerUtils.provideContent(
                                ComposeError.provide(flag ? colors.secondaryOn : colors.secondaryOff, DefaultAlignment),
                                ComposableLambdaFactory.create(1241781204, new SceneContentFactory(previewSize, 5, (byte) 0), composer),
                                composer, 56);
                        composer.q(false);
                    } else {
                        composer.a0(-864297175);
                        composer.q(false);
                    }
                    // Primary content is always provided, with on/off colours picked by flag.
                    // ConnectionLambda receives previewSize even when it is null.
                    e1.y_2 DefaultAlignment = StatusLayout.DefaultAlignment;
                    ComposerUtils.provideContent(
                            ComposeError.provide(flag ? colors.primaryOn : colors.primaryOff, DefaultAlignment),
                            ComposableLambdaFactory.create(-893579015, new ConnectionLambda(previewSize, previewRefreshInterval), composer),
                            composer, 56);
                    composer.a0(-863079991);
                    composer.q(false);
                } else {
                    composer.U();
                }
                return p6.a0_2.a;
            }
            case 4: {
                ConnectionInfo viewHolder = (ConnectionInfo) first;
                ConnectionState previewSpinner = (ConnectionState) second;
                FontSpec configData = (FontSpec) third;
                e1.n0_2 composer = (e1.n0_2) arg1;
                int flags = (Integer) arg2;
                if (composer.R(flags & 1, (flags & 3) != 2)) {
                    int flag = 114822144;
                    ConnectionCards.cards.render(this.flag, viewHolder, previewSpinner, configData, composer, flag);
                } else {
                    composer.U();
                }
                return p6.a0_2.a;
            }
            case 5: {
                DragState onCancel = (DragState) first;
                ScoreHolder previewIndicatorSize = (ScoreHolder) second;
                ReadableState onConfirm = (ReadableState) third;
                // This case does not compose. arg1 is the container size, arg2 is unused, and the
                // result is a packed offset.
                DensityValue containerSize = (DensityValue) arg1;
                DragEvent2 bigBang = (DragEvent2) arg2;
                float v;
                // When flag is true, x is measured from the left; otherwise from the right edge.
                // With width 400, size 40 and scale 0.5, the result is 40 or 360, plus the state
                // value.
                if (this.flag) {
                    float scale = 0.5f + onCancel.getScaleValue();
                    v = previewIndicatorSize.floatValue() * scale;
                    v += NavigationBarKt.readStateValue(onConfirm);
                } else {
                    float x = Float.intBitsToFloat((int) (containerSize.packedValue >> 32));
                    float scale = 0.5f + onCancel.getScaleValue();
                    v = x - previewIndicatorSize.floatValue() * scale;
                    v += NavigationBarKt.readStateValue(onConfirm);
                }
                // y is always half the container height, taken from the low 32 bits.
                float y = Float.intBitsToFloat((int) (containerSize.packedValue & 0xffffffffL)) / 2.0f;
                // 高 32 位为 x，低 32 位为 y
                long xBits = Float.floatToRawIntBits(v);
                // The mask stops a negative y's sign bits from overwriting x in the high word.
                long packed = (Float.floatToRawIntBits(y) & 4294967295L) | xBits << 32;
                return new DragEvent2(packed);
            }
            default: {
                ColorValue viewHolder = (ColorValue) first;
                ColorChangeHandler doubleColorUi = (ColorChangeHandler) second;
                a7.c_2 configData = (a7.c_2) third;
                e1.n0_2 composer = (e1.n0_2) arg1;
                int flags = (Integer) arg2;
                if (composer.R(flags & 1, (flags & 3) != 2)) {
                    // The checks run in list order, so the first matching entry decides the label.
                    // get(14) is reached only when none of entries 0–13 match, and the list must
                    // then hold at least 15 entries.
                    List presetColors = ThemeDefaults.presetSeedColors;
                    String previewMode;
                    if (viewHolder.equals(presetColors.get(0))) {
                        composer.a0(659631641); String label = StringResources.getString("紫色",  new Object[0], composer); composer.q(false); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(1))) {
                        composer.a0(659632793); String label = StringResources.getString("粉色",  new Object[0], composer); composer.q(false); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(2))) {
                        composer.a0(659633945); String label = StringResources.getString("红色",  new Object[0], composer); composer.q(false); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(3))) {
                        composer.a0(659635097); String label = StringResources.getString("橙色",  new Object[0], composer); composer.q(false); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(4))) {
                        composer.a0(659636249); String label = StringResources.getString("琥珀",  new Object[0], composer); composer.q(false); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(5))) {
                        composer.a0(659637401); String label = StringResources.getString("黄色",  new Object[0], composer); composer.q(false); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(6))) {
                        composer.a0(659638553); String label = StringResources.getString("黄绿",  new Object[0], composer); composer.q(false); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(7))) {
                        composer.a0(659639705); String label = StringResources.getString("绿色",  new Object[0], composer); composer.q(false); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(8))) {
                        composer.a0(659640857); String label = StringResources.getString("深绿",  new Object[0], composer); composer.q(false); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(9))) {
                        composer.a0(659642009); String label = StringResources.getString("青色",  new Object[0], composer); composer.q(false); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(10))) {
                        composer.a0(659643193); String label = StringResources.getString("浅蓝",  new Object[0], composer); composer.q(false); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(11))) {
                        composer.a0(659644377); String label = StringResources.getString("蓝色",  new Object[0], composer); composer.q(false); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(12))) {
                        composer.a0(659645561); String label = StringResources.getString("靛蓝",  new Object[0], composer); composer.q(false); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(13))) {
                        composer.a0(659646745); String label = StringResources.getString("棕色",  new Object[0], composer); composer.q(false); previewMode = label;
                    } else if (viewHolder.equals(presetColors.get(14))) {
                        composer.a0(659647929); String label = StringResources.getString("灰色",  new Object[0], composer); composer.q(false); previewMode = label;
                    } else {
                        // No match yields an empty label, still inside its own group so slot
                        // structure stays stable.
                        composer.a0(-1025726191); composer.q(false); previewMode = "";
                    }
                    // Every change check runs because of |. The callback is rebuilt when handler,
                    // c_2 value or colour changes, or when the slot is EMPTY.
                    boolean flag =  composer.i(doubleColorUi) | composer.g(configData) | composer.g(viewHolder);
                    Object configOption = composer.O();
                    if (flag || configOption == ComposerEmpty.EMPTY) {
                        configOption = new ConnectionCallback(doubleColorUi, configData, viewHolder, 6);
                        composer.k0(configOption);
                    }
                    Action onClickListener = (Action) configOption;
                    int version = 0;
                    AboutScreenKt.settingsItem(previewMode, this.flag, onClickListener, composer, version);
                } else {
                    composer.U();
                }
                return p6.a0_2.a;
            }
        }
        // Reached only by cases 0 and 1 after break.
        return p6.a0_2.a;
    }
}
