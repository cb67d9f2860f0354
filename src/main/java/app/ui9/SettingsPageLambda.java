package app.ui9;

import app.functions.Action;
import app.compose.Composer;
import app.compose.ComposerDefaults;
import app.compose.ComposerEmpty;
import app.compose.ComposerUtils;
import app.compose.CompositionLocalMap;
import app.compose.lambda.ActionFunction;
import app.compose.lambda.ComposableLambdaFactory;
import app.functions.Function2;
import app.functions.Function1;
import app.ble.connection.ThemeValues;
import app.ble.connection.ContentColorLocals;
import app.ble.connection.DividerKt;
import app.ble.connection.SurfaceKt;
import app.ble.connection.ThemeColor;
import app.ble.connection.ThemeDefaults;
import app.ble.connection.TextDefaults;
import app.ui.modifier.ModifierFactory;
import app.ui.modifier.ModifierCompanion;
import app.ui.modifier.Modifier;
import app.ui.modifier.Alignment;
import app.layout.Column;
import app.layout.SizeModifiers;
import app.layout.BoxMeasurePolicies;
import app.layout.PaddingValues;
import app.layout.measure.BoxMeasurePolicy;
import app.ui.vector.ImageVector;
import app.ui.vector.ComposeNode;
import app.ui2.Animations;
import ui.widgets.Sheet;
import ui.widgets.SheetSize;
import app.ui.widgets.SheetTransition;
import app.i18n.StringResources;
import app.collect.ResultKt;
import app.ui7.ComposeComponentsKt;
import app.ota.BaseOtaState;
import app.ota.OtaResultKind;
import app.ui.ComposeLambda4;
import app.ui.vector.ColorTokens;
import app.ui.vector.ButtonColors;
import lazy.Unit;

/**
 * Kind 0 emits a full-width button, 1 a top app bar, 2 a sheet shown once the state is finished, 3
 * OtaResultContent, and any other kind a back chip.
 */
public final class SettingsPageLambda implements Function2 {
    public final int kind;
    public final Action content;
    public final BaseOtaState state;

    public SettingsPageLambda(Action content, BaseOtaState state, int kind) {
        this.kind = kind;
        this.content = content;
        this.state = state;
    }

    /**
     * Always builds kind 3, and the int argument is ignored.
     */
    public SettingsPageLambda(BaseOtaState state, Action content, int unused) {
        this.kind = 3;
        this.state = state;
        this.content = content;
    }

