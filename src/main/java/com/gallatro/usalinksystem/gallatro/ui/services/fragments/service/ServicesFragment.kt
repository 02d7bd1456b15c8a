/*
 * Runs a services screen with two tabs: a pool-request tab that shows an expandable list of
 * services, and a direct-request tab that shows a paged list of pros from MSPagedListController.
 * The ProFilterModel singleton holds the chosen address, the title and service filters and the
 * filter-change count; LocalCartManager holds the cart, and DataManager holds the session and the
 * service suggestions. onCreate builds the presenter and the paging controller and reads the
 * starting segment. onViewCreated then wires the toolbar, the badge, search and the tabs. Results
 * from the address picker, the filter dialog and the back stack all pass through applyNewAddress
 * or a tab switch, which reloads the matching data source.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalPropertiesClient
import com.gallatro.usalinksystem.gallatro.databinding.FragmentServices2Binding
import com.gallatro.usalinksystem.gallatro.domain.NotificationsCenter
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.domain.models.Pros
import com.gallatro.usalinksystem.gallatro.domain.view_model.service.ServiceSharedViewModel
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.ShoppingRequestType
import com.gallatro.usalinksystem.gallatro.ui.common.MSAuthDialog
import com.gallatro.usalinksystem.gallatro.ui.common.ServiceItemViewFactory
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.DashboardActivityDelegate
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.SignViewGroupSelectListener
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.MSPagedListController
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.MSWrapperPagingResponse
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.autocomplete_view.AutocompleteServicesView
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.ExpandableServiceController
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.RecyclerViewNode
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.AddressModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.LocationView
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.SuggestionItem
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.SuggestionItemType
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data.ProProfileDataSource
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data.ProsSearchAdapter
import com.gallatro.usalinksystem.gallatro.utils.cartNotificationId
import com.gallatro.usalinksystem.gallatro.utils.disable
import com.gallatro.usalinksystem.gallatro.utils.enable
import com.gallatro.usalinksystem.gallatro.utils.getColorCompat
import com.gallatro.usalinksystem.gallatro.utils.getNotificationManager
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.prepareServiceNodes
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Serves as the view for the ServiceContract presenter and, through the adapter built in onCreate,
 * as the click target for pro rows in the direct-request list.
 */
