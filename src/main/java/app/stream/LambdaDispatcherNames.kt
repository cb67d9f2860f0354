package app.stream

/** LambdaDispatcher kind 4: an event source and its event (not identified). */
abstract class StreamSource private constructor()

abstract class StreamEvent private constructor()
