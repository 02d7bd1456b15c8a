/*
 * Wraps the app's HTTP API in callback-style methods. Most methods start a new CoroutineScope on
 * Dispatchers.IO, read the bearer token from userRepository, send one request through
 * retrofitInterface, and pass the Retrofit Response to a handler on the main dispatcher. The
 * handler turns the status code into a BaseNetworkResponse for the callback. The API interface and
 * the user repository are created lazily, and the calls on the instance that use them share them;
 * a few methods go through DataManager's interface instead. Some methods hand the whole flow to
 * same-named helpers that receive the NetworkManager itself, and a few send a request and ignore
 * the answer.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.SelectOfferBody
import android.util.Log
import com.google.gson.GsonBuilder
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.network.APIInterface
import com.gallatro.usalinksystem.gallatro.data.network.LoginBody
import com.gallatro.usalinksystem.gallatro.data.repository.UserRepository
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.domain.models.ServiceDeserializer
import com.gallatro.usalinksystem.gallatro.domain.models.ServiceRoot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL
import com.gallatro.usalinksystem.gallatro.data.network.StateMainTitleBody
import java.util.UUID
import retrofit2.HttpException
import com.gallatro.usalinksystem.gallatro.data.network.AddressUpdateModel
import com.gallatro.usalinksystem.gallatro.data.network.GiftCardUpdateModel
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import com.gallatro.usalinksystem.gallatro.domain.models.IdWareOCRResModel
import java.io.File
import kotlinx.coroutines.async
import com.gallatro.usalinksystem.gallatro.data.network.ProBody
import com.gallatro.usalinksystem.gallatro.data.network.ResetPasswordBody
import com.gallatro.usalinksystem.gallatro.domain.models.Appointment
import com.gallatro.usalinksystem.gallatro.domain.models.VerifyCellPinPostModel
import com.gallatro.usalinksystem.gallatro.data.network.LocationBody
import com.gallatro.usalinksystem.gallatro.data.network.NetworkInterceptor
import com.gallatro.usalinksystem.gallatro.data.network.ReferenceBody
import com.gallatro.usalinksystem.gallatro.domain.models.Pros
import com.gallatro.usalinksystem.gallatro.data.network.EphemeralBody
import com.gallatro.usalinksystem.gallatro.data.network.PromoModel
import com.gallatro.usalinksystem.gallatro.domain.models.UserReview
import com.gallatro.usalinksystem.gallatro.data.network.AvatarUpdateBody
import com.gallatro.usalinksystem.gallatro.data.network.LikeRequest
import com.gallatro.usalinksystem.gallatro.data.network.PasswordBody
import com.gallatro.usalinksystem.gallatro.data.network.BankAccountTokenBody
import com.gallatro.usalinksystem.gallatro.data.network.EmailUpdateBody
import com.gallatro.usalinksystem.gallatro.data.network.PaymentMethodBody
import com.gallatro.usalinksystem.gallatro.data.network.PhoneUpdateBody
import com.gallatro.usalinksystem.gallatro.data.network.BioUpdateBody
import com.gallatro.usalinksystem.gallatro.data.network.ServiceBody
import com.gallatro.usalinksystem.gallatro.data.network.TravelDistanceBody
import com.gallatro.usalinksystem.gallatro.data.network.VibesUpdateBody
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProStateIncludeModel
import com.gallatro.usalinksystem.gallatro.data.network.LicenseBody
import com.gallatro.usalinksystem.gallatro.data.network.PortfolioBody
import com.gallatro.usalinksystem.gallatro.data.network.PortfolioDeleteListBody
import com.gallatro.usalinksystem.gallatro.data.network.StateAddressUpdateBody
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegLicenseModel
import com.gallatro.usalinksystem.gallatro.data.network.PortfolioListBody
import com.gallatro.usalinksystem.gallatro.data.network.StateBody
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegPortfolioModel
import com.gallatro.usalinksystem.gallatro.data.network.DLBody
import com.gallatro.usalinksystem.gallatro.data.network.ScheduleData
import com.gallatro.usalinksystem.gallatro.data.network.ScheduleRemoveExceptionData
import com.gallatro.usalinksystem.gallatro.data.network.ScheduleSetData
import com.gallatro.usalinksystem.gallatro.domain.models.MSDriverLicense
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentDirectRequestProModel
import com.gallatro.usalinksystem.gallatro.domain.models.PoolRequestModel
import com.gallatro.usalinksystem.gallatro.data.network.AdditionalLocationInformation
import com.gallatro.usalinksystem.gallatro.data.network.DiscountModel
import com.gallatro.usalinksystem.gallatro.domain.models.ApptDiscount
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.feedback.RatingDetail
import com.gallatro.usalinksystem.gallatro.data.network.AccessibilityBody
import com.gallatro.usalinksystem.gallatro.data.network.CancelPendingBody
import com.gallatro.usalinksystem.gallatro.data.network.CompleteLiveAppt
import com.gallatro.usalinksystem.gallatro.data.network.DecideApptServiceBody
import com.gallatro.usalinksystem.gallatro.data.network.DelayBody

/**
 * Declared open, but no member carries the open modifier, so a subclass can add calls but cannot
 * override any of the ones here.
 */
open class NetworkManager {

    // Network calls of the app: its lazily created API and repository handles, the stored
    // route list, and the calls that load services, log in, fetch appointments, verify
    // credentials, check tokens, upload device tokens and validate email.
    @get:JvmName("retrofitInterface")
    val retrofitInterface: APIInterface by lazy {
        // Built on first access through createRetrofitInterface. Kotlin's default lazy mode is
        // synchronized, so concurrent first calls from several IO coroutines still create one
        // interface per NetworkManager.
        createRetrofitInterface()
    }

    /**
     * JvmName keeps the generated getter from being named getUserRepository, which would clash on
     * the JVM with the explicit getUserRepository function below; the same applies to
     * retrofitInterface above. The repository is also created lazily, on first use.
     */
    @get:JvmName("userRepository")
    val userRepository: UserRepository by lazy {
        createUserRepository()
    }

    // Function-call forms of the two handles above, the form DataManager and several callers use.
    fun getRetrofitInterface() = retrofitInterface
    fun getUserRepository() = userRepository

