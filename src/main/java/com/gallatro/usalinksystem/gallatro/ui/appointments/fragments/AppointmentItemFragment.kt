package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.network.ValidDiscountResponse
import com.gallatro.usalinksystem.gallatro.databinding.ActivityAppointmentItemBinding
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentStatus
import com.gallatro.usalinksystem.gallatro.domain.models.ApptDiscount
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view.EditServicesFragment
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.ScheduleInfo
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.AppointmentToolbarClickListener
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.ApptUserRole
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.AppointmentToolbarItem
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.AppointmentsToolbarItems
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.ReasonType
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.TipDialog
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.actions.ComponentActions
import com.gallatro.usalinksystem.gallatro.ui.appointments.view_model.AppointmentItemViewModel
import com.gallatro.usalinksystem.gallatro.ui.common.activities.stripe.CustomerPaymentMethods
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.WebViewFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSPrivacyAndTermsView
import com.gallatro.usalinksystem.gallatro.utils.MSActivityResult
import com.gallatro.usalinksystem.gallatro.utils.MSStartActivityForResult
import com.gallatro.usalinksystem.gallatro.utils.asDateString
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.stripe.android.model.PaymentMethod
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The appointment screen: loads one booking by the "appt_id" argument, shows the views of the
 * module matching its status and role, and offers that status' actions in the bottom toolbar.
 */
class AppointmentItemFragment : BaseFragment(), ComponentActions {

    private val backStackEntry = lazy(BackStackEntryProvider(this, R.id.appt_single))

    val viewModel: AppointmentItemViewModel by createViewModelLazy(
        AppointmentItemViewModel::class,
        BackStackEntryViewModelStoreProvider(backStackEntry),
        BackStackEntryCreationExtrasProvider(null, backStackEntry),
        BackStackEntryFactoryProvider(backStackEntry)
    )

    private val args: AppointmentItemFragmentArgs by NavArgsLazy(AppointmentItemFragmentArgs::class, NavArgsProvider(this))

    private var _binding: ActivityAppointmentItemBinding? = null
    /**
     * Valid only while the view exists.
     */
    val binding get() = _binding!!

    /**
     * Vertical offset kept across a rebuild of the views, restored by ScrollToTopRunnable.
     */
    var scrollY = 0

    private val viewFactory = AppointmentViewFactory()
    private var checkoutStarted = false
    private val checkoutToggle: (Boolean) -> Unit = ExpandedViewToggleListener(this)
    private lateinit var startForResult: ActivityResultLauncher<Intent>

    /**
     * Reloads the booking whenever the user comes back to this screen from one of its sub-screens
     * (dialogs included), so changes made there show up.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id == R.id.AppointmentItemFragment && leftScreen) {
            leftScreen = false
            loadApptData()
        } else if (destination.id != R.id.AppointmentItemFragment) {
            leftScreen = true
        }
    }
    private var leftScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startForResult = registerForActivityResult(MSStartActivityForResult()) { result: MSActivityResult ->
            if (result.requestCode == 6000) {
                result.data?.let { data ->
                    val paymentMethod: PaymentMethod? = data.getParcelableExtra("extra_activity_result")
                    DataManager.currentSession?.user?.creditCard = paymentMethod?.let { with(CustomerPaymentMethods) { it.toCardModel() } }
                    refreshData()
                }
            }
        }
        viewModel.init()
        viewModel.onPromoChanged = { if (_binding != null) generateExpandedView() }
        viewModel.scrollDown = { scrollDown() }
        viewModel.enableScroll = { enableScroll() }
        viewModel.disableScroll = { disableScroll() }
        viewModel.clearSignature = { onClearSignature() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ActivityAppointmentItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { leaveScreen() }
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            loadApptData()
        }
        binding.btnEditService.setOnClickListener {
            navController.navigate(AppointmentItemFragmentDirections.actionAppointmentItemFragmentToEditServicesFragment())
        }

        setFragmentResultListener(EditServicesFragment.didFinishEditService) { _, _ -> loadApptData() }
        setFragmentResultListener(TipDialog.tipUpdated) { _, bundle ->
            val tip = bundle.getDouble("receivedAmount")
            validateDiscounts(viewModel.validDiscountResponse, (tip * 100).roundToInt())
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ApptRequestStateObserver(this@AppointmentItemFragment).observe()
            }
        }

        // The view is (re)built here and loads below, so the listener starts from this screen.
        leftScreen = false
        navController.addOnDestinationChangedListener(destinationListener)

        // A booking already held by the graph's view model is shown at once and refreshed.
        if (viewModel.booking?.id == args.apptId) refreshData()
        loadApptData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        navController.removeOnDestinationChangedListener(destinationListener)
        _binding = null
    }

    private fun leaveScreen() {
        // Lets the appointment list refresh the row of this appointment.
        setFragmentResult("update", bundleOf())
        navController.popBackStack()
    }

    fun loadApptData() {
        viewModel.getSingleAppointment(args.apptId)
    }

    /**
     * Rebuilds the screen from the booking held by the view model.
     */
    fun refreshData() {
        val booking = viewModel.booking ?: return
        if (_binding == null) return
        // Checkout mode exists only while the appointment is live.
        if (booking.status != AppointmentStatus.AppointmentLive.id) checkoutStarted = false
        setupToolbar(booking)
        generateExpandedView()
        setupActions(booking)
    }

