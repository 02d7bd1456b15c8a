package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentLicenseExpBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.license.LicenseInputExp
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

/**
 * Pro registration step for the expiry date of the current license. Finishing it files the
 * license under the current state and goes on to the next license, or to the title once all are
 * filled.
 */
class LicenseInputExpFragment : ProRegBaseFragment() {

    private var _binding: FragmentLicenseExpBinding? = null
    private val binding get() = _binding
    private val inputExp: LicenseInputExp? get() = binding?.root

    override fun getActionBarTitle(): String =
        DataManager.preRegProUser.helperProRequestModel().currentLicense?.type ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(R.id.licenseInputExpFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLicenseExpBinding.inflate(inflater, container, false)
        inputExp?.apply {
            onCreateFragment()
            currentLicense = DataManager.preRegProUser.helperProRequestModel().currentLicense
            licenseToFill = DataManager.preRegProUser.helperProRequestModel().licenseToFill
            viewLifecycleOwner = this@LicenseInputExpFragment.viewLifecycleOwner
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputExp?.apply {
            onCheckFilledDataTrue = { DataManager.preRegProUser.helperProRequestModel().currentLicense?.exp = it }
            performNextAction = { performNextAction() }
            onFragmentViewCreated()
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back to this step takes the license filed last out of the state again.
        inputExp?.onResumeFragment(
            DataManager.preRegProUser.getLicensesForCurrentState()?.licenses,
            isAddedToStack
        ) { DataManager.preRegProUser.helperProRequestModel().currentLicense = it }
    }

    private fun performNextAction() {
        val helper = DataManager.preRegProUser.helperProRequestModel()
        val stateModel = DataManager.preRegProUser.getLicensesForCurrentState() ?: return
        if (stateModel.licenses == null) {
            stateModel.licenses = arrayListOf()
        }
        helper.currentLicense?.let { stateModel.licenses?.add(it) }
        // licenseToFill works as a stack: the license just finished is its last element.
        helper.licenseToFill.removeLastOrNull()
        if (helper.licenseToFill.isEmpty()) {
            helper.currentLicense = null
            // A single license gives the title itself, so the title step is skipped.
            if (stateModel.licenses?.size == 1) {
                stateModel.title = stateModel.licenses!![0].type
                findNavController().navigateWithAnimation(R.id.servicesSelectionFragment)
            } else {
                findNavController().navigateWithAnimation(R.id.titleInputFirstFragment)
            }
        } else {
            helper.currentLicense = helper.licenseToFill.last()
            findNavController().navigateWithAnimation(R.id.uploadLicenseImageFragment)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        inputExp?.onDestroy()
        _binding = null
    }
}
