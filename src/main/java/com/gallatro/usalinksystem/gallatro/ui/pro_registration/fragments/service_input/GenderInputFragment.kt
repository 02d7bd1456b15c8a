/*
 * Collects which genders a service is offered to, using three checkboxes plus an "all" box. When
 * the fragment stops, it passes three RequestGenderModel entries to the dialog delegate under
 * "genderList". A press on "all" sets the three individual boxes. A shared listener on each
 * individual box keeps "all" in step and enables the next button whenever any box is checked. When
 * a service is being edited, its gender ids 0, 1 and 2 tick the male, female and nonbinary boxes.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentGenderInputBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.utils.constants.genderList

class GenderInputFragment : BaseInputFragment() {

    private var _binding: FragmentGenderInputBinding? = null
    private val binding get() = _binding!!

    override fun onStop() {
        super.onStop()
        // Each entry pairs an index, the genderList item at that index and a box state, so the box
        // order here must line up with genderList.
        val model = arrayOf(
            RequestGenderModel(0, genderList[0], binding.checkboxMaleInput.isChecked),
            RequestGenderModel(1, genderList[1], binding.checkboxFemaleInput.isChecked),
            RequestGenderModel(2, genderList[2], binding.checkboxNonbinaryInput.isChecked),
        )
        serviceDialogInputDelegate?.setServiceModelValue(
            "genderList",
            model
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGenderInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        serviceDialogInputDelegate?.setVisibilityNegativeButton(View.VISIBLE)
        serviceDialogInputDelegate?.setPositiveButtonTitle(requireContext().getString(R.string.id_101022))
        serviceDialogInputDelegate?.setCloseNormalButtonListener()

        // Sets the initial next-button state from the boxes before any listener is attached.
        when {
            binding.checkboxMaleInput.isChecked or
            binding.checkboxFemaleInput.isChecked or
            binding.checkboxNonbinaryInput.isChecked -> serviceDialogInputDelegate?.setNextButtonActive()
            else -> serviceDialogInputDelegate?.setNextButtonInactive()
        }

        // Reacts only to a real press. When the per-box listener changes "all" in code, the three
        // boxes are not overwritten. Each assignment below fires that box's listener, which
        // updates the button.
        binding.checkboxAllGenderInput.setOnCheckedChangeListener { button, isChecked ->
            if (!button.isPressed) return@setOnCheckedChangeListener
            binding.checkboxFemaleInput.isChecked = isChecked
            binding.checkboxMaleInput.isChecked = isChecked
            binding.checkboxNonbinaryInput.isChecked = isChecked
        }

        // Each box gets its own listener instance, built from the same four boxes.
        binding.checkboxMaleInput.setOnCheckedChangeListener(
            onGenderTypeChangeListener(
                allGenderCheckBox = binding.checkboxAllGenderInput,
                femaleCheckBox = binding.checkboxFemaleInput,
                maleCheckBox = binding.checkboxMaleInput,
                nonBinaryCheckBox = binding.checkboxNonbinaryInput
            )
        )

        binding.checkboxFemaleInput.setOnCheckedChangeListener(
            onGenderTypeChangeListener(
                allGenderCheckBox = binding.checkboxAllGenderInput,
                femaleCheckBox = binding.checkboxFemaleInput,
                maleCheckBox = binding.checkboxMaleInput,
                nonBinaryCheckBox = binding.checkboxNonbinaryInput
            )
        )

        binding.checkboxNonbinaryInput.setOnCheckedChangeListener(
            onGenderTypeChangeListener(
                allGenderCheckBox = binding.checkboxAllGenderInput,
                femaleCheckBox = binding.checkboxFemaleInput,
                maleCheckBox = binding.checkboxMaleInput,
                nonBinaryCheckBox = binding.checkboxNonbinaryInput
            )
        )

        // An id counts as present when it appears exactly once, so [0, 2] ticks male and
        // nonbinary. These writes fire the box listeners, which set the button, and "all" ends up
        // on only for a three-entry list.
        if (serviceToEdit != null) {
            serviceToEdit?.gender!!.let {
                binding.checkboxMaleInput.isChecked = it.count { it == 0 } == 1
                binding.checkboxFemaleInput.isChecked = it.count { it == 1 } == 1
                binding.checkboxNonbinaryInput.isChecked = it.count { it == 2 } == 1
                binding.checkboxAllGenderInput.isChecked = it.size == 3
            }
        }
    }

    /**
     * One listener serves all three individual boxes and reads their current states rather than
     * which box fired it.
     */
    private fun onGenderTypeChangeListener(
        allGenderCheckBox: MaterialCheckBox,
        femaleCheckBox: MaterialCheckBox,
        maleCheckBox: MaterialCheckBox,
        nonBinaryCheckBox: MaterialCheckBox
    ) = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (!isChecked) {
            // Clearing any single box means not every gender is selected, so "all" goes off.
            allGenderCheckBox.isChecked = false
        }

        // With no box ticked the step cannot continue, so the next button is disabled. Otherwise
        // it is enabled.
        if (
            (femaleCheckBox.isChecked == false) and
            (maleCheckBox.isChecked == false) and
            (nonBinaryCheckBox.isChecked == false)
        ) {
            allGenderCheckBox.isChecked = false
            serviceDialogInputDelegate?.setNextButtonInactive()
        } else {
            serviceDialogInputDelegate?.setNextButtonActive()
        }

        // The final assignment wins over the earlier writes; for example, checking the last of
        // three boxes turns "all" on. It is skipped while the "all" box itself is being pressed.
        if (!allGenderCheckBox.isPressed) allGenderCheckBox.isChecked =
            (femaleCheckBox.isChecked == true) and
                    (maleCheckBox.isChecked == true) and
                    (nonBinaryCheckBox.isChecked == true)
    }

    /**
     * Pass serviceToEdit to prefill the boxes from an existing service. If it is null, nothing is
     * prefilled.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            serviceDialogInputDelegate: ServiceDialogInputDelegate,
            serviceToEdit: ProRegServiceModel? = null,
        ) =
            GenderInputFragment().apply {
                setServiceDialogDelegate(serviceDialogInputDelegate)
                setModelServiceToEdit(serviceToEdit)
            }
    }
}