    private fun setupActions(booking: Booking) {
        setupBottomToolbar(booking)
        binding.btnEditService.isVisible = !booking.isClient &&
                booking.status == AppointmentStatus.AppointmentLive.id && !checkoutStarted
    }

    /**
     * Replaces the section views with the ones the status module builds, keeping the scroll
     * position.
     */
    fun generateExpandedView() {
        val booking = viewModel.booking ?: return
        scrollY = binding.scrollView.scrollY
        viewFactory.setupFactory(this, booking, requireContext())
        val module = viewFactory.getApptExtendedModule(checkoutStarted, viewModel.validDiscountResponse)
        binding.container.removeAllViews()
        module?.getViews()?.forEach { binding.container.addView(it) }
        binding.scrollView.post(ScrollToTopRunnable(this))
    }

    private fun setupToolbar(booking: Booking) {
        binding.toolbar.title = booking.startDate?.asDateString("EEE, MMM dd")
        binding.toolbar.subtitle = booking.startDate?.asDateString("h:mm a")
    }

    // region Bottom toolbar

    private fun item(title: Int, isEnabled: Boolean = true) =
        AppointmentToolbarItem(title, style = Typeface.BOLD, isEnabled = isEnabled)

    private fun listener(action: () -> Unit) = object : AppointmentToolbarClickListener {
        override fun setOnItemClickListener() = action()
    }

    private fun confirm(title: Int, action: () -> Unit) {
        requireContext().modalDialog {
            setTitle(getString(title))
            setNegativeButton(getString(R.string.id_101024)) { dialog, _ -> dialog.dismiss() }
            setPositiveButton(getString(R.string.id_101028)) { _, _ -> action() }
        }
    }

