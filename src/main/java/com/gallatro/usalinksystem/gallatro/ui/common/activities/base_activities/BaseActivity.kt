/*
 * Base for the app's screens that locks portrait orientation, keeps the keyboard hidden on entry,
 * logs a screen view to Firebase Analytics on each resume and plays slide transitions on start and
 * finish. From resume until stop it is registered with NotificationsCenter, so error callbacks
 * land here: network and server errors show a modal alert, and an unauthorized error logs out. The
 * loading dialog is found through the fragment manager by the tag "busy", and showing and
 * dismissing both run on the UI thread so they may be called from any thread.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.analytics.FirebaseAnalytics
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.domain.NotificationsCenter
import com.gallatro.usalinksystem.gallatro.ui.common.MSProgressBar
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.BaseObserver
import com.gallatro.usalinksystem.gallatro.utils.modalDialog

abstract class BaseActivity : AppCompatActivity(), BaseObserver, LoadActivityListener, LifecycleOwner {

    /**
     * Assigned in onCreate; reading firebaseAnalytics earlier throws because the lateinit field is
     * still unset.
     */
    private lateinit var fireBaseAnalytics: FirebaseAnalytics
    override val firebaseAnalytics: FirebaseAnalytics
        get() = fireBaseAnalytics
    private var progressBar: MSProgressBar? = null
    private var title: String? = null
    private var body: String? = null

    open fun getClassName(): String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        window.apply {
            // ADJUST_RESIZE shrinks the layout when the keyboard opens, and STATE_ALWAYS_HIDDEN
            // keeps it closed when the window gains focus.
            setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                            or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            )
        }.also { fireBaseAnalytics = FirebaseAnalytics.getInstance(this) }

        supportActionBar?.hide()
    }

    override fun setUnauthorizedStateMessage(title: String, body: String) {
        this.title = title
        this.body = body
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        // New screens slide in from the right; finish uses the mirrored pair so going back slides
        // the other way.
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_out_left)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_out_right)
    }

    override fun onResume() {
        super.onResume()
        dismissLoadingAnimation()
        val bundle = Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, getClassName()) }
        fireBaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        // Removed again in onStop and onDestroy, so the screen observes only from resume until it
        // stops.
        NotificationsCenter.addObserver(this)
    }

    override fun onStop() {
        super.onStop()
        NotificationsCenter.removeObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingAnimation()
        NotificationsCenter.removeObserver(this)
    }

    fun getActivity(): AppCompatActivity {
        return this
    }

    override fun showNoConnectionError() {
        showAlertDialogError(
            getString(R.string.network_error), getString(R.string.check_your_connection)
        )
    }

    override fun showUnauthorizedError() {
        // Compares simple class names, so a subclass overriding getClassName changes whether
        // logout happens.
        if (getClassName() != "UnauthorizedDashboardActivity")
            DataManager.logout(this)
    }

    private fun getExistingLoadingAnimation(): MSProgressBar? {
        return this.supportFragmentManager.findFragmentByTag("busy") as? MSProgressBar
    }

    override fun showLoadingAnimation() {
        runOnUiThread {
            // Looking up "busy" first reuses a dialog that is already attached instead of stacking
            // another; executePendingTransactions commits the show at once so the next lookup
            // finds it, and any exception is printed and dropped.
            this.progressBar = this.getExistingLoadingAnimation()
            if (this.progressBar == null) {
                try {
                    this.progressBar = MSProgressBar.show(this.supportFragmentManager)
                    this.supportFragmentManager.executePendingTransactions()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun dismissLoadingAnimation() {
        runOnUiThread {
            this.progressBar = this.getExistingLoadingAnimation()
            if (this.progressBar != null) {
                // dismissAllowingStateLoss still closes the dialog after state was saved, and
                // running pending transactions removes it at once.
                this.progressBar?.dismissAllowingStateLoss()
                this.supportFragmentManager.executePendingTransactions()
                this.progressBar = null
            }
        }
    }

    override fun showResourceNotFoundError() {
        showAlertDialogError(
            getString(R.string.server_error), getString(R.string.resource_not_found)
        )
    }

    override fun showJsonConverterError() {
        showAlertDialogError(
            getString(R.string.server_error), getString(R.string.could_not_parse_response)
        )
    }

    private fun showAlertDialogError(title: String, message: String) {
        runOnUiThread {
            modalDialog {
                // Not cancelable, so only the OK button closes the alert.
                setCancelable(false)
                setTitle(title)
                setMessage(message)
                setPositiveButton("OK") { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                }
            }
        }
    }
}
