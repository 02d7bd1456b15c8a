/*
 * Holds two SubUser objects: the original from the arguments, and a copy that every input listener
 * writes into. After each change, updateSaveButton compares the two with !=, so SubUser's equality
 * decides whether Save is enabled. The gender radio buttons and accessibility checkboxes are
 * generated from genderList and accessibilityList. Each control gets its checked state before its
 * listener, so building the view writes nothing. Results go back through the previous back-stack
 * entry's savedStateHandle: the edited copy under "subUser", or the original under
 * "deletedSubUser".
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.secondary_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.CheckButtonViewBinding
import com.gallatro.usalinksystem.gallatro.databinding.FragmentSubProfileDetailsBinding
import com.gallatro.usalinksystem.gallatro.databinding.RadioButtonViewBinding
import com.gallatro.usalinksystem.gallatro.domain.entities.SubUser
import com.gallatro.usalinksystem.gallatro.utils.constants.accessibilityList
import com.gallatro.usalinksystem.gallatro.utils.constants.genderList

/**
 * Shows one sub-profile (the "subUser" argument) with the same name, gender, age and accessibility
 * inputs as the new-profile pages, editable in place. Save is enabled only while the edits differ
 * from the original; Save and Delete hand the profile back to the previous screen and close.
 */
class SubProfileDetailsFragment : Fragment() {

    private var _binding: FragmentSubProfileDetailsBinding? = null
    private val binding get() = _binding!!

    /**
     * Never modified after onCreate; it is both the comparison baseline and the object returned on
     * delete.
     */
    private lateinit var original: SubUser
    private lateinit var subUser: SubUser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when there are no arguments, and the cast throws when "subUser"
        // is missing or holds another type.
        original = requireArguments().getSerializable("subUser") as SubUser
        // An edited copy, so the original stays the baseline for the unsaved-changes check.
        subUser = original.copy().also { it.id = original.id }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSubProfileDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Shows the original name and is not updated while the name field is edited.
            toolbarSecondaryProfile.title = original.name
            toolbarSecondaryProfile.setNavigationOnClickListener { findNavController().navigateUp() }

            includeQuickNameLayout.includeQuickNameTitle.textViewTitleReg.text = getString(R.string.id_151267)
            includeQuickNameLayout.secondaryProfileFooter.isVisible = false
            includeQuickNameLayout.editTextQuickName.setText(subUser.name)
            includeQuickNameLayout.editTextQuickName.doAfterTextChanged {
                // A cleared field stores an empty string, which counts as a change when the
                // original name is null.
                subUser.name = it?.toString()
                updateSaveButton()
            }

            setGenderView()

            radioAgeTitle.text = getString(R.string.age_group_title)
            radioButtonAge.text = getString(R.string.age_younger)
            // A null is13Under shows as unchecked; once toggled, true or false is stored, so a
            // null original then always differs.
            radioButtonAge.isChecked = subUser.is13Under == true
            radioButtonAge.setOnCheckedChangeListener { _, isChecked ->
                subUser.is13Under = isChecked
                updateSaveButton()
            }

            setAccessibilityView()

            btnSaveChanges.setOnClickListener { close("subUser", subUser) }
            buttonDeleteProfile.setOnClickListener { close("deletedSubUser", original) }
        }
        // Run once after all the listeners are set up, so Save starts disabled while the copy
        // still equals the original.
        updateSaveButton()
    }

    private fun setGenderView() {
        val genderLayout = binding.genderLayoutInclude
        genderLayout.includeNewProfileTitle.textViewTitleReg.text = getString(R.string.select_gender)
        for (gender in genderList) {
            // Inflated against the group for its layout params but not attached, then added by
            // hand.
            val radioButton = RadioButtonViewBinding.inflate(layoutInflater, genderLayout.newProfileRadioGroup, false).radioButton
            // RadioGroup keeps a single button checked by tracking ids, so each generated button
            // needs its own id.
            radioButton.id = View.generateViewId()
            radioButton.text = gender
            genderLayout.newProfileRadioGroup.addView(radioButton)
            // Checked before the listener is attached, so the initial selection does not write to
            // subUser.
            radioButton.isChecked = gender == subUser.gender
            radioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    subUser.gender = gender
                    updateSaveButton()
                }
            }
        }
    }

    /**
     * One checkbox per accessibility option, ticked when its label is in the stored
     * space-separated string; any change stores the ticked labels again in list order.
     */
    private fun setAccessibilityView() {
        val accessibilityLayout = binding.accessibilityLayoutInclude
        accessibilityLayout.includeNewProfileTitle.textViewTitleReg.text = getString(R.string.accessibility_new_profile_title)
        // A ScrollView takes only one direct child, so any earlier layout is removed before the
        // new one is added.
        accessibilityLayout.newProfileScrollView.removeAllViews()
        val layout = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // Each resource id becomes one checkbox, in the same order as accessibilityList.
        val checkBoxes = accessibilityList.map { stringId ->
            CheckButtonViewBinding.inflate(layoutInflater, layout, false).checkbox.apply {
                text = getString(stringId)
                isChecked = subUser.accessibility.contains(text)
                layout.addView(this)
            }
        }
        checkBoxes.forEach { checkBox ->
            checkBox.setOnCheckedChangeListener { _, _ ->
                subUser.accessibility = checkBoxes.filter { it.isChecked }.joinToString(" ") { it.text }
                updateSaveButton()
            }
        }
        accessibilityLayout.newProfileScrollView.addView(layout)
    }

    private fun updateSaveButton() {
        if (subUser != original) binding.btnSaveChanges.enable() else binding.btnSaveChanges.disable()
    }

    private fun close(key: String, user: SubUser) {
        // When there is no previous entry, nothing is handed back, but the screen still closes.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(key, user)
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