    /**
     * Left, middle and right actions for the booking's status and the user's side of it.
     */
    private fun setupBottomToolbar(booking: Booking) {
        var left: Pair<AppointmentToolbarItem, () -> Unit>? = null
        var middle: Pair<AppointmentToolbarItem, () -> Unit>? = null
        var right: Pair<AppointmentToolbarItem, () -> Unit>? = null
        val isPro = !booking.isClient

        when (booking.status) {
            AppointmentStatus.PendingDirectRequest.id -> if (isPro) {
                left = item(R.string.appt_action_decline) to { modalDialog(requireContext(), DeclineRequestDialogPro(this)) }
                right = item(R.string.accept) to { confirm(R.string.accept, AcceptPendingDirectRequest(this)) }
            } else {
                left = item(R.string.cancel_caps) to { modalDialog(requireContext(), CancelRequestDialogClient(this)) }
            }
            AppointmentStatus.PendingPoolRequest.id -> if (isPro) {
                if (!viewModel.isAlreadySubmitted()) {
                    left = item(R.string.appt_action_decline) to { modalDialog(requireContext(), DeclineRequestDialogPro(this)) }
                    right = if (booking.isAsap == true) {
                        item(R.string.accept) to { confirm(R.string.accept, SendOfferPoolRequest(this)) }
                    } else {
                        item(R.string.appt_action_submit_time) to { openSchedule(booking, reschedule = false) }
                    }
                }
            } else {
                left = item(R.string.cancel_caps) to { modalDialog(requireContext(), CancelRequestDialogClientB(this)) }
            }
            AppointmentStatus.AcceptedAppointment.id, AppointmentStatus.AppointmentDelayed.id -> if (isPro) {
                left = item(R.string.cancel_caps) to { modalDialog(requireContext(), CancelRequestDialogPro(this)) }
                if (booking.status == AppointmentStatus.AcceptedAppointment.id) {
                    middle = item(R.string.appt_action_delay) to { confirm(R.string.appt_action_delay) { viewModel.delayAcceptedAppt() } }
                }
                right = item(R.string.appt_action_start) to { confirm(R.string.appt_action_start) { viewModel.startAcceptedAppt() } }
            } else {
                left = item(R.string.cancel_caps) to { modalDialog(requireContext(), CancelRequestDialogClientC(this)) }
                if (booking.status == AppointmentStatus.AcceptedAppointment.id) {
                    right = item(R.string.appt_action_reschedule) to { openSchedule(booking, reschedule = true) }
                }
            }
            AppointmentStatus.PendingRescheduleRequest.id -> {
                // Only the side that did not ask for the new time answers it.
                val askedByPro = booking.reschedule?.isPro == true
                if (askedByPro != isPro) {
                    left = item(R.string.appt_action_decline) to {
                        navController.navigate(
                            AppointmentItemFragmentDirections.actionAppointmentItemFragmentToReasonSelectionFragment(ReasonType.DeclineReschedule)
                                .setDeclinedBy(if (isPro) ApptUserRole.Pro else ApptUserRole.Client)
                        )
                    }
                    right = item(R.string.accept) to {
                        confirm(R.string.accept, if (isPro) AcceptRescheduleRequest(this) else AcceptRescheduleRequestAlt(this))
                    }
                }
            }
            AppointmentStatus.AppointmentLive.id -> if (isPro) {
                if (checkoutStarted) {
                    left = item(R.string.appt_action_back) to { toggleCheckout(false) }
                    right = item(R.string.appt_action_complete, viewModel.signatureBase64 != null) to {
                        viewModel.completeLiveAppt()
                    }
                } else {
                    right = item(R.string.appt_action_checkout) to { toggleCheckout(true) }
                }
            }
            AppointmentStatus.PendingServiceUpdateRequest.id -> if (viewModel.needAction) {
                left = item(R.string.appt_action_decline) to { confirm(R.string.appt_action_decline, DeclineServiceUpdate(this)) }
                right = item(R.string.accept) to { confirm(R.string.accept) { viewModel.decideServiceUpdate(true) } }
            }
            AppointmentStatus.Checkout.id -> if (!isPro) {
                right = item(R.string.appt_action_finalize) to {
                    if (DataManager.currentSession?.user?.creditCard == null) {
                        modalDialog(requireContext(), MissingPaymentMethodDialog(this))
                    } else {
                        FinalizeCompletedAppt(this).invoke()
                    }
                }
            }
            AppointmentStatus.ExpiredDirectRequest.id, AppointmentStatus.ExpiredPoolRequest.id -> {
                // The side that let the request lapse (the pro of a direct request, the client of a
                // pool request that had offers) may say why, once.
                val lapsedByPro = booking.status == AppointmentStatus.ExpiredDirectRequest.id
                if (booking.expReason == null && isPro == lapsedByPro && (lapsedByPro || booking.totalSubmittedPro > 0)) {
                    left = item(R.string.appt_action_reason) to {
                        navController.navigate(
                            AppointmentItemFragmentDirections.actionAppointmentItemFragmentToReasonInputFragment(ReasonType.Decline)
                                .setDeclinedBy(if (isPro) ApptUserRole.Pro else ApptUserRole.Client)
                        )
                    }
                }
            }
            AppointmentStatus.CompletedAppointment.id -> if (booking.reviewNeeded == true) {
                right = item(R.string.review) to {
                    navController.navigate(AppointmentItemFragmentDirections.actionAppointmentItemFragmentToStartFeedbackFragment())
                }
            }
        }

        binding.bottomToolbar.isVisible = left != null || middle != null || right != null
        binding.bottomToolbar.appointmentToolbarLeftItemClickListener = left?.let { listener(it.second) }
        binding.bottomToolbar.appointmentToolbarMiddleItemClickListener = middle?.let { listener(it.second) }
        binding.bottomToolbar.appointmentToolbarRightItemClickListener = right?.let { listener(it.second) }
        binding.bottomToolbar.setToolbarItems(AppointmentsToolbarItems(left?.first, middle?.first, right?.first))
    }

