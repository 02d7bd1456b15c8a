package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.ScheduleSetData
import com.gallatro.usalinksystem.gallatro.data.network.StateMainTitleBody
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentDirectRequestProModel
import com.gallatro.usalinksystem.gallatro.domain.models.PoolRequestModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Requests run on the IO dispatcher; each response is handed to its callback on the main thread.
open class NetworkManager {

    /**
     * Runs on the caller's thread before the coroutine starts, so the bearer is fixed at call time
     * and not when the request goes out.
     */
    fun setExclusionSchedule(from: Long?, to: Long?, callBack: (BaseNetworkResponse) -> Unit) {
        val token = userRepository.getBearer()
        // Each call builds a new unowned scope, so nothing cancels the request if the caller goes
        // away.
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.setExclusionSchedule(token, ScheduleSetData(from, to))

            // Callbacks often touch UI state, so the result handler runs on the main thread.
            withContext(Dispatchers.Main) {
                setExclusionScheduleResult(response, callBack)
            }
        }
    }

    fun getVersions(callback: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Reaches the interface through DataManager, while the other requests use the
            // unqualified retrofitInterface.
            val response = DataManager.retrofitInterface.getVersionsAsync(userRepository.getBearer())
            withContext(Dispatchers.Main) {
                getVersionsResult(response, callback)

            }
        }
    }

    fun agreeWithTermsAndConditionsRequest(
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        val token = userRepository.getBearer()
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.agreeWithTermsAndConditionsAsync(token)

            withContext(Dispatchers.Main) {
                agreeWithTermsAndConditionsResult(response, callBack)
            }
        }
    }

    fun deleteTitleRequest(
        state: String?,
        title: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {

        CoroutineScope(Dispatchers.IO).launch {
            // Read inside the IO coroutine, so the token is whatever is current when the request
            // runs, unlike setExclusionSchedule.
            val token = userRepository.getBearer()
            val body = StateMainTitleBody(state, title)
            val response =
                retrofitInterface.deleteTitleRequestAsync(token, body)

            withContext(Dispatchers.Main) {
                deleteTitleResult(response, callBack)
            }
        }
    }

    /**
     * Fire-and-forget: there is no callback and no switch to the main thread, and the response is
     * never read.
     */
    fun indicateFinishLater(){

        CoroutineScope(Dispatchers.IO).launch {
            // Identifies the user by the pre-registration UUID instead of a bearer token.
            retrofitInterface.indicateFinishLaterAsync(DataManager.preRegUser.UUID.toString())
        }
    }

    /**
     * A null appointmentRequest is passed on to the interface as is.
     */
    fun sendAppointmentDirectRequest(
        appointmentRequest: AppointmentDirectRequestProModel?,
        callBack : (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val token = userRepository.getBearer()
            val response =
                retrofitInterface.sendAppointmentDirectRequestAsync(token, appointmentRequest)

            withContext(Dispatchers.Main) {
                sendAppointmentDirectResult(response, callBack)
            }
        }
    }

    fun sendAppointmentPoolRequest(
        appointmentRequest: PoolRequestModel,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val token = userRepository.getBearer()
            val response = retrofitInterface.sendAppointmentPoolRequestAsync(token, appointmentRequest)
            withContext(Dispatchers.Main) {
                sendAppointmentPoolResult(response, callBack)
            }
        }
    }
}
