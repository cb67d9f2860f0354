package app.firmware

import androidx.lifecycle.ViewModel
import template.TemplateProjectSession
import app.update.generateUuid
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SessionListViewModel : ViewModel() {
    val sessionTag: String = generateUuid()
    val busyState = MutableStateFlow(false)
    val busyFlow: StateFlow<Boolean> = busyState.asStateFlow()
    val sessions = MutableStateFlow<List<TemplateProjectSession>>(emptyList())
    val sessionsFlow: StateFlow<List<TemplateProjectSession>> = sessions.asStateFlow()

    // Drops entries matching the session's temp id or project id, then appends the session.
    fun removeSession(session: TemplateProjectSession) {
        // This is a retry loop for concurrent updates. A match on either id replaces the old
        // entry, and the session always ends up last in the list.
        while (true) {
            val current = sessions.value
            val newList = current.filterNot {
                it.tempId == session.tempId || it.projectId == session.projectId
            } + session
            if (sessions.compareAndSet(current, newList)) {
                break
            }
        }
    }
}
