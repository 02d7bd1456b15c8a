package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stripe_account

import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener

/**
 * Gives Stripe's CustomerSession the customer's ephemeral key: the server creates it for the API
 * version Stripe asks for and returns the raw key JSON, which is handed on unchanged.
 */
class StripeEphemeralKeyProvider : EphemeralKeyProvider {

    override fun createEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener) {
        DataManager.sendPostEphemeralKeyRequest(apiVersion) { response ->
            val rawKey = (response as? Success<*>)?.responseValue as? String
            if (rawKey != null) {
                keyUpdateListener.onKeyUpdate(rawKey)
            } else {
                keyUpdateListener.onKeyUpdateFailure(0, response::class.java.simpleName)
            }
        }
    }
}
