package p

import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.ContentScale

/** foundation's Background/Image (p.n_2): h = background(color, shape), e = Image(bitmap, ...). */
object n_2 {
    /** clickable(enabled, onClickLabel, onClick) with its default bits (jc kinds 5 and 10's rows). */
    fun l(modifier: Modifier, enabled: Boolean, label: String?, onClick: Function0<Any?>, default: Int): Modifier =
        compose.ClickableKt.clickable(modifier, enabled, label, onClick, default)

    fun h(modifier: Modifier, color: Long, shape: Shape): Modifier = compose.BackgroundKt.background(modifier, color, shape)

    fun e(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int) =
        compose.ImageKt.Image(bitmap, contentDescription, modifier, contentScale, composer, changed)
    /** s = rememberScrollState() and w = verticalScroll(state, reverseScrolling) with the default bits (ElementPanelContent's list box). */
    fun s(composer: Composer): ScrollState = compose.ScrollKt.rememberScrollState(composer)
    fun w(modifier: Modifier, state: ScrollState, reverseScrolling: Boolean, @Suppress("UNUSED_PARAMETER") default: Int): Modifier =
        modifier.verticalScroll(state, reverseScrolling = reverseScrolling)
}

/**
 * R8's outlined call sequences (p.p1_2): v = the layout's key-hash step (Updater.set of the hash,
 * then Updater.reconcile); y and z = path steps of a material icon.
 */
object p1_2 {
    /** close, then moveTo(x1, y1) and lineTo(x2, y2) (jc kind 6's Filled.CallToAction: "zm0 16H3"). */
    fun r(path: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
        path.close()
        path.moveTo(x1, y1)
        path.lineTo(x2, y2)
    }

    @JvmStatic
    fun <T> v(
        hash: Int,
        composer: Composer,
        setKeyHash: Function2<T, Int, Unit>,
        composer2: Composer,
        reconcile: Function1<T, Unit>,
    ) {
        compose.Updater.set(setKeyHash, composer, hash)
        compose.Updater.reconcile(reconcile, composer2)
    }

    /**
     * e = a when's missing branch in a composable (ComposeBlockHolder's stage and state ladders):
     * the branch's empty group, then the exception the caller throws.
     */
    fun e(key: Int, composer: Composer, node: Boolean): Throwable {
        composer.startReplaceGroup(key)
        if (node) composer.endNode() else composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }

    /** k = a + b + c as a string (ComposeBlockHolder kinds 16 and 17's questions). */
    fun k(a: String, b: Any?, c: String): String = a + b + c

    /** A new path that starts with moveTo(x, y) (ComposeLambda kind 11's undo and redo icons). */
    fun h(x: Float, y: Float): PathBuilder = PathBuilder().apply { moveTo(x, y) }

    /** lineTo(x, y), then a relative vertical line. */
    fun q(path: PathBuilder, x: Float, y: Float, dy: Float) {
        path.lineTo(x, y)
        path.verticalLineToRelative(dy)
    }

    /** lineTo(x1, y1), lineTo(x2, y2). */
    fun y(path: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
        path.lineTo(x1, y1)
        path.lineTo(x2, y2)
    }

    /** close, moveTo(x, y), then a relative horizontal and vertical line. */
    fun z(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        path.close()
        path.moveTo(x, y)
        path.horizontalLineToRelative(dx)
        path.verticalLineToRelative(dy)
    }
}
