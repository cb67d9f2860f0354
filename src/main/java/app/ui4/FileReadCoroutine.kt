package app.ui4

import kotlinx.coroutines.CoroutineScope

class FileReadCoroutine(
    private val onFileRead: (ByteArray) -> Unit,
    private val data: ByteArray,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onFileRead(data)
    }
}
