/*
 * Drives the dashboard's trending feed against the stub server, as a guest or signed in: each test
 * opens the feed, then acts on card rows, the comments fragment and its sheet and edit dialog. The
 * stub server's `server.world` holds the posts, likes and comments, so a test can seed it before
 * the feed loads and assert on it after the app has called the server. Every helper reads the
 * shared `activity` field, which openFeed sets, so openFeed must run before any of them. Tests
 * that rebuild the screen reassign the field so later lookups find the new screen.
 */
package com.gallatro.usalinksystem.gallatro.trending

import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gallatro.usalinksystem.gallatro.AppTest
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.stubserver.deepCopy
import com.gallatro.usalinksystem.gallatro.stubserver.doc
import com.gallatro.usalinksystem.gallatro.stubserver.docs
import com.gallatro.usalinksystem.gallatro.stubserver.l
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.DashboardBaseActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.UnauthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.bottom_sheet.MSCommentsSheet
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.dialogs.MSEditCommentDialog
import com.gallatro.usalinksystem.gallatro.ui.trending.adapters.TrendingCardPageListAdapter
import com.gallatro.usalinksystem.gallatro.ui.trending.fragments.CommentsFragment
import com.google.android.material.button.MaterialButton
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.robolectric.Shadows.shadowOf

class TrendingTest : AppTest() {
    /**
     * Set by openFeed and reassigned after a recreate or a rebuild from saved state; reading it
     * before openFeed throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: DashboardBaseActivity

    /** Opens the dashboard (signed in or not) and its trending tab; waits for the first page. */
    private fun openFeed(signedIn: Boolean): RecyclerView {
        // Only the activity class depends on signedIn; the tests that pass true call signIn first,
        // so the authorized dashboard finds a session.
        activity = Robolectric.buildActivity(
            if (signedIn) AuthorizedDashboardActivity::class.java else UnauthorizedDashboardActivity::class.java
        ).setup().get()
        // The trending list is inflated only once this tab is selected, which is why list()
        // returns a nullable view.
        activity.navView!!.selectedItemId = R.id.direction_trending
        // `?: 0` covers both a list not yet inflated and an adapter not yet set, so the wait
        // neither throws nor passes early.
        waitUntil { (list()?.adapter?.itemCount ?: 0) > 0 }
        return list()!!
    }

    /**
     * Looked up on each call so it follows a reassigned activity and a feed that is inflated again
     * after leaving comments.
     */
    private fun list(): RecyclerView? = activity.findViewById(R.id.trending_list)

