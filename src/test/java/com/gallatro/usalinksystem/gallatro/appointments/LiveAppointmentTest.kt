/*
 * Drives the live-visit screens in a Robolectric activity against an in-process StubServer and
 * checks both what the screens hold and what the server stored. Setup helpers build a visit in
 * steps through direct DataManager calls, accepted then started then closed with a signature, and
 * each step builds on the one before. Each test then opens the dashboard as the client or the pro
 * and taps through fragments and dialogs, waiting on view models or server status between taps.
 * Money is in cents throughout: the base visit costs 6_500, and tips, discounts and totals are
 * compared against that.
 */
package com.gallatro.usalinksystem.gallatro.appointments

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.ProBusy
import com.gallatro.usalinksystem.gallatro.ui.appointments.adapters.SimpleAppointmentAdapter
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.ServiceTotalView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view.CustomServiceFragment
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentDirectRequestProModel
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentStatus
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.stubserver.World
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.AppointmentItemFragment
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view.EditServicesFragment
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view.HappyCreditFragment
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view.PromoCodeFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.promo_code.AddPromoCodeFragment
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.feedback.QuestionsReviewFragment
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.feedback.ReviewDoneFragment
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.feedback.StartFeedbackFragment
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.TipDialog
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.dialogs.MSLiveAppointmentsDialog
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.NumberPicker
import android.widget.EditText
import android.view.inputmethod.EditorInfo
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSInputWidget
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view.GiftCardFragment
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view.AddGiftCardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The live visit (banner, start, service changes, signature, payment) and the review. */
class LiveAppointmentTest : AppointmentFlowTest() {

    /** An accepted visit its pro started (the pro's own start call); the pro stays signed in. */
    private fun liveAppointment(start: Long = workday()): String {
        // The start call has to succeed before the id is returned; check throws
        // IllegalStateException otherwise, so a setup failure stops the test before any screen is
        // opened.
        val id = acceptedAppointment(start)
        check(call { DataManager.startAcceptedAppt(id, true, it) } is Success<*>)
        return id
    }

    /** A live visit the pro closed with the client's signature: the client has to pay. */
    private fun checkoutAppointment(): String {
        val id = liveAppointment()
        // Closing the live visit with a signature string puts the booking into the checkout state
        // that the payment and review tests start from.
        check(call { DataManager.completeLiveAppt(id, "c2lnbmVk", it) } is Success<*>)
        return id
    }

    /**
     * The server may store amounts as Int or Long, so the value is read as a Number and widened,
     * letting assertions compare with literals such as 6_500L either way.
     */
    private fun cents(id: String, key: String): Long = (field(id, key) as Number).toLong()

    @Test
    fun liveBannerOpensTheVisit() {
        val id = liveAppointment()
        openDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        // The banner view is nullable and appears only after the dashboard loads the live visit,
        // so the test waits before dereferencing it with !!.
        waitUntil { activity.liveApptView?.isShowing == true }
        activity.liveApptView!!.tap()
        // Waiting on the booking id, not just on the fragment type, makes sure the detail screen
        // has loaded this visit before its status is read.
        waitUntil { (current as? AppointmentItemFragment)?.viewModel?.booking?.id == id }
        assertEquals(AppointmentStatus.AppointmentLive.id, detail().viewModel.booking!!.status)
    }

