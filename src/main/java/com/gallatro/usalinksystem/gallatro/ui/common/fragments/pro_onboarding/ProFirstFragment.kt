/*
 * Supplies the base onboarding screen with the first pro page's image, title, subtitle and bottom
 * text as resource ids, and marks it as pro onboarding.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments.pro_onboarding

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseOnBoardingFragment

class ProFirstFragment : BaseOnBoardingFragment() {
    /**
     * Reads the runtime class, so this yields "ProFirstFragment" without a hard-coded string.
     */
    override fun getClassName(): String = javaClass.simpleName

    override fun isProOnBoarding(): Boolean = true

    override fun setOnBoardingDrawableRes(): Int = R.drawable.pro_first_onboarding

    override fun setOnBoardingTitle(): Int = R.string.id_341018

    override fun setOnBoardingSubtitle(): Int = R.string.id_341019

    override fun setOnBoardingBottomTxt(): Int = R.string.id_341020
}
