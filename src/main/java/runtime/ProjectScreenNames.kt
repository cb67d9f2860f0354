package runtime

/**
 * A MutableState under the name app.editor.ProjectScreen gives it: the state itself ([real]), read
 * and written through. A compose IntSize held in it (the view's size, written by
 * app.ui.StateUpdater kind 28) is read as unit.IntSize, as ProjectScreen reads it.
 */
class MutableState(@JvmField val real: androidx.compose.runtime.MutableState<Any?>) : androidx.compose.runtime.MutableState<Any?> {
    override var value: Any?
        get() = real.value.let { if (it is androidx.compose.ui.unit.IntSize) unit.IntSize(it.packedValue) else it }
        set(value) { real.value = value }

    override fun component1(): Any? = value

    override fun component2(): (Any?) -> Unit = { value = it }
}
