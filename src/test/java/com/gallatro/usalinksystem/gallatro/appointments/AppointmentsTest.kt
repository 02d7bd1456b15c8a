/*
 * Exercises the appointments list, the appointment screen and the requests sent from them, end to
 * end against StubServer. Each test first sets up bookings through DataManager request calls,
 * signing in as the client or the pro before each call that must come from that side. It then
 * opens the dashboard as one user and drives the list, the filter dialog, the appointment's bottom
 * actions, the confirmation dialogs and the reason screens with the helpers of
 * AppointmentFlowTest. Outcomes are checked either on the server's booking records, through status
 * and field, or on the views the screen shows. Steps that depend on delayed UI work wait with
 * waitUntil rather than assuming it has finished.
 */
package com.gallatro.usalinksystem.gallatro.appointments

import android.content.DialogInterface
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentDirectRequestProModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.service.MSFirebaseMessaging
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.AppointmentItemFragment
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view.AvaReschedule
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view.ConfirmAvailabilityFragment
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.SelectProFragment
import com.gallatro.usalinksystem.gallatro.ui.common.activities.SplashActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.week.AvaWeekView
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.dialogs.AppointmentProProfileFragment
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.ViewGroup
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.plainMap
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.location_details.LocationDetailsFragment
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.location_details.SpecialEventFragment
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.LocationView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.ServiceTotalView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.SubtotalView
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentStatus
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.stubserver.World
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.AppointmentFilterDialog
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.AppointmentsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The appointments list, one appointment, and the requests made from it. */
class AppointmentsTest : AppointmentFlowTest() {

    @Test
    fun proFiltersListByStatus() {
        // Created before the dashboard opens, so the first load of the pro's list already holds
        // this pending request beside the seeded completed booking.
        val pending = clientRequestsDirect()
        openDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        // Both ids must be present before filtering; otherwise the single-item result below could
        // come from a list that has not finished loading.
        waitUntil { listed().containsAll(listOf(pending, StubServer.COMPLETED_BOOKING_ID)) }

        val list = screen<AppointmentsFragment>()
        // isShown is false when the view or any ancestor is hidden, so this checks that the button
        // is not visible at all, not only that it is unset.
        assertFalse(list.requireView().findViewById<View>(R.id.btn_share_profile).isShown) // no Share profile over the bookings
        assertFalse(list.requireView().findViewById<View>(R.id.filters).isShown) // nor a Filters button: the toolbar filters
        list.requireView().findViewById<Toolbar>(R.id.toolbar_appointment).tapMenu(R.id.action_filter)
        // The filter dialog is a child of the list fragment, so it is looked up in that fragment's
        // child manager, not in the nav host's manager.
        val filter = dialogFragment<AppointmentFilterDialog> { list.childFragmentManager }
        val statuses = filter.requireView().findViewById<ViewGroup>(R.id.statuses_layout)
        for (row in (0 until statuses.childCount).map { statuses.getChildAt(it) as ViewGroup }) // each box's status name stands above it; the box has no words of its own
            // For every status row, the box carries empty text and its status_name label has text,
            // and the label's index in the row comes before the box's index.
            assertTrue(row.findViewById<CompoundButton>(R.id.checkbox_status).let { box -> box.text.isEmpty() && row.findViewById<TextView>(R.id.status_name).run { text.isNotEmpty() && row.indexOfChild(this) < row.indexOfChild(box) } })
        // The whole row is tapped here, whereas the second pass below taps the box itself; both
        // ways must toggle the status.
        statuses.getChildAt(7).tap() // COMPLETED
        filter.requireView().findViewById<Toolbar>(R.id.toolbar_appointment_filter).tapMenu(R.id.close_btn)

        // With only COMPLETED ticked, the freshly requested pending booking must drop out and the
        // seeded completed booking must stay.
        waitUntil { listed() == listOf(StubServer.COMPLETED_BOOKING_ID) }

        // a finger on a status's box, not on its row, filters the list to that status, and the row shows its tick
        list.requireView().findViewById<Toolbar>(R.id.toolbar_appointment).tapMenu(R.id.action_filter)
        // The dialog opens again with COMPLETED still ticked from the first pass, which is why
        // that box is turned off first.
        val again = dialogFragment<AppointmentFilterDialog> { list.childFragmentManager }.requireView()
        val rows = again.findViewById<ViewGroup>(R.id.statuses_layout)
        rows.getChildAt(7).findViewById<View>(R.id.checkbox_status).tap() // COMPLETED off
        rows.getChildAt(0).findViewById<View>(R.id.checkbox_status).tap() // PENDING on
        // The tick is a separate image, so the test checks that it is shown and that it has a
        // drawable set.
        assertTrue(rows.getChildAt(0).findViewById<ImageView>(R.id.image_checked).run { isShown && drawable != null })
        again.findViewById<Toolbar>(R.id.toolbar_appointment_filter).tapMenu(R.id.close_btn)
        // Now only PENDING is ticked, so only the request made at the start of the test remains.
        waitUntil { listed() == listOf(pending) }
    }

