package app.resources

/**
 * A drawable of the generated compose resources (DefaultProvider ids 16 and 17): its id
 * ("drawable:icon") and the files that hold it.
 */
data class DrawableItem(val id: String, val items: Set<ResourceItemKey>)
