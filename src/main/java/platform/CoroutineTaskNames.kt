package platform

/** Kind 3 of app.ui.CoroutineTaskLambda: the text field's IME callbacks (foundation internal). */
abstract class InputCallbacks private constructor()
