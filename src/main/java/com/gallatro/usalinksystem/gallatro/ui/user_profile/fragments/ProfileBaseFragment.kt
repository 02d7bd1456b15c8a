/*
 * Builds the shared profile screen: a RecyclerView backed by one ConcatAdapter whose section
 * adapters come from subclasses, plus the click handlers those sections call back into. Each
 * resume or pull-to-refresh runs updateModel, which asks DataManager to refresh the session user
 * and then picks the pro or regular adapter map and swaps or refreshes the sections on the main
 * thread. Photo, gallery and payment-card flows all go through one activity-result launcher
 * registered in onCreate, and the result is dispatched by request code. Location and dialog
 * callbacks refresh the locations section through adapterList, so they depend on updateModel
 * having filled it.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.BaseNetworkResponse
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalPropertiesClient
import com.gallatro.usalinksystem.gallatro.databinding.FragmentProfileBinding
import com.gallatro.usalinksystem.gallatro.domain.entities.SubUser
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import com.gallatro.usalinksystem.gallatro.domain.models.BaseUser
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.DashboardActivityDelegate
import com.gallatro.usalinksystem.gallatro.ui.common.activities.identity_document.UpdateIdentificationDocumentActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.stripe.CustomerPaymentMethods
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSCameraDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.AddressModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.LocationView
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.user_profile.ProfileNotificationType
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.activities.RegistrationProActivity
import com.gallatro.usalinksystem.gallatro.ui.user_profile.activities.AvatarUpdateActivity
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.BecomeProviderListener
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.DiscountProfileAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.FinancialToolsProfileAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.GeneralInfoProfileAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.GovernmentIdProfileAdapterListener
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.LocationsProfileAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.MarketingToolsAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.ReferralProfileAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.SecondaryUserProfile
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.nested_adapters.LocationsAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.secondary_profile.MSNewProfileDialog
import com.gallatro.usalinksystem.gallatro.utils.MSActivityResult
import com.gallatro.usalinksystem.gallatro.utils.MSStartActivityForResult
import com.gallatro.usalinksystem.gallatro.utils.PaymentMethodError
import com.gallatro.usalinksystem.gallatro.utils.copyToClipboard
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.isEqual
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import com.gallatro.usalinksystem.gallatro.utils.paymentMethodState
import com.gallatro.usalinksystem.gallatro.utils.launch
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import com.gallatro.usalinksystem.gallatro.utils.shareWithMessage
import com.stripe.android.ApiResultCallback
import com.stripe.android.model.PaymentMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Abstract base that implements every section listener, so each section adapter a subclass
 * supplies can call back into one place; subclasses only provide the two adapter maps.
 */
