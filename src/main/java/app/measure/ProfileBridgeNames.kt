package app.measure

/**
 * ProfileBridge's MeasureScope: the one member the bridge forwards to its target
 * (app.action.LayoutGeometry). Not compose-ui's MeasureScope (EmptyMeasurePolicy, out of the
 * build, names that one here).
 */
interface MeasureScope {
    fun toPixels(value: Float): Float
}
