/*
 * ViewPager adapter that serves a replaceable list of onboarding fragments, resuming only the
 * current page. getItem reports each requested position to onPageChanged before returning the
 * fragment.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class OnBoardingFragmentAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var onBoardingFragments: List<Fragment> = arrayListOf()
    var onPageChanged: ((position: Int) -> Unit)? = null

    override fun getItem(position: Int): Fragment {
        onPageChanged?.invoke(position)
        return onBoardingFragments[position]
    }

    /**
     * POSITION_NONE makes the pager drop and rebuild every page after setFragmentsList, so old
     * fragments are not kept.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getCount(): Int {
        return onBoardingFragments.size
    }

    fun setFragmentsList(onBoardingFragments: List<Fragment>) {
        this.onBoardingFragments = onBoardingFragments
        notifyDataSetChanged()
    }
}
