/*
 * Shows and edits the states a professional user operates in, with a two-button toggle that
 * switches between the primary state and the single secondary state. The user comes from
 * DataManager.currentSession and is reloaded through DataManager.checkSelf on every resume; the
 * result is then drawn by setPrimaryTabView or setSecondaryTabView. Those methods also decide
 * which of the approved, in-review and add-new views is visible and set the availability switch
 * and footer. The switch moves the active state between the primary and secondary states after a
 * confirmation dialog. The toolbar menu offers removal of an in-review request, or actions on an
 * approved secondary state. The adapter's callbacks open editing screens, sharing a view model
 * scoped to the pro_state_to_service graph.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.material.button.MaterialButtonToggleGroup
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.NetworkManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.repository.StateRequestRepository
import com.gallatro.usalinksystem.gallatro.databinding.CustomTitleViewBinding
import com.gallatro.usalinksystem.gallatro.databinding.FragmentStateToServiceDetailsBinding
import com.gallatro.usalinksystem.gallatro.domain.models.BaseUser
import com.gallatro.usalinksystem.gallatro.domain.models.InReviewDataTypes
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegLicenseModel
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.StandartActivityDelegate
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.StateInServiceAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.AdapterType
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.locations.PrimaryStateListener
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.address.EditTravelDistanceFragment
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class StateToServiceDetailsFragment : BaseFragment(), MaterialButtonToggleGroup.OnButtonCheckedListener, PrimaryStateListener {
    private var _binding: FragmentStateToServiceDetailsBinding? = null
    private val binding get() = _binding!!
    private var user: BaseUser? = null
    private var standardActivityDelegate: StandartActivityDelegate? = null
    /**
     * Scoped to the pro_state_to_service navigation graph, so every destination in that graph gets
     * this same instance and it outlives this fragment while the user moves between those screens.
     */
    private val stateViewModel by navGraphViewModels<StateRequestRepository>(R.id.pro_state_to_service)
    private var adapterState: StateInServiceAdapter? = null
    /**
     * Decides which tab checkSelf draws after a resume; the tab view setters overwrite it whenever
     * a tab is drawn.
     */
    private var currentTab: CurrentTab = CurrentTab.PrimaryTab

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is StandartActivityDelegate) {
            standardActivityDelegate = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        user = DataManager.currentSession?.user
        // When the caller passes moveToSecondaryTab = true, the first render opens the secondary
        // tab instead of the default primary one.
        arguments?.getBoolean("moveToSecondaryTab", false)?.let {
            if(it) currentTab = CurrentTab.SecondaryTab
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStateToServiceDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloading here means changes made on screens reached from this one are drawn when the
        // user returns, on whichever tab was last shown.
        checkSelf(currentTab)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        setTabLayout()
        setSwitcher()
        setRecyclesStateToService()

        // The shared graph-scoped model is flagged on every view creation, so the flag is already
        // set for any screen opened from here.
        stateViewModel.backToProProfile = true
        // The menu item is only visible on the secondary tab when it has content (see
        // showHideMenu). An in-review request takes priority; otherwise approved-state actions
        // open only when more than one state is operated, so with a single state the tap does
        // nothing.
        binding.toolbar.menu?.findItem(R.id.manage_action)?.setOnMenuItemClickListener {
            if (hasStateInReview()) {
                var stateInReview = user?.inReview?.find { it.id == InReviewDataTypes.AdditionalState.id }?.additionalState?.state
                showMenuForRemoveInReviewState(stateInReview)
            } else {
                val secondaryState = getSecondaryState()
                if ((user?.stateOperating?.size ?: 0) > 1) {
                    showMenuActionsForApprovedState(secondaryState)
                }
            }
            true
        }

        // Back navigation closes the whole activity rather than popping a destination.
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.txtAddToService.setOnClickListener(getAddToServiceListener())
        binding.txtAddToServiceFromPrimary.setOnClickListener(getAddToServiceListener())

        // Any "DISMISS_DIALOG" result posted on the parent fragment manager (the same manager
        // EditTravelDistanceFragment is shown on) reloads the session and redraws the list. The
        // registration is tied to the view lifecycle, so it is dropped with the view.
        parentFragmentManager.setFragmentResultListener("DISMISS_DIALOG", viewLifecycleOwner){ _, _ ->
            DataManager.checkSelf(requireContext()) { adapterState?.notifyDataSetChanged() }
        }
    }

    /**
     * Both add buttons share this listener. The graph-scoped model is cleared first because it
     * survives across screens and can still hold a state and licenses that startEditServices put
     * there.
     */
    private fun getAddToServiceListener(): View.OnClickListener = View.OnClickListener {
        stateViewModel.clear()
        findNavController().navigateWithAnimation(R.id.action_stateToServiceDetailsFragment_to_addStateFragment)
    }

    override fun onButtonChecked(group: MaterialButtonToggleGroup?, checkedId: Int, isChecked: Boolean) {
        // Unchecked events are ignored; with selection required, each tab switch delivers one
        // checked event for the new button.
        if(isChecked){
            when(checkedId){
                R.id.primary_selection -> setPrimaryTabView()
                R.id.secondary_selection -> setSecondaryTabView()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reverses the hideToolbar(true) done in setToolbar, so the host toolbar is shown again
        // once this fragment is gone.
        standardActivityDelegate?.hideToolbar(false)
    }

    /**
     * Reports an additional-state request in review. When user or its inReview list is null, the
     * elvis makes this true, so such a user is treated as having a request in review.
     */
    private fun hasStateInReview() = user?.inReview?.any { it.id == InReviewDataTypes.AdditionalState.id } ?: true

    /**
     * Confirms withdrawal of the in-review request. On success a second, non-cancelable dialog
     * confirms it and its button finishes the activity. On failure status.message is used as a
     * string resource id for a toast.
     */
    private fun showMenuForRemoveInReviewState(stateInReview: String?) = modalDialog(requireContext()) {
        setTitle(getString(R.string.id_251050_2))
        setMessage(getString(R.string.id_225008))
        setCancelable(false)
        setDestructiveButton(getString(R.string.id_251205)) { _, _ ->
            DataManager.deleteSecondaryState(stateInReview, NetworkManager.StateDeletionType.DeleteRequest) { status ->
                if (status !is Success<*>) {
                    toastMe(getString(status.message!!))
                } else {
                    val textView = CustomTitleViewBinding.inflate(LayoutInflater.from(context), null, false)
                    textView.customTextField.setText(requireContext().getString(R.string.id_251180))
                    modalDialog(requireContext()) {
                        setCustomTitle(textView.root)
                        setCancelable(false)
                        setMessage(getString(R.string.id_251181))
                        setNeutralButton(getString(R.string.id_101028)) { dialog, _ ->
                            dialog.dismiss()
                            requireActivity().finish()
                        }
                    }
                }
            }
        }

        setNeutralButton(getString(R.string.id_101024)) { dialog, _ ->
            dialog.dismiss()
        }
    }

    /**
     * The parameter shadows the field; the tab setter called below writes the chosen tab back to
     * the field.
     */
    private fun checkSelf(currentTab: CurrentTab) {
        DataManager.checkSelf(requireContext()) {
            user = DataManager.currentSession?.user
            when(currentTab){
                CurrentTab.PrimaryTab -> {
                    // Setting isChecked fires onButtonChecked only when the button was not already
                    // checked. The explicit setter call after it covers the case where no event
                    // fires, so in the other case the tab is drawn twice.
                    binding.primarySelection.isChecked = true
                    setPrimaryTabView()
                }
                CurrentTab.SecondaryTab -> {
                    binding.secondarySelection.isChecked = true
                    setSecondaryTabView()
                }
            }
            // With exactly one operating state there is nothing to switch to, so the switch is
            // hidden. For example, size 2 shows it, and null also shows it because null != 1.
            binding.availableSwitcher.visibility = if(user?.stateOperating?.size == 1) View.GONE else View.VISIBLE
            // The adapter built in setRecyclesStateToService is attached only on the first reload;
            // later reloads just refresh it.
            if (binding.stateToServiceDetail.adapter == null){
                binding.stateToServiceDetail.adapter = adapterState
            } else {
                binding.stateToServiceDetail.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Show menu action for approved states
     * @param state - secondary approved state
     */
    private fun showMenuActionsForApprovedState(state: String?) = modalDialog(requireContext()) {
        // Three choices are offered for the approved secondary state: make it primary, remove it,
        // or cancel.
        setTitle(requireContext().getString(R.string.id_251175))

        // After a successful change the primary tab is redrawn from a fresh session, showing the
        // state that was just promoted.
        setPositiveButton(requireContext().getString(R.string.id_251176)) { _, _ ->
            DataManager.setPrimaryState(state) { status ->
                if (status !is Success<*>) {
                    toastMe(getString(status.message!!))
                }
                else { checkSelf(CurrentTab.PrimaryTab) }
            }
        }

        setCancelable(false)

        // Removal goes through a second confirmation instead of deleting at once.
        setDestructiveButton(requireContext().getString(R.string.id_251177)) { _, _ ->
            showMenuForRemoveApprovedState(state)
        }

        setNeutralButton(requireContext().getString(R.string.id_101024)) { dialog, _ ->
            dialog.dismiss()
        }
    }

    /**
     * Confirms removal of an approved secondary state, warning further when that state is the
     * active one.
     */
    private fun showMenuForRemoveApprovedState(state: String?) = modalDialog(requireContext()) {
        setTitle(requireContext().getString(R.string.id_251178))
        setCancelable(false)
        // If the state being removed is active, the extra warning is placed before the general
        // message, separated by a newline.
        setMessage(if(user?.activeState == state) requireContext().getString(R.string.id_251179) + "\n" + requireContext().getString(R.string.id_225008) else requireContext().getString(R.string.id_225008))

        // Before deletion, an active removed state hands availability to the primary state. That
        // toggle request is sent just before deleteSecondaryState, without waiting for its result.
        // The dialog closes only on success, so after a failure toast it stays open.
        setDestructiveButton(getString(R.string.id_105018)) { dialog, _ ->
            if(user?.activeState == state) { setStateAvailability(getPrimaryState()) }
            DataManager.deleteSecondaryState(state, NetworkManager.StateDeletionType.DeleteApproved) { status ->
                if (status !is Success<*>) {
                    toastMe(getString(status.message!!))
                }
                else {
                    dialog.dismiss()
                    checkSelf(currentTab)
                }
            }
        }

       setNeutralButton(requireContext().getString(R.string.id_101024)) { dialog, _ ->
            dialog.dismiss()
        }
    }

    private fun setToolbar(){
        standardActivityDelegate?.setToolbarTitle(getString(R.string.id_251182))
        standardActivityDelegate?.showBackNavigationIcon(false)
        standardActivityDelegate?.hideToolbar(true)
    }

    private fun setTabLayout(){
        // Prevents unchecking the current button, so exactly one tab stays selected and one view
        // is always drawn.
        binding.btnToggleGroup.isSelectionRequired = true
        binding.btnToggleGroup.addOnButtonCheckedListener(this)
    }

    private fun setSwitcher(){
        // The track is green when checked and grayTransparent when unchecked; the thumb stays
        // white in both states.
        binding.availableSwitcher.setTrackTintList(changeSwitchColor(R.color.green_ms, R.color.grayTransparent))
        binding.availableSwitcher.setThumbTintList(changeSwitchColor(R.color.white, R.color.white))

        binding.availableSwitcher.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                var stateToEnable: String? = getPrimaryState()
                var stateToDisable: String? = getSecondaryState()
                // swap the two states so that stateToEnable is the one being switched on
                when(currentTab){
                    CurrentTab.PrimaryTab -> {
                        if(!isChecked) {
                            stateToEnable = stateToDisable.also { stateToDisable = stateToEnable }
                        }
                    }
                    CurrentTab.SecondaryTab -> {
                        if(isChecked) {
                            stateToEnable = stateToDisable.also { stateToDisable = stateToEnable }
                        }
                    }
                    else -> {
                        // Any other tab value sends nulls to the dialog.
                        stateToEnable = null
                        stateToDisable = null
                    }
                }

                showDialogOnEnableState(stateToEnable, stateToDisable, isChecked)
            }
        }
    }

    private fun showDialogOnEnableState(stateToEnable: String?, stateToDisable: String?, status: Boolean) {
        // The message always names the state being turned off. The title depends on direction:
        // turning on names the state being enabled, while turning off picks id_255029 when the
        // disabled state is the secondary one and id_255028 otherwise.
        val message: String = requireContext().getString(R.string.id_251174, stateToDisable)
        val title: String = when {
            status  -> requireContext().getString(R.string.id_251173, stateToEnable)
            stateToDisable == getSecondaryState() -> requireContext().getString(R.string.id_255029)
            else -> requireContext().getString(R.string.id_255028)
        }

        modalDialog(requireContext()) {
            setTitle(title)
            setMessage(message)
            setCancelable(false)

            // Confirming only sends the request; the switch already shows the new position from
            // the user's touch.
            setPositiveButton(requireContext().getString(R.string.id_101028)) { _, _ ->
                setStateAvailability(stateToEnable)
            }

            setNeutralButton(requireContext().getString(R.string.id_101024)) { dialog, _ ->
                binding.availableSwitcher.isChecked = !status
                dialog.dismiss()
            }
        }
    }

    /**
     * Asks DataManager to make the given state active. On success only the cached user's
     * activeState is updated and nothing is redrawn here; the footer and switch reflect it on the
     * next tab draw or checkSelf. On failure status.message is shown as a string resource.
     */
    fun setStateAvailability(state: String?) {
        DataManager.toggleActiveState(state) { status ->
            if (status !is Success<*>) {
                toastMe(getString(status.message!!))
            }
            else { user?.activeState = state }
        }
    }

    private fun setRecyclesStateToService() {
        // One adapter instance serves both tabs; each tab replaces its single item through
        // setAdapterItems.
        adapterState = StateInServiceAdapter(true, true, true, null)
        val recyclerView = binding.stateToServiceDetail
        // Opens service editing for the tapped state, passing it under the key held in
        // R.string.state_lowercase.
        adapterState?.onEditService = {
            findNavController().navigate(
                R.id.EditServiceFragment,
                bundleOf(getString(R.string.state_lowercase) to it)
            )
        }

        // This fragment receives the adapter's PrimaryStateListener callbacks implemented at the
        // end of the class.
        adapterState?.setOnAdapterListener(this)
        // The travel-distance dialog is shown first and given its arguments afterwards through the
        // returned instance. If show returns null, no arguments are set.
        adapterState?.onEditDistance = { type, state ->
            EditTravelDistanceFragment.show(parentFragmentManager)?.apply {
                arguments = bundleOf(
                    this@StateToServiceDetailsFragment.getString(R.string.state_lowercase) to state,
                    "distanceType" to type
                )
            }
        }

        setupRecyclerView(
            recyclerView, nestedScrollingEnabled = false
        )
    }

    /**
     * Returns the first key whose model is not primary, in the map's iteration order. For {A:
     * primary, B: not primary} it returns B, and it returns null when only the primary state
     * exists.
     */
    private fun getSecondaryState(): String? = user?.stateOperating?.filterValues { model -> !model.isPrimary }?.keys?.firstOrNull()

    /**
     * The counterpart of getSecondaryState: the first key flagged primary, or null when none is or
     * user is null.
     */
    private fun getPrimaryState(): String? = user?.stateOperating?.filterValues { model -> model.isPrimary }?.keys?.firstOrNull()

    /**
     * The footer prompts the user to make the shown state active. On the primary tab it appears
     * whenever the primary state is not active. On the secondary tab it also needs more than one
     * operating state, so with {A} only and activeState A it stays hidden.
     */
    private fun setFooterForAvailableState() {
        val stateOperating = user?.stateOperating
        val activeState = user?.activeState
        when(currentTab){
            CurrentTab.PrimaryTab ->  showFooterInfo(getPrimaryState() != activeState)
            CurrentTab.SecondaryTab -> showFooterInfo(!(getSecondaryState() == activeState || (stateOperating?.size ?: 0) <= 1))
        }
    }

    private fun setStateAvailabilitySwitch() {
        val activeState = user?.activeState
        // Reset to unchecked first, so a tab whose state is not active never keeps the previous
        // tab's checked position.
        binding.availableSwitcher.isChecked = false
        when (currentTab) {
            CurrentTab.PrimaryTab -> { if (getPrimaryState() == activeState) binding.availableSwitcher.isChecked = true }
            CurrentTab.SecondaryTab -> { if (getSecondaryState() == activeState) binding.availableSwitcher.isChecked = true }
        }
    }

    private fun showFooterInfo(showFooter: Boolean?) {
        binding.txtMakeActiveState.visibility = View.GONE

        if (showFooter == true) {
            binding.txtMakeActiveState.visibility = View.VISIBLE
        }
    }

    private fun showHideMenu(show: Boolean) {
        // Unlike the toolbar listener in onViewCreated, this uses non-null access, so it assumes
        // the menu contains manage_action.
        binding.toolbar.menu.findItem(R.id.manage_action).isVisible = show
    }

    private fun setPrimaryTabView(){
        val primaryState = getPrimaryState()
        currentTab = CurrentTab.PrimaryTab
        binding.viewApprovedState.isVisible = true
        binding.viewSecondaryStateInReview.isVisible = false
        binding.viewAddNewState.isVisible = false
        // The shortcut to add a state appears on the primary tab only when there is neither an
        // approved secondary state nor a request in review. A null user counts as in review and
        // hides it.
        binding.txtAddToServiceFromPrimary.isVisible = getSecondaryState() == null && !hasStateInReview()

        // The list is reduced to one pair: the primary key and its model from stateOperating; both
        // are null when no primary exists.
        adapterState?.setAdapterItems(Pair(primaryState, user?.stateOperating?.get(primaryState)))

        setFooterForAvailableState()
        setStateAvailabilitySwitch()
        // The manage menu never applies to the primary state, so it is always hidden on this tab.
        showHideMenu(false)
    }

    private fun setSecondaryTabView(){
        val secondaryState = getSecondaryState()
        currentTab = CurrentTab.SecondaryTab
        binding.txtAddToServiceFromPrimary.isVisible = false

        // The secondary tab has three layouts: an in-review card when no secondary state is
        // approved but a request exists, an invitation to apply when neither exists, and the
        // approved-state list otherwise.
        when {
            secondaryState == null && hasStateInReview() -> {
                val stateInReview: String?
                showHideMenu(true)
                // The card's title is the state named in the additional-state review entry, and
                // the same name fills the explanatory text below.
                stateInReview = user?.inReview?.find { model -> model.id == InReviewDataTypes.AdditionalState.id }?.additionalState?.state
                binding.viewApprovedState.isVisible = false
                binding.viewAddNewState.isVisible = false
                binding.viewSecondaryStateInReview.isVisible = true
                binding.stateInreviewInclude.txtFtTitle.text = stateInReview
                binding.stateInreviewInclude.txtFtCard.text = getString(R.string.id_251195)
                binding.stateInreviewInclude.cardRightIcon.isVisible = false
                // The badge is tinted orange to mark the pending status.
                binding.stateInreviewInclude.ftBadge.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.orange_ms)
                binding.txtInReview.text = getString(R.string.id_251196, stateInReview)
            }
            secondaryState == null && !hasStateInReview() -> {
                showHideMenu(false)
                binding.viewAddNewState.isVisible = true
                binding.viewApprovedState.isVisible = false
                binding.viewSecondaryStateInReview.isVisible = false
                binding.includeRegistrationTitle.textViewTitleReg.text = getString(R.string.can_you_provide_services_in_another_state)
                binding.includeRegistrationTitle.textViewSubTextReg.text = getString(R.string.submit_application_to_provide_services)
            }
            else -> {
                // The menu is shown so the approved secondary state can be managed; the list is
                // drawn only when the adapter has been created.
                showHideMenu(true)
                adapterState?.let {
                    binding.viewAddNewState.isVisible = false
                    binding.viewApprovedState.isVisible = true
                    binding.viewSecondaryStateInReview.isVisible = false
                    it.setAdapterItems(Pair(secondaryState, user?.stateOperating?.get(secondaryState)))
                    setFooterForAvailableState()
                    setStateAvailabilitySwitch()
                }
            }
        }
    }

    /**
     * Builds a two-entry ColorStateList: the first color for the checked state, the second for
     * unchecked (the negated attribute means "not checked"). Entries are matched in order, so the
     * checked row must come first.
     */
    private fun changeSwitchColor(firstColor: Int, secondColor: Int): ColorStateList{
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )

        val colors = intArrayOf(
            ContextCompat.getColor(requireContext(), firstColor),
            ContextCompat.getColor(requireContext(), secondColor)
        )

        return ColorStateList(states, colors)
    }

    override fun onStateToServiceDetailsClick() {

    }

    override fun addNewLicenseClickListener(state: String) {
        // License selection is opened for the given state in single-selection mode.
        findNavController().navigateWithAnimation(
            resId = R.id.selectLicenseFragment,
            bundle = bundleOf(
                getString(R.string.state_lowercase) to state,
                "singleSelection" to true
            )
        )
    }

    /**
     * Both overloads redraw the whole list; adapterType is not used.
     */
    override fun refreshAdapter(adapterType: AdapterType?) {
        adapterState?.notifyDataSetChanged()
    }

    override fun refreshAdapter() {
        adapterState?.notifyDataSetChanged()
    }

    override fun addNewStateClickListener() {

    }

    override fun onClickStateMainAddress(state: String) {
        // Opens the main-address screen for the tapped state.
        findNavController().navigateWithAnimation(R.id.stateAddressFragment, bundleOf(getString(R.string.state_lowercase) to state))
    }

    override fun addMainTitleClickListener(state: String, mainTitle: String?) {
        // mainTitle may be null and is passed as is, alongside the state.
        findNavController().navigateWithAnimation(R.id.stateMainTitleFragment, bundleOf(
            getString(R.string.state_lowercase) to state,
            "mainTitle" to mainTitle))
    }

    /**
     * Opens the license details screen keyed by license number and state.
     */
    override fun onClickDetailsLicense(licenseNumber: String, state: String){
        findNavController().navigateWithAnimation(R.id.proLicensesDetailFragment, bundleOf(
            "licenseNumber" to licenseNumber,
            getString(R.string.state_lowercase) to state
        ))
    }

    /**
     * Prepares the graph-scoped model for the service selection screen. A non-null license
     * replaces the whole licenses list, which is created when missing, leaving exactly that one
     * license. A null license leaves any existing list untouched.
     */
    override fun startEditServices(license: ProRegLicenseModel?, state: String) {
        license?.let {
            if (stateViewModel.stateModel.licenses == null) {
                stateViewModel.stateModel.licenses = arrayListOf()
            }
            stateViewModel.stateModel.licenses?.let { list ->
                list.clear()
                list.add(license)
            }
        }
        // The state and both flags are set even when license is null, before navigating to service
        // selection.
        stateViewModel.stateModel.state = state
        stateViewModel.editLicenseInReview = true
        stateViewModel.isAddLicense = true
        findNavController().navigate(R.id.servicesSelectionFragment)
    }
}
