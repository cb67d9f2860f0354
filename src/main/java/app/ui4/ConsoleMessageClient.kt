package app.ui4

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class ConsoleMessageClient(
    private val viewModel: WebViewState
) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val message = consoleMessage.message() ?: return super.onConsoleMessage(consoleMessage)
        val match = LOGIN_SUCCESS_PATTERN.matchEntire(message)

        val result = match?.groupValues?.getOrNull(1)
        if (result != null && !result.isBlank()) {
            viewModel.setCanGoBack(true)
            viewModel.callback?.invoke(result)
            return true
        }

        return super.onConsoleMessage(consoleMessage)
    }
}