    /**
     * Holds the parsed service tree from the last loadServices call made with rewriteRouteList
     * true, and is null until then. It is written only on the main dispatcher. A load that throws
     * leaves the previous value in place, but a load whose body parses to null overwrites it with
     * null.
     */
    var routesList: ServiceRoot? = null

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
        // In this suspending variant the request runs in the caller's coroutine on the caller's
        // dispatcher, and no new scope is opened. selectOfferResponseHandler switches to Main
        // itself, so callBack still runs on the main thread. The non-suspending overload further
        // down takes nullable booking and proId and launches its own IO scope.
        val selectOfferBody = SelectOfferBody(booking, date, proId)
        val response = retrofitInterface.selectOffer(userRepository.getBearer(), selectOfferBody)
        selectOfferResponseHandler(response, callBack)
    }

    /** Начальная загрузка страницы */
    fun loadServices(state: String? = null, rewriteRouteList: Boolean = true, callback: (ServiceRoot?) -> Unit) {
        // The try covers the request and parse inside the coroutine, so a failure there calls the
        // callback with null on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A null state is handed to the API call as is. Any exception from the request,
                // the body or the parse lands in the catch below.
                val result = retrofitInterface.loadServicesAsync(state)
                Log.d("SERVICE_LOAD", "Loaded")
                // A new Gson is built on every load with ServiceDeserializer registered for
                // ServiceRoot, so the whole tree is produced by that custom deserializer instead
                // of Gson's default field mapping.
                val builder = GsonBuilder()
                builder.registerTypeAdapter(ServiceRoot::class.java, ServiceDeserializer())
                // Retrofit leaves body() null for a non-2xx status, and Gson returns null for a
                // null input. Such a response therefore reaches the callback as null without going
                // through the catch, and with rewriteRouteList true it also clears routesList.
                val root = builder.create().fromJson(result.body(), ServiceRoot::class.java)
                withContext(Dispatchers.Main) {
                    // Assigned before the callback runs, so a callback that reads routesList
                    // already sees the new root.
                    if (rewriteRouteList) routesList = root
                    callback.invoke(root)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { callback.invoke(null) }
            }
        }
    }

    /** Попытка залогина
     *
     * @param phone - Телефон - БЕЗ +
     * @param password
     * @param callback - наименование возвращаемой функции
     * @return callback.invoke(:BaseNetworkResponse)
     * */
    fun login(phone:String?, password:String?, callback: (BaseNetworkResponse) -> Unit){
        // Missing credentials are rejected before any coroutine starts, so CredentialsError
        // arrives synchronously on the caller's thread, while a real answer arrives later on the
        // main dispatcher. For example, a null phone or an empty password never reaches the
        // server.
        if(phone.isNullOrEmpty() || password.isNullOrEmpty())callback.invoke(CredentialsError)
        else CoroutineScope(Dispatchers.IO).launch{
            // No bearer is sent for login. Phone and password travel in LoginBody, and loginResult
            // interprets the status on Main.
            val result = retrofitInterface.loginAsync(LoginBody(
                phone, password
            ))
            withContext(Dispatchers.Main)  {loginResult(result, callback)}
        }
    }

    /** Запрос записи на услуги ожидающие оплату */
    fun getLiveAppt(callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The token comes from the bearer property here, and handleLiveApptResponse maps the
            // answer on the main dispatcher.
            val result = retrofitInterface.getLiveAppt(userRepository.bearer)
            withContext(Dispatchers.Main)  {handleLiveApptResponse(result, callBack)}
        }
    }

    /**
     * This suspending form returns the list straight from body() on the caller's dispatcher.
     * Retrofit leaves that null for any non-2xx status, so callers get null both for an error and
     * for a missing body and cannot tell the two apart.
     */
    suspend fun getLiveAppt(): List<Booking>? {
        val result = retrofitInterface.getLiveAppt(userRepository.bearer)
        return result.body()
    }

    /** Валидация на возможность пройти регистрацию
     *@param phone телефон !!! без + !!!*/
    fun verification(phone:String?, password:String?, callback: (BaseNetworkResponse) -> Unit) {
        // A null or empty phone or password yields MissingParams with the empty_credentials text
        // synchronously. Otherwise the check goes through userRepository rather than
        // retrofitInterface, and its outcome reaches callback through the wrapper returned by
        // verificationCallback.
        if (phone.isNullOrEmpty() || password.isNullOrEmpty()) {
            callback.invoke(MissingParams(R.string.empty_credentials))
            return
        } else userRepository.emailVerificationAsync(phone, password, verificationCallback(callback))
    }

    /** Проверка остаётся ли токен валидным */
    fun checkToken(wait:Boolean = false,func: (BaseNetworkResponse)->Unit){
        CoroutineScope(Dispatchers.IO).launch {
            // This call uses DataManager's interface, not this instance's lazy one. It passes this
            // NetworkManager into checkTokenResponse, so the handler has the instance available
            // when it runs on Main.
            val result = DataManager.retrofitInterface.getUserInfoAsync(userRepository.bearer)
            withContext(Dispatchers.Main)  {checkTokenResponse(result ,this@NetworkManager, func)}
        }
    }

    fun uploadDeviceToken(deviceToken: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // Fire and forget: the response is discarded and there is no callback, so a failed
            // upload is not reported anywhere in this method.
            DataManager.retrofitInterface.uploadDeviceTokenAsync(userRepository.bearer, deviceToken)
        }
    }

    /** Проверка доступен ли email */
    fun validateEmail(email:String, callback: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The pre-registration user's UUID is sent with the email, so DataManager.preRegUser
            // must already exist when this is called.
            val result = retrofitInterface.validateEmailAsync(email,DataManager.preRegUser.UUID.toString())
            withContext(Dispatchers.Main) {handleValidateEmailResult(result, callback)}
        }
    }


    fun getStateLicenses(
        state: String?,
        showLoading: Boolean = true,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        // With showLoading false, the state endpoint is added to the exclusion list before the
        // request is launched, so it is already listed when the request goes out. showLoading is
        // also forwarded to deliverStateLicenses.
        if (!showLoading) {
            GallaTroURL.excludeUrlShowingLoadingAnimation.add("https://api.service.example/api/state")
        }
        CoroutineScope(Dispatchers.IO).launch {
            // The state value is appended after the question mark as the entire query string. A
            // state of CA gives a query of just CA, and a null state is sent as the literal text
            // null.
            val res = retrofitInterface.getStateLicensesAsync(
                userRepository.getBearer(),
                "https://api.service.example/api/state?$state"
            )
            withContext(Dispatchers.Main) {
                deliverStateLicenses(showLoading, res, callBack)
            }
        }
    }

    fun getStateTitles(state: String, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The state is the final path segment of the titles request, and the response goes to
            // deliverStateTitles on the main dispatcher.
            val res = retrofitInterface.getStateTitlesAsync(
                userRepository.getBearer(),
                "https://api.service.example/api/account/pro/titles/$state"
            )
            withContext(Dispatchers.Main) {
                deliverStateTitles(res, callBack)
            }
        }
    }

    fun sendStateTitleToApprove(state: String, title: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // State and title travel in StateMainTitleBody. A null title is accepted by the
            // signature and passed through unchanged.
            val res = retrofitInterface.sendStateTitleToApproveAsync(
                userRepository.getBearer(),
                StateMainTitleBody(state, title)
            )
            withContext(Dispatchers.Main) {
                handleSendStateTitleToApproveResponse(res, callBack)
            }
        }
    }

    fun deleteStateTitle(state: String?, title: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // This uses the same body shape as deleteTitleRequest further down, but it targets a
            // different API method and uses a different response handler.
            val res = retrofitInterface.deleteStateTitle(
                userRepository.getBearer(),
                StateMainTitleBody(state, title)
            )
            withContext(Dispatchers.Main) {
                handleDeleteStateTitleResponse(res, callBack)
            }
        }
    }

    fun changeStateMainTitle(state: String, title: String, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Here the bearer is read inside the IO coroutine. Several methods further down read
            // it on the caller's thread before launching. Either way the token is taken once per
            // call and not refreshed during the request.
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
        try {
            CoroutineScope(Dispatchers.IO).launch {

                // imageGenRegRes runs on the Default dispatcher inside the IO coroutine and
                // receives this instance. Its result is handed to deliverImageGenRegApiCall on
                // Main.
                var res = withContext(Dispatchers.Default) {
                    imageGenRegRes(this@NetworkManager, base64Image, imageExtension, userImageType, uuid)
                }

                withContext(Dispatchers.Main) {
                    deliverImageGenRegApiCall(res, callBack)
                }
            }
        } catch (e: HttpException) {
            callBack(UnknownError)
        }
    }

    // Coroutine-based network calls for license uploads, user registration,
    // primary address changes and gift card additions, plus a phone request call.

    /**
     * @param base64Image: image to be uploaded
     * @param imageExtension: image format extension for the image to be uploaded
     * @param callBack: result callback returned
     */
    fun backLicenseUpload(
        base64Image: String, imageExtension: String, userImageType: Int, uuid: UUID?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {

            // Each async is awaited right after it starts, so backLicenseUploadIdWareApi begins
            // only after backLicenseUploadMsApi has returned, and the two requests never overlap
            // in time.
            val deferred = async {
                backLicenseUploadMsApi(base64Image, imageExtension, userImageType, uuid)
            }
            val response = deferred.await()

            val deferred1 = async {
                backLicenseUploadIdWareApi(base64Image)
            }
            val response1 = deferred1.await()

            // Argument order matters here: the second call's result is passed first and the first
            // call's result second.
            withContext(Dispatchers.Main) {
                // when we have finished both the network calls
                backLicenseUploadCallback(response1, response, callBack)
            }
        }
    }

    fun backLicenseUpload2(
        base64Image: String, imageExtension: String, userImageType: Int, image: File, uuid: UUID?,
        callBack: (Int, Boolean, String?, IdWareOCRResModel?) -> Unit
    ) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            // Everything, including any switch back to Main for the four-argument callback,
            // happens inside backLicenseUpload2Work. Unlike backLicenseUpload, it also receives
            // the image file next to the base64 string.
            backLicenseUpload2Work(
                image, this@NetworkManager, base64Image, imageExtension, userImageType,
                uuid, callBack
            )
        }
    }

    fun registerGenUserFinalCall(callBack: (BaseNetworkResponse) -> Unit) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {

            // DataManager.preRegUser is sent as the body without a bearer token, so the
            // pre-registration data must be complete before this final call.
            val response = getRetrofitInterface().registerGenUserAsync(DataManager.preRegUser)

            withContext(Dispatchers.Main) {
                handleRegisterGenUserFinalCall(response, callBack)
            }
        }
    }

    fun registerProUserFinalCall(callBack: (BaseNetworkResponse) -> Unit) {
        // keep the helper model before it is cleared from the pre-registered pro user
        val proRequestHelperModel = DataManager.preRegProUser.helperProRequestModel()

        // The helper model is cleared on the caller's thread before the coroutine launches, so the
        // preRegProUser serialized below is the cleared object. The copy saved just above travels
        // to handleRegisterProUserFinalCall instead.
        DataManager.preRegProUser.deInitHelperModel()

        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {

            // Unlike the general registration above, this request carries the current bearer
            // token.
            val response = getRetrofitInterface().registerProUserAsync(
                getUserRepository().getBearer(), DataManager.preRegProUser
            )

            withContext(Dispatchers.Main) {
                handleRegisterProUserFinalCall(response, callBack, proRequestHelperModel)
            }
        }
    }


    fun changePrimaryAddressCall(address: Address, callBack: (BaseNetworkResponse) -> Unit) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {

            // The address is wrapped for the request. The unwrapped Address is also passed to the
            // handler below, so the handler has exactly the address that was sent.
            val addressUpdateModel = AddressUpdateModel(address)

            val response = getRetrofitInterface().changePrimaryAddressAsync(
                getUserRepository().getBearer(), addressUpdateModel
            )

            withContext(Dispatchers.Main) {
                changePrimaryAddressCallResponse(response, address, callBack)
            }
        }
    }

    fun addUserGiftCardCall(number: String, callback: (BaseNetworkResponse) -> Unit) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {

            // The gift card number is wrapped in GiftCardUpdateModel and sent with the current
            // token.
            val updateModel = GiftCardUpdateModel(number)

            val response = getRetrofitInterface().addUserGiftCardAsync(
                getUserRepository().getBearer(), updateModel
            )

            withContext(Dispatchers.Main) {
                handleAddUserGiftCardCallResponse(response, callback)
            }
        }
    }

    fun phoneRequestApiCall(phoneNumber: String?, callBack: (BaseNetworkResponse) -> Unit) {
        try {
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                // phoneRequestApiWork performs the request and delivers the result to callBack
                // itself.
                phoneRequestApiWork(phoneNumber, callBack)
            }
        } catch (exception: HttpException) {
            callBack(UnknownError)
        }
    }

    // auth
    // phone verification api call

    fun phoneVerificationApiCall(phoneNumber: String?, pin: String?, callBack : (BaseNetworkResponse) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // No bearer is sent; phone and pin are posted to an absolute verification address.
                // Only HttpException is caught and turned into UnknownError on Main, and other
                // exception types are not handled in this method.
                val requestBody: VerifyCellPinPostModel =
                    VerifyCellPinPostModel(phoneNumber, pin)

                val response =
                    retrofitInterface.postVerifyCellPinAsync(
                        "https://salon-backend.example/register/verifyCell/pin",
                        requestBody
                    )

                withContext(Dispatchers.Main) {
                    handlePhoneVerificationResponse(response, callBack)
                }
            } catch (exception: HttpException) {
                withContext(Dispatchers.Main) { callBack(UnknownError) }
            }
        }
    }

    //upload pro image

    fun imageProUploadApiCall(
        base64Image: String,
        imageExtension: String,
        imageType: Int,
        callBack : (BaseNetworkResponse) -> Unit
    ){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val requestBody = ProBody(
                    base64Image,
                    imageExtension,
                    imageType
                )

                // The token is read after the body is built, inside the try. An HttpException from
                // the post becomes UnknownError on the main dispatcher.
                val bearer = userRepository.getBearer()

                val response =
                    retrofitInterface.postProImageAsync(bearer, requestBody)

                withContext(Dispatchers.Main) {
                    imageProUploadResult(response, callBack)
                }
            } catch (exception: HttpException) {
                withContext(Dispatchers.Main) { callBack(UnknownError) }
            }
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
            // Phone and pin travel together in ResetPasswordBody, and no bearer token is sent.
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
            // Only the phone number is sent. resetPasswordResponseHandler treats any status other
            // than 200 as UnknownError.
            val response = retrofitInterface.startResetPasswordAsync(phone)

            withContext(Dispatchers.Main) {
                resetPasswordResponseHandler(response, callBack)
            }
        }
    }

    fun finishResetPasswordAsync(
        sessionId: String,
        password: String,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The session id becomes the last path segment, and the new password is passed as the
            // second argument to the API method.
            val response = retrofitInterface.finishResetPasswordAsync(
                "https://salon-backend.example/reset/$sessionId",
                password
            )

            withContext(Dispatchers.Main) {
                handleFinishResetPasswordResponse(response, callBack)
            }
        }
    }

    //appointments

    // returns a fixed list of sample appointments
    fun appointmentApiCall(callBack: (List<Appointment>) -> Unit){
        // Six entries are built in memory on the caller's thread and delivered synchronously; no
        // request is made. Ids are not unique, since four entries use 3.
        val list = mutableListOf<Appointment>()
        list.add(Appointment(1, "Jessica Trump", "Woman's Haircut", 3.0f, true,"Pasadena, CA 453546", 4.5f,
            "12:00 AM", 50f, "Accepted", 1614581857000))
        list.add(Appointment(2, "Michael Corleone", "Man Cutter", 3.0f, false,"Las Vegas, CA 453546", 5.5f,
            "10:00 AM", 500f, "Declined", 1614581857000))
        list.add(Appointment(3, "Martin Scorsese", "Man's Haircut", 4.0f, true,"Steve, CA 453546", 4.5f,
            "09:00 AM", 35f, "Live", 1614754657000))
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
            // The schedule request sends no token, and deliverSchedule maps the response on Main.
            val response = retrofitInterface.getScheduleAsync()

            withContext(Dispatchers.Main) {
                deliverSchedule(response, callBack)
            }
        }
    }


    // ...............................................................
    //    REFERRALS API
    // ............................................................

    fun validateReferralCode(referralCode: String, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val bearerToken = userRepository.getBearer()
            // The referral code is inserted into the path exactly as given, and the bearer token
            // is sent alongside it.
            val url = "https://backend.example/api/referral/$referralCode"
            val response = retrofitInterface.validateReferralCodeAsync(
                bearerToken,
                url
            )
            withContext(Dispatchers.Main) {
                handleValidateReferralCodeResult(response, callBack)
            }
        }
    }

    fun applyReference(referenceBody: ReferenceBody, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val bearerToken = userRepository.getBearer()
            // The ReferenceBody supplied by the caller is sent unchanged.
            val response = retrofitInterface.applyReferenceAsync(
                bearerToken,
                referenceBody
            )
            withContext(Dispatchers.Main) {
                applyReferenceCallback(response, callBack)
            }
        }
    }

    //............................................................................
