package app.measure

/**
 * ProfileBridge's MeasureScope: the one member the bridge forwards to its target
 * (app.action.LayoutGeometry). Not compose-ui's MeasureScope (EmptyMeasurePolicy's, which it
 * imports as compose-ui's).
 */
interface MeasureScope {
    fun toPixels(value: Float): Float
}
