/*
 * Shows one image from a portfolio list passed in the fragment arguments and lets the user remove
 * it, open it for editing, or close the screen. onCreate reads the index, type and list.
 * onViewCreated then resolves a Uri for the image: it uses the entry's local image or downloads
 * the remote original behind a progress dialog. setupView shows the image, wires the buttons and
 * toggles them by type and index. A remove click goes through UploadPortfolioDetail, which
 * receives a lambda that calls the matching DataManager delete. On success the entry is taken out
 * of the shared list and the screen pops back.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.portfolio

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentUploadPortfolioDetailBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegPortfolioModel
import com.gallatro.usalinksystem.gallatro.ui.common.MSProgressBar
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.portfolio.UploadPortfolioDetail
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.ImageUploadCallback
import com.gallatro.usalinksystem.gallatro.utils.getRemoteBitmapAsync
import com.gallatro.usalinksystem.gallatro.utils.getRemoteImageOriginalUrl
import com.gallatro.usalinksystem.gallatro.utils.toUri
import com.gallatro.usalinksystem.gallatro.utils.toastMe

import java.util.ArrayList

class UploadPortfolioDetailFragment : BaseFragment() {

    private var _binding: FragmentUploadPortfolioDetailBinding? = null
    /**
     * Throws if read while _binding is null, so it is only used after onCreateView has inflated
     * the layout.
     */
    private val binding get() = _binding!!

    private var uri: Uri? = null

    private var portfolioIndex: Int = 0
    private var portfolioType: Int = 0
    private var portfolio: ArrayList<ProRegPortfolioModel>? = null
    private var uploadPortfolioDetail: UploadPortfolioDetail? = null
    private var msProgressBar: MSProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing index defaults to 0, the first entry.
        portfolioIndex = requireArguments().getInt("index", 0)
        portfolioType = requireArguments().getInt("portfolioType", 0)

        // The safe cast gives null when the argument is absent or not an ArrayList, which is why
        // every later access goes through ?. calls.
        portfolio = requireArguments().getSerializable("portfolio") as? ArrayList<ProRegPortfolioModel>
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        dashboardActivityDelegate?.hideBottomBar()
    }

    override fun onResume() {
        super.onResume()
        // Repeated here because onResume runs again when returning from the edit screen, so the
        // bar stays hidden then too.
        dashboardActivityDelegate?.hideBottomBar()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentUploadPortfolioDetailBinding.inflate(inflater, container, false)

        uploadPortfolioDetail = UploadPortfolioDetail(binding)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null local image means the entry only has a remote url, so the bitmap must be fetched
        // first.
        if (portfolio?.get(portfolioIndex)?.localImage == null) {
            msProgressBar = MSProgressBar.show(childFragmentManager)

            getRemoteBitmapAsync(
                getRemoteImageOriginalUrl(portfolio?.get(portfolioIndex)?.url),
                object : ImageUploadCallback {
                    override fun onImageUploaded(bitmap: Bitmap?) {
                        // A failed download gives a null bitmap and so a null uri, which takes the
                        // error branch below.
                        uri = bitmap?.let { loadedBitmap -> loadedBitmap.toUri(requireContext()) }
                        msProgressBar?.dismiss()
                        if (uri == null) {
                            toastMe(requireContext().getString(R.string.internal_error))
                            uploadPortfolioDetail?.onBackNavigation?.invoke()
                        } else {
                            setupView()
                        }
                    }
                }
            )
        } else {
            uri = portfolio?.get(portfolioIndex)?.localImage
            setupView()
        }
    }

    private fun setupView() {
        uploadPortfolioDetail?.setPortfolioImage(uri)
        setActionListeners()
        // For published entries (type 0), the first entry cannot be removed from this screen.
        if (portfolioIndex == 0 && portfolioType == 0) binding.portfolioDetailsRemove.isGone = true
        // Pending entries (type 1) cannot be edited and always show remove, overriding the rule
        // above even at index 0.
        if (portfolioType == 1) {
            binding.portfolioDetailsEdit.isGone = true
            binding.portfolioDetailsRemove.isVisible = true
        }
    }

    private fun setActionListeners() {
        binding.portfolioDetailsRemove.setOnClickListener {
            // Assigned just before onClickRemove is called, so the helper has the deletion action
            // when it needs it.
            uploadPortfolioDetail?.removeImage = {
                removeCurrentPortfolio()
            }
            uploadPortfolioDetail?.onClickRemove(portfolio?.size ?: 0, portfolioIndex)
        }
        binding.portfolioDetailsEdit.setOnClickListener {
            findNavController().navigate(
                R.id.action_uploadPortfolioDetailFragment_to_editImageFragment,
                bundleOf("index" to portfolioIndex)
            )
        }
        binding.btnDone.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    // Type 0 deletes a published portfolio image, type 1 a pending one
    private fun removeCurrentPortfolio() {
        // If the entry or its url is null, or the type is neither 0 nor 1, the click does nothing.
        portfolio?.get(portfolioIndex)?.url?.also { url ->
            when (portfolioType) {
                0 -> {
                    removeImage(url) {
                        portfolio?.removeAt(portfolioIndex) // Removes this element from the fragment instance which refs the object containing it
                        findNavController().popBackStack()
                    }
                }

                1 -> {
                    removeImagePending(url) {
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    private fun removeImage(url: String, callback: () -> Unit) {
        // The published delete API takes a list, here holding just this one url.
        DataManager.deletePortfolio(listOf(url)) { res ->
            if (res is Success<*>) {
                callback()
            } else {
                // On failure the response message is used as a string resource id and shown as a
                // toast.
                toastMe(getString(res.message!!))
            }
        }
    }

    private fun removeImagePending(url: String, callback: () -> Unit) {
        DataManager.deletePendingPortfolio(url) { res ->
            if (res is Success<*>) {
                // Unlike the published path, this entry is removed from the list here, before the
                // caller's callback pops back.
                portfolio?.removeAt(portfolioIndex)
                callback()
            } else {
                toastMe(getString(res.message!!))
            }
        }
    }
}
