/*
 * Lets the user pick an additional state to serve from a number picker, then hands off to license
 * selection. onCreate builds the picker list from the states resource minus the keys of the
 * current user's stateOperating map. If a state arrives in the arguments, onCreate instead
 * navigates straight to the license screen. onViewCreated fills the picker and wires the next
 * button, which writes the chosen state into the StateRequestRepository shared across the
 * pro_state_to_service graph before moving on. onResume sets up the host toolbar through the
 * optional activity delegate.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.repository.StateRequestRepository
import com.gallatro.usalinksystem.gallatro.databinding.FragmentStateSelectionBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.StandartActivityDelegate
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class AddStateFragment : BaseFragment() {
    /**
     * Scoped to the pro_state_to_service graph, so later fragments in that graph read the same
     * stateModel that this fragment writes.
     */
    private val stateViewModel: StateRequestRepository by navGraphViewModels(R.id.pro_state_to_service)
    private var proStateToServiceActivityDelegate: StandartActivityDelegate? = null
    private var displayedValue: MutableList<String>? = null
    private var _binding: FragmentStateSelectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; any access outside that window throws because
     * _binding is null.
     */
    private val binding get() = _binding!!
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Left null when the host does not implement the delegate, which turns the toolbar calls
        // in onResume into no-ops.
        if (context is StandartActivityDelegate)
            proStateToServiceActivityDelegate = context
    }

    override fun onResume() {
        super.onResume()
        proStateToServiceActivityDelegate?.setToolbarTitle(getString(R.string.id_251185))
        proStateToServiceActivityDelegate?.showBackNavigationIcon(true)
        proStateToServiceActivityDelegate?.hideToolbar(false)
    }

    companion object {

        @JvmStatic
        fun newInstance() = AddStateFragment()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A state passed in the arguments skips the picker and goes straight to license selection
        arguments?.let {
            // The bundle key is the text of a string resource, not a literal, and the same key is
            // reused for the outgoing bundle.
            val state = it.getString(getString(R.string.state_lowercase), null)
            state?.let { state ->
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.addStateFragment, true)
                    .build()
                findNavController().navigate(
                    R.id.selectLicenseFragment,
                    bundleOf(
                        getString(R.string.state_lowercase) to state,
                        "singleSelection" to true
                    ),
                    navOptions
                )
            }
        }
        val defaultStates = requireContext().resources.getStringArray(R.array.states).toMutableList()
        displayedValue = defaultStates
        // Hide the states the user already operates in
        DataManager.currentSession?.user?.stateOperating?.keys?.toTypedArray()?.let { data ->
            displayedValue = displayedValue?.filter { !data.contains(it) }?.toMutableList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStateSelectionBinding.inflate(layoutInflater,container,false)
        return binding.root

    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.includeNextBtnLayout.buttonNext._isEnabled = false
        binding.includeRegistrationTitle.textViewTitleReg.text =
            requireContext().getString(R.string.id_251187)
        binding.includeRegistrationTitle.textViewSubTextDetailReg.text =
            requireContext().getString(R.string.select_secondary_state)
        // With an empty list the picker bounds and labels are left untouched.
        if ((displayedValue?.size ?: 0) > 0) {
            binding.pickerState.minValue = 0
            binding.pickerState.maxValue = displayedValue!!.size - 1
            binding.pickerState.displayedValues = displayedValue?.toTypedArray()
        }
        // The button follows the selected index: it is disabled while index 0 is selected and
        // enabled on any other index.
        binding.pickerState.setOnValueChangedListener { picker, oldVal, newVal ->
            binding.includeNextBtnLayout.buttonNext._isEnabled = newVal != 0
        }

        binding.includeNextBtnLayout.buttonNext.setOnClickListener {
            // Reads the label at the current index from the picker rather than from the list
            // field, so the saved value matches what the picker shows.
            val state = binding.pickerState.displayedValues[binding.pickerState.value]
            stateViewModel.stateModel.state = state
            view.findNavController()
                .navigateWithAnimation(R.id.action_addStateFragment_to_selectLicenseFragment)
        }
    }
}
