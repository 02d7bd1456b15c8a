/*
 * Loads the license types of a state with DataManager.getStateLicenses and shows them through
 * LicenseAdapter. The adapter records choices in selectedLicense, the map it shares with this
 * fragment, and reports through isSelectedLicenses, which enables or disables Next. onNext turns
 * the chosen entries into services to preselect and into licenseToFill, a queue of empty
 * ProRegLicenseModel objects. It then opens the upload step, or the second title step when no real
 * license was chosen.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.network.StateLicenseInfo
import com.gallatro.usalinksystem.gallatro.databinding.FragmentLicenseTypeBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegLicenseModel
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters.LicenseAdapter
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.toastMe

/**
 * Pro registration step listing the license types of the chosen state. The selected types become
 * the licenses to fill one by one; the exclusive "no license" entry leads straight to the title.
 */
class LicenseTypeFragment : ProRegBaseFragment() {

    private var _binding: FragmentLicenseTypeBinding? = null
    private val binding get() = _binding!!

    private var state: String? = null
    /**
     * Keyed by the displayed type title. The adapter fills it, and onNext reads both its keys and
     * its values.
     */
    private val selectedLicense = HashMap<String, StateLicenseInfo>()
    /**
     * Built at field initialisation, so the adapter belongs to the fragment instance rather than
     * to one view.
     */
    private val adapter = LicenseAdapter(selectedLicense)

    override fun getActionBarTitle(): String = getString(R.string.id_251191)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(R.id.licenseTypeFragment)
        // A "state" argument takes priority; without one, the helper model's currentStateKey is
        // used.
        state = arguments?.getString("state") ?: DataManager.preRegProUser.helperProRequestModel().currentStateKey
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLicenseTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.includeRegistrationTitle.textViewTitleReg.text = getString(R.string.id_221048, state)
        binding.includeRegistrationTitle.textViewSubTextDetailReg.text = getString(R.string.id_221049)
        binding.includeRegistrationTitle.textViewSubTextDetailReg.visibility = View.VISIBLE

        binding.licenseType.layoutManager = LinearLayoutManager(requireContext())
        binding.licenseType.adapter = adapter

        // Next stays disabled until the adapter reports a selection.
        binding.includeNextBtnLayout.buttonNext.disable()
        adapter.isSelectedLicenses = { isSelected ->
            if (isSelected) binding.includeNextBtnLayout.buttonNext.enable()
            else binding.includeNextBtnLayout.buttonNext.disable()
        }

        DataManager.getStateLicenses(state) { response ->
            // A reply arriving after the screen is gone is dropped.
            if (!isAdded) return@getStateLicenses
            if (response is Success<*>) {
                @Suppress("UNCHECKED_CAST")
                val list = response.responseValue as? HashMap<String, StateLicenseInfo?> ?: return@getStateLicenses
                // "prohibited" is never offered; "n/a" is offered under its readable title.
                val licenseList = HashMap(list.filterKeys { key -> key != "n/a" && key != "prohibited" })
                // The entry is re-keyed under the string id_221057. onNext looks for that same
                // text to recognise the "no license" choice and leaves it out of licenseToFill.
                if (list.containsKey("n/a")) licenseList[getString(R.string.id_221057)] = list["n/a"]
                adapter.setList(licenseList)
            } else response.message?.let { getString(it).toastMe() }
        }

        binding.includeNextBtnLayout.buttonNext.setOnClickListener { onNext() }
    }

    private fun onNext() {
        val helper = DataManager.preRegProUser.helperProRequestModel()
        val stateModel = DataManager.preRegProUser.getLicensesForCurrentState()
        val noLicenseTitle = getString(R.string.id_221057)

        // The services of every chosen license are preselected on the services step.
        helper.serviceToProvide = HashSet()
        // The HashSet merges a service shared by two chosen licenses into one entry. A type whose
        // data is null adds nothing.
        selectedLicense.values.forEach { helper.serviceToProvide?.addAll(it.data ?: arrayListOf()) }

        // Cleared first, so a second pass through this step does not add to the previous queue.
        helper.licenseToFill.clear()
        // HashMap key order is unspecified, so licenseToFill follows no fixed order.
        selectedLicense.keys
            .filter { key -> key != noLicenseTitle }
            .forEach { key -> helper.licenseToFill.add(ProRegLicenseModel(null, null, key)) }

        // Empty when the only choice is the "no license" entry. The state then gets an empty
        // license list; if stateModel is null, nothing is stored.
        if (helper.licenseToFill.isEmpty()) {
            stateModel?.licenses = arrayListOf()
            findNavController().navigateWithAnimation(R.id.titleInputSecondFragment)
        } else {
            findNavController().navigateWithAnimation(R.id.uploadLicenseImageFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy at onDestroyView.
        _binding = null
    }
}
