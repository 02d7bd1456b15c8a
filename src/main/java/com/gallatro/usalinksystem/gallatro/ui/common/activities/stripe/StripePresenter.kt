/*
 * Connects a payment-card screen to a Stripe CustomerSession and to DataManager. On each resume it
 * loads the customer's card payment methods into the view. It checks a chosen method before making
 * it the default, and it removes methods through the session. The view and the session are
 * nullable and supplied from outside, so every call on either becomes a no-op while it is null.
 * Each session request shows the progress bar first, and both listener callbacks hide it again.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.activities.stripe

import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.utils.PaymentMethodError
import com.gallatro.usalinksystem.gallatro.utils.paymentMethodState
import com.stripe.android.CustomerSession
import com.stripe.android.core.StripeError
import com.stripe.android.model.PaymentMethod

class StripePresenter(private var view: StripeContract.View?) : StripeContract.Presenter {

    /**
     * Null until setStripeSession is called; while it is null, the requests in fetchPaymentMethods
     * and detachPaymentMethod are skipped.
     */
    private var stripeSessionInstance: CustomerSession? = null

    override fun onViewCreated() {
        view?.initData()
        view?.initView()
    }

    /**
     * Clears the view before ending the customer session, so listener callbacks that arrive later
     * touch no view.
     */
    override fun onViewDestroyed() {
        view = null
        CustomerSession.endCustomerSession()
        stripeSessionInstance = null
    }

    override fun onViewPaused() {
    }

    override fun onViewResumed() {
        fetchPaymentMethods()
    }

    /**
     * True only when the method passed validation and the default-card request was started; the
     * request's result arrives later in the callback, so true does not mean the card was saved.
     */
    override fun attachPaymentMethod(paymentMethod: PaymentMethod?): Boolean {
        if (paymentMethod == null) {
            view?.showMessage("No credit card", MessageType.Toast)
            return false
        }
        // A null state means no validation error.
        if (paymentMethod?.paymentMethodState() == null) {
            // On success the method is converted to the card model and cached as the user's
            // creditCard, which getDefaultCardId reads back.
            DataManager.setDefaultPaymentMethod(paymentMethod?.id) {
                if (it !is Success<*>) {
                    // Any non-Success result is shown as a toast with its message, and the cached
                    // card is left unchanged.
                    view?.showMessage(it.message!!, MessageType.Toast)
                } else {
                    DataManager.currentSession?.user?.creditCard =
                        paymentMethod?.let { method -> with(CustomerPaymentMethods) { method.toCardModel() } }
                    view?.onSuccessCardAttached()
                }
            }
            return true
        } else {
            when (paymentMethod.paymentMethodState()) {
                PaymentMethodError.EmptyCreditCard -> {
                    view?.showMessage("No credit card", MessageType.Toast)
                }
                // Expired cards are rejected without a message
                PaymentMethodError.ExpiredCard -> {
                }
                PaymentMethodError.PrepaidCardError -> {
                    view?.showMessage("Prepaid card not allowed", MessageType.Toast)
                }
                // A null state already took the first branch, so this case does nothing.
                null -> {}
            }
        }
        return false
    }

    override fun detachPaymentMethod(paymentMethod: PaymentMethod?) {
        view?.showProgressBar()
        // A null method is sent as an empty id.
        stripeSessionInstance?.detachPaymentMethod(
            paymentMethod?.id ?: "",
            object : CustomerSession.PaymentMethodRetrievalListener {
                override fun onError(
                    errorCode: Int,
                    errorMessage: String,
                    stripeError: StripeError?
                ) {
                    view?.showMessage(errorMessage, MessageType.Toast)
                    view?.hideProgressBar()
                }

                override fun onPaymentMethodRetrieved(paymentMethod: PaymentMethod) {
                    // The last four digits come from the method the session returns, not from the
                    // argument.
                    view?.showMessage(
                        "Removed card ending in ${paymentMethod.card?.last4}",
                        MessageType.SnackBar
                    )
                    view?.hideProgressBar()
                    view?.onCardRemoved()
                }
            })
    }

    override fun setStripeSession(stripeSessionInstance: CustomerSession) {
        this.stripeSessionInstance = stripeSessionInstance
    }

    /**
     * Reads the card cached by attachPaymentMethod rather than asking Stripe.
     */
    override fun getDefaultCardId(): String? {
        return DataManager.currentSession?.user?.creditCard?.id
    }

    /**
     * Runs on every resume, so the list is refreshed whenever the screen comes back.
     */
    private fun fetchPaymentMethods() {
        view?.showProgressBar()
        val listener = object : CustomerSession.PaymentMethodsRetrievalListener {
            override fun onPaymentMethodsRetrieved(paymentMethods: List<PaymentMethod>) {
                view?.hideProgressBar()
                view?.displayPaymentMethods(paymentMethods)
            }

            override fun onError(errorCode: Int, errorMessage: String, stripeError: StripeError?) {
                view?.hideProgressBar()
                view?.showMessage(errorMessage, MessageType.Toast)
            }
        }
        stripeSessionInstance?.getPaymentMethods(PaymentMethod.Type.Card, listener)
    }
}
