/*
 * Shows a signed-in professional's accepted portfolio images and, separately, images still in
 * review, and lets the user reorder, delete, edit, share and add images. The fragment keeps a
 * `portfolio` list taken from `DataManager.currentSession` and hands most view work to a
 * `PortfolioList` helper built in onCreateView. The adapters call back through the
 * `PortfolioDelegate` and `PortfolioSwipeDelegate` methods, which turn into `DataManager`
 * requests. Each request's callback updates the local list, shows a toast on failure, or re-runs
 * `checkSelf` to reload the session. The session is stored as JSON in saved state so it can be
 * rebuilt before anything reads it.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.portfolio

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.gson.Gson
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentUploadPortfolioListBinding
import com.gallatro.usalinksystem.gallatro.domain.models.InReviewDataTypes
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegPortfolioModel
import com.gallatro.usalinksystem.gallatro.domain.models.Session
import com.gallatro.usalinksystem.gallatro.ui.common.PortfolioList
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSCameraDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters.ItemTouchHelperCallback
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters.RegProPortfolioAdapter
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio.PortfolioDelegate
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio.PortfolioSwipeDelegate
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio.PortfolioType
import com.gallatro.usalinksystem.gallatro.utils.MSStartActivityForResult
import com.gallatro.usalinksystem.gallatro.utils.launch
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import com.gallatro.usalinksystem.gallatro.utils.shareWithMessage
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import java.util.Locale

class ProPortfolioListFragment : BaseFragment(),
                                 PortfolioDelegate,
                                 PortfolioSwipeDelegate {

    /**
     * Set true by the add button and false by the done button; while true, tapping an image does
     * not open the detail screen.
     */
    private var editMode = false
    private var _binding: FragmentUploadPortfolioListBinding? = null
    /**
     * Only valid from onCreateView onward; the `!!` throws if it is read before the view exists.
     */
    private val binding get() = _binding!!
    private lateinit var proPortfolioAdapter: RegProPortfolioAdapter
    private lateinit var dragCallback: ItemTouchHelperCallback
    private lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * The in-review adapter, callback and touch helper are created together on the first
     * showInReviewImages call that finds review images, then reused on later refreshes.
     */
    private var dragCallbackInReview: ItemTouchHelperCallback? = null
    private var itemTouchHelperInReview: ItemTouchHelper? = null
    private var proPortfolioAdapterInReview: RegProPortfolioAdapter? = null

    /**
     * Read from the session in onCreate and read again by checkSelf. Deletions, reorders and
     * labels all act on this list.
     */
    var portfolio: ArrayList<ProRegPortfolioModel>? = null

    private var startForResult: ActivityResultLauncher<Intent>? = null

    /**
     * Built in onCreateView and cleared in onDestroy, so the activity-result callback and delegate
     * methods do nothing when it is null.
     */
    private var portfolioList: PortfolioList? = null

    /**
     * Lets the first onResume render straight from the session; later resumes reload the session
     * from the server first.
     */
    private var firstTimeResume: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            if (it.containsKey("user_data")) {
                DataManager.currentSession =
                    Gson().fromJson(it.getString("user_data"), Session::class.java)
                it.remove("user_data")
            }
        }

        proPortfolioAdapter = RegProPortfolioAdapter(this)
        portfolio = DataManager.currentSession?.user?.portfolio
        dragCallback = ItemTouchHelperCallback(
            proPortfolioAdapter,
            requireContext(),
            portfolio
        )

        // One touch helper serves both the adapter (to start drags) and the PortfolioList view
        // setup in onViewCreated.
        itemTouchHelper = ItemTouchHelper(dragCallback)
        proPortfolioAdapter.itemTouchHelper = itemTouchHelper
        // Registered in onCreate because result launchers must be registered before the fragment
        // is started. The result's request code is forwarded so PortfolioList can tell which
        // picker or camera flow returned.
        startForResult =
            registerForActivityResult(MSStartActivityForResult()) { result ->
                portfolioList?.onActivityResult(
                    result.requestCode,
                    result.resultCode,
                    result.data
                )
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        portfolioList = null
        // Undoes the hideBottomBar call made in internalOnResume.
        dashboardActivityDelegate?.showBottomBar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the whole session as JSON so onCreate can rebuild `DataManager.currentSession`
        // after the process is recreated.
        outState.putString(
            "user_data",
            Gson().toJson(DataManager.currentSession)
        )
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // On later resumes, for example returning from the edit or detail screens, the session is
        // fetched again so the lists reflect server changes.
        if (firstTimeResume.not()) {
            checkSelf()
        } else {
            internalOnResume()
        }
    }

    /**
     * Renders everything from the current `portfolio` and session, then clears the first-resume
     * flag. It runs once on the first resume and again after every checkSelf.
     */
    private fun internalOnResume() {
        dashboardActivityDelegate?.hideBottomBar()
        createMenuForPortfolio()
        if (portfolio.isNullOrEmpty()) {
            binding.llOtherImages.visibility = View.GONE
        } else {
            binding.llOtherImages.visibility = View.VISIBLE
            setProfessionalPortfolio()
        }
        showInReviewImages()
        firstTimeResume = false
    }

    fun checkSelf() {
        // The lambda runs after the session refresh; it reloads the local list from the new
        // session and then re-renders.
        DataManager.checkSelf(requireContext()) {
            portfolio = DataManager.currentSession?.user?.portfolio
            internalOnResume()
        }
    }

    private fun setProfessionalPortfolio() {
        portfolioList?.setProfessionalPortfolio()
    }

    private fun isOtherImagesVisible(visibility: Boolean) {
        // The loaded-images layout and the empty placeholder are always shown opposite to each
        // other.
        binding.layoutOtherImages.visibility =
            if (visibility) View.VISIBLE else View.GONE
        binding.layoutEmptyOtherImages.visibility =
            if (visibility) View.GONE else View.VISIBLE
    }

    private fun createMenuForPortfolio() {
        portfolioList?.createMenuForPortfolio()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            FragmentUploadPortfolioListBinding.inflate(inflater, container, false)
        // Built with the session's portfolio and the main adapter in Profile mode; later view,
        // menu and trash-button work is routed through it.
        this.portfolioList = PortfolioList(
            binding,
            DataManager.currentSession?.user?.portfolio,
            PortfolioList.PortfolioCase.Profile,
            this,
            proPortfolioAdapter
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wires the helper's callbacks: a loader-visibility toggle, batch delete of the selected
        // images, and navigation to the edit screen with an extra "isProfile" flag.
        portfolioList?.let {
            it.setLoaderImageVisibility = { visibility -> isOtherImagesVisible(visibility) }
            it.onDeleteImage = { deleteImageFromPortfolio() }
            it.moveNext = { args ->
                args?.putBoolean("isProfile", true)
                findNavController().navigate(
                    R.id.editImageFragment2,
                    args
                )
            }
        }
        binding.toolbar.visibility = View.VISIBLE
        portfolioList?.initPortfolioView(this, itemTouchHelper)

        val actionShare = binding.toolbar.menu?.findItem(R.id.action_share)
        val actionSelect = binding.toolbar.menu?.findItem(R.id.action_select)
        // Select-all stays hidden until edit mode is entered.
        actionSelect?.isVisible = false


        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        actionShare?.setOnMenuItemClickListener {
            // Sharing only happens when a user id is present; the menu item reports the click as
            // handled either way.
            DataManager.currentSession?.user?.userId?.let { userID ->
                shareWithMessage(
                    requireContext(),
                    "https://pro-portal.example//professional/" + userID
                )
            }
            return@setOnMenuItemClickListener true
        }

        actionSelect?.setOnMenuItemClickListener {
            proPortfolioAdapter.selectAll()
            return@setOnMenuItemClickListener true
        }

        // Enters edit mode. Swiping the cover image is turned off, the trash button is disabled
        // until something is selected, and the adapter and drag callback switch to editing. The
        // position label starts at the first image; with 5 images it is formatted from "1" and
        // "5".
        binding.portfolioBtnAdd.setOnClickListener {
            editMode = true
            actionSelect?.isVisible = true
            actionShare?.isVisible = false
            binding.relativePortfolioCoverImage.canSwipe = false
            binding.includeRegistrationTitle.root.visibility = View.GONE
            setButtonTrashState(false)
            portfolioList?.setBottomToolbarForEditMode(true)

            proPortfolioAdapter.setEditMode(true)
            dragCallback.isEditingMode = true

            binding.imagePosition.visibility = View.VISIBLE
            binding.txtFooterTextTotal.visibility = View.GONE
            binding.imagePosition.text =
                getString(
                    R.string.id_221213,
                    "1",
                    portfolio?.size.toString()
                )


        }
        // Leaves edit mode by reversing the visibility, swipe and adapter changes made by the add
        // button.
        binding.portfolioBtnDone.setOnClickListener {
            editMode = false
            actionSelect?.isVisible = false
            actionShare?.isVisible = true
            binding.relativePortfolioCoverImage.canSwipe = true
            portfolioList?.setBottomToolbarForEditMode(false)

            proPortfolioAdapter.setEditMode(false)
            dragCallback.isEditingMode = false

            binding.imagePosition.visibility = View.GONE
            binding.txtFooterTextTotal.visibility = View.VISIBLE
        }

        binding.portfolioBtnNext.setOnClickListener {
            MSCameraDialog.show(
                this@ProPortfolioListFragment.parentFragmentManager,
                "UploadPortfolioFragment", false
            )
        }
        binding.portfolioBtnTrash.setOnClickListener {
            portfolioList?.setTrashButtonListener()
        }

        // A fragment result under "ON_SELECT_OPERATION_TYPE" carries an intent and a request code.
        // The intent is launched through `startForResult`, so its result reaches
        // PortfolioList.onActivityResult with that code. Nothing is launched if the bundle has no
        // intent.
        parentFragmentManager.setFragmentResultListener(
            "ON_SELECT_OPERATION_TYPE",
            viewLifecycleOwner
        ) { _, bundle: Bundle ->
            val intent: Intent? = bundle.getParcelable("intent")
            val requestCode = bundle.getInt("request_code")
            intent?.let {
                startForResult?.launch(
                    it, requestCode
                )
            }
        }
    }

    /**
     * Shows the in-review section only when hasImageInReview is true; otherwise the whole section
     * is hidden.
     */
    private fun showInReviewImages() {
        if (hasImageInReview()) {
            val reviewImages = getIntReviewImages()
            binding.llInReviewImages.visibility = View.VISIBLE
            binding.viewGroupMsInReviewTitle.includeMaterialTextview.text =
                getString(R.string.id_251116).uppercase(Locale.getDefault())
            val recyclerView = binding.inReviewPortfolioImages
            recyclerView.setupRecyclerView(false)

            // Created once so repeated refreshes reuse the same adapter and touch helper. The drag
            // callback keeps the list it was given here, while setItems below gives the adapter a
            // fresh copy each time.
            if (proPortfolioAdapterInReview == null) {
                proPortfolioAdapterInReview = RegProPortfolioAdapter(this, PortfolioType.InReview)
                dragCallbackInReview = ItemTouchHelperCallback(
                    proPortfolioAdapterInReview!!,
                    requireContext(),
                    reviewImages?.toCollection(ArrayList()),
                    false,
                    PortfolioType.InReview

                )
                itemTouchHelperInReview = ItemTouchHelper(dragCallbackInReview!!)
                proPortfolioAdapterInReview?.itemTouchHelper = itemTouchHelperInReview!!
            }

            // Attaching and setting the adapter run on every refresh, so a recreated view is bound
            // again too.
            itemTouchHelperInReview?.attachToRecyclerView(binding.inReviewPortfolioImages)
            binding.inReviewPortfolioImages.adapter = proPortfolioAdapterInReview
            binding.inReviewPortfolioImages.isNestedScrollingEnabled = false
            proPortfolioAdapterInReview?.setItems(reviewImages?.toCollection(ArrayList()))
        } else {
            binding.llInReviewImages.visibility = View.GONE
        }
    }

    override fun setPortfolioCoverImage(positionImageToMove: Int) {
        portfolioList?.setPortfolioCoverImage(positionImageToMove)
    }

    override fun swapPortfolioImages(indexDeletedElement: Int, newIndexElement: Int) {
        portfolioList?.swapItems(indexDeletedElement, newIndexElement)
    }

    override fun saveOrder() {
        // Sends the current order of `portfolio` to the server. Only failure is reported, as a
        // toast from the message resource in the result.
        DataManager.updatePortfolioPosition(portfolio) { result ->
            if (result !is Success<*>) {
                toastMe(getString(result.message!!))
            }
        }
    }

    override fun setButtonTrashState(buttonTrashState: Boolean) {
        portfolioList?.setButtonTrashState(buttonTrashState)
    }

    private fun deleteImageFromPortfolio() {
        // The selected adapter positions are matched against `portfolio` by index. For example,
        // with selections {2, 0} in a four-item list, the urls of items 0 and 2 are sent for
        // deletion in one request.
        val selectedIndexes = proPortfolioAdapter.selectedIndexesToDelete.sortedDescending()
        portfolio?.filterIndexed { index, _ ->
            selectedIndexes.contains(index)
        }?.let { selected ->
            deletePortfolioItem(
                selected.map { portfolio: ProRegPortfolioModel ->
                    portfolio.url
                }
            )
        }

        portfolioList?.setButtonTrashState(false)
        setProfessionalPortfolio()
        // Refreshes the "1 of N" label right away; deletePortfolioItem sets it again once the
        // request completes.
        binding.imagePosition.text =
            getString(
                R.string.id_221213,
                "1",
                portfolio?.size.toString()
            )
    }

    private fun deletePortfolioItem(urls: List<String>) {
        // On success, the returned urls are removed from the local list by value and the views are
        // refreshed. On failure a toast shows the result's message resource. The position label is
        // updated in both cases.
        DataManager.deletePortfolio(urls) { result ->
            if (result is Success<*>) {
                portfolio?.removeAll { portfolio ->
                    urls.contains(portfolio.url)
                }
                setProfessionalPortfolio()
            } else {
                toastMe(getString(result.message!!))
            }
            binding.imagePosition.text =
                getString(
                    R.string.id_221213,
                    "1",
                    portfolio?.size.toString()
                )
        }
        // The trash button is disabled as soon as the request is issued, not when it completes.
        portfolioList?.setButtonTrashState(false)
    }

    override fun updatePortfolioAfterRemove(positionImageToRemove: Int?) {
        // A null position does nothing. Otherwise the user is asked to confirm, and the image at
        // that position is deleted by its url.
        positionImageToRemove?.let {
            portfolioList?.showDeleteDialog(
                requireContext().getString(R.string.id_225013),
                requireContext().getString(R.string.id_225008)
            ) {
                deletePortfolioItem(
                    mutableListOf(
                        portfolio?.get(positionImageToRemove)?.url ?: ""
                    )
                )
            }
        }
    }

    override fun onStartSwipe() {
        portfolioList?.onStartSwipe()
    }

    override fun onEndSwipe() {
        portfolioList?.onEndSwipe()
    }

    override fun onScroll(dy: Int) {
        // Scrolls the outer scroll view by the offset the swipe or drag callback reports, so
        // dragging near an edge moves the page.
        binding.scrollView.scrollBy(0, dy)
    }

    override fun editImage(position: Int) {
        // Navigation to the edit screen happens only when there is at least one accepted image.
        if ((portfolio?.size ?: 0) > 0) {
            findNavController().navigate(
                R.id.action_proPortfolioListFragment_to_editImageFragment,
                bundleOf("index" to position)
            )
        }
    }

    override fun deleteImage(position: Int) {
        portfolioList?.showDeleteDialog(
            requireContext().getString(R.string.id_225009),
            requireContext().getString(R.string.id_225008)
        ) {
            deletePortfolioItem(
                mutableListOf(
                    portfolio?.get(0)?.url ?: ""
                )
            )
        }
    }

    override fun deleteInReviewImage(positionImageToRemove: Int) {
        portfolioList?.showDeleteDialog(
            requireContext().getString(R.string.id_255000),
            requireContext().getString(R.string.id_225008)
        ) {
            // The position indexes the filtered in-review image list. After a successful delete,
            // checkSelf reloads the session and both sections are drawn again.
            val inReviewModel = getIntReviewImages()?.get(positionImageToRemove)
            DataManager.deletePendingPortfolio(
                inReviewModel?.url
            ) { result ->
                if (result is Success<*>) {
                    checkSelf()
                } else {
                    toastMe(getString(result.message!!))
                }
            }
        }
    }

    override fun setClickImage(position: Int, imageType: PortfolioType) {
        // Both branches open the same detail screen and need a non-empty accepted portfolio and
        // edit mode off. The type flag is 0 for accepted and 1 for in review. The local
        // `portfolio` shadows the field, so the size check uses `this.portfolio`.
        if (imageType == PortfolioType.Accepted) {
            val portfolio = DataManager.currentSession?.user?.portfolio
            if ((this.portfolio?.size ?: 0) > 0 && !editMode) {
                findNavController().navigate(
                    R.id.action_proPortfolioListFragment_to_uploadPortfolioDetailFragment,
                    bundleOf(
                        "index" to position,
                        "portfolio" to portfolio,
                        "portfolioType" to 0
                    )
                )
            }
        } else if (imageType == PortfolioType.InReview) {
            val inReview = getIntReviewImages()
            if ((this.portfolio?.size ?: 0) > 0 && !editMode) {
                // In-review positions are shifted down by one; a tap at position 3 opens index 2
                // of the in-review list.
                findNavController().navigate(
                    R.id.action_proPortfolioListFragment_to_uploadPortfolioDetailFragment,
                    bundleOf(
                        "index" to (position - 1),
                        "portfolio" to inReview,
                        "portfolioType" to 1
                    )
                )
            }
        }
    }

    private fun getIntReviewImages(): List<ProRegPortfolioModel>? {
        // Returns null when the session, user or in-review list is null. Otherwise it keeps only
        // entries whose id matches the portfolio-image type and wraps each url in a
        // ProRegPortfolioModel with an empty second field and a null third.
        return DataManager.currentSession?.user?.inReview
            ?.filter {
                it.id == InReviewDataTypes.PortfolioImage.id
            }?.map {
                ProRegPortfolioModel(
                    it.url,
                    "",
                    null
                )
            }
    }

    // A missing in-review list counts as having images; only an empty list does not.
    private fun hasImageInReview(): Boolean {
        val images = getIntReviewImages()
        return images?.isNotEmpty() ?: true
    }

    companion object {
        /**
         * Returns a fragment with no arguments; all data comes from `DataManager.currentSession`.
         */
        @JvmStatic
        fun newInstance() = ProPortfolioListFragment()
    }

}
