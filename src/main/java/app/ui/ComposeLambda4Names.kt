// callUndeliveredElement is internal to kotlinx-coroutines (as in ComposeLambdaChannel.kt).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.pager.PagerLayoutInfo
import androidx.compose.material.icons.filled.Person
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.ble.connection.a9_2
import app.ble.connection.na
import app.ble.connection.z9
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.internal.callUndeliveredElement
import tags.Tag
import y0.ColorFields

// Names app/ui/ComposeLambda4.kt calls that the build holds under other names (library members
// R8 renamed, and the program's lambdas R8 merged into classes of other names).

private fun notWritten(kind: Int, what: String): Nothing =
    throw IllegalStateException("ComposeLambda4 kind $kind is not written: $what")

// Kind 0: a tag's label and its small surface.

/** Typography's bodyLarge (e6_2.b.j: its styles in constructor order, j = bodyLarge). */
internal val Typography.j: TextStyle get() = bodyLarge

/** A Color's packed value (kind 0's label colour, handed to Text as a Long). */
internal val Color.a: Long get() = value.toLong()

/** RoundedCornerShape(size.dp) for a Float size (f0.h_2.b; the Int form is f0's own). */
internal fun f0.h_2.b(size: Float): Shape = RoundedCornerShape(size.dp)

/** CircleShape (f0.h_2.a read as a field: RoundedCornerShapeKt's CircleShape). */
internal val f0.h_2.a: Shape get() = androidx.compose.foundation.shape.CircleShape

/**
 * The content of kind 0's surface (R8's ContentLambda kind 4 over the Tag): ContentLambda2 kind 4,
 * the scanned device's signal (its RSSI in dBm).
 */
internal fun ContentLambda(kind: Int, tag: Tag): Any = ContentLambda2(kind, tag)

// Kind 2: the search row.

/** The search field's text change (R8's StateLambda kind 12): the text into the state. */
internal fun StateLambda(state: MutableState<Any?>, kind: Int): (Any?) -> Any? = when (kind) {
    12 -> { value -> state.value = value }
    else -> notWritten(2, "StateLambda kind $kind")
}

/** The search field's clear action (R8's StateActionLambda kind 15): the text emptied. */
internal fun StateActionLambda(state: MutableState<Any?>, kind: Int): () -> Any? = when (kind) {
    15 -> { { state.value = "" } }
    else -> notWritten(2, "StateActionLambda kind $kind")
}

// Kind 3: a gallery tile's progress.

/** ContentScale.Crop (t2.h_2.a; h_2.b is Fit; GUESS by R8's order of ContentScale's fields, Crop before Fit). */
internal val t2.h_2.a: ContentScale get() = ContentScale.Crop

/** Color.White packed (b2.x_2.d; x_2.b is Black; GUESS: the progress ring over the dark overlay). */
internal val b2.x_2.d: Long get() = Color.White.value.toLong()

/**
 * The determinate CircularProgressIndicator (a9_2.b: progress, modifier, color, strokeWidth,
 * trackColor, strokeCap, gapSize; R8 dropped its default mask, so every value is as passed).
 */
