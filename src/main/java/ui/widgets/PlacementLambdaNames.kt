@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.widgets

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * ContentTransform (ui.widgets.LayoutConfig: PlacementLambda's config, read for its
 * targetContentZIndex; ScopeLambda kind 0 builds one from an enter and an exit transition).
 */
typealias LayoutConfig = androidx.compose.animation.ContentTransform

/** Constraints' packed value (`(constraints as s3.a_2).a`). */
val Constraints.a: Long
    get() = value

/** Measurable.measure-BRTryo0 (t2.o0_2.o) over packed Constraints. */
fun Measurable.o(constraints: Long): Placeable = measure(Constraints(constraints))

/** Placeable.width (c) and height (d). */
val Placeable.c: Int
    get() = width

val Placeable.d: Int
    get() = height

/** MeasureScope.layout(width, height, alignmentLines, placementBlock) (t2.r0_2.j0). */
fun MeasureScope.j0(
    width: Int,
    height: Int,
    alignmentLines: Map<androidx.compose.ui.layout.AlignmentLine, Int>,
    placementBlock: (Placeable.PlacementScope) -> Unit,
): MeasureResult = layout(width, height, alignmentLines, placementBlock)
