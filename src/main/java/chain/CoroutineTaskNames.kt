package chain

/** The end mark of kind 1's ordered set of running recomposers (app.ui.CoroutineTaskLambda). */
object ChainEnd
