package com.gallatro.usalinksystem.gallatro.standins

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.AppTest
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.ui.common.activities.SplashActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.stripe.CustomerPaymentMethods
import com.gallatro.usalinksystem.gallatro.ui.common.adapters.stripe.PaymentMethodsAdapter
import com.gallatro.usalinksystem.gallatro.ui.common.activities.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's own code using what the stand-ins for its outside services and devices answer. */
class StandInsTest : AppTest() {

    private fun texts(view: View): String = when (view) {
        is android.widget.TextView -> view.text.toString()
        is android.view.ViewGroup -> (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) }
        else -> ""
    }

    @Test
    fun clientMakesAnotherOfHerStripeCardsTheDefault() {
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val methods = Robolectric.buildActivity(CustomerPaymentMethods::class.java).setup().get()
        val list = methods.findViewById<RecyclerView>(R.id.list_payment_methods)
        // The customer's cards, listed by Stripe for the session opened with the backend's ephemeral key
        waitUntil { list.adapter!!.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val mastercard = (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it).contains("4444") }
        mastercard.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { DataManager.currentSession?.user?.creditCard?.last4 == "4444" }
        val card = synchronized(server.world) { server.world.accounts[StubServer.CLIENT_ID]!!.profile["creditCard"] as Map<*, *> }
        assertEquals("4444" to "mastercard", card["last4"] to card["brand"])
    }

    @Test
    fun aSwipedCardIsDetachedFromHerStripeCustomer() {
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val methods = Robolectric.buildActivity(CustomerPaymentMethods::class.java).setup().get()
        val list = methods.findViewById<RecyclerView>(R.id.list_payment_methods)
        waitUntil { list.adapter!!.itemCount == 2 }
        val adapter = list.adapter as PaymentMethodsAdapter
        val mastercard = adapter.getPm().indexOfFirst { it.card?.last4 == "4444" }
        adapter.onItemDelete(mastercard) // what a swipe of its row does
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { adapter.itemCount == 1 }
        assertEquals("4242", adapter.getPm().single().card?.last4)
        assertEquals(null, synchronized(server.world) { server.world.stripe.paymentMethods.values.single { (it["card"] as Map<*, *>)["last4"] == "4444" }["customer"] })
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
