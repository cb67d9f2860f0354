package app.handler

/** LambdaDispatcher kind 26: the Runnable kotlinx's HandlerContext posts (internal). */
abstract class PostedRunnable private constructor()