    /**
     * Opens the pro's calendar: for the pro of a pool request to submit a time, for the client of
     * an accepted appointment to ask for a new time.
     */
    private fun openSchedule(booking: Booking, reschedule: Boolean) {
        val proId = if (reschedule) booking.serviceProvider else DataManager.currentSession?.user?.userId
        navController.navigate(
            AppointmentItemFragmentDirections.actionAppointmentItemFragmentToClientProScheduleFragment()
                .setBooking(booking)
                .setReschedule(reschedule)
                .setTitle(booking.startDate?.asDateString("EEE, MMM dd"))
                .setSubtitle(booking.startDate?.asDateString("h:mm a"))
                .setScheduleInfo(
                    ScheduleInfo(
                        proId = proId,
                        proName = booking.pro?.name,
                        selectedTime = booking.startDate,
                        editSchedule = !reschedule
                    )
                )
        )
    }

    /**
     * Pro checkout: shows the amount paid, the balance and the client's signature pad.
     */
    private fun toggleCheckout(started: Boolean) {
        checkoutStarted = started
        if (!started) viewModel.signatureBase64 = null
        checkoutToggle(started)
        viewModel.booking?.let { setupActions(it) }
    }

    // endregion

    // region Request results

    fun showSuccessView(
        headerTitleRes: Int = R.string.id_171018,
        messageRes: Int,
        delay: Long = MSPromptDialog.TIMER
    ) {
        val dialog = MSPromptDialog.show(parentFragmentManager, getString(headerTitleRes), getString(messageRes))
        delay(delay, SuccessViewDismissAction(dialog, this))
    }

    fun showCheckoutSuccessView() {
        val dialog = MSPromptDialog.show(parentFragmentManager, layout = R.layout.checkout_success_fullscreen)
        delay(MSPromptDialog.LONG_TIMER, CheckoutSuccessDismissAction(dialog, this))
    }

    fun showRescheduleSuccessView() {
        val dialog = MSPromptDialog.show(
            parentFragmentManager,
            getString(R.string.id_171018),
            getString(R.string.appt_reschedule_accepted)
        )
        delay(MSPromptDialog.TIMER, RescheduleSuccessDismissAction(dialog, this))
    }

    /**
     * The pro already has an appointment at that time; accepting anyway confirms declining the
     * conflicting one.
     */
    fun showConflictDialog() {
        requireContext().modalDialog {
            setTitle(getString(R.string.appt_conflict_title))
            setMessage(getString(R.string.appt_conflict_message))
            setNegativeButton(getString(R.string.id_101024)) { dialog, _ -> dialog.dismiss() }
            setPositiveButton(getString(R.string.accept)) { _, _ -> viewModel.acceptPendingDirectRequest(true) }
        }
    }

