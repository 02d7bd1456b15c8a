/*
 * Shows one portfolio image from DataManager.preRegProUser.portfolio, picked by the "index"
 * argument, as a full-screen dialog where the user can remove it, open the image editor, or close.
 * Each resume loads the image from a remote URL when the pro request model was restored, and from
 * the entry's local Uri otherwise. Remote bitmaps come back through onImageUploaded, since this
 * fragment is passed as the ImageUploadCallback, and are turned into a Uri there. Setting uri
 * redraws the view. Dismissal posts an empty "dismissedEdit" fragment result.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio

import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentUploadPortfolioDetailBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.portfolio.UploadPortfolioDetail
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.ImageUploadCallback
import com.gallatro.usalinksystem.gallatro.utils.getRemoteBitmap
import com.gallatro.usalinksystem.gallatro.utils.getRemoteImageOriginalUrl
import com.gallatro.usalinksystem.gallatro.utils.toUri
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UploadPortfolioDetailFragment : FullScreenBaseDialogFragment(), ImageUploadCallback {
    private var _binding: FragmentUploadPortfolioDetailBinding? = null
    private val binding get() = _binding!!

    /**
     * The setter redraws on every assignment, null included, so each loading path only has to
     * assign uri.
     */
    private var uri: Uri? = null
        set(value) {
            field = value
            updateUi()
        }
    /**
     * Created in onCreateView; until then updateUi leaves the image alone.
     */
    private var uploadPortfolioDetail: UploadPortfolioDetail? = null
    var portfolioIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or key falls back to 0, the first portfolio entry.
        portfolioIndex = arguments?.getInt("index", 0) ?: 0
    }

    override fun onImageUploaded(bitmap: Bitmap?) {
        // A null bitmap and a failed conversion both leave uri null, which is handled as an error
        // below.
        uri = bitmap?.toUri(requireContext(), 100)

        if(uri== null){
            toastMe(getString(R.string.internal_error))
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentUploadPortfolioDetailBinding.inflate(inflater, container, false)
        uploadPortfolioDetail = UploadPortfolioDetail(binding)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The bundle is empty, so listeners learn only that the dialog closed.
        setFragmentResult("dismissedEdit", Bundle())
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the editor reloads the entry's current
        // image.
        CoroutineScope(Dispatchers.Main).launch {
            // Restored models only carry a remote URL, so the original image is fetched and
            // delivered to onImageUploaded.
            if(DataManager.preRegProUser.helperProRequestModel().restoredModel){
                getRemoteBitmap(getRemoteImageOriginalUrl(DataManager.preRegProUser.portfolio[portfolioIndex].url), this@UploadPortfolioDetailFragment)
            }
            else{
                uri = DataManager.preRegProUser.portfolio[portfolioIndex].localImage
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateUi()
    }

    private fun updateUi() {
        uploadPortfolioDetail?.let {
            // Reassigned on each redraw; back navigation closes the dialog.
            it.onBackNavigation = { dismiss() }
            it.setPortfolioImage(uri)
        }

        // Listeners are registered again on each redraw, and each one replaces the previous
        // listener on the same view.
        setActionListeners()
    }

    private fun setActionListeners() {
        binding.portfolioDetailsRemove.setOnClickListener {
            uploadPortfolioDetail?.let {
                // onClickRemove gets the list size and the index, and the removal itself is this
                // lambda on the shared portfolio list.
                it.removeImage = { DataManager.preRegProUser.portfolio.removeAt(portfolioIndex) }
                it.onClickRemove(
                    DataManager.preRegProUser.portfolio.size,
                    portfolioIndex
                ) }
        }

        binding.portfolioDetailsEdit.setOnClickListener {
            // The editor gets the same index so it edits this entry; apply is skipped when show
            // returns null.
            EditImageFragment.show(childFragmentManager)?.apply {
                arguments = bundleOf("index" to portfolioIndex)
            }
        }

        binding.btnDone.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val TAG = "UploadPortfolioDetailFragment"

        fun show(fragmentManager: FragmentManager): UploadPortfolioDetailFragment? {
            // At most one dialog with this tag per manager; a second request returns null and
            // shows nothing.
            if (fragmentManager.fragments.find { it.tag == TAG } == null) {
                val fragment = UploadPortfolioDetailFragment()
                fragment.show(fragmentManager, TAG)
                return fragment
            }
            return null
        }
    }
}
