/*
 * Runs the portfolio step of pro registration, working on the image list held in
 * DataManager.preRegProUser.portfolio: the user adds, reorders, swipes, edits and deletes images,
 * then goes on to vibes selection. onCreate builds the adapter, the drag callback and the
 * ItemTouchHelper around that same list. onCreateView wraps the binding and adapter in a
 * PortfolioList, and most delegate callbacks are forwarded to it. Edit mode switches the toolbars,
 * adapter mode and drag-callback flag together. Camera intents arrive as a parent fragment result,
 * go out through an activity-result launcher, and their results go back to PortfolioList.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.appbar.MaterialToolbar
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentUploadPortfolioListBinding
import com.gallatro.usalinksystem.gallatro.ui.common.PortfolioList
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSCameraDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters.ItemTouchHelperCallback
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters.RegProPortfolioAdapter
import com.gallatro.usalinksystem.gallatro.utils.MSStartActivityForResult
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.launch
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

/**
 * Passed as the delegate to RegProPortfolioAdapter, so the adapter's image and swipe events come
 * back into the methods below.
 */
class UploadPortfolioListFragment : ProRegBaseFragment(), PortfolioDelegate, PortfolioSwipeDelegate {
    /**
     * Throws when read before onCreateView or after onDestroy has cleared _binding.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentUploadPortfolioListBinding? = null
    /**
     * Exists only between onCreateView and onDestroy; every use goes through ?., so calls outside
     * that window do nothing.
     */
    private var portfolioList: PortfolioList? = null
    private lateinit var proPortfolioAdapter: RegProPortfolioAdapter


    private var proToolbar: MaterialToolbar? = null

    private lateinit var itemTouchHelper: ItemTouchHelper

    private lateinit var dragCallback: ItemTouchHelperCallback

    /**
     * True from enableEditMode until disableEditMode or Next; setClickImage reads it to stop
     * detail screens from opening while editing.
     */
    private var editMode: Boolean = false
    /**
     * Set in onCreate because activity-result launchers have to be registered before the fragment
     * is started.
     */
    private var startForResult: ActivityResultLauncher<Intent>? = null


    companion object {
        /**
         * Key of a result listened for on childFragmentManager; any result under it refreshes the
         * portfolio.
         */
        const val DISMISSED_EDIT = "dismissedEdit"

        @JvmStatic
        fun newInstance() = UploadPortfolioListFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        proPortfolioAdapter = RegProPortfolioAdapter(this)
        // The drag callback gets the same mutable portfolio list that the fragment edits, so drag
        // moves and deletions act on one shared list.
        dragCallback = ItemTouchHelperCallback(proPortfolioAdapter, requireContext(),DataManager.preRegProUser.portfolio)
        itemTouchHelper = ItemTouchHelper(dragCallback)
        // The adapter holds the helper, and the same helper is later passed to initPortfolioView.
        proPortfolioAdapter.itemTouchHelper = itemTouchHelper

        // The contains check adds this screen's id to the restore stack only once, however many
        // times the fragment is created.
        if (!DataManager.preRegProUser.helperProRequestModel().proStackToRestore.contains(
                R.id.uploadPortfolioListFragment
            ))
            DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(R.id.uploadPortfolioListFragment)

        proToolbar = proRegActivityDelegate?.getToolbar()
        // The request code carried in the result lets PortfolioList tell which launch the result
        // answers.
        startForResult = registerForActivityResult(MSStartActivityForResult()) { result ->
            portfolioList?.onActivityResult(
                result.requestCode,
                result.resultCode,
                result.data
            )
        }

    }

    override fun onResume() {
        super.onResume()
        resumePortfolio()
    }

    override fun onDestroy() {
        _binding = null
        portfolioList = null
        super.onDestroy()
    }

    /**
     * Runs on every resume and again when the child result under DISMISSED_EDIT arrives: it
     * rebuilds the menu, redraws the portfolio, hides the other-images row when the list is empty,
     * and puts the edit toolbar back if editing is still on.
     */
    private fun resumePortfolio(){
        portfolioList?.createMenuForPortfolio()
        setProfessionalPortfolio()

        val portfolio = DataManager.preRegProUser.portfolio
        binding.llOtherImages.isVisible = portfolio.isNotEmpty()

        // Reads the drag callback's flag rather than editMode; enableEditMode and disableEditMode
        // set both together.
        if(dragCallback.isEditingMode){
            setTopToolbarForEditMode(null)
        }
    }

