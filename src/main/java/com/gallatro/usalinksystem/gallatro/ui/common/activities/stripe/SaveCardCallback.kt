package com.gallatro.usalinksystem.gallatro.ui.common.activities.stripe

import android.view.View
import com.gallatro.usalinksystem.gallatro.databinding.ActivityAddPaymentMethodBinding
import com.stripe.android.ApiResultCallback
import com.stripe.android.CustomerSession
import com.stripe.android.model.PaymentMethod

/**
 * Result of creating the card's payment method: a created method is attached to the customer,
 * and PaymentMethodRetrievedListener hands it back to the caller; a failure ends the loading
 * state and shows the error.
 */
class SaveCardCallback(
    private val binding: ActivityAddPaymentMethodBinding,
    private val activity: AddPaymentMethodActivity
) : ApiResultCallback<PaymentMethod> {

    override fun onSuccess(result: PaymentMethod) {
        CustomerSession.getInstance().attachPaymentMethod(
            result.id ?: "",
            PaymentMethodRetrievedListener(binding, activity)
        )
    }

    override fun onError(e: Exception) {
        binding.progressBar.visibility = View.GONE
        e.localizedMessage?.let { activity.showErrorDialog(it) } ?: activity.showErrorDialog()
    }
}
