package app.action

/**
 * A callback whose work is picked by kind, with the holder and source it works on. StateHolder
 * kind 4 keeps one of kind 12 in tertiary; no caller invokes it yet, so it holds its inputs only.
 */
class StateLambda(@JvmField val kind: Int, @JvmField val holder: Any?, @JvmField val source: Any?)
