package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.BankAccountTokenBody
import com.gallatro.usalinksystem.gallatro.data.network.EmailUpdateBody
import com.gallatro.usalinksystem.gallatro.data.network.PaymentMethodBody
import com.gallatro.usalinksystem.gallatro.data.network.PhoneUpdateBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Account-update and availability requests: each sends a call through the API on the IO
// dispatcher and hands the response to the callback on the main thread.
class NetworkManager {

    fun changeEmail(email: String, password: String, callBack: (BaseNetworkResponse) -> Unit) {
        // Each call builds a fresh scope that nothing holds or cancels, so the request runs to
        // completion even after the caller is gone, and the callback still fires.
        CoroutineScope(Dispatchers.IO).launch {
            // The bearer is read on the IO dispatcher, once per call, just before the request that
            // uses it.
            val bearer = userRepository.getBearer()
            val emailUpdateBody = EmailUpdateBody(email, password)
            val userResponse = retrofitInterface.changeEmail(bearer, emailUpdateBody)
            // The callback is always invoked on the main thread, so callers may touch views
            // directly in it.
            withContext(Dispatchers.Main) { handleChangeEmailResponse(userResponse, callBack) }
        }
    }

    fun changePhone(phone: String, password: String, callBack: (BaseNetworkResponse) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()
            val emailUpdateBody = PhoneUpdateBody(phone, password)
            val userResponse = retrofitInterface.changePhone(bearer, emailUpdateBody)
            withContext(Dispatchers.Main) { handleChangePhoneResponse(userResponse, callBack) }
        }
    }

    fun verifyNewPhone(phone: String, pin: String, callBack: (BaseNetworkResponse) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()
            // The password slot is null here; the pin is what confirms the number given to
            // changePhone.
            val emailUpdateBody = PhoneUpdateBody(phone, null, pin)
            val userResponse = retrofitInterface.verifyNewPhone(bearer, emailUpdateBody)
            withContext(Dispatchers.Main) { handleVerifyNewPhoneResponse(userResponse, callBack) }
        }
    }

    /**
     * A null id is passed through unchanged into the request body.
     */
    fun setDefaultPaymentMethod(id: String?, callBack: (BaseNetworkResponse) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()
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
            val bank = BankAccountTokenBody(bankAccount)

            val userResponse = retrofitInterface.updateBankAccount(
                bearer,
                bank
            )

            withContext(Dispatchers.Main){ handleUpdateBankAccountResponse(userResponse, callBack) }
        }
    }

    /**
     * No state is sent: the server flips the current value, so two quick calls cancel each other
     * out.
     */
    fun toggleAvailability(callBack: (BaseNetworkResponse) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()
            val toggleAvailability = retrofitInterface.toggleAvailability(
                bearer
            )

            withContext(Dispatchers.Main){ handleToggleAvailabilityResponse(toggleAvailability, callBack) }
        }
    }

    /**
     * Like toggleAvailability, this sends only the bearer, and repeated calls alternate the
     * setting.
     */
    fun toggleAsap(callBack: (BaseNetworkResponse) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val bearer = userRepository.getBearer()
            val asap = retrofitInterface.toggleAsap(
                bearer
            )

            withContext(Dispatchers.Main){ handleToggleAsapResponse(asap, callBack) }
        }
    }
}