    /**
     * The trailing byte is unused. It only separates this overload from the one that forces kind
     * 3.
     */
    public SettingsPageLambda(BaseOtaState state, Action content, int kind, byte b) {
        this.kind = kind;
        this.state = state;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int i1;
        Composer c = (Composer) p1;
        Action a = content;
        Unit u = Unit.INSTANCE;
        BaseOtaState s = state;
        switch (kind) {
            case 0:
                i1 = (Integer) p2;
                if (c.shouldExecute(i1 & 1, (i1 & 3) != 2)) {
                    ModifierCompanion m = ModifierCompanion.INSTANCE;
                    Modifier m10 = Column.padding(Column.insetsPadding(SizeModifiers.fillMaxWidth(m, 1.0f), Column.INSETS), 20, 12);
                    Alignment a2 = Alignment.DEFAULT;
                    BoxMeasurePolicy policy = BoxMeasurePolicies.boxPolicy(a2, false);
                    int i3 = Long.hashCode(c.compoundKeyHash);
                    CompositionLocalMap map = c.currentLocalMap();
                    Modifier m11 = ModifierFactory.materialize(c, m10);
                    ComposeNode.INSTANCE.getClass();
                    ButtonColors effect = ColorTokens.CONSTRUCTOR;
                    // This node is opened here and closed by end(true) after the button, so the
                    // two calls must stay paired.
                    c.startReusableNode();
                    // A new node is created only while inserting; otherwise the existing node is
                    // reused.
                    if (c.inserting) {
                        c.createNode(effect);
                    } else {
                        c.useNode();
                    }
                    ComposerUtils.set(ColorTokens.SET_MEASURE_POLICY, c, policy);
                    ComposerUtils.set(ColorTokens.SET_LOCAL_MAP, c, map);
                    Integer i8 = i3;
                    ComposerUtils.set(ColorTokens.SET_KEY_HASH, c, i8);
                    ComposerUtils.apply(ColorTokens.APPLY_KEY_HASH, c);
                    ComposerUtils.set(ColorTokens.SET_MODIFIER, c, m11);
                    Modifier m6 = SizeModifiers.fillMaxWidth(m, 1.0f);
                    PaddingValues padding = Column.paddingValues(0.0f, 14, 1);
                    ThemeColor colors;
                    // SUCCESS gets filled colours, and every other status gets the scheme's error
                    // colour as the container. Each branch has its own replace-group key, so a
                    // status change swaps the group.
                    if (s.status == OtaResultKind.SUCCESS) {
                        c.startReplaceGroup(174908693);
                        PaddingValues defaults = ThemeDefaults.CONTENT_PADDING;
                        colors = ThemeDefaults.filledColors(((ThemeValues) c.consume(ContentColorLocals.LOCAL)).colorScheme);
                        c.end(false);
                    } else {
                        c.startReplaceGroup(175008389);
                        PaddingValues defaults = ThemeDefaults.CONTENT_PADDING;
                        colors = ThemeDefaults.containerColors(((ThemeValues) c.consume(ContentColorLocals.LOCAL)).colorScheme.error, 0L, 0L, 0L, c, 14);
                        c.end(false);
                    }
                    ActionFunction f = ScreenComposablesKt.lambdaSlot11;
                    DividerKt.button(a, m6, false, null, colors, null, null, padding, f, c, 817889328, 364);
                    c.end(true);
                } else {
                    c.skipToGroupEnd();
                }
                return u;
            case 1:
                i1 = (Integer) p2;
                if (c.shouldExecute(i1 & 1, (i1 & 3) != 2)) {
                    ActionFunction f = ScreenComposablesKt.lambdaSlot10;
                    // Kind 4 falls to the default branch and renders the back chip inside the bar,
                    // sharing this action and state.
                    SettingsPageLambda l = new SettingsPageLambda(a, s, 4);
                    ActionFunction function = ComposableLambdaFactory.composableLambda(1998596900, l, c);
                    PaddingValues defaults = TextDefaults.CONTENT_PADDING;
                    SurfaceKt.topAppBar(f, null, function, null, 0.0f, null, TextDefaults.barColors(((ThemeValues) c.consume(ContentColorLocals.LOCAL)).colorScheme.surface, 0L, c, 62), null, c, 390, 442);
                } else {
                    c.skipToGroupEnd();
                }
                return u;
            case 2:
                int i2 = (Integer) p2;
                if (c.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
                    // Sheet visibility follows isFinished on each pass.
                    boolean z3 = s.isFinished();
                    Object o = c.rememberedValue();
                    ComposerDefaults empty = ComposerEmpty.EMPTY;
                    // Each transition lambda is created once per slot and never rebuilt, because
                    // no key is checked before reuse.
                    if (o == empty) {
                        o = new okio.internal.b_2(13);
                        c.updateRememberedValue(o);
                    }
                    // Entry and exit each pair a slide with a fade that uses the same tween(400,
                    // 6, null) spec.
                    SheetTransition gestureBuilder = SheetSize.slideIn((Function1) o).plus(SheetSize.fadeIn(Animations.tween(400, 6, null), 2));
                    Object o2 = c.rememberedValue();
                    if (o2 == empty) {
                        o2 = new okio.internal.b_2(13);
                        c.updateRememberedValue(o2);
                    }
                    Sheet.show(z3, null, gestureBuilder, SheetSize.slideOut((Function1) o2).plus(SheetSize.fadeOut(Animations.tween(400, 6, null), 2)), null, ComposableLambdaFactory.composableLambda(-951399067, new ComposeLambda4(18, s, a), c), c, 200064, 18);
                } else {
                    c.skipToGroupEnd();
                }
                return u;
            case 3:
                ((Integer) p2).getClass();
                BaseOtaState s2 = s;
                Action a2 = a;
                // Runs OtaResultContent directly with bit 0 forced on in the flags, without a
                // shouldExecute check.
                ScreenComposablesKt.OtaResultContent(s2, a2, c, ComposerUtils.updateChangedFlags(1));
                return u;
            default:
                int i0 = (Integer) p2;
                if (c.shouldExecute(i0 & 1, (i0 & 3) != 2)) {
                    ImageVector icon = ResultKt.backIcon();
                    String t = StringResources.stringResource("返回", new Object[0], c);
                    // Passes the same isFinished value that shows the sheet as the chip's boolean
                    // argument.
                    boolean z2 = s.isFinished();
                    ComposeComponentsKt.ActionChip(icon, t, a, null, z2, 0L, null, 0, null, null, null, c, 0, 0, 4072);
                } else {
                    c.skipToGroupEnd();
                }
                return u;
        }
    }
}
