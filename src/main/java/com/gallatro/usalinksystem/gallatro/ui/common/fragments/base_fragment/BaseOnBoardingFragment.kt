/*
 * Serves as a template for onboarding pages that share one layout. Subclasses override hooks that
 * return string and drawable resource ids, and onViewCreated resolves them into the title,
 * subtitle, bottom text and image. Pages that override nothing show the default resources. On
 * attach the host is kept if it implements OnBoardingListener, before BaseFragment's own attach
 * work runs.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentOnboardingBinding
import com.gallatro.usalinksystem.gallatro.ui.common.activities.OnBoardingListener
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat

abstract class BaseOnBoardingFragment : BaseFragment() {

    private var _binding: FragmentOnboardingBinding? = null
    /**
     * Valid only after onCreateView has stored the inflated layout, and it throws otherwise.
     */
    private val binding: FragmentOnboardingBinding get() = _binding!!

    private var onBoardingListener: OnBoardingListener? = null

    open fun isProOnBoarding(): Boolean = false
    open fun isLastFragment(): Boolean = false
    /**
     * These hooks return resource ids rather than text, and onViewCreated resolves them with
     * getString.
     */
    open fun setOnBoardingTitle(): Int = R.string.id_341064
    open fun setOnBoardingSubtitle(): Int = R.string.id_341065
    open fun setOnBoardingBottomTxt(): Int = R.string.id_341066
    open fun setOnBoardingDrawableRes(): Int = R.drawable.client_1
    override fun getClassName(): String = this.javaClass.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        // The listener is assigned before super.onAttach, so it is already set when BaseFragment
        // hides the action bar.
        if (context is OnBoardingListener) onBoardingListener = context
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            //Set onboarding title, subtitle and bottom text
            textViewOnboardingTitleText.text = requireContext().getString(setOnBoardingTitle())
            textViewOnboardingSubtitleText.text = requireContext().getString(setOnBoardingSubtitle())
            textViewOnboardingBottomText.text = requireContext().getString(setOnBoardingBottomTxt())

            //Set onboarding image back
            imageViewOnboarding.setImageDrawable(getDrawableCompat(requireContext(),
                setOnBoardingDrawableRes()))
        }
    }

}
