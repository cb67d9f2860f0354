package app.restore2

/** The target ProfileBridge.getSize reads: the one member it calls. */
interface SizeHolder {
    val size: Long
}