abstract class ProfileBaseFragment : BaseFragment(), FinancialToolsProfileAdapter.FinancialToolsListener,
    DiscountProfileAdapter.DiscountProfileListener, BecomeProviderListener, SecondaryUserProfile.SecondaryProfileDelegate,
    GeneralInfoProfileAdapter.GeneralInfoProfileListener, LocationsProfileAdapter.LocationsProfileListener,
    MarketingToolsAdapter.MarketingToolsListener,
    LocationsAdapter.FavoriteLocationsListener, MSLocationActionsDialog.LocationsDialogListener,
    ReferralProfileAdapter.ReferralListener, ApiResultCallback<PaymentMethod>, GovernmentIdProfileAdapterListener {
    /**
     * Holds the view binding from onCreateView onward; it stays null before that, so any earlier
     * use of binding throws.
     */
    private var _binding: FragmentProfileBinding? = null

    internal val binding get() = _binding!!

    private val TAG = "ProfileFragment"

    /**
     * Single parent adapter given to the RecyclerView; updateModel adds and removes the section
     * adapters inside it rather than replacing it.
     */
    protected var adapter: ConcatAdapter = ConcatAdapter()

    /**
     * Set by a section through setSelectCardListener and told the last four card digits once a new
     * default card is saved.
     */
    private var selectStripeCardListener: SelectStripeCardListener? = null
    /**
     * Registered in onCreate, because result launchers must be registered before the fragment
     * starts; the fragment-result listener and onCardWidgetClick launch through it.
     */
    private var startForResult: ActivityResultLauncher<Intent>? = null

    /**
     * Built in onCreate from shared preferences; every LocationView and the location actions
     * dialog use it with !!, so it must be set before any location callback.
     */
    var addressModel: AddressModel? = null

    /**
     * Most recent section map chosen by updateModel, keyed by AdapterType so a single section can
     * be refreshed; it stays null until the first refresh finishes.
     */
    protected var adapterList: Map<AdapterType, RecyclerView.Adapter<out RecyclerView.ViewHolder>>? =
        null

    /**
     * Uses the runtime class, so each subclass reports its own simple name, not the base class
     * name.
     */
    override fun getClassName(): String {
        return this::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addressModel = AddressModel(LocalPropertiesClient.getSharedPref(requireContext()))

        // One launcher serves several flows; the MSActivityResult carries the request code the
        // caller passed to launch, and the when block below routes on it.
        startForResult =
            registerForActivityResult(MSStartActivityForResult()) { result: MSActivityResult ->
                when (result.requestCode) {

                    // Takes the picture URI from the "photo_uri" extra and opens
                    // AvatarUpdateActivity with it; a non-OK result does nothing.
                    8 -> {
                        if (result.resultCode == Activity.RESULT_OK) {
                            val capturedPhoto: Uri? =
                                result.data!!.extras!!.getParcelable("photo_uri")
                            AvatarUpdateActivity.startActivity(
                                this,
                                bundleOf(
                                    "uri" to capturedPhoto
                                )
                            )
                        }
                    }

                    // Passes the returned data URI as "uri" and marks it with isFromGallery; when
                    // no data or URI comes back, the !! throws and the catch below drops the
                    // result.
                    9 -> {
                        try {
                            AvatarUpdateActivity.startActivity(
                                this,
                                bundleOf(
                                    "uri" to result.data!!.data!!,
                                    "isFromGallery" to true
                                )
                            )
                        } catch (e: NullPointerException) {
                            // No picked image returned; nothing to open
                        }
                    }

                    // Reads the chosen PaymentMethod from "extra_activity_result" and hands it on
                    // for validation; a result without an Intent is ignored.
                    6000 -> {
                        result.data?.let { intent: Intent ->
                            val card: PaymentMethod? =
                                intent.getParcelableExtra("extra_activity_result")
                            selectCardActivityResult(card)
                        }
                    }
                }
            }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Wires the toolbar settings item, the recycler, pull-to-refresh and the fragment-result
     * listener; the section content itself is filled later by updateModel in onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarProfile.menu.findItem(R.id.action_user_profile_settings)
            .setOnMenuItemClickListener {
                findNavController().navigateWithAnimation(R.id.action_proProfileFragment_to_settingsGraph)
                true
            }

        binding.recyclerViewProfileSettings.apply {
            setupRecyclerView(false)
            // Qualified with this@ProfileBaseFragment because, inside apply, plain adapter would
            // mean the RecyclerView's own property.
            adapter = this@ProfileBaseFragment.adapter
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            updateModel()
        }

        // Any fragment that sets "ON_SELECT_OPERATION_TYPE" on the parent fragment manager can
        // start an activity through this fragment's launcher by sending an "intent" and a
        // "request_code". The outcome then comes back into the request-code switch in onCreate.
        // The listener is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "ON_SELECT_OPERATION_TYPE",
            viewLifecycleOwner
        ) { requestKey: String, bundle: Bundle ->
            val intent: Intent? = bundle.getParcelable("intent")
            // getInt returns 0 when the key is absent, so a bundle without a code launches with
            // request code 0, which matches none of the handled branches.
            val requestCode: Int = bundle.getInt("request_code")

            intent?.let { startForResult?.launch(intent, requestCode) }
        }
    }

    /**
     * Keeps the host activity as dashboardActivityDelegate only when it implements
     * DashboardActivityDelegate; otherwise the field is left as it was, and onResume's
     * showBottomBar call becomes a no-op through the safe call.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DashboardActivityDelegate) {
            dashboardActivityDelegate = context
        }
    }

    /**
     * ApiResultCallback failure path: shows the exception's localized message, and nothing when
     * that message is null.
     */
    override fun onError(e: Exception) {
        e.localizedMessage?.toastMe()
    }

    /**
     * ApiResultCallback success path: toasts the billing name of the payment method when it has
     * one.
     */
    override fun onSuccess(result: PaymentMethod) {
        result.billingDetails?.name?.toastMe()
    }

    /**
     * Rejects a card whose paymentMethodState is non-null with a toast for the three known errors;
     * any other state toasts nothing. A card with a null state, or a null card, is sent to
     * DataManager as the new default payment method.
     */
    private fun selectCardActivityResult(card: PaymentMethod?) {
        if (card?.paymentMethodState() != null) {
            when (card.paymentMethodState()) {
                PaymentMethodError.EmptyCreditCard ->
                    "No credit card".toastMe()
                PaymentMethodError.ExpiredCard ->
                    "Expired card not allowed".toastMe()
                PaymentMethodError.PrepaidCardError ->
                    "Prepaid card not allowed".toastMe()
                else -> {}
            }
        } else {
            DataManager.setDefaultPaymentMethod(card?.id) { response: BaseNetworkResponse ->
                when (response) {
                    is Success<*> -> {
                        // Only a Success response notifies the card listener; any other response
                        // is shown as a toast from the string resource id in its message.
                        selectStripeCardListener?.onSelectCard(card?.card?.last4)
                    }
                    else -> context?.getString(response.message!!)?.toastMe()
                }
            }
        }
    }

    private fun getBundleNavigation(id: Int): Bundle {
        return bundleOf("toId" to id)
    }


    /**********************************************************/
    /* This is common to all profile versions' view holders   */
    /**********************************************************/

    override fun onClickCard() {
        startActivity(Intent(context, UpdateIdentificationDocumentActivity::class.java))
    }

    /**
     * EditAccessibility's completion refreshes every section, since the concat adapter's
     * notifyDataSetChanged reaches all of them.
     */
    override fun onAccessibilityClick() {
        EditAccessibility.show(childFragmentManager).onCompletion = {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * MSCameraDialog is shown on the parent fragment manager, the same manager whose
     * "ON_SELECT_OPERATION_TYPE" result the listener in onViewCreated handles.
     */
    override fun onEditAvatarClick() {
        MSCameraDialog.show(parentFragmentManager, "ProfileBaseFragment", false)
    }

    /**
     * Opens AvatarUpdateActivity in review mode with the current avatar URL instead of a newly
     * picked image.
     */
    override fun onAvatarReviewClick(avatarUrl: String) {
        AvatarUpdateActivity.startActivity(this, bundleOf(
            "isAvatarReview" to true,
            "avatarReviewImg" to avatarUrl
        ))
    }

    override fun onAvatarMissingClick() {
        MSCameraDialog.show(parentFragmentManager, "ProfileBaseFragment", false)
    }

    override fun cardClickListener() {
        RegistrationProActivity.startProRegFlow(requireActivity())
    }

    /**
     * Builds a scheduling link prefilled with the session user's full name (parts joined by
     * "%20"), email and phone, then opens it with ACTION_VIEW.
     */
    override fun scheduleOnBoardingClickListener() {
        val user: BaseUser? = DataManager.currentSession?.user

        val url =
            "https://calendly.com/example-team/onboarding?name=" +
                    "${user?.getFullName("%20")}&email=" +
                    "${user?.email}&a1=" +
                    "${user?.phone}"

        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }


    /**********************************************************/
    /* This is common to all pro profile views                */
    /**********************************************************/

    override fun onRatingsClick(isProStatsView: Boolean) {
        // All stats callbacks except onBookingClick open the same stats graph; "destId" selects
        // the screen inside it, and "isProStatsView" is passed along where the callback receives
        // it.
        findNavController().navigateWithAnimation(
            resId = R.id.action_proProfileFragment_to_statsGraph,
            bundle = bundleOf(
                "destId" to R.id.ratingsAllFragment,
                "isProStatsView" to isProStatsView)
        )
    }

    override fun onStrikeClick(isProStatsView: Boolean) {
        findNavController().navigateWithAnimation(
            resId = R.id.action_proProfileFragment_to_statsGraph,
            bundle = bundleOf(
                "destId" to R.id.profileStrikesFragment,
                "isProStatsView" to isProStatsView)
        )
    }

    override fun onBadgesClick() {
        findNavController().navigateWithAnimation(
            resId = R.id.action_proProfileFragment_to_statsGraph,
            bundle = bundleOf(
                "destId" to R.id.profileBadgesFragment
            )
        )
    }

    override fun onEarnedClick(isProStatsView: Boolean) {
        findNavController().navigateWithAnimation(
            resId = R.id.action_proProfileFragment_to_statsGraph,
            bundle = bundleOf(
                "destId" to R.id.earningDetailsFragment,
                "isProStatsView" to isProStatsView
            )
        )
    }

    /**
     * Unlike the other stats callbacks, this one pops the back stack up to and including the
     * profile destination before opening appointment_auth, so back does not come back to the
     * profile.
     */
    override fun onBookingClick(isProStatsView: Boolean) {
        val options: NavOptions = NavOptions.Builder()
            .setPopUpTo(R.id.profile, true)
            .build()

        findNavController().navigate(
            resId = R.id.appointment_auth,
            args = null,
            navOptions = options
        )
    }

    override fun onAllStatsClick(isProStatsView: Boolean) {
        findNavController().navigateWithAnimation(
            resId = R.id.action_proProfileFragment_to_statsGraph,
            bundle = bundleOf(
                "isProStatsView" to isProStatsView
            )
        )
    }


    /**********************************************************/
    /* Location adapter callbacks                             */
    /**********************************************************/

    override fun onAddLocationClick() {
        // Opens the location editor in Add mode; its dismissal refreshes only the locations
        // section found in adapterList.
        LocationView(this, addressModel!!, LocationView.LocationViewType.Add).apply {
            onDismiss = { adapterList?.get(AdapterType.LocationsProfileAdapter)?.notifyDataSetChanged() }
            show()
        }
    }

    override fun onAddSecondaryUserClick() {
        MSNewProfileDialog.show(requireActivity().supportFragmentManager)
            ?.onUserActionCompleted = { }
    }

    /**
     * Sends the SubUser in the bundle under "subUser" for the secondary-profile destination to
     * read.
     */
    override fun onSubProfileDetailsClick(subUser: SubUser) {
        findNavController().navigateWithAnimation(
            resId = R.id.action_proProfileFragment_to_secondary_profile,
            bundle = bundleOf("subUser" to subUser)
        )
    }

    override fun onPastLocationsClick() {
        findNavController().navigateWithAnimation(R.id.action_proProfileFragment_to_pastLocationsFragment)
    }

    override fun onPrimaryLocationClick(address: Address) {
        // Opens the editor in Edit mode for the tapped address id and refreshes the locations
        // section when it is dismissed.
        LocationView(this, addressModel!!, LocationView.LocationViewType.Edit, address.id).apply {
            onDismiss = { adapterList?.get(AdapterType.LocationsProfileAdapter)?.notifyDataSetChanged() }
            show()
        }
    }

    override fun onFavoriteLocationClick(itemId: Long) {
        // Passes this fragment as the dialog's listener, so its edit and close actions come back
        // to onEditLocation and onDialogClose.
        val dialog = MSLocationActionsDialog.show(
            requireActivity().supportFragmentManager,
            this
        )

        // The location id and address model reach the dialog through its arguments, set once show
        // has returned a dialog; a null dialog gets none.
        dialog?.arguments = Bundle().apply {
            putLong("locationId", itemId)
            putSerializable("addressModel", addressModel)
        }
    }

    /**
     * Called from the location actions dialog; unlike the other editor entries, no dismissal
     * refresh is attached here.
     */
    override fun onEditLocation(locationId: Long) {
        LocationView(this, addressModel!!, LocationView.LocationViewType.Edit, locationId).show()
    }

    /**
     * Refreshes only the locations section when the actions dialog closes.
     */
    override fun onDialogClose() {
        adapterList?.get(AdapterType.LocationsProfileAdapter)?.notifyDataSetChanged()
    }


    /**********************************************************/
    /* Marketing tools adapter callbacks                      */
    /**********************************************************/

    override fun onPromoCodesSectionClick() {
        findNavController().navigateWithAnimation(
            R.id.promoCodesFragment
        )
    }

    override fun onGiftCardsSectionClick() {
        findNavController().navigateWithAnimation(
            R.id.giftCardsFragment
        )
    }

    override fun onHappyCreditSelectionClick() {
        findNavController().navigateWithAnimation(
            R.id.happyCreditFragment
        )
    }

    override fun onCopyPromoCode(promoCode: String) {
        requireContext().copyToClipboard("Promo code", promoCode)
    }

    override fun onShareProfile(message: String) {
        requireContext().shareWithMessage(message)
    }

    override fun onSharePromoCode(promoCodeMessage: String) {
        requireContext().shareWithMessage(promoCodeMessage)
    }


    /**********************************************************/
    /* Referral adapter callbacks                             */
    /**********************************************************/

    override fun onShareClick(refMessage: String) {
        requireContext().shareWithMessage(refMessage)
    }

    override fun onCopyClick(refNumber: String) {
        requireContext().copyToClipboard("Your referral code", refNumber)
    }


    /**********************************************************/
    /* Card Widget Components                                 */
    /**********************************************************/

    override fun onCardWidgetClick() {
        // The result comes back through startForResult into the 6000 branch in onCreate, then
        // through selectCardActivityResult.
        CustomerPaymentMethods.startForResult(requireContext(), startForResult)
    }

    override fun setSelectCardListener(listener: SelectStripeCardListener) {
        selectStripeCardListener = listener
    }


    /**********************************************************/
    /* Abstract functions                                     */
    /**********************************************************/

    abstract fun getProfileAdapters(): Map<AdapterType, RecyclerView.Adapter<out RecyclerView.ViewHolder>>
    /**
     * Chosen instead of getProfileAdapters when the session user's professional flag is true.
     */
    abstract fun getProProfileAdapters(): Map<AdapterType, RecyclerView.Adapter<out RecyclerView.ViewHolder>>

    /**
     * Runs on every resume and every pull-to-refresh. Once DataManager.checkSelf calls back, it
     * chooses the adapter map for the current user type and then updates the recycler on the main
     * thread.
     */
    protected fun updateModel() {
        DataManager.checkSelf(requireContext()) {
            // A null session or user counts as not professional and gets the regular profile
            // adapters.
            adapterList = if (DataManager.currentSession?.user?.professional == true) {
                getProProfileAdapters()
            } else {
                getProfileAdapters()
            }

            // UI changes are posted to the main dispatcher because the checkSelf callback is not
            // assumed to run on it; binding is read inside, so the view has to exist when this
            // runs.
            CoroutineScope(Dispatchers.Main).launch {
                when {
                    // When the current sections match the new map's values, a plain refresh is
                    // enough. Otherwise every section is removed and the new ones are added, in
                    // the map's iteration order.
                    adapter.adapters.isEqual(adapterList!!.values) -> {
                        adapter.notifyDataSetChanged()
                    }
                    else -> {
                        adapter.adapters.forEach { adapter.removeAdapter(it) }
                        adapterList?.values?.forEach { adapter.addAdapter(it) }
                    }
                }
                setupCommunicationView()
                // Clears the pull-to-refresh spinner only if a swipe started this refresh.
                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }
        }
    }

    /**
     * Hides the communication banner first, so it stays visible only while the current user is
     * deactivated, and then sets it to the AccountBlocked notification and rebuilds it.
     */
    internal fun setupCommunicationView() {
        binding.communicationView.root.visibility = View.GONE
        val user = DataManager.currentSession?.user
        val isAccountBlocked = user?.deactivated == true
        if (isAccountBlocked) {
            binding.communicationView.root.visibility = View.VISIBLE
            binding.communicationView.msNotification.setNotificationType(ProfileNotificationType.AccountBlocked.id)
            binding.communicationView.msNotification.rebuildView()
        }
    }

    /**
     * Reloading here means the sections reflect changes made on screens opened from the profile,
     * and the bottom bar is shown again on return.
     */
    override fun onResume() {
        super.onResume()
        updateModel()
        dashboardActivityDelegate?.showBottomBar()
    }

}
