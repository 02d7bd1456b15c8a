package com.gallatro.usalinksystem.gallatro.browse

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.AppTest
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@Config(qualifiers = "w400dp-h1600dp")
class BrowseTest : AppTest() {
    fun dump(v: View, d: Int = 0) {
        println("  ".repeat(d) + v.javaClass.simpleName + " id=" + (if (v.id > 0) v.resources.getResourceEntryName(v.id) else "-") + " vis=" + v.visibility + " " + v.width + "x" + v.height + (if (v is android.widget.TextView) " '" + v.text + "'" else ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1)
    }

    private lateinit var host: NavHostFragment
    private val nav: NavController get() = host.navController
    /** The screen on top (a dialog destination or the fragment under it). */
    private val top: Fragment get() = host.childFragmentManager.fragments.last()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun View.find(text: String): View? {
        if (this is TextView && this.text.toString() == text && isShown) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
        return null
    }

    /** The row of a list that shows [text]. */
    private fun View.row(text: String): View {
        var v: View = find(text) ?: error("no '$text' shown")
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun View.click(id: Int) { findViewById<View>(id).performClick(); idle() }

    @Before
    fun resetFilter() = ProFilterModel.getInstance().resetData()

    /** Signs the client in and opens the app's dashboard on the services tab. */
    private fun openServices(): View {
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val activity = Robolectric.buildActivity(AuthorizedDashboardActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.direction_services, nav.currentDestination?.id)
        return top.requireView()
    }

    @Test
    fun catalogue() {
        val root = openServices()
        waitUntil { idle(); root.find("Hair") != null }
        root.row("Hair").performClick(); idle()
        root.row("Women's Haircut").click(R.id.checkbox_select_service)
        assertEquals(listOf("Women's Haircut"), LocalCartManager.localCart.services.map { it.name })
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.ll_cart).visibility)
    }

    @Test
    fun searchPros() {
        val root = openServices()
        root.click(R.id.pro_selection)
        try { waitUntil { idle(); root.find("Maria Lopez") != null } } catch (e: Throwable) { dump(root); throw e }
        dump(root)
    }
}
