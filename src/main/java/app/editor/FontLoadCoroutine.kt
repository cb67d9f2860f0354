package app.editor

import kotlinx.coroutines.CoroutineScope

private class FontLoadCoroutine(
    private val fontRepository: y.t_2,
    private val fontId: Int,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> fontRepository.f(fontId)

            else -> {
                // Skips the call when j.c() is true or when e.b.h() already equals fontId.
                if (!fontRepository.j.c() && fontRepository.e.b.h() != fontId) {
                    y.t_2.j(fontRepository, fontId)
                }
            }
        }
    }
}