    @Test
    fun liveBannerWithTwoVisitsOffersPicker() {
        // The second visit goes to a second pro because one pro cannot start two visits at once,
        // as the last test shows; with two pros both visits are live together.
        val first = liveAppointment()
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val request = AppointmentDirectRequestProModel().apply {
            professionalId = StubServer.SECOND_PRO_ID
            time = workday(hour = 13)
            address = DataManager.currentSession!!.user!!.address
            services = listOf(ProRegServiceModel(name = "Beard Trim", id = 201))
        }
        // The direct request's success value is the new booking's id, used later to pick its row.
        val second = (call { DataManager.sendAppointmentDirectRequest(request, it) } as Success<*>).responseValue as String
        signIn(StubServer.SECOND_PRO_PHONE, StubServer.OTHER_PRO_PASSWORD)
        check(call { DataManager.acceptPendingDirectRequest(second, null, it) } is Success<*>)
        // The second pro accepts and starts the visit while signed in, so the client now has two
        // live visits and the banner opens a picker instead of a single visit.
        check(call { DataManager.startAcceptedAppt(second, true, it) } is Success<*>)

        openDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        waitUntil { activity.liveApptView?.isShowing == true }
        activity.liveApptView!!.tap()
        val picker = dialogFragment<MSLiveAppointmentsDialog> { activity.supportFragmentManager }
        val rows = picker.requireView().findViewById<RecyclerView>(R.id.appt_recycler)
        // Both conditions are needed: an item count of 2 alone does not mean row 1 has been laid
        // out and has a view holder that can be tapped.
        waitUntil { rows.adapter?.itemCount == 2 && rows.findViewHolderForAdapterPosition(1) != null }
        // The row order is not assumed; the index whose item id matches the second visit is found
        // through the adapter's callback.
        val index = (0..1).first { (rows.adapter as SimpleAppointmentAdapter).parentAdapterCallback.getItem(it)?.id == second }
        rows.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.user_appointment_layout).tap()
        waitUntil { (current as? AppointmentItemFragment)?.viewModel?.booking?.id == second }
        check(first != second)
    }

    @Test
    fun proDelaysThenStartsVisit() {
        val start = workday()
        val id = acceptedAppointment(start)
        openDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        openAppointment(id)
        // Delay is tapped first, with its confirm dialog, on the accepted visit.
        action(R.id.btn1) // delay
        dialogButton()
        waitUntil { status(id) == World.ST_DELAYED }
        // The delay moves the start by 15 minutes: start + 15 × 60_000 = start + 900_000 ms.
        assertEquals(start + 15 * 60_000L, field(id, "startDate"))
        // The next tap waits until the screen's own booking shows the delayed status, so btn2 is
        // tapped in the state where it starts the visit.
        waitUntil { detail().viewModel.booking?.status == AppointmentStatus.AppointmentDelayed.id }
        action(R.id.btn2) // start
        dialogButton()
        waitUntil { status(id) == World.ST_LIVE }
    }

    @Test
    fun proChangesServicesDuringVisit() {
        val id = liveAppointment()
        openDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        val detail = openAppointment(id)
        detail.binding.btnEditService.tap()
        val edit = dialogFragment<EditServicesFragment>()
        val rows = edit.requireView().findViewById<RecyclerView>(R.id.services_recycler)
        // The services list fills in asynchronously, so the test waits until a row named "Women's
        // Haircut" exists before looking it up.
        waitUntil { (rows as ViewGroup).all(TextView::class.java).any { it.id == R.id.service_name && it.text == "Women's Haircut" } }
        val row = rows.all(TextView::class.java).first { it.id == R.id.service_name && it.text == "Women's Haircut" }.parent as View
        // The name's parent may not hold the row's controls, so the test climbs the ancestors
        // until one contains the increase button.
        generateSequence(row) { it.parent as? View }.first { it.findViewById<View>(R.id.btn_increase_service) != null }
            .findViewById<View>(R.id.btn_increase_service).tap()
        // Closing the edit screen from its toolbar sends the change, and the server then holds the
        // visit in the service-update state.
        edit.requireView().findViewById<Toolbar>(R.id.toolbar_edit_services).tapMenu(R.id.close_btn)
        waitUntil { status(id) == World.ST_SERVICE_UPDATE }
        @Suppress("UNCHECKED_CAST")
        val added = (field(id, "updateRequest") as Map<String, Any?>)["servicesAdded"] as List<Map<String, Any?>>
        // Only the change is listed: one extra unit of service 101, so q is 1 even though the
        // visit now has two cuts.
        assertEquals(listOf(101L to 1L), added.map { it["id"] to it["q"] })
    }

    @Test
    fun proAddsCustomServiceDuringVisit() {
        val id = liveAppointment()
        openDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        openAppointment(id).binding.btnEditService.tap()
        val edit = dialogFragment<EditServicesFragment>()
        // Waiting for the list first means the later size of 2 counts the pro's existing service
        // plus the new custom one.
        waitUntil { edit.editedServices != null } // the pro's services are listed
        edit.requireView().findViewById<View>(R.id.btn_add_custom_service).tap()
        dialogButton()
        val custom = dialogFragment<CustomServiceFragment>()
        later(300) // the name field takes the focus
        custom.requireView().findViewById<EditText>(R.id.name_input).setText("Deep conditioning")
        // The price is typed in dollars; "25" reaches the server as 2_500 cents, as the assertion
        // below checks.
        custom.requireView().findViewById<EditText>(R.id.price_input).setText("25")
        custom.requireView().findViewById<EditText>(R.id.editText_description).setText("Mask and steam")
        custom.requireView().findViewById<Toolbar>(R.id.toolbar_service_dialog).tapMenu(R.id.close_btn)
        waitUntil { edit.editedServices?.size == 2 }
        edit.requireView().findViewById<Toolbar>(R.id.toolbar_edit_services).tapMenu(R.id.close_btn)
        waitUntil { status(id) == World.ST_SERVICE_UPDATE }
        @Suppress("UNCHECKED_CAST")
        val added = (field(id, "updateRequest") as Map<String, Any?>)["servicesAdded"] as List<Map<String, Any?>>
        assertEquals(listOf("Deep conditioning" to 2_500L), added.map { it["name"] to it["price"] })
        // The visit lists the two services one under another, each price inside the window across the list's width
        val names = { (detail().requireView() as ViewGroup).all(TextView::class.java).filter { it.id == R.id.service_name } }
        waitUntil { names().any { it.text == "Deep conditioning" } }
        val rows = names().map { it.parent as View }
        assertEquals(2, rows.size)
        // getLocationInWindow fills [x, y], so index 1 is the row's top. With tops [100, 180] and
        // a first-row height of 80 the check passes; with [100, 100] the rows overlap and it
        // fails.
        val tops = rows.map { IntArray(2).also(it::getLocationInWindow)[1] }
        assertTrue("services side by side at $tops", tops[1] >= tops[0] + rows[0].height)
        // getGlobalVisibleRect gives the visible part of each price view. Its width has to equal
        // the list's width (the first row's parent), for example 1080 against 1080, so a clipped
        // price fails.
        rows.map { it.findViewById<TextView>(R.id.txt_price).reach() }.forEach { price ->
            val shown = Rect().also { price.getGlobalVisibleRect(it) }
            assertEquals("${price.text} shows $shown", (rows[0].parent as View).width, shown.width())
        }
    }

    @Test
    fun clientAcceptsChangedServices() {
        val id = liveAppointment()
        // Two units of service 101 replace the visit's single cut.
        val twoCuts = ProRegServiceModel(name = "Women's Haircut", id = 101).apply { quantity = 2 }
        check(call { DataManager.modifyServiceLiveAppt(id, listOf(twoCuts), it) } is Success<*>)
        openDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        openAppointment(id)
        action(R.id.btn2) // accept
        dialogButton()
        waitUntil { status(id) == World.ST_LIVE }
        // Accepting doubles the one-cut price: 2 × 6_500 = 13_000 cents.
        assertEquals(13_000L, cents(id, "clientTotal"))
        // At checkout the pro sees what the added cut costs on top of what the card held at the start
        openDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        openAppointment(id)
        action(R.id.btn2) // checkout
        val due = { (detail().binding.container as ViewGroup).all(ServiceTotalView::class.java).firstOrNull { it.findViewById<TextView>(R.id.total_title).text == activity.getString(R.string.amount_due) } }
        waitUntil { due() != null }
        // The amount due is the new total less what was held at the start: 13_000 − 6_500 = 6_500
        // cents, shown as $65.00.
        assertEquals("$65.00", due()!!.findViewById<TextView>(R.id.txt_total).text.toString())
    }

    @Test
    fun clientDeclinesChangedServices() {
        val id = liveAppointment()
        val twoCuts = ProRegServiceModel(name = "Women's Haircut", id = 101).apply { quantity = 2 }
        check(call { DataManager.modifyServiceLiveAppt(id, listOf(twoCuts), it) } is Success<*>)
        openDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        openAppointment(id)
        action(R.id.btn0) // decline
        dialogButton()
        waitUntil { status(id) == World.ST_LIVE }
        // Declining keeps the original single-cut total of 6_500 cents.
        assertEquals(6_500L, cents(id, "clientTotal"))
    }

    @Test
    fun proCompletesVisitWithClientSignature() {
        val id = liveAppointment()
        openDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        openAppointment(id)
        action(R.id.btn2) // checkout
        // The signature pad is added to the container only after checkout is tapped, so the test
        // waits for it to exist before fetching it.
        val pad = detail().binding.container.let { waitUntil { it.findViewById<View>(R.id.view_signature) != null }; it.findViewById<View>(R.id.view_signature) }
        // Before layout the pad's width and height are 0, and the stroke coordinates are fractions
        // of them, so layout has to finish first.
        waitUntil { pad.isLaidOut }
        assertTrue("the pad has a height to sign in", pad.height > 0)
        val complete = detail().binding.bottomToolbar.findViewById<MSMaterialButton>(R.id.btn2)
        // Complete stays disabled until the pad holds a stroke.
        assertFalse(complete.isEnabled)
        // On a pad 1000 wide and 400 high, the stroke goes down at (200, 120), moves to (500, 280)
        // and lifts at (800, 160), all inside the pad.
        val sign = { // a stroke across the laid-out pad, inside its bounds
            val t = SystemClock.uptimeMillis()
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pad.width * .2f, pad.height * .3f, 0))
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, pad.width * .5f, pad.height * .7f, 0))
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, pad.width * .8f, pad.height * .4f, 0))
        }
        sign()
        assertTrue(complete.isEnabled)
        // Scrolling has to settle before the clear-signature link is tapped in the same container.
        scrollSettles()
        detail().binding.container.findViewById<View>(R.id.txt_clear_signature).tap() // the client signs again
        // Clearing the pad disables Complete again, and a new stroke enables it.
        assertFalse(complete.isEnabled)
        sign()
        assertTrue(complete.isEnabled)
        // The tint for the button's current drawable state is compared with its text color; if
        // both were the same color the label would not be readable.
        assertNotEquals("Complete's word shows on its fill", complete.backgroundTintList!!.getColorForState(complete.drawableState, 0), complete.currentTextColor)
        action(R.id.btn2) // complete
        waitUntil { status(id) == World.ST_CHECKOUT }
        // The stored booking has to carry the signature under "_signature" once the server reaches
        // checkout.
        assertNotNull(server.world.booking(id)!!["_signature"])
    }

    @Test
    fun clientTipsUsesPromoCodeAndPays() {
        val id = checkoutAppointment()
        openDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val detail = openAppointment(id)

        detail.binding.container.findViewById<View>(R.id.rl_tip).tap()
        val tip = dialogFragment<TipDialog>()
        // The 20% option is tapped, and its view is kept for the layout checks below.
        val chosen = tip.requireView().findViewById<View>(R.id.tip_20_include).apply { tap() }
        // The title's bottom must not pass below the amount's top.
        assertTrue("the option's name stands above its amount", chosen.findViewById<View>(R.id.tip_title).bottom <= chosen.findViewById<View>(R.id.tip_amount).top)
        assertNotNull("the chosen option shows a tick", chosen.findViewById<ImageView>(R.id.tip_image).takeIf { it.isShown }?.drawable)
        // The current booking object is kept so that a reload can be detected by reference (!==)
        // rather than by content.
        val shown = detail.viewModel.booking
        tip.requireView().findViewById<Toolbar>(R.id.toolbar_tip_dialog).tapMenu(R.id.apply_action)
        // The tip, and the visit the screen reloads on coming back (its rows are rebuilt then: a row taken before is gone)
        waitUntil { detail().viewModel.tip == 1_300 && detail().viewModel.booking !== shown }
        scrollSettles()

        detail().binding.container.findViewById<View>(R.id.rl_discount).tap()
        val promos = dialogFragment<PromoCodeFragment>()
        // The client starts with exactly one stored promo code.
        waitUntil { promos.requireView().findViewById<ViewGroup>(R.id.group_promo_codes).childCount == 1 }
        promos.requireView().findViewById<CompoundButton>(R.id.checkbox_promo).tap()
        // Apply becomes enabled only after a code is checked, so the test waits before tapping it.
        waitUntil { promos.requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.apply_action).isEnabled }
        promos.requireView().findViewById<Toolbar>(R.id.toolbar).tapMenu(R.id.apply_action)
        waitUntil { detail().viewModel.getPromoCode()?.promo == StubServer.PROMO_FIXED }

        action(R.id.btn2) // finalize
        waitUntil { status(id) == World.ST_COMPLETED }
        assertEquals(1_300L, cents(id, "tip"))
        assertEquals(1_000L, cents(id, "discount"))
        // Tip added and promo subtracted: 6_500 + 1_300 − 1_000 = 6_800 cents.
        assertEquals(6_500L + 1_300L - 1_000L, cents(id, "clientTotal"))
    }

    @Test
    fun clientAddsPromoCodeAtCheckout() {
        val id = checkoutAppointment()
        openDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        openAppointment(id).binding.container.findViewById<View>(R.id.rl_discount).tap()
        val promos = dialogFragment<PromoCodeFragment>().requireView()
        waitUntil { promos.findViewById<ViewGroup>(R.id.group_promo_codes).childCount == 1 }
        promos.findViewById<View>(R.id.btn_add_new_promo_code).tap()
        dialogFragment<AddPromoCodeFragment>().requireView().findViewById<EditText>(R.id.new_code_input).apply { setText(StubServer.PROMO_PERCENT) }
            .onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil { promptShows() } // added: the add screen closes 3 s later
        later(3_000)
        // Back on the codes, the new one is listed and chosen for this visit
        waitUntil { promos.findViewById<ViewGroup>(R.id.group_promo_codes).childCount == 2 }
        // Apply is enabled once the new code has been chosen.
        waitUntil { promos.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.apply_action).isEnabled }
        promos.findViewById<Toolbar>(R.id.toolbar).tapMenu(R.id.apply_action)
        waitUntil { detail().viewModel.getPromoCode()?.promo == StubServer.PROMO_PERCENT }
    }

    @Test
    fun clientPaysPartlyWithHappyCredit() {
        val id = checkoutAppointment()
        openDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val detail = openAppointment(id)
        detail.binding.container.findViewById<View>(R.id.rl_happy_credit).tap()
        val credit = dialogFragment<HappyCreditFragment>()
        val picker = credit.requireView().findViewById<NumberPicker>(R.id.picker_balance)
        // NumberPicker.setValue does not notify its listener, so the listener the app registered
        // is called by hand through the Robolectric shadow.
        picker.value = 1 // the whole $5 balance
        shadowOf(picker).onValueChangeListener.onValueChange(picker, 0, 1)
        credit.requireView().findViewById<Toolbar>(R.id.toolbar).tapMenu(R.id.apply_action)
        // The whole $5 balance is 500 cents of happy credit.
        waitUntil { detail().viewModel.happyCredit == 500 }
        action(R.id.btn2) // finalize
        waitUntil { status(id) == World.ST_COMPLETED }
        // The happy credit is recorded as the booking's discount.
        assertEquals(500L, cents(id, "discount"))
    }

    @Test
    fun clientRedeemsGiftCardAndPaysWithIt() {
        val id = checkoutAppointment()
        openDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val detail = openAppointment(id)
        detail.binding.container.findViewById<View>(R.id.rl_gift_card).tap()
        val gift = dialogFragment<GiftCardFragment>()
        // The add button opens the screen where a gift card number is entered.
        gift.requireView().findViewById<View>(R.id.additional_btn_layout).tap()
        val add = dialogFragment<AddGiftCardFragment>()
        val input = add.requireView().findViewById<MSInputWidget>(R.id.code_input)
        input.setRawText(StubServer.GIFT_CARD_NUMBER)
        (input as ViewGroup).all(EditText::class.java).last().onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The world is read under its own lock; the test waits until the card's entry has its
        // second component set to true.
        waitUntil { synchronized(server.world) { server.world.giftCards[StubServer.GIFT_CARD_NUMBER]!!.second } }
        waitUntil { promptShows() } // the app has the answer: its prompt shows for 3 s
        later(3_000)
        val picker = dialogFragment<GiftCardFragment>().requireView().findViewById<NumberPicker>(R.id.picker_balance)
        // maxValue stays 0 until the balance has loaded, so the picker value is set only after
        // that.
        waitUntil { picker.maxValue > 0 }
        picker.value = 1 // the whole $50
        // As with happy credit, the listener is called by hand because setting the value does not
        // notify it.
        shadowOf(picker).onValueChangeListener.onValueChange(picker, 0, 1)
        dialogFragment<GiftCardFragment>().requireView().findViewById<Toolbar>(R.id.toolbar).tapMenu(R.id.apply_action)
        waitUntil { detail().viewModel.giftCard == 5_000 }
        action(R.id.btn2) // finalize
        waitUntil { status(id) == World.ST_COMPLETED }
        // The whole $50 card, 5_000 cents, is below the 6_500 total and is recorded in full as the
        // discount.
        assertEquals(5_000L, cents(id, "discount"))
    }

    @Test
    fun clientPaysGiftCardBalanceToTheCent() {
        val id = checkoutAppointment()
        // The client's gift balance is set under the world lock before the dashboard opens, to an
        // odd-cent amount, 115, that has to come through without rounding.
        synchronized(server.world) { server.world.byPhone(StubServer.CLIENT_PHONE)!!.giftCents = 115L }
        openDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        openAppointment(id).binding.container.findViewById<View>(R.id.rl_gift_card).tap()
        val picker = dialogFragment<GiftCardFragment>().requireView().findViewById<NumberPicker>(R.id.picker_balance)
        waitUntil { picker.maxValue > 0 }
        picker.value = 1 // the whole $1.15
        shadowOf(picker).onValueChangeListener.onValueChange(picker, 0, 1)
        dialogFragment<GiftCardFragment>().requireView().findViewById<Toolbar>(R.id.toolbar).tapMenu(R.id.apply_action)
        waitUntil { detail().viewModel.giftCard == 115 }
        action(R.id.btn2) // finalize
        waitUntil { status(id) == World.ST_COMPLETED }
        // The whole 115 cents, not a rounded $1 or $2, comes out as the discount.
        assertEquals(115L, cents(id, "discount"))
    }

    @Test
    fun clientReviewsCompletedVisit() {
        val id = checkoutAppointment()
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        // Finalizing with a 0 tip and an empty list completes the visit, so the detail screen
        // offers the review.
        check(call { DataManager.finalizeCompletedAppt(id, 0, emptyList(), it) } is Success<*>)
        openDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        openAppointment(id)
        action(R.id.btn2) // review
        screen<StartFeedbackFragment>().requireView().findViewById<Toolbar>(R.id.toolbar).tapMenu(R.id.action_start)
        val questions = screen<QuestionsReviewFragment>()
        // Four questions rated 5, 4, 5 and 4 average to 18 ÷ 4 = 4.5, the rating checked below;
        // each 700 ms wait lets the screen move to the next question.
        for (stars in listOf(5, 4, 5, 4)) {
            val bar = questions.requireView().findViewById<ViewGroup>(R.id.rating_bar)
            // Stars are found by their tag, which holds the star count.
            bar.all(View::class.java).first { it.tag == stars }.tap()
            later(700)
        }
        screen<ReviewDoneFragment>().requireView().findViewById<Toolbar>(R.id.toolbar).tapMenu(R.id.action_done)
        waitUntil { field(id, "clientReview") != null }
        @Suppress("UNCHECKED_CAST")
        assertEquals(4.5, (field(id, "clientReview") as Map<String, Any?>)["rating"])
        // Once the review is stored, the reloaded booking no longer asks for one.
        waitUntil { (current as? AppointmentItemFragment)?.viewModel?.booking?.reviewNeeded == false }
    }

    @Test
    fun clientChangesHerStarsBeforeTheNextQuestion() {
        val id = checkoutAppointment()
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        check(call { DataManager.finalizeCompletedAppt(id, 0, emptyList(), it) } is Success<*>)
        openDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        openAppointment(id)
        action(R.id.btn2) // review
        screen<StartFeedbackFragment>().requireView().findViewById<Toolbar>(R.id.toolbar).tapMenu(R.id.action_start)
        val questions = screen<QuestionsReviewFragment>()
        val star = { stars: Int -> questions.requireView().findViewById<ViewGroup>(R.id.rating_bar).all(View::class.java).first { it.tag == stars } }
        // Only the last tap on a question counts: with 5 kept the average is (5 + 4 + 5 + 4) ÷ 4 =
        // 4.5; if the 3 were kept it would be 16 ÷ 4 = 4.0.
        star(3).tap()
        star(5).tap() // she changes her mind on the first question before it moves on
        later(700)
        for (stars in listOf(4, 5, 4)) {
            star(stars).tap()
            later(700)
        }
        screen<ReviewDoneFragment>().requireView().findViewById<Toolbar>(R.id.toolbar).tapMenu(R.id.action_done)
        waitUntil { field(id, "clientReview") != null }
        @Suppress("UNCHECKED_CAST")
        assertEquals(4.5, (field(id, "clientReview") as Map<String, Any?>)["rating"])
    }

    @Test
    fun startingWhileAnotherVisitIsLiveIsRefused() {
        // The pro's 10:00 visit is live before the 15:00 visit is opened and its start is tapped.
        liveAppointment(workday(hour = 10))
        val next = acceptedAppointment(workday(hour = 15))
        openDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        openAppointment(next)
        action(R.id.btn2) // start
        dialogButton()
        // The refusal shows as a dialog whose message is ProBusy's string resource.
        waitUntil { latestDialog().findViewById<TextView>(android.R.id.message)?.text == activity.getString(ProBusy.message!!) }
        // The refused visit stays accepted on the server.
        assertEquals(World.ST_ACCEPTED, status(next))
    }
}
