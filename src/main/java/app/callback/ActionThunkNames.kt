package app.callback

/** ActionThunk kind 6: a holder whose action is set. */
class ActionHolder {
    var action: () -> Any? = {}
}

/** ActionThunk kind 7: a holder whose change handler is set. */
class ChangeHandlerHolder {
    var onChange: (Any?, Any?) -> Any? = { _, _ -> Unit }
}
