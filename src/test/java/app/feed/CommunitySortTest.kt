package app.feed

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import http.HttpClients
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver
import server.StandInServer

/** 社区's sort chips (the first commit's ComposeLambda4 kind 7): a tap makes its order the selected one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunitySortTest {
    private fun selected(node: SemanticsNode): Boolean =
        generateSequence(node) { it.parent }.any { it.config.getOrNull(SemanticsProperties.Selected) == true }

    @Test
    fun aSortChipBecomesTheOrder() {
        val server = StandInServer.start(0)
        HttpClients.server = "http://127.0.0.1:${server.port()}"
        try {
            val ui = UiDriver()
            ui.start()
            ui.click("跳过此版本")
            ui.click("模板")
            ui.await("简单时钟")
            check(selected(ui.await("最新")))
            ui.click("名称 ↓")
            ui.until("名称 ↓ as the order") { selected(ui.await("名称 ↓")) && !selected(ui.await("最新")) }
        } finally {
            HttpClients.server = null
            server.stop()
        }
    }
}
