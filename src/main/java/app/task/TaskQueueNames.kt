package app.task

import app.ble.coroutine.ExecutionState
import app.ble.coroutine.TaskState
import app.ble.coroutine.TaskStatus

/**
 * The queue that app.ui.ComposableBlock kind 0 (the task queue banner) reads: the batch run's
 * state, its `tasks` the batch's TaskStates (ComposableBlock tells a waiting task by RUNNING and
 * 排队中..., as app.ui9.TaskQueueAction does).
 */
typealias TaskQueue = ExecutionState

typealias QueuedTask = TaskState

/** A queued task's message: its detail line (排队中... while it waits for its turn). */
val TaskState.message: String get() = detail

/**
 * Busy while a task runs past the queue: RUNNING with a message other than 排队中... GUESS: no file
 * holds isBusy; ComposableBlock's banner shows waiting tasks only while the queue is not busy.
 */
fun ExecutionState.isBusy(): Boolean =
    tasks.any { it.status == TaskStatus.RUNNING && it.message != "\u6392\u961f\u4e2d..." }
