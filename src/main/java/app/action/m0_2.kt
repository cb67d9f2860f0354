package app.action

/**
 * A merged no-argument lambda: kind picks the body, captured is its one value.
 * Kind 22 (LambdaDispatcher kind 2: onClick of the red TextButton built on a TemplateStore): its
 * body is not in the code; it does nothing here.
 * Kind 2 (app/compat/OnBackCallback's lazy holder) is `{ DispatcherHolder(captured as
 * OnBackCallback) }`; it is left out until app/compat's DispatcherHolder and OnBackCallback are in
 * the build, and falls to the else branch meanwhile.
 */
class m0_2(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        22 -> Unit
        else -> throw IllegalArgumentException("m0_2: kind $kind is not written")
    }
}
