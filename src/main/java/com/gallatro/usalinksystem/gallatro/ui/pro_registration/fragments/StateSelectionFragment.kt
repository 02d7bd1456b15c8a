/*
 * Lets a professional pick a US state during registration and records that choice in the shared
 * registration data held by DataManager. When it is created, the fragment adds itself to the
 * helper model's restore stack, loads the state names, and, if the "isAnother" argument is set,
 * drops states already chosen. When the view is created, it configures the picker, restores the
 * last selected key and wires the Next button. Tapping Next adds the selected state to
 * preRegProUser.states and then navigates to the license type step, passing the state name under
 * the "state" key.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentStateSelectionBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProStateIncludeModel
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class StateSelectionFragment : ProRegBaseFragment() {

    private var _binding: FragmentStateSelectionBinding? = null
    private val binding get() = _binding!!

    private var displayedValue: Array<String>? = null
    private var isAnother: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This appends the destination id every time onCreate runs, so re-creating the fragment
        // adds it again.
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(R.id.stateSelectionFragment)

        displayedValue = requireContext().resources.getStringArray(R.array.states)

        arguments?.let {
            isAnother = it.getBoolean("isAnother", false)
        }

        // This copies the keys of the chosen-states map into a list, which is empty when the map
        // is null.
        val chosenStates = DataManager.preRegProUser.states?.keys?.toCollection(ArrayList<String>()) ?: arrayListOf()
        // When adding another state, the picker leaves out states already chosen. For example, a
        // 5-entry array with 2 of its names already chosen leaves 3 entries, and the array is
        // replaced with the filtered copy.
        if (isAnother && chosenStates.size > 0) {
            displayedValue?.apply {
                this.toMutableList().apply {
                    if (this.size > 0) {
                        this.removeAll(chosenStates)
                        displayedValue = this.toTypedArray()
                    }
                }
            }
        }
    }

    override fun getActionBarTitle(): String {
        return if (isAnother) getString(R.string.id_221125) else getString(R.string.id_221003)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentStateSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            disableNextButton()

            includeRegistrationTitle.textViewTitleReg.text = getString(R.string.id_221046)

            if (!isAnother) {
                includeRegistrationTitle.textViewSubTextReg.text = getString(R.string.id_221047)
            } else {
                includeRegistrationTitle.textViewSubTextReg.text = getString(R.string.id_221212)
            }

            // The displayed values must be set before minValue and maxValue, so the range matches
            // the array's length.
            pickerState.displayedValues = displayedValue
            pickerState.minValue = 0
            // The upper bound is the last index of the array, or the fixed fallback when the array
            // is null.
            pickerState.maxValue = displayedValue?.let { it.size - 1 } ?: 49

            val storedStateKey =
                DataManager.preRegProUser.helperProRequestModel().currentStateKey
            if (storedStateKey != null) {
                // indexOf returns -1 when the stored key is no longer in the filtered list. The
                // check below also excludes index 0, so in both cases the picker stays at its
                // default and Next stays disabled.
                val currentValuePosition = pickerState.displayedValues.indexOf(storedStateKey)
                if (currentValuePosition > 0) {
                    pickerState.value = currentValuePosition
                    enableNextButton()
                }
            }

            // Index 0 never counts as a valid choice; any other position enables Next.
            pickerState.setOnValueChangedListener { _, _, newVal ->
                if (newVal == 0) disableNextButton() else enableNextButton()
            }

            includeNextBtnLayout.buttonNext.setOnClickListener {
                // The value is looked up by the picker's current index in the filtered array, not
                // in the full resource array.
                val selectedState = pickerState.displayedValues.get(pickerState.value)

                // The map is created lazily and keeps insertion order.
                if (DataManager.preRegProUser.states == null) {
                    DataManager.preRegProUser.states = LinkedHashMap()
                }
                // An existing key keeps its model; only a new key gets a fresh ProStateIncludeModel.
                if (DataManager.preRegProUser.states?.containsKey(selectedState) != true) {
                    DataManager.preRegProUser.states?.put(selectedState, ProStateIncludeModel())

                    DataManager.preRegProUser.states?.get(selectedState)?.apply {
                        // The size is read after the put, so only the first state ever added
                        // becomes primary. For example, an empty map holds 1 entry after the put,
                        // so isPrimary is true; adding a second state gives a size of 2, so it is
                        // false.
                        isPrimary = (DataManager.preRegProUser.states?.size ?: 0) == 1
                    }
                }

                // Remembered so the picker can show this state again later
                DataManager.preRegProUser.helperProRequestModel().currentStateKey = selectedState
                view.findNavController().navigateWithAnimation(
                    R.id.licenseTypeFragment, bundleOf(
                        "state" to selectedState
                    )
                )
            }
        }
    }

    private fun disableNextButton() {
        binding.apply {
            includeNextBtnLayout.buttonNext.disable()
        }
    }

    private fun enableNextButton() {
        binding.apply {
            includeNextBtnLayout.buttonNext.enable()
        }
    }
}
