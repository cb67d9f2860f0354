package app.collect

/** kotlin.collections' firstOrNull under the name app.editor.ProjectScreen gives it. */
object CollectionsKt {
    @JvmStatic
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()
}
