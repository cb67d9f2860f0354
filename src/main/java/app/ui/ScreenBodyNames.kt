package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ble.coroutine.AdvancedSetupState

// The slots app/ui/ScreenBodyContent.java (the batch screen's top bar in compiled form) builds
// beside the first commit's ComposeLambdaSlot 10, SettingsRowLambda 0 and ToolbarButtons 0.

/**
 * Composable slots over the batch screen's state, chosen by kind. Kind 7 is the bar's title while
 * not searching. GUESS: ScanScreen's title (SUOTA, titleLarge); no file holds its body.
 */
internal class SetupStateLambda(@JvmField val kind: Int, @JvmField val state: AdvancedSetupState) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val body: @Composable () -> Unit = { TxtTitleTitleLarge("SUOTA") }
                    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> throw IllegalArgumentException("SetupStateLambda: kind $kind is not written")
        }
        return Unit
    }
}

/**
 * Composable slots over one action, chosen by kind. Kind 4 is the batch bar's navigation icon.
 * GUESS: ScanScreen's back button (返回) running the action; no file holds its body.
 */
class ActionLambda(@JvmField val kind: Int, @JvmField val action: Function0<Any?>) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val body: @Composable () -> Unit = { MaskIconBack { action.invoke() } }
                    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> throw IllegalArgumentException("ActionLambda: kind $kind is not written")
        }
        return Unit
    }
}

/**
 * The batch bar's actions while not searching (ScreenBodyContent's BatchActionsContent): the
 * first commit's FilterBarContent kind 1 (搜索, 全选 / 取消全选, 筛选NRF设备, 刷新), whose arguments
 * these are in its order.
 */
internal class BatchActionsContent(
    addresses: java.util.ArrayList<*>,
    onSelectAll: Function0<Any?>,
    onSelect: Function1<Any?, Any?>,
    state: AdvancedSetupState,
    onFilter: Function0<Any?>,
    onRefresh: Function0<Any?>,
    searching: androidx.compose.runtime.MutableState<Any?>,
) : app.functions.Function3 {
    private val content = FilterBarContent(addresses, onSelectAll, onSelect, state, onFilter, onRefresh, searching)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = content.invoke(p1, p2, p3)
}
