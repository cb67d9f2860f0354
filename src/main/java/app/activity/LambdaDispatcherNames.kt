package app.activity

/** LambdaDispatcher kinds 7 and 8: the callbacks a library registry takes (not identified). */
abstract class ResultCallback private constructor()

abstract class RequestCallback private constructor()
