/*
 * onCreate reads the tutorial flag, wires the pager and buttons, then loads one of two five-page
 * lists through showPages. showPages swaps the adapter's list, returns to page 0, reattaches the
 * indicator and refreshes the buttons. The page-change listener keeps the buttons in step as the
 * user swipes. pages mirrors the adapter's list so that the skip button and updateControls can
 * check the last index and the kind of page. finishOnBoarding is the exit for both the skip button
 * on the last page and the get-started button.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.ActivityOnBoardingBinding
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.BaseActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.UnauthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.common.adapters.OnBoardingFragmentAdapter
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseOnBoardingFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.onboarding_fragments.FifthFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.onboarding_fragments.FirstFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.onboarding_fragments.FourthFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.onboarding_fragments.SecondFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.onboarding_fragments.ThirdFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.pro_onboarding.ProFifthFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.pro_onboarding.ProFirstFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.pro_onboarding.ProFourthFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.pro_onboarding.ProSecondFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.pro_onboarding.ProThirdFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.activities.ActivityStarter

/**
 * Onboarding carousel. On first launch it shows the client pages, with a way over to the pro
 * pages; as the pro tutorial (isTutorial) it shows the pro pages only and hands back to the
 * starter's listener when left. Leaving the first-launch carousel routes to a dashboard.
 */
class OnBoardingActivity : BaseActivity(), OnBoardingListener {

    private lateinit var binding: ActivityOnBoardingBinding
    private lateinit var onBoardingAdapter: OnBoardingFragmentAdapter
    /**
     * Always the list last handed to the adapter; empty until onCreate shows the first set, so
     * lastIndex is -1 then.
     */
    private var pages: List<BaseOnBoardingFragment> = emptyList()
    /**
     * Read once from the intent; it decides the starting page set and where finishOnBoarding goes.
     */
    private var isTutorial = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra counts as false, which gives the first-launch carousel.
        isTutorial = intent.getBooleanExtra(IS_TUTORIAL, false)

        onBoardingAdapter = OnBoardingFragmentAdapter(supportFragmentManager)
        binding.onBoardingPager.adapter = onBoardingAdapter
        binding.onBoardingPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateControls(position)
            }
        })

        // Replaces the client pages in the same pager and starts the pro set over at page 0.
        binding.proButton.setOnClickListener { showProOnBoarding() }
        // With five pages lastIndex is 4: a tap on page 2 jumps to page 4, and a tap on page 4
        // calls finishOnBoarding.
        binding.skipDoneButton.setOnClickListener {
            // Skip jumps to the last page; on the last page it leaves the carousel.
            if (binding.onBoardingPager.currentItem >= pages.lastIndex) finishOnBoarding()
            else binding.onBoardingPager.currentItem = pages.lastIndex
        }
        binding.buttonOnboardingGetStarted.setOnClickListener { finishOnBoarding() }

        if (isTutorial) showProOnBoarding()
        else showPages(listOf(FirstFragment(), SecondFragment(), ThirdFragment(), FourthFragment(), FifthFragment()))
    }

    override fun showProOnBoarding() {
        showPages(
            listOf(ProFirstFragment(), ProSecondFragment(), ProThirdFragment(), ProFourthFragment(), ProFifthFragment())
        )
    }

    private fun showPages(onBoardingPages: List<BaseOnBoardingFragment>) {
        pages = onBoardingPages
        onBoardingAdapter.setFragmentsList(onBoardingPages)
        binding.onBoardingPager.currentItem = 0
        // Reattached after each list swap so the indicator reads the new list.
        binding.circleIndicator.setViewPager(binding.onBoardingPager)
        // Called directly because the pager reports onPageSelected only when the page changes. If
        // the pro button is tapped on page 0, setting page 0 again fires nothing.
        updateControls(0)
    }

    private fun updateControls(position: Int) {
        // Positions outside pages, for example while pages is still empty, leave the buttons as
        // they are.
        val page = pages.getOrNull(position) ?: return
        binding.buttonOnboardingGetStarted.isVisible = page.isLastFragment()
        // The way over to the pro pages is offered on the client pages only.
        binding.proButton.isVisible = !page.isProOnBoarding()
    }

    private fun finishOnBoarding() {
        if (isTutorial) {
            // finish runs only when there is no listener, or when onFinish yields null; otherwise
            // the listener handles leaving.
            ActivityStarter.getActivityLifeCycleListener()?.onFinish(this) ?: finish()
            return
        }
        // An existing session counts as signed in; otherwise the Boolean from checkSelf's callback
        // chooses the dashboard.
        if (DataManager.currentSession != null) openDashboard(true)
        else DataManager.checkSelf(applicationContext) { openDashboard(it) }
    }

    private fun openDashboard(isAuthorized: Boolean) {
        // true opens AuthorizedDashboardActivity and false opens UnauthorizedDashboardActivity.
        DataManager.startAuthStateActivity(
            if (isAuthorized) AuthorizedDashboardActivity::class.java else UnauthorizedDashboardActivity::class.java,
            this
        )
    }

    companion object {
        private const val IS_TUTORIAL = "isTutorial"

        /**
         * isTutorial defaults to false, which gives the first-launch carousel.
         */
        fun getIntent(context: Context, isTutorial: Boolean = false): Intent =
            Intent(context, OnBoardingActivity::class.java).putExtra(IS_TUTORIAL, isTutorial)
    }
}