    /**
     * Sends the discounts and the tip to the server; the checked amounts replace the view model's
     * ones (which redraws the checkout views).
     */
    private fun validateDiscounts(current: ValidDiscountResponse?, tip: Int?, afterUpdate: (() -> Unit)? = null) {
        val bookingId = viewModel.booking?.id ?: return
        DataManager.validateDiscounts(
            ApptDiscount(
                bookingId,
                current?.promos?.map { it.promo } ?: emptyList(),
                current?.happy ?: 0,
                current?.gift ?: 0,
                tip ?: current?.tip ?: 0
            )
        ) { result ->
            if (result is Success<*>) {
                (result.responseValue as? ValidDiscountResponse)?.let {
                    viewModel.validDiscountResponse = it
                    afterUpdate?.invoke()
                }
            } else {
                result.message?.let { message ->
                    modalDialog(requireContext(), BookingTotalErrorDialogBuilder(getString(message), this))
                }
            }
        }
    }

    // endregion

    // region ComponentActions

    override fun addLocationDetails(bookingId: String) {
        navController.navigate(R.id.checkout, bundleOf("bookingId" to bookingId, "isNewOrder" to false)) // opens at locationDetailsFragment
    }

    override fun openSelectProFragment(id: Int) {
        navController.navigate(AppointmentItemFragmentDirections.actionAppointmentItemFragmentToSelectProFragment(id))
    }

    override fun openPayoutDialog() {
        val status = viewModel.booking?.payout?.status ?: return
        requireContext().modalDialog {
            setTitle(getString(status.name))
            setPositiveButton(getString(R.string.id_101028)) { dialog, _ -> dialog.dismiss() }
        }
    }

    override fun openTipDialog() {
        navController.navigate(R.id.tipDialog)
    }

    override fun openBookingTips() {
        WebViewFragment.show(parentFragmentManager, getString(R.string.tips), BOOKING_TIPS_URL)
    }

    override fun openPromoCodeView() {
        navController.navigate(AppointmentItemFragmentDirections.actionAppointmentItemFragmentToPromoCodeFragment())
    }

    override fun openGiftCardView(availableBalance: Int?) {
        navController.navigate(
            AppointmentItemFragmentDirections.actionAppointmentItemFragmentToGiftCardDialog().setBalance(availableBalance ?: 0)
        )
    }

    override fun openHappyCreditView(availableBalance: Float) {
        navController.navigate(
            AppointmentItemFragmentDirections.actionAppointmentItemFragmentToHappyCreditDialog().setBalance(availableBalance)
        )
    }

    /**
     * A swiped-away discount was cleared in place; the server checks the rest again and the view
     * scrolls back to the discounts.
     */
    override fun onDiscountEdit() {
        validateDiscounts(viewModel.validDiscountResponse, null, DiscountEditScrollAction(this))
    }

    override fun onStartSign() {
        disableScroll()
    }

    override fun onEndSign(stringSignature: String) {
        viewModel.signatureBase64 = stringSignature
        enableScroll()
        binding.bottomToolbar.enableRightItem(true)
    }

    override fun onClearSignature() {
        viewModel.signatureBase64 = null
        binding.bottomToolbar.enableRightItem(false)
    }

    override fun disableScroll() {
        binding.scrollView.isScrollEnabled = false
    }

    override fun enableScroll() {
        binding.scrollView.isScrollEnabled = true
    }

    override fun openProProfile(proId: String) {
        navController.navigate(R.id.appointmentProProfileFragment, bundleOf("proId" to proId))
    }

    override fun scrollDown() {
        binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
    }

    override fun openMessageApplication(phoneNumber: String?) {
        if (phoneNumber == null) return
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber")))
    }

    override fun openPaymentMethodActivity() {
        CustomerPaymentMethods.startForResult(requireContext(), startForResult)
    }

    override fun onChangePaymentAgreement(checked: Boolean) {
        viewModel.paymentAgreement?.invoke(checked)
    }

    override fun setupPrivacyAndTC(privacyAndTermsView: MSPrivacyAndTermsView) {
        privacyAndTermsView.setFragmentManager(parentFragmentManager)
    }

    // endregion

    companion object {
        private const val BOOKING_TIPS_URL = "https://app-vendor.example/booking-tips/app"
    }
}
