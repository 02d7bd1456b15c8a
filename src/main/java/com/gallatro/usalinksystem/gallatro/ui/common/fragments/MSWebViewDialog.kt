/*
 * Shows a full-screen dialog that cannot be cancelled. The dialog holds a WebView that loads the
 * "url" string from the fragment's arguments, and a close button dismisses it. The companion's
 * show() looks in the fragment manager for this tag and skips showing, returning null, when a
 * fragment with that tag is already attached. onCreateDialog inflates the layout, wires the close
 * button, starts the page load and wraps the view in a Material alert dialog. onStart and onResume
 * then stretch that dialog's window to fill the screen.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.WebviewGenericBinding
import com.gallatro.usalinksystem.gallatro.utils.toastMe

open class MSWebViewDialog : DialogFragment() {
    companion object {
        private const val TAG = "MSWebViewDialog"

        private fun newInstance() = MSWebViewDialog()

        // Shows a new dialog only if none with this tag is attached yet; otherwise returns null.
        fun show(supportFragmentManager: FragmentManager): MSWebViewDialog? {
            val dialog = supportFragmentManager.fragments.firstOrNull {
                it.tag == TAG
            }
            return if (dialog == null) {
                val webViewDialog = newInstance()
                // Set before show() so back presses and outside taps do not dismiss the dialog,
                // which leaves the close button as the way out.
                webViewDialog.isCancelable = false
                webViewDialog.show(supportFragmentManager, TAG)
                webViewDialog
            } else null
        }
    }

    override fun onStart() {
        super.onStart()
        // Replaces the alert dialog's default window size so the web page gets the whole screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onResume() {
        super.onResume()
        val window: Window? = dialog?.window
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MSDialog)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = WebviewGenericBinding.inflate(requireActivity().layoutInflater, null, false)
        binding.buttonCloseWebView.setOnClickListener {
            dismiss()
        }
        try {
            val url = arguments?.getString("url")
            // A null or empty URL only shows a toast, and the dialog still opens with a blank
            // WebView.
            if (url.isNullOrEmpty()) {
                toastMe("Bad Url")
            }
            else {
                binding.webviewDialog.loadUrl(url)
                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing it off to another app.
                binding.webviewDialog.webViewClient = WebViewClient()
            }
        } catch (e: NullPointerException) {
            // A NullPointerException thrown while reading or loading the URL shows the same toast
            // as a missing URL.
            toastMe("Bad Url")
        }

        // activity is null only when the fragment is not attached, and then dialog creation throws
        // instead of returning.
        return activity?.let {
            MaterialAlertDialogBuilder(
                it,
                R.style.MSDialog
            ).apply {
                setView(binding.root)
            }.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }
}
