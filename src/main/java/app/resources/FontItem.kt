package app.resources

/**
 * A font of the generated compose resources (DefaultProvider ids 18 and 19): its id
 * ("font:mono") and the files that hold it.
 */
data class FontItem(val id: String, val items: Set<ResourceItemKey>)
