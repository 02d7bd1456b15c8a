/*
 * Drives a portfolio detail screen that shows one image. On remove, it asks for confirmation in a
 * modal dialog, then calls the host's removeImage and onBackNavigation callbacks in that order.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments.portfolio

import android.content.Context
import android.net.Uri

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentUploadPortfolioDetailBinding
import com.gallatro.usalinksystem.gallatro.utils.loadInto
import com.gallatro.usalinksystem.gallatro.utils.modalDialog

class UploadPortfolioDetail(private val binding: FragmentUploadPortfolioDetailBinding) {
    private val context = binding.root.context
    var removeImage: (() -> Unit)? = null
    var onBackNavigation: (() -> Unit)? = null

    fun setPortfolioImage(uri: Uri?) {
        // A null uri leaves the current image as it is.
        uri?.loadInto(binding.portfolioDetailImage)
    }

    fun onClickRemove(size: Int, imageIndex: Int) {
        // The title depends on position: index 0 uses one string and every other index uses
        // another, so imageIndex 2 picks id_225013.
        val dialogTitle = if (imageIndex == 0) context.getString(R.string.id_225009) else context.getString(R.string.id_225013)
        // When size is 0 or less, no dialog appears and nothing is removed.
        if (size > 0) {
            context.modalDialog {
                setTitle(dialogTitle)
                setMessage(context.getString(R.string.id_225008))
                setNeutralButton(context.getString(R.string.id_101024)) { dialog, _ ->
                    dialog.dismiss()
                }
                setDestructiveButton(context.getString(R.string.id_105018)) { dialog, _ ->
                    removeImage?.invoke()
                    dialog.dismiss()
                    onBackNavigation?.invoke()
                }
            }
        }
    }
}
