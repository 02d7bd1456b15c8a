package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.ProBody
import com.gallatro.usalinksystem.gallatro.data.network.ResetPasswordBody
import com.gallatro.usalinksystem.gallatro.domain.models.Appointment
import com.gallatro.usalinksystem.gallatro.domain.models.VerifyCellPinPostModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

open class NetworkManager {

    // auth
    // phone verification api call

    fun phoneVerificationApiCall(phoneNumber: String?, pin: String?, callBack : (BaseNetworkResponse) -> Unit){
        try {
            // Each call starts its own scope on the IO dispatcher. The caller returns at once, and
            // the result arrives later through the callback.
            CoroutineScope(Dispatchers.IO).launch {
                val requestBody: VerifyCellPinPostModel =
                    VerifyCellPinPostModel(phoneNumber, pin)

                // This endpoint is given as a full URL rather than a path relative to the base
                // URL.
                val response =
                    retrofitInterface.postVerifyCellPinAsync(
                        "https://salon-backend.example/register/verifyCell/pin",
                        requestBody
                    )

                // The callback runs on the main thread, so callers may update the UI directly from
                // it.
                withContext(Dispatchers.Main) {
                    phoneVerificationResponse(response, callBack)
                }
            }
        } catch (exception: HttpException) {
            callBack(UnknownError)
        }
    }

    //upload pro image

    fun imageProUploadApiCall(
        base64Image: String,
        imageExtension: String,
        imageType: Int,
        callBack : (BaseNetworkResponse) -> Unit
    ){
        try {
            CoroutineScope(Dispatchers.IO).launch {
                // The image is sent inline as a base64 string, with its extension and an integer
                // image type.
                val requestBody = ProBody(
                    base64Image,
                    imageExtension,
                    imageType
                )

                // The bearer is read on the IO thread, inside the coroutine, so every upload uses
                // the bearer stored at the time of the upload.
                val bearer = userRepository.getBearer()

                val response =
                    retrofitInterface.postProImageAsync(bearer, requestBody)

                // The response is handed to proImageUploadResponse on the main thread, which then
                // calls the callback.
                withContext(Dispatchers.Main) {
                    proImageUploadResponse(response, callBack)
                }
            }
        } catch (exception: HttpException) {
            callBack(UnknownError)
        }
    }

    // reset password

    // verify password reset request
    fun verifyPasswordResetRequest(
        phone: String,
        pin: String,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The phone and the pin are sent together, so both must come from the same reset
            // request.
            val body = ResetPasswordBody(phone, pin)
            val response =
                retrofitInterface.verifyPasswordResetRequestAsync(body)

            withContext(Dispatchers.Main) {
                verifyPasswordResetResponse(response, callBack)
            }
        }
    }

    // start password reset request
    fun resetPassword(phone: String, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // This step only starts the reset. It is followed by verifyPasswordResetRequest and
            // then finishResetPasswordAsync.
            val response = retrofitInterface.startResetPasswordAsync(phone)

            withContext(Dispatchers.Main) {
                resetPasswordResponse(response, callBack)
            }
        }
    }

    fun finishResetPasswordAsync(
        sessionId: String,
        password: String,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The session id is put straight into the URL path, so it must be path-safe.
            val response = retrofitInterface.finishResetPasswordAsync(
                "https://salon-backend.example/reset/$sessionId",
                password
            )

            withContext(Dispatchers.Main) {
                finishResetPasswordResponse(response, callBack)
            }
        }
    }

    //appointments

    // returns a fixed list of sample appointments
    fun appointmentApiCall(callBack: (List<Appointment>) -> Unit){
        // No network call is made here. The callback runs synchronously on the caller's thread.
        val list = mutableListOf<Appointment>()
        list.add(Appointment(1, "Jessica Trump", "Woman's Haircut", 3.0f, true,"Pasadena, CA 453546", 4.5f,
            "12:00 AM", 50f, "Accepted", 1614581857000))
        list.add(Appointment(2, "Michael Corleone", "Man Cutter", 3.0f, false,"Las Vegas, CA 453546", 5.5f,
            "10:00 AM", 500f, "Declined", 1614581857000))
        list.add(Appointment(3, "Martin Scorsese", "Man's Haircut", 4.0f, true,"Steve, CA 453546", 4.5f,
            "09:00 AM", 35f, "Live", 1614754657000))
        // Several entries repeat id 3, so callers should not treat the id as unique.
        list.add(Appointment(3, "Martin Scorsese", "Man's Haircut", 3.0f, false,"Steve, CA 453546", 4.5f,
            "09:00 AM", 35f, "Live", 1614754657000))
        list.add(Appointment(3, "Martin Scorsese", "Man's Haircut", 3.5f, true,"Steve, CA 453546", 4.5f,
            "09:00 AM", 35f, "Live", 1614927457000))
        list.add(Appointment(3, "Martin Scorsese", "Man's Haircut", 3.0f, true,"Steve, CA 453546", 4.5f,
            "09:00 AM", 35f, "Live", 1614927457000))

        callBack(list)
    }

    fun getSchedule(callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The schedule request takes no arguments.
            val response = retrofitInterface.getScheduleAsync()

            withContext(Dispatchers.Main) {
                scheduleResponse(response, callBack)
            }
        }
    }
}
