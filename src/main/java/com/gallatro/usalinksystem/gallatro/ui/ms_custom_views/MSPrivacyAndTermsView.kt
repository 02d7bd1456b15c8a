/*
 * A layout showing privacy and terms links. Each link opens its page either in a full-screen web
 * fragment or in a smaller web dialog, depending on the isFullscreenAction attribute. Both paths
 * need a FragmentManager, passed in through setFragmentManager after construction. Until one is
 * set, tapping a link does nothing.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.PrivacyTermsLayoutBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSWebViewDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.WebViewFragment

class MSPrivacyAndTermsView: LinearLayout {

    private var isFullscreenAction: Boolean = true
    /**
     * The binding is inflated during property initialization, before either constructor body runs.
     * attachToParent is false, so each constructor adds the root itself.
     */
    private var _binding: PrivacyTermsLayoutBinding? =
        PrivacyTermsLayoutBinding.inflate(LayoutInflater.from(context), this, false)

    private val binding: PrivacyTermsLayoutBinding?
        get() = _binding

    private var fragmentManager: FragmentManager? = null

    /**
     * Built from code, this keeps the full-screen default of true, because no attributes are read.
     */
    constructor(context: Context) : super(context) {
        setClickListeners()
        addView(binding?.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setClickListeners()
        addView(binding?.root)

        // Reading the flag after the listeners are attached still works, because openWebView
        // checks it only at click time.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MSPrivacyAndTermsView)
        isFullscreenAction = typedArray.getBoolean(R.styleable.MSPrivacyAndTermsView_isFullscreenAction, true)

        typedArray.recycle()
    }

    private fun setClickListeners() {
        binding?.apply {
            textViewPrivacy.setOnClickListener {
                openWebView(R.string.id_171048, "https://app-vendor.example/privacy-policy/app")
            }

            textViewTerms.setOnClickListener {
                openWebView(R.string.terms_and_conditions_cap, "https://app-vendor.example/terms-and-conditions/app")
            }
        }
    }

    private fun openWebView(title: Int, url: String) {
        if(isFullscreenAction) openFullscreenDialog(title, url) else showMSWebViewDialog(url)
    }

    private fun openFullscreenDialog(title: Int, url: String) {
        // If no manager is set yet, the click is ignored.
        fragmentManager?.let {
            WebViewFragment.show(it, context.getString(title), url)
        }
    }

    private fun showMSWebViewDialog(url: String) {
        // The URL reaches the dialog through its arguments under the key "url" after show returns.
        // If show returns null, no arguments are set.
        fragmentManager?.let { supportFragmentManager ->
            MSWebViewDialog.show(supportFragmentManager)?.let { msWebViewDialog ->
                msWebViewDialog.arguments = Bundle().apply {
                    putString("url", url)
                }
            }
        }
    }

    fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }
}
