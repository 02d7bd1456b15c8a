/*
 * Lets the user choose a service duration from a fixed set of minute values on a number picker,
 * and passes the chosen minutes to the dialog delegate under the "time" key when the fragment
 * stops. intTime and displayTime are parallel arrays indexed by picker position, and position 0 is
 * the "Select" placeholder. The next button follows whether the picker rests past position 0. When
 * a service is being edited, its duration preselects the matching position.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentDurationInputBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel

class DurationInputFragment : BaseInputFragment() {

    private var _binding: FragmentDurationInputBinding? = null
    private val binding get() = _binding!!

    /**
     * Minutes for each picker position. Index 0 stands for no choice, so onStop sends 0 if the
     * user never picks a value.
     */
    private val intTime = arrayOf(0, 15, 30, 60, 90, 120)
    private var displayTime = emptyArray<String>()
    private var duration: Int = 0

    /**
     * Reads the picker itself rather than duration, so the saved value matches what is shown; for
     * example, position 3 sends 60.
     */
    override fun onStop() {
        super.onStop()
        serviceDialogInputDelegate?.setServiceModelValue(
            "time",
            intTime[binding.pickerTimeInput.value]
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDurationInputBinding.inflate(inflater, container, false)
        // Built here because getString needs an attached context. Entry order must match intTime,
        // since both are indexed by the same picker value.
        displayTime = arrayOf(
            "Select",
            getString(R.string.id_221083, "15"),
            getString(R.string.id_221083, "30"),
            getString(R.string.id_221083, "60"),
            getString(R.string.id_221083, "90"),
            getString(R.string.id_221083, "120"),
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        serviceDialogInputDelegate?.setVisibilityNegativeButton(View.VISIBLE)
        serviceDialogInputDelegate?.setPositiveButtonTitle(requireContext().getString(R.string.id_101022))
        serviceDialogInputDelegate?.setNextButtonInactive()
        serviceDialogInputDelegate?.setCloseNormalButtonListener()

        binding.pickerTimeInput.displayedValues = displayTime
        binding.pickerTimeInput.minValue = 0
        // Six labels give a picker range of 0..5, which keeps every picker value a valid index
        // into intTime.
        binding.pickerTimeInput.maxValue = displayTime.size - 1
        // At this point duration is still 0, so this selects position 0, the placeholder.
        setDurationPickerValue()

        binding.pickerTimeInput.setOnValueChangedListener { picker, oldVal, newVal ->
            duration = intTime[newVal]

            if (newVal > 0) {
                serviceDialogInputDelegate?.setNextButtonActive()
            } else {
                serviceDialogInputDelegate?.setNextButtonInactive()
            }
        }

        // A duration of 90 selects position 4. A duration missing from intTime leaves the picker
        // where it was.
        if (serviceToEdit != null) {
            duration = serviceToEdit?.duration!!
            setDurationPickerValue()
        }
        // Final pass on the button, needed because setDurationPickerValue activates it even when
        // it lands on position 0.
        if (binding.pickerTimeInput.value > 0) {
            serviceDialogInputDelegate?.setNextButtonActive()
        } else {
            serviceDialogInputDelegate?.setNextButtonInactive()
        }
    }

    /**
     * Maps duration back to its picker index with indexOf and does nothing when there is no match.
     */
    private fun setDurationPickerValue() {
        val position = intTime.indexOf(duration)
        if (position != -1) {
            binding.pickerTimeInput.value = position
            serviceDialogInputDelegate?.setNextButtonActive()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            serviceDialogInputDelegate: ServiceDialogInputDelegate,
            serviceToEdit: ProRegServiceModel? = null,
        ) =
            DurationInputFragment().apply {
                setServiceDialogDelegate(serviceDialogInputDelegate)
                setModelServiceToEdit(serviceToEdit)
            }
    }
}
