package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.APIInterface
import com.gallatro.usalinksystem.gallatro.data.network.LicenseBody
import com.gallatro.usalinksystem.gallatro.data.network.PortfolioBody
import com.gallatro.usalinksystem.gallatro.data.network.PortfolioDeleteListBody
import com.gallatro.usalinksystem.gallatro.data.network.StateAddressUpdateBody
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegLicenseModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Network calls that add or delete portfolio images, state addresses and licenses,
// each run on the IO dispatcher with the result handed back on the main dispatcher.
class NetworkManager private constructor(
    val retrofitInterface: APIInterface,
    val userRepository: UserRepository
) {

    fun addNewPortfolioImage(type: String, image: String, callBack: (BaseNetworkResponse) -> Unit) {
        // Each call builds a fresh scope that nothing holds or cancels, so the request and its
        // callback still run after the caller is gone.
        CoroutineScope(Dispatchers.IO).launch {
            // The bearer is read inside the coroutine on the IO dispatcher, at send time rather
            // than when the method is called.
            val result = retrofitInterface.addNewPortfolioImage(
                userRepository.getBearer(),
                PortfolioBody(image, type))
            // The callback is invoked on the main dispatcher, so it may touch UI state; the
            // handler runs there too, not on IO.
            withContext(Dispatchers.Main) {
                handleAddNewPortfolioImageResponse(result, callBack)
            }
        }
    }

    fun updateStateAddress(state: String, address: Address, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = retrofitInterface.updateStateAddress(userRepository.getBearer(),
                StateAddressUpdateBody(state, address))
            withContext(Dispatchers.Main) {
                handleUpdateStateAddressResponse(result, callBack)
            }
        }
    }

    fun deletePortfolio(urls: List<String>?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = retrofitInterface.deletePortfolio(userRepository.getBearer(), PortfolioDeleteListBody(
                urls = urls))
            withContext(Dispatchers.Main) {
                handleDeletePortfolioResponse(result, callBack)
            }
        }
    }

    fun deletePendingPortfolio(url: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The single url goes in the addresses field, unlike deletePortfolio, which fills urls
            // with a list.
            val async = retrofitInterface.deletePendingPortfolio(userRepository.getBearer(), PortfolioDeleteListBody(
                addresses = url))
            withContext(Dispatchers.Main) {
                handleDeletePendingPortfolioResponse(async, callBack)
            }
        }
    }

    /**
     * Services default to an empty list; a caller passing null sends null in the body instead.
     */
    fun addNewLicense(
        state: String,
        license: ProRegLicenseModel,
        services: List<ProRegServiceModel>? = mutableListOf(),
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = retrofitInterface.addLicense(userRepository.getBearer(),
                LicenseBody(licenseModel = license, state = state, services = services))
            withContext(Dispatchers.Main) {
                handleAddNewLicenseResponse(result, callBack)
            }
        }
    }

    /**
     * The reason is sent as the type field of LicenseBody, beside state and number.
     */
    fun deleteLicense(state: String?, number: String?, reason: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = retrofitInterface.deleteLicenseAsync(userRepository.getBearer(),
                LicenseBody(state = state, number = number, type = reason))
            withContext(Dispatchers.Main) {
                handleDeleteLicenseResponse(result, callBack)
            }
        }
    }

}
