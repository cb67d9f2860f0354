package app.stream

/** LambdaDispatcher kind 4: an event source and its event (not identified; nothing reads a member of either). */
open class StreamSource

open class StreamEvent
