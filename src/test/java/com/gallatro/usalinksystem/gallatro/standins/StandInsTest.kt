package com.gallatro.usalinksystem.gallatro.standins

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.gallatro.usalinksystem.gallatro.account.AccountScreens
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.ui.common.activities.SplashActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.stripe.AddPaymentMethodActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.stripe.CustomerPaymentMethods
import com.gallatro.usalinksystem.gallatro.ui.common.adapters.stripe.PaymentMethodsAdapter
import com.gallatro.usalinksystem.gallatro.ui.common.activities.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's own code using what the stand-ins for its outside services and devices answer. */
class StandInsTest : AccountScreens() {

    /** From the app's start, signed in: the profile tab's payment card widget opens the payment methods screen, shown
     *  once Stripe has listed the customer's two cards (for the session opened with the backend's ephemeral key). */
    private fun openPaymentMethods(): ActivityController<CustomerPaymentMethods> {
        openProfile()
        profileView(R.id.credit_card_include).tap()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CustomerPaymentMethods::class.java.name, started?.component?.className)
        val controller = Robolectric.buildActivity(CustomerPaymentMethods::class.java, started).setup()
        waitUntil { controller.get().findViewById<RecyclerView>(R.id.list_payment_methods).adapter!!.itemCount == 2 }
        return controller
    }

    @Test
    fun clientMakesAnotherOfHerStripeCardsTheDefault() {
        val list = openPaymentMethods().get().findViewById<RecyclerView>(R.id.list_payment_methods)
        val mastercard = (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it).any { "4444" in it } }
        mastercard.tap()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).tap()
        waitUntil { DataManager.currentSession?.user?.creditCard?.last4 == "4444" }
        val card = synchronized(server.world) { server.world.accounts[StubServer.CLIENT_ID]!!.profile["creditCard"] as Map<*, *> }
        assertEquals("4444" to "mastercard", card["last4"] to card["brand"])
        // Her profile's payment section shows her card alone: the bank account and W9 rows are a pro's, and showed blank
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.bank_account_include, R.id.w_9_include).map { profileView(it).visibility })
    }

    @Test
    fun aSwipedCardIsDetachedFromHerStripeCustomer() {
        val list = openPaymentMethods().get().findViewById<RecyclerView>(R.id.list_payment_methods)
        val adapter = list.adapter as PaymentMethodsAdapter
        val row = list.findViewHolderForAdapterPosition(adapter.getPm().indexOfFirst { it.card?.last4 == "4444" })!!.itemView.reach()
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis() // a finger drawn from the row's right edge to its left: the app's ItemTouchHelper swipes it
        listOf(MotionEvent.ACTION_DOWN to .9f, MotionEvent.ACTION_MOVE to .6f, MotionEvent.ACTION_MOVE to .1f, MotionEvent.ACTION_UP to .1f).forEachIndexed { i, (action, x) ->
            row.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50L * i, action, at[0] + row.width * x, at[1] + row.height / 2f, 0)) }
        later(1000) // its swipe animation ends
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).tap()
        waitUntil { adapter.itemCount == 1 }
        assertEquals("4242", adapter.getPm().single().card?.last4)
        assertEquals(null, synchronized(server.world) { server.world.stripe.paymentMethods.values.single { (it["card"] as Map<*, *>)["last4"] == "4444" }["customer"] })
    }

    @Test
    fun clientAddsACardThroughStripesCardWidget() {
        val controller = openPaymentMethods()
        val methods = controller.get()
        val list = methods.findViewById<RecyclerView>(R.id.list_payment_methods)
        methods.findViewById<View>(R.id.layout_add_new_card).tap()
        controller.pause()
        val add = Robolectric.buildActivity(AddPaymentMethodActivity::class.java, shadowOf(methods).nextStartedActivity).setup().get()
        // Typed into Stripe's card widget: number (a wrong check digit first), expiry (MM/YY), CVC; then the billing address
        val number = add.findViewById<TextView>(com.stripe.android.R.id.et_card_number)
        number.text = "4000056655665557"
        add.findViewById<TextView>(com.stripe.android.R.id.et_expiry).text = "1130"
        add.findViewById<TextView>(com.stripe.android.R.id.et_cvc).text = "123"
        mapOf(R.id.card_name_input to "Ann Client", R.id.card_address_input to "1 Main St", R.id.card_city_input to "Miami",
            R.id.card_state_input to "FL", R.id.card_zip_input to "33101").forEach { (id, text) -> add.findViewById<TextView>(id).text = text }
        val done = { add.findViewById<MaterialToolbar>(R.id.toolbar).tapMenu(R.id.action_done) }
        done()
        waitUntil { true }
        // A number the widget rejects is not sent to Stripe: no save starts, no error comes back, the screen stays
        assertEquals(Triple(View.GONE, emptyList<AlertDialog>(), false),
            Triple(add.findViewById<View>(R.id.progress_bar).visibility, ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>(), add.isFinishing))
        number.text = "4000056655665556"
        done()
        waitUntil { add.isFinishing }
        controller.resume()
        waitUntil { list.adapter!!.itemCount == 3 }
        val made = (list.adapter as PaymentMethodsAdapter).getPm().single { it.card?.last4 == "5556" }
        assertEquals(Triple("visa", 11, 2030), Triple(made.card?.brand?.code, made.card?.expiryMonth, made.card?.expiryYear))
    }

    @Test
    fun withoutAnAnswerToTheConnectivityProbeTheSplashOpensOnboarding() {
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("CREDENTIALS", 0)
        prefs.edit().putBoolean("isFirstLaunch", false).commit()
        // The probe's setting now points at a port nothing listens on: the app is offline
        val closed = java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        System.setProperty("gallatro.server", "http://127.0.0.1:$closed/")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var started: android.content.Intent? = null
        waitUntil { shadowOf(splash).nextStartedActivity?.also { started = it } != null }
        assertEquals(OnBoardingActivity::class.java.name, started!!.component!!.className)
    }
}
