package app.ui3

/**
 * Data class equality includes the class, so a HeadKey never equals a BoxKey or IconKey.
 */
data class HeadKey(val itemKey: Any)
