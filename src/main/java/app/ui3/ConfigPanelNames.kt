// RowScopeInstance is internal in foundation-layout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.concurrent.atomic.AtomicInteger

/**
 * The composer as the first commit's compiled Java body app/ui3/ConfigPanelLambda.java reads it
 * (e1.n0_2 there): R8's member names and the decompiler's field reads of the key hash (T) and
 * inserting (S), read again after each group or node opens or closes; the adapters the body calls
 * get [composer] itself (Composer is a sealed interface, so this view cannot be one). `R(changed,
 * parametersChanged)` is the library's shouldExecute(parametersChanged, changed); `q(true)` closes a
 * node, `q(false)` a replace group. `k` hands the theme value (y0.e6_2) on as [ConfigPanelTheme], whose
 * fields Java reads.
 */
class ConfigPanelComposer private constructor(@JvmField val composer: Composer) {
    @JvmField var T: Long = 0L
    @JvmField var S: Boolean = false
    @JvmField val a_3: Applier<*> = composer.applier

    init { read() }

    private fun read() {
        T = composer.compoundKeyHash.toLong() and 0xFFFFFFFFL
        S = composer.inserting
    }

    fun R(changed: Int, parametersChanged: Boolean): Boolean = composer.shouldExecute(parametersChanged, changed)

    fun U() = composer.skipToGroupEnd()

    fun m(): CompositionLocalMap = composer.currentCompositionLocalMap

    fun d0() {
        composer.startReusableNode()
        read()
    }

    @Suppress("UNCHECKED_CAST")
    fun l(factory: Function0<*>) = composer.createNode(factory as () -> Any?)

    fun n0() = composer.useNode()

    fun q(node: Boolean) {
        if (node) composer.endNode() else composer.endReplaceGroup()
        read()
    }

    fun a0(key: Int) {
        composer.startReplaceGroup(key)
        read()
    }

    fun O(): Any? = composer.rememberedValue()

    fun k0(value: Any?) = composer.updateRememberedValue(value)

    fun k(local: CompositionLocal<*>): Any? = composer.consume(local).let { if (it is y0.e6_2) ConfigPanelTheme(it) else it }

    fun i(value: Any?): Boolean = composer.changedInstance(value)

    fun h(value: Boolean): Boolean = composer.changed(value)

    companion object {
        /** The composer the body runs in, as this view (a caller may hand either). */
        @JvmStatic
        fun of(composer: Any?): ConfigPanelComposer = composer as? ConfigPanelComposer ?: ConfigPanelComposer(composer as Composer)
    }
}

/** The theme value (y0.e6_2) with its type scale as Java fields (R8's: i titleSmall, k bodyMedium, l bodySmall, n labelMedium). */
class ConfigPanelTheme(theme: y0.e6_2) {
    @JvmField val a: y0.ColorFields = theme.a
    @JvmField val b: TypeFields = TypeFields(theme.b)
}

/** material3 Typography's styles under R8's letters (its fields in order: a displayLarge ... o labelSmall). */
class TypeFields(typography: androidx.compose.material3.Typography) {
    @JvmField val i = typography.titleSmall
    @JvmField val k = typography.bodyMedium
    @JvmField val l = typography.bodySmall
    @JvmField val n = typography.labelMedium
}

/**
 * d3.c_2, built on its block alone: ui's ClearAndSetSemanticsElement (AppendedSemanticsElement also
 * takes mergeDescendants), i.e. clearAndSetSemantics over a block typed as R8's merged lambdas hand it.
 */
class ConfigPanelSemantics(block: Function1<Any?, Any?>) : Modifier by Modifier.clearAndSetSemantics(properties = { block(this as SemanticsPropertyReceiver) })

/**
 * The other names ConfigPanelLambda.java reads, as Java can call them (Kotlin objects' members and
 * inline-class values it cannot reach): Modifier, Alignment, Arrangement, node and theme names.
 */
