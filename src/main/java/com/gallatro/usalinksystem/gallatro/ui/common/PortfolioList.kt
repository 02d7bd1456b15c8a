/*
 * Drives the portfolio upload screen from a shared, mutable list of portfolio models, in either a
 * registration or a profile flow: the bottom menu, the cover image and the thumbnail list. The
 * host calls initPortfolioView to set titles and to attach the swipe delegate, touch helper and
 * adapter, then calls setProfessionalPortfolio whenever the list changes. That call picks the menu
 * layout, gives the adapter every item after the first, and loads the first item as the cover.
 * User actions leave through the callback properties and the delegate: a picked photo becomes a
 * Bundle for moveNext, a confirmed delete fires onDeleteImage, and a confirmed cover change asks
 * the delegate to swap and save before redrawing. The list is stored by reference, so swapItems
 * and outside edits show on the next redraw.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ItemTouchHelper
import com.bumptech.glide.Glide
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.CustomTitleViewBinding
import com.gallatro.usalinksystem.gallatro.databinding.FragmentUploadPortfolioListBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegPortfolioModel
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters.RegProPortfolioAdapter
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio.PortfolioDelegate
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio.PortfolioSwipeDelegate
import com.gallatro.usalinksystem.gallatro.utils.getRemoteImageOriginalUrl
import com.gallatro.usalinksystem.gallatro.utils.loadInto
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import java.util.Collections

class PortfolioList(
    val binding: FragmentUploadPortfolioListBinding,
    val portfolio: MutableList<ProRegPortfolioModel>?,
    val portfolioCase: PortfolioCase,
    val portfolioDelegate: PortfolioDelegate?,
    var proPortfolioAdapter: RegProPortfolioAdapter?
) {

    /**
     * Receives the Bundle built in startUploadPortfolioAndMoveNext, with a "URI" string,
     * "isEditImage" false and, for gallery picks only, "isFromGallery" true.
     */
    var moveNext: ((Bundle) -> Unit)? = null
    /**
     * Fired only after the user confirms the delete dialog; this class removes nothing from the
     * list itself.
     */
    var onDeleteImage: (() -> Unit)? = null
    /**
     * Passed true when there are two or more items and false when there is exactly one; an empty
     * list leaves it untouched.
     */
    var setLoaderImageVisibility: ((Boolean) -> Unit)? = null
    var portfolioReady: (() -> Unit)? = null
    private val context = binding.root.context

    fun setProfessionalPortfolio() {
        // A null list, or a size outside 0 to 99, matches no branch, so the view is left as it
        // was.
        when (portfolio?.size) {
            0 -> {
                createMenuForPortfolio()
                binding.llOtherImages.visibility = View.GONE
                binding.imgPortfolioCoverImage.setImageDrawable(context.getDrawableCompat(R.drawable.ic_portfolioimage))
            }
            // With a single item that item is the cover, so the adapter gets an empty list and no
            // thumbnails show, and the edit toolbar is closed.
            1 -> {
                createMenuForPortfolio()
                setBottomToolbarForEditMode(false)
                portfolioReady?.invoke()
                proPortfolioAdapter?.setItems(arrayListOf())
                setLoaderImageVisibility?.invoke(false)
                setFirstPhotoOfPortfolio()
            }
            in 2..99 -> {
                setLoaderImageVisibility?.invoke(true)
                // subList(1, size) skips the cover at index 0. For example, 4 items give
                // thumbnails for indexes 1 to 3. toCollection copies them into a new ArrayList, so
                // the adapter does not hold a live view of the list.
                proPortfolioAdapter?.setItems(portfolio?.subList(1, portfolio.size)?.toCollection(ArrayList()))
                setFirstPhotoOfPortfolio()
            }
        }

    }

    // Function to set the correct state of bottom main menu.
    fun createMenuForPortfolio() {

        // 1. Don't swipe the cover image while there's no image/s.
        binding.relativePortfolioCoverImage.canSwipe = portfolio?.size != 0

        // 2. If there's no image/s, hide the Cover Image button.
        binding.btnCoverImage.visibility = if (portfolio?.size == 0) View.GONE else View.VISIBLE

        // 3. If there are fewer than two images, show the Other Images subtitle.
        binding.txtOtherImageSubtitle.visibility = if ((portfolio?.size ?: 0) < 2) View.VISIBLE else View.GONE

        // 4. Adjust the menu weight depending on the portfolio size.
        when (portfolio?.size) {
            // weightSum is 1, 2 or 3 for 0, 1 or more items; a null list also falls to the else
            // branch and gets 3.
            0 -> {
                binding.llMainMenu.weightSum = 1f
            }
            1 -> {
                binding.llMainMenu.weightSum = 2f
            }
            else -> {
                binding.llMainMenu.weightSum = 3f
            }
        }

        // The Add button is bold and end-aligned only for an empty list. A null size is not 0, so
        // a null list gets the default style.
        binding.portfolioBtnAdd.typeface = if (portfolio?.size == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.portfolioBtnAdd.gravity = if (portfolio?.size == 0) Gravity.END else Gravity.START

        when (portfolioCase) {
            PortfolioCase.Profile -> {
                binding.portfolioBtnNext.typeface = Typeface.DEFAULT_BOLD
                binding.portfolioBtnNext.gravity = Gravity.END
                binding.portfolioBtnNext.visibility = View.VISIBLE
                // In the profile flow Add shows only once there are thumbnails beside the cover,
                // that is, more than one item.
                binding.portfolioBtnAdd.visibility = if ((portfolio?.size ?: 0) > 1) View.VISIBLE else View.GONE
            }
            PortfolioCase.Registration -> {

                if ((portfolio?.size ?: 0) > 1) {
                    binding.portfolioBtnEdit.gravity = Gravity.CENTER
                }

                if ((portfolio?.size ?: 0) > 0) {
                    binding.btnCoverImage.elevation = 10F
                    // 5. Portfolio and there's already at least 1 image.
                    binding.portfolioBtnNext.typeface = Typeface.DEFAULT_BOLD
                    binding.portfolioBtnNext.gravity = Gravity.END
                }


                // Show or hide the Next button.
                binding.portfolioBtnNext.visibility = if (portfolio?.size == 0) View.GONE else View.VISIBLE

                binding.portfolioBtnAdd.visibility = View.VISIBLE
                // Edit is offered only when there are thumbnails, meaning more than one item, to
                // select.
                binding.portfolioBtnEdit.visibility = if ((portfolio?.size ?: 0) > 1) View.VISIBLE else View.GONE

            }
        }


    }

    /**
     * true shows the edit menu and hides the main menu, and false does the reverse, so exactly one
     * of the two is visible after any call.
     */
    fun setBottomToolbarForEditMode(isEditingMode: Boolean) {

        if (isEditingMode) {
            binding.llPortfolioMenu.visibility = View.VISIBLE
            binding.llMainMenu.visibility = View.GONE
        } else if (!isEditingMode) {
            binding.llPortfolioMenu.visibility = View.GONE
            binding.llMainMenu.visibility = View.VISIBLE
        }

    }

    private fun setFirstPhotoOfPortfolio() {
        // Registration reads the cover from DataManager.preRegProUser rather than from this
        // class's list. Profile uses its own first item and passes the URL through
        // getRemoteImageOriginalUrl. Both add the same media host in front of the stored path.
        if (portfolioCase == PortfolioCase.Registration) {
            Glide
                .with(context)
                .load("https://media-storage.example/" + DataManager.preRegProUser.portfolio[0].url)
                .into(binding.imgPortfolioCoverImage)
        } else if (portfolioCase == PortfolioCase.Profile) {
            val url = portfolio?.get(0)?.url
            ("https://media-storage.example/" + url).getRemoteImageOriginalUrl().loadInto(binding.imgPortfolioCoverImage)
        }
    }

    // region Delete image handler
    fun setTrashButtonListener() {

        var title = ""
        // The cover is not selectable, so this count is the number of thumbnails. For example, 5
        // items give 4; selecting all 4 picks the first title, one picks the second, and any other
        // count picks the third.
        val totalItems = (portfolio?.size ?: 0) - 1
        val itemsToDelete = proPortfolioAdapter?.selectedIndexesToDelete?.size

        // Returns with no dialog when nothing is selected. A null adapter gives a null count,
        // which fails this check, matches neither branch below and gets the last title.
        if (itemsToDelete == 0) return

        title = when (itemsToDelete) {
            // The branches are checked in order, so with one thumbnail and one selected, the
            // all-selected title wins over the single-item one.
            totalItems -> {
                context.getString(R.string.id_225010)
            }

            1 -> {
                context.getString(R.string.id_225013)
            }
            else -> {
                context.getString(R.string.id_225015)
            }
        }

        val message = context.getString(R.string.id_225008)


        showDeleteDialog(title, message) {
            onDeleteImage?.invoke()
        }
    }

    fun showDeleteDialog(title: String, message: String, positiveActionCallback: () -> Unit) {

        // Inflated with no parent because the view becomes the dialog's custom title.
        val customTitleViewBinding = CustomTitleViewBinding.inflate(LayoutInflater.from(context), null, false)
        customTitleViewBinding.customTextField.text = title

        modalDialog(context) {
            setCustomTitle(customTitleViewBinding.root)
            setMessage(message)
            setNeutralButton(context.getString(R.string.id_101024)) { dialogInterface, i -> dialogInterface.dismiss() }
            // Only this button runs the callback; the neutral button just dismisses the dialog.
            setDestructiveButton(context.getString(R.string.id_105018)) { dialogInterface, i ->
                positiveActionCallback()
            }
        }
    }
    //endregion

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Code 8 acts only on RESULT_OK and reads the Uri from the "photo_uri" extra. Its !!
            // calls are not inside a try, so a missing intent or Uri throws here.
            8 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val bundle = data!!.extras
                    val imgUri = bundle!!.getParcelable<Parcelable>("photo_uri") as Uri?
                    startUploadPortfolioAndMoveNext(imgUri!!, false)
                }
            }
            0 -> {
                Log.i("PortfolioList", "GALLERY_GET_PHOTO>onActivityResult: canceled getting image")
            }
            // Code 9 does not check resultCode. A cancelled pick leaves data or its Uri null, and
            // the NullPointerException from !! is caught and logged.
            9 -> try {
                val imgUri = data!!.data
                startUploadPortfolioAndMoveNext(imgUri!!, true)
            } catch (npe: NullPointerException) {
                Log.i("PortfolioList", "RESULT_CANCELED>onActivityResult")
            }
        }
    }

    private fun startUploadPortfolioAndMoveNext(
        uri: Uri,
        isFromGallery: Boolean,
    ) {
        // A gallery pick gives {"URI", "isFromGallery": true, "isEditImage": false}; any other
        // source leaves the isFromGallery key out.
        val data = if (isFromGallery) bundleOf(
            "URI" to uri.toString(),
            "isFromGallery" to true
        )
        else bundleOf(
            "URI" to uri.toString()
        )

        data.putBoolean("isEditImage", false)

        moveNext?.invoke(data)
    }

    fun setButtonTrashState(enabled: Boolean) {
        if (enabled) binding.portfolioBtnTrash.enable() else binding.portfolioBtnTrash.disable()
    }

    fun setPortfolioCoverImage(positionImageToMove: Int) {

        /* Show the Alert Dialog */
        modalDialog(context) {
            // The dialog is not cancelable, so the user must choose one of the two buttons.
            setCancelable(false)
            setTitle(context.getString(R.string.id_225011))
            setMessage(context.getString(R.string.id_225014))
            setPositiveButton(context.getString(R.string.id_105016)) { dialog: DialogInterface?, id: Int ->
                portfolioDelegate?.swapPortfolioImages(0, positionImageToMove)
                portfolioDelegate?.saveOrder()
                setProfessionalPortfolio()
            }
            setNegativeButton(context.getString(R.string.id_101024)) { dialog: DialogInterface, id: Int ->
                dialog.dismiss()
            }
        }

    }

    fun swapItems(from: Int, to: Int){
        portfolio?.let {
            // Swaps in place in the shared list; a null list does nothing, and an index out of
            // range throws IndexOutOfBoundsException. The view changes only on the next
            // setProfessionalPortfolio.
            Collections.swap(it, from, to)
        }
    }

    fun onStartSwipe(){
        // Stops the outer scroll view while a swipe runs; onEndSwipe must follow, or scrolling
        // stays off.
        binding.scrollView.isScrollEnabled = false
    }

    fun onEndSwipe(){
        binding.scrollView.isScrollEnabled = true
    }

    fun initPortfolioView(delegate: PortfolioSwipeDelegate, itemTouchHelper: ItemTouchHelper){

        when (portfolioCase) {
            PortfolioCase.Registration -> {
                binding.includeRegistrationTitle.textViewTitleReg.text = context.getString(R.string.id_221112)
                binding.includeRegistrationTitle.textViewSubTextReg.text = context.getString(R.string.id_221113)
                binding.includeRegistrationTitle.textViewSubTextDetailReg.visibility = View.GONE
            }
            PortfolioCase.Profile -> {
                // The profile flow hides the registration header, keeps the cover from being
                // deleted, and relabels the footer, Add and Next.
                binding.includeRegistrationTitle.root.visibility = View.GONE
                binding.scrollView.parent.requestChildFocus(binding.scrollView,binding. scrollView)

                // Do not let the user delete the cover image.
                binding.relativePortfolioCoverImage.setCanDelete(false)

                binding.txtFooterTextTotal.text = context.getString(R.string.id_251112)
                binding.portfolioBtnAdd.text = context.getString(R.string.id_101007)

                binding.portfolioBtnNext.text = context.getString(R.string.id_101032)
            }
        }
        binding.relativePortfolioCoverImage.setDelegate(delegate)

        // Drag handling for the thumbnails is attached to the same RecyclerView that shows the
        // adapter set below.
        itemTouchHelper.attachToRecyclerView(binding.portfolioImages)

        binding.viewGroupMsTitle.includeMaterialTextview.text = context.getString(R.string.id_221208_2)
        binding.viewGroupMsOtherTitle.includeMaterialTextview.text = context.getString(R.string.id_221210_2)

        binding.portfolioImages.setupRecyclerView(false)
        binding.portfolioImages.adapter = proPortfolioAdapter
        // With nested scrolling off, the thumbnail list moves with the outer scroll view instead
        // of scrolling on its own.
        binding.portfolioImages.isNestedScrollingEnabled = false
    }

    /**
     * The two cases choose the flow-specific header, button labels and menu rules, and where the
     * cover URL is read from.
     */
    sealed class PortfolioCase {
        object Registration : PortfolioCase()
        object Profile : PortfolioCase()
    }
}