    private fun row(position: Int): TrendingCardPageListAdapter.ViewHolder {
        val list = list()!!
        // A RecyclerView binds holders only for positions inside its window; scrolling first makes
        // off-screen positions reachable.
        list.scrollToPosition(position)
        // findViewHolderForAdapterPosition stays null until a layout pass has bound the position,
        // so the holder is fetched only after this wait.
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position) as TrendingCardPageListAdapter.ViewHolder
    }

    /**
     * `first` throws NoSuchElementException when no seeded post has that id.
     */
    private fun post(id: Long) = server.world.posts.first { it.l("id") == id }

    private fun openComments(position: Int): RecyclerView {
        // The comments screen may be a nested fragment, so it is found through fragment(), which
        // also searches child managers.
        row(position).btnComments.tap()
        waitUntil { fragment<CommentsFragment>()?.view != null }
        return activity.findViewById(R.id.comments)
    }

    private fun comment(text: String) {
        // Nothing waits here; callers wait on the comment list's count or on the server, since the
        // post goes over the network.
        activity.findViewById<EditText>(R.id.comment_input).setText(text)
        activity.findViewById<View>(R.id.reply).tap()
    }

    /** A comment by the seeded pro on the newest post. */
    private fun seedProComment() {
        // The id is read before commentSeq is incremented, so each seeded comment gets its own id;
        // the tests call this before opening the feed so the first load includes the comment.
        post(1001).docs("comments") += doc("id" to server.world.commentSeq++, "comment" to "First!", "user" to StubServer.PRO_ID,
            "avatar" to "avatars/maria.jpg", "name" to "Maria", "dateAdded" to server.world.now() / 1000)
    }

    /** The colour at the centre of the icon a card button shows before its count: the icon's own, as no tint is laid over it. */
    private fun iconColour(button: MaterialButton): Int {
        // Index 0 of the relative drawables is the start one, where the icon sits before the
        // count.
        val icon = checkNotNull(button.compoundDrawablesRelative[0]) { "button ${button.text} shows no icon" }
        // A tint would repaint every icon, so the colour test below would measure the tint and not
        // the icons.
        assertNull("button ${button.text} tints its icon", button.iconTint)
        val bounds = icon.bounds
        // The bitmap has the icon's own size: for bounds (4, 4, 28, 28) it is 24 by 24.
        val bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888)
        // Shifting by minus the bounds' left and top puts the icon at the bitmap's origin; with
        // bounds starting at (4, 4) it draws from (0, 0) and is not cut off.
        Canvas(bitmap).apply { translate(-bounds.left.toFloat(), -bounds.top.toFloat()) }.also(icon::draw)
        // For a 24 by 24 icon this samples pixel (12, 12).
        return bitmap.getPixel(bounds.width() / 2, bounds.height() / 2)
    }

    /**
     * Depth first, each fragment is followed by all of its descendants, so sheets and dialogs
     * shown from inside a nested fragment are found too.
     */
    private fun fragments(fm: FragmentManager = activity.supportFragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Returns the first match in that order, or null when no fragment of the type is attached.
     */
    private inline fun <reified T : Fragment> fragment(): T? = fragments().filterIsInstance<T>().firstOrNull()

    @Test
    fun guestBrowsesFeedNewestFirst() {
        val list = openFeed(signedIn = false)
        // The stub server seeds four posts, and a guest sees all of them.
        assertEquals(4, list.adapter!!.itemCount)
        assertTrue(activity.findViewById<View>(R.id.viewgroup_signin).isShown) // guests are offered to sign in
        val first = row(0)
        // Row 0 must be the newest seeded post for the newest-first order to hold.
        assertEquals("Summer bob ideas", first.titleLeft.text.toString())
        // the post is a day old: the card's date reads the server's seconds
        assertEquals(DateTime.now(DateTimeZone.UTC).minusDays(1).toString("MMM dd, yyyy"), first.titleRight.text.toString())
    }

    @Test
    fun searchKeepsMatchingTitles() {
        openFeed(signedIn = false)
        activity.findViewById<SearchView>(R.id.search_view_trending).setQuery("NAILS", false)
        waitUntil { list()!!.adapter!!.itemCount == 1 }
        assertEquals("Gel nails at home", row(0).titleLeft.text.toString())
    }

    @Test
    fun pagingLoadsEveryPostOnce() {
        // The oldest seeded post serves as the template for the extra posts.
        val oldest = post(1004)
        // 21 deep copies with ids 2001 to 2021, each i hours older than post 1004 (created minus i
        // times 3600), so all of them sort after the four seeded posts: 4 + 21 = 25.
        server.world.posts += (1..21).map { i ->
            deepCopy(oldest).apply { this["id"] = 2000L + i; this["created"] = oldest.l("created")!! - i * 3600 }
        }
        val list = openFeed(signedIn = false)
        // Scrolling deep into the list makes the paged adapter ask the server for further pages.
        list.scrollToPosition(19)
        waitUntil { list.adapter!!.itemCount == 25 }
        val ids = (list.adapter as TrendingCardPageListAdapter).currentList!!.map { it.id }
        // A post loaded twice or skipped across a page boundary breaks this equality; ids are
        // compared as Int because the adapter's items carry Int ids.
        assertEquals(server.world.posts.sortedByDescending { it.l("created") }.map { it.l("id")!!.toInt() }, ids)
    }

    @Test
    fun likeCountsUp() {
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        openFeed(signedIn = true)
        assertFalse(activity.findViewById<View>(R.id.viewgroup_signin).isShown)
        // Row 1 is post 1002, the one the server's likes are checked for below.
        val card = row(1)
        // the four buttons show only counts: each tells itself apart by its own icon
        val buttons = listOf(card.btnView, card.btnComments, card.btnLikes, card.btnShares)
        // Only fully opaque samples count, so a transparent or edge pixel cannot pass as a colour;
        // four distinct colours mean no two buttons share an icon.
        assertEquals(4, buttons.map { iconColour(it as MaterialButton) }.filter { Color.alpha(it) == 255 }.toSet().size)
        assertEquals("0", card.btnLikes.text.toString())
        card.btnLikes.tap()
        waitUntil { card.btnLikes.text.toString() == "1" }
        // Likes are kept per post id as a set of user ids, so a second like by the same user could
        // not add an entry.
        assertEquals(setOf(StubServer.CLIENT_ID), server.world.likes[1002L])
    }

    @Test
    fun likingALikedPostUnlikesIt() {
        signIn(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD) // the seeded pro likes post 1001
        openFeed(signedIn = true)
        val card = row(0)
        // This 1 is the seeded pro's own like.
        assertEquals("1", card.btnLikes.text.toString())
        card.btnLikes.tap() // answered 409: the app takes the like back
        waitUntil { card.btnLikes.text.toString() == "0" }
        // The post's entry remains as an empty set, not null, after the unlike.
        assertEquals(emptySet<String>(), server.world.likes[1001L])
    }

    @Test
    fun sharingRecordsTheShareOnceATargetIsPicked() {
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        openFeed(signedIn = true)
        row(1).btnShares.tap()
        // Share opens a chooser first; nothing is recorded on the server until a target is picked.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The wrapped send intent carries the post's link with its id, 1002.
        assertEquals("https://salon-app.example/trending/1002", send.getStringExtra(Intent.EXTRA_TEXT))
        // Still 0 before the pick: the share count must not rise on opening the chooser alone.
        assertEquals(0L, post(1002).l("shares"))
        // the user picks a target: the chooser fires its IntentSender
        chooser.getParcelableExtra<IntentSender>(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER)!!
            .sendIntent(activity, 0, Intent(), null, null)
        // The count is recorded through the server, so the test waits for the app's call to land.
        waitUntil { post(1002).l("shares") == 1L }
    }

    @Test
    fun lookBookOpensAtTheTappedPost() {
        openFeed(signedIn = false)
        // Tapping a card's picture opens the look book paged to that card.
        row(1).postImage.tap()
        waitUntil { activity.findViewById<ViewPager2>(R.id.view_pager_look_book) != null }
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager_look_book)
        // ViewPager2's first child is its internal RecyclerView, where page holders live; position
        // 1 is the tapped row's post.
        fun page() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)?.itemView
        // Both conditions are needed: the current item can change before the page is bound and
        // shown.
        waitUntil { pager.currentItem == 1 && page()?.isShown == true }
        assertEquals("Gel nails at home", page()!!.findViewById<TextView>(R.id.textView_lookbook_title).text.toString())
        // the page shows the post as loaded singly (this view counted), not the feed's copy
        assertEquals("111", page()!!.findViewById<TextView>(R.id.btn_lookbook_views).text.toString())
        // The look book hides the bottom navigation while it is open.
        assertEquals(View.GONE, activity.navView!!.visibility)
    }

    @Test
    fun commentIsPostedAndCountedInTheFeed() {
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        openFeed(signedIn = true)
        val comments = openComments(0)
        comment("Love this cut")
        // One comment appears once the server has accepted the post and the list has reloaded.
        waitUntil { comments.adapter!!.itemCount == 1 }
        assertEquals("Love this cut", post(1001).docs("comments").single()["comment"])
        // The input is emptied after a successful post so the same text is not sent twice.
        assertEquals("", activity.findViewById<EditText>(R.id.comment_input).text.toString())
        activity.onBackPressedDispatcher.onBackPressed() // the feed reloads with the new count
        // Both parts are waited on because the feed is inflated again and refilled before its
        // first row shows the new count.
        waitUntil { (list()?.adapter?.itemCount ?: 0) > 0 && row(0).btnComments.text.toString() == "1" }
    }

    @Test
    fun commenterWithoutAvatarGetsNoBrokenImage() {
        // Removed before sign-in so the session's profile has no avatar.
        server.world.accounts[StubServer.CLIENT_ID]!!.profile.remove("avatar")
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        openFeed(signedIn = true)
        openComments(0)
        // A null drawable means neither a placeholder nor an error image was set for the missing
        // avatar.
        assertNull(activity.findViewById<ImageView>(R.id.user_avatar).drawable)
    }

    @Test
    fun ownCommentIsEditedThenDeleted() {
        seedProComment()
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        openFeed(signedIn = true)
        val comments = openComments(0)
        // The seeded pro comment is loaded before the client adds hers, so hers takes position 1.
        waitUntil { comments.adapter!!.itemCount == 1 }
        comment("Nice")
        waitUntil { comments.adapter!!.itemCount == 2 }
        // The same scroll-then-wait as row(), for the comments list.
        fun text(position: Int): TextView {
            comments.scrollToPosition(position)
            waitUntil { comments.findViewHolderForAdapterPosition(position) != null }
            return comments.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.txt_comment)
        }

        text(0).press()
        assertNull(fragment<MSCommentsSheet>()) // another user's comment has no actions
        text(1).press()
        waitUntil { fragment<MSCommentsSheet>()?.view != null }
        fragment<MSCommentsSheet>()!!.requireView().findViewById<View>(R.id.action_edit).tap()
        waitUntil { fragment<MSEditCommentDialog>()?.view != null }
        val editor = fragment<MSEditCommentDialog>()!!.requireView()
        assertEquals("Nice", editor.findViewById<EditText>(R.id.comment_txt).text.toString())
        // The trailing space lets the test check that the saved comment comes back trimmed.
        editor.findViewById<EditText>(R.id.comment_txt).setText("Nice work ")
        // The toolbar's cancel_action item is the one that commits the edit, as the waits below
        // show.
        editor.findViewById<Toolbar>(R.id.edit_comment_toolbar).tapMenu(R.id.cancel_action)
        waitUntil { text(1).text.toString() == "Nice work" }
        // Index 1 is the client's comment, after the seeded one.
        assertEquals("Nice work", post(1001).docs("comments")[1]["comment"])

        text(1).press()
        waitUntil { fragment<MSCommentsSheet>()?.view != null }
        fragment<MSCommentsSheet>()!!.requireView().findViewById<View>(R.id.action_delete).tap()
        waitUntil { comments.adapter!!.itemCount == 1 }
        // Only the seeded comment survives, so the delete removed her comment alone.
        assertEquals(listOf("First!"), post(1001).docs("comments").map { it["comment"] })
    }

    @Test
    fun guestReadsCommentsWithoutCommentBox() {
        seedProComment()
        openFeed(signedIn = false)
        val comments = openComments(0)
        waitUntil { comments.adapter!!.itemCount == 1 }
        // A guest sees the comments but neither the input nor the reply button.
        assertFalse(activity.findViewById<EditText>(R.id.comment_input).isShown)
        assertFalse(activity.findViewById<View>(R.id.reply).isShown)
    }

    @Test
    fun commentActionsOpenWhenThePhoneTurnsAreClosedNotLeftToCrash() {
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        openFeed(signedIn = true)
        val comments = openComments(0)
        comment("Nice")
        waitUntil { comments.adapter!!.itemCount == 1 && comments.findViewHolderForAdapterPosition(0) != null }
        comments.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.txt_comment).press()
        waitUntil { fragment<MSCommentsSheet>()?.view != null }
        activity.recreate() // the phone turns
        // Waits until a resumed activity other than the old one exists, which means the recreate
        // is done.
        waitUntil { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).any { it !== activity } }
        // `single` also asserts that the old activity is no longer resumed.
        activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as DashboardBaseActivity
        // The comments fragment comes back through the fragment manager's restored state.
        waitUntil { fragment<CommentsFragment>()?.view != null }
        assertNull(fragment<MSCommentsSheet>()) // one left up would crash on edit, showing the editor on the old screen's manager
    }

    @Test
    fun commentBeingEditedWhenTheAppIsKilledInTheBackgroundComesBackWithTheEdit() {
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        openFeed(signedIn = true)
        val comments = openComments(0)
        comment("Nice")
        waitUntil { comments.adapter!!.itemCount == 1 && comments.findViewHolderForAdapterPosition(0) != null }
        comments.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.txt_comment).press()
        waitUntil { fragment<MSCommentsSheet>()?.view != null }
        fragment<MSCommentsSheet>()!!.requireView().findViewById<View>(R.id.action_edit).tap()
        waitUntil { fragment<MSEditCommentDialog>()?.view != null }
        fragment<MSEditCommentDialog>()!!.requireView().findViewById<EditText>(R.id.comment_txt).setText("Nice work")
        // The app goes to the background and the system kills it: only the state it saved (parcelled) comes back.
        val saved = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        // Writing the bundle to a Parcel and reading it back forces every saved value through real
        // parcelling, so state that cannot be parcelled fails here as it would after the process
        // dies; the rewind to position 0 is needed before reading.
        val parcel = Parcel.obtain().apply { writeBundle(saved); setDataPosition(0) }
        // The dialog's class loader lets the bundle rebuild the app's own Parcelable classes.
        val restored = parcel.readBundle(MSEditCommentDialog::class.java.classLoader).also { parcel.recycle() }
        // Passing null as the target works only because the field is static; clearing it leaves
        // the dialog nothing but saved state to restore the comment from.
        MSEditCommentDialog::class.java.getDeclaredField("commentInfo").apply { isAccessible = true }.set(null, null) // a new process
        // Same activity class and intent, built with the restored bundle, as the system would
        // relaunch it.
        activity = Robolectric.buildActivity(activity.javaClass, activity.intent).setup(restored).get()
        waitUntil { fragment<MSEditCommentDialog>()?.view != null }
        val editor = fragment<MSEditCommentDialog>()!!.requireView()
        // The edited text, not the posted "Nice", must be what the restored editor shows.
        assertEquals("Nice work", editor.findViewById<EditText>(R.id.comment_txt).text.toString())
        editor.findViewById<Toolbar>(R.id.edit_comment_toolbar).tapMenu(R.id.cancel_action)
        // Saving from the restored editor must update the one existing comment and add no second
        // one.
        waitUntil { post(1001).docs("comments").single()["comment"] == "Nice work" }
    }
}
