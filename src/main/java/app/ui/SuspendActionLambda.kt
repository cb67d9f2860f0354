package app.ui

class SuspendActionLambda(
    val branch: Int,
    val step: Int,
    val owner: y.t_2,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        when (branch) {
            // Branches 0 and 1 both jump to position 0. Branches 3 and else step one from h(), and
            // out-of-range targets are dropped.
            0, 1 -> {
                owner.f(0)
            }
            2 -> {
                owner.k(step)
            }
            3 -> {
                try {
                    val count = owner.e.b.h()
                    owner.f(count + 1)
                } catch (ignored: IllegalArgumentException) {
                    // Moving past the last position is ignored.
                }
            }
            else -> {
                try {
                    val count = owner.e.b.h()
                    owner.f(count - 1)
                } catch (ignored: IllegalArgumentException) {
                    // Moving before the first position is ignored.
                }
            }
        }
    }
}
