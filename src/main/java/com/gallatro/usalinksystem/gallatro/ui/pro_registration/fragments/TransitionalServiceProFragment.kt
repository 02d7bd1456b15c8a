/*
 * Shows a full-screen transitional screen in professional registration that uses the same success
 * layout and TransitionalFragment contract as the discount variant. onViewCreated binds the title,
 * subtitle, footer and image from the overrides, swaps the progress button for the plain Next
 * button, and wires Next to the bank account type step. Unlike the discount variant, the footer is
 * plain text and the toolbar icon is left untouched. This screen also answers true to the base
 * class's finish-later action bar query.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.TransitionalLayoutSuccessFullScreenBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.TransitionalFragment
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import kotlin.jvm.JvmStatic

class TransitionalServiceProFragment  :
    ProRegBaseFragment(),
    TransitionalFragment {

    private var _binding : TransitionalLayoutSuccessFullScreenBinding? = null
    private val binding get() = _binding!!

    override fun getActionBarTitle(): String = getString(R.string.id_221126)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As in the other registration steps, the destination id is added to the helper model's
        // restore stack each time the fragment is created.
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(R.id.transitionalServiceProFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = TransitionalLayoutSuccessFullScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            textProgressTitle.text = getTransitionalTitle()
            textProgressSubtitle.text = getTransitionalSubtitle()
            // The footer is set as plain text with no HTML parsing and no click handler.
            textProgressFooterTitle.text = getTransitionalFooterTitle()
            transitionalImage.setImageResource(getTransitionalImageResource())

            // Only the plain Next button stays visible, so the user moves on by tapping it.
            progressButton.visibility = View.GONE
            buttonPlainNext.visibility = View.VISIBLE

            buttonPlainNext.setOnClickListener {
                setOnClickTransitionalGetStartedButton()
            }

        }
    }

    override fun getTransitionalTitle(): String = getString(R.string.id_221098)

    override fun getTransitionalSubtitle(): String = getString(R.string.id_221099)

    override fun getTransitionalFooterTitle(): String = getString(R.string.id_221100)

    override fun setOnClickTransitionalGetStartedButton() {
        findNavController().navigateWithAnimation(R.id.bankInputAccountTypeFragment)
    }

    override fun getTransitionalImageResource() = R.drawable.ic_success_corn

    /**
     * Returning true asks ProRegBaseFragment to show the finish-later action for this screen.
     */
    override fun showFinishLaterMenuActionBar(): Boolean = true

    companion object {
        @JvmStatic
        fun newInstance() = TransitionalServiceProFragment()
    }
}
