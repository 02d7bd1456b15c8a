package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.SelectOfferBody

class NetworkManager {

    /**
     * Created on first access, so a NetworkManager that never calls the API never builds the
     * interface.
     */
    val retrofitInterface by lazy(RetrofitInterfaceFactory)

    val userRepository = UserRepository.getInstance()

    /* * *********************************** API CALLS *********************************** */

    /**
     * Selects an offer for a booking and reports the result through callBack
     */
    suspend fun selectOffer(
        booking: String,
        date: Long?,
        proId: String,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        val selectOfferBody = SelectOfferBody(booking, date, proId)
        // The bearer is read on each call, so the token current at request time is sent.
        val response = retrofitInterface.selectOffer(userRepository.getBearer(), selectOfferBody)
        selectOfferResponseHandler(response, callBack)
    }

}
