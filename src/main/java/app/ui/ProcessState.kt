package app.ui

/**
 * The state of a batch run over the selected devices (the advanced screen's 批量 operations). Only
 * the three states ComposeLambda3 kind 1 tells apart are known: while a run is under way, paused
 * on devices that failed (the 可取消勾选这些设备后继续运行剩余设备 prompt) and finished; kind 1
 * shows its action button in each of them. The run that moves between them (BatchSession) is not
 * in the code.
 */
sealed interface ProcessState

/** A batch run is under way. */
object ProcessRunning : ProcessState

/** A batch run waits for the user after some devices failed. */
object ProcessPaused : ProcessState

/** A batch run has ended. */
object ProcessFinished : ProcessState
