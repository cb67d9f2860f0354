package composable

/** A composable lambda (ComposableLambda) under the name app.editor.ContentLambda (kind 3) gives it. */
class ActionFunction(@JvmField val real: Any) : lazy.Function
