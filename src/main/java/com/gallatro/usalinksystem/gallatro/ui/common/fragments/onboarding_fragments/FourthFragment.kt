/*
 * Supplies this onboarding page to BaseOnBoardingFragment as resource IDs for its drawable, title,
 * subtitle and bottom text, and leaves isLastFragment to the base class.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments.onboarding_fragments

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseOnBoardingFragment

class FourthFragment : BaseOnBoardingFragment() {
    /**
     * Reads the runtime class, so it reports the actual subclass's simple name.
     */
    override fun getClassName(): String {
        return this.javaClass.simpleName
    }

    override fun setOnBoardingDrawableRes() = R.drawable.fourth_onboarding

    override fun setOnBoardingTitle() = R.string.id_341011

    override fun setOnBoardingSubtitle() = R.string.id_341012

    override fun setOnBoardingBottomTxt() = R.string.id_341013
}
