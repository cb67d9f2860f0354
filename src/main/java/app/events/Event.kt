package app.events

/**
 * One entry of a device session's log stream (CommandSessionBase.logsShared). DeviceFlowCollector
 * kind 2 prints each as a line: "[tag] <- data", "[tag] E: error" or "[tag] data".
 */
sealed class Event

/** A reply the device sent. */
class MessageReceived(val data: String) : Event()

/** A log line; CommandSessionBase.log(text) emits one. */
open class Log2(val message: String) : Event() {
    val data: String get() = message

    /**
     * A command the session failed to send. CommandSessionBase emits it after logging the failure
     * and stops the rest of the sequence.
     */
    class SendFailed(val cmd: String, val cause: Throwable) : Log2(cmd) {
        val error: String get() = cause.message ?: cause.toString()
    }
}

/** DeviceFlowCollector names Log2.SendFailed on its own. */
typealias SendFailed = Log2.SendFailed
