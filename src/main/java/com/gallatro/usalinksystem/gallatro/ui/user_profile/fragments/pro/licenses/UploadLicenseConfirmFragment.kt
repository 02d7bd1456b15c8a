/*
 * Lets the user confirm an uploaded license image, with the work handed to an UploadLicenseConfirm
 * helper that this fragment feeds through the lifecycle. The order of calls matters. onCreate
 * builds the helper around the fragment and its arguments, onCreateView hands it the new binding,
 * and onViewCreated starts it with the shared currentLicense and the action that leads to the
 * confirm-name step. The host toolbar is hidden on each resume. onDestroy lets the helper clean up
 * before it is released.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.licenses

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.repository.StateRequestRepository
import com.gallatro.usalinksystem.gallatro.databinding.FragmentLicenseImageConfirm2Binding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.license.UploadLicenseConfirm
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.license.UploadLicenseConfirmData
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.StandartActivityDelegate

class UploadLicenseConfirmFragment : BaseFragment() {
    private var _binding: FragmentLicenseImageConfirm2Binding? = null
    private var proStateToServiceActivityDelegate: StandartActivityDelegate? = null
    private var stateViewModel: StateRequestRepository? = null
    /**
     * Non-null-asserted: this is only valid between onCreateView and onDestroy.
     */
    private val binding get() = _binding!!
    private var uploadLicenseConfirm: UploadLicenseConfirm? = null

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        proStateToServiceActivityDelegate = null
        uploadLicenseConfirm?.onDestroy()
        uploadLicenseConfirm = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is StandartActivityDelegate) {
            proStateToServiceActivityDelegate = context
        }
    }

    override fun onResume() {
        super.onResume()
        proStateToServiceActivityDelegate?.hideToolbar(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stateViewModel = ViewModelProviders.of(requireActivity()).get(StateRequestRepository::class.java)
        // Created in onCreate and not per view, so it gets the arguments once. It must exist
        // before onCreateView gives it the binding.
        uploadLicenseConfirm = UploadLicenseConfirm(this)
        uploadLicenseConfirm?.onCreate(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            FragmentLicenseImageConfirm2Binding.inflate(layoutInflater, container, false)
        // Must come before onViewCreated starts the helper, which works through this binding.
        uploadLicenseConfirm?.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The data object holds only the navigation action id. The license itself comes from the
        // activity-scoped repository, which earlier steps in the same activity share.
        uploadLicenseConfirm?.onViewCreated(
            stateViewModel?.currentLicense,
            UploadLicenseConfirmData(
                R.id.action_uploadLicenseConfirmFragment_to_confirmLicenseNameFragment
            )
        )
    }
}
