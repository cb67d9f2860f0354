package app.actions

/** A click that runs its callback (R8's merged CallbackAction): kind 4 is the add menu's 图片 (ElementPanelContent). */
class CallbackAction(@JvmField val kind: Int, @JvmField val callback: Function0<Any?>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> callback()
            else -> throw IllegalStateException("app.actions.CallbackAction kind $kind is not written")
        }
    }
}
