/*
 * Shows one offered pro from the current booking's pool and lets the customer accept that pro's
 * offer. onViewCreated picks the pool entry by the navigation index, and updateView fills the
 * header and toolbar and stacks views from AppointmentComponentBuilder into contentLayout. The
 * Accept button acts by acceptProState: a confirmed accept calls DataManager.selectOffer, and each
 * payment-method-update response moves the state one step toward opening the card screen. The card
 * screen's result, registered in onCreate, stores the new card, resets the state to Accept and
 * rebuilds the payment view, while the fragment, as ComponentActions delegate, enables Accept once
 * the payment agreement is checked.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.PaymentMethodNeedUpdate
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.SelectProFragmentBinding
import com.gallatro.usalinksystem.gallatro.domain.models.BookingHelper
import com.gallatro.usalinksystem.gallatro.domain.models.PoolModel
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.AppointmentComponentBuilder
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.actions.ComponentActions
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.CommunicationView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.PaymentMethodView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.SubtotalView
import com.gallatro.usalinksystem.gallatro.ui.common.activities.stripe.CustomerPaymentMethods
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSPrivacyAndTermsView
import com.gallatro.usalinksystem.gallatro.utils.MSActivityResult
import com.gallatro.usalinksystem.gallatro.utils.MSStartActivityForResult
import com.gallatro.usalinksystem.gallatro.utils.asDateString
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.loadUrl
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.toDollars
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import com.gallatro.usalinksystem.gallatro.utils.getAppointmentStatusStyle
import com.gallatro.usalinksystem.gallatro.utils.contactUsState
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.removeFromSuperview
import com.stripe.android.model.PaymentMethod

/**
 * Acts as its own ComponentActions delegate, so the views built by AppointmentComponentBuilder
 * call back into this fragment.
 */
