/*
 * Drives a signed-in pro through her profile's stats screens under Robolectric and checks what
 * they show against data in the stub server's world. Each test opens the pro profile, taps a view
 * inside one of its sections, waits through screen for the fragment it expects, and then reads
 * views by id, polling with waitUntil because the data arrives after the screen is built. Some
 * tests first add reviews, bookings or strikes to server.world before the profile opens, so the
 * app loads them along with the seeded data. The tests reach the overview and an empty booking
 * category, reviews, badges, earnings down to a pay period, strikes, and starting a booking.
 */
package com.gallatro.usalinksystem.gallatro.pro

import android.view.View
import android.view.ViewGroup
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import android.widget.RatingBar
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSRatingBar
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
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
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.ServicesFragment

/** The pro's stats (profile → stats graph): overview and badges, earnings, strikes. */
class ProStatsTest : AppTest() {
    /**
     * Returns the activity's current screen once it is a T whose view exists; reified T is what
     * makes the as? T check possible. The fragment is captured in shown inside the condition
     * itself, so the fragment returned is the one whose view was seen non-null, not the result of
     * a second lookup that could catch a different screen.
     */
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
        // a finger on a category row (its centre) opens that category; the toolbar's back arrow returns to All stats
        val rows = stats.findViewById<ViewGroup>(R.id.include_booking_categories)
        // Finds the Declined row by its label rather than by its position; single fails the test
        // if no row or more than one row carries that label, so a duplicated category is caught
        // here too.
        val declined = (0 until rows.childCount).map(rows::getChildAt).single { it.findViewById<TextView>(R.id.booking_category_name).text == "Declined" }
        assertEquals("0", declined.findViewById<TextView>(R.id.booking_category_count).text)
        // Tapping the row opens that category; it shows 0, so the empty screen is expected.
        declined.tap()
        val empty = screen<EmptyBookingsCategoryFragment>(activity).requireView()
        val toolbar = empty.findViewById<MaterialToolbar>(R.id.bookings_toolbar)
        assertEquals("Declined", toolbar.subtitle)
        val (title, message, button) = listOf(R.id.empty_view_title, R.id.empty_view_message, R.id.btn_share_profile).map { empty.findViewById<View>(it) }
        // Each pair is compared by edges: one view's bottom must not pass the next view's top,
        // which proves the vertical order without fixing exact positions.
        assertTrue(toolbar.bottom <= title.top && title.bottom <= message.top && message.bottom <= button.top) // title, message, then the button
        // The toolbar's navigation button is the back arrow, so this return rebuilds All stats
        // from its own toolbar rather than through system back.
        toolbar.navigationButton().tap()
        val back = screen<AllStatsFragment>(activity).requireView()
        // The rows container is looked up again on the new view. The wait lets the categories fill
        // in before they are counted, because the list is populated after the view exists.
        val rowsAgain = back.findViewById<ViewGroup>(R.id.include_booking_categories).also { again -> waitUntil { again.childCount > 0 } }
        assertEquals(rows.childCount, rowsAgain.childCount) // each category shows once again
        val card = back.findViewById<ViewGroup>(R.id.all_stats_first_container).also { card -> waitUntil { card.childCount > 0 } }
        assertEquals(1, card.childCount) // one earnings card, not one more each time All stats shows again
        // the app left and opened again (its activity stopped, then started): still one set of rows and one card
        (ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(activity)) as ActivityController<*>).pause().stop().restart().resume()
        waitUntil { true }
        assertEquals(rows.childCount, rowsAgain.childCount)
        assertEquals(1, card.childCount)
        // The requested-count button leads to the same empty-category screen, and here system back
        // returns, not the toolbar arrow.
        back.findViewById<View>(R.id.btn_requested_booking).tap()
        screen<EmptyBookingsCategoryFragment>(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        val group = screen<AllStatsFragment>(activity).requireView().findViewById<View>(R.id.group_bookings)
        // The text is turned into a String, so the comparison does not depend on which
        // CharSequence type the view holds.
        assertEquals("Bookings", group.findViewById<TextView>(R.id.txt_stats_title).text.toString())
        group.tap()
        val bookings = screen<MainBookingFragment>(activity).requireView()
        waitUntil { bookings.findViewById<View>(R.id.bookings_empty_view).visibility == View.VISIBLE }
        assertFalse(bookings.findViewById<View>(R.id.btn_start_booking).isShown) // nothing requested: only Share profile
        // On the empty list the Share profile button must be reachable; the last test checks the
        // opposite case, where a request exists.
        bookings.findViewById<View>(R.id.btn_share_profile).reach()
    }

    @Test
    fun proOpensHerReviewsFromHerStars() {
        // 24 more reviews each way (those she got, of her as a client, so her pro stars stay five), newest first, rated 1 to 5 by
        // turn: row p shows p % 5 + 1 stars, the seeded five-star review last
        synchronized(server.world) { for (p in 0 until 24) for ((to, from) in listOf(StubServer.PRO_ID to StubServer.SECOND_PRO_ID, StubServer.CLIENT_ID to StubServer.PRO_ID))
            // Both directions use the same p, so position p in either list holds p % 5 + 1 stars
            // and is p minutes old. For example, p = 7 gives 7 % 5 + 1 = 3 stars, created 420,000
            // ms ago. The seeded review is the oldest, at position 24, where 24 % 5 + 1 = 5
            // matches its five stars, so the pattern spans all 25 rows.
            server.world.reviews += mutableMapOf<String, Any?>("to" to to, "from" to from, "average" to (p % 5 + 1).toDouble(),
                "createdAt" to System.currentTimeMillis() - p * 60_000L, "asClient" to false, "isPotential" to false, "didModerate" to false) }
        val profile = openProProfile()
        val activity = profile.requireActivity() as AuthorizedDashboardActivity
        val section = section<ProProfileAdapter>(profile) as ProProfileAdapter.ViewHolder
        assertEquals(5.0f, section.proRatingBar.rating) // the seeded client's five stars
        // This taps the review section itself; its existing comment notes the stars lie at its
        // centre.
        section.allReviews.tap() // at its centre, where the stars lie
        val ratings = screen<RatingsAllFragment>(activity).requireView()
        // Checked again after the list opens, so loading all the reviews must not change the stars
        // on the profile.
        assertEquals(5.0f, section.proRatingBar.rating)
        val received = ratings.findViewById<MaterialButton>(R.id.received_selection)
        val given = ratings.findViewById<MaterialButton>(R.id.given_selection)
        // A tab's look is its background tint, resolved for the drawable state it is in now,
        // paired with its text colour. The 0 is only the fallback used when the tint list has no
        // colour for that state.
        fun colours(tab: MaterialButton) = tab.backgroundTintList!!.getColorForState(tab.drawableState, 0) to tab.currentTextColor
        val checked = colours(received)
        assertNotEquals(checked, colours(given)) // the checked tab stands out
        // Received rows use a platform RatingBar, whose float rating is cut to an Int to compare
        // with the whole star count expected.
        scrollThrough(ratings, R.id.recycle_view_all_received_ratings) { it.findViewById<RatingBar>(R.id.received_rating_bar).rating.toInt() }
        given.tap()
        // After the tap, Given must look exactly as Received did while it was checked, so the
        // checked look moves with the selection.
        assertEquals(checked, colours(given))
        scrollThrough(ratings, R.id.recycle_view_all_given_ratings) { it.findViewById<MSRatingBar>(R.id.given_rating_bar).rating }
    }

    /** Scrolls the reviews [list] to its end and back, half its height at a time, checking each shown row's stars. */
    private fun scrollThrough(ratings: View, list: Int, stars: (View) -> Int) {
        // Waits for 25 items: the 24 added in one direction plus the seeded review. The
        // RecyclerView is looked up inside the condition because it may not exist yet when polling
        // starts.
        waitUntil { ratings.findViewById<RecyclerView>(list)?.adapter?.itemCount == 25 }
        val rows = ratings.findViewById<RecyclerView>(list)
        // The list must be taller than its viewport; otherwise both scroll loops would end at once
        // and no row would be checked.
        assertTrue(rows.canScrollVertically(1))
        // The first pass scrolls down (1) until it can go no further, and the second pass scrolls
        // up (-1) to the top. Each step moves half the view's height, so the rows on screen
        // overlap from one step to the next.
        for (direction in listOf(1, -1)) while (rows.canScrollVertically(direction)) {
            rows.scrollBy(0, direction * rows.height / 2)
            waitUntil { true }
            // Each attached child is checked against its adapter position, not its index among the
            // children. For example, position 12 must show 12 % 5 + 1 = 3 stars.
            for (row in (0 until rows.childCount).map(rows::getChildAt)) assertEquals(rows.getChildAdapterPosition(row) % 5 + 1, stars(row))
        }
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
        // The wait is needed because the total is loaded from the server after the earnings screen
        // shows.
        waitUntil { year.findViewById<TextView>(R.id.total_earn_txt).text == "$65.00" } // the seeded visit's services
        details.findViewById<View>(R.id.current_year_title_include).tap()
        val yearDetail = screen<YearEarningDetailFragment>(activity).requireView()
        // The subtitle is compared with the current year from Joda-Time's clock, so the expected
        // text follows the year the test runs in.
        assertEquals(org.joda.time.DateTime.now().year.toString(), yearDetail.findViewById<MaterialToolbar>(R.id.year_earning_toolbar).subtitle) // this year's
        val periods = yearDetail.findViewById<RecyclerView>(R.id.current_year_recycler)
        (itemAt(periods, 0) as EarningsYearsAdapter.ViewHolder).periodLayout.tap()
        screen<EarningsPeriodDetailsFragment>(activity)
    }

    @Test
    fun everyVisitCountsInTheYearsEarnings() {
        // three more visits like the seeded one (20 days ago): a day after it, in its pay period, and 4 and 3 days ago, in a
        // newer one; and two in earlier years
        synchronized(server.world) { for (later in listOf(1, 16, 17, -380, -760)) server.world.bookings += server.world.booking(StubServer.COMPLETED_BOOKING_ID)!!.toMutableMap().apply {
            // Each copy takes a fresh id, so it is a separate booking, and its completion time is
            // moved by later days of 86,400,000 ms each. For example, later = 16 moves the seeded
            // visit from 20 days ago to 4 days ago, and -380 moves it 400 days back.
            put("id", server.world.newId()); put("_completedAt", get("_completedAt") as Long + later * 86_400_000L) } }
        val profile = openProProfile()
        val activity = profile.requireActivity() as AuthorizedDashboardActivity
        (section<ProProfileAdapter>(profile) as ProProfileAdapter.ViewHolder).userBadge.badgesLayout.root.tap() // "earned"
        val details = screen<EarningDetailsFragment>(activity).requireView()
        val year = details.findViewById<View>(R.id.current_year_include)
        waitUntil { year.findViewById<TextView>(R.id.total_earn_txt).text == "$260.00" } // four visits of $65.00
        details.findViewById<View>(R.id.previous_period_include).reach() // the newest period's earlier visit
        // each earlier year's row spans that year
        val years = details.findViewById<View>(R.id.previous_years_include).findViewById<RecyclerView>(R.id.current_year_recycler)
        // Two earlier-year rows, one for each of the copies moved back by 380 and 760 days.
        waitUntil { years.adapter?.itemCount == 2 }
        for (row in (0 until 2).map { itemAt(years, it).itemView.reach() }) {
            val shown = row.findViewById<TextView>(R.id.item_title).text
            // The expected text is built from the app's own format string, with the year shown in
            // the row's title. A row titled Y must read that string filled with Jan 01, Y and Dec
            // 31, Y.
            assertEquals(row.context.getString(R.string.id_281020, "Jan 01, $shown", "Dec 31, $shown"), row.findViewById<TextView>(R.id.period_date_txt).text)
        }
        details.findViewById<View>(R.id.current_year_title_include).tap() // the year's payouts: four of $62.00
        // Four payouts of $62.00 make $248.00, so the year detail shows payouts, not the $260.00
        // earned.
        assertEquals("$248.00", screen<YearEarningDetailFragment>(activity).requireView().findViewById<TextView>(R.id.total_earn_txt).text)
    }

    @Test
    fun proReadsWhySheGotAStrike() {
        // One active, unblocked strike, created a day ago (86,400,000 ms), tied to the seeded
        // completed booking and issued to the pro; its reason text is read back on the info
        // screen.
        server.world.strikes += mutableMapOf<String, Any?>("isActive" to true, "isBlock" to false, "isCompensated" to false, "isCharged" to false,
            "createdAt" to System.currentTimeMillis() - 86_400_000L, "bookingId" to StubServer.COMPLETED_BOOKING_ID,
            "reason" to "Canceled an accepted appointment", "issuedTo" to StubServer.PRO_ID, "issuedBy" to "system")
        val profile = openProProfile()
        val activity = profile.requireActivity() as AuthorizedDashboardActivity
        (section<ProProfileAdapter>(profile) as ProProfileAdapter.ViewHolder).userBadge.strikeLayout.root.tap()
        val active = screen<ProfileStrikesFragment>(activity).requireView().findViewById<RecyclerView>(R.id.strikes_active_recycler)
        // Exactly one active row is expected, since the strike added above is the only one.
        waitUntil { (active.adapter?.itemCount ?: 0) == 1 }
        (itemAt(active, 0) as StrikesAdapter.ViewHolder).btnInfo.tap()
        val info = screen<StrikeInfoFragment>(activity).requireView()
        assertEquals("Canceled an accepted appointment", info.findViewById<TextView>(R.id.strike_info_reason).text)
        // back on her strikes, on a phone with no email app, "Contact us" leaves her there
        activity.onBackPressedDispatcher.onBackPressed()
        val strikes = screen<ProfileStrikesFragment>(activity)
        // With activity checking on, Robolectric starts an activity only if something resolves the
        // intent. With no email app installed, Contact us cannot open one.
        shadowOf(activity.application).checkActivities(true)
        strikes.requireView().findViewById<View>(R.id.btn_contact_us).tap()
        // The same fragment instance being current shows the tap neither left the screen nor
        // replaced it.
        assertEquals(strikes, currentScreen(activity))
    }

    @Test
    fun proWithARequestStartsABookingFromHerBookings() {
        // a copy of the seeded visit, requested by Maria from Ken, so her stats show one request
        synchronized(server.world) { server.world.bookings += server.world.booking(StubServer.COMPLETED_BOOKING_ID)!!.toMutableMap().apply {
            // This copy swaps the parties: the pro receives the service and the second pro
            // provides it, so it counts as a booking she requested.
            put("id", server.world.newId()); put("serviceReceiver", StubServer.PRO_ID); put("serviceProvider", StubServer.SECOND_PRO_ID) } }
        val profile = openProProfile()
        val activity = profile.requireActivity() as AuthorizedDashboardActivity
        (section<ProProfileAdapter>(profile) as ProProfileAdapter.ViewHolder).allStats.tap()
        val stats = screen<AllStatsFragment>(activity).requireView()
        // The wait is needed because the requested count loads after All stats shows.
        waitUntil { stats.findViewById<TextView>(R.id.booking_requested_count).text == "1" }
        stats.findViewById<View>(R.id.group_bookings).tap()
        val bookings = screen<MainBookingFragment>(activity).requireView()
        val start = bookings.findViewById<View>(R.id.btn_start_booking)
        waitUntil { start.isShown }
        // With a request present, Start booking shows and Share profile does not, the reverse of
        // the empty case in the first test.
        assertFalse(bookings.findViewById<View>(R.id.btn_share_profile).isShown)
        start.tap()
        // Start booking must lead to the services screen.
        screen<ServicesFragment>(activity)
    }
}
