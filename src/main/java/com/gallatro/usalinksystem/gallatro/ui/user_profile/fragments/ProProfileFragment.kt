/*
 * Supplies the profile screen with two sets of section adapters, one for a regular profile and one
 * for a professional profile, and turns the callbacks they fire into navigation or dialogs.
 * onCreate builds both maps once, and the base class reads them through getProfileAdapters and
 * getProProfileAdapters. The expand flag of the states-to-service section is kept in profileModel
 * and in its adapter. Service editing passes its input through a StateRequestRepository view model
 * scoped to the profile navigation graph, and a dismissed child dialog triggers updateModel.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.repository.StateRequestRepository
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegLicenseModel
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.bio.BioInputCommonFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.DiscountProfileAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.FinancialToolsProfileAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.GeneralInfoProfileAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.GovernmentIdProfileAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.LocationsProfileAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.MarketingToolsAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.PrimaryStatesToServiceAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.ProProfileAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.ProviderProfileAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.ReferralProfileAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.SecondaryUserProfile
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.locations.PrimaryStateListener
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.address.EditTravelDistanceFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.bio.ProBioFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.ui_model.ProfileModel
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.constants.BioAndQA

class ProProfileFragment : ProfileBaseFragment(), PrimaryStateListener {
    /**
     * Holds, among other things, whether the states-to-service section is expanded, as written by
     * the onExpanded callback.
     */
    private lateinit var profileModel: ProfileModel
    /**
     * Both maps are lateinit and assigned only in onCreate, so the getters below throw if called
     * earlier; this one backs the regular profile.
     */
    private lateinit var mapAdapter: Map<AdapterType, RecyclerView.Adapter<out RecyclerView.ViewHolder>>
    private lateinit var mapProAdapter: Map<AdapterType, RecyclerView.Adapter<out RecyclerView.ViewHolder>>
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before the base onCreate runs, so the model already exists during that call.
        profileModel = ProfileModel()
        super.onCreate(savedInstanceState)

        // addressModel!! throws if the base class has not set addressModel by this point. Each map
        // gets its own adapter instances, so the general info adapter here is a different object
        // from the one in the pro map.
        mapAdapter = mapOf(
            AdapterType.GeneralInfoProfileAdapter to GeneralInfoProfileAdapter(this),
            AdapterType.ReferralProfileAdapter to ReferralProfileAdapter(this),
            AdapterType.DiscountProfileAdapter to DiscountProfileAdapter(this),
            AdapterType.FinancialToolsProfileAdapter to FinancialToolsProfileAdapter(this, isProfessional = false),
            AdapterType.LocationsProfileAdapter to LocationsProfileAdapter(this, this, addressModel!!),
            AdapterType.SecondaryUserProfile to SecondaryUserProfile(this),
            AdapterType.GovernmentIdProfileAdapter to GovernmentIdProfileAdapter(this),
            AdapterType.ProviderProfileAdapter to ProviderProfileAdapter(this),
        )
        // Created once and placed only in the pro map, with its callbacks wired before the map is
        // built.
        val stateConfigAdapter = PrimaryStatesToServiceAdapter(this);
        stateConfigAdapter.onEditService = { state ->
            findNavController().navigate(
                R.id.action_proProfileFragment_to_EditServiceFragment, bundleOf(
                    "state" to state,
                )
            )
        }
        // Arguments are set on the dialog after show returns; if show returns null, the arguments
        // are skipped and no exception is raised.
        stateConfigAdapter.onEditDistance = { distanceType, state ->
            val dialog = EditTravelDistanceFragment.show(childFragmentManager)
            dialog?.arguments = bundleOf(
                "state" to state,
                "distanceType" to distanceType,
            )
        }
        // The flag is written to both the model and the adapter so the two stay in agreement.
        stateConfigAdapter.onExpanded = { isExpanded ->
            profileModel.isExpandedStateToService = isExpanded
            stateConfigAdapter.isExpandedView = isExpanded
        }
        val proProfileAdapter = ProProfileAdapter(this)
        proProfileAdapter.onPortfolioSelect = {
            findNavController().navigate(R.id.action_proProfile_to_proPortfolio)
        }
        proProfileAdapter.onSelectSchedule = {
            findNavController().navigate(R.id.action_proProfileFragment_to_availabilityActivity)
        }
        // Pro variant: adds marketing tools, the pro profile and the states-to-service sections,
        // drops the secondary user and provider sections, and marks financial tools as
        // professional.
        mapProAdapter = mapOf(
            AdapterType.GeneralInfoProfileAdapter to GeneralInfoProfileAdapter(this),
            AdapterType.MarketingToolsAdapter to MarketingToolsAdapter(this),
            AdapterType.ReferralProfileAdapter to ReferralProfileAdapter(this),
            AdapterType.DiscountProfileAdapter to DiscountProfileAdapter(this),
            AdapterType.FinancialToolsProfileAdapter to FinancialToolsProfileAdapter(this, isProfessional = true),
            AdapterType.LocationsProfileAdapter to LocationsProfileAdapter(this, this, addressModel!!),
            AdapterType.GovernmentIdProfileAdapter to GovernmentIdProfileAdapter(this),
            AdapterType.ProProfileAdapter to proProfileAdapter,
            AdapterType.PrimaryStatesToServiceAdapter to stateConfigAdapter,
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reload the profile when a child dialog reports that it was dismissed
        childFragmentManager.setFragmentResultListener("DISMISS_DIALOG", viewLifecycleOwner) { _, _ ->
            updateModel()
        }
    }

    /**
     * Returns the map built in onCreate; the same map object is returned on every call.
     */
    override fun getProfileAdapters() = mapAdapter

    override fun getProProfileAdapters() = mapProAdapter

    /**
     * Opens the state-to-service flow with no arguments, starting a new state.
     */
    override fun addNewStateClickListener() {
        findNavController().navigateWithAnimation(
            resId = R.id.proStateToServiceActivity
        )
    }

    /**
     * Same destination as addNewStateClickListener, with a toId argument naming
     * stateToServiceDetailsFragment.
     */
    override fun onStateToServiceDetailsClick() {
        findNavController().navigateWithAnimation(
            resId = R.id.proStateToServiceActivity, bundleOf(
                "toId" to R.id.stateToServiceDetailsFragment
            )
        )

    }

    override fun onClickStateMainAddress(state: String) {
        findNavController().navigateWithAnimation(
            resId = R.id.action_proProfileFragment_to_stateAddressFragment,
            bundleOf(
                "state" to state
            ))
    }
    /**
     * Passes the state so the license flow opens for that state.
     */
    override fun addNewLicenseClickListener(state: String) {
        findNavController().navigateWithAnimation(
            resId = R.id.action_proProfileFragment_to_proStateToServiceActivity,
            bundleOf(
                "state" to state
            ))
    }

    override fun onClickDetailsLicense(licenseNumber: String, state: String) {
        findNavController().navigateWithAnimation(
            resId = R.id.action_proProfileFragment_to_proLicensesDetailFragment,
            bundleOf(
                "licenseNumber" to licenseNumber,
                "state" to state
            ))
    }

    /**
     * mainTitle may be null and is stored in the bundle as it is.
     */
    override fun addMainTitleClickListener(state: String, mainTitle: String?) {
        findNavController().navigateWithAnimation(
            resId = R.id.action_proProfileFragment_to_stateMainTitleFragment,
            bundleOf(
                "state" to state,
                "mainTitle" to mainTitle
            ))
    }

    override fun onBankAccountClickListener() {
        findNavController().navigateWithAnimation(
            resId = R.id.action_proProfile_to_updateBankAccount
        )
    }

    override fun onBioClick() {
        // A bio entry whose question matches no known BioAndQA item
        val bio =
            DataManager.currentUser?.bio?.firstOrNull {
                // If there is no current user, no bio, or every entry's question is recognised,
                // bio is null and the dialog branch runs. If any entry fails to match, the update
                // screen opens preset to Education, whatever that entry's question was.
                BioAndQA.fromString(it.q, requireContext()) == null
            }
        bio?.let {
            findNavController().navigateWithAnimation(
                resId = R.id.update_vibes,
                bundleOf(
                    "qa" to BioAndQA.Education,
                    "bioUseScenario" to BioInputCommonFragment.BioUseScenario.ProProfile
                )
            )
        } ?: kotlin.run {
            // Fallback: shows the bio dialog inside this fragment's child fragment manager.
            ProBioFragment.show(childFragmentManager)
        }
    }

    override fun startEditServices(license: ProRegLicenseModel?, state: String) {
        // Scoped to the profile graph, so the services screen reached below sees the same instance
        // and the values written here.
        val stateVM: StateRequestRepository by navGraphViewModels(R.id.profile)
        // A non-null license replaces the list so it holds exactly that one license; a null
        // license leaves any existing licenses untouched.
        license?.let {
            // Creates the list when missing so the clear and add below take effect.
            if (stateVM.stateModel.licenses == null) {
                stateVM.stateModel.licenses = ArrayList<ProRegLicenseModel>()
            }
            stateVM.stateModel.licenses?.clear()
            stateVM.stateModel.licenses?.add(it)
        }
        // State and flags are set before navigating so the destination finds them already in
        // place.
        stateVM.stateModel.state = state
        stateVM.hasOwnToolbar = true
        stateVM.editLicenseInReview = true
        stateVM.isAddLicense = true
        // graphId tells the destination which graph owns the shared view model.
        findNavController().navigate(
            R.id.action_proProfileFragment_to_ServicesSelectionFragment,
            bundleOf(
                "graphId" to R.id.profile
            )
        )
    }

    /**
     * Refreshes one section; a null adapterType, a null adapterList or a type with no entry does
     * nothing.
     */
    override fun refreshAdapter(adapterType: AdapterType?) {
        adapterList?.get(adapterType)?.notifyDataSetChanged()
    }

    /**
     * Refreshes the whole list adapter rather than a single section.
     */
    override fun refreshAdapter() {
        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all setup happens in onCreate.
         */
        @JvmStatic
        fun newInstance() = ProProfileFragment()
    }
}
