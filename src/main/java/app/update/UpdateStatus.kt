package app.update

/**
 * State of the app's own update check. The order is the one the update rows switch on by
 * ordinal (UpdateDialogLambda: 0 暂未检查更新, 1 正在检查..., 2 发现新版本, 3 无法检查更新,
 * 4 已跳过此版本, 5 当前已是最新版, 6 正在下载, 7 下载完成); reordering changes their texts.
 * NORMAL is the state before any check.
 */
enum class UpdateStatus {
    NORMAL,
    CHECKING,
    NEW_VERSION_FOUND,
    CHECK_FAILED,
    SKIPPED_VERSION,
    UP_TO_DATE,
    DOWNLOADING,
    DOWNLOADED
}
