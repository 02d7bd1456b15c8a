package com.gallatro.usalinksystem.gallatro

import android.graphics.Rect
import android.os.Looper
import java.time.Duration
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageButton
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.domain.NotificationsCenter
import com.gallatro.usalinksystem.gallatro.domain.models.PreRegProUserModel
import com.gallatro.usalinksystem.gallatro.domain.models.PreRegUserLocalModel
import com.gallatro.usalinksystem.gallatro.service.ApptLiveIndicator
import com.gallatro.usalinksystem.gallatro.data.handlers.LoginSuccess
import com.gallatro.usalinksystem.gallatro.data.repository.UserRepository
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowSystem
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.squareup.picasso.PicassoProvider

/** Base of the app's tests: a fresh stand-in server per test, the app pointed at it through `gallatro.server`. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [PlainMapsLoader::class]) // a phone's window
abstract class AppTest {
    lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer()
        System.setProperty("gallatro.server", server.start())
        DataManager.clearAllCacheUserData() // singletons outlive a test in Robolectric's class loader
        DataManager.isAppLoaded = false
        DataManager.preRegUser = PreRegUserLocalModel() // sign-up progress a new process starts without
        DataManager.preRegProUser = PreRegProUserModel()
        DataManager.finishRegLater = false
        DataManager.finishProRegLater = false
        ApptLiveIndicator.stopObserving(RuntimeEnvironment.getApplication())
        // What the platform starts from the manifest's providers before the app (Robolectric does not): Firebase, and
        // WorkManager (a fresh one per test, with its in-memory database).
        val context = RuntimeEnvironment.getApplication()
        FirebaseApp.clearInstancesForTest()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // WorkManager runs work only in the app's default process, named after the package as on a device
        context.applicationInfo.processName = context.packageName
        ShadowApplication.setProcessName(context.packageName)
        // Its clock is the test's clock, which idleFor advances (delayed work then comes due)
        val configuration = Configuration.Builder().setClock { ShadowSystem.currentTimeMillis() }.build()
        WorkManagerImpl.setDelegate(Class.forName("androidx.work.impl.WorkManagerImplExtKt") // Kotlin-internal there
            .getMethod("createTestWorkManager", android.content.Context::class.java, Configuration::class.java, TaskExecutor::class.java)
            .invoke(null, context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)) as WorkManagerImpl)
    }

    @After
    fun stopServer() {
        // gallatro.server stays on the stopped server: a request still under way fails here, not at the code's own host
        server.shutdown()
        // A device stops the activities a test leaves resumed, which takes them out of this process-wide list;
        // left in, every later request of the run shows a loading dialog on each of them.
        (NotificationsCenter::class.java.getDeclaredField("observers").apply { isAccessible = true }
            .get(NotificationsCenter) as MutableList<*>).clear()
    }

    /**
     * A pro's dashboard asks for location once its version check answers, and starting that prompt drops a tap still
     * on its way: a pro's test waits for the prompt before it taps.
     */
    fun awaitProLocationPrompt(dashboard: android.app.Activity) {
        if (DataManager.currentUser?.professional != true) return
        waitUntil { shadowOf(dashboard).lastRequestedPermission?.requestedPermissions?.contains(android.Manifest.permission.ACCESS_FINE_LOCATION) == true }
    }

    /** Runs the main looper until [done] holds (network calls answer on background threads). */
    fun waitUntil(timeoutMs: Long = 60_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /**
     * Brings this view into view as a user would (its scrolling parents scroll to it), then checks that a finger can
     * reach it: it is shown, has a size and lies inside its window. Every tap of the tests goes through it.
     */
    fun <T : View> T.reach(): T {
        requestRectangleOnScreen(Rect(0, 0, width, height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val name = "${javaClass.simpleName} ${runCatching { resources.getResourceEntryName(id) }.getOrDefault("")}"
        check(isShown) { "$name is not shown" }
        check(width > 0 && height > 0) { "$name has no size (${width}x$height)" }
        val at = IntArray(2).also { getLocationInWindow(it) } // where it shows, scaled (Button.scale) about its centre
        val window = Rect(0, 0, rootView.width, rootView.height)
        check(window.contains(Rect(at[0], at[1], at[0] + (width * scaleX).toInt(), at[1] + (height * scaleY).toInt()))) {
            "$name (${width}x$height at ${at[0]},${at[1]}) lies outside its ${window.width()}x${window.height()} window"
        }
        check(getGlobalVisibleRect(Rect())) { "$name (${width}x$height at ${at[0]},${at[1]}) is cut off by the bounds of a view around it" }
        return this
    }

    /** Whether one of the app's prompts (MSPromptDialog) shows: the app shows it once it has the server's answer, and starts its timer then. */
    fun promptShows(): Boolean = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.imageView_dialog_image) != null }

    /**
     * Taps a view as a finger does where it reaches it: a touch (down, then up) at its centre, sent through its window,
     * so a view that lies under another or takes no touch there misses it. A target under a fingertip (24dp a side)
     * is refused. Whether the window took the touch.
     */
    fun View.tap(): Boolean = touch(0)

    /** Holds a finger on a view, as [tap] does, until a long press. */
    fun View.press(): Boolean = touch(ViewConfiguration.getLongPressTimeout() + 100L)

    private fun View.touch(holdMs: Long): Boolean {
        reach()
        val finger = 24 * resources.displayMetrics.density
        check(width * scaleX >= finger && height * scaleY >= finger) {
            "${javaClass.simpleName} ${runCatching { resources.getResourceEntryName(id) }.getOrDefault("")} (${width}x$height) is smaller than a fingertip"
        }
        val at = IntArray(2).also { getLocationInWindow(it) }
        val x = at[0] + width * scaleX / 2
        val y = at[1] + height * scaleY / 2
        val t = SystemClock.uptimeMillis()
        val root = rootView
        val down = root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        if (holdMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs)) // a tap's up follows at once: nothing the app posts meanwhile moves the view away
        val up = root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle() // the click is posted
        return down && up
    }

    /** The picture choice a photo button opens (take a photo, or choose from the gallery), once it shows. */
    fun pictureChoice(): AlertDialog {
        val choices = RuntimeEnvironment.getApplication().resources.getStringArray(R.array.photo_dialogue).toList()
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.listView?.adapter?.let { a -> (0 until a.count).map { a.getItem(it).toString() } } == choices }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** Taps the item [id] of a toolbar's menu where it shows. */
    fun Toolbar.tapMenu(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // the next frame lays out items just made visible
        checkNotNull(findViewById<View>(id)) { "menu item ${resources.getResourceEntryName(id)} is not shown on toolbar ${resources.getResourceEntryName(this.id)}" }
            .tap()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the row [position] of a list (a dialog's choices). */
    fun ListView.tapItem(position: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        checkNotNull(getChildAt(position - firstVisiblePosition)) { "row $position not laid out" }.tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration().toLong())) // a list clicks once the row's pressed state has shown
    }

    /** The button that shows a toolbar's navigation icon. */
    fun Toolbar.navigationButton(): View = checkNotNull((0 until childCount).map(::getChildAt).firstOrNull { it is ImageButton && it.drawable === navigationIcon }) {
        "toolbar ${resources.getResourceEntryName(id)} shows no navigation icon"
    }

    /** Signs in the way LoginFragment does: login, store the token, then the self check. */
    fun signIn(phone: String, password: String) {
        val context = RuntimeEnvironment.getApplication()
        var authorized: Boolean? = null
        DataManager.login(phone, password) { response ->
            check(response is LoginSuccess) { "login failed: $response" }
            UserRepository().saveToken(DataManager.currentSession!!, context)
            DataManager.checkSelf(context) { authorized = it }
        }
        waitUntil { authorized != null }
        check(authorized == true) { "self check refused the session" }
    }
}
