/*
 * Hosts the licenseInputName widget, which edits the name on the helper model's currentLicense.
 * The fragment hands the widget that license, forwards onViewCreated and onDestroy to it, and
 * navigates to the number step when the widget reports it is done. Every call goes through the
 * nullable binding, so it is skipped silently once the binding is gone.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.LicenseNameFragmentBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

/**
 * Pro registration step for the name on the current license.
 */
class LicenseInputNameFragment : ProRegBaseFragment() {

    private var _binding: LicenseNameFragmentBinding? = null
    private val binding get() = _binding

    override fun getActionBarTitle(): String =
        DataManager.preRegProUser.helperProRequestModel().currentLicense?.type ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Appends this destination's id to the shared proStackToRestore collection on every
        // creation.
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(R.id.licenseInputNameFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = LicenseNameFragmentBinding.inflate(inflater, container, false)
        // The license is assigned before the widget's onViewCreated runs.
        binding?.licenseInputName?.currentLicense = DataManager.preRegProUser.helperProRequestModel().currentLicense
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.licenseInputName?.onViewCreated()
        // Set after the widget's onViewCreated has run.
        binding?.licenseInputName?.performNextAction = {
            findNavController().navigateWithAnimation(R.id.licenseInputNumberFragment)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleanup runs in onDestroy rather than onDestroyView, so the binding outlives the view
        // until the fragment is destroyed. The widget is torn down before the reference is
        // dropped.
        binding?.licenseInputName?.onDestroy()
        _binding = null
    }
}
