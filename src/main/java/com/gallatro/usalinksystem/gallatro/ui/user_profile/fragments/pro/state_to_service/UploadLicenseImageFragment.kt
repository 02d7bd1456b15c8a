/*
 * Shows the image-upload screen for the license being filled in the pro state-to-service flow and
 * moves to a confirm screen once an image is picked. UploadLicense does the picking: the fragment
 * builds it in onCreateView and then passes it the license type. The fragment gives it a callback
 * that navigates onward with the image URI. The current license is held in a view model that other
 * screens in the same navigation graph share.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.repository.StateRequestRepository
import com.gallatro.usalinksystem.gallatro.databinding.FragmentAddAvatarBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.license.UploadLicense
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.StandartActivityDelegate
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class UploadLicenseImageFragment : BaseFragment() {
    private var _binding: FragmentAddAvatarBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView or after onDestroy throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the pro_state_to_service graph, so every fragment in that graph shares one
     * currentLicense and licenseToFill.
     */
    private val stateViewModel: StateRequestRepository by navGraphViewModels(R.id.pro_state_to_service)
    private var uploadLicense: UploadLicense? = null
    private var proStateToServiceActivityDelegate: StandartActivityDelegate? = null

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        uploadLicense?.onDestroy()
        uploadLicense = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the delegate, the field stays null and every toolbar call
        // below is skipped.
        if (context is StandartActivityDelegate) {
            proStateToServiceActivityDelegate = context
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the toolbar setup from onViewCreated on each resume; a null license or type
        // leaves the toolbar unchanged.
        stateViewModel.currentLicense?.type?.let {
            proStateToServiceActivityDelegate?.setToolbarTitle(it)
            proStateToServiceActivityDelegate?.showBackNavigationIcon(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddAvatarBinding.inflate(layoutInflater, container, false)
        // The helper is built with the binding and this fragment, and its result handling is set
        // up before onViewCreated gives it the license type.
        uploadLicense = UploadLicense(
            binding = binding,
            fragment = this
        ).apply { setupOnActivityResult() }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The last entry of licenseToFill becomes the license this screen collects, replacing any
        // earlier currentLicense.
        stateViewModel.currentLicense = stateViewModel.licenseToFill.last()
        stateViewModel.currentLicense?.type?.let {
            proStateToServiceActivityDelegate?.setToolbarTitle(it)
            proStateToServiceActivityDelegate?.showBackNavigationIcon(false)
        }
        uploadLicense?.onViewCreated(stateViewModel.currentLicense?.type)
        // UploadLicense calls this with the chosen image URI and whether it came from the gallery.
        uploadLicense?.navigateToNextScreen = { uri, isFromGallery ->
            navigateToFragment(
                uri,
                isFromGallery
            )
        }
    }

    private fun navigateToFragment(uri: Uri, isFromGallery: Boolean = false) {
        // The URI travels as a string under "URI", together with the isFromGallery flag.
        val bundle = bundleOf("URI" to uri.toString(), "isFromGallery" to isFromGallery)
        findNavController().navigateWithAnimation(
            R.id.action_uploadLicenseImageFragment_to_uploadLicenseConfirmFragment,
            bundle
        )
    }
}
