/*
 * Shows a full-screen transitional screen in professional registration. As a TransitionalFragment,
 * its overrides supply the title, subtitle, footer, image and Next action, and onViewCreated binds
 * them into the shared success layout. While the fragment is resumed, the toolbar's navigation
 * icon is removed, and it is set back to the back arrow when the view is destroyed. The footer is
 * rendered from HTML and opens a full-screen web view dialog when tapped. Next leads to the social
 * security step.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.TransitionalLayoutSuccessFullScreenBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSFullScreenWebViewDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.TransitionalFragment
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import kotlin.jvm.JvmStatic

class TransitionalDiscountProFragment  :
    ProRegBaseFragment(),
    TransitionalFragment {

    private var _binding : TransitionalLayoutSuccessFullScreenBinding? = null
    private val binding get() = _binding!!

    override fun getActionBarTitle(): String = getString(R.string.id_221122)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This records the destination in the helper model's restore stack, like the other
        // registration steps.
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(R.id.transitionalDiscountProFragment)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the back arrow stays hidden even after returning from the
        // web view dialog or from the background.
        proRegActivityDelegate?.getToolbar()?.navigationIcon = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The back arrow is put back here because the other registration steps share the same
        // toolbar.
        proRegActivityDelegate?.getToolbar()?.navigationIcon =
            getDrawableCompat(requireContext(), R.drawable.ic_arrow_back_24px)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = TransitionalLayoutSuccessFullScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            textProgressTitle.text = getTransitionalTitle()
            textProgressSubtitle.text = getTransitionalSubtitle()

            textProgressFooterTitle.textSize = 16.0f
            // COMPACT mode turns the bold tags from getTransitionalFooterTitle into styled text.
            // Without parsing, the tags would show up as literal characters.
            textProgressFooterTitle.text = Html.fromHtml(getTransitionalFooterTitle(), Html.FROM_HTML_MODE_COMPACT)

            transitionalImage.setImageResource(getTransitionalImageResource())

            // The shared layout holds both buttons; this screen uses only the plain Next button.
            progressButton.visibility = View.GONE
            buttonPlainNext.visibility = View.VISIBLE

            buttonPlainNext.setOnClickListener {
                setOnClickTransitionalGetStartedButton()
            }

            // The dialog is shown with the child fragment manager, so it belongs to this
            // fragment's lifecycle.
            textProgressFooterTitle.setOnClickListener {
                MSFullScreenWebViewDialog
                    .show(childFragmentManager, "https://app-vendor.example/terms-and-conditions/app")
            }
        }
    }

    override fun getTransitionalTitle(): String = getString(R.string.id_221040)

    override fun getTransitionalSubtitle(): String = getString(R.string.id_221041)

    /**
     * Two string resources are joined with a space, and only the second part is wrapped in bold
     * tags.
     */
    override fun getTransitionalFooterTitle(): String =
        getString(R.string.id_221228) + " <b>" + getString(R.string.id_221229) + "</b>"

    override fun setOnClickTransitionalGetStartedButton() {
        findNavController().navigateWithAnimation(R.id.socialSecurityFragment)
    }

    override fun getTransitionalImageResource() = R.drawable.ic_success_corn

    companion object {
        /**
         * The instance is created without arguments; nothing in this fragment reads any.
         */
        @JvmStatic
        fun newInstance() = TransitionalDiscountProFragment()
    }
}
