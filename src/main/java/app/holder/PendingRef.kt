package app.holder

/**
 * A mutable slot for a pending value; UpdateTask kind 3 clears [current] 320 ms after launch,
 * before running its command. Only that use survives (no launcher of kind 3 is left), so the
 * value's type is unknown (GUESS: Any?).
 */
class PendingRef(@JvmField var current: Any? = null)
