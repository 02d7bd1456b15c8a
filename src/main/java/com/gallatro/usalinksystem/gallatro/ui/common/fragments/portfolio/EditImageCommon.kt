/*
 * Shared logic for an image edit screen that fills a crop view and routes save and cancel clicks
 * to the host's onSaveEdit and onClickClose callbacks. onFragmentCreated must run first, because
 * it loads the image and registers this object as the click listener. onSave uploads the bitmap as
 * Base64 through DataManager. On success it writes the local URI and the returned URL into the
 * portfolio entry at portfolioIndex. Whether the upload succeeds or fails, it then calls
 * onClickClose.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments.portfolio

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.ActivityEditImageBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegPortfolioModel
import com.gallatro.usalinksystem.gallatro.utils.getFileType
import com.gallatro.usalinksystem.gallatro.utils.toBase64
import com.gallatro.usalinksystem.gallatro.utils.toUri
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class EditImageCommon(private val binding: ActivityEditImageBinding, private val editImageCase: EditImageCase) : View.OnClickListener {
    internal val context : Context = binding.root.context
    /**
     * Position in the list passed to onSave where the result is written. Set it before saving,
     * since an out-of-range index throws.
     */
    var portfolioIndex = 0
    var onSaveEdit: (() -> Unit)? = null
    var onClickClose: (() -> Unit)? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_save_edit -> onSaveEdit?.invoke()
            R.id.button_cancel_edit -> onClickClose?.invoke()
        }
    }

    /**
     * The argument matching editImageCase must be non-null, or the !! throws: Registration needs
     * bitmapWithExif and Profile needs uri.
     */
    fun onFragmentCreated(uri: Uri? = null, bitmapWithExif: Bitmap? = null) {
        when(editImageCase) {
            is EditImageCase.Registration -> binding.cropView.setImageBitmap(bitmapWithExif!!)
            is EditImageCase.Profile -> binding.cropView.setImageUri(uri!!)
        }
        binding.apply {
            buttonSaveEdit.setOnClickListener(this@EditImageCommon)
            buttonCancelEdit.setOnClickListener(this@EditImageCommon)
        }
    }

    fun onSave(portfolio: ArrayList<ProRegPortfolioModel>, imageToSave: Bitmap, uri: Uri?) {
        DataManager.imageProUploadApiCall(
            imageToSave.toBase64(),
            uri!!.getFileType(context),
            DataManager.ImageType.Portfolio.type
        ) { result ->
            when (result) {
                is Success<*> -> {
                    portfolio[portfolioIndex].localImage = imageToSave.toUri(context)
                    portfolio[portfolioIndex].url = result.responseValue as String
                    onClickClose?.invoke()
                }
                else -> { result.message?.let { context.getString(it).toastMe() }
                    onClickClose?.invoke()}
            }
        }
    }

    sealed class EditImageCase {
        object Registration : EditImageCase()
        object Profile : EditImageCase()
    }
}
