package gallery

/**
 * A gallery tile's item as app/ui/ComposeLambda4.kt kind 3 reads it: [progress] is its upload or
 * download progress (0 to 1) while one runs, drawn as a ring over the darkened thumbnail; null
 * when none runs.
 */
class GalleryItem(val progress: Float?)
