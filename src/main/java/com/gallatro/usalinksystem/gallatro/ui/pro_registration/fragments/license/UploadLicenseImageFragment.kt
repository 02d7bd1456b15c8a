/*
 * Shows the license-photo step and passes capture to an UploadLicense helper built on the same
 * binding. onCreateView creates the helper and sets up its result handling. onViewCreated picks
 * the license being filled and points the helper's navigateToNextScreen callback at the confirm
 * screen, and onDestroy releases both the binding and the helper. The chosen license is stored in
 * the shared registration helper model, so the action bar title and the helper read the same
 * currentLicense.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentAddAvatarBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.license.UploadLicense
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

/**
 * Pro registration step taking the photo of the license being filled, the last one queued in
 * licenseToFill.
 */
class UploadLicenseImageFragment : ProRegBaseFragment() {

    private var _binding: FragmentAddAvatarBinding? = null
    /**
     * Throws once _binding is cleared, so it may only be read between onCreateView and onDestroy.
     */
    private val binding get() = _binding!!
    private var uploadLicense: UploadLicense? = null

    override fun getActionBarTitle(): String =
        DataManager.preRegProUser.helperProRequestModel().currentLicense?.type ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Appends this destination id to the helper's proStackToRestore on every creation, so a
        // recreated fragment adds the id again.
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(R.id.uploadLicenseImageFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddAvatarBinding.inflate(inflater, container, false)
        // setupOnActivityResult runs here, during view creation, before the helper learns the
        // license type in onViewCreated.
        uploadLicense = UploadLicense(binding = binding, fragment = this).apply { setupOnActivityResult() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val helper = DataManager.preRegProUser.helperProRequestModel()
        // Null when licenseToFill is empty. The action bar title then falls back to the empty
        // string and the helper gets a null type.
        helper.currentLicense = helper.licenseToFill.lastOrNull()
        uploadLicense?.onViewCreated(helper.currentLicense?.type)
        uploadLicense?.navigateToNextScreen = { uri, isFromGallery -> navigateToConfirm(uri, isFromGallery) }
    }

    private fun navigateToConfirm(uri: Uri, isFromGallery: Boolean) {
        // The confirm screen gets the image as a URI string under "URI" and the source flag under
        // "isFromGallery". The Uri is converted to its string form before going into the bundle.
        findNavController().navigateWithAnimation(
            R.id.uploadLicenseConfirmFragment,
            bundleOf("URI" to uri.toString(), "isFromGallery" to isFromGallery)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        uploadLicense?.onDestroy()
        uploadLicense = null
    }
}
