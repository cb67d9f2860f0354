package scroll

/** LazyListState under the name app.editor.ContentLambda (kind 1) gives it. */
class ListState(@JvmField val real: androidx.compose.foundation.lazy.LazyListState)
