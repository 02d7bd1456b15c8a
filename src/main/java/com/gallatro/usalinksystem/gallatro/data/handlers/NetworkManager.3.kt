package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL
import com.gallatro.usalinksystem.gallatro.data.network.StateMainTitleBody
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

open class NetworkManager {

    fun getStateLicenses(
        state: String?,
        showLoading: Boolean = true,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        // With showLoading false, the state endpoint is added to the exclusion list before the
        // request starts, so the loading animation is skipped for it; nothing here removes the
        // entry afterwards.
        if (!showLoading) {
            GallaTroURL.excludeUrlShowingLoadingAnimation.add("https://api.service.example/api/state")
        }
        // Each call creates its own unscoped CoroutineScope, so the request is not cancelled when
        // the caller goes away and the callback may fire late.
        CoroutineScope(Dispatchers.IO).launch {
            val res = retrofitInterface.getStateLicensesAsync(
                userRepository.getBearer(),
                "https://api.service.example/api/state?$state"
            )
            // Response handlers run on the main thread so callbacks may touch UI; the request
            // itself stays on IO.
            withContext(Dispatchers.Main) {
                getStateLicensesResponse(showLoading, res, callBack)
            }
        }
    }

    fun getStateTitles(state: String, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val res = retrofitInterface.getStateTitlesAsync(
                userRepository.getBearer(),
                "https://api.service.example/api/account/pro/titles/$state"
            )
            withContext(Dispatchers.Main) {
                getStateTitlesResponse(res, callBack)
            }
        }
    }

    fun sendStateTitleToApprove(state: String, title: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val res = retrofitInterface.sendStateTitleToApproveAsync(
                userRepository.getBearer(),
                StateMainTitleBody(state, title)
            )
            withContext(Dispatchers.Main) {
                sendStateTitleToApproveResponse(res, callBack)
            }
        }
    }

    fun deleteStateTitle(state: String?, title: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val res = retrofitInterface.deleteStateTitle(
                userRepository.getBearer(),
                StateMainTitleBody(state, title)
            )
            withContext(Dispatchers.Main) {
                deleteStateTitleResponse(res, callBack)
            }
        }
    }

    fun changeStateMainTitle(state: String, title: String, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()
            val res = retrofitInterface.changeStateMainTitleAsync(
                bearer,
                StateMainTitleBody(state, title)
            )

            withContext(Dispatchers.Main) {
                changeStateMainTitleResponse(res, callBack)
            }
        }
    }

    fun imageGenRegApiCall(base64Image: String, imageExtension: String, userImageType: Int, uuid: UUID?, callBack: (BaseNetworkResponse) -> Unit) {
        // Only exceptions thrown while launching are caught here; an HttpException raised inside
        // the coroutine escapes this try, so callBack(UnknownError) never sees request failures.
        try {
            CoroutineScope(Dispatchers.IO).launch {

                // Building the image request happens on Default, since encoding work is CPU-bound
                // rather than blocking IO.
                var res = withContext(Dispatchers.Default) {
                    imageGenRegResponse(base64Image, imageExtension, userImageType, uuid)
                }

                withContext(Dispatchers.Main) {
                    imageGenRegApiCallResponse(res, callBack)
                }
            }
        } catch (e: HttpException) {
            callBack(UnknownError)
        }
    }
}
