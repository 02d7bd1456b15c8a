/*
 * Shows the license types for a US state as a selectable list and, on Next, writes the chosen
 * licenses into the StateRequestRepository shared by the nav graph before routing to the next
 * screen. Licenses come from DataManager.getStateLicenses. A non-empty "state" argument means
 * licenses are being added to that state: ones the user already holds or has in review are hidden,
 * and Next stays disabled until the adapter reports a selection. Without it, the state comes from
 * the shared model and the "n/a" entry is offered under a readable title. The same selectedLicense
 * map goes to LicenseAdapter and is read by the Next handler; nothing in this fragment adds to it.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.network.StateLicenseInfo
import com.gallatro.usalinksystem.gallatro.data.repository.StateRequestRepository
import com.gallatro.usalinksystem.gallatro.databinding.FragmentLicenseTypeBinding
import com.gallatro.usalinksystem.gallatro.domain.models.InReviewDataTypes
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegLicenseModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.StandartActivityDelegate
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters.LicenseAdapter
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class SelectLicenseFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = SelectLicenseFragment()
    }

    private var _binding: FragmentLicenseTypeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Whether this is null or empty picks the mode for title, toolbar, fetch and routing.
     */
    private var state: String? = null
    private var singleSelection: Boolean = false

    private var adapter: LicenseAdapter? = null
    private var proStateToServiceActivityDelegate: StandartActivityDelegate? = null

    /**
     * Keyed by license type and replaced wholesale on every successful fetch.
     */
    private var licenseList: HashMap<String, StateLicenseInfo?> = HashMap()
    private val selectedLicense = HashMap<String, StateLicenseInfo>()

    /**
     * Kept so that, without a state, the "n/a" services are added on Next even when that row is
     * not selected.
     */
    private var naLicense: StateLicenseInfo? = null

    /**
     * Checked in the DataManager callback so a late result does not touch resources or the adapter
     * once the fragment is detached.
     */
    private var mDetached: Boolean = false

    /**
     * Scoped to the pro_state_to_service graph, so every fragment in that graph sees the same
     * instance.
     */
    private val stateViewModel: StateRequestRepository by navGraphViewModels(R.id.pro_state_to_service)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The bundle key is the text of a string resource, so callers must put the state under
            // that same text.
            state = it.getString(getString(R.string.state_lowercase), null)
            singleSelection = it.getBoolean("singleSelection", false)
        }

        // Built in onCreate rather than with the view, so the adapter outlives view recreation;
        // onViewCreated only reattaches it.
        adapter = LicenseAdapter(selectedLicense, singleSelection)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mDetached = false
        // If the host does not implement the delegate, every toolbar call below is skipped by the
        // safe calls.
        if (context is StandartActivityDelegate) {
            proStateToServiceActivityDelegate = context
        }
    }

    override fun onDetach() {
        mDetached = true
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()

        proStateToServiceActivityDelegate?.hideToolbar(false)
        proStateToServiceActivityDelegate?.setToolbarTitle(getString(R.string.id_251191))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLicenseTypeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.includeRegistrationTitle.textViewTitleReg.text =
            if (state.isNullOrEmpty()) getString(R.string.id_221048, "this state")
            else getString(R.string.id_251220)

        binding.includeRegistrationTitle.textViewSubTextDetailReg.text = getString(R.string.id_221049)
        binding.includeRegistrationTitle.textViewSubTextDetailReg.visibility = View.VISIBLE

        binding.licenseType.layoutManager = LinearLayoutManager(requireContext())
        binding.licenseType.adapter = adapter

        // In state mode the state is copied into the shared model so later screens in the graph
        // read it.
        if (!state.isNullOrEmpty()) {
            isNextButtonEnabled(false)
            proStateToServiceActivityDelegate?.showBackNavigationIcon(true)

            adapter?.isSelectedLicenses = {
                isNextButtonEnabled(it)
            }

            stateViewModel.stateModel.state = state
        } else {
            proStateToServiceActivityDelegate?.showBackNavigationIcon(false)
        }

        // Falls back to the state already in the shared model; if both are null the fetch gets an
        // empty string.
        val stateToProceed = if (!state.isNullOrEmpty()) state else stateViewModel.stateModel.state
        DataManager.getStateLicenses(stateToProceed ?: "") {
            if (it is Success<*> && !mDetached) {
                @Suppress("UNCHECKED_CAST")
                val list = it.responseValue as HashMap<String, StateLicenseInfo?>
                // filterKeys returns a read-only Map, so it is copied into a HashMap that later
                // puts and removes can change.
                licenseList = HashMap(list.filterKeys { key -> key != "n/a" && key != "prohibited" })

                // Without a given state the "n/a" license is offered under a readable title
                if (state.isNullOrEmpty()) {
                    licenseList[getString(R.string.id_221057)] = list["n/a"]
                    naLicense = list["n/a"]
                } else {
                    // In state mode, licenses that are already held or in review are hidden
                    // instead.
                    removeAlreadyUsedLicenseFromDisplayedList()
                }

                // Drops any raw "n/a" key from the selection; the readable-title key is not
                // affected.
                selectedLicense.remove("n/a")

                adapter?.setList(licenseList)
            } else if (!mDetached) it.message?.let { mes -> toastMe(getString(mes)) }
        }

        // Each press rebuilds the shared request from scratch: title, services and licenseToFill
        // are reset before being refilled.
        binding.includeNextBtnLayout.buttonNext.setOnClickListener {
            stateViewModel.stateModel.title = ""
            stateViewModel.stateModel.services = null

            stateViewModel.licenseToFill.clear()

            if (stateViewModel.serviceToProvide == null)
                stateViewModel.serviceToProvide = HashSet()

            val serviceList = ArrayList<ProRegServiceModel>()
            selectedLicense.values.forEach {
                serviceList.addAll(it.data ?: arrayListOf())
            }

            // serviceToProvide becomes the union of the selected licenses' services; two licenses
            // with 2 and 3 services add 5 entries, fewer if equal items collapse in the HashSet.
            stateViewModel.serviceToProvide?.clear()
            stateViewModel.serviceToProvide?.addAll(serviceList)

            if (state.isNullOrEmpty()) {
                naLicense?.data?.let { list ->
                    stateViewModel.serviceToProvide?.addAll(list)
                }
            }

            // Every selected key except raw "n/a" becomes a license stub holding only its type, so
            // a selected readable n/a title is counted too.
            selectedLicense
                .filterKeys { key -> key != "n/a" }
                .forEach { entry ->
                    val item = ProRegLicenseModel(null, null, entry.key)
                    stateViewModel.licenseToFill.add(item)
                }

            // State mode always goes to the image upload with isAddLicense set. Otherwise
            // selecting {"A", n/a title} gives size 2 and isNa true, so it routes to title input
            // with licenses emptied; {"A"} alone goes to upload, and no selection goes to title
            // input.
            if (!state.isNullOrEmpty()) {
                stateViewModel.isAddLicense = true
                findNavController().navigateWithAnimation(R.id.action_selectLicenseFragment_to_uploadLicenseImageFragment)
            } else {
                if (stateViewModel.licenseToFill.size > 0) {
                    val isNa = selectedLicense
                        .filterKeys { key -> key == getString(R.string.id_221057) }
                        .isNotEmpty()

                    if (isNa) {
                        findNavController().navigateWithAnimation(R.id.titleInputSecondFragment)
                        stateViewModel.stateModel.licenses = arrayListOf()
                    } else {
                        findNavController().navigateWithAnimation(R.id.action_selectLicenseFragment_to_uploadLicenseImageFragment)
                    }
                } else {
                    findNavController().navigateWithAnimation(R.id.titleInputSecondFragment)
                    stateViewModel.stateModel.licenses = arrayListOf()
                }
            }
        }
    }

    /**
     * Removes from licenseList any license type the user has in review under one of the three
     * beauty-license kinds, or already holds in stateOperating for this state; with no session or
     * user nothing is removed.
     */
    private fun removeAlreadyUsedLicenseFromDisplayedList() {
        val user = DataManager.currentSession?.user

        val inReviewLicenses = user?.inReview
            ?.asSequence()
            ?.filter {
                it.id == InReviewDataTypes.BeautyLicense.id ||
                        it.id == InReviewDataTypes.BeautyLicenseRemoval.id ||
                        it.id == InReviewDataTypes.BeautyLicenseUpdate.id
            }
            ?.mapNotNull { data -> data.license?.type }
            ?.toList()

        val userLicenses = state
            ?.let { stateKey ->
                user?.stateOperating?.get(stateKey)
            }
            ?.licenses
            ?.mapNotNull { license ->
                license.type
            }

        inReviewLicenses?.forEach {
            licenseList.remove(it)
        }

        userLicenses?.forEach {
            licenseList.remove(it)
        }
    }

    /**
     * Calls enable or disable on the Next button; it uses binding, so it must only run while the
     * view exists.
     */
    private fun isNextButtonEnabled(isEnable: Boolean) {
        if (isEnable) {
            binding.includeNextBtnLayout.buttonNext.enable()
        } else {
            binding.includeNextBtnLayout.buttonNext.disable()
        }
    }
}
