/*
 * Builds the cart screen from three sources: LocalCartManager's cart for services, price and (with
 * a pro) the chosen time; the ProFilterModel singleton for address, ASAP, price level and pool
 * dates; and the session user's card. Edits are written back into those sources, and then
 * updateView (plus updateDateAndTimeViewState for time) redraws from them rather than from fields
 * here. Many actions are handed to helper objects built with this fragment, such as the date/time
 * updater, the ASAP toggle handler and the booking response handlers, which call back into the
 * public methods here. Every dismissal posts "cartEdited".
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalPropertiesClient
import com.gallatro.usalinksystem.gallatro.databinding.FragmentCartBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProUserFull
import com.gallatro.usalinksystem.gallatro.domain.view_model.service.ServiceSharedViewModel
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.ShoppingRequestType
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.model.OrderDetails
import com.gallatro.usalinksystem.gallatro.ui.common.MSAuthDialog
import com.gallatro.usalinksystem.gallatro.ui.common.activities.stripe.CustomerPaymentMethods
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSTimePickerDialog
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.showActionDialog
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.AddressModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.LocationView
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.components.PaymentMethodView
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.components.ServiceItemView
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data.ServiceSelectionListener
import com.gallatro.usalinksystem.gallatro.utils.DateTimeHelper
import com.gallatro.usalinksystem.gallatro.utils.MSStartActivityForResult
import com.gallatro.usalinksystem.gallatro.utils.cartNotificationId
import com.gallatro.usalinksystem.gallatro.utils.copyToClipboard
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.getPriceTagRepresentation
import com.gallatro.usalinksystem.gallatro.utils.isAsapTime
import com.gallatro.usalinksystem.gallatro.utils.loadUrl
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.notificationManager
import com.stripe.android.model.PaymentMethod
import org.joda.time.DateTime

/**
 * The cart: services, date/time or ASAP, address and card, and the button that books them. A cart
 * opened with a pro ("keyPro") sends a direct request at the time picked on the pro's schedule;
 * without one it sends a pool request with the date and ASAP state of the shared filter.
 */
class CartFragment : FullScreenBaseDialogFragment(), ServiceSelectionListener, PaymentMethodView.Listener {
    private var _binding: FragmentCartBinding? = null
    /**
     * Internal and non-null, so the helper classes can read it; it throws after onDestroyView.
     */
    internal val binding get() = _binding!!
    private val args: CartFragmentArgs by navArgs()
    private val sharedServiceModel: ServiceSharedViewModel by activityViewModels()

    val dateTimeHelper = DateTimeHelper()
    /**
     * A getter, not a stored field, so each access reads the current singleton instance.
     */
    val filter: ProFilterModel get() = ProFilterModel.getInstance()
    private val cart get() = LocalCartManager.localCart
    private val pro: ProUserFull? get() = args.keyPro
    private val isDirect get() = pro != null
    /**
     * A present keyPro gives the direct type and an absent one the pool type.
     */
    private val requestType
        get() = if (isDirect) ShoppingRequestType.DIRECT.requestType else ShoppingRequestType.POOL.requestType
    /**
     * A direct cart keeps its own ASAP flag. A pool cart uses the filter's flag, which is the one
     * the switch toggles.
     */
    private val isAsap get() = if (isDirect) cart.isAsap else filter.isAsap

