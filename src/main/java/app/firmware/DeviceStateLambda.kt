/*
 * Creates the firmware view model or edits the OTA manager's state, with kind picking the branch.
 * Every kind but 0 changes mutableState through update, which may rerun its lambda, so each lambda
 * only builds a copy. p1 must match the branch's cast.
 */
package app.firmware

import app.ble.coroutine.SettingItem
import app.ble.coroutine.OtaManager
import kotlinx.coroutines.flow.update

/** Shared lambda bodies that create the firmware view model or update the OTA selection state, chosen by [kind]. */
internal class DeviceStateLambda(
    val owner: OtaManager,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> FirmwareViewModel2(
            advancedManager = owner,
        )

        1 -> {
            val addr = p1 as String
            (owner as OtaManager).mutableState.update { state ->
                val current = state.selectedAddresses.toMutableSet()
                // Toggles: a selected address is removed, an unselected one is added.
                if (addr in current) current.remove(addr) else current.add(addr)
                state.copy(selectedAddresses = current)
            }
        }

        2 -> {
            // Replaces the selection; duplicate addresses collapse in the set.
            val addrs = p1 as List<String>
            (owner as OtaManager).mutableState.update { state ->
                state.copy(selectedAddresses = addrs.toSet())
            }
        }

        3 -> {
            @Suppress("UNCHECKED_CAST")
            val deviceCommands = p1 as List<SettingItem>
            (owner as OtaManager).mutableState.update { state ->
                state.copy(commands = deviceCommands)
            }
        }

        4 -> {
            // Kept within 1 to 8, so 0 becomes 1 and 12 becomes 8.
            val concurrent = p1 as Int
            (owner as OtaManager).mutableState.update { state ->
                state.copy(maxConcurrent = concurrent.coerceIn(1, 8))
            }
        }

        else -> {
            // Adds to the selection without removing any address.
            val addrs = p1 as List<String>
            (owner as OtaManager).mutableState.update { state ->
                state.copy(
                    selectedAddresses = state.selectedAddresses + addrs.toSet(),
                )
            }
        }
    }
}
