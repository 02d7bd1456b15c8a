/*
 * Handles the result of a Stripe payment-method lookup: success returns the method to the caller
 * and closes the screen, while failure hides the progress bar and shows an error dialog.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.activities.stripe

import android.app.Activity
import android.os.Parcelable
import android.view.View
import com.gallatro.usalinksystem.gallatro.databinding.ActivityAddPaymentMethodBinding
import com.stripe.android.CustomerSession
import com.stripe.android.core.StripeError
import com.stripe.android.model.PaymentMethod

class PaymentMethodRetrievedListener(private val binding: ActivityAddPaymentMethodBinding,
                                     private val activity: AddPaymentMethodActivity
) :
		CustomerSession.PaymentMethodRetrievalListener {

	/**
	 * Stripe's message replaces the dialog's default text.
	 */
	override fun onError(errorCode: Int, errorMessage: String, stripeError: StripeError?) {
		binding.progressBar.visibility = View.GONE
		activity.showErrorDialog(errorMessage)
	}

	override fun onPaymentMethodRetrieved(paymentMethod: PaymentMethod) {
		// The screen's own launch intent is reused as the result data.
		activity.intent.putExtra("paymentMethod", paymentMethod as Parcelable)
		activity.setResult(Activity.RESULT_OK, activity.intent)
		binding.progressBar.visibility = View.GONE
		activity.finish()
	}
}
