package app.ui3

/**
 * Data class equality includes the class, so an IconKey never equals a BoxKey or HeadKey.
 */
data class IconKey(val itemKey: Any)
