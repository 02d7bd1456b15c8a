/*
 * Dialog step that records which age groups a service covers, using two age checkboxes and an
 * "all" checkbox. When the view is created it configures the delegate's buttons and enables Next
 * only while at least one age box is checked. onStop writes the choice to the "age" field as
 * codes: 0 for checkbox13Input and 1 for checkbox14Input. When editing, the boxes are filled from
 * serviceToEdit.age.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentAgeInputBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel

class AgeInputFragment : BaseInputFragment() {
    private var _binding: FragmentAgeInputBinding? = null
    private val binding get() = _binding!!

    override fun onStop() {
        super.onStop()

        // Codes go in a fixed order; both boxes checked gives [0, 1], and none gives an empty
        // list, which is still sent.
        val ages = mutableListOf<Int>()
        if (binding.checkbox13Input.isChecked)
            ages.add(0)
        if (binding.checkbox14Input.isChecked)
            ages.add(1)

        serviceDialogInputDelegate?.setServiceModelValue("age", ages)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAgeInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        serviceDialogInputDelegate?.apply {
            setVisibilityNegativeButton(View.VISIBLE)
            setPositiveButtonTitle(requireContext().getString(R.string.id_101022))
            setCloseNormalButtonListener()
        }

        if(!binding.checkbox13Input.isChecked && !binding.checkbox14Input.isChecked)
            serviceDialogInputDelegate?.setNextButtonInactive()
        else
            serviceDialogInputDelegate?.setNextButtonActive()

        binding.checkboxAllAgeInput.setOnCheckedChangeListener { all, isChecked ->
            if(!all.isPressed)
                return@setOnCheckedChangeListener

            binding.checkbox13Input.isChecked = isChecked
            binding.checkbox14Input.isChecked = isChecked
        }

        binding.checkbox13Input.setOnCheckedChangeListener(onAgeTypeChangeListener())
        binding.checkbox14Input.setOnCheckedChangeListener(onAgeTypeChangeListener())

        // This runs after the listeners are attached, so restoring the boxes also updates Next and
        // the "all" box; age must be non-null when editing.
        serviceToEdit?.apply {
            // A code counts only when it appears exactly once.
            binding.checkbox13Input.isChecked = age!!.count { it == 0 } == 1
            binding.checkbox14Input.isChecked = age!!.count { it == 1 } == 1
            binding.checkboxAllAgeInput.isChecked = age!!.size == 2
        }
    }

    /**
     * Each age box gets its own listener instance with the same logic.
     */
    private fun onAgeTypeChangeListener() =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if(!isChecked) {
                binding.checkboxAllAgeInput.isChecked = false
            }

            if(!binding.checkbox14Input.isChecked && !binding.checkbox13Input.isChecked) {
                binding.checkboxAllAgeInput.isChecked = false
                serviceDialogInputDelegate?.setNextButtonInactive()
            }
            else
                serviceDialogInputDelegate?.setNextButtonActive()

            // This final assignment sets the "all" box, e.g. 13 checked and 14 unchecked gives
            // false with Next active.
            binding.checkboxAllAgeInput.isChecked =
                binding.checkbox13Input.isChecked && binding.checkbox14Input.isChecked
        }

    companion object {
        @JvmStatic
        fun newInstance(serviceDialogInputDelegate: ServiceDialogInputDelegate, serviceToEdit: ProRegServiceModel? = null) =
            AgeInputFragment().apply {
                setServiceDialogDelegate(serviceDialogInputDelegate)
                setModelServiceToEdit(serviceToEdit)
            }
    }
}
