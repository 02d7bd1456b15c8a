package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.EphemeralBody
import com.gallatro.usalinksystem.gallatro.data.network.PromoModel
import com.gallatro.usalinksystem.gallatro.domain.models.UserReview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NetworkManager {

    fun sendPostEphemeralKeyRequest(apiVersion: String, callBack: (BaseNetworkResponse) -> Unit){
        // Each call builds a fresh, unowned scope, so the request is never cancelled when the
        // caller goes away and the callback may still fire afterwards.
        CoroutineScope(Dispatchers.IO).launch {
            val retrofitInterface = getRetrofitInterface()
            // The bearer is read on the IO thread right before each request, so a token refreshed
            // between calls is picked up.
            val bearer = getUserRepository().getBearer()
            val ephemeralBody = EphemeralBody(apiVersion = apiVersion)
            val response = retrofitInterface.postGetEphemeralKeyAsync(bearer,ephemeralBody)

            // The network call runs on the IO dispatcher; the callback is delivered on Main so
            // callers can touch UI state directly from it.
            withContext(Dispatchers.Main){
                sendPostEphemeralKeyResponse(response, callBack)
            }
        }
    }

    fun getUserStrikes(callBack: (BaseNetworkResponse) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val retrofitInterface = getRetrofitInterface()
            val bearer = getUserRepository().getBearer()
            var url = "https://service.example/api/account/strikes"
            val response = retrofitInterface.getUserStrikesAsync(bearer, url)

            withContext(Dispatchers.Main){
                getUserStrikesResponse(response, callBack)
            }
        }
    }

    /**
     * Unlike its neighbours, this reports through a status Int and a possibly null review list
     * rather than a BaseNetworkResponse.
     */
    fun getUserReviews(limit: Int, skip: Int, type: String, callBack: (Int, List<UserReview>?) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val retrofitInterface = getRetrofitInterface()
            val bearer = getUserRepository().getBearer()
            // The review type is placed into the path as given, so it must already be a valid path
            // segment.
            var url = "https://service.example/api/account/reviews/$type"

            // limit and skip are passed through unchecked; paging is skip items in, then up to
            // limit items.
            val response = retrofitInterface.getUserReviewsAsync(bearer, url, limit, skip)

            withContext(Dispatchers.Main){
                getUserReviewsResponse(response, callBack)
            }
        }
    }

    fun getUserHappyCredits(limit: Int, skip: Int, callBack: (BaseNetworkResponse) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val retrofitInterface = getRetrofitInterface()
            val bearer = getUserRepository().getBearer()
            var url = "https://service.example/api/account/happy"
            val response = retrofitInterface.getUserHappyCreditsAsync(bearer, url, limit, skip)

            withContext(Dispatchers.Main){
                getUserHappyCreditsResponse(response, callBack)
            }
        }
    }

    fun getUserPromoCodes(limit: Int, skip: Int, callBack: (BaseNetworkResponse) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val retrofitInterface = getRetrofitInterface()
            val bearer = getUserRepository().getBearer()
            // This endpoint takes no explicit url, unlike strikes, reviews and happy credits.
            val response = retrofitInterface.getUserPromoCodesAsync(bearer, limit, skip)

            withContext(Dispatchers.Main){
                getUserPromoCodesResponse(response, callBack)
            }
        }
    }

    fun addUserPromoCodesAsync(promo: String, callBack: (BaseNetworkResponse) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val retrofitInterface = getRetrofitInterface()
            val bearer = getUserRepository().getBearer()
            val promoModel = PromoModel(promo = promo)
            val response = retrofitInterface.addUserPromoCodesAsync(bearer, promoModel)

            withContext(Dispatchers.Main){
                addUserPromoCodesResponse(response, callBack)
            }
        }
    }

}
