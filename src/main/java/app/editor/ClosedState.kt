package app.editor

/**
 * The choice a close dialog confirms (StateUpdateLambda kind 9, reached from ComposableBlock kind
 * 11, which keys its click action on the ordinal): Draft closes and enqueues nothing further
 * (enqueue(null)); Issued enqueues RunAfterAction, which runs onClosed after the queued work.
 */
enum class ClosedState {
    Draft,
    Issued,
}
