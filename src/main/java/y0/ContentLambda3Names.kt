package y0

import androidx.compose.material3.NavigationItemColors
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiContentMeasurePolicy

/*
 * material3 names from app/ble/connection/ContentLambda3.kt (the library's lambdas R8 merged into
 * that program class): v6_2.h = DropdownMenuVerticalPadding (8 dp, kind 0 is the dropdown menu's
 * column), r7_2 = NavigationItemColors (kind 2 is the navigation item's indicator; its field c is
 * selectedIndicatorColor, the third), e9_2.a = RadioButton, o1_2.i = FilledTonalButton (adapter
 * compose.ButtonKt), o0_2.c = ButtonDefaults.filledTonalButtonColors(containerColor, contentColor),
 * j8_2.a = OutlinedTextField (adapter compose.OutlinedTextFieldKt), ColorFields y / z = the colour
 * scheme's errorContainer / onErrorContainer (the scheme's 25th and 26th colours, after w = error).
 */
object v6_2 {
    val h: Float = 8f
}

typealias r7_2 = NavigationItemColors

/** NavigationItemColors' third field, selectedIndicatorColor, as a raw colour. */
val NavigationItemColors.c: Long get() = selectedIndicatorColor.value.toLong()

/**
 * RadioButton in the callers' form (selected, onClick, modifier, enabled, colors): R8 dropped the
 * default mask, so the null modifier and colours and the false enabled of its one call stand for
 * the defaults (that radio has its own click, which a disabled one would never run).
 */
object e9_2 {
    fun a(selected: Boolean, onClick: Function0<*>?, @Suppress("UNUSED_PARAMETER") modifier: Modifier?, @Suppress("UNUSED_PARAMETER") enabled: Boolean, @Suppress("UNUSED_PARAMETER") colors: Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val body: @Composable () -> Unit = { RadioButton(selected = selected, onClick = onClick?.let { { it(); Unit } }) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

/** FilledTonalButton in the callers' form (the adapter's own), for o1_2.i. */
@Suppress("UNCHECKED_CAST")
internal fun filledTonalButton(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: androidx.compose.ui.graphics.Shape?,
    colors: androidx.compose.material3.ButtonColors?, elevation: androidx.compose.material3.ButtonElevation?,
    border: androidx.compose.foundation.BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int,
) = compose.ButtonKt.FilledTonalButton(
    { onClick(); Unit }, modifier, enabled, shape, colors, elevation, border,
    content as Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Unit>, composer, changed, default,
)

internal fun filledTonalColors(containerColor: Long, contentColor: Long, composer: Composer): androidx.compose.material3.ButtonColors {
    val body: @Composable () -> androidx.compose.material3.ButtonColors = {
        androidx.compose.material3.ButtonDefaults.filledTonalButtonColors(
            containerColor = androidx.compose.ui.graphics.Color(containerColor.toULong()),
            contentColor = androidx.compose.ui.graphics.Color(contentColor.toULong()),
        )
    }
    @Suppress("UNCHECKED_CAST")
    return ((body as Any) as (Composer, Int) -> androidx.compose.material3.ButtonColors).invoke(composer, 0)
}

object j8_2 {
    @JvmStatic
    fun a(
        value: String, onValueChange: Function1<Any?, Any?>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: androidx.compose.ui.text.TextStyle?, label: Any?, placeholder: Any?, trailingIcon: Any?, supportingText: Any?,
        isError: Boolean, visualTransformation: androidx.compose.ui.text.input.VisualTransformation?,
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions?, keyboardActions: androidx.compose.foundation.text.KeyboardActions?,
        singleLine: Boolean, maxLines: Int, minLines: Int, shape: androidx.compose.ui.graphics.Shape?,
        colors: androidx.compose.material3.TextFieldColors?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = compose.OutlinedTextFieldKt.OutlinedTextField(
        value, { onValueChange(it) }, modifier, enabled, readOnly, textStyle, label, placeholder, trailingIcon, supportingText,
        isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, shape, colors,
        composer, changed, changed1, default,
    )
}

/*
 * Kind 4 of ContentLambda3 is material3's own layout: y0.nc / y0.mc / y0.jc (a transition, its
 * three-content measure policy and the third content) are private classes of the library (y0.o1_2.M,
 * the internal MotionSchemeKeyTokens' value, is reached through compose.MotionSchemeKt): that kind throws here. (Kind 3's
 * y0.t9 is in SegmentedButtonNames.kt.)
 */
private const val KIND4 = "ContentLambda3 kind 4 is not written: material3's private y0.nc / y0.mc / y0.jc"

class nc(@Suppress("UNUSED_PARAMETER") spec: Any?) {
    init { throw IllegalStateException(KIND4) }
}

fun mc(@Suppress("UNUSED_PARAMETER") transition: nc): MultiContentMeasurePolicy = throw IllegalStateException(KIND4)

fun jc(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") content: Any?, @Suppress("UNUSED_PARAMETER") transition: nc): Any = throw IllegalStateException(KIND4)

/**
 * R8's merged lambda y0.f0_2 kind 7 (ContentLambda3 kind 11's button click over an items.Entry, a
 * (Entry) -> Unit and a state): the entry goes to the callback and the state is cleared. GUESS (no
 * file holds the body): the button, drawn in the error-container colours (删除, GUESS), confirms
 * the entry the state holds pending; other kinds are not this class's here.
 */
fun f0_2(onSelect: Function1<Any?, Any?>, entry: Any?, state: Any?, kind: Int): Function0<Any?> = {
    if (kind != 7) throw IllegalStateException("y0.f0_2 kind $kind is not written")
    onSelect.invoke(entry)
    @Suppress("UNCHECKED_CAST")
    (state as androidx.compose.runtime.MutableState<Any?>).value = null
    Unit
}
