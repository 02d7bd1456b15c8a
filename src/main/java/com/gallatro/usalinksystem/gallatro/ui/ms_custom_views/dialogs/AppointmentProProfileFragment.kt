/*
 * Shows a professional's public profile inside the appointment flow, loading it by the pro id
 * passed in the navigation arguments. onViewCreated fills the toolbar with placeholders, starts
 * collectors on the fragment-scoped ProfessionalProfileViewModel, then asks it to fetch the
 * professional. A successful status stores the data in proUserData and fills the header, rating,
 * bio, portfolio carousel and avatar; the grouped-services flow separately appends one inflated
 * section per service group. Failure statuses pop the screen. The view model scoped to the
 * appt_single graph is shared with the other destinations of that graph, and its reloadBooking
 * flag is set when this screen leaves.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.AppointmentProProfileLayoutBinding
import com.gallatro.usalinksystem.gallatro.databinding.ProProfileServiceItemBinding
import com.gallatro.usalinksystem.gallatro.databinding.ProProfileServicesAdapterLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProUserFull
import com.gallatro.usalinksystem.gallatro.ui.appointments.view_model.AppointmentItemViewModel
import com.gallatro.usalinksystem.gallatro.ui.common.adapters.slider.ImageCarouselAdapter
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.ExpandableBioView
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.profile.FullScreenPortfolio
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.profile.ProfessionalProfileViewModel
import com.gallatro.usalinksystem.gallatro.utils.getAvatarImageOriginalUrl
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.createUrlList
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.addVibes
import com.gallatro.usalinksystem.gallatro.utils.getPriceTagRepresentation
import com.gallatro.usalinksystem.gallatro.utils.loadInto
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import kotlinx.coroutines.launch

class AppointmentProProfileFragment : BaseFragment() {

    /**
     * Nulled in onDestroy, so every access below goes through the nullable binding and skips its
     * work when no layout is present.
     */
    private var _binding: AppointmentProProfileLayoutBinding? = null
    private val binding get() = _binding

    private val navArgs: AppointmentProProfileFragmentArgs by navArgs()
    /**
     * Scoped to the appt_single navigation graph, so it is the same instance the other
     * destinations of that graph see.
     */
    private val viewModel: AppointmentItemViewModel by navGraphViewModels(R.id.appt_single)

    var proUserData: ProUserFull? = null
    /**
     * Updated by the carousel's page callback set in showProPortfolio.
     */
    private var currentPosition = 0

    /**
     * Scoped to this fragment alone; it performs the fetch and publishes both the status and the
     * grouped services.
     */
    val proProfileViewModel: ProfessionalProfileViewModel by viewModels()


    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        // Runs on every destruction of the fragment, including after the toolbar's back action has
        // set the flag to false.
        viewModel.reloadBooking = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = AppointmentProProfileLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupDataHandlers()
        // The collectors are launched before the fetch is requested.
        proProfileViewModel.fetchProfessional(navArgs.proId)
    }

    /**
     * Both collectors run in the view's lifecycleScope, so they are cancelled when the view is
     * destroyed and started again when a new view is created.
     */
    private fun setupDataHandlers() = viewLifecycleOwner.lifecycleScope.launch {
        launch {
            proProfileViewModel.proStatus.collect {
                when (it) {
                    // The when covers each status plus null, which does nothing.
                    ProfessionalProfileViewModel.ProStatus.ProNotFound -> {
                        toastMe(getString(R.string.pro_not_found))
                        findNavController().popBackStack()
                    }
                    ProfessionalProfileViewModel.ProStatus.ProUnavailable -> {
                        // The flag is written into the previous destination's saved state so that
                        // screen can read "proUnavailable" after this one is popped.
                        findNavController().previousBackStackEntry
                            ?.savedStateHandle?.set("proUnavailable", true)
                        findNavController().popBackStack()
                    }
                    is ProfessionalProfileViewModel.ProStatus.Success -> {
                        proUserData = it.proData
                        displayProData()
                    }
                    ProfessionalProfileViewModel.ProStatus.Unknown -> {
                        toastMe(getString(R.string.unknown_error))
                        findNavController().popBackStack()
                    }
                    null -> {}
                }
            }
        }
        // Clears the container once, before the collector below starts; later emissions only
        // append views.
        binding?.services?.removeAllViews()

        launch {
            proProfileViewModel.groupedService.collect {
                // Each entry of each group becomes its own section, with the entry key as the
                // heading and its list as the rows.
                it?.services?.forEach { group ->
                    for (s in group.services.entries) {
                        binding?.services?.addView(createServiceGroupView(s))
                    }
                }
            }
        }

    }

    fun displayProData() {
        proUserData?.let { proUserFull ->
            binding?.apply {
                showProPortfolio(proUserFull)

                toolbarProProfile.apply {
                    // Shows the first name and the initial of the last name, e.g. "Jane D.".
                    // With an empty or missing last name only the first name is shown.
                    title = proUserFull.lastName?.firstOrNull()?.let { "${proUserFull.firstName} $it." }
                        ?: "${proUserFull.firstName}"
                    // The subtitle and the price tag both come from the operating-state entry
                    // selected by activeState; a missing entry gives an empty subtitle.
                    subtitle = proUserFull.stateOperating?.get(proUserFull.activeState)?.title ?: ""
                }

                // With no matching state the price tag falls back to 2.
                txtPriceTag.text = getPriceTagRepresentation(
                    proUserFull.stateOperating?.get(proUserFull.activeState)?.priceTag ?: 2
                )

                // toInt truncates the rating, so 4.8 shows as 4.
                ratingPro.rating = proUserFull.rating?.toInt() ?: 0
                when {
                    // A null or zero count shows the placeholder string in light gray. Any other
                    // count uses the primary color, and the plural "s" is added only above one: 1
                    // gives "1 Review", 3 gives "3 Reviews".
                    proUserFull.reviewCount == null || proUserFull.reviewCount == 0 -> {
                        reviewsTotal.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.ms_light_gray
                            )
                        )
                        reviewsTotal.text = getString(R.string.id_341099)
                    }
                    proUserFull.reviewCount != null -> {
                        reviewsTotal.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        )
                        reviewsTotal.text =
                            "${proUserFull.reviewCount} Review${if (proUserFull.reviewCount!! > 1) "s" else ""}"
                    }
                }



                proProfileChipGroup.addVibes(proUserFull.vibes)

                expBioText.viewType = ExpandableBioView.ViewType.BookingProProfile
                expBioText.bios = proUserFull.bio

                // Opens the ratings screen for the same pro id that was used for the fetch.
                layoutReview.setOnClickListener {
                    findNavController().navigateWithAnimation(
                        R.id.action_appointmentProProfileFragment_to_ratingsFragment,
                        bundleOf("proId" to navArgs.proId)
                    )

                }
                // The content stays hidden until the first successful status has filled it in.
                contentLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun setupToolbar() {
        // TitleSubtitle comes from data when API request succeeded
        binding?.toolbarProProfile?.apply {
            // Placeholders until displayProData replaces them with the pro's name and state.
            title = "-/-"
            subtitle = "-/-"
            setNavigationOnClickListener {
                // Clears the shared flag before popping, as a signal to the graph's other screens.
                viewModel.reloadBooking = false
                findNavController().popBackStack()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun showProPortfolio(pro: ProUserFull) {
        pro.portfolio?.let {
            binding?.carousel?.apply {
                val adapter = ImageCarouselAdapter<String>()
                val urlList = createUrlList(it.map { p -> p.url })
                adapter.setData(urlList)
                // A tap opens the full-screen viewer on a copy of the same URL list, starting at
                // the tapped position.
                adapter.onSelectPortfolioImage = { position ->
                    FullScreenPortfolio.show(
                        childFragmentManager,
                        ArrayList(urlList),
                        position
                    )
                }
                setViewPagerAdapter(adapter)
            }
            binding?.carousel?.apply {
                onBadgeIconClick = {
                    toastMe("On click badge!!")
                }
                // Inside apply, currentPosition names the carousel's callback property, so the
                // qualified this is needed to reach the fragment field.
                currentPosition = {
                    this@AppointmentProProfileFragment.currentPosition = it
                }
                setPaginationGravity(Gravity.TOP)
            }
        }

        pro.avatar?.let { url ->
            binding?.proAvatar?.let { avatar ->
                val fileUrl = "https://media.example/$url"
                // The avatar is loaded only when this conversion yields a non-null URL.
                val fullUri = fileUrl.getAvatarImageOriginalUrl()
                fullUri?.loadInto(avatar)
            }
        }
    }

    /**
     * Builds one section view with the group key as its heading and one row per service in the
     * group's list.
     */
    fun createServiceGroupView(groupData: Map.Entry<String, List<ProRegServiceModel>>): View {
        val binding = ProProfileServicesAdapterLayoutBinding.inflate(layoutInflater)

        binding.serviceGroupName.text = groupData.key

        groupData.value?.forEach { serviceData ->
            binding.servicesListLayout.addView(createServiceItemView(serviceData))
        }

        return binding.root
    }

    private fun createServiceItemView(serviceData: ProRegServiceModel): View {
        val binding = ProProfileServiceItemBinding.inflate(layoutInflater)

        // Bind service data to the views
        binding.serviceName.text = serviceData.name
        // The price goes through the shared total formatter, and the duration is inserted into the
        // min_template string.
        binding.servicePrice.text = getFormattedTotal(serviceData.mPrice)
        binding.serviceTime.text = getString(
            R.string.min_template,
            serviceData.duration
        )
        // Each gender data point is treated as a string resource id, resolved and joined with ",
        // ", for example "Men, Women".
        binding.serviceGender.text = serviceData.genderDataPoint.joinToString(", ") {
            requireContext().getString(it)
        }

        return binding.root
    }
}