    @Test
    fun proOpensAppointmentFromList() {
        val id = clientRequestsDirect()
        openDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        val detail = openAppointment(id)
        // A direct request nobody has answered yet opens in the pending-direct-request state.
        assertEquals(AppointmentStatus.PendingDirectRequest.id, detail.viewModel.booking!!.status)
        // A non-empty container shows that the screen built its sections for the loaded booking.
        assertTrue(detail.binding.container.childCount > 0)
    }

    @Test
    fun proReadsHerPayoutOnACompletedVisit() {
        openDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        // The completed booking is seeded on the server, so no request call is needed before
        // opening it.
        val receipt = openAppointment(StubServer.COMPLETED_BOOKING_ID).binding.container as ViewGroup
        // Waits for the total row, because the receipt sections are laid out after the booking
        // loads.
        waitUntil { receipt.all(ServiceTotalView::class.java).isNotEmpty() }
        // Maps each subtotal row's title to its value text, so rows can be looked up by the words
        // shown.
        val rows = receipt.all(SubtotalView::class.java).associate { it.findViewById<TextView>(R.id.txt_subtotal_title).text.toString() to it.findViewById<TextView>(R.id.txt_subtotal_value).text.toString() }
        assertEquals("$65.00", rows["Booking total"]) // the haircut's price, before the service fee
        // Worked number: $65.00 less 20% is $52.00, and adding the $10 tip gives $62.00. single()
        // also requires exactly one total row.
        assertEquals("$62.00", receipt.all(ServiceTotalView::class.java).single().findViewById<TextView>(R.id.txt_total).text.toString()) // less 20%, plus the $10 tip
    }

    @Test
    fun proSeesAcceptedAppointmentsAddressOnTheMap() {
        // The booking is already accepted, the state this test expects to show the address on a
        // map.
        val id = acceptedAppointment()
        openDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        val detail = openAppointment(id)
        val map = detail.binding.container.all(LocationView::class.java).single().findViewById<MapView>(R.id.location_map_view).plainMap
        // The marker is placed asynchronously, so the test waits for it before reading the map.
        waitUntil { map.markers.isNotEmpty() }
        val place = detail.viewModel.booking!!.location!!
        assertEquals(LatLng(place.lat, place.lng), map.markers.single().position)
        // CameraPosition takes target, zoom, tilt and bearing, so the camera must be centred on
        // the booking's location at zoom 17 with no tilt or rotation.
        assertEquals(CameraPosition(LatLng(place.lat, place.lng), 17f, 0f, 0f), map.camera)
    }

