/*
 * Serves pre-built page fragments to a ViewPager2 in list order; the page count equals the list
 * size.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.secondary_profile

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerAdapter(fragment: Fragment, private val newProfileFragments: List<Pair<String, Fragment>>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return newProfileFragments.size
    }

    /**
     * Returns the stored instance rather than creating a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return newProfileFragments[position].second
    }
}
