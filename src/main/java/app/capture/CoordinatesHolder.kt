package app.capture

import app.placement.NodeCoordinates

/** Where MultiLambda kind 11, an onPlaced callback, keeps the coordinates it was last placed at. */
class CoordinatesHolder {
    var coordinates: NodeCoordinates? = null
}