class SelectProFragment :
    BaseAppointmentModuleFragment<SelectProFragmentBinding>(),
    ComponentActions {

    /**
     * Supplies poolIndex, which selects which pool entry of the booking this screen shows.
     */
    private val navArgs: SelectProFragmentArgs by navArgs()
    /**
     * Created in updateView; until then every ?. call on it yields null, including in the
     * activity-result callback.
     */
    private var appointmentComponentBuilder: AppointmentComponentBuilder? = null
    /**
     * Must be assigned in onCreate, because registerForActivityResult has to be called before the
     * fragment is started.
     */
    private lateinit var startForResult: ActivityResultLauncher<Intent>

    /**
     * Forms a fixed chain Accept to TryAgain to EditCard to null, and getNextAction moves exactly
     * one step along it.
     */
    sealed class AcceptProState(
        private val nextAction: AcceptProState?
    ) {
        fun getNextAction() = nextAction

        object Accept : AcceptProState(TryAgain)
        object TryAgain : AcceptProState(EditCard)
        object EditCard : AcceptProState(null)
    }

    /**
     * The setter relabels the Accept button, so it needs a live binding; the initializer bypasses
     * the setter, which is why onViewCreated assigns Accept again, and null leaves the label
     * unchanged.
     */
    private var acceptProState: AcceptProState? = AcceptProState.Accept
        set(value) {
            field = value
            when (value) {
                AcceptProState.Accept -> {
                    binding.btnAcceptPro.text = getString(R.string.accept)
                }
                AcceptProState.EditCard -> {
                    binding.btnAcceptPro.text = getString(R.string.id_191378)
                }
                AcceptProState.TryAgain -> {
                    binding.btnAcceptPro.text = getString(R.string.id_191602)
                }
                null -> {}
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only request code 6000 is handled; any other code, or a result without data, changes
        // nothing.
        startForResult =
            registerForActivityResult(MSStartActivityForResult()) { result: MSActivityResult ->
                if (result.requestCode == 6000) {
                    result.data?.let { data ->
                        val paymentMethod: PaymentMethod? =
                            data.getParcelableExtra<PaymentMethod>("extra_activity_result")
                        // A missing extra gives a null PaymentMethod, and that null is stored
                        // below as the user's card, clearing it.
                        val creditCard = paymentMethod?.let { with(CustomerPaymentMethods) { it.toCardModel() } }

                        DataManager.currentSession?.user?.creditCard = creditCard

                        acceptProState = AcceptProState.Accept

                        // The payment view is the last view updateView adds, so removing the last
                        // PaymentMethodView and appending a fresh one keeps it at the bottom while
                        // showing the updated card.
                        binding.contentLayout.children.filter { it is PaymentMethodView }
                            .lastOrNull()?.let {
                                it.removeFromSuperview()
                            }
                        binding.contentLayout.addView(
                            appointmentComponentBuilder?.getApptPaymentMethodView(true)
                        )
                    }
                }
            }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): SelectProFragmentBinding {
        return SelectProFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup Initial UI Values
        val proAtIndex = viewModel.booking?.pool?.get(navArgs.poolIndex)!!
        // Runs the setter so the button shows the Accept label, which the property initializer
        // alone does not do.
        acceptProState = AcceptProState.Accept

        // Load UI
        updateView(proAtIndex)

        // Animate
        binding.selectProContent.animate().alpha(1f).start()
    }

    private fun updateView(
        pro: PoolModel
    ) {
        // Narrows the booking's services to the ones listed for this pro, for the service list
        // below.
        val services = BookingHelper.getPoolServices(
            viewModel.booking!!,
            pro.services
        )
        // Captured once and reused for the success dialog text via the Accept click.
        val fullName = "${pro.firstName} ${pro.lastName}"
        val style = viewModel.booking?.getAppointmentStatusStyle()

        // Setup Appointment Component Builder
        appointmentComponentBuilder = AppointmentComponentBuilder(
            delegate = this,
            booking = viewModel.booking!!,
            context = requireContext(),
        )

        // Setup ToolBar
        binding.toolbar.title = pro.date?.asDateString("EEE, MMM dd")
        binding.toolbar.subtitle = pro.date?.asDateString("h:mm a")
        binding.fragmentHeader.includeUserData.statusName.root.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.background_gray
            )
        )
        binding.fragmentHeader.includeUserData.statusName.statusTxt.setBadgeColor(
            style?.indicator ?: R.drawable.filled_circle_gray
        )
        binding.fragmentHeader.includeUserData.statusName.statusTxt.text = style?.title
        binding.fragmentHeader.includeUserData.asapInclude.root.isVisible = false
        binding.fragmentHeader.includeUserData.asapInclude.root.isVisible = pro.asap == true
        binding.fragmentHeader.includeUserData.title.text = fullName
        binding.fragmentHeader.includeUserData.appointmentRating.isVisible = true
        binding.fragmentHeader.includeUserData.appointmentRating.rating =
            pro.rating ?: 0f
        // The pro total is converted to dollars, then formatted for the header price.
        binding.fragmentHeader.includeUserData.txtPrice.text = pro.total
            .toDollars()
            .getFormattedTotal()
        binding.fragmentHeader.includeUserData.layoutImagePro.userAvatar.loadUrl(
            "https://media.example/${pro.avatar}"
        )

        // Communication Message
        (appointmentComponentBuilder?.getCommunicationView() as CommunicationView).also {
            // The cast relies on the builder created a few lines above; the view is filled with
            // spacing, the title, subtitle and a divider before being added.
            it.addEmptySpace()
            val communicationTitle =
                it.context.getString(R.string.id_191641, pro.getFullName(), pro.date!!.asDateString("EEEE, MMM dd h:mm a"))
            it.addTitleLabel(message = communicationTitle)
            val communicationSubtitle = it.context.getString(R.string.id_191638)
            it.addSubtitleLabel(message = communicationSubtitle)
            it.addEmptySpace()
            it.addDivider()
            binding.contentLayout.addView(it)
        }

        // Services
        binding.contentLayout.addView(
            appointmentComponentBuilder?.getServiceListView(
                services = services,
                showPriceTag = false,
            )
        )

        // Divider
        binding.contentLayout.addView(
            appointmentComponentBuilder?.getDividerView()
        )
        // For ASAP offers the total is split into rows: with a total of 120 and a surcharge of 20,
        // the subtotal shows 100 and the ASAP row shows 20, and the service total below still
        // shows 120; a missing surcharge counts as 0.
        if (pro.asap == true) {
            binding.contentLayout.addView(
                appointmentComponentBuilder?.getSubtotalView(
                    subtotalValue = (pro.total - (pro.asapSurcharge ?: 0)).toDollars(),
                    subtitleAlign = SubtotalView.SubtotalAlignment.Left,
                    isPriceTag = false
                )
            )
            // Divider
            binding.contentLayout.addView(
                appointmentComponentBuilder?.getDividerView()
            )
            binding.contentLayout.addView(
                appointmentComponentBuilder?.getAsapView(
                    (pro.asapSurcharge ?: 0).toDollars().getFormattedTotal()
                )
            )
            // Divider
            binding.contentLayout.addView(
                appointmentComponentBuilder?.getDividerView()
            )
        }

        // Service Total
        binding.contentLayout.addView(
            appointmentComponentBuilder?.getServiceTotalView(
                total = pro.total.toDollars(),
                isPriceTag = false
            )
        )

        // Divider
        binding.contentLayout.addView(
            appointmentComponentBuilder?.getDividerView()
        )

        // Expand View
        binding.contentLayout.addView(
            appointmentComponentBuilder?.getApptPaymentMethodView(true)
        )

        // Toolbar navigates back on click
        binding.toolbar.setNavigationOnClickListener {
            // Leaves this screen without accepting anything.
            findNavController().popBackStack()
        }

        // Contact-Us button state
        binding.btnContactUs.contactUsState()

        // Disable Button
        binding.btnAcceptPro._isEnabled = false

        // Button Accept Click action
        binding.btnAcceptPro.setOnClickListener {
            // The listener captures this pro and name, so every state of the button acts on the
            // same offer.
            onClickAccept(pro, fullName)
        }

        // Header Click action
        binding.fragmentHeader.root.setOnClickListener {
            // Opens the pro profile with the pro id, sliding up from the bottom and back down on
            // return.
            findNavController().navigateWithAnimation(
                R.id.appointmentProProfileFragment,
                bundleOf(
                    "proId" to pro.id
                ),
                enterAnim = R.anim.enter_from_bottom,
                exitAnim = R.anim.alpha_to_08_animation,
                popEnterAnim = R.anim.alpha_to_1_animation,
                popExitAnim = R.anim.exit_to_bottom
            )
        }

        // Expiration time
        setExpiration(pro)
    }

    /**
     * Perform the action for the current state of the Accept button.
     */
    private fun onClickAccept(pro: PoolModel, fullName: String) {
        // Accept asks for confirmation first, TryAgain retries the request straight away, and
        // EditCard opens the card screen.
        when (acceptProState) {
            AcceptProState.Accept -> {
                acceptProConfirm { this.selectOffer(pro, fullName) }
            }
            AcceptProState.EditCard -> {
                openPaymentMethodActivity()
            }
            AcceptProState.TryAgain -> {
                selectOffer(pro, fullName)
            }
            // Reached only after the state has stepped past EditCard, and it behaves the same as
            // EditCard.
            null -> {
                // No further state after EditCard
                openPaymentMethodActivity()
            }
        }
    }

    private fun selectOffer(pro: PoolModel, fullName: String) {
        // Sends the booking id, the offer date and the pro id; the callback decides between the
        // success dialog, the card prompt and a toast.
        DataManager.selectOffer(viewModel.booking?.id, pro.date, pro.id) { response ->
            when (response) {
                is Success<*> -> {
                    showSuccessDialog(fullName)
                }
                else -> {
                    // Confirming this dialog advances the state one step: the first time Accept
                    // becomes TryAgain, the second time TryAgain becomes EditCard, and after that
                    // EditCard becomes null.
                    if (response is PaymentMethodNeedUpdate) {
                        requireContext().modalDialog {
                            setTitle(getString(R.string.id_195043))
                            setMessage(getString(R.string.id_195044))
                            setPositiveButton(getString(R.string.id_101028)) { _, _ ->
                                acceptProState = acceptProState?.getNextAction()
                            }
                        }
                    } else {
                        // The response message is used as a string resource id, and the toast is
                        // skipped if the weak context is gone.
                        weakContext?.get()?.getString(response.message!!)?.toastMe()
                    }
                }
            }
        }
    }

    /**
     * Only the negative button runs completion, which sends the offer; the positive button just
     * dismisses the dialog.
     */
    private fun acceptProConfirm(completion: () -> Unit) {
        requireContext().modalDialog {
            setTitle(requireContext().getString(R.string.id_195120))
            setMessage(getString(R.string.id_195119))
            setNegativeButton(getString(R.string.id_101028)) { _, _ ->
                completion()
            }
            setPositiveButton(getString(R.string.id_101024)) { dialog, _ ->
                dialog.dismiss()
            }
        }
    }

    //Status and Expiration Labels Requirement
    private fun setExpiration(pro: PoolModel) {
        // Runs last in updateView, so this status text and badge replace the ones set from the
        // booking's status style.
        binding.fragmentHeader.includeUserData.statusName.statusTxt.text = pro.offerStatus()
        binding.fragmentHeader.includeUserData.statusName.root.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.background_gray
            )
        )
        // Expired offers get a red badge; all other offers keep the gray one.
        if (pro.isExpired) {
            binding.fragmentHeader.includeUserData.statusName.statusTxt.setBadgeColor(R.drawable.filled_circle_red)
        } else {
            binding.fragmentHeader.includeUserData.statusName.statusTxt.setBadgeColor(R.drawable.filled_circle_gray)
        }
        binding.fragmentHeader.includeUserData.txtApptExpiration.text =
            BookingHelper.getDatePeriodExpiration(pro.exp)
        // The expiration line shows only when the booking asks for it and the offer has not yet
        // expired.
        binding.fragmentHeader.includeUserData.txtApptExpiration.isVisible =
            (viewModel.booking?.shouldShowExpirationMessage == true) && !pro.isExpired
    }

    private fun showSuccessDialog(fullName: String) {
        // If show returns null, the dialog is never dismissed by code and the screen does not pop.
        val dialog = MSPromptDialog.show(
            supportFragmentManager = parentFragmentManager,
            title = getString(R.string.id_171018),
            message = getString(R.string.pro_accepted_message, fullName)
        )
        dialog?.apply {
            isCancelable = false
            // The dialog cannot be cancelled by the user; after 3000 ms it closes itself and the
            // fragment pops back.
            delay(3000L) {
                dismiss()
                this@SelectProFragment.findNavController().popBackStack()
            }
        }
    }

    /**
     * Sets the drawable at the start side of the text and clears the other three sides.
     */
    private fun MaterialTextView.setBadgeColor(@DrawableRes resId: Int) {
        this.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawableCompat(resId), null, null, null)
    }

    /**
     * Implementation of ComponentAction
     */
    override fun onChangePaymentAgreement(agree: Boolean) {
        // Accept starts disabled in updateView and is enabled only while the payment agreement is
        // checked.
        binding.btnAcceptPro._isEnabled = agree
    }

    override fun openPaymentMethodActivity() {
        // The result returns through the launcher registered in onCreate, which swaps in the new
        // card.
        CustomerPaymentMethods.startForResult(requireContext(), startForResult)
    }

    override fun setupPrivacyAndTC(view: MSPrivacyAndTermsView) {
        // Gives the privacy and terms view the parent fragment manager so it can show its own
        // fragments.
        view.setFragmentManager(parentFragmentManager)
    }

    /**
     * Empty Implementation of ComponentAction
     */
    override fun openGiftCardView(balance: Int?) {}
    /**
     * These callbacks belong to other appointment screens; here they do nothing.
     */
    override fun onDiscountEdit() {}
    override fun onClearSignature() {}
    override fun openTipDialog() {}
    override fun openPromoCodeView() {}
    override fun openProProfile(proId: String) {}
    override fun openPayoutDialog() {}
    override fun onStartSign() {}
    override fun onEndSign(signature: String) {}
    override fun openBookingTips() {}
    override fun enableScroll() {}
    override fun disableScroll() {}
    override fun openHappyCreditView(balance: Float) {}
    override fun addLocationDetails(bookingId: String) {}
    override fun openSelectProFragment(index: Int) {}
    override fun scrollDown() {}
    override fun openMessageApplication(phone: String?) {}
}
