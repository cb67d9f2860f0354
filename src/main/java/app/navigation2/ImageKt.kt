/*
 * Draws an image from a painter, or from an image vector first turned into a painter, with a tint,
 * a content description and a fallback size. drawVectorImage takes its tint from the composition
 * local j9.e_2.a in its default branch, converts the vector with i2.b_2.d and hands off to
 * drawPainterImage with new flags. drawPainterImage reuses the color filter and semantics block
 * read back with composer.O(), rebuilding each only when its argument is flagged as changed or the
 * marker e1.n_2.a comes back. It then chains them with the size choice into one modifier for
 * w.o_2.a. Both functions end by storing an object holding their arguments on the result of
 * composer.t() when that result is non-null.
 */
package app.navigation2

import app.ui.VectorImageRestart
import b2.x_2
import e1.n0_2
import w.y1_2

/** 图标没有可用固有尺寸时使用的 24 默认尺寸。 */
private val defaultSize: u1.q_2 = y1_2.m(u1.n_2.a, 24f)

internal fun drawPainterImage(
    painter: g2.b_2,
    contentDescription: String,
    modifier: u1.q_2,
    tint: Long,
    composer: n0_2,
    changed: Int
) {
    composer.b0(2111911869)
    // Each argument adds one of two flags only when its bits in changed are zero; otherwise the
    // caller's bits stand. Example: changed 0 with every check returning true gives dirty 4 or 32
    // or 256 or 2048, which is 2340.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.g(painter) else composer.i(painter)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.g(contentDescription)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.g(modifier)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.f(tint)) 2048 else 1024
    }
    if (composer.R(dirty and 1, (dirty and 0x493) != 1170)) {
        composer.W()
        if ((changed and 1) != 0 && !composer.A()) {
            composer.U()
        }
        composer.r()
        val tintChanged = ((dirty and 0x1c00) xor 0xc00) > 2048 && composer.f(tint) || (dirty and 0xc00) == 2048
        var cachedFilter = composer.O()
        val empty = e1.n_2.a
        // A new filter is built when tintChanged is true or composer.O() returns the marker
        // e1.n_2.a. Otherwise the filter read back is reused, and a newly built one is handed to
        // composer.k0.
        if (tintChanged || cachedFilter === empty) {
            // 未指定颜色时不着色
            cachedFilter = if (x_2.d(tint, x_2.h)) null else b2.o_2(5, tint)
            composer.k0(cachedFilter)
        }
        val colorFilter = cachedFilter as b2.o_2?
        composer.a0(-1009105401)
        // The semantics block is cached the same way, keyed only on the description flag being 32.
        // The block is SemanticsLambda kind 0, which sets the description and Role.Image.
        val descriptionChanged = (dirty and 0x70) == 32
        var cachedSemantics = composer.O()
        if (descriptionChanged || cachedSemantics === empty) {
            cachedSemantics = SemanticsLambda(contentDescription, 0)
            composer.k0(cachedSemantics)
        }
        @Suppress("UNCHECKED_CAST")
        val semanticsBlock = cachedSemantics as (Any?) -> Any?
        var sizeModifier: u1.q_2 = u1.n_2.a
        // This is built while sizeModifier still holds the empty modifier u1.n_2.a, so the size
        // chosen later never reaches the semantics.
        val semantics = d3.q_2.a(sizeModifier, false, semanticsBlock)
        composer.q(false)
        // 固有尺寸未指定，或宽高均为无限时，使用默认尺寸
        if (!a2.e_2.a(painter.e(), 9205357640488583168L)) {
            val size = painter.e()
            // The Long from painter.e() is read as two float bit patterns, the high 32 bits then
            // the low 32. The default size applies only when both are infinite, so width Infinity
            // with height 10 keeps the empty modifier.
            if (Float.fromBits((size shr 32).toInt()).isInfinite()
                && Float.fromBits((size and 0xffffffffL).toInt()).isInfinite()
            ) {
                sizeModifier = defaultSize
            }
        } else {
            sizeModifier = defaultSize
        }
        // Modifier order: the caller's modifier first, then the size modifier, then the painter
        // drawing from y1.g_2.h with the color filter, and the semantics last.
        w.o_2.a(y1.g_2.h(modifier.c(sizeModifier), painter, null, t2.h_2.b, 0.0f, colorFilter, 22).c(semantics), composer, 0)
    } else {
        composer.U()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        restartScope.d = PainterImageRestart(painter, contentDescription, modifier, tint, changed)
    }
}

internal fun drawVectorImage(
    imageVector: i2.f_2,
    contentDescription: String,
    modifier: u1.q_2,
    tint: Long,
    composer: n0_2,
    changed: Int
) {
    var tintColor = tint
    composer.b0(163206704)
    val dirty = (if (composer.g(imageVector)) 4 else 2) or changed or (if (composer.g(contentDescription)) 32 else 16) or 0x400
    if (composer.R(dirty and 1, (dirty and 0x493) != 1170)) {
        composer.W()
        if ((changed and 1) != 0 && !composer.A()) {
            composer.U()
        } else {
            // 默认使用当前内容颜色
            tintColor = (composer.k(j9.e_2.a) as x_2).a
        }
        // Only the bits under 0x70, which drawPainterImage reads for contentDescription, are
        // forwarded, together with 0x188. The painter and tint bits stay zero, so drawPainterImage
        // works out those two flags itself.
        val dirtyWithoutTint = dirty and 0x1c00.inv()
        composer.r()
        val painter = i2.b_2.d(imageVector, composer)
        drawPainterImage(painter, contentDescription, modifier, tintColor, composer, (dirtyWithoutTint and 0x70) or 0x188)
    } else {
        composer.U()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        restartScope.d = VectorImageRestart(imageVector, contentDescription, modifier, tintColor, changed)
    }
}
