package pointer

/** Kind 13 of app.ui.CoroutineTaskLambda: a pointer input scope (ui). */
abstract class PointerInputHandle private constructor()
