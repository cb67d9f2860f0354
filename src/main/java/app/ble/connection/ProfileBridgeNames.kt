package app.ble.connection

/**
 * ProfileBridge's thread-local map holder (its default kinds): an InheritableThreadLocal, as slf4j's
 * BasicMDCAdapter keeps its context map (the bridge stores a copy of each map itself).
 */
typealias ThreadLocalHolder = InheritableThreadLocal<Any?>
