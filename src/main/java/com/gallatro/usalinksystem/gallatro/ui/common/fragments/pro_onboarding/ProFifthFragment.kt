/*
 * Supplies the base onboarding screen with the fifth pro page's image, title, subtitle and bottom
 * text as resource ids, and marks it as pro onboarding and the last page.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments.pro_onboarding

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseOnBoardingFragment

class ProFifthFragment : BaseOnBoardingFragment() {
    override fun getClassName(): String = javaClass.simpleName

    override fun isProOnBoarding(): Boolean = true

    override fun setOnBoardingDrawableRes(): Int = R.drawable.pro_fifth_onboarding

    override fun setOnBoardingTitle(): Int = R.string.id_341030

    override fun setOnBoardingSubtitle(): Int = R.string.id_341031

    override fun setOnBoardingBottomTxt(): Int = R.string.id_341032

    /**
     * Among these five pro screens, only this one overrides isLastFragment; the other four keep
     * whatever default the base class gives.
     */
    override fun isLastFragment(): Boolean = true
}
