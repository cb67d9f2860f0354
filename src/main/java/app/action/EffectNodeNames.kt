// LazyLayoutMeasuredItem is internal in foundation; GroupSourceInformation is runtime tooling API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.action

import androidx.collection.MutableIntObjectMap
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.runtime.composer.GroupSourceInformation
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Names from app/action/EffectNode.kt, R8's merge of foundation 1.11.1's
 * LazyLayoutMeasuredItemProvider (createPlaceholder = getAndMeasure, loadCachedItems =
 * getPlaceables), runtime's tooling.ComposeStackTraceBuilder (matchChild =
 * appendGroupSourceInformation, recordEvaluation = appendTraceFrame, resolveSource =
 * sourceInformationOf(Anchor), indexOfSource = groupKeyOf, onSourceChanged = processEdge) and
 * ui-graphics' RenderEffect (getRenderEffect = asAndroidRenderEffect).
 */

/** foundation's LazyLayoutMeasuredItem: what createPlaceholder (getAndMeasure) gives. */
typealias FlagHolder = androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem

/** foundation's LazyLayoutMeasureScope: loadCachedItems' scope. */
typealias DeviceHolder = LazyLayoutMeasureScope

/** LazyLayoutMeasureScope.compose(index): the item's measurables. */
internal fun LazyLayoutMeasureScope.get(index: Int): List<Measurable> = compose(index)

/** Measurable.measure with the constraints as their packed Long. */
internal fun Measurable.o(constraints: Long): Placeable = measure(Constraints(constraints))

/** MutableIntObjectMap get / set. */
internal fun MutableIntObjectMap<Any?>.b(index: Int): Any? = get(index)

internal fun MutableIntObjectMap<Any?>.i(index: Int, value: Any?) = set(index, value)

/** GroupSourceInformation: a closed, b dataEndOffset, c dataStartOffset, d groups, e key. */
internal fun GroupSourceInformation.a(): Boolean = closed

internal fun GroupSourceInformation.b(): Int = dataEndOffset

internal fun GroupSourceInformation.c(): Int = dataStartOffset

internal fun GroupSourceInformation.d(): List<Any?>? = groups

internal fun GroupSourceInformation.e(): Int = key
