package app.navigation2

import app.ble.coroutine.ErrorHandlerKt
import app.ble.coroutine.TaskState
import app.ble.coroutine.TaskStatus
import app.fetch.CloudImage
import app.core.AppHelpers
import app.storage.StorageType
import d3.a0_2
import d3.w_2
import d3.y_2
import k3.t_2

/**
 * One class serves several callbacks chosen by kind. Any kind outside 0 to 14, including the 15
 * set by the secondary constructor, takes the TaskState branch.
 */
internal class SemanticsLambda(
    private val value: String,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * arg must have the type expected by its kind, or the cast throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val node = arg as a0_2
                y_2.c(node, value)
                y_2.g(node, 5)
                Unit
            }
            // The file named by value is read from FILES storage and copied into the image.
            1 -> (arg as CloudImage).copy(thumbnail = AppHelpers.readBytes(StorageType.FILES, value), isDownloaded = true, downloadProgress = null)
            2 -> {
                val node = arg as a0_2
                y_2.c(node, value)
                y_2.g(node, 5)
                Unit
            }
            // Kind 3 ignores arg and returns value unchanged.
            3 -> value
            4 -> {
                y_2.c(arg as a0_2, value)
                Unit
            }
            5 -> {
                val node = arg as a0_2
                y_2.e(node, value)
                y_2.k(node, 0.0f)
                Unit
            }
            6 -> {
                val node = arg as a0_2
                y_2.d(node, 0)
                y_2.c(node, value)
                Unit
            }
            7 -> {
                y_2.e(arg as a0_2, value)
                Unit
            }
            8 -> {
                val node = arg as a0_2
                y_2.d(node, 0)
                y_2.c(node, value)
                Unit
            }
            9, 10 -> {
                val node = arg as a0_2
                val text = g3.g_2(value)
                node.a(w_2.C, t_2.K(text))
                y_2.g(node, 0)
                Unit
            }
            11 -> {
                y_2.e(arg as a0_2, value)
                Unit
            }
            12 -> {
                val node = arg as a0_2
                y_2.c(node, value)
                y_2.g(node, 5)
                Unit
            }
            13 -> {
                val node = arg as a0_2
                y_2.d(node, 1)
                y_2.e(node, value)
                Unit
            }
            14 -> {
                val node = arg as a0_2
                node.a(w_2.M, value)
                Unit
            }
            else -> {
                val state = arg as TaskState
                // The state is copied as FAILED with the fixed message "失败", and value is stored
                // alongside it.
                TaskState.copyOf(state, TaskStatus.FAILED, null, ErrorHandlerKt.messageOf("失败"), value, 0, 75)
            }
        }
    }

    /** 把任务状态标记为失败并附带给定说明。 */
    constructor(handler: ErrorHandlerKt, value: String) : this(value, 15)
}
