package textsession

import android.view.View

/** Kind 12 of app.ui.CoroutineTaskLambda: the platform text input session's parts (ui internal). */
class InputController(val view: View)

class SessionConfig private constructor()

class SessionRequest(val config: SessionConfig)

class InputSession(val view: View, val request: SessionRequest, val controller: InputController)

abstract class SessionSlot private constructor() {
    var current: Any? = null
}
