/*
 * Serves connections from simulated device profiles keyed by uppercased address, and calls connect
 * on each handle before returning it.
 */
package qbsg.top.ble

class SimulatedRawGattConnector private constructor(
    profiles: List<SimulatedBleDeviceProfile>,
) : RawGattConnector {
    private val profilesByAddress = profiles.associateBy { it.address.uppercase() }

    constructor() : this(buildSimulatedProfiles())

    override fun connect(address: String, listener: RawGattListener): RawGattHandle {
        // An unknown address yields a null profile, which is still passed to the handle.
        val profile = profilesByAddress[address.uppercase()]
        val handle = SimulatedRawGattHandle(profile, listener)
        handle.connect()
        return handle
    }
}
