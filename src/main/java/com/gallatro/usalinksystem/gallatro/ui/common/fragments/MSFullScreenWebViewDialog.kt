/*
 * Shows a web page in a dialog that fills the screen and is closed only by its own close button.
 * The companion `show` stores the URL in the fragment arguments and adds the dialog under `TAG`,
 * unless a fragment with that tag already exists. The lifecycle callbacks stretch the window to
 * full size. `onCreateView` then reads the URL back from the arguments on the main thread and
 * loads it into the WebView.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.WebviewGenericBinding
import com.gallatro.usalinksystem.gallatro.utils.constants.DEEP_LINK_URLS
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MSFullScreenWebViewDialog : DialogFragment() {

    /**
     * The window exists only once the dialog has started, so this is the earliest point where its
     * size can be forced to fill the screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onResume() {
        super.onResume()
        // The full-screen size is applied again on resume, and only when a window is present.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setStyle(STYLE_NO_FRAME, R.style.MSDialog)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without a parent. The dialog supplies the container.
        val binding = WebviewGenericBinding.inflate(inflater, null, false)
        binding.buttonCloseWebView.setOnClickListener {
            dismiss()
        }
        // The block runs on the main dispatcher because WebView calls must be made on the UI
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val url = requireActivity().intent.data?.toString()
                // The fallback is the activity's deep-link URL when that URL is listed in
                // `DEEP_LINK_URLS`, and otherwise the fixed address.
                val fallbackUrl = if (url !in DEEP_LINK_URLS) "www.google.com" else url
                val loadUrl = requireArguments().getString(keyUrl, fallbackUrl)
                if (!loadUrl.isNullOrEmpty()) {
                    binding.webviewDialog.loadUrl(loadUrl)
                    // With a `WebViewClient` set, link clicks stay inside this WebView instead of
                    // opening another app.
                    binding.webviewDialog.webViewClient = WebViewClient()
                } else {
                    toastMe("Bad Url")
                }
            } catch (e: NullPointerException) {
                toastMe("Bad Url")
            }
        }
        return binding.root
    }

    companion object {
        private fun newInstance(): MSFullScreenWebViewDialog {
            return MSFullScreenWebViewDialog()
        }

        const val TAG = "MSWebViewDialog"
        private const val keyUrl = "url"

        fun show(
            supportFragmentManager: FragmentManager,
            url: String,
        ): MSFullScreenWebViewDialog? {
            // Show only if no dialog with this tag is already there
            val existingDialog = supportFragmentManager.fragments.firstOrNull {
                it.tag == TAG
            }
            return if (existingDialog == null) {
                val dialog = newInstance()
                // The dialog is not cancelable, so back presses and outside taps do not close it.
                dialog.isCancelable = false
                dialog.arguments = bundleOf(keyUrl to url)
                dialog.show(supportFragmentManager, TAG)
                dialog
            } else {
                null
            }
        }
    }
}
