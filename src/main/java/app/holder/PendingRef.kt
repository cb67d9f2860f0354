package app.holder

/**
 * A mutable slot for a pending value; UpdateTask kind 3 clears [current] 320 ms after launch,
 * before running its command. ComposeComponents' PageTransitionAnimation names it RetainedContent:
 * the secondary content kept there (okhttp3.internal.http2.e_2 kind 2) while its page slides out.
 */
class PendingRef(@JvmField var current: Any? = null)
