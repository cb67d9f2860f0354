package app.logging

/**
 * ProfileBridge's ProfileLogger: a thread-local context map in the form of slf4j's MDCAdapter
 * (setContextMap / clear / getCopyOfContextMap, as BasicMDCAdapter keeps them in an
 * InheritableThreadLocal).
 */
interface ProfileLogger {
    fun storeMap(map: Map<String, Any?>)

    fun clear()

    fun getValuesCopy(): Map<String, Any?>?
}
