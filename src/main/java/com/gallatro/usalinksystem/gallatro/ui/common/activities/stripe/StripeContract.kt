/*
 * Splits the payment methods screen into a View, which draws lists, progress and messages, and a
 * Presenter, which owns the Stripe session and the attach and detach calls.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.activities.stripe

import com.gallatro.usalinksystem.gallatro.ui.common.BasePresenter
import com.gallatro.usalinksystem.gallatro.ui.common.BaseView
import com.stripe.android.CustomerSession
import com.stripe.android.model.PaymentMethod

interface StripeContract {

    interface View : BaseView<Presenter> {
        fun initData()
        fun displayPaymentMethods(paymentMethods: List<PaymentMethod>)
        fun showProgressBar()
        fun hideProgressBar()
        fun showMessage(message: String, messageType: MessageType)
        fun showMessage(message: Int, messageType: MessageType)
        fun onCardRemoved()
        fun onSuccessCardAttached()
    }

    interface Presenter : BasePresenter {
        fun setStripeSession(stripeSessionInstance: CustomerSession)
        /**
         * A true result lets the activity return the selected method and finish.
         */
        fun attachPaymentMethod(paymentMethod: PaymentMethod?): Boolean
        fun detachPaymentMethod(paymentMethod: PaymentMethod?)
        /**
         * The result may be null, e.g. when no default card is set.
         */
        fun getDefaultCardId(): String?
    }
}
