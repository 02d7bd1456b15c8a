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
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.GeneralInfoProfileAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.MainBookingFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ProfileBadgesFragment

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
        (section<ProProfileAdapter>(profile) as ProProfileAdapter.ViewHolder).allStats.performClick()
        val stats = screen<AllStatsFragment>(activity).requireView()
        val received = stats.findViewById<View>(R.id.rating_received_item).findViewById<TextView>(R.id.rating_count)
        waitUntil { received.text == "1" } // the seeded client's review of the pro
        assertEquals("1", stats.findViewById<View>(R.id.rating_given_item).findViewById<TextView>(R.id.rating_count).text)
        assertEquals("0", stats.findViewById<TextView>(R.id.booking_requested_count).text) // the pro requested no visit herself
        stats.findViewById<View>(R.id.btn_requested_booking).performClick()
        screen<EmptyBookingsCategoryFragment>(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        screen<AllStatsFragment>(activity).requireView().findViewById<View>(R.id.group_bookings).performClick()
        val bookings = screen<MainBookingFragment>(activity).requireView()
        waitUntil { bookings.findViewById<View>(R.id.bookings_empty_view).visibility == View.VISIBLE }
    }

    @Test
    fun proOpensHerBadgesFromTheProfileHeader() {
        val profile = openProProfile()
        val activity = profile.requireActivity() as AuthorizedDashboardActivity
        (section<GeneralInfoProfileAdapter>(profile) as GeneralInfoProfileAdapter.ViewHolder).badgesLayout.root.performClick()
        screen<ProfileBadgesFragment>(activity)
    }
}
