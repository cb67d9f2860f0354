package app.access

/**
 * ProfileBridge's ProfileAccess: the role whose one member the bridge overrides, the size of the
 * target it holds (app.restore2.SizeHolder). No first-commit code calls it through this type.
 */
interface ProfileAccess {
    fun getSize(): Long
}
