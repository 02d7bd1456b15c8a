/*
 * Shows the age step of the new-profile flow as a single checkbox and reports whether it is
 * ticked. setMainView sets the shared titles and the starting next-button label. setCheckBoxView
 * then adds the checkbox and returns its binding, so the next-button listener can read the state
 * at click time. Ticking the box swaps the next button's label through skipButtonVisibility.
 * Pressing next passes the checked state to setUserAge before navigateNext, and previous only
 * navigates back.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.secondary_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.CheckButtonViewBinding
import com.gallatro.usalinksystem.gallatro.databinding.FragmentAgeBinding

class AgeFragment(private val delegate: NewProfileFragmentDelegate? = null) : Fragment() {
    /**
     * A passed delegate is used when present. Otherwise the parent fragment must implement
     * NewProfileFragmentDelegate, or the cast throws.
     */
    private val newProfileFragmentDelegate get() = delegate ?: requireParentFragment() as NewProfileFragmentDelegate
    private var _binding: FragmentAgeBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding= FragmentAgeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainView()
        // The click listener below captures the returned binding, so the checkbox state is read on
        // each click rather than copied now.
        val checkBoxView = setCheckBoxView()
        binding.buttonNextProfile.setOnClickListener {
            proceedNextClick(checkBoxView.checkbox.isChecked)
        }

        binding.buttonPreviousProfile.setOnClickListener {
            newProfileFragmentDelegate.navigatePrevious()
        }
    }

    /**
     * Set the main view of the screen
     */
    private fun setMainView() {
        binding.includeNewProfileLayout.includeNewProfileTitle.textViewTitleReg.text = getString(R.string.age_new_profile_title)
        binding.includeNewProfileLayout.includeNewProfileTitle.textViewSubTextReg.text = getString(R.string.gender_subtitle)
        binding.includeNewProfileLayout.radioGroupTitle.text = getString(R.string.age_group_title)
        // The box starts unchecked, so the button starts with the label for that case.
        skipButtonVisibility(true)
        binding.includeNewProfileLayout.newProfileScrollView.removeAllViews()
    }

    /**
     * Inflate and add checkbox to the view on the screen
     * @return the instance of inflated view
     */
    private fun setCheckBoxView(): CheckButtonViewBinding {
        val parentView: ViewGroup = requireView().findViewById(android.R.id.content)
        val checkBoxView = CheckButtonViewBinding.inflate(layoutInflater, parentView, false)
        checkBoxView.checkbox.text = getString(R.string.age_younger)
        checkBoxView.checkbox.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The label follows the inverse of the checkbox: checked shows id_101022 and unchecked
        // shows id_101045, the same mapping setMainView starts from.
        checkBoxView.checkbox.setOnCheckedChangeListener { _, isChecked ->
            skipButtonVisibility(!isChecked)
        }

        binding.includeNewProfileLayout.newProfileScrollView.addView(checkBoxView.root)
        return checkBoxView
    }

    private fun proceedNextClick(isChecked: Boolean) {
        // Sent whether or not the box was ticked, so false is recorded when the user goes on
        // without ticking.
        newProfileFragmentDelegate.setUserAge(isChecked)
        newProfileFragmentDelegate.navigateNext()
    }

    /**
     * Switch the text of the next button between its two labels
     * @param isEnable whether the skip label is shown
     */
    private fun skipButtonVisibility(isEnable: Boolean) {
        if(isEnable)
            binding.buttonNextProfile.text = getString(R.string.id_101045)
        else
            binding.buttonNextProfile.text = getString(R.string.id_101022)
    }
}
