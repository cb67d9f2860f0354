package o8

/*
 * Program names of package o8 that app/action/SwitchedSuspendLambda.kt kind 9 reads (o8 is one of
 * R8's packages for the program's own code: ComposeComponents' log actions and composable singletons
 * are o8's lambda groups). Kind 9 is an effect over two values of one type and a block kept current
 * (rememberUpdatedState): it runs o8.w1_2.e(source, target, block). No file tells what the values are
 * or what e does beyond its arguments, and no caller in the program makes kind 9.
 */

/** The two values kind 9 hands on; no file reads a member of theirs. */
open class e1_2

object w1_2 {
    /**
     * GUESS: the block is a suspend (source, target) -> Unit (a Function3 whose third value is the
     * continuation), run once with the two values.
     */
    suspend fun e(source: e1_2, target: e1_2, block: Function3<*, *, *, *>): Any? {
        @Suppress("UNCHECKED_CAST")
        val run = block as suspend (e1_2, e1_2) -> Any?
        return run(source, target)
    }
}
