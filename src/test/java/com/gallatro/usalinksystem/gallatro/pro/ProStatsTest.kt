package com.gallatro.usalinksystem.gallatro.pro

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gallatro.usalinksystem.gallatro.AppTest
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.ProProfileAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.AllStatsFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.EmptyBookingsCategoryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.StrikesAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.strike.ProfileStrikesFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.strike.StrikeInfoFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.earnings.EarningsYearsAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.earning.EarningDetailsFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.earning.EarningsPeriodDetailsFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.earning.YearEarningDetailFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.GeneralInfoProfileAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.MainBookingFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ProfileBadgesFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings.RatingsAllFragment

/** The pro's stats (profile → stats graph): overview and badges, earnings, strikes. */
class ProStatsTest : AppTest() {
    private inline fun <reified T : Fragment> AppTest.screen(activity: AuthorizedDashboardActivity): T {
        var shown: T? = null
        waitUntil { (currentScreen(activity) as? T)?.also { shown = it }?.view != null }
        return shown!!
    }

    @Test
    fun proSeesOverviewStatsAndAnEmptyBookingCategory() {
        val profile = openProProfile()
        val activity = profile.requireActivity() as AuthorizedDashboardActivity
        (section<ProProfileAdapter>(profile) as ProProfileAdapter.ViewHolder).allStats.tap()
        val stats = screen<AllStatsFragment>(activity).requireView()
        val received = stats.findViewById<View>(R.id.rating_received_item).findViewById<TextView>(R.id.rating_count)
        waitUntil { received.text == "1" } // the seeded client's review of the pro
        assertEquals("1", stats.findViewById<View>(R.id.rating_given_item).findViewById<TextView>(R.id.rating_count).text)
        assertEquals("0", stats.findViewById<TextView>(R.id.booking_requested_count).text) // the pro requested no visit herself
        stats.findViewById<View>(R.id.btn_requested_booking).tap()
        screen<EmptyBookingsCategoryFragment>(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        screen<AllStatsFragment>(activity).requireView().findViewById<View>(R.id.group_bookings).tap()
        val bookings = screen<MainBookingFragment>(activity).requireView()
        waitUntil { bookings.findViewById<View>(R.id.bookings_empty_view).visibility == View.VISIBLE }
    }

    @Test
    fun proOpensHerReviewsFromHerStars() {
        val profile = openProProfile()
        val activity = profile.requireActivity() as AuthorizedDashboardActivity
        val section = section<ProProfileAdapter>(profile) as ProProfileAdapter.ViewHolder
        assertEquals(5.0f, section.proRatingBar.rating) // the seeded client's five stars
        section.allReviews.tap() // at its centre, where the stars lie
        screen<RatingsAllFragment>(activity)
        assertEquals(5.0f, section.proRatingBar.rating)
    }

    @Test
    fun proOpensHerBadgesFromTheProfileHeader() {
        val profile = openProProfile()
        val activity = profile.requireActivity() as AuthorizedDashboardActivity
        (section<GeneralInfoProfileAdapter>(profile) as GeneralInfoProfileAdapter.ViewHolder).badgesLayout.root.tap()
        screen<ProfileBadgesFragment>(activity)
    }

    @Test
    fun proFollowsHerEarningsDownToAPayPeriod() {
        val profile = openProProfile()
        val activity = profile.requireActivity() as AuthorizedDashboardActivity
        (section<ProProfileAdapter>(profile) as ProProfileAdapter.ViewHolder).userBadge.badgesLayout.root.tap() // "earned"
        val details = screen<EarningDetailsFragment>(activity).requireView()
        val year = details.findViewById<View>(R.id.current_year_include)
        waitUntil { year.findViewById<TextView>(R.id.total_earn_txt).text == "$65.00" } // the seeded visit's services
        details.findViewById<View>(R.id.current_year_title_include).tap()
        val periods = screen<YearEarningDetailFragment>(activity).requireView().findViewById<RecyclerView>(R.id.current_year_recycler)
        (itemAt(periods, 0) as EarningsYearsAdapter.ViewHolder).periodLayout.tap()
        screen<EarningsPeriodDetailsFragment>(activity)
    }

    @Test
    fun proReadsWhySheGotAStrike() {
        server.world.strikes += mutableMapOf<String, Any?>("isActive" to true, "isBlock" to false, "isCompensated" to false, "isCharged" to false,
            "createdAt" to System.currentTimeMillis() - 86_400_000L, "bookingId" to StubServer.COMPLETED_BOOKING_ID,
            "reason" to "Canceled an accepted appointment", "issuedTo" to StubServer.PRO_ID, "issuedBy" to "system")
        val profile = openProProfile()
        val activity = profile.requireActivity() as AuthorizedDashboardActivity
        (section<ProProfileAdapter>(profile) as ProProfileAdapter.ViewHolder).userBadge.strikeLayout.root.tap()
        val active = screen<ProfileStrikesFragment>(activity).requireView().findViewById<RecyclerView>(R.id.strikes_active_recycler)
        waitUntil { (active.adapter?.itemCount ?: 0) == 1 }
        (itemAt(active, 0) as StrikesAdapter.ViewHolder).btnInfo.tap()
        val info = screen<StrikeInfoFragment>(activity).requireView()
        assertEquals("Canceled an accepted appointment", info.findViewById<TextView>(R.id.strike_info_reason).text)
    }
}