//                      VIEWS API
//.............................................................................

    fun getPros(searchQuery: String, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // This sends the same request as getPros1. This one reports through
            // deliverProsOrSuggestions as a BaseNetworkResponse, whereas getPros1 hands back a
            // Pros? directly.
            val response = retrofitInterface.getProsAsync(searchQuery)
            withContext(Dispatchers.Main) {
                deliverProsOrSuggestions(response, callBack)
            }
        }
    }

    fun getPros1(searchQuery: String, callBack: (Pros?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.getProsAsync(searchQuery)
            withContext(Dispatchers.Main) {
                deliverPros(callBack, response)
            }
        }
    }

    fun getProSchedule(proId: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // A null proId is written into the path as the text null, and no token is sent.
            val url = "https://backend.example/pro/schedule/$proId"
            val response = retrofitInterface.getProSchedule(url)
            withContext(Dispatchers.Main) {
                deliverProSchedule(response, callBack)
            }
        }
    }

    fun getSinglePro(id: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // A null id likewise becomes the text null in the path.
            val url = "https://backend.example/pro/$id"
            val response = retrofitInterface.getSinglePro(url)
            withContext(Dispatchers.Main) {
                deliverSinglePro(response, callBack)
            }
        }
    }

    fun updateProLocation(lat: Double?, lng: Double?) {
        // Background update: hide the loading indicator until the request returns
        NetworkInterceptor.showLoadingAnimation = false
        // The token is read on the caller's thread before launching. The loading flag set above
        // lives on NetworkInterceptor and is shared, so it also applies to any other request made
        // while this one is pending.
        val bearerToken = userRepository.getBearer()
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.updateProLocation(
                bearerToken,
                LocationBody(lat, lng)
            )
            // The flag is restored once the response arrives, before the code is inspected. Only
            // 200 and 400 are logged; other codes pass silently, and this method has no callback.
            NetworkInterceptor.showLoadingAnimation = true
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


    fun sendPostEphemeralKeyRequest(apiVersion: String, callBack: (BaseNetworkResponse) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            // This local val shadows the property with the same instance returned by
            // getRetrofitInterface.
            val retrofitInterface = getRetrofitInterface()
            val bearer = getUserRepository().getBearer()
            val ephemeralBody = EphemeralBody(apiVersion = apiVersion)
            // The caller's apiVersion travels in EphemeralBody, and
            // handleSendPostEphemeralKeyResponse maps the result on Main.
            val response = retrofitInterface.postGetEphemeralKeyAsync(bearer,ephemeralBody)

            withContext(Dispatchers.Main){
                handleSendPostEphemeralKeyResponse(response, callBack)
            }
        }
    }

    fun getUserStrikes(callBack: (BaseNetworkResponse) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val retrofitInterface = getRetrofitInterface()
            val bearer = getUserRepository().getBearer()
            var url = "https://service.example/api/account/strikes"
            // The strikes request is addressed by a full URL, and deliverUserStrikes maps the
            // response.
            val response = retrofitInterface.getUserStrikesAsync(bearer, url)

            withContext(Dispatchers.Main){
                deliverUserStrikes(response, callBack)
            }
        }
    }

    fun getUserReviews(limit: Int, skip: Int, type: String, callBack: (Int, List<UserReview>?) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val retrofitInterface = getRetrofitInterface()
            val bearer = getUserRepository().getBearer()
            // type becomes the last path segment. limit and skip go to the API call as separate
            // arguments, and deliverUserReviews fills both callback values.
            var url = "https://service.example/api/account/reviews/$type"

            val response = retrofitInterface.getUserReviewsAsync(bearer, url, limit, skip)

            withContext(Dispatchers.Main){
                deliverUserReviews(response, callBack)
            }
        }
    }

    fun getUserHappyCredits(limit: Int, skip: Int, callBack: (BaseNetworkResponse) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val retrofitInterface = getRetrofitInterface()
            val bearer = getUserRepository().getBearer()
            var url = "https://service.example/api/account/happy"
            // limit and skip are passed through unchanged, and deliverUserHappyCredits maps the
            // answer.
            val response = retrofitInterface.getUserHappyCreditsAsync(bearer, url, limit, skip)

            withContext(Dispatchers.Main){
                deliverUserHappyCredits(response, callBack)
            }
        }
    }

    fun getUserPromoCodes(limit: Int, skip: Int, callBack: (BaseNetworkResponse) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val retrofitInterface = getRetrofitInterface()
            val bearer = getUserRepository().getBearer()
            // This request has no explicit URL, unlike the credits and reviews calls above; limit
            // and skip are passed through unchanged.
            val response = retrofitInterface.getUserPromoCodesAsync(bearer, limit, skip)

            withContext(Dispatchers.Main){
                deliverUserPromoCodes(response, callBack)
            }
        }
    }

    fun addUserPromoCodesAsync(promo: String, callBack: (BaseNetworkResponse) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val retrofitInterface = getRetrofitInterface()
            val bearer = getUserRepository().getBearer()
            // PromoModel is built with a named argument here. The removal call below builds the
            // same model positionally.
            val promoModel = PromoModel(promo = promo)
            val response = retrofitInterface.addUserPromoCodesAsync(bearer, promoModel)

            withContext(Dispatchers.Main){
                handleAddUserPromoCodesAsyncResponse(response, callBack)
            }
        }
    }


    // Each request runs on the IO dispatcher and hands its response to the callback on the main thread.

    fun removeUserPromoCodesAsync(promo: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // This call and several others in this block use the bearer property rather than
            // getBearer().
            val response = retrofitInterface.removeUserPromoCodesAsync(
                userRepository.bearer,
                PromoModel(promo)
            )

            withContext(Dispatchers.Main) {
                handleRemoveUserPromoCodesAsync(response, callBack)
            }
        }
    }

    fun getUserStatistics(callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Statistics are requested from a full URL with the current token.
            val response = retrofitInterface.getUserStatisticsAsync(
                userRepository.bearer,
                "https://app-backend.example/api/account/stats"
            )

            withContext(Dispatchers.Main) {
                deliverUserStatistics(response, callBack)
            }
        }
    }

    fun updateAvatar(image: String, type: String, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The image string and its type travel together in AvatarUpdateBody.
            // UpdateAvatarResponseHandler is a class whose handle call does the mapping.
            val response = retrofitInterface.postImageAvatarUpdateAsync(
                userRepository.bearer,
                AvatarUpdateBody(image, type)
            )

            withContext(Dispatchers.Main) {
                UpdateAvatarResponseHandler(response, callBack).handle()
            }
        }
    }

    fun toggleNewsletterSubscription(callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Only the token is sent. The resulting state comes from the response, which
            // ToggleNewsletterSubscriptionResult turns into a callback result when it is invoked
            // as a function.
            val response = retrofitInterface.toggleNewsletterSubscription(userRepository.bearer)

            withContext(Dispatchers.Main) {
                ToggleNewsletterSubscriptionResult(response, callBack)()
            }
        }
    }

    fun toggleEmailSubscription(callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // This is the same token-only pattern as the newsletter toggle, with its own result
            // class.
            val response = retrofitInterface.toggleEmailSubscription(userRepository.bearer)

            withContext(Dispatchers.Main) {
                ToggleEmailSubscriptionResult(response, callBack)()
            }
        }
    }

    fun sendFeedback(didLike: Boolean, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // didLike is wrapped in LikeRequest. sendFeedbackResponseHandler maps 200 to Success,
            // 400 to MissingParams and any other code to UnknownError.
            val response = retrofitInterface.sendFeedback(
                userRepository.bearer,
                LikeRequest(didLike)
            )

            withContext(Dispatchers.Main) {
                sendFeedbackResponseHandler(response, callBack)
            }
        }
    }

    fun changePassword(
        currentPassword: String,
        newPassword: String, callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The current and new passwords travel together in PasswordBody.
            val response = retrofitInterface.changePassword(
                userRepository.bearer,
                PasswordBody(currentPassword, newPassword)
            )

            withContext(Dispatchers.Main) {
                changePasswordResponse(response, callBack)
            }
        }
    }


    // Account-update and availability requests: each sends a call through the API on the IO
    // dispatcher and hands the response to the callback on the main thread.

    fun changeEmail(email: String, password: String, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The password is sent along with the new email address.
            val bearer = userRepository.getBearer()
            val emailUpdateBody = EmailUpdateBody(email, password)
            val userResponse = retrofitInterface.changeEmail(bearer, emailUpdateBody)
            withContext(Dispatchers.Main) { changeEmailResponse(userResponse, callBack) }
        }
    }

    fun changePhone(phone: String, password: String, callBack: (BaseNetworkResponse) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()
            // The password is sent along with the new phone number.
            val phoneUpdateBody = PhoneUpdateBody(phone, password)
            val userResponse = retrofitInterface.changePhone(bearer, phoneUpdateBody)
            withContext(Dispatchers.Main) { changePhoneResponse(userResponse, callBack) }
        }
    }

    fun verifyNewPhone(phone: String, pin: String, callBack: (BaseNetworkResponse) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()
            // PhoneUpdateBody is reused with the password slot null and the pin in the third
            // field.
            val phoneUpdateBody = PhoneUpdateBody(phone, null, pin)
            val userResponse = retrofitInterface.verifyNewPhone(bearer, phoneUpdateBody)
            withContext(Dispatchers.Main) { handleVerifyNewPhoneResult(userResponse, callBack) }
        }
    }

    fun setDefaultPaymentMethod(id: String?, callBack: (BaseNetworkResponse) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()
            // A null id is allowed and is sent inside PaymentMethodBody.
            val userResponse = retrofitInterface.setDefaultPaymentMethod(
                bearer,
                PaymentMethodBody(id)
            )
            withContext(Dispatchers.Main){handleSetDefaultPaymentMethodResponse(userResponse, callBack)}
        }
    }

    fun updateBankAccount(bankAccount: String?, callBack: (BaseNetworkResponse) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()
            // A nullable bank account token is wrapped in BankAccountTokenBody.
            val bank = BankAccountTokenBody(bankAccount)

            val userResponse = retrofitInterface.updateBankAccount(
                bearer,
                bank
            )

            withContext(Dispatchers.Main){ UpdateBankAccountResponseHandler(userResponse, callBack).handle() }
        }
    }

    fun toggleAvailability(callBack: (BaseNetworkResponse) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()
            // This is token-only, and ToggleAvailabilityResult is invoked as a function on Main.
            val toggleAvailability = retrofitInterface.toggleAvailability(
                bearer
            )

            withContext(Dispatchers.Main){ ToggleAvailabilityResult(toggleAvailability, callBack)() }
        }
    }

    fun toggleAsap(callBack: (BaseNetworkResponse) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()
            // This is token-only, and ToggleAsapResult is invoked as a function on Main.
            val asap = retrofitInterface.toggleAsap(
                bearer
            )

            withContext(Dispatchers.Main){ ToggleAsapResult(asap, callBack)() }
        }
    }

    fun requestAdditionalState(stateModel: ProStateIncludeModel, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()

            // The state model is sent unchanged.
            val response = retrofitInterface.requestAdditionalState(bearer, stateModel)

            withContext(Dispatchers.Main) {
                handleRequestAdditionalState(response, callBack)
            }
        }
    }

    //                              MARK : -- VIBES --

    fun updateVibes(vibes: List<String>, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()

            // toMutableList makes a copy, but only when the coroutine runs, not at call time.
            // Changes the caller makes to the list before then can still reach the request.
            val vibesModel = VibesUpdateBody(vibes.toMutableList())
            val response = retrofitInterface.updateVibes(bearer, vibesModel)

            withContext(Dispatchers.Main) {
                handleUpdateVibesResult(response, callBack)
            }
        }
    }

