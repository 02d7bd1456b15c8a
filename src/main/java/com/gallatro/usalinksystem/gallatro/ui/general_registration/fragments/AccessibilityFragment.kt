/*
 * Registration step where the user ticks accessibility needs. One checkbox is built for each
 * accessibilityList entry. The zero-based position of each checked entry is kept in
 * DataManager.preRegUser.accessibility, which is shared with the rest of the registration flow.
 * The footer button's label reflects whether anything is selected. Pressing it always moves on to
 * the password step.
 */
package com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.CheckButtonViewBinding
import com.gallatro.usalinksystem.gallatro.databinding.FragmentAccessibilityBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.GenRegBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.constants.accessibilityList
import java.util.Locale

class AccessibilityFragment : GenRegBaseFragment() {

    override fun getActionBarTitle(): String {
        return requireContext().getString(R.string.id_191089)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records this destination on the registration restore stack each time the fragment is
        // created.
        DataManager.preRegUser.helperRequestModel().genRegStackToRestore.add(R.id.accessibilityFragment)
        // Ensures the list exists so the later ?.add and ?.remove calls change it instead of being
        // skipped.
        if(DataManager.preRegUser.accessibility == null) {
            DataManager.preRegUser.accessibility = arrayListOf()
        }
    }

    private var _binding: FragmentAccessibilityBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroy, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAccessibilityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the label from any selections saved earlier, before the checkboxes are built.
        setButtonTitle()

        binding.apply {
            val profileLayout = this.includeNewProfileLayout
            profileLayout.includeNewProfileTitle.textViewTitleReg.text = getString(R.string.id_111055)
            profileLayout.includeNewProfileTitle.textViewSubTextReg.text = getString(R.string.id_151385)
            profileLayout.radioGroupTitle.text = getString(R.string.id_191089).lowercase(Locale.ROOT)
            secondaryProfileFooter.visibility = View.GONE
            llSkipFooter.visibility = View.VISIBLE
            // Clears the scroll view so the checkboxes built below are its only content.
            profileLayout.newProfileScrollView.removeAllViews()

            val viewGroup =
                requireView().findViewById<ViewGroup>(android.R.id.content)
            val rootLayer = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
            }
            // Each index becomes the checkbox tag and the value stored in the selection list. For
            // example, ticking the third entry stores 2.
            accessibilityList.forEachIndexed { index, labelResId ->
                val generateView = CheckButtonViewBinding.inflate(
                    layoutInflater,
                    viewGroup,
                    false
                )
                // A generated id keeps the inflated checkboxes from sharing one layout id.
                generateView.checkbox.id = View.generateViewId()
                generateView.checkbox.apply {
                    tag = index
                    text = getString(labelResId)
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    // The restored state is set before the listener is attached, so it triggers no
                    // list change.
                    isChecked = DataManager.preRegUser.accessibility?.contains(index) == true
                    setOnCheckedChangeListener { button, checked ->
                        if (checked == (DataManager.preRegUser.accessibility?.contains(button.tag as Int) == true)) {
                            return@setOnCheckedChangeListener
                        }

                        val buttonId = button.tag as Int
                        if (checked) {
                            DataManager.preRegUser.accessibility?.add(buttonId)
                        } else {
                            DataManager.preRegUser.accessibility?.remove(buttonId)
                        }
                        // Refreshes the label after every real change, for example when the count
                        // goes from 0 to 1.
                        setButtonTitle()
                    }
                }
                rootLayer.addView(generateView.root)
            }
            profileLayout.newProfileScrollView.addView(rootLayer)

            btnSkip.setOnClickListener {
                // Navigates regardless of selection; the chosen positions are already in
                // DataManager, so only a title argument is passed.
                findNavController().navigateWithAnimation(R.id.createPasswordFragment, bundleOf(Pair("title", getText(R.string.id_171023)?.toString())))
            }
        }
    }

    private fun setButtonTitle() {
        // A null list counts as zero, so the button shows id_101045 until at least one box is
        // ticked, then id_101022.
        if ((DataManager.preRegUser.accessibility?.size ?: 0) > 0) {
            binding.btnSkip.text = getString(R.string.id_101022)
        } else {
            binding.btnSkip.text = getString(R.string.id_101045)
        }
    }
}
