/*
 * Shows a full-screen dialog with a toolbar and a JavaScript-enabled WebView. It is opened through
 * the companion's show(title, url), which does nothing if a fragment with the same tag is already
 * attached. Otherwise show() stores title and url in companion fields and then creates and shows a
 * new instance. onViewCreated reads those fields later, so the values from the most recent show()
 * call are the ones displayed. A progress bar is shown while the page loads and is dismissed when
 * the WebViewClient reports the page finished.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentWebViewBinding
import com.gallatro.usalinksystem.gallatro.ui.common.MSProgressBar
import kotlin.jvm.JvmStatic

class WebViewFragment : DialogFragment() {
    private var _binding: FragmentWebViewBinding? = null
    /**
     * Throws NullPointerException if called before onCreateView assigns _binding.
     */
    private fun getBinding() = _binding!!
    private var progressBar: MSProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the no-title full-screen style is in place before the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().apply {
            toolbarLegal.setNavigationOnClickListener {
                dismiss()
            }
            toolbarLegal.title = title
            // Shown through the parent fragment manager before loading starts, and dismissed by
            // onPageFinished below.
            progressBar = MSProgressBar.show(parentFragmentManager)
            webviewLegal.settings.javaScriptEnabled = true
            webviewLegal.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    progressBar?.dismiss()
                }
            }
            // url is null until some show() call has set it, and in that case no page is loaded.
            url?.let {
                webviewLegal.loadUrl(it)
            }
        }
    }

    companion object {
        private const val TAG = "WebViewFragment"
        // Set by show() and read by the shown instance in onViewCreated.
        private var title: String? = null
        private var url: String? = null
        @JvmStatic
        fun newInstance() = WebViewFragment()

        fun show(
            supportFragmentManager: FragmentManager,
            title: String,
            url: String
        ): WebViewFragment? {
            val existingDialog = supportFragmentManager.fragments.firstOrNull {
                it.tag == TAG
            }
            return if (existingDialog == null) {
                // Written before the new instance is shown because its onViewCreated reads these
                // shared fields. A later show() call replaces them for every instance.
                WebViewFragment.title = title
                WebViewFragment.url = url
                WebViewFragment.newInstance().apply {
                    show(supportFragmentManager, TAG)
                }
            } else null
        }
    }

}
