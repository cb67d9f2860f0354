package app.firmware

import app.stream.Repository

/**
 * The account page's task, launched by FirmwareViewModel: kind 0 (loadFirmware, the logout
 * action) signs out, kind 1 (loadFirmwareIfAllowed) syncs the account's info. DragTip holds both
 * bodies.
 */
suspend fun AccountSyncTask(repository: Repository, viewModel: FirmwareViewModel, kind: Int) {
    val task = DragTip(repository, viewModel)
    if (kind == 0) task.run() else task.syncAccount()
}