    override fun getActionBarTitle() = getString(R.string.id_221010)
    override fun showCancelMenuActionBar(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUploadPortfolioListBinding.inflate(inflater, container, false)
        // Built here because it needs the binding; the adapter comes from onCreate, so the same
        // adapter is used each time the view is created again.
        portfolioList =
            PortfolioList(
                binding,
                DataManager.preRegProUser.portfolio,
                PortfolioList.PortfolioCase.Registration,
                this,
                proPortfolioAdapter
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        proToolbar?.isVisible = true

        // Once the portfolio is ready, a back arrow is set, which takes the toolbar out of edit
        // mode.
        portfolioList?.portfolioReady = {
            setTopToolbarForEditMode(requireContext().getDrawableCompat(R.drawable.ic_arrow_back_24px))
        }

        portfolioList?.onDeleteImage = {
            deleteImageFromPortfolio()
        }

        // The edit screen gets whatever Bundle PortfolioList passes to moveNext as its arguments.
        portfolioList?.moveNext = {
            val imageEditFragment = EditImageFragment.show(childFragmentManager)
            imageEditFragment?.arguments = it
        }

        portfolioList?.initPortfolioView(this, itemTouchHelper)

        binding.portfolioBtnAdd.setOnClickListener {
            MSCameraDialog.show(parentFragmentManager, "UploadPortfolioFragment", false)
        }

        binding.portfolioBtnEdit.setOnClickListener {
            enableEditMode()
        }

        binding.portfolioBtnDone.setOnClickListener {
            disableEditMode()
        }
        binding.portfolioBtnNext.setOnClickListener {
            // Only the flag is cleared before leaving; the toolbars and adapter mode are not reset
            // here.
            editMode = false
            findNavController().navigateWithAnimation(R.id.vibesSelectionFragment)

        }
        binding.portfolioBtnTrash.setOnClickListener {
            portfolioList?.setTrashButtonListener()
        }

        // The sender puts an Intent and a request code in the bundle; a bundle without the intent
        // is ignored, and the listener is removed along with the view's lifecycle.
        parentFragmentManager.setFragmentResultListener(
            "ON_SELECT_OPERATION_TYPE",
            viewLifecycleOwner
        ) { _, bundle ->
            val intent = bundle.getParcelable<Intent>("intent")
            val requestCode = bundle.getInt("request_code")
            intent?.let {
                startForResult?.launch(intent, requestCode)
            }
        }

        childFragmentManager.setFragmentResultListener(DISMISSED_EDIT, viewLifecycleOwner) { _, _ ->
            resumePortfolio()
        }
    }

    private fun enableEditMode() {
        editMode = true
        // Cover swiping and the registration title are turned off, and trash stays disabled until
        // items are selected.
        binding.relativePortfolioCoverImage.canSwipe = false
        binding.includeRegistrationTitle.root.isVisible = false
        setButtonTrashState(false)

        setTopToolbarForEditMode(null)
        portfolioList?.setBottomToolbarForEditMode(true)

        proPortfolioAdapter.setEditMode(true)
        dragCallback.isEditingMode = true

        binding.apply {
            imagePosition.isVisible = true
            txtFooterTextTotal.isVisible = false
            // The counter starts at the first image, e.g. with 5 images the string gets "1" and
            // "5".
            imagePosition.text = requireContext().getString(R.string.id_221213, "1", DataManager.preRegProUser.portfolio.size.toString())
        }
    }

    private fun disableEditMode() {
        editMode = false
        binding.relativePortfolioCoverImage.canSwipe = true
        binding.includeRegistrationTitle.root.isVisible = true

        // A non-null icon makes setTopToolbarForEditMode show the finish button and hide
        // select-all.
        setTopToolbarForEditMode(requireContext().getDrawableCompat(R.drawable.ic_arrow_back_24px))
        portfolioList?.setBottomToolbarForEditMode(false)

        proPortfolioAdapter.setEditMode(false)
        dragCallback.isEditingMode = false

        binding.apply {
            imagePosition.isVisible = false
            txtFooterTextTotal.isVisible = true
        }
    }

    /**
     * Takes the items at the adapter's selected indexes and removes them by value, e.g. selecting
     * indexes 0 and 2 of [a, b, c] gives toRemove [a, c] and leaves [b]; then it redraws, resets
     * the counter and disables trash.
     */
    private fun deleteImageFromPortfolio(){
        val portfolio = DataManager.preRegProUser.portfolio
        val listToDelete = proPortfolioAdapter.selectedIndexesToDelete.sortedDescending()

        val toRemove =  portfolio.filterIndexed { index, _ ->
           listToDelete.contains(index)
        }

        portfolio.removeAll(toRemove)
        setProfessionalPortfolio()


        binding.imagePosition.text = requireContext().getString(R.string.id_221213, "1", portfolio.size.toString())
        this.portfolioList?.setButtonTrashState(false)
    }

    /**
     * A null icon means edit mode, which shows select-all and hides finish; any icon does the
     * reverse. The select-all click listener is attached again on every call.
     */
    private fun setTopToolbarForEditMode(navigationIcon: Drawable?){
        proToolbar?.apply {
            this.navigationIcon = navigationIcon
            this.menu.findItem(R.id.select_all_button).isVisible = navigationIcon == null
            this.menu.findItem(R.id.finish_button).isVisible = navigationIcon != null

            this.menu.findItem(R.id.select_all_button)?.setOnMenuItemClickListener {
                proPortfolioAdapter.selectAll()
                true
            }
        }
    }


    private fun setProfessionalPortfolio() {
        portfolioList?.setProfessionalPortfolio()
    }

    override fun setPortfolioCoverImage(positionImageToMove: Int) {
        portfolioList?.setPortfolioCoverImage(positionImageToMove)
    }

    override fun swapPortfolioImages(initialPosition: Int, targetPosition: Int){
        portfolioList?.swapItems(initialPosition,targetPosition)
    }

    override fun setButtonTrashState(enabled: Boolean) {
        portfolioList?.setButtonTrashState(enabled)
    }

    override fun deleteInReviewImage(positionImageToRemove: Int){}

    /**
     * A null position skips the removal and counter update, but the list is still redrawn and
     * trash disabled.
     */
    private fun deletePortfolioItem(positionImageToRemove: Int?) {
        positionImageToRemove?.let { position ->
            DataManager.preRegProUser.portfolio.removeAt(position)
            binding.imagePosition.text =
                requireContext().getString(
                    R.string.id_221213,
                    "1",
                    DataManager.preRegProUser.portfolio.size.toString()
                )
        }
        setProfessionalPortfolio()
        portfolioList?.setButtonTrashState(false)
    }

    override fun updatePortfolioAfterRemove(positionImageToRemove: Int?){
        // The item is deleted only after the user confirms in the dialog.
        portfolioList?.showDeleteDialog(
            getString(R.string.id_225013),
            getString(R.string.id_225008),

        ){
            deletePortfolioItem(positionImageToRemove)
        }
    }

    override fun saveOrder() {
    }


    override fun onStartSwipe() {
        portfolioList?.onStartSwipe()
    }

    override fun onEndSwipe() {
        portfolioList?.onEndSwipe()
    }

    override fun onScroll(scrollY: Int) {
        // Scrolls the outer scroll view by the given vertical amount; the swipe delegate supplies
        // it.
        binding.scrollView.scrollBy(0, scrollY)
    }

    override fun editImage(position: Int) {
        // Opens the edit screen only when the list is not empty, passing the tapped position under
        // "index".
        if (DataManager.preRegProUser.portfolio.size > 0) {
            val imageEditFragment = EditImageFragment.show(childFragmentManager)
            imageEditFragment?.arguments = bundleOf("index" to position)
        }
    }

    override fun deleteImage(position: Int) {
        // After confirmation this calls deletePortfolioItem with index 0, whatever position was
        // passed in.
        portfolioList?.showDeleteDialog(requireContext().getString(R.string.id_225009), requireContext().getString(R.string.id_225008)){
            deletePortfolioItem(0)
        }
    }

    override fun setClickImage(position: Int, imageType: PortfolioType) {
        // A detail screen opens only when images exist and edit mode is off; the tapped position
        // goes under "index".
        if (DataManager.preRegProUser.portfolio.size > 0) {
            if(!editMode) {
                val detailFragment =
                    UploadPortfolioDetailFragment.show(childFragmentManager)
                detailFragment?.arguments = bundleOf("index" to position)
            }
        }
    }
}
