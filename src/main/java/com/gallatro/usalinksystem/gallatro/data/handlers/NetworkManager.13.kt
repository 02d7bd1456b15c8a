package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.DLBody
import com.gallatro.usalinksystem.gallatro.data.network.ScheduleData
import com.gallatro.usalinksystem.gallatro.data.network.ScheduleRemoveExceptionData
import com.gallatro.usalinksystem.gallatro.data.network.ScheduleSetData
import com.gallatro.usalinksystem.gallatro.data.network.StateBody
import com.gallatro.usalinksystem.gallatro.domain.models.MSDriverLicense
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Sends schedule, state and identification requests to the server on a background dispatcher
// and hands each response back on the main dispatcher.
open class NetworkManager {
    fun setPrimaryState(
        state : String?,
        callBack: (BaseNetworkResponse) -> Unit,
    ) {
        val body = StateBody(state)
        // The bearer is read once on the caller's thread before launch, so a token change after
        // this call does not affect the request.
        val bearer = getUserRepository().getBearer()

        // Each call starts its own CoroutineScope with no Job kept, so nothing cancels it; the
        // callback still runs on Main after the caller is gone.
        CoroutineScope(Dispatchers.IO).launch {
            // An exception thrown by this request is not caught here, so callBack is never invoked
            // for that failure.
            val t= getRetrofitInterface().setPrimaryState(bearer,body)
            // The response handler and callback run on the main dispatcher, so callBack may touch
            // UI state.
            withContext(Dispatchers.Main){
                setPrimaryStateResponse(t, callBack)
            }
        }
    }



    fun updateIdentificationDocument(
        dlFront : String?,
        dlBack : String?,
        dlObject : MSDriverLicense?,
        callBack: (BaseNetworkResponse) -> Unit,
    ) {
        val bearer = getUserRepository().getBearer()
        val body = DLBody(dlFront,dlBack, dlObject)
        CoroutineScope(Dispatchers.IO).launch {
            val t= getRetrofitInterface().updateIdentificationDocument(bearer,body)
            withContext(Dispatchers.Main){
                updateIdentificationDocumentResponse(t, callBack)
            }
        }
    }



    fun updateFixedSchedule(
        schedule: List<List<String>>?,
        callBack: (BaseNetworkResponse) -> Unit,
    ) {
        val bearer = getUserRepository().getBearer()
        CoroutineScope(Dispatchers.IO).launch {
            // A null schedule is passed through unchanged inside the body; no validation of inner
            // list sizes happens here.
            val scheduleBody = ScheduleData(schedule)
            val t= getRetrofitInterface().updateFixedSchedule(bearer,scheduleBody)
            withContext(Dispatchers.Main){
                updateFixedScheduleResponse(t, callBack)
            }
        }
    }

    fun getScheduleException(
        callBack: (BaseNetworkResponse) -> Unit,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Unlike the other methods, the bearer is read here on the IO thread, not on the
            // caller's thread before launch.
            val bearer = getUserRepository().getBearer()
            val t= getRetrofitInterface().getScheduleException(bearer)
            withContext(Dispatchers.Main){
                getScheduleExceptionResponse(t, callBack)
            }
        }
    }


    fun removeException(
        id: List<String>?,
        callBack: (BaseNetworkResponse) -> Unit,
    ) {
        val bearer = getUserRepository().getBearer()
        CoroutineScope(Dispatchers.IO).launch {
            val data = ScheduleRemoveExceptionData(id)
            val t= getRetrofitInterface().removeException(bearer,data)
            withContext(Dispatchers.Main){
                removeExceptionResponse(t, callBack)
            }
        }
    }

    fun setExtensionSchedule(from : Long?, to : Long?,  callBack: (BaseNetworkResponse) -> Unit,) {
        val bearer = getUserRepository().getBearer()
        CoroutineScope(Dispatchers.IO).launch {
            // from and to are sent as given, with no check that from is before to.
            val scheduleBody = ScheduleSetData(from, to)
            val t= getRetrofitInterface().setExtensionSchedule(bearer, scheduleBody)
            withContext(Dispatchers.Main){
                setExtensionScheduleResponse(t, callBack)
            }
        }
    }

}