internal fun a9_2.b(
    progress: () -> Any?,
    modifier: Modifier?,
    color: Long,
    strokeWidth: Float,
    trackColor: Long,
    strokeCap: Int,
    gapSize: Float,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    val body: @Composable () -> Unit = {
        androidx.compose.material3.CircularProgressIndicator(
            progress = { (progress() as Number).toFloat() },
            modifier = modifier ?: Modifier,
            color = Color(color.toULong()),
            strokeWidth = strokeWidth.dp,
            trackColor = Color(trackColor.toULong()),
            strokeCap = compose.ProgressIndicatorKt.strokeCap(strokeCap),
            gapSize = gapSize.dp,
        )
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}

// Kind 4: foundation's tapPressTextFieldModifier (composed factory).

/** mutableStateOf(value) (e1.t_2.n). */
internal fun e1.t_2.n(value: Any?): MutableState<Any?> = mutableStateOf(value)

/** rememberUpdatedState(value) (e1.t_2.t), written out as it compiles: remembered once, then updated. */
internal fun e1.t_2.t(value: Any?, composer: Composer): State<Any?> {
    var slot = composer.rememberedValue()
    if (slot === Composer.Empty) {
        slot = mutableStateOf(value)
        composer.updateRememberedValue(slot)
    }
    val state = slot as MutableState<Any?>
    state.value = value
    return state
}

/** DisposableEffect(key, effect) (e1.h0_2.a); the effect is R8's lambda over DisposableEffectScope. */
internal fun e1.h0_2.a(key: Any?, effect: (Any?) -> Any?, composer: Composer) {
    val body: @Composable () -> Unit = { DisposableEffect(key) { effect(this) as DisposableEffectResult } }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}

// Kind 5: the channel's undelivered-element handler.

/**
 * BufferedChannel.c (kind 5): the body of kotlinx's onUndeliveredElementReceiveCancellationConstructor
 * inner lambda: the element goes to the channel's onUndeliveredElement in the given context.
 */
@Suppress("UNUSED_PARAMETER")
internal fun Channel.Factory.c(
    onUndeliveredElement: (Any?) -> Any?,
    element: Any?,
    cause: Throwable,
    value: Any?,
    context: CoroutineContext,
) {
    (onUndeliveredElement as (Any?) -> Unit).callUndeliveredElement(element, context)
}

// Kinds 6 and 7: segmented buttons and chips.

/** Kind 7's current order as its key (options.SortState = SortOrder: the order is its own key). */
internal val app.feed.SortOrder.key: Any? get() = this

/** SegmentedButton (z9.a) with the click as R8's thunk hands it (a () -> Any?). */
internal fun z9.a(
    scope: na,
    selected: Boolean,
    onClick: () -> Any?,
    shape: Shape,
    modifier: Modifier?,
    enabled: Boolean,
    colors: SegmentedButtonColors?,
    border: BorderStroke?,
    interactionSource: MutableInteractionSource?,
    icon: Any?,
    label: Any,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) = z9.a(scope, selected, { onClick() }, shape, modifier, enabled, colors, border, interactionSource, icon, label, composer, changed, changed1, default)

/** FilterChip (y0.l1_2.b) with the click as R8's thunk hands it (a () -> Any?). */
internal fun y0.l1_2.b(
    selected: Boolean,
    onClick: () -> Any?,
    label: Any,
    modifier: Modifier?,
    enabled: Boolean,
    leadingIcon: Any?,
    trailingIcon: Any?,
    shape: Shape?,
    colors: androidx.compose.material3.SelectableChipColors?,
    elevation: androidx.compose.material3.SelectableChipElevation?,
    border: BorderStroke?,
    interactionSource: MutableInteractionSource?,
    composer: Composer,
    changed: Int,
    default: Int,
) = y0.l1_2.b(selected, { onClick() }, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation, border, interactionSource, composer, changed, default)

/** A segment's label (R8's LabelLambda kind 16): the label's text. */
internal fun LabelLambda(label: String, kind: Int): Any = when (kind) {
    16 -> {
        val body: @Composable () -> Unit = { Text(label) }
        body
    }
    else -> notWritten(6, "LabelLambda kind $kind")
}

// Kind 8: compose-ui's AndroidParagraphIntrinsics typeface span (its stand-ins throw).

/** SpanStyle's fields as R8 named them: f fontFamily, c fontWeight, d fontStyle, e fontSynthesis. */
internal val SpanStyle.f: FontFamily? get() = fontFamily

internal val SpanStyle.c: FontWeight? get() = fontWeight

internal val SpanStyle.d: FontStyle? get() = fontStyle

internal val SpanStyle.e: FontSynthesis? get() = fontSynthesis

/** FontStyle.value (a). */
internal val FontStyle.a: Int get() = value

/** FontSynthesis.value (a): internal to compose-ui-text. */
internal val FontSynthesis.a: Int get() = value

/** FontWeight.Normal (k3.y_2.g; i SemiBold, h Medium, j Bold). */
internal val k3.y_2.g: FontWeight get() = FontWeight.Normal

internal val k3.y_2.j: FontWeight get() = FontWeight.Bold

/** FontFamily.Resolver.resolve (b) with the style and synthesis as their Int values. */
internal fun FontFamily.Resolver.b(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): Any =
    resolve(family, weight, FontStyle(style), FontSynthesis(synthesis))

// Kind 10: a box clipped to a shape.

/** The clip layer block (R8's merged lambda kind 29, kotlinx.serialization.modules.a_2): clip to the shape. */
internal fun LayerShapeLambda(kind: Int, shape: Shape): (Any?) -> Any? = when (kind) {
    29 -> { scope ->
        val layer = scope as GraphicsLayerScope
        layer.shape = shape
        layer.clip = true
    }
    else -> notWritten(10, "kotlinx.serialization.modules.a_2 kind $kind")
}

// Kind 11: a layout direction provided to the content.

/** LocalLayoutDirection (w2.l1_2.n). */
internal val w2.l1_2.n: ProvidableCompositionLocal<LayoutDirection> get() = LocalLayoutDirection

/** `provides` (a). */
internal fun <T> ProvidableCompositionLocal<T>.a(value: T): ProvidedValue<T> = provides(value)

/** CompositionLocalProvider(value, content) (e1.t_2.a). */
internal fun e1.t_2.a(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
    compose.CompositionLocalKt.CompositionLocalProvider(value, content as Function2<Composer, Int, Any?>, composer, changed)

// Kinds 12 and 14: layout blocks.

/** Constraints as the block receives them (s3.a_2.a: the value the measure takes). */
internal val Constraints.a: Constraints get() = this

/** Measurable.measure (o). */
internal fun Measurable.o(constraints: Constraints): Placeable = measure(constraints)

/** Placeable width (c) and height (d). */
internal val Placeable.c: Int get() = width

internal val Placeable.d: Int get() = height

/** Animatable.value (n.c_2.d()). */
internal fun Animatable<*, *>.d(): Any? = value

/** MeasureScope.layout(width, height) with R8's placement block (j0; the alignment lines are none). */
internal fun MeasureScope.j0(width: Int, height: Int, @Suppress("UNUSED_PARAMETER") alignmentLines: Any, placement: (Any?) -> Any?): MeasureResult =
    layout(width, height) { placement(this) }

/** Density.roundToPx for a Dp given as its Float (s0). */
internal fun Density.s0(dp: Float): Int = Dp(dp).roundToPx()

// Kind 15: the navigation row.

/** Modifier.clickable (p.n_2.k): mask 12 leaves the third and fourth arguments at their defaults (enabled). */
@Suppress("UNUSED_PARAMETER")
internal fun p.n_2.k(
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    label: String?,
    enabled: Boolean,
    role: Role?,
    onClick: () -> Any?,
    default: Int,
): Modifier = modifier.clickable(
    enabled = if (default and 8 != 0) true else enabled,
    onClickLabel = if (default and 4 != 0) null else label,
    role = role,
    interactionSource = interactionSource,
    onClick = { onClick() },
)

/** A navigation item's click (R8's IndexLambda kind 2): its index becomes the selected one. */
internal fun IndexLambda(index: Int, selected: MutableIntState, kind: Int): () -> Any? = when (kind) {
    2 -> { { selected.intValue = index } }
    else -> notWritten(15, "IndexLambda kind $kind")
}

/**
 * A navigation item's layer block (R8's CallbackLambda kind 11 over HapticLocals' value): the item
 * scaled by the value the local's function gives (the liquid-glass bottom tab's press scale, as
 * the backdrop library's catalog tab does: scaleX and scaleY both that value).
 */
internal fun CallbackLambda(kind: Int, feedback: () -> Any?): (Any?) -> Any? = when (kind) {
    11 -> { scope ->
        val layer = scope as GraphicsLayerScope
        val scale = feedback() as Float
        layer.scaleX = scale
        layer.scaleY = scale
    }
    else -> notWritten(15, "CallbackLambda kind $kind")
}

/** 11.sp and the like packed as a TextUnit Long (k3.t_2.E): the sp type in bits 32-39. */
internal fun k3.t_2.E(value: Int): Long = 0x100000000L or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

// Kind 16: the profile card.

/** ColorScheme.onPrimary packed (ColorFields.b). */
internal val ColorFields.b: Long get() = scheme.onPrimary.value.toLong()

/** Icons.Filled.Person (u0.a_2.n(): the profile card's avatar, as the first commit's SearchFieldContent.card draws the same card). */
internal fun u0.a_2.n(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Person

/** The profile card's name (kind 16's UserProfile.nickname): the account's username. */
internal val login.UserInfo.nickname: String get() = username