//                              MARK : -- BIO --

    fun updateBio(index: Int, q: String?, a: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()

            // index, q and a go into BioUpdateBody unchanged.
            val bio = BioUpdateBody(index, q, a)

            val response = retrofitInterface.updateBio(bearer, bio)

            withContext(Dispatchers.Main) {
                UpdateBioResponseHandler(response, callBack).handle()
            }
        }
    }

//                              MARK : -- SERVICES --

    fun getAvailableStateServices(state: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()

            // A null state is passed through to the API call.
            val response = retrofitInterface.availableStateServices(bearer, state)

            withContext(Dispatchers.Main) {
                handleAvailableStateServicesResponse(response, callBack)
            }
        }
    }

    fun updateTravelDistance(data: TravelDistanceBody, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()

            // The caller's TravelDistanceBody is sent as is.
            val response = retrofitInterface.updateTravelDistance(bearer, data)

            withContext(Dispatchers.Main) {
                handleUpdateTravelDistanceResult(response, callBack)
            }
        }
    }

    fun updateServices(state: String, services: List<ProRegServiceModel>?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()

            // services may be null and goes into ServiceBody as is. The state is passed to
            // updateServices separately from the body.
            val body = ServiceBody(services)

            val response = retrofitInterface.updateServices(bearer, state, body)

            withContext(Dispatchers.Main) {
                UpdateServicesResponseHandler(response, callBack).handle()
            }
        }
    }


    // Network calls that add or delete portfolio images, state addresses and licenses,
    // each run on the IO dispatcher with the result handed back on the main dispatcher.

    fun addNewPortfolioImage(type: String, image: String, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The method takes type first and image second, but PortfolioBody receives image first
            // and type second.
            val result = retrofitInterface.addNewPortfolioImage(
                userRepository.getBearer(),
                PortfolioBody(image, type))
            withContext(Dispatchers.Main) {
                handleAddNewPortfolioImageResponse(result, callBack)
            }
        }
    }

    fun updateStateAddress(state: String, address: Address, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // State and address are combined into StateAddressUpdateBody.
            val result = retrofitInterface.updateStateAddress(userRepository.getBearer(),
                StateAddressUpdateBody(state, address))
            withContext(Dispatchers.Main) {
                UpdateStateAddressResponseHandler(result, callBack).handle()
            }
        }
    }

    fun deletePortfolio(urls: List<String>?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The list goes in the images field, and a null list is sent as null.
            val result = retrofitInterface.deletePortfolio(userRepository.getBearer(), PortfolioDeleteListBody(
                images = urls))
            withContext(Dispatchers.Main) {
                handleDeletePortfolioResponse(result, callBack)
            }
        }
    }

    fun deletePendingPortfolio(url: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The single url goes in the url field, unlike deletePortfolio, which fills images
            // with a list.
            val response = retrofitInterface.deletePendingPortfolio(userRepository.getBearer(), PortfolioDeleteListBody(
                url = url))
            withContext(Dispatchers.Main) {
                handleDeletePendingPortfolioResponse(response, callBack)
            }
        }
    }

    fun addNewLicense(
        state: String,
        license: ProRegLicenseModel,
        services: List<ProRegServiceModel>? = mutableListOf(),
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // When services is omitted, a new empty list is created for each call. An explicit
            // null is also accepted and sent as null.
            val result = retrofitInterface.addLicense(userRepository.getBearer(),
                LicenseBody(license = license, state = state, services = services))
            withContext(Dispatchers.Main) {
                handleAddNewLicenseResponse(result, callBack)
            }
        }
    }

    /**
     * The reason is sent as the reason field of LicenseBody, beside state and number.
     */
    fun deleteLicense(state: String?, number: String?, reason: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = retrofitInterface.deleteLicenseAsync(userRepository.getBearer(),
                LicenseBody(state = state, number = number, reason = reason))
            withContext(Dispatchers.Main) {
                handleDeleteLicenseResponse(result, callBack)
            }
        }
    }


    // Sends license, portfolio and secondary state requests to the API on a background coroutine
    // and hands each result back on the main dispatcher.

    sealed class StateDeletionType {
        /**
         * These two objects are the only StateDeletionType values. The value chosen by the caller
         * is passed to the deleteSecondaryState helper, which picks its request by it, and being
         * sealed lets a when over it be exhaustive.
         */
        object DeleteRequest : StateDeletionType()
        object DeleteApproved : StateDeletionType()
    }

    fun updateLicense(
        state: String?,
        license: ProRegLicenseModel?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()
            // LicenseBody gets license and state only, without number or reason.
            val response = retrofitInterface.updateLicense(
                bearer = bearer,
                body = LicenseBody(license = license, state = state)
            )
            withContext(Dispatchers.Main) {
                UpdateLicenseResponseHandler(response, callBack).handle()
            }
        }
    }

    fun updatePortfolioPosition(
        portfolio: List<ProRegPortfolioModel>?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The list is sent as images in the order given.
            val response = retrofitInterface.updatePortfolioPosition(
                bearer = userRepository.getBearer(),
                body = PortfolioListBody(images = portfolio)
            )
            withContext(Dispatchers.Main) {
                UpdatePortfolioPositionResponseHandler(response, callBack).handle()
            }
        }
    }

    fun deleteNewLicense(
        number: String?,
        state: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // deleteNewLicense, cancelRemoveLicense and cancelUpdateLicense all send the same
            // number and state body. They differ only in API method and response handler.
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
                cancelRemoveLicenseResponse(response, callBack)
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
                cancelUpdateLicenseResponse(response, callBack)
            }
        }
    }

    fun deleteSecondaryState(
        state: String?,
        operationType: StateDeletionType,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        // Body and token are built on the caller's thread. The same-named call inside the
        // coroutine has a NetworkManager first, so it resolves to a separate function that
        // performs the request and callback for the given operationType.
        val body = StateBody(state = state)
        val bearer = userRepository.getBearer()
        CoroutineScope(Dispatchers.IO).launch {
            deleteSecondaryState(this@NetworkManager, operationType, bearer, body, callBack)
        }
    }

    fun toggleActiveState(
        state: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        val body = StateBody(state = state)
        val bearer = userRepository.getBearer()
        CoroutineScope(Dispatchers.IO).launch {
            // Body and token were prepared before launching, and ToggleActiveStateResult is
            // invoked as a function on Main.
            val response = retrofitInterface.toggleActiveState(bearer = bearer, body = body)
            withContext(Dispatchers.Main) {
                ToggleActiveStateResult(response, callBack)()
            }
        }
    }

    // Sends schedule, state and identification requests to the server on a background dispatcher
    // and hands each response back on the main dispatcher.
    fun setPrimaryState(
        state : String?,
        callBack: (BaseNetworkResponse) -> Unit,
    ) {
        // The state is passed positionally to StateBody, while the calls above name it; the token
        // is read before launching.
        val body = StateBody(state)
        val bearer = getUserRepository().getBearer()

        CoroutineScope(Dispatchers.IO).launch {
            val response= getRetrofitInterface().setPrimaryState(bearer,body)
            withContext(Dispatchers.Main){
                SetPrimaryStateResult(response, callBack)()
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
        // Front, back and the parsed license object travel together in DLBody, built on the
        // caller's thread.
        val body = DLBody(dlFront,dlBack, dlObject)
        CoroutineScope(Dispatchers.IO).launch {
            val response= getRetrofitInterface().updateIdentificationDocument(bearer,body)
            withContext(Dispatchers.Main){
                UpdateIdentificationDocumentResponseHandler(response, callBack).handle()
            }
        }
    }



    fun updateFixedSchedule(
        schedule: List<List<String>>?,
        callBack: (BaseNetworkResponse) -> Unit,
    ) {
        val bearer = getUserRepository().getBearer()
        CoroutineScope(Dispatchers.IO).launch {
            // The nested list is wrapped in ScheduleData unchanged.
            val scheduleBody = ScheduleData(schedule)
            val response= getRetrofitInterface().updateFixedSchedule(bearer,scheduleBody)
            withContext(Dispatchers.Main){
                UpdateFixedScheduleResponseHandler(response, callBack).handle()
            }
        }
    }

    fun getScheduleException(
        callBack: (BaseNetworkResponse) -> Unit,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = getUserRepository().getBearer()
            // Only the token is sent, and deliverScheduleException maps the answer.
            val response= getRetrofitInterface().getScheduleException(bearer)
            withContext(Dispatchers.Main){
                deliverScheduleException(response, callBack)
            }
        }
    }


    fun removeException(
        id: List<String>?,
        callBack: (BaseNetworkResponse) -> Unit,
    ) {
        val bearer = getUserRepository().getBearer()
        CoroutineScope(Dispatchers.IO).launch {
            // A null id list is allowed and sent inside ScheduleRemoveExceptionData.
            val data = ScheduleRemoveExceptionData(id)
            val response= getRetrofitInterface().removeException(bearer,data)
            withContext(Dispatchers.Main){
                handleRemoveException(response, callBack)
            }
        }
    }

    fun setExtensionSchedule(from : Long?, to : Long?,  callBack: (BaseNetworkResponse) -> Unit,) {
        val bearer = getUserRepository().getBearer()
        CoroutineScope(Dispatchers.IO).launch {
            // from and to are passed unchanged. setExclusionSchedule below sends the same
            // ScheduleSetData shape to a different API method with its own handler.
            val scheduleBody = ScheduleSetData(from, to)
            val response= getRetrofitInterface().setExtensionSchedule(bearer, scheduleBody)
            withContext(Dispatchers.Main){
                SetExtensionScheduleResult(response, callBack)()
            }
        }
    }


    // Requests run on the IO dispatcher; each response is handed to its callback on the main thread.

    fun setExclusionSchedule(from: Long?, to: Long?, callBack: (BaseNetworkResponse) -> Unit) {
        val token = userRepository.getBearer()
        CoroutineScope(Dispatchers.IO).launch {
            // The token is captured before launching, and the range is wrapped at send time.
            val response = retrofitInterface.setExclusionSchedule(token, ScheduleSetData(from, to))

            withContext(Dispatchers.Main) {
                handleSetExclusionScheduleResponse(response, callBack)
            }
        }
    }

    fun getVersions(callback: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // This call goes through DataManager's interface rather than this instance's.
            val response = DataManager.retrofitInterface.getVersionsAsync(userRepository.getBearer())
            withContext(Dispatchers.Main) {
                deliverVersions(response, callback)

            }
        }
    }

    fun agreeWithTermsAndConditionsRequest(
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        val token = userRepository.getBearer()
        CoroutineScope(Dispatchers.IO).launch {
            // The token was read on the caller's thread, and only it is sent.
            val response = retrofitInterface.agreeWithTermsAndConditionsAsync(token)

            withContext(Dispatchers.Main) {
                agreeWithTermsAndConditionsCallback(response, callBack)
            }
        }
    }

    fun deleteTitleRequest(
        state: String?,
        title: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {

        CoroutineScope(Dispatchers.IO).launch {
            val token = userRepository.getBearer()
            val body = StateMainTitleBody(state, title)
            // The body matches deleteStateTitle above, but the API method and handler differ.
            val response =
                retrofitInterface.deleteTitleRequestAsync(token, body)

            withContext(Dispatchers.Main) {
                handleDeleteTitleResponse(response, callBack)
            }
        }
    }

    fun indicateFinishLater(){

        CoroutineScope(Dispatchers.IO).launch {
            // Fire and forget with no token: only the pre-registration user's UUID is sent, and
            // the response is ignored.
            retrofitInterface.indicateFinishLaterAsync(DataManager.preRegUser.UUID.toString())
        }
    }

    fun sendAppointmentDirectRequest(
        appointmentRequest: AppointmentDirectRequestProModel?,
        callBack : (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val token = userRepository.getBearer()
            // A nullable request model is sent unchanged. The handler returns the body as a String
            // on success when it is one.
            val response =
                retrofitInterface.sendAppointmentDirectRequestAsync(token, appointmentRequest)

            withContext(Dispatchers.Main) {
                sendAppointmentDirectRequestResponseHandler(response, callBack)
            }
        }
    }

    fun sendAppointmentPoolRequest(
        appointmentRequest: PoolRequestModel,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val token = userRepository.getBearer()
            // The pool request model is sent unchanged, and its handler maps 200, 402 and other
            // codes.
            val response = retrofitInterface.sendAppointmentPoolRequestAsync(token, appointmentRequest)
            withContext(Dispatchers.Main) {
                sendAppointmentPoolRequestResponseHandler(response, callBack)
            }
        }
    }

    // Request methods for appointments: fetching, saving location details, cancelling,
    // declining, accepting, rescheduling, starting, completing and reviewing them.
    // Each method launches its network call on the IO dispatcher and reports the
    // result to a callback, switching to the main dispatcher for the response handling.

    /*
     *  Manage Appointment
     */

    fun leaveReview(
        booking: String?,
        rating: Float?,
        details: List<RatingDetail>?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // sendLeaveReview receives this instance and handles the request and the delivery of
            // its result.
            sendLeaveReview(this@NetworkManager, booking, rating, details, callBack)
        }
    }

    fun validateDiscounts(discount: ApptDiscount, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The ApptDiscount is sent as the body, and handleValidateDiscountsResult maps the
            // response.
            val response = retrofitInterface.validateDiscounts(userRepository.getBearer(), discount)

            withContext(Dispatchers.Main) {
                handleValidateDiscountsResult(response, callBack)
            }
        }
    }

    fun validatePromoCode(booking: String?, promo: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // validatePromoCodeRequest runs inside the IO coroutine and performs the request and
            // the delivery of its result.
            validatePromoCodeRequest(booking, promo, callBack)
        }
    }

    fun finalizeCompletedAppt(
        booking: String?,
        tip: Int? = null,
        discounts: List<DiscountModel>? = null,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The call passes this NetworkManager first, so it resolves to a different same-named
            // function, not this method. tip and discounts default to null.
            finalizeCompletedAppt(this@NetworkManager, booking, tip, discounts, callBack)
        }
    }

    fun completeLiveAppt(booking: String?, signature: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Booking and signature travel together in CompleteLiveAppt.
            val response = retrofitInterface.completeLiveAppt(userRepository.getBearer(), CompleteLiveAppt(booking, signature))

            withContext(Dispatchers.Main) {
                completeLiveApptResponse(response, callBack)
            }
        }
    }

    fun decideOnServiceUpdateRequestLiveAppt(
        booking: String?,
        accept: Boolean?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The decision, the delay, and the declines of pool, reschedule and direct requests
            // all report through the same apptActionResult mapping.
            val response = retrofitInterface.decideOnServiceUpdateRequestLiveAppt(userRepository.getBearer(), DecideApptServiceBody(booking, accept))

            withContext(Dispatchers.Main) {
                apptActionResult(response, callBack)
            }
        }
    }

    fun modifyServiceLiveAppt(
        booking: String?,
        newServices: List<ProRegServiceModel>?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // sendModifyServiceLiveAppt receives this instance and performs the request and the
            // delivery of its result.
            sendModifyServiceLiveAppt(this@NetworkManager, booking, newServices, callBack)
        }
    }

    fun startAcceptedAppt(
        booking: String?,
        inRange: Boolean?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The request object is constructed and invoked inside the IO coroutine, and any
            // switch to Main happens within it.
            StartAcceptedApptRequest(booking, inRange, this@NetworkManager, callBack)()
        }
    }

    fun delayAcceptedAppt(
        booking: String?,
        delayTime: Long?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The booking and the delay time travel together in DelayBody.
            val response = retrofitInterface.delayAcceptedAppt(userRepository.getBearer(), DelayBody(booking, delayTime))

            withContext(Dispatchers.Main) {
                apptActionResult(response, callBack)
            }
        }
    }

    fun cancelAcceptedAppt(booking: String?, reason: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The call passes this NetworkManager first, so it resolves to a separate same-named
            // function rather than recursing.
            cancelAcceptedAppt(this@NetworkManager, booking, reason, callBack)
        }
    }

    fun declinePendingPoolRequest(
        reason: String? = null,
        booking: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // reason has a default but comes before booking, so a caller that omits it must pass
            // booking by name.
            val response = retrofitInterface.declinePendingPoolRequest(userRepository.getBearer(), CancelPendingBody(booking, reason))

            withContext(Dispatchers.Main) {
                apptActionResult(response, callBack)
            }
        }
    }

    fun acceptRescheduleRequestForAcceptedAppt(
        booking: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // callAcceptRescheduleRequestForAcceptedAppt performs the request and the delivery of
            // its result.
            callAcceptRescheduleRequestForAcceptedAppt(booking, callBack)
        }
    }

    fun declineRescheduleRequestForAcceptedAppt(
        reason: String?,
        booking: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // This reuses CancelPendingBody with the booking and the reason.
            val response = retrofitInterface.declineRescheduleRequestForAcceptedAppt(userRepository.getBearer(), CancelPendingBody(booking, reason))

            withContext(Dispatchers.Main) {
                apptActionResult(response, callBack)
            }
        }
    }

    fun sendRescheduleRequestForAcceptedAppt(
        booking: String?,
        newDate: Long?,
        reason: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The whole flow is handed to callSendRescheduleRequestForAcceptedAppt, with the new
            // date and reason.
            callSendRescheduleRequestForAcceptedAppt(booking, newDate, reason, callBack)
        }
    }

    fun acceptPendingDirectRequest(
        booking: String?,
        declineConfirm: Boolean? = null,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // declineConfirm defaults to null and is forwarded to the helper unchanged.
            callAcceptPendingDirectRequest(booking, declineConfirm, callBack)
        }
    }

    fun declinePendingDirectRequest(
        booking: String?,
        reason: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // This reuses CancelPendingBody and the shared apptActionResult mapping.
            val response = retrofitInterface.declinePendingDirectRequest(userRepository.getBearer(), CancelPendingBody(booking, reason))

            withContext(Dispatchers.Main) {
                apptActionResult(response, callBack)
            }
        }
    }

    fun cancelPendingDirectRequest(
        booking: String?,
        reason: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The call passes this NetworkManager first, so it resolves to a separate same-named
            // function.
            cancelPendingDirectRequest(this@NetworkManager, booking, reason, callBack)
        }
    }

    fun selectOffer(
        booking: String?,
        date: Long?,
        proId: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // This overload takes nullable values and opens its own IO scope. The suspending
            // overload near the top instead runs in the caller's coroutine, and both share
            // selectOfferResponseHandler.
            val response = retrofitInterface.selectOffer(userRepository.getBearer(), SelectOfferBody(booking, date, proId))

            withContext(Dispatchers.Main) {
                selectOfferResponseHandler(response, callBack)
            }
        }
    }

    fun sendOfferPoolRequest(
        booking: String?,
        asap: Boolean?,
        date: Long?,
        services: List<ProRegServiceModel>?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // callSendOfferPoolRequest receives all the offer fields and performs the whole flow.
            callSendOfferPoolRequest(booking, asap, date, services, callBack)
        }
    }

    fun cancelPendingPoolRequest(
        booking: String?,
        reason: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The call passes this NetworkManager first, so it resolves to a separate same-named
            // function.
            cancelPendingPoolRequest(this@NetworkManager, booking, reason, callBack)
        }
    }

    fun getSingleAppointment(id: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // fetchSingleAppointment receives the id and this instance and performs the whole
            // flow.
            fetchSingleAppointment(id, this@NetworkManager, callBack)
        }
    }

    fun saveAdditionalLocationInformation(data: AdditionalLocationInformation?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // A null body is allowed. Its handler maps 400 to MissingParams and unexpected codes
            // to TryAgain.
            val response = retrofitInterface.saveAdditionalLocationInformation(userRepository.getBearer(), data)

            withContext(Dispatchers.Main) {
                saveAdditionalLocationInformationResponseHandler(response, callBack)
            }
        }
    }

    fun getAppointments(limit: Int, skip: Int, asPro: Boolean?, actionPending: Boolean?, status: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The appointments list is fetched through the shared DataManager client
            val response = DataManager.retrofitInterface.getAppointmentsAsync(userRepository.getBearer(), limit, skip, asPro, actionPending, status)
            withContext(Dispatchers.Main) {
                // limit, skip and the three nullable filters are passed through unchanged, and
                // handleAppointmentsResponse maps the result.
                handleAppointmentsResponse(response, callBack)
            }
        }
    }

    // Runs API calls in the background and hands their responses back on the main thread.
    fun resendEmail(callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Its handler maps 400 to a no-pending-email message.
            val response = retrofitInterface.resendEmail(userRepository.getBearer())
            withContext(Dispatchers.Main) {
                resendEmailResponseHandler(response, callBack)
            }
        }
    }

    fun sendReasonOfExpiration(bookingId: String?, reason: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // This reuses CancelPendingBody, with the booking id and the reason.
            val response = retrofitInterface.sendReasonOfExpiration(userRepository.getBearer(), CancelPendingBody(bookingId, reason))
            withContext(Dispatchers.Main) {
                handleSendReasonOfExpirationResponse(response, callBack)
            }
        }
    }

    fun saveProRegFinishLater() {
        CoroutineScope(Dispatchers.IO).launch {
            // The shared loading flag is turned off inside the coroutine, before the request.
            // Unlike updateProLocation, nothing in this method sets it back to true, and the
            // response is ignored.
            NetworkInterceptor.showLoadingAnimation = false
            retrofitInterface.saveProRegFinishLater(userRepository.getBearer())
        }
    }

    fun updateAccessibility(accessibility: List<Int>?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The accessibility list is wrapped in AccessibilityBody, and a null list is allowed.
            val response = retrofitInterface.updateAccessibility(userRepository.getBearer(), AccessibilityBody(accessibility))
            withContext(Dispatchers.Main) {
                UpdateAccessibilityResponseHandler(response, callBack).handle()
            }
        }
    }

    fun getProReviewsData(id: String, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // This call has an extra NetworkManager argument, so it resolves to a separate
            // function. The lambda only forwards its result, on whatever thread that function
            // calls it.
            getProReviewsData(id, this@NetworkManager) { networkResponse ->
                callBack(networkResponse)
            }
        }
    }

    fun deleteAccount(reason: String?, feedback: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // deleteAccountBlock does the request. The lambda forwards its result on the thread
            // that function uses.
            deleteAccountBlock(reason, feedback) { networkResponse ->
                callBack(networkResponse)
            }
        }
    }

    fun getAttentionNeededAppt(callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Only the token is sent, and handleAttentionNeededApptResponse maps the answer.
            val response = retrofitInterface.getAttentionNeededAppt(userRepository.getBearer())
            withContext(Dispatchers.Main) {
                handleAttentionNeededApptResponse(response, callBack)
            }
        }
    }

    fun getEarningsYearsData(callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // This call goes through DataManager's interface rather than this instance's.
            val response = DataManager.retrofitInterface.getEarningsYearsDataAsync(userRepository.getBearer())
            withContext(Dispatchers.Main) {
                handleEarningsYearsDataResponse(response, callBack)
            }
        }
    }

    fun getEarningsRangeData(from: Long, to: Long, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // from and to are passed unchanged, together with the token, through DataManager's
            // interface.
            val response = DataManager.retrofitInterface.getEarningsRangeDataAsync(userRepository.getBearer(), from, to)
            withContext(Dispatchers.Main) {
                handleEarningsRangeDataResponse(response, callBack)
            }
        }
    }
}