object ConfigPanelNames {
    @JvmField val rowScope: androidx.compose.foundation.layout.RowScope = androidx.compose.foundation.layout.RowScopeInstance
    @JvmField val fillMaxSize: Modifier = Modifier.fillMaxSize()
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val centerArrangement: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = androidx.compose.foundation.layout.Arrangement.Center
    @JvmField val startArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Start
    @JvmField val rectangleShape: Shape = RectangleShape
    @JvmField val fitScale: ContentScale = ContentScale.Fit
    /** SemanticsModifier's id counter (d3.q_2.a); the body reads it and uses nothing of it. */
    @JvmField val semanticsIds: AtomicInteger = AtomicInteger(0)

    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = w.y1_2.c(modifier, fraction)
    @JvmStatic fun height(modifier: Modifier, height: Int): Modifier = compose.SizeKt.height(modifier, height.toFloat())
    @JvmStatic fun heightIn(modifier: Modifier, min: Int, max: Float, @Suppress("UNUSED_PARAMETER") default: Int): Modifier =
        compose.SizeKt.heightIn(modifier, min.toFloat(), Dp.Unspecified.value)
    @JvmStatic fun size(modifier: Modifier, size: Int): Modifier = w.y1_2.m(modifier, size)
    // GUESS (by their arguments, in variant 2 only): y1_2.k = width(dp), y1_2.v = wrapContentWidth(alignment, unbounded).
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun wrapContentWidth(modifier: Modifier, alignment: Alignment.Horizontal, unbounded: Boolean): Modifier = modifier.wrapContentWidth(alignment, unbounded)
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = u1.a_2.c(composer, modifier)
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = compose.SpacerKt.Spacer(modifier, composer, 0)
    @JvmStatic fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = w.o_2.d(alignment, propagateMinConstraints)
    @JvmStatic fun graphicsLayer(modifier: Modifier, block: Function1<Any?, Any?>): Modifier = b2.h0_2.u(modifier, block)
    @JvmStatic fun toDp(density: Density, px: Int): Float = with(density) { px.toDp().value }
    @JvmStatic fun roundToPx(density: Density, dp: Int): Int = with(density) { dp.dp.roundToPx() }

    /** The template card's preview placeholder (u2.b_2.j, Icons.Filled.Image). */
    @JvmStatic fun imageIcon(): ImageVector = u2.b_2.j()

    /** The 获取配置失败 icon (u2.b_2.g). GUESS: Outlined.ErrorOutline. */
    @JvmStatic fun errorIcon(): ImageVector = Icons.Outlined.ErrorOutline

    @JvmField val semiBold: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold

    /** The theme's colours (o1_2.H: MaterialTheme.colorScheme as y0.ColorFields). */
    @JvmStatic fun colors(composer: Composer): y0.ColorFields = (composer.consume(y0.g6.a)).a

    /** The theme's type scale (o1_2.J: MaterialTheme.typography). */
    @JvmStatic fun typography(composer: Composer): TypeFields = TypeFields(composer.consume(y0.g6.a).b)

    /**
     * o1.l_2.d (rememberComposableLambda) handed on as FlowRow's content (compose.FlowLayoutKt takes a
     * Function3 to Unit, which the remembered lambda class does not implement on the JVM).
     */
    @JvmStatic
    fun rememberFlowContent(key: Int, block: Any, composer: Composer): Function3<androidx.compose.foundation.layout.FlowRowScope, Composer, Int, Unit> {
        val lambda = compose.ComposableLambdaKt.rememberComposableLambda(key, block, composer)
        return { scope, c, changed -> lambda.invoke(scope, c, changed) }
    }

    /** The node's key hash set, then the reconcile step (p.p1_2.v: the compiled Layout's tail). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setHashAndReconcile(hash: Int, composer: Composer, setHash: Function2<*, *, *>, sameComposer: Composer, reconcile: Function1<*, *>) {
        compose.Updater.set(setHash as Function2<Any?, Int, Unit>, composer, hash)
        compose.Updater.reconcile(reconcile as Function1<Any?, Unit>, sameComposer)
    }

    /** Closes two nodes and a replace group (p.p1_2.p(composer, true, true, false)). */
    @JvmStatic
    fun end(composer: ConfigPanelComposer, first: Boolean, second: Boolean, third: Boolean) {
        composer.q(first)
        composer.q(second)
        composer.q(third)
    }
}
