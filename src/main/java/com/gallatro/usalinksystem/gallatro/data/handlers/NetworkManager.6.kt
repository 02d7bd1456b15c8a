package com.gallatro.usalinksystem.gallatro.data.handlers

import android.util.Log
import com.gallatro.usalinksystem.gallatro.data.network.LocationBody
import com.gallatro.usalinksystem.gallatro.data.network.NetworkInterceptor
import com.gallatro.usalinksystem.gallatro.data.network.ReferenceBody
import com.gallatro.usalinksystem.gallatro.domain.models.Pros
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each call starts its request on Dispatchers.IO and hands the result to its handler on the main
 * thread.
 */
class NetworkManager {

    // ...............................................................
    //    REFERRALS API
    // ............................................................

    fun validateReferralCode(referralCode: String, callBack: (BaseNetworkResponse) -> Unit) {
        // A fresh CoroutineScope per call is not tied to any lifecycle, so the request keeps
        // running and the callback still fires after the caller is gone.
        CoroutineScope(Dispatchers.IO).launch {
            val bearerToken = userRepository.getBearer()
            val url = "https://backend.example/api/referral/$referralCode"
            val response = retrofitInterface.validateReferralCodeAsync(
                bearerToken,
                url
            )
            // Switching to Main lets the callback touch UI state directly.
            withContext(Dispatchers.Main) {
                handleValidateReferralCodeResponse(response, callBack)
            }
        }
    }

    fun applyReference(referenceBody: ReferenceBody, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val bearerToken = userRepository.getBearer()
            val response = retrofitInterface.applyReferenceAsync(
                bearerToken,
                referenceBody
            )
            withContext(Dispatchers.Main) {
                handleApplyReferenceResponse(response, callBack)
            }
        }
    }

    //............................................................................
//                      VIEWS API
//.............................................................................

    fun getPros(searchQuery: String, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // This request is sent without a bearer token.
            val response = retrofitInterface.getProsAsync(searchQuery)
            withContext(Dispatchers.Main) {
                handleGetProsResponse(response, callBack)
            }
        }
    }

    /**
     * Same request as getPros, but the callback receives a Pros value rather than a
     * BaseNetworkResponse.
     */
    fun getPros1(searchQuery: String, callBack: (Pros) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.getProsAsync(searchQuery)
            withContext(Dispatchers.Main) {
                handleGetPros1Response(callBack, response)
            }
        }
    }

    fun getProSchedule(proId: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val url = "https://backend.example/pro/schedule/$proId"
            val response = retrofitInterface.getProSchedule(url)
            withContext(Dispatchers.Main) {
                handleGetProScheduleResponse(response, callBack)
            }
        }
    }

    fun getSinglePro(id: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val url = "https://backend.example/pro/$id"
            val response = retrofitInterface.getSinglePro(url)
            withContext(Dispatchers.Main) {
                handleGetSingleProResponse(response, callBack)
            }
        }
    }

    fun updateProLocation(lat: Double?, lng: Double?) {
        // Background update: hide the loading indicator until the request returns
        NetworkInterceptor.showLoadingAnimation = false
        // The bearer token is read on the calling thread before launching, unlike the other calls,
        // which read it inside the IO coroutine.
        val bearerToken = userRepository.getBearer()
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.updateProLocation(
                bearerToken,
                LocationBody(lat, lng)
            )
            // Restored only after the request returns, so the interceptor sees false for the whole
            // call; the log branches below run with the flag already back on.
            NetworkInterceptor.showLoadingAnimation = true
            // Only 200 and 400 are logged; any other status code passes with no output and no
            // callback.
            when (response.code()) {
                200 -> {
                    Log.d("PRO_LOCATION", "GPS UPDATED SUCCESS")
                }
                400 -> {
                    Log.d("PRO_LOCATION", "GPS UPDATED FAILURE")
                }
            }
        }
    }

}
