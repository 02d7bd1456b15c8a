/*
 * Shows one professional's profile, loaded by the id in the navigation arguments, and lets the
 * user pick services into the shared local cart before going to checkout. onViewCreated wires the
 * toolbar, the cart button and the review link, then requests the professional. A successful
 * response fills the image list and the service adapter first, then the portfolio, header,
 * services and bio. Service adapter callbacks and the "cartEdited" fragment result refresh the
 * list, and most also call updateCart, so the summary always reads the cart singleton rather than
 * keeping its own copy.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.profile

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.ProNoAvailable
import com.gallatro.usalinksystem.gallatro.data.handlers.ProNotFound
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentProDetailsBinding
import com.gallatro.usalinksystem.gallatro.databinding.ProDetailBioItemBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProUserFull
import com.gallatro.usalinksystem.gallatro.ui.ShoppingCartDialog
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.ShoppingRequestType
import com.gallatro.usalinksystem.gallatro.ui.common.MSAuthDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragmentBinding
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.PickAddressFragment
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data.ProPortfolioAdapter
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data.SelectServiceAdapter
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data.ServiceSelectionListener
import com.gallatro.usalinksystem.gallatro.utils.addVibes
import com.gallatro.usalinksystem.gallatro.utils.disable
import com.gallatro.usalinksystem.gallatro.utils.enable
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.getPriceTagRepresentation
import com.gallatro.usalinksystem.gallatro.utils.loadUrl
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import com.gallatro.usalinksystem.gallatro.utils.showDialogWithType
import kotlin.properties.Delegates

class ProDetailsFragment : BaseFragmentBinding<FragmentProDetailsBinding>(),
    ProPortfolioAdapter.Listener,
    ServiceSelectionListener{

    /**
     * The portfolio adapter reports image taps back through onClickImage, which is why the
     * fragment passes itself as the listener.
     */
    private val portfolioAdapter = ProPortfolioAdapter(this)
    /**
     * Stays null until the professional loads, so every call through it uses ?. and does nothing
     * before then.
     */
    private var adapter: SelectServiceAdapter? = null
    private val args : ProDetailsFragmentArgs by navArgs()

    /**
     * A notNull delegate throws if read before it is set; it is assigned in the Success branch
     * before setupPortfolio hands it to the adapter, so image taps only happen after it exists.
     */
    private var images by Delegates.notNull<List<String>>()

    private var proData: ProUserFull? = null

    /**
     * Looked up from the toolbar menu on every access, so it needs a live binding.
     */
    private val deselectAllItem get() = binding.toolbar.menu.findItem(R.id.action_deselect_all)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bottom bar stays hidden even when returning from checkout
        // or another screen.
        dashboardActivityDelegate?.hideBottomBar()
    }

    companion object {
        @JvmStatic
        fun newInstance() = ProDetailsFragment()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProDetailsBinding {
        return FragmentProDetailsBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        // The cart is a process-wide singleton, so destroying this screen discards every service
        // picked for this professional.
        LocalCartManager.getLocalCart().resetCart()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the summary and the deselect item from whatever is already in the cart, before the
        // professional has loaded.
        updateCart()
        deselectAllItem.setOnMenuItemClickListener {
            LocalCartManager.getLocalCart().clearServices()
            updateCart()
            // The adapter reads selection state from the cart, so the whole list must be redrawn
            // after clearing it.
            adapter?.notifyDataSetChanged()
            true
        }
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        binding.buttonCart.setOnClickListener {
            // Carts below the minimum amount get a dialog instead of going to checkout
            if (LocalCartManager.getLocalCart().totalAmount < 30.0) {
                // For example, a total of 29.99 shows the dialog and stays here, while 30.0 goes
                // on to checkout.
                requireContext().showDialogWithType(ShoppingCartDialog.MinCartAmount)
            } else {
                // Checkout gets the schedule info taken from the cart plus the loaded
                // professional, which may still be null if the request has not succeeded.
                val bundle = bundleOf(
                    "scheduleInfo" to LocalCartManager.getLocalCart().scheduleInfo,
                    "pro" to proData
                )
                findNavController().navigate(R.id.checkout, bundle)
            }
        }
        binding.reviewCount.setOnClickListener {
            // Elvis binds tighter than >, so a null rating counts as 0 and the reviews sheet opens
            // only for a rating above zero.
            if (proData != null && proData?.rating ?: 0.0f > 0.0f) {
                ProReviewFragment.show(childFragmentManager, proData?.userId.orEmpty())
            }
        }

        // Key and bundle are ignored; any edit reported under "cartEdited" just redraws the
        // service list.
        val resultListener: (String, Bundle) -> Unit = { _: String, _: Bundle ->
            adapter?.notifyDataSetChanged()
        }
        setFragmentResultListener("cartEdited", resultListener)
        DataManager.getSinglePro(args.id){
            when(it){
                is Success<*> -> {
                    // Only a Success result fills the screen; not-found, not-available and any
                    // other result leave the views as inflated.
                    proData = it.responseValue as ProUserFull
                    // Each portfolio entry becomes a full URL by prefixing its relative url; no
                    // portfolio gives an empty list.
                    images = proData?.portfolio?.map {
                        "https://media-storage.example/${it.url}"
                    } ?: emptyList()
                    adapter = SelectServiceAdapter(
                        this,
                        ShoppingRequestType.DIRECT.requestType,
                        proData
                    )
                    // Order matters: images and adapter must be set above before these setup calls
                    // read them.
                    setupPortfolio()
                    displayProfessional(proData)
                    setupServices(proData)
                    setupBio(proData)
                }
                is ProNotFound -> {}
                is ProNoAvailable -> {}
                else -> {}
            }
        }
    }
    override fun onClickImage(position: Int) {
        // Copied into an ArrayList so the full-screen viewer gets the list type it expects, opened
        // at the tapped position.
        FullScreenPortfolio.show(childFragmentManager, ArrayList(images), position)
    }
    override fun showAuthDialog() {
        MSAuthDialog.show(parentFragmentManager)
    }
    override fun moveToUserProfile() {
        findNavController().navigate(R.id.profile)
    }
    override fun dismissSelection() { }
    override fun beforeSelectService(): Boolean {
        // A guest with no chosen location must pick an address first; returning false blocks the
        // selection until then.
        return if(!DataManager.isLogged && ProFilterModel.instance.userCurrentLocation == null){
            PickAddressFragment.show(childFragmentManager)
            false
        }else{
            true
        }
    }
    override fun updateView() {
        adapter?.notifyDataSetChanged()
        updateCart()
    }
    override fun removeService() {
        adapter?.notifyDataSetChanged()
        updateCart()
    }
    private fun updateCart() {
        // The deselect item is enabled only while at least one service is in the cart.
        if (LocalCartManager.getLocalCart().totalServices > 0) {
            deselectAllItem.enable(requireContext())
        } else {
            deselectAllItem.disable(requireContext())
        }
        // Zero and one both use the singular, so an empty cart reads "Total (0 service):" and
        // three read "Total (3 services):".
        val s = if (LocalCartManager.getLocalCart().totalServices <= 1) "service" else "services"
        binding.textViewServiceSelected.text = "Total (${LocalCartManager.getLocalCart().totalServices} $s):"
        binding.textViewPriceTag.text =
            "${getFormattedTotal(LocalCartManager.getLocalCart().totalAmount)} / ${LocalCartManager.getLocalCart().totalDuration} min"
    }
    private fun displayProfessional(pro: ProUserFull?) {
        pro?.let { it ->
            val state = ProFilterModel.instance.userCurrentLocation?.state ?: it.activeState

            binding.toolbar.title = "${it.firstName} ${it.lastName}"
            binding.name.text = "${it.firstName} ${it.lastName}"
            binding.proTitle.text = it.stateOperating?.get(state)?.title
            binding.proAvatar.loadUrl("https://media-storage.example/${it.originalAvatar}")
            // A missing state entry or price tag falls back to tag 2.
            binding.textviewCostAmount.text = getPriceTagRepresentation(it.stateOperating?.get(state)?.priceTag ?: 2)
            binding.viewAsap.visibility = if (it.asap == true) View.VISIBLE else View.GONE

            binding.proProfileChipGroup.addVibes(it.vibes)

            // A null or zero rating shows an empty, grey, non-underlined review label; the click
            // handler also ignores taps in this case.
            if (it.rating == 0.0f || it.rating == null) {
                binding.proRating.rating = 0.0f
                binding.textViewRatingAverage.text = "0"
                binding.reviewCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.ms_light_gray))
                binding.reviewCount.text = getString(R.string.id_341099)
            }else {
                // Underlined and primary-colored to show the count can be tapped to open reviews.
                binding.reviewCount.paintFlags = binding.reviewCount.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                binding.proRating.rating = it.rating!!
                binding.textViewRatingAverage.text = "${it.rating}"
                binding.reviewCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                // The plural "s" is added only when the count is above 1, so 1 reads "1 Review"
                // and 4 reads "4 Reviews".
                binding.reviewCount.text = "${it.reviewCount} Review${if ((it.reviewCount!!) > 1) "s" else ""}"
            }
        }
    }
    private fun setupServices(pro: ProUserFull?) {
        pro?.let { it ->
            val state = ProFilterModel.instance.userCurrentLocation?.state ?: it.activeState
            val services = it.stateOperating?.get(state)?.services
            // Services are grouped asynchronously, and the list is attached and filled only inside
            // the callback with the grouped root.
            DataManager.groupService(services = services) { root ->
                binding.recyclerViewProServices.setupRecyclerView(false)
                binding.recyclerViewProServices.adapter = adapter
                adapter?.setupData(root.services)
            }
        }
    }
    private fun setupPortfolio() {
        // Horizontal list, unlike the vertical services list.
        binding.recyclerViewPortfolio.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewPortfolio.adapter = portfolioAdapter
        portfolioAdapter.setupList(images)
    }
    private fun setupBio(pro: ProUserFull?) {
        // Adds one inflated question-and-answer row per bio entry to layoutBio; attachToRoot is
        // true, so each row is added as it is created.
        pro?.let { it ->
            it.bio?.forEach { model ->
                val binding = ProDetailBioItemBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    this@ProDetailsFragment.binding.layoutBio,
                    true
                )
                // Trimmed so stray whitespace around the stored text does not show as extra space.
                binding.textViewBioQuestion.text = model.q.trim()
                binding.textViewBioAnswer.text = model.a.trim()
            }
        }
    }
}
