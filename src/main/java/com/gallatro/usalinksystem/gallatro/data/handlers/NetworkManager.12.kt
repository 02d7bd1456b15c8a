package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.LicenseBody
import com.gallatro.usalinksystem.gallatro.data.network.PortfolioListBody
import com.gallatro.usalinksystem.gallatro.data.network.StateBody
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegLicenseModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegPortfolioModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Sends license, portfolio and secondary state requests to the API on a background coroutine
// and hands each result back on the main dispatcher.
open class NetworkManager {

    /**
     * Chooses whether deleteSecondaryState sends a deletion request or an approved deletion; the
     * choice is handed to deleteSecondaryStateAsync unchanged.
     */
    sealed class StateDeletionType {
        object DeleteRequest : StateDeletionType()
        object DeleteApproved : StateDeletionType()
    }

    fun updateLicense(
        state: String?,
        license: ProRegLicenseModel?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        // Each call starts its own scope that nothing cancels, so the request finishes and the
        // callback runs even if the caller has gone away.
        CoroutineScope(Dispatchers.IO).launch {
            // The bearer is read inside the IO coroutine here, so it comes off the calling thread.
            val bearer = userRepository.getBearer()
            val response = retrofitInterface.updateLicense(
                bearer = bearer,
                body = LicenseBody(license = license, state = state)
            )
            // Callbacks always run on the main dispatcher, so callers may touch UI state directly.
            withContext(Dispatchers.Main) {
                handleUpdateLicenseResponse(response, callBack)
            }
        }
    }

    fun updatePortfolioPosition(
        portfolio: List<ProRegPortfolioModel>?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The whole list goes in one request; a null list is passed through as it is.
            val response = retrofitInterface.updatePortfolioPosition(
                bearer = userRepository.getBearer(),
                body = PortfolioListBody(portfolio = portfolio)
            )
            withContext(Dispatchers.Main) {
                handleUpdatePortfolioPositionResponse(response, callBack)
            }
        }
    }

    fun deleteNewLicense(
        number: String?,
        state: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Deletion and cancel calls identify a license only by number and state; the license
            // model is left out of the body.
            val response = retrofitInterface.deleteNewLicense(
                bearer = userRepository.getBearer(),
                body = LicenseBody(number = number, state = state)
            )
            withContext(Dispatchers.Main) {
                handleDeleteNewLicenseResponse(response, callBack)
            }
        }
    }

    fun cancelRemoveLicense(
        number: String?,
        state: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.cancelRemoveLicense(
                bearer = userRepository.getBearer(),
                body = LicenseBody(number = number, state = state)
            )
            withContext(Dispatchers.Main) {
                handleCancelRemoveLicenseResponse(response, callBack)
            }
        }
    }

    fun cancelUpdateLicense(
        number: String?,
        state: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.cancelUpdateLicense(
                bearer = userRepository.getBearer(),
                body = LicenseBody(number = number, state = state)
            )
            withContext(Dispatchers.Main) {
                handleCancelUpdateLicenseResponse(response, callBack)
            }
        }
    }

    fun deleteSecondaryState(
        state: String?,
        operationType: StateDeletionType,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        // The body and bearer are built on the calling thread before the launch, so the request
        // uses the token current at call time, not at dispatch time.
        val body = StateBody(state = state)
        val bearer = userRepository.getBearer()
        CoroutineScope(Dispatchers.IO).launch {
            deleteSecondaryStateAsync(operationType, retrofitInterface, bearer, body, callBack)
        }
    }

    fun toggleActiveState(
        state: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        val body = StateBody(state = state)
        // As in deleteSecondaryState, the token is taken before switching to IO.
        val bearer = userRepository.getBearer()
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.toggleActiveState(bearer = bearer, body = body)
            withContext(Dispatchers.Main) {
                handleToggleActiveStateResponse(response, callBack)
            }
        }
    }
}
