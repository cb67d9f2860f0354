/*
 * Composable bodies for two toggle cards on the settings screen, selected by kind. Kind 0 shows
 * the dynamic-color card with a hand-built palette icon, and every other kind shows the
 * auto-update card with the library's SystemUpdate icon. Each card reads its switch value from the
 * AppSettings held in settingsState, remembers a PreferenceToggleHandler keyed on the StateHolder
 * instance, and passes both to AboutScreenKt.linkCard. The palette icon lives in a static field,
 * so every instance reuses the first icon built.
 */
package app.ui9;

import app.action.StateHolder;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SystemUpdateKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import app.i18n.StringResources;
import settings.AppSettings;
import kotlin.Unit;

public final class SettingsItemsLambda implements Function2 {
    /** The built Filled.Palette icon, kept once built. */
    private static ImageVector palette;

    /**
     * Selects which card invoke draws: 0 for dynamic color, any other value for auto-update.
     */
    public final int kind;
    /**
     * Passed to PreferenceToggleHandler. A new handler is remembered whenever this instance
     * changes between compositions.
     */
    public final StateHolder holder;
    /**
     * Holds AppSettings. Reading its value during composition makes the card recompose when the
     * settings change.
     */
    public final MutableState settingsState;

    public SettingsItemsLambda(StateHolder holder, MutableState settingsState, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.settingsState = settingsState;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer c;
        Unit u = Unit.INSTANCE;
        // Sentinel that rememberedValue returns when nothing has been stored yet for the current
        // slot.
        Object empty = Composer.Companion.getEmpty();
        MutableState s = settingsState;
        StateHolder h = holder;
        switch (kind) {
            case 0: {
                c = (Composer) p1;
                p1 = (Integer) p2;
                // The body runs unless the changed flags mark the call as unchanged (low bits
                // equal to 2) and the composer can skip. In that case skipToGroupEnd keeps the
                // slot table in step.
                if (c.shouldExecute((((Integer) p1) & 3) != 2, ((Integer) p1) & 1)) {
                    // The icon is built once and cached.
                    ImageVector icon = palette;
                    if (icon == null) {
                        // Uses a 24 by 24 viewport named Filled.Palette. The remaining arguments
                        // are passed through as given.
                        ImageVector.Builder b = compose.ImageVector.Builder("Filled.Palette", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = VectorKt.getDefaultFillType();
                        SolidColor solidBrush = compose.SolidColor.create(compose.Color.Black);
                        // Five closed subpaths, each a moveTo followed by curves and ending in
                        // close, are added as one path with a solid black brush.
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(12.0f, 2.0f);
                        pathBuilder.curveTo(6.49f, 2.0f, 2.0f, 6.49f, 2.0f, 12.0f);
                        pathBuilder.reflectiveCurveToRelative(4.49f, 10.0f, 10.0f, 10.0f);
                        pathBuilder.curveToRelative(1.38f, 0.0f, 2.5f, -1.12f, 2.5f, -2.5f);
                        pathBuilder.curveToRelative(0.0f, -0.61f, -0.23f, -1.2f, -0.64f, -1.67f);
                        pathBuilder.curveToRelative(-0.08f, -0.1f, -0.13f, -0.21f, -0.13f, -0.33f);
                        pathBuilder.curveToRelative(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f);
                        pathBuilder.horizontalLineTo(16.0f);
                        pathBuilder.curveToRelative(3.31f, 0.0f, 6.0f, -2.69f, 6.0f, -6.0f);
                        pathBuilder.curveTo(22.0f, 6.04f, 17.51f, 2.0f, 12.0f, 2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(17.5f, 13.0f);
                        pathBuilder.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                        pathBuilder.curveToRelative(0.0f, -0.83f, 0.67f, -1.5f, 1.5f, -1.5f);
                        pathBuilder.reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f);
                        pathBuilder.curveTo(19.0f, 12.33f, 18.33f, 13.0f, 17.5f, 13.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(14.5f, 9.0f);
                        pathBuilder.curveTo(13.67f, 9.0f, 13.0f, 8.33f, 13.0f, 7.5f);
                        pathBuilder.curveTo(13.0f, 6.67f, 13.67f, 6.0f, 14.5f, 6.0f);
                        pathBuilder.reflectiveCurveTo(16.0f, 6.67f, 16.0f, 7.5f);
                        pathBuilder.curveTo(16.0f, 8.33f, 15.33f, 9.0f, 14.5f, 9.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(5.0f, 11.5f);
                        pathBuilder.curveTo(5.0f, 10.67f, 5.67f, 10.0f, 6.5f, 10.0f);
                        pathBuilder.reflectiveCurveTo(8.0f, 10.67f, 8.0f, 11.5f);
                        pathBuilder.curveTo(8.0f, 12.33f, 7.33f, 13.0f, 6.5f, 13.0f);
                        pathBuilder.reflectiveCurveTo(5.0f, 12.33f, 5.0f, 11.5f);
                        pathBuilder.close();
                        pathBuilder.moveTo(11.0f, 7.5f);
                        pathBuilder.curveTo(11.0f, 8.33f, 10.33f, 9.0f, 9.5f, 9.0f);
                        pathBuilder.reflectiveCurveTo(8.0f, 8.33f, 8.0f, 7.5f);
                        pathBuilder.curveTo(8.0f, 6.67f, 8.67f, 6.0f, 9.5f, 6.0f);
                        pathBuilder.reflectiveCurveTo(11.0f, 6.67f, 11.0f, 7.5f);
                        pathBuilder.close();
                        compose.ImageVector.addPath(b, pathBuilder.getNodes(), solidBrush, 14336);
                        icon = b.build();
                        // The icon is stored only after a complete build, so a partly built icon
                        // is never cached.
                        palette = icon;
                    }
                    // Title and summary are looked up through StringResources with no format
                    // arguments.
                    String strA = StringResources.stringResource("动态取色", new Object[0], c);
                    String summary = StringResources.stringResource("从系统壁纸自动提取主题色", new Object[0], c);
                    // The toggle position comes from getUseDynamicColor on the latest AppSettings.
                    boolean z = ((AppSettings) s.getValue()).getUseDynamicColor();
                    boolean z2 = c.changedInstance(h);
                    Object o = c.rememberedValue();
                    // A new handler is made on first composition (the empty sentinel) or when
                    // changedInstance reports a different StateHolder. Otherwise the stored
                    // handler is reused, so linkCard gets a stable callback object.
                    if (z2 || o == empty) {
                        // This card uses PreferenceToggleHandler variant 1 (use_dynamic_color), and the
                        // update card uses variant 0 (auto_check_update).
                        o = new PreferenceToggleHandler(h, 1);
                        c.updateRememberedValue(o);
                    }
                    // The remembered handler is cast to Function1 for linkCard. The false argument
                    // and flags 0 are passed as given.
                    AboutScreenKt.linkCard(icon, strA, summary, z, false, (Function1) o, c, 0);
                } else {
                    c.skipToGroupEnd();
                }
                return u;
            }
            default: {
                c = (Composer) p1;
                p1 = (Integer) p2;
                if (c.shouldExecute((((Integer) p1) & 3) != 2, ((Integer) p1) & 1)) {
                    // Uses the library icon, so nothing is cached in this branch.
                    ImageVector v = SystemUpdateKt.getSystemUpdate(Icons.Filled.INSTANCE);
                    String strA2 = StringResources.stringResource("自动检查更新", new Object[0], c);
                    String summary = StringResources.stringResource("应用启动时自动检查新版本", new Object[0], c);
                    // The toggle position comes from getAutoCheckUpdate.
                    boolean z2 = ((AppSettings) s.getValue()).getAutoCheckUpdate();
                    boolean z = c.changedInstance(h);
                    Object o = c.rememberedValue();
                    // Same remember rule as kind 0, keyed on the StateHolder instance.
                    if (z || o == empty) {
                        o = new PreferenceToggleHandler(h, 0);
                        c.updateRememberedValue(o);
                    }
                    AboutScreenKt.linkCard(v, strA2, summary, z2, false, (Function1) o, c, 0);
                } else {
                    c.skipToGroupEnd();
                }
                return u;
            }
        }
    }
}
