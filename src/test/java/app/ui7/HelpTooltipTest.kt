package app.ui7

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver

/** 图片模式's 图片列表 help: the info button (HelpTooltip, its click LaunchOnScope) shows the tooltip. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HelpTooltipTest {
    @Test
    fun theInfoButtonShowsTheHelp() {
        val ui = UiDriver()
        ui.startWithSimulatedDevice("NRF-模拟设备1")
        ui.click("图片模式")
        // The unlabelled info button after 图片列表.
        ui.clickAfter("图片列表")
        ui.awaitPart("列表会记录选择过的图片历史")
    }
}
