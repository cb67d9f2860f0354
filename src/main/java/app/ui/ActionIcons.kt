package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.InputChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ble.coroutine.CalendarModeItem
import app.ble.coroutine.FontColorItem
import app.ble.coroutine.ImageModeItem
import app.ble.coroutine.InvertModeItem
import app.ble.coroutine.RefreshScreenItem
import app.ble.coroutine.SettingItem
import app.ble.coroutine.TimeModeItem
import app.ble.coroutine.TimeSyncItem
import app.i18n.StringResources

/**
 * The command-list pieces of the advanced setup screen, drawn inside FirmwareScreenContent's
 * FlowRow (variant 0). Both take the caller's composer: the body is a composable lambda run with
 * it.
 */
object ActionIcons {

    /** Writes a Boolean into a state holder (the callers' shared helper for flag writes). */
    @JvmStatic
    fun setBooleanValue(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    /** Writes an index into a state holder (StateFlagSetter selects the edited command with it). */
    @JvmStatic
    fun setIndexValue(state: MutableState<in Int>, index: Int) {
        state.value = index
    }

    /**
     * One command of the list: a chip with the command's title. active marks the item being
     * dragged (selected look), preview the item it would be dropped on (primary border). A click
     * opens a menu with "编辑" (only when onEdit is given, i.e. for the five command types that
     * have an editor) and "删除" (onDelete removes the item).
     */
    @JvmStatic
    fun CommandItem(
        item: SettingItem,
        active: Boolean,
        preview: Boolean,
        modifier: Modifier,
        onEdit: Function0<Any?>?,
        onDelete: Function0<Any?>,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = { CommandItemContent(item, active, preview, modifier, onEdit, onDelete) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * The "add" chip after the list. Its menu adds the commands that need no input straight
     * through onAdd; the other five entries run the actions that open their editors (parking
     * plate, HEX command, activation, font and ghosting, partial refresh).
     */
    @JvmStatic
    fun CommandToolbar(
        onAdd: Function1<Any?, Any?>,
        onParkingPlate: Function0<Any?>,
        onCustomHex: Function0<Any?>,
        onActivate: Function0<Any?>,
        onFont: Function0<Any?>,
        onPartialRefresh: Function0<Any?>,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            CommandToolbarContent(onAdd, onParkingPlate, onCustomHex, onActivate, onFont, onPartialRefresh)
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

@Composable
private fun CommandItemContent(
    item: SettingItem,
    active: Boolean,
    preview: Boolean,
    modifier: Modifier,
    onEdit: Function0<Any?>?,
    onDelete: Function0<Any?>,
) {
    var menuOpen by remember { mutableStateOf(false) }
    Box(modifier) {
        InputChip(
            selected = active,
            onClick = { menuOpen = true },
            label = { Text(item.title) },
            border = if (preview) {
                BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
            } else {
                InputChipDefaults.inputChipBorder(enabled = true, selected = active)
            },
        )
        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
            if (onEdit != null) {
                DropdownMenuItem(
                    text = { Text(StringResources.get("编辑")) },
                    onClick = {
                        menuOpen = false
                        onEdit.invoke()
                    },
                    leadingIcon = { Icon(Icons.Filled.Edit, null, Modifier.size(18.dp)) },
                )
            }
            DropdownMenuItem(
                text = { Text(StringResources.get("删除"), color = MaterialTheme.colorScheme.error) },
                onClick = {
                    menuOpen = false
                    onDelete.invoke()
                },
                leadingIcon = { Icon(Icons.Filled.Delete, null, Modifier.size(18.dp), tint = MaterialTheme.colorScheme.error) },
            )
        }
    }
}

@Composable
private fun CommandToolbarContent(
    onAdd: Function1<Any?, Any?>,
    onParkingPlate: Function0<Any?>,
    onCustomHex: Function0<Any?>,
    onActivate: Function0<Any?>,
    onFont: Function0<Any?>,
    onPartialRefresh: Function0<Any?>,
) {
    var menuOpen by remember { mutableStateOf(false) }
    // The commands that carry no parameters are added as they are.
    val plainItems = listOf(
        TimeSyncItem, RefreshScreenItem, TimeModeItem, CalendarModeItem, InvertModeItem, ImageModeItem, FontColorItem,
    )
    Box {
        AssistChip(
            onClick = { menuOpen = true },
            label = { Text(StringResources.get("添加指令")) },
            leadingIcon = { Icon(Icons.Filled.Add, null, Modifier.size(AssistChipDefaults.IconSize)) },
        )
        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
            for (item in plainItems) {
                DropdownMenuItem(
                    text = { Text(item.title) },
                    onClick = {
                        menuOpen = false
                        onAdd.invoke(item)
                    },
                )
            }
            val editors = listOf(
                "设置停车牌" to onParkingPlate,
                "发送 HEX 命令" to onCustomHex,
                "激活设备" to onActivate,
                "字体与残影设置" to onFont,
                "局刷校准" to onPartialRefresh,
            )
            for ((label, open) in editors) {
                DropdownMenuItem(
                    text = { Text(StringResources.get(label)) },
                    onClick = {
                        menuOpen = false
                        open.invoke()
                    },
                )
            }
        }
    }
}
