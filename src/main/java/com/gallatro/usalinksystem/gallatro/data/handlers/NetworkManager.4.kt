package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.AddressUpdateModel
import com.gallatro.usalinksystem.gallatro.data.network.GiftCardUpdateModel
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import com.gallatro.usalinksystem.gallatro.domain.models.IdWareOCRResModel
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

// Coroutine-based network calls for license uploads, user registration,
// primary address changes and gift card additions, plus a phone request call.
class NetworkManager {

    /**
     * @param base64Image: image to be uploaded
     * @param imageExtension: image format extension for the image to be uploaded
     * @param callBack: result callback returned
     */
    fun backLicenseUpload(
        base64Image: String, imageExtension: String, userImageType: Int, uuid: UUID?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        // Each call builds its own scope that nothing keeps a reference to, so the work cannot be
        // cancelled from outside and keeps running after the caller goes away.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {

            // Each async is awaited right after it starts, so the two calls run one after the
            // other, not in parallel. The upload to msApi always finishes before idWareApi is
            // called.
            val deferred = async {
                msApi(base64Image, imageExtension, userImageType, uuid)
            }
            val response = deferred.await()

            val deferred1 = async {
                idWareApi(base64Image)
            }
            val response1 = deferred1.await()

            // Results are handed back on the main dispatcher, so the callback always runs on the
            // main thread, after both uploads above have completed.
            withContext(Dispatchers.Main) {
                // when we have finished both the network calls
                backLicenseUploadResult(response1, response, callBack)
            }
        }
    }

    fun backLicenseUpload2(
        base64Image: String, imageExtension: String, userImageType: Int, image: File, uuid: UUID?,
        callBack: (Int, Boolean, String, IdWareOCRResModel) -> Unit
    ) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            backLicenseUpload2Work(
                image, this@NetworkManager, base64Image, imageExtension, userImageType,
                uuid, callBack
            )
        }
    }

    fun registerGenUserFinalCall(callBack: (BaseNetworkResponse) -> Unit) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {

            // The pre-registered general user is read when the coroutine runs, not when this
            // method is called, so any change made in between is what gets sent.
            val response = getRetrofitInterface().registerGenUserAsync(DataManager.preRegUser)

            withContext(Dispatchers.Main) {
                registerGenUserFinalCallResult(response, callBack)
            }
        }
    }

    fun registerProUserFinalCall(callBack: (BaseNetworkResponse) -> Unit) {
        // keep the helper model before it is cleared from the pre-registered pro user
        val proRequestHelperModel = DataManager.preRegProUser.helperProRequestModel()

        // This clears the helper model before the request is sent, so the body posted below never
        // carries it. The copy taken above is the only way it reaches the result handler.
        DataManager.preRegProUser.deInitHelperModel()

        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {

            val response = getRetrofitInterface().registerProUserAsync(
                getUserRepository().getBearer(), DataManager.preRegProUser
            )

            withContext(Dispatchers.Main) {
                registerProUserFinalCallResult(response, callBack, proRequestHelperModel)
            }
        }
    }


    fun changePrimaryAddressCall(address: Address, callBack: (BaseNetworkResponse) -> Unit) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {

            // The model is built from the address on the IO thread, and the original address is
            // passed on to the result handler.
            val addressUpdateModel = AddressUpdateModel(address)

            val response = getRetrofitInterface().changePrimaryAddressAsync(
                getUserRepository().getBearer(), addressUpdateModel
            )

            withContext(Dispatchers.Main) {
                changePrimaryAddressCallResult(response, address, callBack)
            }
        }
    }

    fun addUserGiftCardCall(number: String, callback: (BaseNetworkResponse) -> Unit) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {

            val updateModel = GiftCardUpdateModel(number)

            val response = getRetrofitInterface().addUserGiftCardAsync(
                getUserRepository().getBearer(), updateModel
            )

            withContext(Dispatchers.Main) {
                addUserGiftCardCallResult(response, callback)
            }
        }
    }

    fun phoneRequestApiCall(phoneNumber: String?, callBack: (BaseNetworkResponse) -> Unit) {
        // This try only covers creating the scope and launching the coroutine. An HttpException
        // thrown inside phoneRequestApiWork happens later on the IO thread and is not caught here.
        try {
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                phoneRequestApiWork(phoneNumber, this@NetworkManager, callBack)
            }
        } catch (exception: HttpException) {
            callBack(UnknownError)
        }
    }
}
