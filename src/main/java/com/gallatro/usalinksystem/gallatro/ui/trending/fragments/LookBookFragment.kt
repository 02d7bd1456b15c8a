/*
 * Shows the trending posts as a full-screen swipeable pager that opens on the page index passed in
 * the "position" argument. It takes the shared TrendingViewModel from DataManager, the one
 * TrendingFragment registers, and mirrors its list into LookBookAdapter through a LiveData
 * observer tied to the view lifecycle. The dashboard bottom bar is hidden from onCreate until
 * onDestroy, so it stays hidden for the fragment's whole life, not only while its view exists.
 */
package com.gallatro.usalinksystem.gallatro.ui.trending.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.transition.Explode
import androidx.viewpager2.widget.ViewPager2
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentLookBookViewpagerBinding
import com.gallatro.usalinksystem.gallatro.domain.view_model.trending.TrendingViewModel
import com.gallatro.usalinksystem.gallatro.ui.common.MSZoomTransform
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.DashboardActivityDelegate
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.trending.adapters.LookBookAdapter

class LookBookFragment: BaseFragment() {

    private var _binding: FragmentLookBookViewpagerBinding? = null

    private val binding get() = _binding!!

    private lateinit var lookBookViewPager: ViewPager2
    private lateinit var lookBookAdapter: LookBookAdapter
    /**
     * Fetched once when the fragment is constructed, so whatever DataManager holds at that moment
     * is used for the fragment's whole life.
     */
    private var trendingPagedViewModel: TrendingViewModel = DataManager.getTrendingViewModel()
    private val msZoomTransform : MSZoomTransform = MSZoomTransform()

    private val transition = Explode()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a DashboardActivityDelegate host is stored; with any other host the bottom-bar
        // calls in onCreate and onDestroy do nothing.
        if (context is DashboardActivityDelegate) dashboardActivityDelegate = context
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dashboardActivityDelegate?.hideBottomBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        dashboardActivityDelegate?.showBottomBar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentLookBookViewpagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null only when there is no arguments bundle; a bundle without the key yields 0, the
        // first page.
        val position: Int? = arguments?.getInt("position", 0)

        transition.excludeTarget(android.R.id.statusBarBackground, true)
        transition.excludeTarget(android.R.id.navigationBarBackground, true)

        lookBookViewPager = binding.viewPagerLookBook
        lookBookViewPager.setPageTransformer(msZoomTransform)
        lookBookAdapter = LookBookAdapter()
        lookBookViewPager.adapter = lookBookAdapter


        // The jump waits until the pager has been laid out, since selecting a page before
        // measurement may not land on it; if it is already laid out with no layout pending, it
        // jumps at once.
        position?.let { pos ->
            if (!ViewCompat.isLaidOut(lookBookViewPager) || lookBookViewPager.isLayoutRequested) {
                lookBookViewPager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int,
                        bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed on the first call so later layouts do not pull the user back to
                        // the start page.
                        v.removeOnLayoutChangeListener(this)
                        lookBookViewPager.setCurrentItem(pos, false)
                    }
                })
            } else {
                lookBookViewPager.setCurrentItem(pos, false)
            }
        }

        trendingPagedViewModel.list.observe(viewLifecycleOwner,{ trendingPagedList ->
            lookBookAdapter.submitList(trendingPagedList)
        })
    }

}
