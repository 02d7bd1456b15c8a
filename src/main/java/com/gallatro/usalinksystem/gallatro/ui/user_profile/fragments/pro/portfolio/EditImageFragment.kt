/*
 * Edits one portfolio image and crops it. The fragment copies the session portfolio and picks the
 * entry given by the "index" argument. It uses that entry's localImage, or loads the remote
 * original as a bitmap that arrives through onImageUploaded and is turned into a Uri.
 * EditImageCommon drives the crop screen and calls back to close, which pops the back stack, or to
 * save. Save crops the image and hands the list, the crop and the Uri to EditImageCommon.onSave.
 * The bottom bar is hidden on resume and shown again on destroy.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.portfolio

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.ActivityEditImageBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegPortfolioModel
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.portfolio.EditImageCommon
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.ImageUploadCallback
import com.gallatro.usalinksystem.gallatro.utils.getRemoteBitmap
import com.gallatro.usalinksystem.gallatro.utils.getRemoteImageOriginalUrl
import com.gallatro.usalinksystem.gallatro.utils.toUri
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class EditImageFragment : BaseFragment(), ImageUploadCallback {

    companion object {
        @JvmStatic
        fun newInstance() = EditImageFragment()
    }

    /**
     * New list, but its items are the same model objects held by the session.
     */
    var portfolio = ArrayList<ProRegPortfolioModel>()
    private var uri: Uri? = null
    private var portfolioIndex: Int = 0

    private var _binding: ActivityEditImageBinding? = null
    private val binding get() = _binding!!
    private var imageEditCommon: EditImageCommon? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when there are no arguments or no "index".
        portfolioIndex = arguments?.getInt("index", 0) ?: 0
        DataManager.currentSession?.user?.portfolio?.let{
            portfolio.addAll(it)
        }



        // Requires portfolioIndex to be inside portfolio; with an empty session portfolio this
        // lookup throws.
        if (portfolio[portfolioIndex].localImage == null)
            // Passes this fragment as the ImageUploadCallback, so the loaded bitmap reaches
            // onImageUploaded.
            portfolio[portfolioIndex].url.getRemoteImageOriginalUrl().getRemoteBitmap(this)
        else
            uri = portfolio[portfolioIndex].localImage
    }

    override fun onImageUploaded(bitmap: Bitmap?) {
        // A null bitmap or a failed conversion leaves uri null, which shows an error and leaves
        // the editor.
        uri = bitmap?.toUri(requireContext())
        if (uri == null) {
            toastMe(getString(R.string.internal_error))
            closeEdit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with showBottomBar in onDestroy, so the bar stays hidden while this editor is on
        // the back stack.
        dashboardActivityDelegate?.hideBottomBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        dashboardActivityDelegate?.showBottomBar()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivityEditImageBinding.inflate(inflater, container, false)
        imageEditCommon = EditImageCommon(binding, EditImageCommon.EditImageCase.Profile)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageEditCommon?.onClickClose = {
            closeEdit()
        }

        imageEditCommon?.onSaveEdit = {
            saveEdit()
        }

        // Gets uri as it is at this point: the local image, or whatever onImageUploaded has set so
        // far.
        imageEditCommon?.onFragmentCreated(uri)
    }

    private fun closeEdit(){
        findNavController().popBackStack()
    }

    private fun saveEdit(){
        // The crop arrives in a callback; onSave gets the full portfolio list, the crop and the
        // uncropped uri.
        binding.cropView.getCroppedImage {
            imageEditCommon?.onSave(portfolio, it, uri)
        }
    }

}
