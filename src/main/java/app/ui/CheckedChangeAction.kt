package app.ui

/**
 * A checked-change callback that ignores the new checked value and runs its action; kind picks
 * the variant (kind 1: TopBarActions' toggle button runs onToggle).
 */
class CheckedChangeAction(
    @JvmField val kind: Int,
    @JvmField val action: () -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        when (kind) {
            1 -> action()
            else -> throw IllegalArgumentException("CheckedChangeAction: kind $kind is not written")
        }
    }
}