class ServicesFragment : BaseFragment(), ProfessionalItemClickListener,
    ServiceContract.View, ServiceFragmentDelegate {
    /**
     * Scoped to the activity, so the per-state service cache in listedServicesAuthorizedState
     * outlives this fragment's view and is shared with other fragments of the same activity.
     */
    private val sharedServiceModel: ServiceSharedViewModel by activityViewModels()
    private var mainView: View? = null
    private lateinit var filterMenuItem: MenuItem
    private var clearCartMenuItem: MenuItem? = null
    private var locationView: LocationView? = null
    private var expandableViewController: ExpandableServiceController? = null
    private var addressModel: AddressModel? = null
    private var autocompleteView: AutocompleteServicesView? = null
    private var dimView: View? = null
    private var serviceSearchView: EditText? = null
    /**
     * 1 selects the pool tab and 2 the direct tab; the default 0 is handled like 1 in
     * onViewCreated. prepareServiceAdapterPoolView also reads it to pick which suggestion list to
     * prepare.
     */
    private var selectedSegment: Int = 0
    private var _binding: FragmentServices2Binding? = null
    private val binding: FragmentServices2Binding?
        get() = _binding
    private var badgeDrawable: BadgeDrawable? = null
    private var presenter: ServiceContract.Presenter? = null
    private var proListState: Parcelable? = null

    private lateinit var adapterNew: ProsSearchAdapter
    private var pagedListController: MSPagedListController<Pros.ProModel>? = null
    private var signViewGroupSelectListener: SignViewGroupSelectListener? = null

    // Number of pro profiles a signed-out user may still open before being asked to sign in
    private var openedProfile = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created once per fragment instance and receives this fragment as its
        // item-click listener, so it is reused when the view is recreated.
        adapterNew = ProsSearchAdapter(this)
        // With PREVENT_WHEN_EMPTY, the RecyclerView restores its scroll position only after the
        // adapter has items, not while the first page is still loading.
        adapterNew.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        sharedServiceModel.showDirectTab.value = false

        val servicePresenter = ServicePresenter(this)
        // The string is resolved here, where a Context is available, and handed to the presenter
        // before it is installed.
        servicePresenter.emptyAddressToolbarTitle = getString(R.string.id_341048)
        setPresenter(servicePresenter)

        // Lives for the whole fragment instance; showProfessionalResultView attaches it to the
        // adapter, and onDestroy releases it and sets the field to null.
        pagedListController = MSPagedListController(100, ProProfileDataSource())
        if (arguments != null) {
            // A missing "segmentId" key gives 1. With no arguments at all, as with newInstance,
            // the value stays 0, which also opens the pool tab.
            selectedSegment = requireArguments().getInt("segmentId", 1)
        }

        // Built from shared preferences once. setNavigationClickListener unwraps it with !!, so it
        // must be set before the toolbar navigation is tapped.
        addressModel = AddressModel(LocalPropertiesClient.getSharedPref(requireContext()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentServices2Binding.inflate(inflater, container, false)
        mainView = binding?.root
        return mainView
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locationView?.performGetCurrentUserLocation()
        }
    }

    /**
     * The host activity's callbacks are kept only if it implements each interface; otherwise the
     * fields stay null and every ?. call on them is skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SignViewGroupSelectListener) {
            signViewGroupSelectListener = context
        }
        if (context is DashboardActivityDelegate) {
            dashboardActivityDelegate = context
        }
    }

    /**
     * SOFT_INPUT_ADJUST_NOTHING stops the keyboard from resizing this layout. Back navigation is
     * turned back on here in case the location picker left it off.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        dashboardActivityDelegate?.showBottomBar()
        dashboardActivityDelegate?.setPopBackstackEnable(true)
    }

    /**
     * ProsLoadedCallback.proListListener is a shared static slot filled in showDirectRequestTab;
     * clearing it stops later load events from reaching this destroyed fragment's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        dashboardActivityDelegate?.setPopBackstackEnable(true)
        ProsLoadedCallback.proListListener = null
        pagedListController?.onDestroy()
        pagedListController = null
        mainView = null
        serviceSearchView = null
        _binding = null
        presenter?.onViewDestroyed()
    }

    /**
     * The call order matters: initToolbarMenuItems must run before setFilterMenuItemClick and
     * setIsSearchFieldOpened, because filterMenuItem is lateinit and reading it earlier throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (_binding == null) return

        presenter?.onViewCreated()

        badgeDrawable = BadgeDrawable.create(requireContext())
        badgeDrawable?.backgroundColor = getColorCompat(requireContext(), R.color.colorAccent)
        badgeDrawable?.badgeTextColor = getColorCompat(requireContext(), R.color.colorPrimary)
        // The badge is anchored to the action_filters item on the service toolbar. The !! calls
        // rely on the _binding check above.
        BadgeUtils.attachBadgeDrawable(badgeDrawable!!, binding!!.toolbarService, R.id.action_filters)

        updateBadge()

        // The cart bar appears only when the local cart holds at least one service;
        // setViewCartVisibility below hides it again for signed-out users.
        binding?.llCart?.visibility =
            if (LocalCartManager.getLocalCart().getTotalServices() > 0) View.VISIBLE else View.GONE

        initToolbarMenuItems()
        setViewCartVisibility()

        binding?.professionalResultList?.setupRecyclerView()
        binding?.servicesGroup?.setupRecyclerView(false)

        binding?.toolbarService?.setNavigationOnClickListener(setNavigationClickListener())
        binding?.toolbarService?.title = presenter?.getToolbarTitle()

        setFilterMenuItemClick(filterMenuItem)

        setButtonsRequestTypeClickListener()
        setupSearchView()
        setupViewGroupSignIn()

        // Any segment value other than 0, 1 or 2 leaves both tabs unselected.
        when (selectedSegment) {
            0, 1 -> actionPoolSelect()
            2 -> actionProSelect()
        }

        // When the filter dialog returns "filter_update", the pro list is shown again and paging
        // is invalidated so it reloads with the new ProFilterModel filters. The title and the
        // badge are then refreshed.
        setFragmentResultListener("filter_update") { _, _ ->
            binding?.professionalResultList?.visibility = View.VISIBLE
            binding?.txtErrorUnavailablePro?.visibility = View.GONE

            pagedListController?.invalidate()
            binding?.toolbarService?.title = presenter?.getToolbarTitle()
            updateBadge()

            // applyNewAddress reloads the per-state service data only when this address differs
            // from the stored one, but it always refreshes the active tab.
            ProFilterModel.getInstance().userCurrentLocation?.let { address ->
                applyNewAddress(address)
            }

            NotificationsCenter.getCartManager()?.updateCart()
        }

        // A tap anywhere on the root closes the suggestion popup unless the tap came from the
        // search field's own root.
        binding?.root?.setOnClickListener { view ->
            if (view != binding?.tvCommonSearch?.root) {
                autocompleteView?.closeView()
            }
        }

        // Clearing the cart also cancels the cart notification and redraws the expandable list so
        // its rows match the empty cart.
        clearCartMenuItem?.setOnMenuItemClickListener {
            LocalCartManager.getLocalCart().resetCart()
            getNotificationManager(requireContext()).cancel(cartNotificationId)
            expandableViewController?.notifyDataSetChanged()
            true
        }

        // isRefreshing is reset right away, so the spinner does not wait for the reload started by
        // actionProSelect.
        binding?.swipeRefreshResult?.setOnRefreshListener {
            binding?.professionalResultList?.visibility = View.VISIBLE
            binding?.txtErrorUnavailablePro?.visibility = View.GONE
            actionProSelect()
            binding?.swipeRefreshResult?.isRefreshing = false
        }

        // A screen returning here can set proUnavailable=true in this entry's savedStateHandle.
        // The fragment then switches to the direct tab and shows the unavailable message instead
        // of the list, without calling actionProSelect and so without reloading the tab's data.
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Boolean>("proUnavailable")
            ?.observe(viewLifecycleOwner) { isProUnavailable ->
                if (isProUnavailable) {
                    selectedSegment = 2
                    binding?.proSelection?.isChecked = true
                    binding?.professionalResultList?.visibility = View.GONE
                    binding?.txtErrorUnavailablePro?.visibility = View.VISIBLE
                    setViewTabVisibility(visibilityPoolView = false, visibilityDirectView = true)
                }
            }
    }

    /**
     * The clickable overlay is brought in front of the EditText, so a tap opens the suggestion
     * popup instead of focusing the field. When the popup is dismissed, the field copies the
     * popup's current query.
     */
    private fun setupSearchView() {
        if (_binding == null) return

        serviceSearchView = binding?.tvCommonSearch?.tvGenericAutosuggestion
        binding?.tvCommonSearch?.clickableView?.bringToFront()
        // The !! relies on the _binding check at the top.
        autocompleteView = AutocompleteServicesView(binding!!.btnToggleGroup, this)
        autocompleteView?.onPopupDismiss = {
            serviceSearchView?.setText(autocompleteView?.currentSearchQuery)
        }
        binding?.tvCommonSearch?.clickableView?.setOnClickListener {
            autocompleteView?.show()
        }
    }

    /**
     * The sign-in banner is shown only to signed-out users; nothing in this method hides it again.
     */
    private fun setupViewGroupSignIn() {
        if (presenter?.isLogged() == false) {
            binding?.viewgroupSignin?.root?.visibility = View.VISIBLE

            binding?.viewgroupSignin?.root?.setOnClickListener {
                showAuthDialog()
            }
        }
    }

    /**
     * The badge shows the number of changed filters and is visible only to signed-in users with at
     * least one changed filter.
     */
    private fun updateBadge() {
        badgeDrawable?.number = ProFilterModel.getInstance().countFilterChanged
        badgeDrawable?.isVisible =
            presenter?.isLogged() == true && ProFilterModel.getInstance().countFilterChanged > 0
    }

    /**
     * Switching to the pool tab clears the query both in the field and inside the popup, so the
     * two stay in step.
     */
    private val setBookSelectionClick = View.OnClickListener {
        actionPoolSelect()
        serviceSearchView?.setText("")
        autocompleteView?.currentSearchQuery = ""
        autocompleteView?.closeView()
    }

    /**
     * The title and service filters are cleared before actionProSelect, so the direct list loads
     * unfiltered. onActionDone is also dropped, so pressing Done no longer runs the pool search
     * set by showPoolRequestTab.
     */
    private val setProSelectionClick = View.OnClickListener {
        ProFilterModel.getInstance().title = null
        ProFilterModel.getInstance().service = null
        actionProSelect()
        serviceSearchView?.setText("")
        autocompleteView?.currentSearchQuery = ""
        autocompleteView?.onActionDone = null
        autocompleteView?.closeView()
    }

    /**
     * Each tap builds a new LocationView. Dismissing it restores the toolbar and back navigation,
     * and a null save result is ignored.
     */
    private fun setNavigationClickListener() = View.OnClickListener {
        locationView = LocationView(this, addressModel!!, LocationView.LocationViewType.Select)
        locationView?.apply {
            onDismiss = {
                setIsSearchFieldOpened(false)
                dashboardActivityDelegate?.setPopBackstackEnable(true)
            }
            onSave = { savedAddress ->
                if (savedAddress != null) {
                    applyNewAddress(savedAddress)
                }
            }
            show()
        }
        setIsSearchFieldOpened(true)
        // Back navigation is disabled while the picker is open and re-enabled on dismiss, in
        // onResume and in onDestroy.
        dashboardActivityDelegate?.setPopBackstackEnable(false)
        // The subtitle is cleared only when no address has been chosen yet.
        if (ProFilterModel.getInstance().userCurrentLocation == null) {
            binding?.toolbarService?.subtitle = ""
        }
    }

    /**
     * filterMenuItem is assigned only when the binding exists. The clear-cart item is shown only
     * when there is a DataManager session.
     */
    private fun initToolbarMenuItems() {
        binding?.let {
            clearCartMenuItem = it.toolbarService.menu.findItem(R.id.action_clear_cart)
            filterMenuItem = it.toolbarService.menu.findItem(R.id.action_filters)
            clearCartMenuItem?.isVisible = DataManager.currentSession != null
        }
    }

    /**
     * The span covers the whole title, from index 0 to its length, so the clear-cart label is
     * drawn black regardless of the toolbar's text color.
     */
    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val s = SpannableString(clearCartMenuItem?.title.toString())
        s.setSpan(ForegroundColorSpan(Color.BLACK), 0, s.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        clearCartMenuItem?.title = s
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun setViewTabVisibility(visibilityPoolView: Boolean, visibilityDirectView: Boolean) {
        binding?.llPoolRequest?.visibility = if (visibilityPoolView) View.VISIBLE else View.GONE
        binding?.llDirectRequest?.visibility = if (visibilityDirectView) View.VISIBLE else View.GONE
    }

    /**
     * This only turns things off for signed-out users: it hides the cart bar and greys out
     * clear-cart. It restores nothing for signed-in users.
     */
    private fun setViewCartVisibility() {
        if (presenter?.isLogged() == false) {
            binding?.llCart?.visibility = View.GONE
            clearCartMenuItem?.let {
                disable(it, requireContext(), R.color.light_gray)
            }
        }
    }

    /**
     * The default argument is read at each call, so it reflects the location stored at that
     * moment. With an address, the first call for a state asks the presenter and caches the result
     * under that state; later calls reuse the cache and publish it into
     * DataManager.serviceAutosuggestion. For example, switching from state A to B and back to A
     * fetches only once for A. Without an address, a fetch happens only when the global suggestion
     * list is null or empty.
     */
    private fun updateDataSource(
        currentAddress: Address? = ProFilterModel.getInstance().userCurrentLocation
    ) {
        // The coroutine runs in a new main-dispatcher scope that is not bound to the view
        // lifecycle. prepareServiceAdapterPoolView returns early if the binding has already been
        // cleared.
        CoroutineScope(Dispatchers.Main).launch {
            if (currentAddress != null) {
                if (sharedServiceModel.listedServicesAuthorizedState[currentAddress.state] == null) {
                    presenter?.updateDataSource(currentAddress.state) { dataItem ->
                        sharedServiceModel.listedServicesAuthorizedState[currentAddress.state] = dataItem
                        prepareServiceAdapterPoolView(dataItem.prepareServiceNodes())
                    }
                } else {
                    DataManager.serviceAutosuggestion =
                        sharedServiceModel.listedServicesAuthorizedState[currentAddress.state]
                    prepareServiceAdapterPoolView(
                        sharedServiceModel.listedServicesAuthorizedState[currentAddress.state].prepareServiceNodes()
                    )
                }
            } else {
                if (DataManager.serviceAutosuggestion?.services.isNullOrEmpty()) {
                    presenter?.updateDataSource {
                        prepareServiceAdapterPoolView(
                            serviceNodes = DataManager.serviceAutosuggestion.prepareServiceNodes()
                        )
                    }
                } else {
                    prepareServiceAdapterPoolView(
                        serviceNodes = DataManager.serviceAutosuggestion.prepareServiceNodes()
                    )
                }
            }
        }
    }

    /**
     * Each call replaces the expandable controller. Rows are built with the POOL request type, and
     * their callback navigates to the profile destination.
     */
    internal fun prepareServiceAdapterPoolView(serviceNodes: ArrayList<RecyclerViewNode>) {
        if (_binding == null) return

        expandableViewController = ExpandableServiceController(binding?.servicesGroup!!, serviceNodes)
        expandableViewController?.setupAdapter(
            ServiceItemViewFactory(
                ShoppingRequestType.POOL.requestType,
                childFragmentManager
            ) {
                dashboardActivityDelegate?.navigateTo(R.id.profile)
            }
        )

        // If the cart already holds a pool request, the services in it are expanded so the user
        // sees what was added.
        if (LocalCartManager.getLocalCart().requestType != null &&
            LocalCartManager.getLocalCart().requestType == ShoppingRequestType.POOL.requestType) {
            expandableViewController?.expandService(LocalCartManager.getLocalCart().getServices())
        }

        // Any segment other than 1, including 0 before a tab is chosen, prepares the direct-search
        // suggestions.
        if (selectedSegment == 1) {
            presenter?.prepareSuggestionListForPoolSearch()
        } else {
            presenter?.prepareSuggestionListForDirectSearch()
        }
    }

    /**
     * expandService returns how many services match the query, and a missing controller counts as
     * 0. For example, a query with 0 matches hides the list and shows the no-exact-service text,
     * while 3 matches show the list. An empty or null query shows the whole list again.
     */
    private fun runPoolRequestSearch(searchQuery: String?) {
        if (!searchQuery.isNullOrEmpty()) {
            val expandService = expandableViewController?.expandService(searchQuery) ?: 0
            binding?.servicesGroup?.visibility = if (expandService > 0) View.VISIBLE else View.GONE
            binding?.txtNoExactService?.visibility = if (expandService == 0) View.VISIBLE else View.GONE
        } else {
            binding?.servicesGroup?.visibility = View.VISIBLE
            binding?.txtNoExactService?.visibility = View.GONE
        }
    }

    /**
     * The selected suggestion is searched by its toString() text, and Done searches the typed
     * query and then closes the popup.
     */
    private fun showPoolRequestTab() {
        setViewTabVisibility(true, false)
        updateDataSource()
        autocompleteView?.showRelevantSuggestions = true
        serviceSearchView?.hint = requireContext().getString(R.string.id_341069)
        autocompleteView?.setSearchInputHint(requireContext().getString(R.string.id_341069))
        autocompleteView?.onSuggestionSelect = { suggestionItem: SuggestionItem ->
            runPoolRequestSearch(suggestionItem.toString())
        }
        autocompleteView?.onActionDone = { searchQuery: String ->
            runPoolRequestSearch(searchQuery)
            autocompleteView?.closeView()
        }
    }

    /**
     * The data source is refreshed before the binding check, so it runs even without a view.
     */
    private fun showDirectRequestTab() {
        updateDataSource()
        if (_binding == null) return

        autocompleteView?.showRelevantSuggestions = false
        binding?.professionalResultList?.visibility = View.VISIBLE
        binding?.txtErrorUnavailablePro?.visibility = View.GONE
        // The meet-all-pros button is shown only to signed-out users and opens the sign-in dialog.
        binding?.btnMeetAllPros?.visibility = if (presenter?.isLogged() == true) View.GONE else View.VISIBLE
        binding?.btnMeetAllPros?.setOnClickListener {
            showAuthDialog()
        }
        serviceSearchView?.hint = getString(R.string.id_191021)
        autocompleteView?.setSearchInputHint(getString(R.string.id_191021))
        // When the loaded pros are only suggestions, the result list is hidden and the empty view
        // is shown in its place.
        ProsLoadedCallback.proListListener = object : ProListListener {
            override fun onProsLoaded(suggested: Boolean) {
                binding?.swipeRefreshResult?.visibility = if (suggested) View.GONE else View.VISIBLE
                binding?.directRequestEmptyView?.visibility = if (suggested) View.VISIBLE else View.GONE
            }
        }
        // Both filters are cleared first, so at most one of them is active. A LicenseTitle
        // suggestion filters by its name; any other suggestion filters by its single serviceId, or
        // by nothing if that id is null. invalidate then reloads the list.
        autocompleteView?.onSuggestionSelect = { item ->
            binding?.professionalResultList?.visibility = View.VISIBLE
            binding?.txtErrorUnavailablePro?.visibility = View.GONE
            ProFilterModel.getInstance().title = null
            ProFilterModel.getInstance().service = null
            if (item.type == SuggestionItemType.LicenseTitle) {
                ProFilterModel.getInstance().title = item.name
            } else {
                item.serviceId?.let { serviceId ->
                    ProFilterModel.getInstance().service = listOf(serviceId)
                }
            }
            pagedListController?.invalidate()
        }

        setViewCartVisibility()
        setViewTabVisibility(visibilityPoolView = false, visibilityDirectView = true)
        showProfessionalResultView()
    }

    override fun onProItemClick(proId: String) {
        presenter?.let {
            // Signed-out users spend one unit of openedProfile per opened profile; starting at 1
            // they get one free profile, and the next tap (count 0) shows the sign-in dialog
            // instead. Signed-in users do not spend the counter, and the isLogged() check lets
            // them through regardless.
            if (it.isLogged() || openedProfile > 0) {
                if (!it.isLogged()) openedProfile--
                openProProfile(proId)
            } else if (presenter?.isLogged() == false && openedProfile == 0) {
                showAuthDialog()
            }
        }
    }

    /**
     * The adapter and the page callback are set up before invalidate is called, so the first
     * reloaded page reaches both. After each page, an empty controller swaps the list for the
     * empty view.
     */
    private fun showProfessionalResultView() {
        updateDataSource()
        if (_binding == null) return

        binding?.unauthorizedStateBlock?.root?.visibility = View.GONE
        binding?.swipeRefreshResult?.visibility = View.VISIBLE
        binding?.professionalResultList?.adapter = adapterNew
        pagedListController?.addLoadDataCallback(object : MSPagedListController.PagedListListener<Pros.ProModel>() {
            override fun onPageLoaded(response: MSWrapperPagingResponse<Pros.ProModel>) {
                super.onPageLoaded(response)
                val pagedListEmpty = pagedListController?.isEmpty() == true
                binding?.swipeRefreshResult?.visibility = if (pagedListEmpty) View.GONE else View.VISIBLE
                binding?.directRequestEmptyView?.visibility = if (pagedListEmpty) View.VISIBLE else View.GONE
                adapterNew.notifyDataListChanged()
            }
        })
        adapterNew.pagedListController = pagedListController
        pagedListController?.invalidate()
    }

    /**
     * The dialog uses the activity's fragment manager, not this fragment's child manager.
     */
    private fun showAuthDialog() {
        MSAuthDialog.show(requireActivity().supportFragmentManager)
    }

    /**
     * The profile screen receives the pro id under the "id" key.
     */
    private fun openProProfile(proId: String) {
        findNavController().navigateWithAnimation(
            R.id.professionalProfileFragment,
            Bundle().apply {
                putString("id", proId)
            }
        )
    }

    private fun setButtonsRequestTypeClickListener() {
        binding?.bookSelection?.setOnClickListener(setBookSelectionClick)
        binding?.proSelection?.setOnClickListener(setProSelectionClick)
    }

    /**
     * Without a session, the sign-in dialog opens instead of the filters. The destination check
     * stops a second navigation while the filter dialog is already the current destination.
     */
    private fun setFilterMenuItemClick(filterView: MenuItem) {
        filterView.setOnMenuItemClickListener {
            autocompleteView?.closeView()
            if (DataManager.currentSession == null) {
                showAuthDialog()
            } else if (findNavController().currentDestination?.id != R.id.servicesFilterDialog) {
                findNavController().navigateWithAnimation(R.id.servicesFilterDialog)
            }
            true
        }
    }

    private fun actionPoolSelect() {
        // The segment is set before showPoolRequestTab so that prepareServiceAdapterPoolView
        // chooses the pool suggestions.
        selectedSegment = 1
        showPoolRequestTab()
        binding?.bookSelection?.isChecked = true
        if (dimView != null) {
            binding?.llDirectServices?.removeView(dimView)
        }
    }

    private fun actionProSelect() {
        // The segment is set before showDirectRequestTab, which fits the segment check in
        // prepareServiceAdapterPoolView.
        selectedSegment = 2
        showDirectRequestTab()
        binding?.proSelection?.isChecked = true
        if (dimView != null) {
            binding?.llPoolRequest?.removeView(dimView)
        }
    }

    /**
     * While the picker is open, the title, subtitle, navigation icon and filter icon use the
     * transparent accent color. DST_IN keeps each icon's shape and scales its alpha by that color.
     * Navigation and filters are disabled and clear-cart is hidden; the clear-cart enable or
     * disable step runs even when the binding is gone.
     */
    private fun setIsSearchFieldOpened(isOpened: Boolean = false) {
        val alphaColor = if (isOpened) R.color.colorAccentTransparent else R.color.colorAccent
        // Clear-cart is enabled only when the picker is closed and the cart has at least one
        // service; in every other case it is greyed out.
        if (LocalCartManager.getLocalCart().getTotalServices() > 0 && !isOpened) {
            clearCartMenuItem?.let {
                enable(it, requireContext(), R.color.colorPrimary)
            }
        } else {
            clearCartMenuItem?.let {
                disable(it, requireContext(), R.color.light_gray)
            }
        }
        if (_binding == null) return

        binding?.toolbarService?.setTitleTextColor(ContextCompat.getColor(requireContext(), alphaColor))
        binding?.toolbarService?.setSubtitleTextColor(ContextCompat.getColor(requireContext(), alphaColor))
        binding?.toolbarService?.setNavigationOnClickListener(
            if (isOpened) null else setNavigationClickListener()
        )
        val alphaColorFilter =
            BlendModeColorFilter(ContextCompat.getColor(requireContext(), alphaColor), BlendMode.DST_IN)
        filterMenuItem.icon?.colorFilter = alphaColorFilter
        filterMenuItem.isEnabled = !isOpened
        binding?.toolbarService?.navigationIcon?.colorFilter = alphaColorFilter
        clearCartMenuItem?.isVisible = !isOpened
    }

    /**
     * Called by the presenter. The clear-cart item follows the cart bar, enabled when the bar is
     * visible and greyed out when it is hidden.
     */
    override fun updateView(visibility: Boolean) {
        binding?.llCart?.visibility = if (visibility) View.VISIBLE else View.GONE

        if (binding?.llCart?.visibility == View.VISIBLE) {
            clearCartMenuItem?.let {
                enable(it, requireContext(), R.color.colorPrimary)
            }
        } else {
            clearCartMenuItem?.let {
                disable(it, requireContext(), R.color.light_gray)
            }
        }
    }

    /**
     * The new address is passed to updateDataSource explicitly, because userCurrentLocation is
     * updated only later, in setAddressSelection. Clearing proTitles makes the title data load
     * again for the new address.
     */
    private fun applyNewAddress(savedAddress: Address) {
        if (savedAddress != ProFilterModel.getInstance().userCurrentLocation) {
            DataManager.proTitles?.clear()
            updateDataSource(savedAddress)
        }

        setAddressSelection(savedAddress)

        // On the pool tab the services reload; on the direct tab the pros reload; with no binding,
        // the null case does nothing.
        when (binding?.bookSelection?.isChecked) {
            true -> updateDataSource()
            false -> showProfessionalResultView()
            null -> {}
        }
    }

    private fun setAddressSelection(savedAddress: Address) {
        ProFilterModel.getInstance().userCurrentLocation = savedAddress
        // The toolbar title becomes the address's trimmed text, and the badge is refreshed because
        // the filter count may have changed.
        binding?.toolbarService?.title = savedAddress.toString().trim()
        updateBadge()
    }

    override fun setPresenter(presenter: ServiceContract.Presenter) {
        this.presenter = presenter
    }

    override fun setSuggestionList(suggestions: List<SuggestionItem>?) {
        autocompleteView?.setSuggestionList(suggestions)
    }

    override fun initView() {}

    companion object {
        /**
         * Passes no arguments, so selectedSegment stays 0 and the pool tab opens first.
         */
        fun newInstance(): ServicesFragment {
            return ServicesFragment()
        }
    }
}
