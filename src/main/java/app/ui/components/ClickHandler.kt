package app.ui.components

/**
 * A click callback remembered by a screen: runs [action]. [kind] tells the call sites apart
 * (2 the risk page's 取消, 3 its 继续); every kind does the same.
 */
class ClickHandler(@JvmField val kind: Int, @JvmField val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
