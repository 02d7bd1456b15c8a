/*
 * Final confirmation step of the checkout flow, shown as a dialog fragment. It renders the date
 * and time, location, services, price range and payment card held in the OrderDetails view model
 * that the checkout navigation graph shares, then sends either a pool request or a direct request
 * through DataManager. orderDetails.isPoolRequest picks the branch in onViewCreated: pool requests
 * show a price range and a placeholder pro, while direct requests first load the pro, then gate
 * scheduling on the agreement checkbox and a minimum total. The init*Section methods write view
 * text from orderDetails and run again whenever a schedule or filter result arrives. Payment
 * failures move orderDetails.paymentAttempt through 0, 1 and 2, and at 2 the schedule button opens
 * the payment method picker instead of submitting.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.CustomError
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalPropertiesClient
import com.gallatro.usalinksystem.gallatro.databinding.FragmentPoolRequestConfirmBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.domain.models.CreditCard
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProUserFull
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.model.OrderDetails
import com.gallatro.usalinksystem.gallatro.ui.common.activities.stripe.CustomerPaymentMethods
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.AddressModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.LocationView
import com.gallatro.usalinksystem.gallatro.utils.MSStartActivityForResult
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import com.gallatro.usalinksystem.gallatro.utils.capitalizeWords
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.getNotificationManager
import com.gallatro.usalinksystem.gallatro.utils.getAvatarImageOriginalUrl
import com.squareup.picasso.Picasso
import com.stripe.android.model.PaymentMethod
import kotlinx.coroutines.launch

class AppointmentRequestConfirmFragment : FullScreenBaseDialogFragment() {
    private var _binding: FragmentPoolRequestConfirmBinding? = null
    private val binding get() = _binding!!
    private val args: AppointmentRequestConfirmFragmentArgs by navArgs()

    /**
     * Scoped to the checkout navigation graph, so every destination in that graph reads and writes
     * this same instance rather than receiving copies through arguments.
     */
    val orderDetails: OrderDetails by navGraphViewModels(R.id.checkout)

    /**
     * Registered in onCreate because activity result launchers must exist before the fragment
     * starts. Both the schedule button at paymentAttempt 2 and the payment title row launch the
     * payment method picker through it.
     */
    private lateinit var startForResult: ActivityResultLauncher<Intent>
    private var addressModel: AddressModel? = null
    /**
     * Cached from orderDetails in onViewCreated. showLocationView and isAsap read the cache, while
     * most other checks read orderDetails.isPoolRequest directly.
     */
    private var isPoolRequest = false

    /**
     * Pool requests take the ASAP flag from the ProFilterModel singleton and direct requests take
     * it from orderDetails, so the date row and the ASAP price rows follow different sources per
     * branch.
     */
    private fun isAsap(): Boolean = if (isPoolRequest) ProFilterModel.getInstance().isAsap else orderDetails.isAsap


    /**
     * Emits on every dismissal, whether or not a booking was placed, so collectors of
     * appointmentSaved cannot tell a completed order from a closed screen.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        lifecycleScope.launch {
            orderDetails.appointmentSaved.emit(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addressModel = AddressModel(LocalPropertiesClient.getSharedPref(requireContext()))

        startForResult = registerForActivityResult(MSStartActivityForResult()) {
            // Only results tagged 6000 are handled. Any such result resets the failure counter to
            // 0 and restores the button label, so returning from the picker gives the user a fresh
            // attempt.
            if (it.requestCode == 6000)
            {
                orderDetails.paymentAttempt = 0
                binding.btnPollRequestSchedule.text = getString(R.string.id_191065)

                // No data means no method was picked in the picker. After DataManager.checkSelf
                // calls back, the section is rebuilt from whatever card the current session then
                // holds.
                if (it.data == null)
                {
                    DataManager.checkSelf(requireContext()) {
                        initPaymentMethodSection()
                    }
                }
                else
                {
                    // A non-null result is expected to carry a PaymentMethod under this key. The
                    // !! throws if the extra is missing. The converted card is written into the
                    // session so that later initPaymentMethodSection calls see it.
                    val paymentMethods = it.data?.getParcelableExtra<PaymentMethod>("extra_activity_result")
                    val creditCard = with(CustomerPaymentMethods) { paymentMethods!!.toCardModel() }
                    DataManager.currentSession?.user?.creditCard = creditCard
                    showPaymentInfo(creditCard)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPoolRequestConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation arguments are copied into the shared model so that request building and
        // later screens in the graph can use the pro id and time without reading arguments again.
        orderDetails.professionalId = args.proId
        orderDetails.selectedTime = args.selectedTime
        isPoolRequest = orderDetails.isPoolRequest

        // Bound to viewLifecycleOwner so the callback is removed with the view. The back press,
        // the toolbar close item and the add service button all leave through
        // redirectToServiceSource.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            redirectToServiceSource()
        }

        // Fired when the schedule editor returns. It refreshes only the sections whose content
        // depends on the schedule and the cart, and it leaves location and payment as they are.
        setFragmentResultListener("onSaveSchedule") { key, bundle ->
            initDateAndTimeSection()
            initPriceSection()
            initServiceSection()
        }

        binding.toolbarCheckout.menu.findItem(R.id.close_btn).setOnMenuItemClickListener {
            redirectToServiceSource()
            return@setOnMenuItemClickListener true
        }

        binding.btnPollRequestAddService.setOnClickListener {
            redirectToServiceSource()
        }

        //sections actions//

        binding.includeViewgroupPoolRequestLocation.includePoolregTitle.buttonEditCardPoolReq.setOnClickListener {
            showLocationView()
        }

        binding.includeViewgroupPoolRequestServicesSubuser.includePoolregTitle.buttonEditCardPoolReq.setOnClickListener {
            redirectToServiceSource()
        }

       binding.apptProSection.root.visibility = View.VISIBLE
       binding.textViewTitleTextProreq.text = getString(R.string.id_191046)
       binding.textViewSubTextProreq.text = getString(R.string.id_191047)

        initDateAndTimeSection()
        initLocationSection()
        initServiceSection()

        // Pool branch: there is no chosen pro, so the pro card shows a fixed name and the default
        // person icon, and the rating is hidden.
        if(orderDetails.isPoolRequest) {
            binding.includeViewgroupPoolRequestPriceRange.root.visibility = View.VISIBLE
            binding.apptProSection.txtProName.text = getString(R.string.id_191048)
            binding.apptProSection.ratingPro.visibility = View.GONE
            binding.apptProSection.imgProAvatar.setImageDrawable(requireContext().getDrawableCompat(R.drawable.ic_person))
            // Enabled before initPaymentMethodSection runs so that a missing card can still switch
            // the button back off. Reversing this order would leave the button enabled without a
            // card.
            binding.btnPollRequestSchedule._isEnabled = true
            //payment section handler
        binding.includeViewgroupPoolRequestPaymentMethod.linearLayoutAgreePayment.visibility = View.GONE
        binding.includeViewgroupPoolRequestPaymentMethod.tvAgreeToServicePayment.visibility = View.GONE
            initPoolRequestListeners()
            initPriceSection()
            initPaymentMethodSection()

            // Registered only for pool requests, because only pool requests open the filter dialog
            // whose results change date, location, price and services.
            setFragmentResultListener("filter_update") { requestKey, bundle ->
                initDateAndTimeSection()
                initLocationSection()
                initPriceSection()
                initServiceSection()
            }

            binding.btnPollRequestSchedule.setOnClickListener {
                // At the third state the request is not resent. The user is sent to the picker,
                // and the launcher callback resets the counter to 0.
                if (orderDetails.paymentAttempt == 2) {
                    CustomerPaymentMethods.startForResult(requireContext(), startForResult)
                }
                else {
                    // The button is disabled while the request is in flight to block duplicate
                    // submissions. The response handler re-enables it.
                    binding.btnPollRequestSchedule._isEnabled = false
                    val model = orderDetails.prepareAppointmentPoolRequestProModel()
                    DataManager.sendAppointmentPoolRequest(model, PoolRequestResponseHandler(binding, this))
                }
            }
        }
        else {
            // The pro is loaded asynchronously. Until the callback runs, the direct branch sets no
            // click listener on the schedule button and no listener on the date edit button.
            DataManager.getSinglePro(orderDetails.cart.professionalCartInfo?.professionalId) {
                (it as? Success<*>)?.let { payload ->
                    val pro = payload.responseValue as ProUserFull?
                    orderDetails.pro = pro
                    binding.includeViewgroupPoolRequestPriceRange.root.visibility = View.GONE
                    binding.apptProSection.txtProName.text = pro?.fullNameWithInitial
                    binding.apptProSection.ratingPro.rating = pro?.rating ?: 0F

                    // For direct requests the schedule button starts out matching the agreement
                    // checkbox. showPaymentInfo then keeps it in step through the checkbox
                    // listener.
                    binding.btnPollRequestSchedule._isEnabled =
                        binding.includeViewgroupPoolRequestPaymentMethod.checkboxAgreePayment.isChecked

                    Picasso.get()
                        .load(pro?.fullAvatarUrl.getAvatarImageOriginalUrl())
                        .into(binding.apptProSection.imgProAvatar)

                    initPaymentMethodSection()

                    // Order of checks: first the minimum total on amountWithAsap, then the failure
                    // counter, and only after both the direct request is sent, with the button
                    // disabled the same way as in the pool branch.
                    binding.btnPollRequestSchedule.setOnClickListener {
                        // Totals below 30 are not accepted, a dialog is shown instead.
                        if (orderDetails.amountWithAsap < MIN_ORDER_SUM) {
                            modalDialog(requireContext()) {
                                setTitle("Service Price Below Minimum")
                                setMessage("Services below $30 are not available at this time. Please select other services to purchase.")
                                setPositiveButton("OK") { dialog, _ ->
                                    dialog.dismiss()
                                }
                            }
                        }
                        else {
                            if (orderDetails.paymentAttempt == 2) {
                                CustomerPaymentMethods.startForResult(requireContext(), startForResult)
                            }
                            else {
                                binding.btnPollRequestSchedule._isEnabled = false
                                val model = orderDetails.prepareAppointmentDirectRequestProModel()
                                DataManager.sendAppointmentDirectRequest(model, DirectRequestResponseHandler(binding, this@AppointmentRequestConfirmFragment))
                            }
                        }
                    }

                    // For direct requests the date row edits the schedule in place. The
                    // editSchedule flag is set on the cart's scheduleInfo before it is passed, so
                    // the schedule screen can tell an edit from a new booking.
                    binding.includeViewgroupPoolRequestDateTime.includePoolregTitle.buttonEditCardPoolReq.setOnClickListener {
                        val scheduleInfo = orderDetails.cart.scheduleInfo
                        scheduleInfo.editSchedule = true
                        findNavController().navigate(R.id.clientProScheduleFragment, bundleOf("scheduleInfo" to scheduleInfo))
                    }
                }
            }
        }
    }

    fun showLocationView() {
        // addressModel is assigned in onCreate, so this is only non-null from onCreate onward. The
        // onDismiss callback is left empty on purpose so that closing without saving changes
        // nothing.
        val locationView = LocationView(this, addressModel!!, LocationView.LocationViewType.Select)
        locationView.onDismiss = { }
        locationView.onSave = { address ->
            address?.let {
                applyNewAddress(it)
            }
        }
        // After the cart is cleared, navigation returns to a fresh service destination. The pop up
        // to service is inclusive, which discards the old one. The segment passed is 1 for pool
        // and 2 for direct.
        locationView.onCartCleared = { address ->
            val segment = if (isPoolRequest) 1 else 2
            val options = NavOptions.Builder()
                .setPopUpTo(com.gallatro.usalinksystem.gallatro.R.id.service, true).build()

            findNavController().navigate(R.id.service, bundleOf("segmentId" to segment), options)
        }
        locationView.show()
    }

    /**
     * Pool requests always rebuild the service screen. Direct requests go back to the pro's
     * profile, either by popping it when it is directly below or by navigating to it.
     */
    private fun redirectToServiceSource() {
        if (orderDetails.isPoolRequest) {
            val options = NavOptions.Builder()
                .setPopUpTo(com.gallatro.usalinksystem.gallatro.R.id.service, true).build()
            findNavController().navigate(R.id.service, null, options)
        }
        else {
            //For direct request, return back to the previous screen.
            val previousIsProfessionalProfile = findNavController().previousBackStackEntry?.destination?.let {
                it.id == R.id.professionalProfileFragment
            }

            // The comparison yields null when there is no previous entry, so the check is against
            // true and an empty back stack falls through to the deep-link navigation.
            if (previousIsProfessionalProfile == true) {
                findNavController().popBackStack()
            }
            else {
                // Navigates by deep-link Uri built from orderDetails.professionalId, so the
                // profile opens even when this screen was reached from somewhere other than the
                // profile.
                findNavController().navigate(Uri.parse("https://salon-app.example/professional/${orderDetails.professionalId}"))
            }
        }
    }

    /**
     * Fetches the saved booking before leaving so the order details screen receives the full
     * Booking. A Success with a null booking does nothing, and a CustomError only shows a toast.
     */
    private fun successPlaceAppointment(bookingId: String) {
        //query booking with id, and navigateToOrderDetailsView()

        DataManager.getSingleAppointment(bookingId) {
            (it as? Success<*>)?.let {
                val booking = it.responseValue as Booking?
                booking?.let {
                    binding.btnPollRequestSchedule.text = getString(R.string.id_191065)
                    // The cart and the notification are cleared only once the booking has been
                    // read back, so a failed lookup leaves the local cart intact.
                    LocalCartManager.getLocalCart().resetCart()
                    orderDetails.bookingId = bookingId
                    // Cancels the app notification posted with id 2 once a booking exists.
                    requireContext().getNotificationManager().cancel(2)
                    navigateToOrderDetailsView(it)
                }
            }
            (it as? CustomError)?.let {
                toastMe("Something went wrong")
            }
        }
    }

    /**
     * Pool and direct success share one path. Both public entry points only forward the booking
     * id.
     */
    fun successRequestPoolAppt(bookingId: String) {
        successPlaceAppointment(bookingId)
    }

    fun successRequestDirectAppt(bookingId: String) {
        successPlaceAppointment(bookingId)
    }

    /**
     * The booking is passed as a navigation argument under the key booking.
     */
    private fun navigateToOrderDetailsView(booking: Booking) {
        findNavController().navigate(R.id.action_appointmentRequestConfirmFragment_to_orderDetailsFragment,
            bundleOf("booking" to booking)
        )
    }

    /**
     * For direct requests, acknowledging the error also navigates to the service screen on segment
     * 2. That navigation does not pop the back stack, unlike redirectToServiceSource. Pool
     * requests only close the dialog.
     */
    fun displayErrorDialog(message: String) {
        modalDialog(requireContext()) {
            setTitle(requireContext().getString(R.string.something_wrong_message))
            setMessage(message)
            setNeutralButton(getString(R.string.id_101028)) { dialog, _ ->
                if (!orderDetails.isPoolRequest) {
                    findNavController().navigate(R.id.service, bundleOf("segmentId" to 2))
                }
                dialog.dismiss()
            }
        }
    }

    /**
     * Writes the address into the shared filter first and then reads it back from there, so the
     * label shows the same value that request building will use.
     */
    private fun applyNewAddress(address: Address) {
        orderDetails.appFilter.userCurrentLocation = address
        val addressLn1 = orderDetails.appFilter.userCurrentLocation?.fullAddressLine1?.trim()
        val addressLn2 = orderDetails.appFilter.userCurrentLocation?.fullAddressLine2?.trim()
        binding.includeViewgroupPoolRequestLocation.includePoolregItem1.textViewTitlePoolreqItem.text =
            "$addressLn1\n$addressLn2"
    }

    /**
     * Changes only the button label and does not touch its enabled state.
     */
    fun displayPaymentErrorMessage(buttonTitle: String) {
        binding.btnPollRequestSchedule.text = buttonTitle
    }

    /**Handle the scenario where payment failed.*/
    fun buttonHandlerPaymentError() {
        // Example: a first failure at 0 shows the first dialog and moves to 1, and a second
        // failure shows the edit payment dialog and moves to 2. At 2 no dialog is shown and the
        // value stays at 2.
        when (orderDetails.paymentAttempt) {
            0 -> {
                displayPaymentErrorDialog(getString(R.string.id_135005), getString(R.string.id_195043),
                    getString(R.string.id_195044))
            }
            1 -> {
                displayPaymentErrorDialog(getString(R.string.edit_payment_method), getString(R.string.id_195045),
                    getString(R.string.id_195046))
            }
        }
        // The counter stops at 2 because onViewCreated treats 2 as the state that opens the
        // picker.
        if (orderDetails.paymentAttempt < 2) {
            orderDetails.paymentAttempt = orderDetails.paymentAttempt + 1
        }
    }

    /**
     * The button label changes only when the user presses the dialog's positive button, not when
     * the dialog opens.
     */
    private fun displayPaymentErrorDialog(buttonTitle: String, dialogTitle: String, dialogMessage: String) {
        modalDialog(requireContext()) {
            setTitle(dialogTitle)
            setMessage(dialogMessage)
            setPositiveButton(getString(R.string.id_101028)) { dialog, _ ->
                displayPaymentErrorMessage(buttonTitle)
                dialog.dismiss()
            }
        }
    }

    //Handle the scenario where the professional is not available.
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
     * Pool requests only: the date and price edit buttons open the filter dialog by deep-link Uri.
     * The filter_update result listener in onViewCreated then refreshes the sections.
     */
    private fun initPoolRequestListeners() {
        val filterOnClickListener = View.OnClickListener {
                // Skips navigation when the filter dialog is already the current destination, so a
                // repeated tap does not stack a second copy.
                if (findNavController().currentDestination?.id != R.id.servicesFilterDialog) {
                    findNavController().navigate(Uri.parse("app://filter/true"))

                }
        }
        binding.includeViewgroupPoolRequestDateTime.includePoolregTitle.buttonEditCardPoolReq.setOnClickListener(
            filterOnClickListener)
        binding.includeViewgroupPoolRequestPriceRange.includePoolregTitle.buttonEditCardPoolReq.setOnClickListener(
            filterOnClickListener)
    }

    /**
     * Only the first item row is used. It holds both address lines from the shared filter,
     * separated by a newline, and the second row is hidden.
     */
    private fun initLocationSection() {
        val addressLn1 = orderDetails.appFilter.userCurrentLocation?.fullAddressLine1?.trim()
        val addressLn2 = orderDetails.appFilter.userCurrentLocation?.fullAddressLine2?.trim()

        binding.includeViewgroupPoolRequestLocation.includePoolregTitle.textViewTitlePoolreq.text =
            getString(R.string.location)
        binding.includeViewgroupPoolRequestLocation.includePoolregItem2.textViewTitlePoolreqItem.visibility = View.GONE
        binding.includeViewgroupPoolRequestLocation.includePoolregItem1.textViewTitlePoolreqItem.text =
            "$addressLn1\n$addressLn2"
    }


    /**
     * Runs again after schedule and filter results. Each time it resets visibility and the second
     * text line, so no stale value from an earlier run remains.
     */
    private fun initDateAndTimeSection() {
        binding.includeViewgroupPoolRequestDateTime.includePoolregTitle.textViewTitlePoolreq.text =
            getString(R.string.id_191068)
        binding.includeViewgroupPoolRequestDateTime.includePoolregItem2.root.visibility = View.GONE
        binding.includeViewgroupPoolRequestDateTime.txtIsAsap.visibility = if (isAsap()) View.VISIBLE else View.GONE
        binding.includeViewgroupPoolRequestDateTime.includePoolregItem1.textViewTitlePoolreqItem.text =
            orderDetails.stringDateAndTime
        binding.includeViewgroupPoolRequestDateTime.includePoolregItem1.textViewTitlePoolreqItem2.visibility =
            View.VISIBLE
        // The second text line is made visible but emptied, so the row keeps its layout with no
        // content in it.
        binding.includeViewgroupPoolRequestDateTime.includePoolregItem1.textViewTitlePoolreqItem2.text = ""
    }

    /**
     * Runs again after schedule and filter results, so the cart rows added earlier are removed
     * before llCart is populated again.
     */
    private fun initServiceSection() {
        if (binding.llCart.childCount > 0) {
            binding.llCart.removeAllViews()
        }

        // Every service must have a non-null quantity, otherwise the !! throws. An empty cart
        // gives a total of 0 in the title.
        val qty = orderDetails.cart.services.sumOf { it.quantity!! }
        binding.includeViewgroupPoolRequestServicesSubuser.viewDivider.visibility = View.GONE
        binding.includeViewgroupPoolRequestServicesSubuser.includePoolregTitle.textViewTitlePoolreq.text =
            getString(R.string.service_requested_template, qty.toString())

        binding.includeViewgroupPoolRequestServicesSubuser.includePoolregItem1.root.visibility = View.GONE
        binding.includeViewgroupPoolRequestServicesSubuser.includePoolregItem2.root.visibility = View.GONE
        binding.llCart.setupView(orderDetails.cart.services.toList(), priceTag = orderDetails.priceRepresentation)

        // The order total is shown only for direct requests, and its text is set in both cases.
        binding.layoutTotal.visibility = if (orderDetails.isPoolRequest) View.GONE else View.VISIBLE
        binding.txtOrderTotal.text = orderDetails.totalApptAmountWithSurchargesFormatted

        setupAsapSection()
    }

    /**
     * The subtotal and the ASAP surcharge row appear only when isAsap is true. Their texts are
     * written either way, so they are current if ASAP is later switched on.
     */
    private fun setupAsapSection() {
        binding.includeViewgroupDirectRequestAsap.root.visibility = if (isAsap()) View.VISIBLE else View.GONE
        binding.layoutSubtotal.visibility = if (isAsap()) View.VISIBLE else View.GONE
        binding.txtOrderSubtotal.text = orderDetails.totalApptAmountFormatted
        binding.includeViewgroupDirectRequestAsap.asapPrice.text = orderDetails.asapSumFormatted
    }

    /**
     * Precondition: a set price filter must lie between 1 and the size of Booking.priceRanges,
     * because the value is used as an index after subtracting 1.
     */
    private fun initPriceSection() {
        binding.includeViewgroupPoolRequestPriceRange.includePoolregTitle.textViewTitlePoolreq.text =
            getString(R.string.id_191067)
        // Booking.priceRanges takes a 1-based price filter and converts it to a 0-based
        // index. With price = 3 the index is 2. When no price filter is set, index 1 is used,
        // which is the second range and not the first.
        binding.includeViewgroupPoolRequestPriceRange.includePoolregItem1.textViewTitlePoolreqItem.text =
            Booking.priceRanges[orderDetails.appFilter.price?.let { it - 1 } ?: 1]
        binding.includeViewgroupPoolRequestPriceRange.includePoolregItem2.root.visibility = View.GONE
    }

    /**
     * Public and rerun from the picker callback. It rebuilds the payment section from the card in
     * the current session, not from orderDetails.paymentMethods.
     */
    fun initPaymentMethodSection() {
        val creditCard = DataManager.currentSession?.user?.creditCard

        if (creditCard != null)
        {
            showPaymentInfo(creditCard)
            binding.includeViewgroupPoolRequestPaymentMethod.includePoolregTitle.buttonEditCardPoolReq.visibility = View.GONE
            binding.includeViewgroupPoolRequestPaymentMethod.includePoolregTitle.imgNavigateSelectPm.visibility = View.VISIBLE
        }
        else
        {
            // Without a card the schedule button is disabled, and the agreement views are hidden
            // so the checkbox cannot re-enable it.
            binding.btnPollRequestSchedule._isEnabled = false

            binding.includeViewgroupPoolRequestPaymentMethod.includePoolregTitle.textViewTitlePoolreq.text =
                getString(R.string.payment_method)
            binding.includeViewgroupPoolRequestPaymentMethod.includePoolregTitle.buttonEditCardPoolReq.visibility = View.GONE
            binding.includeViewgroupPoolRequestPaymentMethod.includePoolregTitle.imgNavigateSelectPm.visibility = View.VISIBLE
            binding.includeViewgroupPoolRequestPaymentMethod.tvCardBrand.text = getString(R.string.add_payment)
            binding.includeViewgroupPoolRequestPaymentMethod.tvCardLast4.text = getString(R.string.id_151022)
            binding.includeViewgroupPoolRequestPaymentMethod.tvCardExpire.visibility = View.GONE

            binding.includeViewgroupPoolRequestPaymentMethod.tvAgreeToServicePayment.visibility = View.GONE
            binding.includeViewgroupPoolRequestPaymentMethod.linearLayoutAgreePayment.visibility = View.GONE
            binding.includeViewgroupPoolRequestPaymentMethod.layoutAgreement.visibility = View.GONE
        }

        // The whole title row opens the picker, whether or not a card is present. The pencil
        // button is hidden in both branches, so this row is the only entry point.
        binding.includeViewgroupPoolRequestPaymentMethod.includePoolregTitle.root.setOnClickListener {
            CustomerPaymentMethods.startForResult(requireContext(), startForResult)
        }

        binding.includeViewgroupPoolRequestPaymentMethod.layoutAgreement.setFragmentManager(parentFragmentManager)
    }

    /**
     * Stores the card in orderDetails.paymentMethods, which is what request building reads. Pool
     * requests are enabled right away. Direct requests show the agreement and tie the button to
     * its checkbox.
     */
    private fun showPaymentInfo(creditCard: CreditCard?) {
        orderDetails.paymentMethods = creditCard
        if (orderDetails.isPoolRequest) binding.btnPollRequestSchedule._isEnabled = true

        binding.includeViewgroupPoolRequestPaymentMethod.includePoolregTitle.textViewTitlePoolreq.text =
            getString(R.string.payment_method)
        binding.includeViewgroupPoolRequestPaymentMethod.tvCardBrand.text =
            creditCard?.brand?.capitalizeWords()
        binding.includeViewgroupPoolRequestPaymentMethod.tvCardLast4.text =
            "**** **** **** ${creditCard?.last4}"
        binding.includeViewgroupPoolRequestPaymentMethod.tvCardExpire.text = getString(R.string.exp_template,
            creditCard?.expMonth, creditCard?.expYear)
        binding.includeViewgroupPoolRequestPaymentMethod.tvCardExpire.visibility = View.VISIBLE
        binding.includeViewgroupPoolRequestPaymentMethod.tvAgreeToServicePayment.visibility = if(orderDetails.isPoolRequest.not()) View.VISIBLE else View.GONE
        binding.includeViewgroupPoolRequestPaymentMethod.linearLayoutAgreePayment.visibility = if(orderDetails.isPoolRequest.not()) View.VISIBLE else View.GONE
        val fullName = DataManager.currentSession?.user?.dl?.fullName
        binding.includeViewgroupPoolRequestPaymentMethod.txtAgreePayment.text =
            getString(R.string.payment_agreement, fullName)
        binding.includeViewgroupPoolRequestPaymentMethod.layoutAgreement.visibility = if(orderDetails.isPoolRequest.not()) View.VISIBLE else View.GONE
        // Replaces any earlier listener each time it runs, so the button follows the checkbox
        // state, except for an expired card, where the agreement is hidden.
        binding.includeViewgroupPoolRequestPaymentMethod.checkboxAgreePayment.setOnCheckedChangeListener { p0, isChecked ->
            binding.btnPollRequestSchedule._isEnabled = isChecked
        }

        // The expiry check runs last, so it overrides the enabling done above for pool requests.
        // Example: a pool request with an expired card ends with the button disabled and the
        // expiry text in red.
        creditCard?.let {
            if (creditCard.isExpired) {
                binding.btnPollRequestSchedule._isEnabled = false
                setExpiredStateCreditCardView()
            }
        }
    }

    /**
     * Hides every agreement view so that no checkbox remains to re-enable the schedule button for
     * an expired card.
     */
    private fun setExpiredStateCreditCardView() {
        binding.includeViewgroupPoolRequestPaymentMethod.tvCardExpire.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.red_ms))
        binding.includeViewgroupPoolRequestPaymentMethod.tvAgreeToServicePayment.visibility = View.GONE
        binding.includeViewgroupPoolRequestPaymentMethod.linearLayoutAgreePayment.visibility = View.GONE
        binding.includeViewgroupPoolRequestPaymentMethod.layoutAgreement.visibility = View.GONE
    }
}
