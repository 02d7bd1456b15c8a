/*
 * Gives account tests a signed-in dashboard and helpers that act on it as a finger would.
 * openProfile signs in, builds the dashboard activity, switches to the profile tab and waits until
 * its list has rows; openSettings continues into the settings list. The activity field is set only
 * by openProfile, so every helper that reads it needs that call first. Lists are searched by
 * scrolling and repeated lookups, because rows exist only once they are laid out, and each tap is
 * followed by idling the main looper so its effects land before the next check.
 */
package com.gallatro.usalinksystem.gallatro.account

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.AppTest
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.stubserver.Account
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.ProProfileFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.ProfileSettingsFragment
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Drives the account screens the way a user does: from the profile tab of the signed-in dashboard. */
abstract class AccountScreens : AppTest() {
    /**
     * lateinit: reading it before openProfile throws.
     */
    lateinit var activity: AuthorizedDashboardActivity

    /**
     * Locks the world because the stub server changes it on its own threads; the !! throws for an
     * unknown id.
     */
    fun account(id: String = StubServer.CLIENT_ID): Account = synchronized(server.world) { server.world.accounts[id]!! }

    fun openProfile(phone: String = StubServer.CLIENT_PHONE, password: String = StubServer.CLIENT_PASSWORD) {
        signIn(phone, password)
        activity = Robolectric.buildActivity(AuthorizedDashboardActivity::class.java).setup().get()
        activity.navView!!.selectedItemId = R.id.profile
        // Waits for the destination first, then for laid-out rows, because the list fills from
        // server answers on background threads.
        waitUntil { activity.navController?.currentDestination?.id == R.id.proProfileFragment }
        waitUntil { fragment<ProProfileFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view_profile_settings)?.childCount ?: 0 > 0 }
        awaitProLocationPrompt(activity)
    }

    fun openSettings(phone: String = StubServer.CLIENT_PHONE, password: String = StubServer.CLIENT_PASSWORD): ProfileSettingsFragment {
        openProfile(phone, password)
        activity.findViewById<View>(R.id.action_user_profile_settings).tap()
        // Counts adapter items, not laid-out children, which is enough for tapSetting to scroll to
        // any row.
        waitUntil { fragment<ProfileSettingsFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view_profile_settings)?.adapter?.itemCount ?: 0 > 0 }
        return fragment()!!
    }

    /** Lets posted work run [millis] ahead on the main looper's clock (prompt timeouts, delayed closes). */
    fun later(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        // The empty condition holds at once, so this runs the main looper once more, for work the
        // advanced clock made due.
        waitUntil { true }
    }

    /**
     * Among several matching fragments it takes the last one still added, which in depth-first
     * order is usually the one nearest the top.
     */
    inline fun <reified T : Fragment> fragment(): T? = all(activity.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isAdded }

    /**
     * Depth-first: each fragment comes before the fragments of its own child manager.
     */
    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Taps [text] in a list as a user does (scrolling to it): the nearest view around it that reacts, or the row's [child]. */
    fun tapRow(list: RecyclerView, text: String, child: Int = 0) {
        fun find() = (0 until list.childCount).map { list.getChildAt(it) }.firstNotNullOfOrNull { row -> textView(row, text)?.let { row to it } }
        // Starts from the top so a search never misses rows above the current position.
        list.scrollToPosition(0)
        waitUntil { true }
        var found = find()
        // Steps half a screen at a time until the text appears or the list cannot scroll further;
        // a list 1000 px high moves 500 px per step, so no row is skipped.
        while (found == null && list.canScrollVertically(1)) { list.scrollBy(0, list.height / 2); waitUntil { true }; found = find() }
        val (row, label) = checkNotNull(found) { "no row \"$text\" (${list.childCount} of ${list.adapter?.itemCount} rows laid out, the list ${list.width}x${list.height})" }
        if (child != 0) row.findViewById<View>(child).tap()
        else generateSequence<View>(label.reach()) { it.parent as? View }.first { it.hasOnClickListeners() || it == row }.tap() // the finger on the label
        waitUntil { true }
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Matches the whole text exactly, not a part of it; the first match in depth-first order wins.
     */
    fun textView(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /** The view [id] in the profile's sections (scrolling to it). */
    fun profileView(id: Int): View {
        val list = fragment<ProProfileFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view_profile_settings)
        fun find() = (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(id) }
        list.scrollToPosition(0)
        waitUntil { true }
        var found = find()
        while (found == null && list.canScrollVertically(1)) { list.scrollBy(0, list.height / 2); waitUntil { true }; found = find() }
        return checkNotNull(found) { "no view ${activity.resources.getResourceEntryName(id)} in the profile" }
    }

    fun tapProfile(text: Int) = tapRow(fragment<ProProfileFragment>()!!.requireView().findViewById(R.id.recycler_view_profile_settings), activity.getString(text))

    fun tapSetting(name: Int, child: Int = 0) =
        tapRow(fragment<ProfileSettingsFragment>()!!.requireView().findViewById(R.id.recycler_view_profile_settings), activity.getString(name), child)

    /**
     * The field is either an EditText or a wrapper around one with the id edit_text_generic;
     * inside narrows the search to one part of the view.
     */
    fun Fragment.type(field: Int, text: String, inside: Int = 0): EditText {
        val root = if (inside == 0) requireView() else requireView().findViewById<View>(inside)
        return root.findViewById<View>(field).let { it as? EditText ?: it.findViewById(R.id.edit_text_generic) }.apply { setText(text) }
    }

    fun tap(view: View) { view.tap(); waitUntil { true } }

    fun Fragment.click(id: Int) { requireView().findViewById<View>(id).tap(); waitUntil { true } }

    /**
     * Null when the latest dialog is not an AlertDialog, or when no dialog has been shown.
     */
    fun latestAlert(): AlertDialog? = ShadowDialog.getLatestDialog() as? AlertDialog

    /**
     * button is one of DialogInterface's BUTTON_ constants; the cast throws for any other dialog
     * type.
     */
    fun Dialog.press(button: Int) { (this as AlertDialog).getButton(button).tap(); waitUntil { true } }
}
