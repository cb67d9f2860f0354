package app.update;

import androidx.compose.material3.TopAppBarState;

import androidx.compose.material3.NavigationBarKt;

import androidx.compose.material3.DatePickerKt;

import app.ble.connection.ColorSchemes;

import androidx.compose.material3.MaterialThemeKt;

import app.ble.connection.LocalSource;

import androidx.compose.material3.Shapes;

import androidx.compose.material3.MaterialTheme;

import androidx.compose.material3.Typography;

import app.compose.input.InputResult;

import androidx.compose.material3.DefaultBasicAlertDialogOverride;

import androidx.compose.material3.DefaultNavigationBarOverride;

import androidx.compose.material3.DefaultNavigationRailOverride;

import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;

import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;

import androidx.compose.material3.RippleDefaults;

import androidx.compose.material3.tokens.TypographyTokensKt;

import app.compose.runtime.ComposerUtils;

import androidx.compose.runtime.ProvidableCompositionLocal;

import compose.Dp;

import app.functions.Action;

import java.util.UUID;

import lazy.Unit;

/**
 * One Action type serves many factories, and index selects what invoke returns. Branches that
 * construct objects return a fresh one on every call, so instances such as Typography or
 * Shapes are never shared between callers.
 */
// The cases as library lambdas (javap of the served jars: material3 1.5.0-alpha18, compose 1.11.1).
// R8 numbered the group's lambdas in the order of their classes' names, which the known cases follow
// (ColorSchemeKt 7, DatePickerKt 10, ModalBottomSheet_androidKt's rememberSaveable UUID 16, ShapesKt 21,
// TopAppBarState 25, TypographyKt 26); each unknown case is the one lambda of its shape between them:
// 0, 1, 2, 9 `remember { mutableStateOf(false) }` blocks; 3 AlertDialogKt's LocalBasicAlertDialogOverride
// default; 4, 5 AppBarKt's LocalSingleRowTopAppBarOverride and LocalTwoRowsTopAppBarOverride defaults;
// 6 rememberTopAppBarState's TopAppBarState(-Float.MAX_VALUE, 0, 0); 7 ColorSchemeKt's
// LocalTonalElevationEnabled default (true); 8 `remember { mutableStateOf(TextFieldValue()) }`;
// 10 DatePickerKt's HorizontalMonthsList `{ 0f }`; 11 DefaultSingleRowTopAppBarOverride's `{ 1f }`;
// 12, 13 InteractiveComponentSizeKt's LocalMinimumInteractiveComponentEnforcement default (true; javap: its
// lambda sorts before the Size one) and LocalMinimumInteractiveComponentSize default (48.dp);
// 14 MaterialThemeKt's LocalUsingExpressiveTheme default (false); 15 MaterialThemeKt's _localMaterialTheme
// default (MaterialTheme.Values()); 17, 18 NavigationBarKt's and NavigationRailKt's override defaults;
// 19 PrecisionPointer_androidKt's LocalIsPrecisionPointerListenerRegistered default (false);
// 20 RippleKt's LocalRippleThemeConfiguration
// default (RippleDefaults' theme configuration); 21 ShapesKt's LocalShapes default (Shapes()); 22 SurfaceKt's
// LocalAbsoluteTonalElevation default (0.dp); 23 TextKt's LocalTextStyle default (the tokens' default text
// style); 24 TopAppBarDefaults.exitUntilCollapsedScrollBehavior's canScroll `{ true }`; 25
// TopAppBarState.isScrollingContentAtStart's `{ true }`; 26 TypographyKt's LocalTypography default
// (Typography()); 27, 28 a `{}` and a `{ 1f }` sorted after material3, so the program's own (GUESS: their
// read is of the program CompositionLocal StateCounter's default kind reads too, and
// LocalNavigationBarOverride stands for it). The dropped reads are R8's class initialisation of the
// lambda's library class; the library initialises its classes itself here.
public final /* synthetic */ class ValueFactory implements Action {
    public final /* synthetic */ int index;

    public ValueFactory(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke() {
        // Several branches read a static field into an unused local before returning. Reading a
        // non-constant static field initializes its class first, so that class's static setup has
        // run before the returned value is used.
        switch (this.index) {
            case 0: {
                return ComposerUtils.wrap(Boolean.FALSE);
            }
            case 1: {
                return ComposerUtils.wrap(Boolean.FALSE);
            }
            case 2: {
                return ComposerUtils.wrap(Boolean.FALSE);
            }
            case 3: {
                return DefaultBasicAlertDialogOverride.INSTANCE;
            }
            case 4: {
                return DefaultSingleRowTopAppBarOverride.INSTANCE;
            }
            case 5: {
                return DefaultTwoRowsTopAppBarOverride.INSTANCE;
            }
            case 6: {
                // -3.4028235E38f is -Float.MAX_VALUE, the lowest finite float.
                return new TopAppBarState(-3.4028235E38f, 0.0f, 0.0f);
            }
            case 7: {
                ProvidableCompositionLocal compositionLocalKey = ColorSchemes.VALUE;
                return Boolean.TRUE;
            }
            case 8: {
                return ComposerUtils.wrap(InputResult.create(7, null, 0L));
            }
            case 9: {
                return ComposerUtils.wrap(Boolean.FALSE);
            }
            case 10: {
                float f = DatePickerKt.getRecommendedSizeForAccessibility();
                return Float.valueOf(0.0f);
            }
            case 11: {
                return Float.valueOf(1.0f);
            }
            case 12: {
                // The first commit reads a static here first: R8's initialisation of the lambda's class.
                return Boolean.TRUE;
            }
            case 13: {
                return Dp.box(48);
            }
            case 14: {
                ProvidableCompositionLocal compositionLocalKey = MaterialThemeKt.getLocalUsingExpressiveTheme();
                return Boolean.FALSE;
            }
            case 15: {
                // A new color scheme, typography and shapes are created on every call.
                return new MaterialTheme.Values(ColorSchemes.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        -1, 65535), new Typography(), new Shapes(), LocalSource.VALUE);
            }
            case 16: {
                // A new random UUID on every call, so no two invocations return the same id.
                return UUID.randomUUID();
            }
            case 17: {
                return DefaultNavigationBarOverride.INSTANCE;
            }
            case 18: {
                return DefaultNavigationRailOverride.INSTANCE;
            }
            case 19: {
                // The first commit reads an int static here (the class initialisation of PrecisionPointer_androidKt's R8 class).
                return Boolean.FALSE;
            }
            case 20: {
                return RippleDefaults.INSTANCE.getThemeConfiguration();
            }
            case 21: {
                return new Shapes();
            }
            case 22: {
                return Dp.box(0);
            }
            case 23: {
                return TypographyTokensKt.getDefaultTextStyle();
            }
            case 24: {
                // The first commit reads a static here first: R8's initialisation of the lambda's class.
                return Boolean.TRUE;
            }
            case 25: {
                TopAppBarState.Companion holder = TopAppBarState.Companion;
                return Boolean.TRUE;
            }
            case 26: {
                return new Typography();
            }
            case 27: {
                ProvidableCompositionLocal compositionLocalKey = NavigationBarKt.getLocalNavigationBarOverride();
                return Unit.INSTANCE;
            }
            case 28: {
                ProvidableCompositionLocal compositionLocalKey = NavigationBarKt.getLocalNavigationBarOverride();
                return Float.valueOf(1.0f);
            }
        }
        // An index outside 0 to 28 returns a new factory for index 28 rather than a value.
        return new ValueFactory(28);
    }
}
