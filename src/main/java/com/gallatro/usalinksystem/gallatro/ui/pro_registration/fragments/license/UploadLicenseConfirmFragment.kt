/*
 * Hosts the UploadLicenseConfirm helper, which does the screen's work. The helper is created in
 * onCreate from the fragment arguments, given the binding in onCreateView, and started in
 * onViewCreated with the helper model's currentLicense and licenseInputNameFragment as the next
 * destination. Unlike the other steps, this fragment adds nothing to proStackToRestore.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentLicenseImageConfirm2Binding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.license.UploadLicenseConfirm
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.license.UploadLicenseConfirmData

/**
 * Pro registration step showing the license photo; using it uploads the image onto the current
 * license and moves on to the holder's name.
 */
class UploadLicenseConfirmFragment : ProRegBaseFragment() {

    private var _binding: FragmentLicenseImageConfirm2Binding? = null
    /**
     * Cleared only in onDestroy, so the binding stays set while the fragment sits in the back
     * stack.
     */
    private val binding get() = _binding!!
    private var uploadLicenseConfirm: UploadLicenseConfirm? = null

    override fun getActionBarTitle(): String =
        DataManager.preRegProUser.helperProRequestModel().currentLicense?.type ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uploadLicenseConfirm = UploadLicenseConfirm(this)
        uploadLicenseConfirm?.onCreate(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLicenseImageConfirm2Binding.inflate(inflater, container, false)
        // The helper needs the binding before its onViewCreated runs.
        uploadLicenseConfirm?.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uploadLicenseConfirm?.onViewCreated(
            DataManager.preRegProUser.helperProRequestModel().currentLicense,
            UploadLicenseConfirmData(R.id.licenseInputNameFragment)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        // The binding reference is dropped first, then the helper is torn down and released.
        uploadLicenseConfirm?.onDestroy()
        uploadLicenseConfirm = null
    }
}
