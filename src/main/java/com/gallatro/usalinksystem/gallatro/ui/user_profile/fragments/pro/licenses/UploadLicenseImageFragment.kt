/*
 * Runs the license photo step: the license type comes from the activity-scoped
 * StateRequestRepository and becomes the toolbar title through the host delegate. The layout and
 * fragment go to UploadLicense, which handles image selection. When UploadLicense reports an
 * image, the fragment opens the confirm screen with its URI and gallery flag. UploadLicense is
 * created and set up in onCreateView and then receives onViewCreated.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.licenses

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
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
     * Throws if read before onCreateView or after onDestroy clears _binding.
     */
    private val binding get() = _binding!!

    private var stateViewModel: StateRequestRepository? = null
    private var proStateToServiceActivityDelegate: StandartActivityDelegate? = null

    private var uploadLicense: UploadLicense? = null

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        proStateToServiceActivityDelegate = null
        // Lets UploadLicense release its own state before the reference is dropped.
        uploadLicense?.onDestroy()
        uploadLicense = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the activity, so this reads the same currentLicense that other fragments of
        // the activity set.
        stateViewModel = ViewModelProvider(requireActivity()).get(StateRequestRepository::class.java)
        // If the host does not implement the delegate, the field stays null and the title and back
        // icon are never set.
        if (context is StandartActivityDelegate){
            proStateToServiceActivityDelegate = context
        }
    }

    override fun onResume() {
        super.onResume()
        // Nothing changes on screen when no license type has been chosen yet.
        stateViewModel?.currentLicense?.type?.let { licenseType ->
            proStateToServiceActivityDelegate?.setToolbarTitle(licenseType)
            proStateToServiceActivityDelegate?.showBackNavigationIcon(true)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddAvatarBinding.inflate(layoutInflater, container, false)
        uploadLicense = UploadLicense(binding, this)
        // Runs before UploadLicense.onViewCreated, which is called later from this fragment's
        // onViewCreated.
        uploadLicense?.setupOnActivityResult()
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uploadLicense?.onViewCreated(stateViewModel?.currentLicense?.type)
        // The URI travels as a string under "URI", so the confirm screen has to parse it back.
        uploadLicense?.navigateToNextScreen = { imageUri, isFromGallery ->
            findNavController().navigateWithAnimation(R.id.uploadLicenseConfirmFragment, bundleOf("URI" to imageUri.toString(), "isFromGallery" to isFromGallery))
        }
    }

}
