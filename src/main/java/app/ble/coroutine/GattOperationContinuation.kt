/*
 * Holds the locals of a suspended performUpgrade call in mutable fields so the routine can
 * continue from where it stopped. On each resumption, invokeSuspend stores the outcome, flags
 * stateBits and re-enters performUpgrade with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ble.coroutine

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Semaphore
import qbsg.top.ble.RawGattHandle

/**
 * Continuation of [OtaManager.performUpgrade]; the fields keep the routine's
 * locals across suspension points.
 */
class GattOperationContinuation(
    val owner: OtaManager,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var session: UploadSession? = null
    var mutex: Semaphore? = null

    var remaining: Int = 0
    var callback: UploadConfig? = null
    var pendingResult: Any? = null
    var attempt: Int = 0
    var pendingIterator: Iterator<*>? = null
    var startTimeMillis: Long = 0L
    var gattHandle: RawGattHandle? = null
    var currentItem: Any? = null
    var resultValue: Result<Any?> = Result.success(null)
    var chunkIndex: Int = 0
    var step: Int = 0
    var written: Int = 0
    var device: SuotaScannedDevice? = null
    var total: Int = 0
    var retries: Int = 0
    var deviceAddress: String? = null
    var chunkCount: Int = 0
    var offset: Int = 0
    var stateBits: Int = 0

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        resultValue = outcome
        // Sign bit marks a resumption so the routine continues from its saved state.
        stateBits = stateBits or Int.MIN_VALUE
        // The null and zero arguments are passed as they are. Whatever performUpgrade returns, a
        // final value or a suspension marker, goes straight back to the caller of invokeSuspend.
        return owner.performUpgrade(null, null, null, 0, null, this)
    }
}
