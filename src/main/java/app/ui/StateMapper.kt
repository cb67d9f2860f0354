@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup
import app.ble.coroutine.SuotaScannedDevice
import app.ble.coroutine.TaskState
import app.clock.EpdViewModel
import app.fetch.CloudImage
import app.fetch.MyImageEntry
import app.firmware.DownloadStatus
import app.firmware.FirmwareCatalogItemState
import app.firmware.FirmwareLocalState
import app.firmware.FirmwareViewModel
import app.firmware.SessionListViewModel
import app.print.UploadViewModel
import qbsg.top.ble.data.BleDeviceInfo

/**
 * One class backs many lambdas; kind selects the branch, and each branch casts p1 to the type it
 * expects, so a mismatched argument throws ClassCastException.
 */
class StateMapper(
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The prefixes keep keys for one address distinct across the ok, err and run states.
        0 -> "ok_${(p1 as TaskState).address}"
        1 -> "err_${(p1 as TaskState).address}"
        2 -> "run_${(p1 as TaskState).address}"
        3 -> Unit
        4 -> Unit
        // Kinds 5 and 24: R8's i7.i_2.N0 sits between substringAfterLast (M0) and take (Q0) in the
        // merged StringsKt, so it is substringBefore, its delimiter folded in by R8. GUESS: '?', the
        // delimiter of the app's other substringBefore call (DefaultProvider: the URL without its
        // query).
        5 -> (p1 as String).substringBefore('?')
        6 -> (p1 as SuotaScannedDevice).address
        7 -> (p1 as FirmwareCatalogItemState).key
        8 -> (p1 as FirmwareLocalState).name
        9 -> run {
            val list = p1 as List<*>
            // p1 must be a list holding two IntArrays at indices 0 and 1; a shorter list throws.
            LazyStaggeredGridState(list[0] as IntArray, list[1] as IntArray, null)
        }
        10 -> Unit
        11 -> Unit
        12 -> EpdViewModel()
        13 -> UploadViewModel()
        14 -> (p1 as FirmwareLocalState).copy(error = "缺少下载地址")
        15 -> (p1 as FirmwareLocalState).let {
            // Only a downloading item is paused, with its error cleared; any other state is
            // returned unchanged.
            if (it.status == DownloadStatus.DOWNLOADING) {
                it.copy(status = DownloadStatus.PAUSED, error = null)
            } else it
        }
        16 -> FirmwareViewModel()
        17 -> SessionListViewModel()
        18 -> run {
            val list = p1 as List<*>
            val page = list[0] as Int
            val pageOffset = list[1] as Float
            // The page count comes from the saved list (the count lambda c0.b_2(0, list) written
            // here). The public PagerState(...) factory makes the package-private DefaultPagerState.
            PagerState(page, pageOffset) { list[2] as Int }
        }
        19 -> run {
            val drawScope = p1 as ContentDrawScope
            val drawContext = drawScope.drawContext
            // Read before drawing so the finally block can restore it even when drawing throws.
            val previousSize = drawContext.size
            drawContext.canvas.save()
            try {
                // Clip away everything above y = 0 while the content is drawn
                drawContext.transform.clipRect(
                    -Float.MAX_VALUE, 0f,
                    Float.MAX_VALUE, Float.MAX_VALUE,
                    ClipOp.Intersect,
                )
                drawScope.drawContent()
            } finally {
                // withTransform's end (a1.a_2.z): the canvas is restored and the size put back.
                drawContext.canvas.restore()
                drawContext.size = previousSize
            }
            Unit
        }
        20 -> run {
            // PullToRefreshStateImpl's Saver restore; its constructor taking the Animatable is
            // private, so it is reached by reflection.
            val anim = Animatable(p1 as Float, Float.VectorConverter)
            val constructor = PullToRefreshStateImpl::class.java.getDeclaredConstructor(Animatable::class.java)
            constructor.isAccessible = true
            constructor.newInstance(anim)
        }
        21 -> (p1 as BleDeviceInfo).address
        22 -> Unit
        23 -> run {
            val enter = fadeIn(tween(220))
            val exit = fadeOut(tween(220))
            ContentTransform(enter, exit)
        }
        24 -> (p1 as String).substringBefore('?')
        25 -> (p1 as BleDeviceInfo).address
        26 -> (p1 as CloudImage).name
        27 -> (p1 as MyImageEntry).addedAt
        28 -> Unit
        else -> run {
            // SemanticsProperties field e = SelectableGroup (the fifth key, a Unit one).
            (p1 as SemanticsPropertyReceiver).selectableGroup()
            Unit
        }
    }
}
