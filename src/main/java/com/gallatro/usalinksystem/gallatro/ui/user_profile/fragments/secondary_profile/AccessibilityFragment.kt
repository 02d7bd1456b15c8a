/*
 * Builds the accessibility step of a step-by-step new-profile flow, where the user ticks any
 * number of options and they are passed on as one string. onViewCreated fills in the shared title
 * layout and clears the scroll view. It then adds one checkbox per entry of accessibilityList, and
 * each checkbox records its state in accessibilityHash under a generated view id. On next,
 * processSaveAction joins the recorded labels with spaces and hands them to setAccessibility
 * before calling navigateNext, so the delegate has the value before navigation. Previous only
 * navigates back.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.secondary_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.CheckButtonViewBinding
import com.gallatro.usalinksystem.gallatro.databinding.FragmentAccessibilityBinding
import com.gallatro.usalinksystem.gallatro.utils.constants.accessibilityList

class AccessibilityFragment(private val delegate: NewProfileFragmentDelegate? = null): Fragment() {
    /**
     * Resolved on each access: a passed delegate wins. Otherwise the parent fragment must
     * implement NewProfileFragmentDelegate, or the cast throws.
     */
    private val newProfileFragmentDelegate get() = delegate ?: requireParentFragment() as NewProfileFragmentDelegate
    private var _binding: FragmentAccessibilityBinding? = null
    private val binding get() = _binding!!

    /**
     * Only boxes the user has toggled get an entry. A box that is unchecked after being checked
     * keeps its key, with an empty string as its value.
     */
    private val accessibilityHash = HashMap<Int, String>() // need to get list of checked options

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccessibilityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setMainView()
        setCheckBoxes()

        binding.buttonPreviousProfile.setOnClickListener {
            newProfileFragmentDelegate.navigatePrevious()
        }

        binding.buttonNextProfile.setOnClickListener {
            processSaveAction()
        }
    }

    private fun processSaveAction() {
        var collectedAccessibilities = ""
        // HashMap values come back in hash order, so the joined labels need not follow the
        // on-screen order.
        val accessibilityListString = accessibilityHash.values
        for (text in accessibilityListString)
            collectedAccessibilities += "$text "

        // trim drops the trailing space the loop leaves. With nothing toggled, the delegate gets
        // an empty string.
        newProfileFragmentDelegate.setAccessibility(collectedAccessibilities.trim())
        newProfileFragmentDelegate.navigateNext()
    }

    /**
     * Set the main view of the screen
     */
    private fun setMainView() {
        binding.includeNewProfileLayout.includeNewProfileTitle.textViewTitleReg.text = getString(R.string.accessibility_new_profile_title)
        binding.includeNewProfileLayout.includeNewProfileTitle.textViewSubTextReg.text = getString(R.string.accessibility_new_profile_subtitle)
        binding.includeNewProfileLayout.radioGroupTitle.text = getString(R.string.id_191089).lowercase()
        binding.buttonNextProfile.text = getString(R.string.id_101031)
        // Cleared here so that setCheckBoxes, called next, adds its column to an empty view.
        binding.includeNewProfileLayout.newProfileScrollView.removeAllViews()
    }

    /**
     * Inflate checkbox elements and add them to the Scroll view
     */
    private fun setCheckBoxes() {
        val parentView: ViewGroup = requireView().findViewById(android.R.id.content)
        // All checkboxes go into one vertical LinearLayout, which is added to the scroll view as a
        // single child.
        val layout = LinearLayout(requireContext())
        layout.orientation = LinearLayout.VERTICAL
        for(checkBoxString in accessibilityList) {
            val checkBoxView = CheckButtonViewBinding.inflate(layoutInflater, parentView, false)
            // The fresh id is the key in accessibilityHash, so two options with the same label
            // still get separate entries.
            val checkBoxId = View.generateViewId()
            val accessibilityCheckBox = checkBoxView.checkbox
            accessibilityCheckBox.id = checkBoxId
            accessibilityCheckBox.text = getString(checkBoxString)
            accessibilityCheckBox.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            accessibilityCheckBox.setOnCheckedChangeListener { _, isChecked ->
                accessibilityHash[checkBoxId] = if (isChecked) accessibilityCheckBox.text.toString() else ""
            }
            layout.addView(checkBoxView.root)
        }
        binding.includeNewProfileLayout.newProfileScrollView.addView(layout)
    }
}
