package app.events

/**
 * An event on the optional stream a CommandSessionBase observes (its `events`); the session logs
 * each Error as "事件异常: message".
 */
sealed class BleEvent {
    class Error(val throwable: Throwable) : BleEvent()
}
