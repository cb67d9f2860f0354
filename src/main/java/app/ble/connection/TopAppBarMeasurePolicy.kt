package app.ble.connection

// Lays out the navigation icon, the title and the action icons in one row.
class TopAppBarMeasurePolicy(
    val titleAlpha: z0.p0_2,
    val verticalAlignment: w.h_2,
    val titleOffset: Int,
    val horizontalSpacing: Float,
    val insets: w.n1_2
) : t2.p0_2 {

    /**
     * Children tagged "navigationIcon", "actionIcons" and "title" are required. first throws
     * NoSuchElementException if any is missing.
     */
    override fun a(scope: t2.r0_2, measurables: List<t2.o0_2>, constraints: Long): t2.q0_2 {
        val navigationIcon = measurables.first { t2.x_2.j(it) == "navigationIcon" }
        val navPlaceable = navigationIcon.o(s3.a_2.b(constraints, 0, 0, 0, 0, 14))

        val actionIcons = measurables.first { t2.x_2.j(it) == "actionIcons" }
        val actionPlaceable = actionIcons.o(s3.a_2.b(constraints, 0, 0, 0, 0, 14))

        val startPadding = w.c_2.m(insets, scope.layoutDirection)
        val endPadding = w.c_2.l(insets, scope.layoutDirection)
        val minIconWidth = Math.max(scope.s0(FailedState.minSize), navPlaceable.c)

        // An unbounded width passes through. Otherwise the icons and paddings are subtracted and
        // the result is clamped at 0, e.g. 400 - 48 - 96 - 16 - 16 = 224.
        val systemBarTitleMaxWidth: Int = if (s3.a_2.i(constraints) == Int.MAX_VALUE) {
            s3.a_2.i(constraints)
        } else {
            val toPx = scope.s0(startPadding)
            val toPx2 = scope.s0(endPadding)
            val remaining = s3.a_2.i(constraints) - minIconWidth - actionPlaceable.c - toPx - toPx2
            if (remaining < 0) 0 else remaining
        }

        val placeable3 = measurables.first { t2.x_2.j(it) == "title" }.o(
            s3.a_2.b(constraints, 0, systemBarTitleMaxWidth, 0, 0, 12)
        )

        // Int.MIN_VALUE means the title has no baseline, so 0 is used.
        val firstBaseline = if (placeable3.E0(t2.d_2.b) != Int.MIN_VALUE) {
            placeable3.E0(t2.d_2.b)
        } else {
            0
        }

        val y = titleAlpha.invoke()
        // NaN is mapped to 0 before rounding.
        val roundedOffset = if (y.isNaN()) 0 else c7.a_2.S(y)
        val topPadding = scope.s0(insets.c())
        val bottomPadding = scope.s0(insets.a())
        val systemBarTitleHeight = topPadding + Math.max(scope.s0(horizontalSpacing), placeable3.d) + bottomPadding

        // An unbounded height ignores the offset. Otherwise the offset is added and the sum is
        // clamped at 0, e.g. 64 + (-80) gives 0.
        val layoutHeight: Int = if (s3.a_2.h(constraints) == Int.MAX_VALUE) {
            systemBarTitleHeight
        } else {
            val sum = systemBarTitleHeight + roundedOffset
            if (sum < 0) 0 else sum
        }

        val topPx = scope.s0(insets.c())
        val bottomPx = scope.s0(insets.a())
        val startPx = scope.s0(w.c_2.m(insets, scope.layoutDirection))
        val endPx = scope.s0(w.c_2.l(insets, scope.layoutDirection))

        // The placement receives topPx + layoutHeight - bottomPx as its height.
        return scope.j0(
            s3.a_2.i(constraints),
            layoutHeight,
            q6.u_2.c,
            TopAppBarPlacement(
                navPlaceable,
                startPx,
                topPx + layoutHeight - bottomPx,
                placeable3,
                actionPlaceable,
                constraints,
                endPx,
                this,
                firstBaseline,
                systemBarTitleHeight
            )
        )
    }

    override fun b(
        scope: t2.p_2,
        measurables: List<t2.o0_2>,
        height: Int
    ): Int {
        // This is the larger of horizontalSpacing in pixels and the tallest child, or that spacing
        // alone when there are no children.
        return java.lang.Math.max(
            scope.s0(horizontalSpacing),
            measurables.maxOfOrNull { it.C0(height) } ?: 0
        )
    }

    override fun c(
        scope: t2.p_2,
        measurables: List<t2.o0_2>,
        width: Int
    ): Int = measurables.sumOf { it.v0(width) }

    override fun d(
        scope: t2.p_2,
        measurables: List<t2.o0_2>,
        width: Int
    ): Int = measurables.sumOf { it.A0(width) }

    override fun e(
        scope: t2.p_2,
        measurables: List<t2.o0_2>,
        height: Int
    ): Int {
        return Math.max(
            scope.s0(horizontalSpacing),
            measurables.maxOfOrNull { it.s(height) } ?: 0
        )
    }
}
