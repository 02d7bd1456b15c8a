/*
 * Lists a Stripe customer's saved payment methods and lets the user confirm and delete one, pick
 * one to hand back to the caller, or open a screen to add a card. The activity acts as the View in
 * a presenter contract: onCreate installs a StripePresenter and reports the view as created, while
 * initData and initView are not called from this class and run only when invoked through that
 * contract. initData builds the adapter, the PaymentSession and the CustomerSession, then passes
 * that session to the presenter, so it must run before paymentSession is used. Attach and detach
 * requests go to the presenter, and onSuccessCardAttached and onCardRemoved then refresh the
 * adapter.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.activities.stripe

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.snackbar.Snackbar
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ActivityCustomerPaymentMethodsBinding
import com.gallatro.usalinksystem.gallatro.domain.models.CreditCard
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.BaseActivity
import com.gallatro.usalinksystem.gallatro.ui.common.adapters.stripe.PaymentMethodsAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stripe_account.StripeEphemeralKeyProvider
import com.gallatro.usalinksystem.gallatro.utils.launch
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import com.stripe.android.CustomerSession
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionConfig
import com.stripe.android.PaymentSessionData
import com.stripe.android.model.PaymentMethod
import com.stripe.android.view.AddPaymentMethodActivityStarter
import com.stripe.android.view.AddPaymentMethodActivityStarter.Result
import com.stripe.android.view.BillingAddressFields
import java.util.Locale

class CustomerPaymentMethods :
    BaseActivity(),
    PaymentSession.PaymentSessionListener,
    PaymentMethodsAdapter.PaymentMethodAdapterListener, StripeContract.View {

    /**
     * Stays null until onCreate inflates it, so view access goes through safe calls.
     */
    private var binding: ActivityCustomerPaymentMethodsBinding? = null
    /**
     * Cleared in onDestroy, after which every presenter call below does nothing.
     */
    private var presenter: StripeContract.Presenter? = null
    private var paymentMethodsAdapter: PaymentMethodsAdapter? = null

    /**
     * Both lateinit sessions are set only in initData, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentSessionConfig: PaymentSessionConfig
    private lateinit var paymentSession: PaymentSession

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCustomerPaymentMethodsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // The presenter must be set before onViewCreated, because initData reads its default card
        // id when building the adapter.
        setPresenter(StripePresenter(this))
        presenter?.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onViewResumed()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onViewDestroyed()
        presenter = null
        paymentMethodsAdapter = null
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AddPaymentMethodActivityStarter.REQUEST_CODE && data != null) {
            paymentSession.handlePaymentData(requestCode, resultCode, data)


            when (val paymentResult = Result.fromIntent(data)) {
                is Result.Success -> newMethodAdded(paymentResult.paymentMethod)
                is Result.Canceled -> Unit
                is Result.Failure -> {
                    paymentResult.exception.message?.let { toastMe(it) }
                }
            }
        }
    }

    /**
     * These three PaymentSession callbacks do nothing, so session errors, busy state and data
     * changes are not shown on this screen.
     */
    override fun onError(errorCode: Int, errorMessage: String) = Unit

    override fun onCommunicatingStateChanged(isCommunicating: Boolean) = Unit

    override fun onPaymentSessionDataChanged(data: PaymentSessionData) = Unit

    override fun onRemovePaymentMethod(paymentMethodToRemove: PaymentMethod) {
        modalDialog(this) {
            setTitle(getString(R.string.delete_payment_method_q))

            // Upper-cases only the first character of the brand's display name, e.g. "visa"
            // becomes "Visa" ending in 4242, and leaves an empty or null name as it is.
            var cardBrand = paymentMethodToRemove?.card?.brand?.displayName
            if (!cardBrand.isNullOrEmpty()) {
                val firstLetter =
                    cardBrand.substring(0, 1).uppercase(Locale.ROOT)
                val remainingLetters = cardBrand.substring(1)

                cardBrand = firstLetter + remainingLetters
            }

            val cardLast4 = paymentMethodToRemove?.card?.last4
            setMessage("$cardBrand ending in $cardLast4")

            setPositiveButton(getString(R.string.id_101028)) { _, _ ->
                presenter?.detachPaymentMethod(paymentMethodToRemove)

            }
            // Nothing is removed on cancel, so all rows are rebound unchanged.
            setNegativeButton(getString(R.string.cancel_caps)) { dialog, _ ->
                paymentMethodsAdapter?.notifyDataSetChanged()
                dialog.dismiss()
            }
        }
    }

    override fun onSelectPaymentMethod(paymentMethod: PaymentMethod) {

        // The row is accepted only when the attach succeeds, or when no presenter is left, because
        // newMethodAdded falls back to true.
        val isCardAttached = newMethodAdded(paymentMethod)

        if (isCardAttached) {
            val returnIntent = Intent()
            // The caller reads the selected PaymentMethod back under EXTRA_ACTIVITY_RESULT.
            returnIntent.putExtra(EXTRA_ACTIVITY_RESULT, paymentMethod)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    override fun initData() {
        // The adapter receives the presenter's default card id, which may be null, at creation and
        // gets it again in onSuccessCardAttached.
        paymentMethodsAdapter = PaymentMethodsAdapter(this, presenter?.getDefaultCardId())
        // No shipping step, no customer prefetch and full billing address fields for new methods.
        paymentSessionConfig = PaymentSessionConfig.Builder()
            .setShippingMethodsRequired(false)
            .setShouldPrefetchCustomer(false)
            .setBillingAddressFields(BillingAddressFields.Full)
            .build()

        // CustomerSession has to be initialised here before getInstance can hand it to the
        // presenter.
        CustomerSession.initCustomerSession(
            applicationContext,
            StripeEphemeralKeyProvider(),
            false
        )

        paymentSession = PaymentSession(this, paymentSessionConfig)
        paymentSession.init(this)

        presenter?.setStripeSession(CustomerSession.getInstance())
    }

    override fun initView() {
        binding?.listPaymentMethods?.setupRecyclerView(true)
        binding?.listPaymentMethods?.adapter = paymentMethodsAdapter
        binding?.toolbar?.setNavigationOnClickListener {
            finish()
        }

        binding?.layoutAddNewCard?.setOnClickListener {
            Intent(this, AddPaymentMethodActivity::class.java).apply {
                // The add screen is started with startActivity rather than for a result; the two
                // flags reuse an existing copy of it already on top of the task.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(this)
            }
        }

        // The swipe handler gets the same adapter instance that the list shows, so swipes act on
        // the rows currently displayed.
        val swipeHandler =
            PaymentMethodsAdapter.SwipeToDeleteCallback(applicationContext, paymentMethodsAdapter)
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(binding?.listPaymentMethods)

    }

    override fun displayPaymentMethods(paymentMethods: List<PaymentMethod>) {
        paymentMethodsAdapter?.setData(paymentMethods)
    }

    override fun showProgressBar() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        binding?.progressBar?.visibility = View.GONE
    }

    override fun showMessage(message: String, messageType: MessageType) {
        displayMessage(message, messageType)
    }

    override fun showMessage(message: Int, messageType: MessageType) {
        displayMessage(getString(message), messageType)
    }

    override fun onCardRemoved() {
        paymentMethodsAdapter?.removeItem()
    }

    override fun setPresenter(presenter: StripeContract.Presenter) {
        this.presenter = presenter
    }

    private fun displayMessage(message: String, messageType: MessageType) {
        when (messageType) {
            is MessageType.Toast -> {
                toastMe(message)
            }
            is MessageType.SnackBar -> {
                // The snackbar is anchored to the add-card layout, and the !! requires the binding
                // to be inflated by then.
                Snackbar.make(binding?.layoutAddNewCard!!, message, Snackbar.LENGTH_LONG).apply {
                    show()
                }
            }
        }
    }

    /**
     * Returns the presenter's answer, or true when the presenter is null, e.g. after onDestroy.
     */
    private fun newMethodAdded(paymentMethod: PaymentMethod?): Boolean {
        return presenter?.attachPaymentMethod(paymentMethod) ?: true
    }

    companion object {
        fun startForResult(
            context: Context,
            startForResult: ActivityResultLauncher<Intent>?
        ) {
            Intent(context, CustomerPaymentMethods::class.java).apply {
                // Nothing is launched when the launcher is null.
                startForResult?.launch(this, 6000)
            }
        }

        /**
         * Any null among card, last4, expiry month or expiry year throws inside the try and yields
         * null, and the fifth argument is always false.
         */
        fun PaymentMethod.toCardModel(): CreditCard? {
            val card = card
            return try {
                CreditCard(
                    card!!.last4!!,
                    card.expiryMonth!!,
                    card.expiryYear!!,
                    card.brand.displayName,
                    false,
                    id
                )
            } catch (e: NullPointerException) {
                null
            }
        }

        const val EXTRA_ACTIVITY_RESULT = "extra_activity_result"
    }

    override fun onSuccessCardAttached() {
        // The default card id is read from the presenter again after an attach, and all rows are
        // rebound so the marker moves.
        paymentMethodsAdapter?.defaultCard = presenter?.getDefaultCardId()
        paymentMethodsAdapter?.notifyDataSetChanged()
    }


}
