package com.gallatro.usalinksystem.gallatro.data.handlers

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

// Network calls of the app: its lazily created API and repository handles, the stored
// route list, and the calls that load services, log in, fetch appointments, verify
// credentials, check tokens, upload device tokens and validate email.
class NetworkManager {
    val retrofitInterface: APIInterface by lazy {
        createRetrofitInterface()
    }

    val userRepository: UserRepository by lazy {
        createUserRepository()
    }

    var routesList: ServiceRoot? = null

    /** Начальная загрузка страницы */
    fun loadServices(state: String? = null, rewriteRouteList: Boolean = true, callback: (ServiceRoot?) -> Unit) {
        // The try only covers starting the coroutine, so a failed request or parse inside launch
        // never reaches the catch and the callback is not called with null there.
        try {
            CoroutineScope(Dispatchers.IO).launch {
                val result = retrofitInterface.loadServicesAsync(state)
                Log.d("SERVICE_LOAD", "Loaded")
                val builder = GsonBuilder()
                builder.registerTypeAdapter(ServiceRoot::class.java, ServiceDeserializer())
                val root = builder.create().fromJson(result.body(), ServiceRoot::class.java)
                withContext(Dispatchers.Main) {
                    // With rewriteRouteList false the result only goes to the callback and
                    // routesList keeps its earlier value; the write happens on Main, the same
                    // thread as the callback.
                    if (rewriteRouteList) routesList = root
                    callback.invoke(root)
                }
            }
        } catch (e: Exception) {
            callback.invoke(null)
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
        // An empty or null phone or password fails at once with CredentialsError and no request is
        // sent.
        if(phone.isNullOrEmpty() || password.isNullOrEmpty())callback.invoke(CredentialsError)
        else CoroutineScope(Dispatchers.IO).launch{
            val result = retrofitInterface.loginAsync(LoginBody(
                phone, password
            ))
            // The response is handled on the main thread, so callbacks may touch UI state.
            withContext(Dispatchers.Main)  {onLoginResponse(result, callback)}
        }
    }

    /** Запрос записи на услуги ожидающие оплату */
    fun getLiveAppt(callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = retrofitInterface.getLiveAppt(userRepository.bearer)
            withContext(Dispatchers.Main)  {onLiveApptResponse(result, callBack)}
        }
    }

    /**
     * Suspending variant for callers already in a coroutine; returns the body directly, null when
     * the response has none.
     */
    suspend fun getLiveAppt(): List<Booking>? {
        val result = retrofitInterface.getLiveAppt(userRepository.bearer)
        return result.body()
    }

    /** Валидация на возможность пройти регистрацию
     *@param phone телефон !!! без + !!!*/
    fun verification(phone:String?, password:String?, callback: (BaseNetworkResponse) -> Unit) {
        if (phone.isNullOrEmpty() || password.isNullOrEmpty()) {
            // Returns before any network call, so the callback runs synchronously on the caller's
            // thread.
            callback.invoke(MissingParams(R.string.empty_credentials))
            return
        } else userRepository.emailVerificationAsync(phone, password, verificationResult(callback))
    }

    /** Проверка остаётся ли токен валидным */
    fun checkToken(wait:Boolean = false,func: (BaseNetworkResponse)->Unit){
        CoroutineScope(Dispatchers.IO).launch {
            // This request goes through DataManager.retrofitInterface rather than this instance's
            // lazy interface; the wait parameter is not read.
            val result = DataManager.retrofitInterface.getUserInfoAsync(userRepository.bearer)
            withContext(Dispatchers.Main)  {checkTokenResult(result ,this@NetworkManager, func)}
        }
    }

    fun uploadDeviceToken(deviceToken: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // The response is ignored, so the caller gets no result or error.
            DataManager.retrofitInterface.uploadDeviceTokenAsync(userRepository.bearer, deviceToken)
        }
    }

    /** Проверка доступен ли email */
    fun validateEmail(email:String, callback: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The pre-registration user's UUID is sent with the email as a string.
            val result = retrofitInterface.validateEmailAsync(email,DataManager.preRegUser.UUID.toString())
            withContext(Dispatchers.Main) {validateEmailResult(result, callback)}
        }
    }

}
