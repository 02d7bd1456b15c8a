package com.gallatro.usalinksystem.gallatro.browse

import android.content.ClipboardManager
import android.content.DialogInterface
import android.os.Looper
import android.graphics.PixelFormat
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.pro.answerDialog
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import android.view.KeyEvent
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.slider.Slider
import android.widget.CompoundButton
import com.gallatro.usalinksystem.gallatro.stubserver.World
import com.gallatro.usalinksystem.gallatro.ui.common.activities.stripe.CustomerPaymentMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.time.Duration

class BrowseTest : BrowseScreens() {
    @Test
    fun catalogue() {
        val root = openServices()
        waitUntil { idle(); root.find("Hair") != null }
        root.row("Hair").tap(); idle()
        root.row("Women's Haircut").click(R.id.checkbox_select_service)
        assertEquals(listOf("Women's Haircut"), LocalCartManager.localCart.services.map { it.name })
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.ll_cart).visibility)
        // The toolbar's navigation icon opens the address picker, which Cancel closes.
        root.findViewById<MaterialToolbar>(R.id.toolbar_service).navigationButton().tap(); idle()
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        picker.contentView.findViewById<View>(R.id.edit_text_location).reach()
        picker.contentView.findViewById<View>(R.id.cancel_button).tap()
        assertFalse(picker.isShowing)
    }

    @Test
    fun searchPros() {
        val root = openServices()
        waitUntil { idle(); root.find("Hair") != null } // the catalogue the search suggests from (its arrival empties the search field)
        root.click(R.id.pro_selection)
        waitUntil { idle(); root.find("Maria Lopez") != null && root.find("Ken Walker") != null }
        // Cancel and the clear button belong to the open search: the tab shows neither.
        assertEquals(listOf(false, false), listOf(R.id.btn_cancel, R.id.clear_text).map { root.findViewById<View>(it).isShown })
        // A tap on the search field opens the suggestion popup, with its Cancel, under the Pro/Book buttons and within the
        // tab, opaque over the pros; its field, a fingertip tall, takes the focus and keeps it while letters are typed.
        root.click(R.id.tv_generic_autosuggestion)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        popup.findViewById<View>(R.id.btn_cancel).reach()
        fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        val anchor = root.findViewById<View>(R.id.btn_toggle_group)
        assertTrue(top(popup) >= top(anchor) + anchor.height && top(popup) + popup.height <= top(root) + root.height)
        assertEquals(PixelFormat.OPAQUE, (popup as ViewGroup).getChildAt(0).background?.opacity)
        val field = popup.findViewById<EditText>(R.id.tv_generic_autosuggestion)
        waitUntil { idle(); field.isShown && field.height >= 24 * field.resources.displayMetrics.density && field.hasFocus() }
        // A query matching no service shows the "no exact match" row; a service's rows don't show its words.
        val noMatch = popup.resources.getString(R.string.id_191222)
        for (letter in "Beardz") { field.onCreateInputConnection(EditorInfo()).commitText(letter.toString(), 1); idle() }
        assertTrue(popup.find(noMatch) != null)
        field.onCreateInputConnection(EditorInfo()).deleteSurroundingText(1, 0); idle()
        assertEquals(listOf("Beard", true, null), listOf(field.text.toString(), field.hasFocus(), popup.find(noMatch)))
        popup.row("Beard Trim").tap()
        waitUntil { idle(); root.find("Maria Lopez") == null && root.find("Ken Walker") != null }
    }

    @Test
    fun filterPros() {
        val root = openServices()
        root.click(R.id.pro_selection)
        waitUntil { idle(); root.find("Maria Lopez") != null }
        fun openFilter(): View {
            root.click(R.id.action_filters)
            assertEquals(R.id.servicesFilterDialog, nav.currentDestination?.id)
            return top.requireView()
        }
        // Left through its navigation icon without a change, the filters just close.
        openFilter().findViewById<MaterialToolbar>(R.id.toolbar_add_filter).navigationButton().tap(); idle()
        assertEquals(R.id.direction_services, nav.currentDestination?.id)
        // ASAP on keeps only the pros who take ASAP bookings (Ken, not Maria); ASAP off brings Maria back.
        for (asap in listOf(true, false)) {
            openFilter().apply { click(R.id.btn_switch_asap); answerDialog(DialogInterface.BUTTON_POSITIVE); idle(); click(R.id.btn_save_filters) }
            waitUntil { idle(); root.find("Ken Walker") != null && (root.find("Maria Lopez") == null) == asap }
        }
        val filter = openFilter()
        // The cheapest price tag: no pro near the client asks so little, so the list gives way to the empty view.
        filter.findViewById<Slider>(R.id.slider_price).apply { requestFocus(); dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)) }
        idle()
        filter.click(R.id.btn_save_filters)
        assertEquals(1, ProFilterModel.getInstance().price)
        waitUntil { idle(); root.findViewById<View>(R.id.direct_request_empty_view).isShown }
        assertEquals(null, root.find("Maria Lopez"))
        // The location's Edit opens the address picker.
        openFilter().findViewById<View>(R.id.txt_filter_location).findViewById<View>(R.id.button_edit_card_pool_req).tap()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.edit_text_location).reach()
    }

    @Test
    fun proProfile() {
        val profile = openProProfile()
        assertEquals("Maria L", profile.findViewById<MaterialToolbar>(R.id.toolbar_pro_profile).title)
        assertEquals("1 Review", profile.findViewById<TextView>(R.id.reviewsTotal).text.toString())
        // Her portfolio's picture opens full screen, and Done closes it.
        profile.click(R.id.proImage)
        val portfolio = top.childFragmentManager.findFragmentByTag("FullScreenPortfolio") as DialogFragment
        portfolio.requireView().click(R.id.btn_done)
        assertFalse(portfolio.isAdded)
        profile.click(R.id.layout_review)
        assertEquals(R.id.ratingsFragment, nav.currentDestination?.id)
        val ratings = top.requireView()
        waitUntil { idle(); ratings.find("Jane Doe.") != null }
        ratings.row("Jane Doe.").click(R.id.view_group_generic_rating_view)
        assertEquals(R.id.userRatingDetailFragment, nav.currentDestination?.id)
        val detail = top.requireView()
        waitUntil { idle(); detail.find("Great cut") != null }
    }

    @Test
    fun chooseSlot() {
        val time = bookSlot()
        assertEquals(R.id.cartFragment, nav.currentDestination?.id)
        assertEquals(time, LocalCartManager.localCart.selectedTime)
        // The cart's date reopens her calendar, and the time saved there comes back to the cart; Edit services closes it.
        top.requireView().click(R.id.button_edit_date)
        val later = saveSlot(hour = 13)
        assertEquals(R.id.cartFragment, nav.currentDestination?.id)
        assertEquals(listOf(later, "1:00 PM"), listOf(LocalCartManager.localCart.selectedTime, top.requireView().findViewById<TextView>(R.id.text_view_time).text.toString()))
        top.requireView().click(R.id.button_edit_services)
        assertEquals(R.id.direction_services, nav.currentDestination?.id)
    }

    @Test
    fun confirmDirectRequestAtANewTime() {
        bookSlot()
        // Closed, the cart keeps Maria's time: her cart bar then opens the request's confirmation.
        top.requireView().findViewById<MaterialToolbar>(R.id.toolbar_checkout).navigationButton().tap(); idle()
        top.requireView().findViewById<ViewGroup>(R.id.fragment_shopping_cart).getChildAt(0).tap(); idle()
        assertEquals(R.id.appointmentRequestConfirmFragment, nav.currentDestination?.id)
        val confirm = top.requireView()
        waitUntil { idle(); confirm.find("Maria L.") != null }
        // The date's Edit reopens her calendar, and the time saved there comes back to the confirmation.
        confirm.findViewById<View>(R.id.include_viewgroup_pool_request_date_time).findViewById<View>(R.id.button_edit_card_pool_req).tap(); idle()
        val time = saveSlot(hour = 13)
        assertEquals(R.id.appointmentRequestConfirmFragment, nav.currentDestination?.id)
        confirm.findViewById<CompoundButton>(R.id.checkbox_agree_payment).reach().isChecked = true
        confirm.click(R.id.btn_poll_request_schedule)
        waitUntil { idle(); nav.currentDestination?.id == R.id.orderDetailsFragment }
        assertEquals(listOf(World.ST_PENDING_DIRECT, time), server.world.bookings.last().let { listOf(it["status"], it["startDate"]) })
    }

    @Test
    fun cart() {
        val time = bookSlot()
        val cart = top.requireView()
        // Copy puts the service address on the clipboard; the location's edit opens the address picker.
        cart.click(R.id.button_copy_address)
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertEquals(cart.findViewById<TextView>(R.id.text_view_location).text.toString(), clip.toString())
        cart.click(R.id.button_edit_location)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.cancel_button).tap()
        cart.findViewById<CompoundButton>(R.id.checkbox_agree_payment).reach().isChecked = true
        cart.click(R.id.button_cart)
        waitUntil { idle(); server.world.bookings.any { it["serviceProvider"] == StubServer.PRO_ID && it["status"] == World.ST_PENDING_DIRECT } }
        val booking = server.world.bookings.last()
        assertEquals(time, booking["startDate"])
        assertEquals(listOf(111L), (booking["services"] as List<Map<String, Any?>>).map { it["id"] })
        waitUntil { idle(); promptShows() } // the success screen, once the app has the answer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(R.id.direction_services, nav.currentDestination?.id)
        assertEquals(0, LocalCartManager.localCart.totalServices)
    }

    @Test
    fun sendPoolRequest() {
        val confirm = requestPool()
        // The payment method's row opens the client's cards.
        confirm.findViewById<View>(R.id.include_viewgroup_pool_request_payment_method).findViewById<View>(R.id.include_poolreg_title).tap()
        assertEquals(CustomerPaymentMethods::class.java.name, shadowOf(host.requireActivity()).nextStartedActivity.component!!.className)
        confirm.click(R.id.btn_poll_request_schedule)
        waitUntil { idle(); nav.currentDestination?.id == R.id.orderDetailsFragment }
        val booking = server.world.bookings.last()
        assertEquals(World.ST_PENDING_POOL, booking["status"])
        assertEquals(StubServer.CLIENT_ID, booking["serviceReceiver"])
        assertEquals("CA", (booking["location"] as Map<*, *>)["state"])
        assertEquals(0, LocalCartManager.localCart.totalServices)
    }
}
