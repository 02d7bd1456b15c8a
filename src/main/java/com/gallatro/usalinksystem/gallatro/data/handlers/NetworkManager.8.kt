package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.AvatarUpdateBody
import com.gallatro.usalinksystem.gallatro.data.network.LikeRequest
import com.gallatro.usalinksystem.gallatro.data.network.PasswordBody
import com.gallatro.usalinksystem.gallatro.data.network.PromoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Each request runs on the IO dispatcher and hands its response to the callback on the main thread.
open class NetworkManager {

    /**
     * A null promo is still wrapped in a PromoModel and sent; no check happens here.
     */
    fun removeUserPromoCodesAsync(promo: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The bearer token is read when the coroutine runs, so a token changed after this call
            // but before dispatch is the one sent.
            val response = retrofitInterface.removeUserPromoCodesAsync(
                userRepository.bearer,
                PromoModel(promo)
            )

            // Switching to Main before the handler runs means the callback can touch views
            // directly; the handler, not this method, decides what the callback receives.
            withContext(Dispatchers.Main) {
                handleRemovePromoResponse(response, callBack)
            }
        }
    }

    /**
     * The full statistics address is passed with each call, so changing the endpoint means editing
     * this string.
     */
    fun getUserStatistics(callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.getUserStatisticsAsync(
                userRepository.bearer,
                "https://app-backend.example/api/account/stats"
            )

            withContext(Dispatchers.Main) {
                handleUserStatisticsResponse(response, callBack)
            }
        }
    }

    /**
     * The image and type go to the server unchanged; any encoding of the image must be done by the
     * caller.
     */
    fun updateAvatar(image: String, type: String, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.postImageAvatarUpdateAsync(
                userRepository.bearer,
                AvatarUpdateBody(image, type)
            )

            withContext(Dispatchers.Main) {
                handleAvatarUpdateResponse(response, callBack)
            }
        }
    }

    /**
     * Sends only the bearer, with no desired state, so the result depends on the server's current
     * setting.
     */
    fun toggleNewsletterSubscription(callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.toggleNewsletterSubscription(userRepository.bearer)

            withContext(Dispatchers.Main) {
                handleNewsletterResponse(response, callBack)
            }
        }
    }

    fun toggleEmailSubscription(callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.toggleEmailSubscription(userRepository.bearer)

            withContext(Dispatchers.Main) {
                handleEmailResponse(response, callBack)
            }
        }
    }

    fun sendFeedback(didLike: Boolean, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.sendFeedback(
                userRepository.bearer,
                LikeRequest(didLike)
            )

            withContext(Dispatchers.Main) {
                handleFeedbackResponse(response, callBack)
            }
        }
    }

    /**
     * Both passwords are sent as given; matching or strength checks are not made here.
     */
    fun changePassword(
        currentPassword: String,
        newPassword: String, callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.changePassword(
                userRepository.bearer,
                PasswordBody(currentPassword, newPassword)
            )

            withContext(Dispatchers.Main) {
                handlePasswordResponse(response, callBack)
            }
        }
    }

}
