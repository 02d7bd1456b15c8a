package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.AccessibilityBody
import com.gallatro.usalinksystem.gallatro.data.network.CancelPendingBody
import com.gallatro.usalinksystem.gallatro.data.network.NetworkInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Runs API calls in the background and hands their responses back on the main thread.
open class NetworkManager() {
    fun resendEmail(callBack: (BaseNetworkResponse) -> Unit) {
        // Each call starts its own unscoped coroutine, so nothing cancels it when the caller goes
        // away and callBack may still fire afterwards.
        CoroutineScope(Dispatchers.IO).launch {
            val request = retrofitInterface.resendEmail(userRepository.getBearer())
            withContext(Dispatchers.Main) {
                handleResendEmail(request, callBack)
            }
        }
    }

    fun sendReasonOfExpiration(bookingId: String?, reason: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val request = retrofitInterface.sendReasonOfExpiration(userRepository.getBearer(), CancelPendingBody(bookingId, reason))
            withContext(Dispatchers.Main) {
                handleSendReasonOfExpiration(request, callBack)
            }
        }
    }

    /**
     * Fire-and-forget: takes no callback and ignores the response, so the caller learns nothing of
     * success or failure.
     */
    fun saveProRegFinishLater() {
        CoroutineScope(Dispatchers.IO).launch {
            // Cleared before the request so this background save runs without the loading
            // animation. The flag is shared on NetworkInterceptor, so it also affects any other
            // request in flight.
            NetworkInterceptor.showLoadingAnimation = false
            retrofitInterface.saveProRegFinishLater(userRepository.getBearer())
        }
    }

    fun updateAccessibility(accessibility: List<Int>?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val request = retrofitInterface.updateAccessibility(userRepository.getBearer(), AccessibilityBody(accessibility))
            withContext(Dispatchers.Main) {
                handleUpdateAccessibility(request, callBack)
            }
        }
    }

    /**
     * Unlike the calls that hop to Dispatchers.Main, this forwards the block's response directly,
     * so callBack runs on whatever thread getProReviewsDataBlock invokes it from.
     */
    fun getProReviewsData(id: String, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            getProReviewsDataBlock(id) { networkResponse ->
                callBack(networkResponse)
            }
        }
    }

    /**
     * Same threading rule as getProReviewsData: callBack is not switched to the main thread here.
     */
    fun deleteAccount(reason: String?, feedback: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            deleteAccountBlock(reason, feedback) { networkResponse ->
                callBack(networkResponse)
            }
        }
    }

    fun getAttentionNeededAppt(callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val request = retrofitInterface.getAttentionNeededAppt(userRepository.getBearer())
            withContext(Dispatchers.Main) {
                handleAttentionNeededAppt(request, callBack)
            }
        }
    }

    fun getEarningsYearsData(callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Uses DataManager.retrofitInterface rather than the retrofitInterface the other calls
            // use.
            val request = DataManager.retrofitInterface.getEarningsYearsDataAsync(userRepository.getBearer())
            withContext(Dispatchers.Main) {
                handleEarningsYearsData(request, callBack)
            }
        }
    }

    /**
     * from and to are passed to the API unchanged; this method does not validate or order them.
     */
    fun getEarningsRangeData(from: Long, to: Long, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val request = DataManager.retrofitInterface.getEarningsRangeDataAsync(userRepository.getBearer(), from, to)
            withContext(Dispatchers.Main) {
                handleEarningsRangeData(request, callBack)
            }
        }
    }

    sealed class StateDeletionType {
        object DeleteRequest: StateDeletionType()
        object DeleteApproved: StateDeletionType()
    }
}
