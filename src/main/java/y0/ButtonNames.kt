package y0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * material3's buttons as R8's merged class (y0.o1_2) holds them: x = TextButton in its
 * seven-value form (adapter compose.ButtonKt), b = Button in its nine-value form, f = a Button's
 * restart with every value given (GUESS: material3 Button, its border and content padding left at
 * their defaults), z = VerticalDivider.
 */
object o1_2 {
    @JvmStatic
    fun b(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: androidx.compose.foundation.BorderStroke?, contentPadding: androidx.compose.foundation.layout.PaddingValues?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = compose.ButtonKt.Button(
        { onClick.invoke() }, modifier, enabled, shape, colors, elevation, border, contentPadding,
        compose.asComposable<Function3<RowScope, Composer, Int, Unit>>(content), composer, changed, default,
    )

    @JvmStatic
    fun x(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = compose.ButtonKt.TextButton(
        { onClick.invoke() }, modifier, enabled, shape, colors, contentPadding,
        compose.asComposable<Function3<RowScope, Composer, Int, Unit>>(content), composer, changed, default,
    )

    @JvmStatic
    fun f(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        content: Any, composer: Composer, changed: Int,
    ) = compose.ButtonKt.Button(
        { onClick.invoke() }, modifier, enabled, shape, colors, elevation, null, null,
        compose.asComposable<Function3<RowScope, Composer, Int, Unit>>(content), composer, changed, (1 shl 6) or (1 shl 7),
    )

    /**
     * f in its source form (seven values, as app.ui.ItemListContent kind 1 calls it from a
     * composable): material3 Card(onClick) with its shape, content a compiled ColumnScope lambda
     * (the unclosed project's card over app.ble.ui.PreviewSlot kind 4). The false in the enabled
     * place, like the nulls for colours and elevation after it, is the decompiler's placeholder for
     * a defaulted value (its default mask not shown): the card stays enabled, as its onClick says.
     */
    @androidx.compose.runtime.Composable
    fun f(
        onClick: Function0<*>, modifier: Modifier, @Suppress("UNUSED_PARAMETER") enabled: Boolean, shape: Shape,
        colors: androidx.compose.material3.CardColors?, elevation: androidx.compose.material3.CardElevation?, content: Any,
    ) = androidx.compose.material3.Card(
        onClick = { onClick.invoke() }, modifier = modifier, shape = shape,
        colors = colors ?: androidx.compose.material3.CardDefaults.cardColors(),
        elevation = elevation ?: androidx.compose.material3.CardDefaults.cardElevation(),
        content = compose.asComposable<@androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit>(content),
    )

    /** j = material3 HorizontalDivider (adapter compose.DividerKt): app.ui9.CardContentLambda's separator. */
    @JvmStatic
    fun j(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        compose.DividerKt.HorizontalDivider(modifier, thickness, color, composer, changed, default)

    /** z = material3 VerticalDivider (adapter compose.DividerKt): ElementPanelContent's title panel. */
    fun z(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        compose.DividerKt.VerticalDivider(modifier, thickness, color, composer, changed, default)

    /** FilledTonalButton in the callers' form (app/ble/connection/ContentLambda3.kt kind 11). */
    fun i(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: androidx.compose.foundation.BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = filledTonalButton(onClick, modifier, enabled, shape, colors, elevation, border, content, composer, changed, default)

    /** H = MaterialTheme.colorScheme, its colours under R8's field names ([ColorFields]). */
    @JvmStatic
    fun H(composer: Composer): ColorFields = (composer.consume(g6.a) as e6_2).a

    /** J = MaterialTheme.typography, its styles under R8's field names ([TypographyFields]). */
    @JvmStatic
    fun J(composer: Composer): TypographyFields = TypographyFields((composer.consume(g6.a) as e6_2).b)

    /** d = material3 Card(modifier, shape, colors, elevation, border, content) (adapter compose.CardKt): SetupContentAction kind 1's status card. */
    @JvmStatic
    fun d(
        modifier: Modifier?, shape: Shape?, colors: androidx.compose.material3.CardColors?, elevation: androidx.compose.material3.CardElevation?,
        border: androidx.compose.foundation.BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = compose.CardKt.Card(modifier, shape, colors, elevation, border, content, composer, changed, default)

    /**
     * q = material3 OutlinedButton in its eight-value form (adapter compose.ButtonKt; GUESS which
     * of the outlined buttons): SetupContentAction kind 1's 获取激活码.
     */
    @JvmStatic
    fun q(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: androidx.compose.foundation.BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = compose.ButtonKt.OutlinedButton(
        { onClick.invoke() }, modifier, enabled, shape, colors, elevation, border,
        compose.asComposable<Function3<RowScope, Composer, Int, Unit>>(content), composer, changed, default,
    )

    /** material3's internal MotionSchemeKeyTokens.value (ContentLambda3 kind 4; adapter compose.MotionSchemeKt). */
    fun M(token: d1.r0_2, composer: Composer): Any? = compose.MotionSchemeKt.value<Any?>(token.name, composer, 6)
}

/**
 * R8's y0.y4_2.e, which BleCompositionLambda kind 2 restarts: material3's
 * ToggleFloatingActionButton(checked, onCheckedChange, modifier, containerColor, contentAlignment,
 * containerSize, containerCornerRadius) with its content folded, the seven values of
 * compose.FloatingActionButtonMenuKt.ToggleFloatingActionButton (app.ui7.ToggleContent's call,
 * changed 0xC00000 as the restart's 12582913).
 */
object y4_2 {
    @JvmStatic
    fun e(
        flag: Boolean, first: Function1<*, *>, modifier: Modifier, second: Function1<*, *>, alignment: Alignment,
        third: Function1<*, *>, fourth: Function1<*, *>, composer: Composer, changed: Int,
    ) = compose.FloatingActionButtonMenuKt.ToggleFloatingActionButton(
        flag, first, modifier, second, alignment, third, fourth, composer, changed,
    )
}

/**
 * R8's y0.e3_2 = material3's DatePickerKt. Its m, a composable of (String, Modifier, Boolean, Boolean,
 * Function0, String, y0.v1_2) that app.editor.ScreenContentLambda kind 2 restarts, is the private
 * `DatePickerKt.Year(String, Modifier, selected, currentYear, onClick, enabled, description,
 * DatePickerColors)` (javap of 1.5.0-alpha13; R8 dropped the boolean after onClick, y0.v1_2 =
 * DatePickerColors), which no public path reaches; no caller in the program makes that kind.
 */
object e3_2 {
    @JvmStatic
    fun m(
        value: String, modifier: Modifier, enabled: Boolean, selected: Boolean, onClick: Function0<*>, description: String, colors: Any?,
        composer: Composer, changed: Int,
    ) {
        throw IllegalStateException("not written: y0.e3_2.m, material3's private DatePickerKt.Year (ScreenContentLambda kind 2's composable)")
    }

    /**
     * R8's y0.e3_2.g, which app/update/ResourceIconComposable.kt kind 1 restarts: by its values
     * (LazyListState, selected date, two Long callbacks, CalendarModel, year range, formatter,
     * SelectableDates, colours, a done callback, FocusManager) material3's private
     * DatePickerKt.HorizontalMonthsList, which no public path reaches; no caller in the program
     * makes that kind.
     */
    @JvmStatic
    fun g(
        state: androidx.compose.foundation.lazy.LazyListState, selected: Long?, onDateSelectionChange: Function1<*, *>,
        onDisplayedMonthChange: Function1<*, *>, calendarModel: Any?, yearRange: IntRange, dateFormatter: c2_2,
        selectableDates: x1_2, colors: v1_2, onDone: Function0<*>, focusManager: androidx.compose.ui.focus.FocusManager,
        composer: Composer, changed: Int,
    ) {
        throw IllegalStateException("not written: y0.e3_2.g (material3's private HorizontalMonthsList, ResourceIconComposable kind 1)")
    }
}

/**
 * The date picker's types as R8 named them (app/update/ResourceIconComposable.kt kind 1, which
 * hands them on to e3_2.g): c2_2 = DatePickerFormatter, x1_2 = SelectableDates, v1_2 =
 * DatePickerColors.
 */
typealias c2_2 = androidx.compose.material3.DatePickerFormatter

typealias x1_2 = androidx.compose.material3.SelectableDates

typealias v1_2 = androidx.compose.material3.DatePickerColors
