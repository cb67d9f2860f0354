// Kinds 2, 3, 15 and 7 call foundation's and material3's Kotlin-internal members (LazyListMeasuredItemProvider,
// onScroll$foundation, FabPrimaryContainerTokens); kind 1 reads MutableVector's @PublishedApi content.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.device.actions

import android.app.Dialog
import androidx.compose.animation.core.Animatable
import app.activation.ProvisionState
import app.firmware.DeviceViewModel
import app.firmware.FirmwareViewModel
import app.update.AppContainer
import app.update.DispatchLambda
import app.update.SelectPhase

/** Several single-argument callbacks sharing one class; [id] picks the one that runs on [captured]. */
class LambdaDispatcher(val id: Int, val captured: Any?): (Any?) -> Any? {
	/**
	 * The types of captured and p1 must match id. A mismatched pair throws ClassCastException.
	 */
	override fun invoke(p1: Any?): Any? {
		return when(id) {
			0 -> {
				val provision = captured as ProvisionState
				val status = p1 as String
				provision.mutableStatus.value = status
				// Progress is reset to null every time a new status string arrives.
				provision.mutableProgress.value = null
				Unit
			}
			1 -> {
				// foundation-layout 1.11.1's FlowLayoutKt.placeHelper_BmaY500$lambda$2(MutableVector, PlacementScope)
				// (javap): each collected MeasureResult's placeChildren().
				val vector = captured as f1.e_2<*>
				val content = vector.c
				val size = vector.e
				// Only entries below e are visited, not the whole of c.
				for (i in 0 until size) {
					(content[i] as t2.q0_2).d()
				}
				Unit
			}
			2 -> {
				// foundation 1.11.1's LazyListMeasureKt.measureLazyList_pIk1_oM$lambda$7 (javap): the Kotlin-internal
				// LazyListMeasuredItemProvider.getAndMeasure(index) at its childConstraints.
				val provider = captured as y.k_2
				provider.p(p1 as Int, provider.d)
			}
			3 -> {
				val listState = captured as y.t_2
				// foundation 1.11.1's LazyListState.scrollableState$lambda$0 (javap): -onScroll(-delta), the
				// Kotlin-internal onScroll$foundation. R8 had inlined onScroll over the state's private
				// scrollToBeConsumed, executeRequestsInHighPriorityMode, layoutInfoState, approachLayoutInfo,
				// remeasurement and notifyPrefetchOnScroll (javap: no setters or bridges), so the call stands for it.
				// The delta is negated here and negated back on return, so the caller gets the
				// consumed amount in its own sign.
				var delta = -(p1 as Float)
				// onScroll, as R8 had inlined it:
				// Scrolling in a direction the list cannot move consumes nothing and returns 0.
				// Sub-pixel deltas build up in scrollToBeConsumed until they pass 0.5. For example, 0.3 then
				// 0.3 gives 0.6, which rounds to 1.
				// A remainder still above 0.5 counts as unconsumed and is cleared. For
				// example, delta 3 with 1 left in scrollToBeConsumed returns 2.
				delta = listState.onScroll(delta)
				-delta
			}
			4 -> {
				// material3 1.5.0-alpha18's DatePickerKt.WeekDays$lambda$0$0$0$0(Pair, SemanticsPropertyReceiver)
				// (javap): contentDescription = the pair's first.
				val pair = captured as Pair<*, *>
				d3.y_2.c(p1 as d3.a0_2, pair.c as String)
				Unit
			}
			5 -> {
				// material3 1.5.0-alpha18's DefaultSingleRowTopAppBarOverride.SingleRowTopAppBar$lambda$4$0(SingleRowTopAppBarOverrideScope, Float)
				// (javap): the scroll behaviour's state's heightOffset grows by the delta.
				val holder = captured as y0.zd
				val amount = p1 as Float
				val target = holder.m.a
				target.b(target.c.h() + amount)
				Unit
			}
			6 -> {
				LambdaDispatcherKinds.notWritten(6, FAB_VISIBLE)
				val owner = captured as y0.c4_2
				val scope = p1 as y1.d_2
				val contextProvider = scope.f!!
				val layer = (contextProvider.invoke() as b2.e0_2).c()
				// The layer grows by twice extent on each axis. With g() at 2, extent is 32, so
				// width 100 becomes 164.
				val extent = scope.g() * 16
				// Sizes are two Float bit patterns packed in one Long: the first value in the high
				// 32 bits, the second in the low.
				val width = Float.fromBits((scope.c.a() shr 32).toInt())
				val doubled = 2.0f * extent
				val height = Float.fromBits((scope.c.a() and 0xffffffffL).toInt()) + doubled
				val layerSize = k3.n_2.W(((width + doubled).toRawBits().toLong() shl 32)
						or (height.toRawBits().toLong() and 0xffffffffL))
				val contentSize = k3.n_2.W(scope.c.a())
				val shift = -c7.a_2.S(extent)
				// The same negated value goes into both halves of the offset.
				layer.j(((-c7.a_2.S(extent)).toLong() and 0xffffffffL) or (shift.toLong() shl 32))
				layer.f((owner.v.d() as Number).toFloat())
				val alignment = owner.s
				val one = 1L
				// A 1x1 size is aligned within contentSize. The result packs two ints as high and
				// low halves.
				val aligned = alignment.a((one shl 32) or (one and 0xffffffffL), contentSize, scope.c.layoutDirection)
				val alignedX = (aligned shr 32).toInt().toFloat().toRawBits().toLong()
				val pivot = ((aligned and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (alignedX shl 32)
				val extentBits = extent.toRawBits().toLong()
				layer.g(a2.b_2.e(pivot, (0xffffffffL and extent.toRawBits().toLong()) or (extentBits shl 32)))
				val start = owner.t
				val progress = owner.u
				val scaleX = u0.a_2.s(start, 1.0f, (progress.d() as Number).toFloat())
				val layerProperties = layer.a
				// Both scales run from t to 1 by progress. Each is written only when it changes.
				if (layerProperties.e() != scaleX) {
					layerProperties.l(scaleX)
				}
				val scaleY = u0.a_2.s(owner.t, 1.0f, (progress.d() as Number).toFloat())
				if (layerProperties.u() != scaleY) {
					layerProperties.r(scaleY)
				}
				y1.d_2.h(scope, layer, layerSize, e9.c_2(extent, 11), 3)
				scope.c(y0.a4_2(layer, 0))
			}
			7 -> {
				// material3 1.5.0-alpha18's FloatingActionButtonMenuKt.ToggleFloatingActionButton$lambda$3$2$0
				// (GenericShape, GraphicsLayerScope) (javap): shadowElevation = FabShadowElevation.toPx(), the shape, clip.
				val shape = captured as f0.c_2
				val layerScope = p1 as b2.i0_2
				val elevation = y0.y4_2.f
				layerScope.f(layerScope.g() * elevation)
				layerScope.O0(shape)
				layerScope.n(true)
				Unit
			}
			8 -> {
				// material3 1.5.0-alpha18's FloatingActionButtonMenuKt.FloatingActionButtonMenuItem_WMdw5o4$lambda$9$1$0$0$2
				// (Animatable, GraphicsLayerScope) (javap): alpha = the animatable's value.
				val animatable = captured as Animatable<*, *>
				(p1 as b2.i0_2).d((animatable.d() as Number).toFloat())
				Unit
			}
			9 -> {
				LambdaDispatcherKinds.notWritten(9, INDICATOR_LINE)
				val node = captured as y0.h5_2
				val scope = p1 as y1.d_2
				val thickness = (node.B.d() as s3.f_2).c
				val bandHeight = scope.g() * thickness
				val shapePath = b2.m_2.a()
				val customShape = node.A
				// Without a node shape A, a default is built from the local read by g6.a.
				val outline = (customShape ?: y0.ea.a((v2.l_2.h(node, y0.g6.a) as y0.e6_2).c, d1.i0_2.d))
						.a(scope.c.a(), scope.c.layoutDirection, scope)
				if (outline is b2.q0_2) {
					b2.k_2.b(shapePath, outline.f)
				} else if (outline is b2.r0_2) {
					b2.k_2.c(shapePath, outline.f)
				} else {
					// Any outline kind other than these three throws.
					if (outline !is b2.p0_2) {
						throw b3.e_2()
					}
					b2.k_2.a(shapePath, outline.f)
				}
				val bandPath = b2.m_2.a()
				// The band is the bottom strip of the drawing size. For example, height 48 and
				// bandHeight 4 give y 44 to 48.
				b2.k_2.b(bandPath,
						a2.c_2(0.0f, Float.fromBits((scope.c.a() and 0xffffffffL).toInt()) - bandHeight,
						Float.fromBits((scope.c.a() shr 32).toInt()),
						Float.fromBits((scope.c.a() and 0xffffffffL).toInt())))
				val combinedPath = b2.m_2.a()
				combinedPath.g(bandPath, shapePath, 1)
				scope.c(DispatchLambda(4, combinedPath, node))
			}
			10 -> {
				LambdaDispatcherKinds.notWritten(10, SHEET_DIALOG)
				val dialog: Dialog = captured as y0.z6_2
				dialog.show()
				a0.s0_2(11, dialog)
			}
			11 -> {
				// material3 1.5.0-alpha18's NavigationBarKt.NavigationBarItem$lambda$6$0(MutableIntState, IntSize) (javap,
				// the same body as NavigationItem's): onSizeChanged { itemWidth = it.width }.
				(captured as e1.q1_2).i(((p1 as s3.l_2).a shr 32).toInt())
				Unit
			}
			12 -> {
				LambdaDispatcherKinds.notWritten(12, SNACKBAR_ITEM)
				val expected = captured as y0.gb
				(p1 as y0.d4_2).a == expected
			}
			// The first commit's Highlight (the liquid-glass style) copied at alpha 0.75 (copy$default, mask 5: width and
			// style kept).
			13 -> f9.b_2.a(captured as f9.b_2, 0.75f, null, 5)
			// foundation 1.11.1's LazyGridKt$rememberLazyGridMeasurePolicy$1$1.measure_0kLqBqw$lambda$3(LazyGridSpanLayoutProvider, Int)
			// (javap): getLineIndexOfItem.
			14 -> (captured as z.r_2).b(p1 as Int)
			15 -> {
				val gridState = captured as z.u_2
				// foundation 1.11.1's LazyGridState.scrollableState$lambda$0 (javap): -onScroll(-delta), R8's inlined
				// Kotlin-internal onScroll$foundation over the state's private members (as kind 3).
				var delta = -(p1 as Float)
				// Unlike id 3, no drag flag is set here, and the rounding uses S rather than
				// Math.round.
				delta = gridState.onScroll(delta)
				-delta
			}
			16 -> {
				LambdaDispatcherKinds.notWritten(16, WAVY_OFFSET)
				val node = captured as z0.o_2
				val animatable = p1 as Animatable<*, *>
				// Only the fractional part is kept, so 2.25 becomes 0.25.
				node.B.i((animatable.d() as Number).toFloat() % 1.0f)
				Unit
			}
			17 -> {
				LambdaDispatcherKinds.notWritten(17, WAVY_OFFSET)
				val node = captured as z0.q_2
				val animatable = p1 as Animatable<*, *>
				node.z.i((animatable.d() as Number).toFloat() % 1.0f)
				Unit
			}
			// material3 1.5.0-alpha18's internal BasicTooltipKt.BasicTooltipBox$lambda$2$0(TooltipState, DisposableEffectScope)
			// (javap): onDispose { state.onDispose() } (a0.s0_2 kind 12).
			18 -> a0.s0_2(12, captured as y0.sd)
			19 -> {
				(captured as FirmwareViewModel).setMessage(p1 as String)
				Unit
			}
			20 -> {
				val viewModel = captured as DeviceViewModel?
				val address = p1 as String
				// Nothing happens without a view model or when bleManager is null.
				if (viewModel != null) {
					val bleManager = AppContainer.instance.deviceManager.facade
					bleManager?.updateSelectPhase(address, SelectPhase.SELECTING)
				}
				Unit
			}
			else -> {
				// Three sectors of a colour scheme (primaryContainer over the top half, tertiaryContainer and
				// secondaryContainer below): DrawScope.drawArc with the defaults of mask 1008.
				val colors = captured as y0.m1_2
				val drawScope = p1 as d2.d_2
				d2.d_2.e0(drawScope, colors.c, 180.0f, 180.0f, true, 0L, 0L, 0.0f, null, 1008)
				d2.d_2.e0(drawScope, colors.l, 90.0f, 90.0f, true, 0L, 0L, 0.0f, null, 1008)
				d2.d_2.e0(drawScope, colors.h, 0.0f, 90.0f, true, 0L, 0L, 0.0f, null, 1008)
				Unit
			}
		}
	}
}
