package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.BioUpdateBody
import com.gallatro.usalinksystem.gallatro.data.network.ServiceBody
import com.gallatro.usalinksystem.gallatro.data.network.TravelDistanceBody
import com.gallatro.usalinksystem.gallatro.data.network.VibesUpdateBody
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProStateIncludeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class NetworkManager {

    fun requestAdditionalState(stateModel: ProStateIncludeModel, callBack: (BaseNetworkResponse) -> Unit) {
        // Each call starts a fresh scope that nothing holds or cancels, so the request outlives
        // the caller and the callback can fire after the screen that asked for it is gone.
        CoroutineScope(Dispatchers.IO).launch {
            // The bearer is read on the IO thread just before each request, so a token refreshed
            // between calls is picked up.
            val bearer = userRepository.getBearer()

            // An exception thrown here is not caught in this scope, so the callback is never
            // invoked for it.
            val response = retrofitInterface.requestAdditionalState(bearer, stateModel)

            // The response handler and the callback run on the main thread, so the callback may
            // touch views directly.
            withContext(Dispatchers.Main) {
                requestAdditionalStateResponse(response, callBack)
            }
        }
    }

    //                              MARK : -- VIBES --

    fun updateVibes(vibes: List<String>, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()

            val vibesModel = VibesUpdateBody(vibes)
            val response = retrofitInterface.updateVibes(bearer, vibesModel)

            withContext(Dispatchers.Main) {
                updateVibesResponse(response, callBack)
            }
        }
    }

//                              MARK : -- BIO --

    fun updateBio(index: Int, q: String?, a: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()

            // Question and answer may be null; the body carries them as given along with the slot
            // index.
            val bio = BioUpdateBody(index, q, a)

            val response = retrofitInterface.updateBio(bearer, bio)

            withContext(Dispatchers.Main) {
                updateBioResponse(response, callBack)
            }
        }
    }

//                              MARK : -- SERVICES --

    fun getAvailableStateServices(state: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()

            // A null state is passed through to the request unchanged.
            val response = retrofitInterface.availableStateServices(bearer, state)

            withContext(Dispatchers.Main) {
                getAvailableStateServicesResponse(response, callBack)
            }
        }
    }

    fun updateTravelDistance(data: TravelDistanceBody, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()

            val response = retrofitInterface.updateTravelDistance(bearer, data)

            withContext(Dispatchers.Main) {
                updateTravelDistanceResponse(response, callBack)
            }
        }
    }

    fun updateServices(state: String, services: List<ProRegServiceModel>?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()

            // A null service list is wrapped as is, not replaced with an empty one.
            val body = ServiceBody(services)

            val response = retrofitInterface.updateServices(bearer, state, body)

            withContext(Dispatchers.Main) {
                updateServicesResponse(response, callBack)
            }
        }
    }

}
