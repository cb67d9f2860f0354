package app.collect

/**
 * The value a click handler leaves in its state holder once its callback has run (DismissCallback
 * kinds 9 and 10: the callback runs first, then the holder is set to Completed, so the callback
 * still sees the previous value). A stateless singleton; Java reads it as Completed.INSTANCE.
 */
object Completed
