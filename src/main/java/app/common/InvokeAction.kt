package app.common

/** A click that runs a callback: kind 6 is the editor top bar's 返回 (app.ui.ComposeLambda kind 10). */
class InvokeAction(@JvmField val kind: Int, @JvmField val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> action()
            else -> throw IllegalStateException("InvokeAction kind $kind is not written")
        }
    }
}
