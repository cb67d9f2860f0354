package app.ble.connection

class TopAppBarPlacement(
    val navigationIconPlaceable: t2.e1_2,
    val navigationIconX: Int,
    val layoutHeight: Int,
    val placeable2: t2.e1_2,
    val placeable3: t2.e1_2,
    val constraints: Long,
    val vertexCount: Int,
    val colorScheme: TopAppBarMeasurePolicy,
    val topAppBarMeasurePolicy: Int,
    val placeable4: Int
) : Function1<t2.d1_2, Any> {

    /**
     * The navigation icon, the title and the action icons are placed in that order.
     */
    override fun invoke(p1: t2.d1_2): Any {
        val px = p1.s0(FailedState.minSize)
        val navWidth = navigationIconPlaceable.c
        val startRef = Math.max(px, navWidth)
        // The icon is centered vertically, e.g. height 64 and icon 24 give y = 20.
        val y = (layoutHeight - navigationIconPlaceable.d) / 2
        t2.d1_2.A(p1, navigationIconPlaceable, navigationIconX, y)

        val trailingWidth = placeable3.c
        val titleWidth = placeable2.c
        // The centered start is (400 - 100) / 2 = 150 for width 400 and title 100.
        val center = (s3.a_2.i(constraints) - titleWidth) / 2.0f

        var x = p.p1_2.a(1, -1.0f, center)
        // If the centered title would overlap the start region, x becomes startRef +
        // navigationIconX, e.g. 48 + 16 = 64.
        if (x < startRef) {
            val delta = startRef - x
            x += delta + navigationIconX
        } else {
            val maxX = s3.a_2.i(constraints) - trailingWidth
            // diff is negative here, so the title moves left by its overrun, then navigationIconX
            // is added.
            if (titleWidth + x > maxX) {
                val diff = s3.a_2.i(constraints) - trailingWidth - (titleWidth + x)
                x += diff + navigationIconX
            }
        }

        val align = colorScheme.verticalAlignment
        val y3: Int = if (align == w.i_2.e) {
            (layoutHeight - placeable2.d) / 2
        } else {
            if (align == w.i_2.d) {
                val offset = colorScheme.titleOffset
                if (offset == 0) {
                    layoutHeight - placeable2.d
                } else {
                    // Example: titleOffset 10, title height 20 and baseline 15 give shift 5. A
                    // limit of 22 cuts it to 2. Math.max keeps the shift from going below 0.
                    val belowBaseline = placeable2.d - topAppBarMeasurePolicy
                    var shift = offset - belowBaseline
                    val bottom = shift + placeable2.d
                    if (bottom > placeable4) {
                        shift -= bottom - placeable4
                    }
                    layoutHeight - placeable2.d - Math.max(0, shift)
                }
            } else {
                0
            }
        }

        t2.d1_2.A(p1, placeable2, x, y3)
        val rightX = (s3.a_2.i(constraints) - trailingWidth) - vertexCount
        val rightY = (layoutHeight - placeable3.d) / 2
        t2.d1_2.A(p1, placeable3, rightX, rightY)
        return Unit
    }
}
