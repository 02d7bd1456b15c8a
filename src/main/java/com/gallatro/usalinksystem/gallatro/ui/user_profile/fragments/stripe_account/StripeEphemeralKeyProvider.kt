package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stripe_account

import com.gallatro.usalinksystem.gallatro.Application
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener

/**
 * Gets the customer's ephemeral key for the Stripe CustomerSession from the app's server; the
 * server answers with the raw key JSON, which is handed to Stripe unchanged.
 */
class StripeEphemeralKeyProvider : EphemeralKeyProvider {

    override fun createEphemeralKey(
        apiVersion: String,
        keyUpdateListener: EphemeralKeyUpdateListener
    ) {
        DataManager.sendPostEphemeralKeyRequest(apiVersion) { response ->
            val rawKey = (response as? Success<*>)?.responseValue as? String
            if (rawKey != null) {
                keyUpdateListener.onKeyUpdate(rawKey)
            } else {
                keyUpdateListener.onKeyUpdateFailure(
                    0,
                    response.message?.let { Application.instance.getString(it) } ?: ""
                )
            }
        }
    }
}
