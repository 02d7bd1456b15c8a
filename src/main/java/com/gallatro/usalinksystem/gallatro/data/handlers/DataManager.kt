/*
 * Keeps the process-wide signed-in state as a singleton built on NetworkManager: the current
 * session, pre-registration drafts for ordinary and pro users, cached suggestions and a shared
 * trending view model. Setting the session always persists it through the user repository, so
 * login, token checks and logout all go through that setter. Logout runs deallocateAuthorizedData,
 * which calls the repository logout, clears the session, stops the location, cart and appointment
 * workers, and then restarts the app in the unauthorized dashboard. It also offers helpers for a
 * Stripe bank-account token, checking a cart against an address, geocoding in both directions and
 * grouping services, most of which reply through callbacks.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.maps.model.LatLng
import com.gallatro.usalinksystem.gallatro.Application
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.local.prefs.FinishLaterData
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalPropertiesClient
import com.gallatro.usalinksystem.gallatro.data.network.NetworkInterceptor
import com.gallatro.usalinksystem.gallatro.data.network.ServerOverrideInterceptor
import com.gallatro.usalinksystem.gallatro.data.network.VersionsData
import com.gallatro.usalinksystem.gallatro.data.repository.UserRepository
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import com.gallatro.usalinksystem.gallatro.domain.models.BaseUser
import com.gallatro.usalinksystem.gallatro.domain.models.PreRegProUserModel
import com.gallatro.usalinksystem.gallatro.domain.models.PreRegUserLocalModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.domain.models.ServiceGroup
import com.gallatro.usalinksystem.gallatro.domain.models.ServiceRoot
import com.gallatro.usalinksystem.gallatro.domain.models.Session
import com.gallatro.usalinksystem.gallatro.domain.view_model.trending.TrendingViewModel
import com.gallatro.usalinksystem.gallatro.service.ApptLiveIndicator
import com.gallatro.usalinksystem.gallatro.service.CartCheckerWorker
import com.gallatro.usalinksystem.gallatro.service.LocationWorker
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.BaseActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.UnauthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.AddressModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.SuggestionItem
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.BankAccountTokenParams
import com.stripe.android.model.Token
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.joda.time.DateTime
import java.util.Locale
import java.util.concurrent.TimeUnit

object DataManager : NetworkManager() {

    var finishRegLater = false
    var preRegUser: PreRegUserLocalModel = PreRegUserLocalModel()

    var preRegProUser: PreRegProUserModel = PreRegProUserModel()
    var finishProRegLater = false

    var travelDistanceType = 0

    /**
     * Every assignment, including the null set by clearAllCacheUserData, triggers
     * getUserRepository().saveSession().
     */
    var currentSession: Session? = null
        set(value) {
            field = value
            getUserRepository().saveSession()
        }

    enum class ImageType(val type: Int) {
        License(2),
        Portfolio(3)
    }

    var appVersion: VersionsData? = null
    /**
     * True only when the user's professional flag is exactly true, so a missing session, user or
     * flag all count as not pro.
     */
    val isPro: Boolean
        get() = currentSession?.user?.professional == true

    val primaryAddress: Address?
        get() = currentSession?.user?.address
    val userId: String
        get() = if (currentSession != null) currentSession?.user?.userId!! else "0"

    val isLogged: Boolean
        get() = currentSession != null
    var isAppLoaded = false

    var proTitles: ArrayList<SuggestionItem>? = null
    var serviceAutosuggestion: ServiceRoot? = null

    val currentUser: BaseUser? get() = currentSession?.user

    /**
     * Starts as a directly constructed instance and is replaced by a fragment-scoped one once
     * setTrendingViewModel is called.
     */
    private var trendingViewModel : TrendingViewModel = TrendingViewModel()

    /**
     * Writes true only when the stored flag already reads true or is absent, so a false stored
     * elsewhere is left untouched.
     */
    fun loadPermissionRequestData(context: Context) {
        val sharedPreferences = context.getSharedPreferences("CREDENTIALS", Context.MODE_PRIVATE)
        if (sharedPreferences.getBoolean("isLocationFirstRequest", true)) {
            sharedPreferences.edit().putBoolean("isLocationFirstRequest", true).apply()
        }
        if (sharedPreferences.getBoolean("isCameraFirstRequest", true)) {
            sharedPreferences.edit().putBoolean("isCameraFirstRequest", true).apply()
        }
    }

    fun setCurrentUserMS(session: Session?) {

        // The address overlay and license tagging below run after this assignment, so they happen
        // after the setter's saveSession call.
        currentSession = session

        val addressData = AddressModel(LocalPropertiesClient.getSharedPref(Application.instance))

        currentSession?.user?.address?.locationType = addressData.getPrimaryAddressLocationType()
        currentSession?.user?.address?.title = addressData.getPrimaryAddressTitle()

        // Copies each map key onto that entry's licenses, e.g. an entry keyed "TX" tags every
        // license inside it with state "TX".
        currentSession?.user?.stateOperating?.apply {
            forEach { (state, stateData) ->
                stateData.licenses?.forEach {
                    it.state = state
                }
            }
        }
    }

    /**
     * With no stored token the data is torn down and the callback gets false without any network
     * call.
     */
    fun checkSelf(context: Context, wait: Boolean = false, callBack: (Boolean) -> Unit) {
        if(UserRepository().existToken(context)) {
            checkToken(wait) { response ->
                if (response is UnknownError) {
                    deallocateAuthorizedData(context)
                }
                    // A card flagged as expired is dropped from the in-memory user before the
                    // caller sees the result.
                    if(currentUser?.creditCard?.mIsExpired == true) {
                        currentUser?.creditCard = null
                    }
                // The callback receives true only for a Success response.
                callBack(response is Success<*>)
            }
        }else {
            deallocateAuthorizedData(context)
            callBack(false)
        }
    }

    fun startLocationService(context: Context) {
        LocationWorker.startTracking(context)
    }

    /**
     * Clearing the session here also runs the persisting setter, and the three workers are stopped
     * so nothing keeps tracking or polling after sign-out.
     */
    fun deallocateAuthorizedData(context: Context) {
        UserRepository().logout(context)
        clearAllCacheUserData()
        proTitles = null
        LocationWorker.stopTracking(context)
        CartCheckerWorker.stopObserving(context)
        ApptLiveIndicator.stopObserving(context)
    }

    fun logout(activity: BaseActivity) {

        deallocateAuthorizedData(activity)
        moveUserToUnauthorizedState(activity)
    }

    private fun moveUserToUnauthorizedState(activity: BaseActivity) {
         // Tells the unauthorized dashboard to open on its login destination.
         val args = bundleOf("navView" to R.id.login)
        activity.finish()
        startAuthStateActivity(UnauthorizedDashboardActivity::class.java, activity, args)
    }

    fun startAuthStateActivity(className: Class<out Any>, activity: AppCompatActivity, args: Bundle? = null) {
        val intent = Intent(activity, className)
        if(args != null) {
            intent.putExtras(args)
        }
        // CLEAR_TASK with NEW_TASK makes the new activity the root of a fresh task, so Back cannot
        // return to the screens of the previous state.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.finish()
        activity.startActivity(intent)
    }

    fun clearAllCacheUserData() {
        currentSession = null
        ProFilterModel.destroy()
    }

    fun setTrendingViewModel(fragment: Fragment) {
        trendingViewModel = ViewModelProviders.of(fragment).get(TrendingViewModel::class.java)
    }

    fun getTrendingViewModel(): TrendingViewModel {
        return trendingViewModel
    }



    /**
     * The callback gets ("ok", token, true) on success, or the exception message with a null token
     * and false on error.
     */
    fun createBankAccount(
        context: Context,
        accountNumber: String,
        routingNumber: String,
        accountHolderType: BankAccountTokenParams.Type?,
        accountHolderName: String?,
        callBack: (String, Token?, Boolean) -> Unit
    ) {
        val stripe = Stripe(
            context,
            PaymentConfiguration.getInstance(context).publishableKey
        )
        // The token is always built for a US account in USD.
        val bankAccountParams =
            BankAccountTokenParams(
                "US",
                "USD",
                accountNumber,
                accountHolderType,
                accountHolderName,
                routingNumber
            )
        CoroutineScope(Dispatchers.Main).launch {
            stripe.createBankAccountToken(bankAccountParams, null, callback = object : ApiResultCallback<Token> {

                override fun onError(e: Exception) {
                    e.message?.let { callBack(it, null, false) }
                }

                override fun onSuccess(result: Token) {
                    callBack("ok", result, true)
                }
            })
        }
    }

    fun clearCart(callBack : () -> Unit) {
        LocalCartManager.getLocalCart().resetCart()
        callBack()
    }

    /**
     * The callback reports three checks separately so the caller can tell which rule the new
     * address breaks.
     */
    fun checkUserCartAddress(address: Address, callBack: (isValidState: Boolean, isValidDistance: Boolean, isValidServices: Boolean) -> Unit) {
        val serviceRequestType = LocalCartManager.getLocalCart().requestType
        // With no request type in the cart there is nothing to check, so all three pass at once
        // and no services are loaded.
        if(serviceRequestType == null ) {
            callBack(true, true, true)
        } else {
            val professionalCartInfo = LocalCartManager.getLocalCart().professionalCartInfo
            var isValidState = false
            var isValidDistance = false
            var isValidServices = false

            val results = FloatArray(1)
            // If the cart has no professional info this compares null with the address state; that
            // result is replaced by true further down.
            isValidState = professionalCartInfo?.state == address.state
            if(professionalCartInfo != null) {
                // distanceBetween writes the straight-line distance in metres into results[0].
                Location.distanceBetween(professionalCartInfo.lat!!, professionalCartInfo.lng!!, address.lat, address.lng, results)
                // A null maxDistance counts as 0; e.g. maxDistance 5000 and a distance of 4820.7 m
                // truncated to 4820 passes.
                isValidDistance = (professionalCartInfo.maxDistance ?: 0) >= results[0].toInt()
            }

            // The service check needs the list of services offered in the address's state, so the
            // final callback only runs from this response.
            loadServices(address.state ,false) { stateResponse ->
                val localCart = LocalCartManager.getLocalCart()
                val cartServiceIds = localCart.services.map { it.id }.toSet()
                val stateServiceIds = hashSetOf<Int?>()
                // Collects every service id from every group and key; a null list adds nothing,
                // and a null response leaves the set empty.
                stateResponse?.services?.forEach { serviceGroup ->
                    serviceGroup.services.forEach { (_, serviceList) ->
                        stateServiceIds.addAll(serviceList?.map { it.id }?: listOf())
                    }
                }

                // An empty cart always passes, because containsAll of an empty set is true.
                isValidServices = stateServiceIds.containsAll(cartServiceIds)

                if(professionalCartInfo != null) {
                    callBack(isValidState, isValidDistance, isValidServices)
                } else {
                    callBack(true, true, isValidServices)
                }

            }
        }
    }

    private fun setCreditCardExpired() {
        currentSession?.user?.creditCard?.expYear = DateTime.now().year - 1
    }

    private fun setCreditCardEmpty() {
        currentSession?.user?.creditCard = null
    }

    /**
     * execute() blocks the calling thread for up to the 5-second timeouts, and Android rejects
     * network calls on the main thread, so call this from a background thread.
     */
    fun isNetworkAvailable(): Boolean {
        val client = OkHttpClient.Builder()
            .readTimeout(5, TimeUnit.SECONDS)
            .connectTimeout(5, TimeUnit.SECONDS)
            .addInterceptor(ServerOverrideInterceptor) // the probe follows the gallatro.server setting too
            .build()
        val request: Request = Request.Builder().url("https://google.com").build()
        return try {
            // Any response, whatever its HTTP status, counts as available; only an exception such
            // as a timeout or unknown host returns false.
            client.newCall(request).execute()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Only the Simple and Pro types do anything; each clears its draft model, its in-memory flag
     * and both stored finish-later records.
     */
    fun clearFinishLater(context: Context, userType: FinishLaterData.UserType) {
        if(userType == FinishLaterData.UserType.Simple) {
            preRegUser.deInit()
            finishRegLater = false
            LocalPropertiesClient.removeFinishLater(LocalPropertiesClient.getSharedPref(context))
            FinishLaterData.removeFinishLater(context, FinishLaterData.UserType.Simple)
        } else if(userType == FinishLaterData.UserType.Pro) {
            preRegProUser.deInit()
            finishProRegLater = false
            LocalPropertiesClient.removeFinishLater(LocalPropertiesClient.getSharedPref(context))
            FinishLaterData.removeFinishLater(context, FinishLaterData.UserType.Pro)
        }
    }

    fun geocodeFromLatLng(latLng: LatLng, callBack : (address : Address?) -> Unit) {
        // Hides the loading animation for this lookup.
        NetworkInterceptor.showLoadingAnimation = false
        val apiKey = "YOUR_GOOGLE_MAPS_API_KEY"
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                getRetrofitInterface().geocodeLatLng("${latLng.latitude},${latLng.longitude}", apiKey)
            } catch (e: Exception) {
                // A failed request still answers the caller, with null, on the main thread.
                withContext(Dispatchers.Main) { callBack(null) }
                return@launch
            }
            withContext(Dispatchers.Main) {
                when (response.code()) {
                    200 -> {
                        // Only the first geocoding result is used; Address.from gets null when the
                        // result list is empty or missing.
                        val address = Address.from(response.body()?.results?.firstOrNull())
                        // The returned address keeps the exact coordinates that were asked for
                        // rather than the geocoder's own point.
                        address?.lat = latLng.latitude
                        address?.lng = latLng.longitude
                        callBack(address)
                        NetworkInterceptor.showLoadingAnimation = true
                    } else -> {
                    callBack(null)
                    }
                }
            }

        }
    }

    /**
     * Asks for at most one match and reports its coordinates, or null when nothing matches or the
     * lookup fails.
     */
    fun geocodeAddressToLatLng(context: Context, address: String,  callBack: (location: LatLng?) -> Unit) {

        val geocoder  = Geocoder(context, Locale.getDefault())
        try {
            // Below API 33 the blocking getFromLocationName is used; from API 33 the listener form
            // delivers the result asynchronously.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                val addresses = geocoder.getFromLocationName(address, 1)
                // a null result reports nothing back
                if (addresses != null) {
                    if (addresses.isNotEmpty()) {
                        callBack(LatLng(addresses[0].latitude, addresses[0].longitude))
                    } else {
                        callBack(null)
                    }
                }
            } else {
                geocoder.getFromLocationName(address, 1 , object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<android.location.Address>) {
                        if(addresses.isNotEmpty()) {
                            callBack(LatLng(addresses[0].latitude, addresses[0].longitude))
                        } else {
                            callBack(null)
                        }
                    }

                    override fun onError(errorMessage: String?) {
                        callBack(null)
                    }

                })
            }
        } catch (e: Exception) {
            callBack(null)
        }
    }

    /**
     * Filters the group tree down to the given services; e.g. a group key "Cleaning" listing ids 1
     * and 2 with services holding ids 2 and 5 keeps only service 2 under "Cleaning".
     */
    fun groupService(
        groups: ServiceRoot? = routesList,
        services: ArrayList<ProRegServiceModel>?,
        callBack: (ServiceRoot) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val list = arrayListOf<ServiceGroup>()
            groups?.services ?.forEach {
                val filteredMap = hashMapOf<String, ArrayList<ProRegServiceModel>>()
                // A null services list adds no groups, so the callback gets an empty ServiceRoot.
                services?.apply {
                    it.services.forEach { (key, itemArray) ->
                        val ids = itemArray.map { it.id }
                        // The kept items come from the services argument in its own order, not
                        // from the group's item array.
                        val filteredArray = arrayListOf(*filter { ids.contains(it.id) }.toTypedArray())
                        if (filteredArray.isNotEmpty()) filteredMap[key] = filteredArray
                    }
                    // Groups whose keys all filtered out to nothing are left out entirely.
                    if(filteredMap.isNotEmpty()) list.add(ServiceGroup(it.groupData, filteredMap))
                }
            }

            // The grouping runs on the IO dispatcher, but the result is delivered on the main
            // thread.
            withContext(Dispatchers.Main) {
                callBack(ServiceRoot(list))
            }
        }
    }

}
