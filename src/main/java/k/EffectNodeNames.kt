package k

/**
 * androidx.collection's MutableIntObjectMap (k.b0_2): app.action.EffectNode's placeables cache, the
 * placeablesCache of foundation 1.11.1's LazyLayoutMeasuredItemProvider (b = get, i = set, in
 * app/action/EffectNodeNames.kt).
 */
typealias b0_2 = androidx.collection.MutableIntObjectMap<Any?>
