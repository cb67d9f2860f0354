/*
 * Measures a text node, either reusing the cached layout when its input and the relevant
 * constraints still match, or laying out new `Paragraphs`. `measure` reads the cached result from
 * `measureState` without tracking, checks its input against `nodeState` and builds a `LayoutState`
 * on one of the two paths. A result that differs from the cached one is published to
 * `layoutResultState`, `layoutPending` is cleared, and `scopeProvider` and `updateInput` are
 * called. Each pass also stores a line height in dp and reports the first and last baselines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.compose

import font.ConstraintsBuilder
import input.InputConfig
import input.InputResult
import layout.Baselines
import layout.BoxMeasurePolicy
import layout.IntrinsicScope
import layout.Measurable
import layout.MeasureResult
import layout.MeasureScope
import snapshots.Snapshots
import lazy.LayoutState
import text.Paragraphs
import text.TextLayoutInput
import unit.ConstraintSizes
import unit.ConstraintsFactory
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import unit.DpValue

/**
 * `mode` only controls the line height: 1 publishes the first line's bottom, and any other value
 * publishes 0.
 */
class IntrinsicMeasurePolicy(
    val measureState: MeasureState,
    val scopeProvider: (LayoutState) -> Unit,
    val scopeResult: InputResult,
    val intrinsicsProvider: InputConfig,
    val density: Density,
    val mode: Int
) : BoxMeasurePolicy {
    override fun measure(measureScope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult {
        val state = measureState
        // Read the cached layout without recording a snapshot read.
        val snapshot = Snapshots.current()
        val observer = snapshot?.readObserver()
        // The read observer is captured first and handed back in `finally`, so tracking resumes
        // even if `currentLayout` throws.
        val previousSnapshot = Snapshots.makeNonObservable(snapshot)
        val snapshotLayout = try {
            state.currentLayout()
        } finally {
            Snapshots.restoreObservable(snapshot, previousSnapshot, observer)
        }
        // Null when nothing is cached, which forces the fresh layout path.
        val intrinsicsState = snapshotLayout?.result
        val measurementScope = state.nodeState
        val direction = measureScope.layoutDirection
        // Despite their names, `measureType` is the overflow mode, `noConstraints` is the
        // soft-wrap flag and `minWidth` is the line limit. They are compared with `overflow`,
        // `softWrap` and `maxLines` below.
        val measureType = measurementScope.mode
        val noConstraints = measurementScope.enabled
        val minWidth = measurementScope.maxLines
        // Reuse the previous layout when its input still matches.
        var layoutState: LayoutState? = null
        if (intrinsicsState != null) {
            val paragraphs = intrinsicsState.paragraphs
            val input = intrinsicsState.input
            // A cached layout whose intrinsics report `isRunning` is never reused.
            if (!paragraphs.intrinsics.isRunning()) {
                val previousConstraints = input.constraints
                // Style is compared with `sameLayoutAs`, not equality. Min width must always
                // match. Max width and max height matter only when the text wraps or ellipsizes.
                // Example: with `softWrap` false and `Clip` overflow, an old max width of 200 and
                // a new one of 300 still reuse.
                if (input.text == measurementScope.text
                    && input.style.sameLayoutAs(measurementScope.style)
                    && input.placeholders == measurementScope.placeholders
                    && input.maxLines == minWidth
                    && input.softWrap == noConstraints
                    && input.overflow == measureType
                    && input.density == measurementScope.density
                    && input.layoutDirection == direction
                    && input.fontResolver == measurementScope.fontResolver
                    && ConstraintsFactory.minWidth(constraints) == ConstraintsFactory.minWidth(previousConstraints)
                    && (!noConstraints && measureType != TextOverflow.Ellipsis
                        || ConstraintsFactory.maxWidth(constraints) == ConstraintsFactory.maxWidth(previousConstraints)
                        && ConstraintsFactory.maxHeight(constraints) == ConstraintsFactory.maxHeight(previousConstraints))
                ) {
                    // Keeps the old fields but takes the new style and the new constraints, so the
                    // result records what it was measured against.
                    val reusedInput = TextLayoutInput(
                        input.text,
                        measurementScope.style,
                        input.placeholders,
                        input.maxLines,
                        input.softWrap,
                        input.overflow,
                        input.density,
                        input.layoutDirection,
                        input.fontResolver,
                        constraints,
                    )
                    val width = ceilToInt(paragraphs.width)
                    // Width goes in the high 32 bits and height in the low 32 bits. The mask stops
                    // a negative height from filling the high bits, and `constrain` clamps the
                    // size to the constraints.
                    val size = ConstraintSizes.constrain(
                        constraints,
                        ceilToInt(paragraphs.height).toLong() and 0xffffffffL or (width.toLong() shl 32),
                    )
                    layoutState = LayoutState(reusedInput, paragraphs, size)
                }
            }
        }
        if (layoutState == null) {
            // Must run before `intrinsics` is read below, or that read is null and `error` throws.
            measurementScope.layoutIntrinsics(direction)
            val j = ConstraintsFactory.minWidth(constraints)
            // Despite its name, this is the layout's max width. It is `Int.MAX_VALUE` when the
            // text neither wraps nor ellipsizes, or when the width is unbounded; otherwise it is
            // the constraint's max width.
            var layoutDirection =
                if (!noConstraints && measureType != TextOverflow.Ellipsis || !ConstraintsFactory.hasBoundedWidth(constraints)) {
                    Int.MAX_VALUE
                } else {
                    ConstraintsFactory.maxWidth(constraints)
                }
            val newWidth =
                if (!noConstraints && measureType == TextOverflow.Ellipsis) {
                    1
                } else {
                    minWidth
                }
            // When min and max width differ, the width shrinks to the intrinsic max width clamped
            // into that range. Example: min 0, max 300 and intrinsic 180.2 give 181.
            if (j != layoutDirection) {
                val throwable = measurementScope.intrinsics
                    ?: error("layoutIntrinsics must be called first")
                layoutDirection = ceilToInt(throwable.maxWidth()).coerceIn(j, layoutDirection)
            }
            val throwable = measurementScope.intrinsics
                ?: error("layoutIntrinsics must be called first")
            val paragraphs = Paragraphs(
                throwable,
                ConstraintsBuilder.create(
                    0,
                    layoutDirection,
                    0,
                    ConstraintsFactory.maxHeight(constraints),
                ),
                newWidth,
                measurementScope.mode,
            )
            // Same packing as the reuse path, with width high and height low.
            val size = ConstraintSizes.constrain(
                constraints,
                ceilToInt(paragraphs.width).toLong() shl 32 or (ceilToInt(paragraphs.height).toLong() and 0xffffffffL),
            )
            // A fresh input records every current `nodeState` value along with the incoming
            // constraints.
            val input = TextLayoutInput(
                measurementScope.text,
                measurementScope.style,
                measurementScope.placeholders,
                measurementScope.maxLines,
                measurementScope.enabled,
                measurementScope.mode,
                measurementScope.density,
                direction,
                measurementScope.fontResolver,
                constraints,
            )
            layoutState = LayoutState(input, paragraphs, size)
        }
        // Unpacks the size: the high 32 bits are the width and the low 32 bits are the height.
        val layoutSize = layoutState.size.packedValue
        val width = (layoutSize shr 32).toInt()
        val height = (layoutSize and 0xffffffffL).toInt()
        // The previous coordinates are kept alongside the new layout. `scopeProvider` runs before
        // `updateInput`.
        if (intrinsicsState != layoutState) {
            val coordinates = snapshotLayout?.coordinates
            state.layoutResultState.value = MeasuredLayout(layoutState, coordinates)
            state.layoutPending = false
            scopeProvider(layoutState)
            updateInput(state, scopeResult, intrinsicsProvider)
        }
        val lineHeight = if (mode == 1) ceilToInt(layoutState.paragraphs.lineBottom(0)) else 0
        val pixels = density.toDp(lineHeight)
        state.lineHeightState.value = DpValue(pixels)
        // Both baselines are rounded to the nearest pixel.
        return measureScope.layout(
            width,
            height,
            mapOf(
                Baselines.first to Math.round(layoutState.firstBaseline),
                Baselines.last to Math.round(layoutState.lastBaseline),
            ),
            // okio.internal.b_2 kind 2: the library's empty placement block (measure_3p2s80s$lambda$2); b_2 is an (Any?) -> Any?, not a placement block (its kind 2, Unit, is passed raw by Java's EmptyMeasurePolicy).
            {},
        )
    }

    override fun intrinsicHeight(
        measureScope: IntrinsicScope,
        measurables: List<Measurable>,
        width: Int,
    ): Int {
        val state = measureState
        // Intrinsics are laid out for the scope's direction first, and the rounded-up `maxWidth`
        // is returned.
        state.nodeState.layoutIntrinsics(measureScope.layoutDirection)
        val intrinsics = state.nodeState.intrinsics
            ?: error("layoutIntrinsics must be called first")
        return ceilToInt(intrinsics.maxWidth())
    }
}
