/*
 * Delegates the licence-photo confirmation to an UploadLicenseConfirm helper and feeds it the
 * fragment's lifecycle in order. The helper is created with the fragment and the arguments in
 * onCreate. It is handed the binding in onCreateView. In onViewCreated it receives the current
 * licence from the graph-scoped repository and the action to the licence name input. When the
 * activity implements StandartActivityDelegate, its toolbar is hidden on every resume.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.repository.StateRequestRepository
import com.gallatro.usalinksystem.gallatro.databinding.FragmentLicenseImageConfirm2Binding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.license.UploadLicenseConfirm
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.license.UploadLicenseConfirmData
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.StandartActivityDelegate

/**
 * Shows the licence photo taken on UploadLicenseImageFragment ("URI", "isFromGallery"), uploads it for the licence
 * being filled and goes on to the licence name.
 */
class UploadLicenseConfirmFragment : BaseFragment() {
    private var _binding: FragmentLicenseImageConfirm2Binding? = null
    private val binding get() = _binding!!
    /**
     * Stays null when the hosting activity does not implement StandartActivityDelegate, and the
     * toolbar call is then skipped.
     */
    private var proStateToServiceActivityDelegate: StandartActivityDelegate? = null
    private val stateViewModel: StateRequestRepository by navGraphViewModels(R.id.pro_state_to_service)
    private var uploadLicenseConfirm: UploadLicenseConfirm? = null

    /**
     * The binding and the helper are released in onDestroy, and the helper's own onDestroy runs
     * before its reference is dropped.
     */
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
        // Created in onCreate so that it already exists when onCreateView assigns its binding.
        uploadLicenseConfirm = UploadLicenseConfirm(this)
        uploadLicenseConfirm?.onCreate(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLicenseImageConfirm2Binding.inflate(layoutInflater, container, false)
        // Must be set before onViewCreated, where the helper is started on this binding.
        uploadLicenseConfirm?.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // currentLicense is read when the view is created, so the helper works on whichever
        // licence the repository holds at that moment.
        uploadLicenseConfirm?.onViewCreated(
            stateViewModel.currentLicense,
            UploadLicenseConfirmData(R.id.action_uploadLicenseConfirmFragment_to_licenseInputNameFragment)
        )
    }
}
