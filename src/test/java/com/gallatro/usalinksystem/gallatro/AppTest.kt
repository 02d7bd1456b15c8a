package com.gallatro.usalinksystem.gallatro

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.LoginSuccess
import com.gallatro.usalinksystem.gallatro.data.repository.UserRepository
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Base of the app's tests: a fresh stand-in server per test, the app pointed at it through `gallatro.server`. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer()
        System.setProperty("gallatro.server", server.start())
        DataManager.clearAllCacheUserData() // singletons outlive a test in Robolectric's class loader
        // What the process start does before the app runs and Robolectric leaves out: create the manifest's content
        // providers (Firebase, androidx-startup for WorkManager, Picasso)
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    @After
    fun stopServer() {
        System.clearProperty("gallatro.server")
        server.shutdown()
    }

    /** Runs the main looper until [done] holds (network calls answer on background threads). */
    fun waitUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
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
