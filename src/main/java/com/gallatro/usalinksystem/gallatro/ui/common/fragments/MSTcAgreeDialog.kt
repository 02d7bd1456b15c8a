/*
 * Shows a full-screen dialog that cannot be cancelled and holds a terms page in a WebView. The
 * user must turn on a switch to enable the agree button. A progress bar covers the page load and
 * is dismissed from the WebViewClient when the page finishes. Pressing agree sends the request
 * through DataManager. Only a Success result posts a fragment result under tcAgreeCallback and
 * closes the dialog, so callers listen for that key to go on.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.MsTermsConditionsFullscreenDialogBinding
import com.gallatro.usalinksystem.gallatro.ui.common.MSProgressBar

class MSTcAgreeDialog : DialogFragment() {

    companion object {

        private const val TAG = "MSTcAgreeDialog"

        /**
         * The result bundle is empty, so receiving this key is itself the signal that the user
         * agreed.
         */
        const val tcAgreeCallback = "TC_AGREE"

        private fun newInstance(): MSTcAgreeDialog {
            return MSTcAgreeDialog()
        }

        // Returns null when a dialog with this tag is already shown.
        fun show(supportFragmentManager: FragmentManager): MSTcAgreeDialog? {

            val dialog = supportFragmentManager.fragments.find { it.tag == TAG }

            return if (dialog == null) {
                val dialogBox = newInstance()
                // Back presses and outside touches are ignored, so only a successful agree request
                // closes the dialog.
                dialogBox.isCancelable = false
                dialogBox.show(supportFragmentManager, TAG)
                dialogBox
            } else {
                null
            }
        }
    }

    /**
     * Kept as a field so that the WebViewClient callback can dismiss it later.
     */
    private var progressBar: MSProgressBar? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setWindowAnimations(R.style.AppTheme_Slide)
        dialog!!.window!!.statusBarColor = Color.BLACK
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return initView().root
    }

    private fun initView(): MsTermsConditionsFullscreenDialogBinding {
        val inflater = requireActivity().layoutInflater
        val binding = MsTermsConditionsFullscreenDialogBinding.inflate(inflater, null, false)

        binding.btnTcAgree._isEnabled = false

        val activity = requireActivity()
        // The bar is shown in the activity's fragment manager, not this dialog's, and stays up if
        // the page never finishes loading.
        progressBar = MSProgressBar.show(activity.supportFragmentManager)
        binding.webviewTc.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progressBar?.dismiss()
            }
        }

        binding.webviewTc.loadUrl("https://app-vendor.example/terms-and-conditions/app")
        // Turning the switch back off disables the button again.
        binding.tcAgreeSwitcher.setOnCheckedChangeListener { _, isChecked ->
            binding.btnTcAgree._isEnabled = isChecked
        }

        binding.btnTcAgree.setOnClickListener {
            // Any result other than Success leaves the dialog open with no message shown, and the
            // user can press the button again.
            DataManager.agreeWithTermsAndConditionsRequest {
                if (it is Success<*>) {
                    // The result is set before dismissing so that the listener gets it while the
                    // dialog is closing.
                    setFragmentResult(tcAgreeCallback, bundleOf())
                    dialog?.dismiss()
                }
            }
        }
        return binding
    }
}
