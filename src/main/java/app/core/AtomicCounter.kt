package app.core

/** ActionThunk kind 12's counter: java.util.concurrent's AtomicInteger. */
typealias AtomicCounter = java.util.concurrent.atomic.AtomicInteger