    @Test
    fun bookingPushOpensTheAppointment() {
        val id = clientRequestsDirect()
        // Signing in as the pro makes the push below arrive at the booking's recipient.
        signIn(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the flag is stored before the messaging service and
        // the splash activity run.
        app.getSharedPreferences("CREDENTIALS", 0).edit().putBoolean("isFirstLaunch", false).commit()
        // The payload is a JSON string under the "data" key holding a type and the new booking's
        // id.
        val push = RemoteMessage.Builder("app@fcm").addData("data", "{\"type\":\"5\",\"id\":\"$id\"}").build()
        // The service is created and fed the message directly, as the messaging library would do
        // on delivery.
        Robolectric.buildService(MSFirebaseMessaging::class.java).create().get().onMessageReceived(push)

        // single() requires that exactly one notification was posted for the push.
        val notice = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The last intent saved by the notification's pending intent is what a tap on it would
        // send.
        val tap = shadowOf(notice.contentIntent).savedIntents.last()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        // The splash starts the dashboard asynchronously, so the started intent is captured once
        // it appears and reused below.
        var dashboard: Intent? = null
        waitUntil { shadowOf(splash).nextStartedActivity?.also { dashboard = it } != null }
        // Building the dashboard with that exact intent carries the booking id through to
        // navigation.
        activity = Robolectric.buildActivity(AuthorizedDashboardActivity::class.java, dashboard).setup().get()
        // Passing means the dashboard navigated straight to this booking's screen, not to the
        // list.
        waitUntil { (current as? AppointmentItemFragment)?.viewModel?.booking?.id == id }
    }

    @Test
    fun proAcceptsDirectRequest() {
        val id = clientRequestsDirect()
        openDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        openAppointment(id)
        action(R.id.btn2)
        // The positive button confirms the accept; the server status then moves from pending to
        // accepted.
        dialogButton()
        waitUntil { status(id) == World.ST_ACCEPTED }
    }

    @Test
    fun proDeclinesDirectRequestWithReason() {
        val id = clientRequestsDirect()
        openDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        openAppointment(id)
        action(R.id.btn0)
        dialogButton()
        // The reason is chosen from the list and the detail is typed on the next screen.
        giveReason("Will be out of town", "Back next month")
        waitUntil { status(id) == World.ST_DECLINED }
        // The server stores the reason and the detail joined as "reason: detail". Compare the
        // cancel test below, which sends no detail and stores the reason alone.
        assertEquals("Will be out of town: Back next month", field(id, "declineReason"))
        // The open screen reloads after the decline and must show the declined state without being
        // reopened.
        waitUntil { detail().viewModel.booking?.status == AppointmentStatus.DeclinedAppointment.id }
    }

    @Test
    fun proOffersTimeOnPoolRequest() {
        val start = workday()
        val id = clientRequestsPool(start)
        openDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        // The request's total at the pro's price for its blowout, in the list row and as the detail's Total.
        waitUntil { id in listed() && list()!!.findViewHolderForAdapterPosition(listed().indexOf(id)) != null }
        val row = list()!!.findViewHolderForAdapterPosition(listed().indexOf(id))!!.itemView
        // The list row and the detail's Total must both show the pro's price for the blowout,
        // $45.00.
        assertEquals("$45.00", row.findViewById<TextView>(R.id.appointment_price).text.toString())
        val total = openAppointment(id).binding.container.all(ServiceTotalView::class.java).single()
        assertEquals("$45.00", total.findViewById<TextView>(R.id.txt_total).text.toString())
        // On a pool request the right action offers a time.
        action(R.id.btn2) // submit a time
        val schedule = dialogFragment<AvaReschedule>()
        val week = schedule.requireView().findViewById<AvaWeekView>(R.id.ava_week_view)
        // One hour after the window's start, for example 11:00 when start is 10:00. This is well
        // inside the two-day window the pool request asks for.
        val offered = start + 3_600_000L
        // The week view fills its selectable times asynchronously, so the test waits until the
        // offered time is one of them.
        waitUntil { offered in week.calendarWeekModel.weekSelection.unixTimes }
        // The cell index equals the time's index in unixTimes, so the click picks exactly that
        // hour.
        week.msWeekView.onClickCell(week.calendarWeekModel.weekSelection.unixTimes.indexOf(offered))
        schedule.requireView().findViewById<View>(R.id.btn_save).tap()
        // The confirmation is shown from the schedule dialog's own parent manager.
        val confirm = dialogFragment<ConfirmAvailabilityFragment> { schedule.parentFragmentManager }
        confirm.requireView().findViewById<View>(R.id.right_button).tap()
        // The dialog after confirming is closed with its negative button, then the test waits for
        // the offer to reach the server.
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        waitUntil { server.world.booking(id)!!.let { b -> (b["pool"] as List<*>).isNotEmpty() } }
        @Suppress("UNCHECKED_CAST")
        val offer = (field(id, "pool") as List<Map<String, Any?>>).single()
        assertEquals(StubServer.PRO_ID, offer["id"])
        // The stored offer must carry the pro's id and the exact millisecond time that was picked.
        assertEquals(offered, offer["date"])
    }

    @Test
    fun clientChoosesProOffer() {
        val start = workday()
        val id = clientRequestsPool(start)
        signIn(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        // The pro's offer is sent through the request call, at the pool window's start time.
        check(call { DataManager.sendOfferPoolRequest(id, false, start, null, it) } is Success<*>)

        openDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val detail = openAppointment(id)
        // Each offer on the screen is a view with the user_appointment_layout id, and exactly one
        // is expected.
        val offers = (detail.binding.container as ViewGroup).all(View::class.java).filter { it.id == R.id.user_appointment_layout }
        (offers.single().parent as View).tap()
        val select = screen<SelectProFragment>()
        // The payment agreement is ticked first, before the accept button is tapped.
        select.requireView().findViewById<CompoundButton>(R.id.checkbox_agree_payment).reach().isChecked = true
        select.requireView().findViewById<View>(R.id.btn_accept_pro).tap()
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        waitUntil { status(id) == World.ST_ACCEPTED }
        // Choosing the offer makes the offering pro the booking's service provider.
        assertEquals(StubServer.PRO_ID, field(id, "serviceProvider"))
    }

    @Test
    fun clientCancelsPendingRequest() {
        val id = clientRequestsDirect()
        openDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        openAppointment(id)
        action(R.id.btn0)
        dialogButton()
        // No detail is typed, so the stored reason below is the chosen reason alone.
        giveReason("Schedule conflict")
        // A client cancelling a pending direct request ends in the canceled-direct status, not the
        // declined one.
        waitUntil { status(id) == World.ST_CANCELED_DIRECT }
        assertEquals("Schedule conflict", field(id, "declineReason"))
    }

    @Test
    fun proCancelsAcceptedAppointmentAndTakesStrike() {
        val id = acceptedAppointment()
        openDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        openAppointment(id)
        action(R.id.btn0)
        dialogButton()
        giveReason("Health issues")
        waitUntil { status(id) == World.ST_DECLINED }
        // A pro cancelling an already accepted visit is recorded as a strike: exactly one entry is
        // added to the list.
        assertEquals(1, (field(id, "proStrike") as List<*>).size)
    }

    @Test
    fun clientReschedulesAcceptedAppointment() {
        // The visit is accepted at 10:00 and moved below to 14:00 on the same workday.
        val id = acceptedAppointment(workday(hour = 10))
        openDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        openAppointment(id)
        action(R.id.btn2) // reschedule
        val schedule = dialogFragment<AvaReschedule>()
        val week = schedule.requireView().findViewById<AvaWeekView>(R.id.ava_week_view)
        val later = workday(hour = 14)
        // The 14:00 slot must be offered in the week view before it can be clicked.
        waitUntil { later in week.calendarWeekModel.weekSelection.unixTimes }
        week.msWeekView.onClickCell(week.calendarWeekModel.weekSelection.unixTimes.indexOf(later))
        schedule.requireView().findViewById<View>(R.id.btn_save).tap()
        // After the new time is saved, the reschedule flow asks for a reason before sending.
        giveReason("Schedule conflict", "Meeting moved")
        // The booking waits in the reschedule status with the new date until the pro answers.
        waitUntil { status(id) == World.ST_RESCHEDULE }
        @Suppress("UNCHECKED_CAST")
        assertEquals(later, (field(id, "reschedule") as Map<String, Any?>)["date"])
    }

    @Test
    fun proAcceptsClientsNewTime() {
        val id = acceptedAppointment()
        val later = workday(hour = 15)
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        // The client asks for the new time through the request call, so the pro's screen opens on
        // a pending reschedule.
        check(call { DataManager.sendRescheduleRequestForAcceptedAppt(id, later, "Schedule conflict", it) } is Success<*>)
        openDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        openAppointment(id)
        action(R.id.btn2)
        dialogButton()
        // Accepting the new time returns the booking to accepted, and the start date becomes the
        // requested time.
        waitUntil { status(id) == World.ST_ACCEPTED }
        assertEquals(later, field(id, "startDate"))
    }

    @Test
    fun proExplainsExpiredRequest() {
        val id = clientRequestsDirect(workday(days = 3))
        // Moves the server clock forward one day and one minute, with the visit still ahead of it.
        // The test expects this to be enough for the request to show as expired.
        server.advanceClock(World.DAY + 60_000)
        openDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        openAppointment(id)
        assertEquals(AppointmentStatus.ExpiredDirectRequest.id, detail().viewModel.booking!!.status)
        // On an expired request the left action goes straight to the reason text, with no
        // confirmation dialog and no reason list.
        action(R.id.btn0)
        enterReason("I was at a wedding all weekend")
        // expReason stays null until the text is sent, so waiting for a non-null value marks the
        // save.
        waitUntil { field(id, "expReason") != null }
        assertEquals("I was at a wedding all weekend", field(id, "expReason"))
    }

    @Test
    fun clientViewsProFromAppointment() {
        val id = acceptedAppointment()
        openDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val detail = openAppointment(id)
        (detail.binding.container.getChildAt(0) as ViewGroup).getChildAt(0).tap() // header
        val profile = screen<AppointmentProProfileFragment>()
        // The profile loads asynchronously; the test waits until the pro's name appears in any of
        // its text views.
        waitUntil { (profile.view as ViewGroup).all(TextView::class.java).any { it.text?.contains("Maria") == true } }
        profile.requireView().findViewById<View>(R.id.layout_review).tap() // her reviews
        // Tapping the review block navigates the dashboard to the ratings destination.
        waitUntil { activity.navController!!.currentDestination?.id == R.id.ratingsFragment }
    }

    @Test
    fun clientAddsLocationDetails() {
        val id = clientRequestsDirect()
        openDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        // The add-details button is tapped on the freshly opened appointment screen.
        openAppointment(id).requireView().findViewById<View>(R.id.add_location_details_btn).tap()
        val details = dialogFragment<LocationDetailsFragment>()
        details.requireView().findViewById<View>(R.id.include_special_event).tap()
        // The special-event picker is a child of the location-details dialog, so it is looked up
        // in that dialog's manager.
        val event = dialogFragment<SpecialEventFragment> { details.childFragmentManager }
        // The choice is read from a string resource, so the comparison uses the same text the
        // check box shows.
        val choice = activity.getString(R.string.id_191157)
        (event.view as ViewGroup).all(CheckBox::class.java).first { it.text == choice }.tap()
        event.requireView().findViewById<Toolbar>(R.id.toolbar).tapMenu(R.id.save_btn)
        details.requireView().findViewById<View>(R.id.btn_submit).tap()
        // The appointment reloads and shows the saved choice, with no add button left
        waitUntil { detail().view?.findViewById<View>(R.id.view_special_event)?.findViewById<TextView>(R.id.tv_value)?.text?.toString() == choice }
        // Once details are saved the add button is hidden, leaving only the saved values.
        assertFalse(detail().requireView().findViewById<View>(R.id.add_location_details_btn).isShown)
        @Suppress("UNCHECKED_CAST")
        assertEquals(choice, ((field(id, "locationDetails") as Map<String, Any?>)["eventType"] as Map<String, Any?>)["selection"])
    }

    // ---- rules and error paths ----

    @Test
    fun acceptingOverlappingRequestConfirmsDecliningTheOther() {
        val start = workday()
        // First request at the workday's 10:00.
        val first = clientRequestsDirect(start)
        // The second request starts 30 minutes later (1_800_000 ms), so it overlaps the first on
        // the pro's calendar.
        val second = clientRequestsDirect(start + 30 * 60_000L)
        openDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        openAppointment(first)
        action(R.id.btn2)
        dialogButton()
        // Accepting a request that overlaps another shows a conflict message before anything is
        // saved.
        waitUntil { latestDialog().findViewById<TextView>(android.R.id.message)?.text == activity.getString(R.string.appt_conflict_message) }
        // Nothing has changed on the server until the pro confirms the conflict dialog.
        assertEquals(World.ST_PENDING_DIRECT, status(first))
        dialogButton() // accept anyway
        waitUntil { status(first) == World.ST_ACCEPTED }
        // Accepting anyway declines the overlapping request.
        assertEquals(World.ST_DECLINED, status(second))
    }

    @Test
    fun acceptingRequestTheClientCanceledShowsWhy() {
        val id = clientRequestsDirect()
        openDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        // The screen is opened while the request is still pending, before the client cancels it
        // behind its back.
        openAppointment(id)
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        // The client cancels through the request call, then the pro signs in again to act on the
        // screen that is still showing.
        check(call { DataManager.cancelPendingDirectRequest(id, "Schedule conflict", it) } is Success<*>)
        signIn(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        action(R.id.btn2)
        dialogButton()
        // The accept attempt shows the appt_declined message instead of accepting.
        waitUntil { latestDialog().findViewById<TextView>(android.R.id.message)?.text == activity.getString(R.string.appt_declined) }
        // The client's cancellation stands; the pro's late accept does not change it.
        assertEquals(World.ST_CANCELED_DIRECT, status(id))
    }

    @Test
    fun proWithoutBookingsSeesTheEmptyState() {
        // This pro has no bookings, so the list shows its empty state.
        openDashboard(StubServer.THIRD_PRO_PHONE, StubServer.OTHER_PRO_PASSWORD)
        val view = screen<AppointmentsFragment>().requireView()
        val words = listOf(R.id.textview_no_appointments_title, R.id.textview_no_appointments_detail).map { view.findViewById<TextView>(it) }
        // Both empty-state texts must be shown and filled before they are checked.
        waitUntil { words.all { it.isShown && it.text.isNotEmpty() } }
        words.forEach { it.reach() }
        view.findViewById<View>(R.id.btn_share_profile).tap() // Share profile, a fingertip's size inside the window
        // Share profile starts a chooser intent on the activity.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity?.action)
    }

    @Test
    fun unknownAppointmentLinkFallsBackToList() {
        openDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        // The deep link names an id the app cannot open, and the test expects navigation to end on
        // the appointments list.
        activity.navController!!.navigate(Uri.parse("https://app/appointment/0000000000000000000000ff"))
        waitUntil { activity.navController!!.currentDestination?.id == R.id.appointmentsFragment }
    }

    @Test
    fun proWithdrawsFromPoolRequest() {
        val id = clientRequestsPool()
        openDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        openAppointment(id)
        action(R.id.btn0)
        dialogButton()
        giveReason("Location Distance")
        // Withdrawing from a pool request adds the pro to the _declinedBy list rather than ending
        // the request.
        waitUntil { StubServer.PRO_ID in (field(id, "_declinedBy") as List<*>) }
        // Other pros can still offer, so the status stays pending-pool.
        assertEquals(World.ST_PENDING_POOL, status(id))
    }

    @Test
    fun upcomingFilterKeepsOnlyVisitsDueWithinTwoHours() {
        // This visit starts three days ahead, far outside the two-hour window.
        acceptedAppointment(workday(days = 3))
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val asap = AppointmentDirectRequestProModel().apply {
            professionalId = StubServer.SECOND_PRO_ID
            // An ASAP request has no time set, unlike the timed requests above.
            isAsap = true
            address = DataManager.currentSession!!.user!!.address
            services = listOf(ProRegServiceModel(name = "Beard Trim", id = 201))
        }
        val soon = (call { DataManager.sendAppointmentDirectRequest(asap, it) } as Success<*>).responseValue as String
        // The second pro accepts the ASAP request, so the client now has two accepted visits.
        signIn(StubServer.SECOND_PRO_PHONE, StubServer.OTHER_PRO_PASSWORD)
        check(call { DataManager.acceptPendingDirectRequest(soon, null, it) } is Success<*>)

        openDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        // The test waits for three bookings, so the filter is applied to the fully loaded list.
        waitUntil { listed().size == 3 }
        val list = screen<AppointmentsFragment>()
        list.requireView().findViewById<Toolbar>(R.id.toolbar_appointment).tapMenu(R.id.action_filter)
        val filter = dialogFragment<AppointmentFilterDialog> { list.childFragmentManager }
        filter.requireView().findViewById<ViewGroup>(R.id.statuses_layout).getChildAt(1).tap() // UPCOMING
        filter.requireView().findViewById<Toolbar>(R.id.toolbar_appointment_filter).tapMenu(R.id.close_btn)
        // Only the ASAP visit is due within two hours; the one three days out is filtered away.
        waitUntil { listed() == listOf(soon) }
    }

    @Test
    fun proThinksBetterOfDecliningWithTheDialogsCancel() {
        val id = clientRequestsDirect()
        openDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        openAppointment(id)
        action(R.id.btn0)
        // The left action opens a confirmation dialog without anything being sent.
        val dialog = latestDialog() // its way back carries the label the appointment's other confirmations give theirs
        val buttons = listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL).map { dialog.getButton(it) }
        // single() requires exactly one visible button with this label, and that is the one
        // tapped.
        buttons.single { it.isShown && it.text.toString() == activity.getString(R.string.id_101024) }.tap()
        shadowIdle()
        // Cancelling the dialog closes it, leaves the appointment screen in place and leaves the
        // request pending on the server.
        assertFalse(dialog.isShowing)
        assertTrue(current is AppointmentItemFragment)
        assertEquals(World.ST_PENDING_DIRECT, status(id))
    }
}
