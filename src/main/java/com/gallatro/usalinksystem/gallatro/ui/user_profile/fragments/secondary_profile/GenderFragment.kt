/*
 * Shows the gender step of the new-profile flow as a radio list built from genderList and reports
 * the chosen label. The next button starts disabled, and a check change on any radio button
 * enables it, so processNextButton normally runs only after a choice. processNextButton reads the
 * group's checked id, finds that button, and hands its text to setUserGender before calling
 * navigateNext. Previous navigates back without saving.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.secondary_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.radiobutton.MaterialRadioButton
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentGenderBinding
import com.gallatro.usalinksystem.gallatro.databinding.RadioButtonViewBinding
import com.gallatro.usalinksystem.gallatro.utils.constants.genderList

class GenderFragment(private val delegate: NewProfileFragmentDelegate? = null) : Fragment() {
    /**
     * Falls back to the parent fragment when no delegate was passed. This throws if that parent
     * does not implement NewProfileFragmentDelegate.
     */
    private val newProfileFragmentDelegate get() = delegate ?: requireParentFragment() as NewProfileFragmentDelegate

    private var _binding: FragmentGenderBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGenderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeNewProfileLayout.includeNewProfileTitle.textViewTitleReg.text = getString(R.string.select_gender)
        binding.includeNewProfileLayout.includeNewProfileTitle.textViewSubTextReg.text = getString(R.string.gender_subtitle)
        // Disabled before the buttons exist, and it stays disabled until one of them changes
        // state.
        changeNextButton(false)
        setGenderView()
        binding.buttonNextProfile.setOnClickListener {
            processNextButton()
        }

        binding.buttonPreviousProfile.setOnClickListener {
            newProfileFragmentDelegate.navigatePrevious()
        }
    }

    private fun setGenderView() {
        val parentView: ViewGroup = requireView().findViewById(android.R.id.content)
        for(gender in genderList) {
            val radioButtonView = RadioButtonViewBinding.inflate(layoutInflater, parentView, false)
            radioButtonView.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Each radio button gets a generated id, so processNextButton can map the group's
            // checkedRadioButtonId back to it.
            val viewId = View.generateViewId()
            radioButtonView.radioButton.id = viewId
            val mainButton = radioButtonView.radioButton
            // Both checking and unchecking call this, and nothing disables the button again, so it
            // stays enabled once any choice is made.
            mainButton.setOnCheckedChangeListener { _, _ ->
                changeNextButton(true)
            }
            mainButton.text = gender
            binding.includeNewProfileLayout.newProfileRadioGroup.addView(radioButtonView.root)
        }
    }

    private fun processNextButton() {
        val selectedButtonId = binding.includeNewProfileLayout.newProfileRadioGroup.checkedRadioButtonId
        val radioButton = binding.root.findViewById<MaterialRadioButton>(selectedButtonId)
        // The delegate receives the button's label, which comes from genderList.
        newProfileFragmentDelegate.setUserGender(radioButton.text.toString())
        newProfileFragmentDelegate.navigateNext()
    }

    private fun changeNextButton(isEnabled: Boolean) {
        if(isEnabled) binding.buttonNextProfile.enable() else binding.buttonNextProfile.disable()
    }
}
