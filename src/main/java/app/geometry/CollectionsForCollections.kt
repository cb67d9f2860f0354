package app.geometry

/** ActionThunk kind 19's result: a packed position (foundation internal). */
class CollectionsForCollections(val packed: Long)
