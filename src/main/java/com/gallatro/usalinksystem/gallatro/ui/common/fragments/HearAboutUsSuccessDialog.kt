/*
 * Shows a full-screen confirmation that fills a dialog layout with a left-aligned success title,
 * message and image. The toolbar's cancel item and the explore button both just dismiss it. Since
 * show makes the dialog non-cancelable, these are the ways out that the code provides. show adds
 * at most one instance per manager, keyed by tag.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.MsFullscreenDilaogLayoutBinding

class HearAboutUsSuccessDialog : DialogFragment() {

    private var _binding: MsFullscreenDilaogLayoutBinding? = null
    /**
     * Throws if read before onCreateView sets _binding.
     */
    private val binding: MsFullscreenDilaogLayoutBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MsFullscreenDilaogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Toolbar menu set up
            dialogToolbar.menu.findItem(R.id.cancel_action).let {
                it.title = getString(R.string.id_101001)
                it.setOnMenuItemClickListener {
                    this@HearAboutUsSuccessDialog.dismiss()
                    return@setOnMenuItemClickListener true
                }
            }
            dialogToolbar.visibility = View.VISIBLE

            setDialogTexts()
            setExploreButton()
            imageViewDialogImage.setImageResource(R.drawable.ic_success_corn)
        }
    }

    private fun setDialogTexts() {
        binding.apply {
            msDialogTitle.text = getString(R.string.hear_about_success_title)
            msDialogMessage.text = getString(R.string.hear_about_success_message)

            // START aligns text to the leading edge, which is the left in left-to-right locales.
            msDialogTitle.gravity = Gravity.START
            msDialogMessage.gravity = Gravity.START
            // The container and both text views are set visible here.
            layoutTitleAndMessage.visibility = View.VISIBLE
            msDialogTitle.visibility = View.VISIBLE
            msDialogMessage.visibility = View.VISIBLE
        }
    }

    private fun setExploreButton() {
        binding.apply {
            // Explore only dismisses the dialog; it starts no other action.
            exploreButton.setOnClickListener { this@HearAboutUsSuccessDialog.dismiss() }
            exploreButton.visibility = View.VISIBLE
        }
    }

    companion object {

        private const val TAG: String = "HearAboutUsSuccessDialog"

        private fun newInstance(): HearAboutUsSuccessDialog {
            return HearAboutUsSuccessDialog()
        }

        /**
         * Returns null without showing anything when a fragment with this tag already exists;
         * unlike HearAboutUsDialog, it stores no manager.
         */
        fun show(supportFragmentManager: FragmentManager): HearAboutUsSuccessDialog? {
            val fragment = supportFragmentManager.fragments.firstOrNull {
                it.tag == TAG
            }
            if (fragment == null) {
                val dialog = newInstance()
                // Back presses and outside taps won't dismiss it; the toolbar item or the button
                // must be used.
                dialog.isCancelable = false
                dialog.show(supportFragmentManager, TAG)
                return dialog
            }
            return null
        }
    }
}
