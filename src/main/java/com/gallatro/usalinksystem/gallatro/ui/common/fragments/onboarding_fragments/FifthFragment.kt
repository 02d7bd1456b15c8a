/*
 * Supplies this onboarding page to BaseOnBoardingFragment as resource IDs for its drawable, title,
 * subtitle and bottom text, and overrides isLastFragment to return true.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments.onboarding_fragments

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseOnBoardingFragment

class FifthFragment : BaseOnBoardingFragment() {
    /**
     * Reads the runtime class, so it reports the actual subclass's simple name.
     */
    override fun getClassName(): String {
        return this.javaClass.simpleName
    }

    override fun setOnBoardingDrawableRes() = R.drawable.fifth_onboarding

    override fun setOnBoardingTitle() = R.string.id_341014

    override fun setOnBoardingSubtitle() = R.string.id_341015

    override fun isLastFragment() = true

    override fun setOnBoardingBottomTxt() = R.string.id_341016
}
