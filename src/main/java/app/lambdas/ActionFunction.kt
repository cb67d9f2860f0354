package app.lambdas

/**
 * A composable lambda (ComposableLambda, [real]) under the name app.activation.ProvisionScreenContent
 * gives it; kind 3 calls it with four values and the composer.
 */
class ActionFunction(@JvmField val real: Any) : lazy.Function {
    fun call(p1: Any?, p2: Any?, p3: Any?, p4: Any?, composer: runtime.Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (real as Function6<Any?, Any?, Any?, Any?, androidx.compose.runtime.Composer, Int, Any?>)
            .invoke(p1, p2, p3, p4, composer.real, changed)
        composer.sync()
    }
}
