package template

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver

/** A template left open with unsaved changes is offered again at the next start and reopened from its card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UnclosedProjectTest {
    @Test
    fun anUnsavedProjectIsOfferedAtTheNextStartAndReopens() {
        val ui = UiDriver()
        ui.start()
        ui.click("模板")
        ui.click("本地")
        ui.click("新建模板")
        ui.click("创建")
        ui.await("未命名项目1")
        ui.awaitMenuToggle() // 添加元素
        ui.awaitGone("载入资源中")
        ui.clickMenuToggle() // 添加元素
        ui.click("矩形")
        ui.await("rectangle-1")
        // The next start (the editor was never closed): the dialog's card names the project.
        val next = UiDriver(language = null)
        next.start()
        next.await("未关闭的编辑项目")
        next.click("未命名项目1")
        next.await("rectangle-1")
    }
}
