/*
 * Scrolls a pager toward targetPage inside a scroll scope. It calls updateTargetPage, then jumps
 * first with pagerScope.f when the target lies outside pager.e to pagerScope.e() and at least
 * three pages from pager.e. Finally it passes pagerScope.b(page) plus offset, animationSpec and a
 * ComposeLambdaSlot block to n.d1_2.c with the current continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import app.action.ComposeLambdaSlot
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Scroll to-page lambda. */
class ScrollToPageLambda(
    val pager: c0.i0_2,
    val targetPage: Int,
    val offset: Float,
    val animationSpec: n.k_2
) : suspend (s.t2_2) -> Unit {

    @Suppress("UNUSED_VARIABLE")
    override suspend fun invoke(scrollScope: s.t2_2) {
        val pagerScope = c0.a0_2(scrollScope, pager, 0)
        val pagerConstant = c0.m0_2.a_3
        val page = targetPage
        with(pager) { scrollScope.updateTargetPage(page) }
        val forward = if (page > pager.e) 1 else 0
        val visiblePages = (pagerScope.e()) - pager.e + 1
        // Far jumps first snap close to the target so only a few pages are animated.
        if ((if (forward != 0) page > (pagerScope.e()) else page < pager.e) && Math.abs(page - pager.e) >= 3) {
            // Going forward with page 10, pager.e 2 and pagerScope.e() 4, visiblePages is 3 and
            // the jump goes to 7. Going back with page 0, pager.e 8 and pagerScope.e() 10, it goes
            // to 3. Each result is capped at pager.e.
            val jumpPage = if (forward != 0) {
                var x = page - visiblePages
                if (x < (pager.e)) x = pager.e
                x
            } else {
                if (page + visiblePages <= pager.e) page + visiblePages else pager.e
            }
            pagerScope.f(jumpPage)
        }
        val distance = pagerScope.b(page) + offset
        val valueHolder = kotlin.jvm.internal.c0_2()
        val animationBlock = ComposeLambdaSlot(14, valueHolder, pagerScope)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            n.d1_2.c(distance, animationSpec, animationBlock, continuation, 4)
        }
    }
}