    private lateinit var startForResult: ActivityResultLauncher<Intent>
    private lateinit var addressModel: AddressModel
    /**
     * Counts declined payments from 0 to 2. buttonHandlerPaymentError raises it, and any return
     * from the card screen resets it.
     */
    private var paymentAttempt = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate because it needs a Context for its shared preferences;
        // showLocationView reuses it.
        addressModel = AddressModel(LocalPropertiesClient.getSharedPref(requireContext()))
        // Registered in onCreate, before the fragment starts, as the activity result API requires.
        startForResult = registerForActivityResult(MSStartActivityForResult()) {
            // Results carrying any other request code are ignored.
            if (it.requestCode == 6000) {
                // Any return from the card screen resets the payment failures.
                paymentAttempt = 0
                // Also restores the button text that displayPaymentErrorMessage may have replaced.
                binding.buttonCart.text = getString(R.string.id_191065)
                val paymentMethod = it.data?.getParcelableExtra<PaymentMethod>("extra_activity_result")
                // With no card in the result, the user is reloaded through checkSelf and the
                // updater runs from that callback. With a card, it is converted and stored on the
                // session user, and the updater runs at once with true.
                if (paymentMethod == null) {
                    DataManager.checkSelf(requireContext(), callBack = CartFragmentPaymentMethodUpdater(this))
                } else {
                    DataManager.currentSession?.user?.creditCard = with(CustomerPaymentMethods) { paymentMethod.toCardModel() }
                    CartFragmentPaymentMethodUpdater(this)(true)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarCheckout.setNavigationOnClickListener { dismiss() }
        binding.toolbarCheckout.menu.findItem(R.id.action_clear_cart)?.setOnMenuItemClickListener {
            modalDialog(requireContext(), CartFragmentClearCartDialog(this))
            true
        }
        binding.buttonEditServices.setOnClickListener { dismiss() }
        binding.buttonEditLocation.setOnClickListener { showLocationView() }
        binding.buttonCopyAddress.setOnClickListener {
            requireContext().copyToClipboard("address", binding.textViewLocation.text.toString())
        }
        binding.buttonAsapInfo.setOnClickListener { modalDialog(requireContext(), CartFragmentAsapInfoDialog) }
        binding.btnSwitchAsap.setOnClickListener {
            // Asks to flip the filter's current ASAP state. If the user declines, handleAsap puts
            // the switch back.
            handleAsap(!filter.isAsap, CartFragmentAsapToggleHandler(this))
        }
        binding.buttonEditDate.setOnClickListener {
            // A direct cart changes its time on the pro's schedule screen; a pool cart uses the
            // date picker.
            if (isDirect) openSchedule() else showDatePicker()
        }
        // Tapping the time does nothing for a direct cart.
        binding.textViewTime.setOnClickListener { if (!isDirect) showTimePicker() }
        binding.viewPaymentMethod.listener = this
        binding.viewAgreement.setupView(childFragmentManager)
        binding.buttonCart.setOnClickListener { placeAppointment() }

        // A direct cart takes its time from the pro's schedule, which reports back here.
        setFragmentResultListener("scheduleUpdated") { _, _ ->
            updateDateAndTimeViewState()
            updateView()
        }
        // Only pool carts follow filter date changes. The listener is cleared in onDestroyView, so
        // the singleton filter does not keep this binding.
        if (!isDirect) filter.dateChanged = CartFragmentDateTimeUpdater(binding, this)
        // An address confirmed in the picker (opened on a refused booking) closes it and shows here.
        sharedServiceModel.locationChanged = {
            (childFragmentManager.findFragmentByTag(PickAddressFragment.TAG) as? DialogFragment)?.dismiss()
            updateView()
        }

        // ASAP can be toggled only for pool carts; a direct cart just shows cart.isAsap on the
        // switch.
        binding.btnSwitchAsap.isVisible = !isDirect
        binding.buttonAsapInfo.isVisible = !isDirect
        binding.btnSwitchAsap.isChecked = isAsap
        // The pro and the services are drawn once here. Date, prices, address and card are redrawn
        // by updateView whenever they change.
        displayProfessional()
        displayServices()
        updateDateAndTimeViewState()
        updateView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The screen below redraws its selection from the cart edited here.
        setFragmentResult("cartEdited", bundleOf())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!isDirect) filter.dateChanged = null
        _binding = null
    }

    fun updateDateAndTimeViewState() {
        // A direct cart shows the time chosen on the schedule; a pool cart shows the filter's
        // start time.
        CartFragmentDateTimeUpdater(binding, this)(if (isDirect) cart.selectedTime else filter.startTimeUnix)
    }

    override fun updateView() {
        val totalServices = cart.totalServices
        // Both 0 and 1 use the singular, e.g. "1 service selected", while 3 gives "3 services
        // selected".
        val s = if (totalServices <= 1) "service" else "services"
        binding.textViewServiceSelected.text = "$totalServices $s selected"
        binding.textViewPriceTag.text = if (isDirect) {
            cart.totalAmount.getFormattedTotal()
        } else {
            // With no price set, the filter's price level falls back to 2. ASAP appends the fee
            // note to the price tag.
            getPriceTagRepresentation(filter.price ?: 2) + if (filter.isAsap) " + 20% ASAP fee" else ""
        }
        // Pool requests have no fixed prices, so only a direct cart gets a receipt.
        binding.viewReceipt.isVisible = isDirect
        // Old items are removed before new ones are added, so repeated updateView calls do not
        // stack receipt rows.
        binding.viewReceipt.removeItems()
        if (isDirect) binding.viewReceipt.setupView(cart.services, isAsap)

        val address = filter.userCurrentLocation
        binding.textViewLocation.text = "${address?.fullAddressLine1?.trim()}\n${address?.fullAddressLine2?.trim()}"
        binding.viewPaymentMethod.setupPaymentMethod(DataManager.currentSession?.user?.creditCard)
    }

    private fun displayServices() {
        // All rows are rebuilt from the cart each time, which lets removeService call this after a
        // deletion.
        binding.layoutServices.removeAllViews()
        cart.services.forEach { service ->
            binding.layoutServices.addView(ServiceItemView(requireContext()).apply {
                // Each row gets this fragment as its ServiceSelectionListener, so its remove,
                // profile and sign-in actions come back here.
                bindService(service, this@CartFragment, requestType, pro)
            })
        }
    }

    private fun displayProfessional() {
        binding.viewPro.root.isVisible = isDirect
        pro?.let {
            binding.viewPro.name.text = "${it.firstName} ${it.lastName}"
            binding.viewPro.proAvatar.loadUrl("https://media-storage.example/${it.originalAvatar}")
            // A missing rating shows as 0 stars and "0". The ASAP icon appears only when the flag
            // is true, not when it is null.
            binding.viewPro.proRating.rating = it.rating ?: 0f
            binding.viewPro.textViewRatingAverage.text = "${it.rating ?: 0}"
            binding.viewPro.reviewCount.text = "(${it.reviewCount ?: 0})"
            binding.viewPro.imageViewAsap.isVisible = it.asap == true
        }
    }

    private fun placeAppointment() {
        // Checks run in order. A missing card is reported before unaccepted terms, and both come
        // before the attempt limit or any request.
        when {
            DataManager.currentSession?.user?.creditCard == null ->
                modalDialog(requireContext(), CartFragmentNoCardDialog(this))
            !binding.viewAgreement.isAgreed() -> {
                binding.viewAgreement.showError()
                modalDialog(requireContext(), CartFragmentTermsDialog(this))
            }
            // After two declined payments the next press opens the card screen instead.
            paymentAttempt == 2 -> CustomerPaymentMethods.startForResult(requireContext(), startForResult)
            isDirect -> {
                // The button is disabled before the request is sent, so a second press cannot send
                // another.
                binding.buttonCart.isEnabled = false
                // The direct model is built from the cart's time and pro. The pool model below
                // comes from a fresh OrderDetails with no fields set here.
                val model = OrderDetails().apply {
                    selectedTime = cart.selectedTime
                    pro = this@CartFragment.pro
                }.prepareAppointmentDirectRequestProModel()
                DataManager.sendAppointmentDirectRequest(model, CartFragmentBookingResponseWithAddressHandler(binding, this))
            }
            else -> {
                binding.buttonCart.isEnabled = false
                DataManager.sendAppointmentPoolRequest(
                    OrderDetails().prepareAppointmentPoolRequestProModel(),
                    CartFragmentBookingResponseHandler(binding, this)
                )
            }
        }
    }

    fun successPlaceAppointment(bookingId: String) {
        // Clears the local cart and cancels its notification before showing the full-screen
        // success prompt. After MSPromptDialog.TIMER, BookingSuccessNavigation runs with the
        // booking id.
        LocalCartManager.localCart.resetCart()
        requireContext().notificationManager.cancel(cartNotificationId)
        val dialog = MSPromptDialog.show(childFragmentManager, layout = R.layout.checkout_success_fullscreen)
        delay(MSPromptDialog.TIMER, BookingSuccessNavigation(dialog, this, bookingId))
    }

    /** Escalates by attempt like the checkout screen: 0 and 1 explain, 2 routes to the card screen. */
    fun buttonHandlerPaymentError() {
        // Trace: the first decline (0) shows the first message and moves to 1, and the second
        // shows the second message and moves to 2. At 2 nothing is shown, the count stays at 2,
        // and the next press of the book button opens the card screen.
        when (paymentAttempt) {
            0 -> modalDialog(requireContext(), CartFragmentPaymentErrorDialog(getString(R.string.id_195043),
                getString(R.string.id_195044), this, getString(R.string.id_135005)))
            1 -> modalDialog(requireContext(), CartFragmentPaymentErrorDialog(getString(R.string.id_195045),
                getString(R.string.id_195046), this, getString(R.string.edit_payment_method)))
        }
        if (paymentAttempt < 2) paymentAttempt++
    }

    fun displayPaymentErrorMessage(subtitle: String) {
        binding.buttonCart.text = subtitle
    }

    fun displayErrorDialog(message: String) {
        modalDialog(requireContext()) {
            setTitle(getString(R.string.something_wrong_message))
            setMessage(message)
            setNeutralButton(getString(R.string.id_101028)) { dialog, _ -> dialog.dismiss() }
        }
    }

    fun displayProNotAvailableError() {
        modalDialog(requireContext()) {
            setTitle(getString(R.string.id_195056))
            setMessage(getString(R.string.id_191726))
            setPositiveButton(getString(R.string.id_101028)) { dialog, _ ->
                findNavController().navigate(R.id.service, bundleOf("segmentId" to 2))
                dialog.dismiss()
            }
        }
    }

    /**
     * Same rules as the filter screen: a non-ASAP time while ASAP is on asks to turn it off, an ASAP
     * time snaps to the ASAP start, a time with no ASAP conflict is taken as is, anything else asks
     * to turn ASAP on.
     */
    fun checkDateForAsap(dateTime: DateTime?) {
        when {
            // Trace with ASAP on: a non-ASAP time asks to turn ASAP off and applies the time only
            // if confirmed, while an ASAP time is replaced by the ASAP start. With ASAP off, a
            // non-ASAP time is applied as is, while a null or ASAP time asks to turn ASAP on.
            filter.isAsap && dateTime != null && !dateTime.isAsapTime() ->
                handleAsap(false) { filter.updateDates(dateTime) }
            filter.isAsap && dateTime != null -> filter.updateDates(dateTimeHelper.asapStartDate)
            dateTime != null && !dateTime.isAsapTime() -> filter.updateDates(dateTime)
            else -> handleAsap(true, CartFragmentAsapToggleHandler(this))
        }
    }

    /** Confirming sets ASAP, runs the completion and redraws; declining puts the switch back. */
    private fun handleAsap(asapOn: Boolean, completion: (Boolean) -> Unit) {
        showActionDialog(requireContext(),
            getString(if (asapOn) R.string.id_255015_2 else R.string.id_255016_2),
            getString(if (asapOn) R.string.id_195032 else R.string.id_195033),
            { dialog, _ ->
                filter.isAsap = asapOn
                completion(asapOn)
                applyAsapState(binding, asapOn, this)
                dialog.dismiss()
            }, { dialog, _ ->
                binding.btnSwitchAsap.isChecked = filter.isAsap
                dialog.dismiss()
            }
        )
    }

    private fun showDatePicker() {
        // If startTimeUnix is null, Joda treats the null instant as now, so the picker opens on
        // today.
        val dateTime = DateTime(filter.startTimeUnix)
        // DatePicker months run from 0, Joda months from 1.
        DatePickerDialog(requireContext(), { _, year, month, day ->
            CartFragmentDatePickedHandler(this)(year, month + 1, day)
        }, dateTime.year, dateTime.monthOfYear - 1, dateTime.dayOfMonth).apply {
            datePicker.minDate = DateTime.now().millis
            // The range spans 31,536,000,000 ms from now, which is 365 × 24 × 3600 × 1000, i.e.
            // 365 days.
            datePicker.maxDate = datePicker.minDate + 31536000000L
        }.show()
    }

    private fun showTimePicker() {
        val dateTime = filter.startTimeUnix?.let { DateTime(it) }
            ?: dateTimeHelper.roundToNextHalfHour(DateTime.now(), 4)
        MSTimePickerDialog(requireContext(), dateTime) { hour, minutes, _ ->
            CartFragmentTimePickedHandler(this)(hour, minutes)
        }.show()
    }

    private fun openSchedule() {
        // Marks the cart's schedule info for editing before passing it, with the pro, to the
        // schedule screen.
        val scheduleInfo = cart.scheduleInfo.apply { editSchedule = true }
        findNavController().navigate(R.id.clientProScheduleFragment, bundleOf("scheduleInfo" to scheduleInfo, "pro" to pro))
    }

    private fun showLocationView() {
        // onSave updates the filter only with a non-null address but redraws either way.
        // onCartCleared pops the services destination inclusively, so a new one opens on segment 2
        // for a direct cart or 1 for a pool cart.
        LocationView(this, addressModel, LocationView.LocationViewType.Select).apply {
            onSave = { address ->
                address?.let { filter.userCurrentLocation = it }
                updateView()
            }
            // The new address emptied the cart, so the user goes back to the services.
            onCartCleared = {
                it?.let { filter.userCurrentLocation = it }
                findNavController().navigate(R.id.service, bundleOf("segmentId" to if (isDirect) 2 else 1),
                    NavOptions.Builder().setPopUpTo(R.id.service, true).build())
            }
        }.show()
    }

    override fun onClickEditPaymentMethod() {
        CustomerPaymentMethods.startForResult(requireContext(), startForResult)
    }

    override fun beforeRemoveService(success: () -> Unit) {
        // The row's removal action is handed to the confirmation dialog as success.
        modalDialog(requireContext(), CartFragmentDeleteServiceDialog(success))
    }

    override fun removeService() {
        // Removing the last service closes the cart instead of showing an empty list.
        if (cart.isEmpty()) dismiss() else {
            displayServices()
            updateView()
        }
    }

    override fun moveToUserProfile() {
        findNavController().navigate(R.id.profile)
    }

    override fun showAuthDialog() {
        MSAuthDialog.show(parentFragmentManager)
    }

    override fun dismissSelection() = dismiss()
}
