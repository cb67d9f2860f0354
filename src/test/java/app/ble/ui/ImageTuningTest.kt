package app.ble.ui

import androidx.lifecycle.ViewModelProvider
import app.fetch.ImageHistoryViewModel
import http.HttpClients
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import qbsg.top.UiDriver
import server.StandInServer

/** 图片模式's 处理算法 card: a tuning slider (LabeledSlider over ParamUpdater) rebuilds the edited config. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageTuningTest {
    @Test
    fun theThresholdSliderSetsTheEditedThreshold() {
        val server = StandInServer.start(0)
        HttpClients.server = "http://127.0.0.1:${server.port()}"
        try {
            val ui = UiDriver()
            ui.startWithSimulatedDevice("NRF-模拟设备1")
            ui.click("跳过此版本")
            ui.click("图片模式")
            ui.slide("阈值", 200f)
            val images = ViewModelProvider(ui.activity!!)["images", ImageHistoryViewModel::class.java]
            ui.until("the threshold set") { images.previewState.value.threshold == 200 }
        } finally {
            HttpClients.server = null
            server.stop()
        }
    }
}
