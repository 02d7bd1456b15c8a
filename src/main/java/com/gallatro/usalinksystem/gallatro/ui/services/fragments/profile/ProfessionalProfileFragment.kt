/*
 * Shows one professional's profile screen, loaded by the id from the navigation arguments.
 * onViewCreated hides the content, sets the cart controls from the login state, wires the toolbar
 * and list, starts two collectors and only then asks the view model to fetch. The status collector
 * either stores the result in pro and renders the header, rating, bio, vibes and portfolio
 * carousel, or toasts and pops back. The grouped-services collector rebuilds the expandable
 * services list and hands pro to each item factory. The toolbar's clear-cart item empties the
 * local cart and refreshes that list.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.profile

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentProfessionalProfileBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProUserFull
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.ShoppingRequestType
import com.gallatro.usalinksystem.gallatro.ui.common.ErrorTypeAddServiceToCart
import com.gallatro.usalinksystem.gallatro.ui.common.ServiceItemViewFactory
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.DashboardActivityDelegate
import com.gallatro.usalinksystem.gallatro.ui.common.adapters.slider.ImageCarouselAdapter
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.ExpandableViewController
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.ExpandableBioView
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters.OnCheckedListener
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.profile.ProfessionalProfileViewModel.ProStatus
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.ServiceFragmentDelegate
import com.gallatro.usalinksystem.gallatro.utils.addVibes
import com.gallatro.usalinksystem.gallatro.utils.cartNotificationId
import com.gallatro.usalinksystem.gallatro.utils.createUrlList
import com.gallatro.usalinksystem.gallatro.utils.disable
import com.gallatro.usalinksystem.gallatro.utils.enable
import com.gallatro.usalinksystem.gallatro.utils.getAvatarImageOriginalUrl
import com.gallatro.usalinksystem.gallatro.utils.getNotificationManager
import com.gallatro.usalinksystem.gallatro.utils.getPriceTagRepresentation
import com.gallatro.usalinksystem.gallatro.utils.loadInto
import com.gallatro.usalinksystem.gallatro.utils.prepareServiceNodes
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import kotlinx.coroutines.launch

class ProfessionalProfileFragment : BaseFragment(), OnCheckedListener, ServiceFragmentDelegate {

    companion object {
        /**
         * Key written into the previous back stack entry's savedStateHandle so the screen returned
         * to can tell that the pro was unavailable.
         */
        const val PRO_UNAVAILABLE = "proUnavailable"
    }

    //region Variables

    private val args: ProDetailsFragmentArgs by navArgs()

    private val viewModel: ProfessionalProfileViewModel by viewModels()

    //endregion

    //region Variables

    private var _binding: FragmentProfessionalProfileBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    internal val binding get() = _binding!!


    private var clearCartMenuItem : MenuItem? = null

    /**
     * Updated by the carousel callback set in showProPortfolio with the page the carousel reports.
     */
    private var currentPosition = 0

    var expandableViewController: ExpandableViewController? = null

    /**
     * Set only by a Success status; displayProfessional does nothing while it is null.
     */
    var pro: ProUserFull? = null

    //endregion

    // region Life cycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfessionalProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays hidden until displayProfessional has filled it, so an empty profile never shows.
        binding.scrollviewDescribeYourself.visibility = View.GONE

        // Runs before initView looks up the clear-cart item, so at this point only llCart's
        // visibility changes.
        setVisibilityForUserState(showAuthorizedViews = viewModel.isLogged())

        initView()
        initDataHandlers()
        // Called after initDataHandlers so both collectors are already running when results
        // arrive.
        viewModel.fetchProfessional(args.id)
    }

    private fun initDataHandlers() {
        // Both collectors run in sibling coroutines so neither blocks the other; they end with the
        // view's lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            // Sibling launches keep the status and services collectors from blocking each other.
            launch {
                viewModel.proStatus.collect { status ->
                    when (status) {
                        ProStatus.ProNotFound -> {
                            toastMe(getString(R.string.pro_not_found))
                            findNavController().popBackStack()
                        }
                        ProStatus.ProUnavailable -> {
                            // The flag must be written before popBackStack, because after the pop
                            // the previous entry is no longer the screen that should read it.
                            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                PRO_UNAVAILABLE,
                                true
                            )
                            findNavController().popBackStack()
                        }
                        is ProStatus.Success -> {
                            pro = status.proData
                            displayProfessional()
                        }
                        ProStatus.Unknown -> {
                            toastMe(getString(R.string.unknown_error))
                            findNavController().popBackStack()
                        }
                        // A null status triggers nothing, so the screen keeps its initial state.
                        null -> {}
                    }
                }
            }

            launch {
                viewModel.groupedService.collect {
                    // Each emission builds a new controller and adapter; pro is read at that
                    // moment, so it is null if services arrive before the Success status.
                    expandableViewController = ExpandableViewController(
                        binding.services, it.prepareServiceNodes()
                    )
                    expandableViewController?.setupAdapter(
                        ServiceItemViewFactory(
                            requestType = ShoppingRequestType.DIRECT.requestType,
                            supportFragmentManager = childFragmentManager,
                            professional = pro
                        ) { err ->
                            when(err) {
                                ErrorTypeAddServiceToCart.UserDataPointsNeedUpdate -> {
                                    // This error opens the profile destination; SelectAnotherPro
                                    // pops back, and any other error is ignored.
                                    findNavController().navigate(R.id.profile)
                                }
                                ErrorTypeAddServiceToCart.SelectAnotherPro -> {
                                    findNavController().popBackStack()
                                }
                                else -> {}
                            }
                        })
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The delegate is stored only when the host activity implements it, so onResume's
        // showBottomBar call is skipped otherwise.
        if (context is DashboardActivityDelegate)
            dashboardActivityDelegate = context
    }

    override fun onResume() {
        super.onResume()
        dashboardActivityDelegate?.showBottomBar()
    }

    //endregion

    //region Methods

    private fun initView() {

        // The literal "-/-" stays in the title and subtitle until displayProfessional sets the
        // real values.
        binding.toolbarProProfile.title = "-/-"
        binding.toolbarProProfile.subtitle = "-/-"
        clearCartMenuItem = binding.toolbarProProfile.menu.findItem(R.id.action_clear_cart)
        binding.services.setupRecyclerView()

        // Resets the local cart, cancels the cart notification and refreshes the list so item
        // states match the empty cart; returning true consumes the click.
        clearCartMenuItem?.setOnMenuItemClickListener {
            LocalCartManager.getLocalCart().resetCart()
            requireContext().getNotificationManager().cancel(cartNotificationId)

            expandableViewController?.notifyDataSetChanged()

            true
        }

        binding.toolbarProProfile.setNavigationOnClickListener {
            // Pops back to direction_services; passing false keeps that destination on the stack.
            findNavController().popBackStack(R.id.direction_services, false)
        }
    }

    private fun setVisibilityForUserState(showAuthorizedViews: Boolean) {
        if(showAuthorizedViews) {
            clearCartMenuItem?.enable(requireContext())
        } else {
            clearCartMenuItem?.disable(requireContext())
        }
        binding.llCart.visibility = if(!showAuthorizedViews) View.GONE else View.VISIBLE
    }

    private fun showProPortfolio(pro: ProUserFull?) {
        // Elvis binds tighter than >, so this reads (size ?: 0) > 0: pagination shows only for a
        // non-empty portfolio.
        binding.carousel.setPaginationVisibility(pro?.portfolio?.size ?: 0 > 0)

        pro?.portfolio?.let {

            binding.carousel.apply {

                // The same URL list feeds the carousel and the full-screen viewer, so the tapped
                // position indexes the same image in both.
                val stringImages = it.map {
                    it.url
                }.createUrlList()
                val adapterCarousel = ImageCarouselAdapter<String>().apply {
                    setData(stringImages)
                    onSelectPortfolioImage = { position ->
                        FullScreenPortfolio.show(childFragmentManager, stringImages.toCollection(ArrayList()), position)
                    }
                }
                setViewPagerAdapter(adapterCarousel)
                onBadgeIconClick = {
                    toastMe("On click badge!!")
                }

                // Inside apply, the bare name would be the carousel's own property, so the
                // qualified this stores the page in the fragment's field.
                currentPosition = {
                    this@ProfessionalProfileFragment.currentPosition = it
                }
                setPaginationGravity(Gravity.TOP)
            }
        }

        // The avatar is loaded only when pro has one; otherwise proAvatar is left as it is.
        pro?.avatar?.let {
            ("https://images.example/$it").getAvatarImageOriginalUrl()?.loadInto(binding.proAvatar)
        }
    }

    internal fun displayProfessional() {
        pro?.let {
            // The user's current location state is preferred, and the pro's activeState is used
            // only when no location state is known; the result keys stateOperating.
            val state = ProFilterModel.getInstance().userCurrentLocation?.state ?: it.activeState

            // Shows the first name plus the first letter of the last name, or just the first name
            // and a space when lastName is null.
            binding.toolbarProProfile.title = (it.firstName + " " + it.lastName?.take(1).orEmpty())
            binding.toolbarProProfile.subtitle = it.stateOperating?.get(state)?.title ?: ""

            // A missing entry or priceTag falls back to 2 before being turned into its display
            // form.
            binding.txtPriceTag.text = (it.stateOperating?.get(state)?.priceTag ?: 2).getPriceTagRepresentation()
            // A rating that is null or exactly 0 shows the gray empty-rating text instead of a
            // count.
            if (it.rating != 0f && it.rating != null) {
                binding.ratingPro.rating = it.rating!!.toInt()
                binding.reviewsTotal.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.colorPrimary))
                // The plural depends on the count: 1 gives "1 Review", 3 gives "3 Reviews".
                binding.reviewsTotal.text = "${it.reviewCount} Review${if (it.reviewCount!! > 1) "s" else ""}"

            } else {
                binding.ratingPro.rating = 0
                binding.reviewsTotal.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.ms_light_gray))
                binding.reviewsTotal.text = getString(R.string.id_341099)
            }

            binding.proProfileChipGroup.addVibes(it.vibes)
            binding.expBioText.viewType = ExpandableBioView.ViewType.BookingProProfile
            binding.expBioText.bios = it.bio
            showProPortfolio(pro)
            // The listener captures the pro's userId and passes it to the ratings screen as
            // "proId".
            binding.layoutReview.setOnClickListener { _ ->
                findNavController().navigate(R.id.ratingsFragment,
                    bundleOf("proId" to it.userId))
            }

            binding.scrollviewDescribeYourself.visibility = View.VISIBLE
        }


    }

    /**
     * Lets the service screen enable or disable the clear-cart item.
     */
    override fun updateView(visibility: Boolean) {
        if(visibility)
            clearCartMenuItem?.enable(requireContext())
        else
            clearCartMenuItem?.disable(requireContext())
    }

    override fun onCheckedFinish(status: Boolean) {

    }

    //endregion

}
