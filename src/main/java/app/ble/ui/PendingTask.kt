/*
 * Wraps one of two deferred actions as a no-argument function. One calls a device callback only
 * when a connection result exists; the other checks a temporary project, discarding its folder
 * when it is invalid or has no unsaved changes, or else claiming its id for loading and passing
 * its session to the callback.
 */
package app.ble.ui

import app.project.ProjectStore
import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.BleDeviceInfo
import template.TemplateProjectSession
import template.TemplateTempProjectInfo

class PendingTask : () -> Unit {

    private val execute: () -> Unit

    constructor(result: BleConnectionInfo?, callback: (BleDeviceInfo) -> Unit, project: BleDeviceInfo) {
        execute = { if (result != null) callback(project) }
    }

    constructor(store: ProjectStore, info: TemplateTempProjectInfo, callback: (TemplateProjectSession?) -> Unit) {
        execute = {
            val session = synchronized(store) {
                val s = ProjectStore.readSession(info.tempId)
                if (s != null) {
                    val d = ProjectStore.projectDir(info.tempId)
                    if (!ProjectStore.isValidProject(d) || !ProjectStore.hasUnsavedChanges(d)) {
                        d.deleteRecursively()
                        store.refreshProjects()
                        null
                    } else if ((store.loadingIds as LinkedHashSet<String>).add(s.projectId)) {
                        store.refreshProjects()
                        s
                    } else null
                } else null
            }
            session?.let(callback)
        }
    }

    override fun invoke(): Unit = execute()
}
