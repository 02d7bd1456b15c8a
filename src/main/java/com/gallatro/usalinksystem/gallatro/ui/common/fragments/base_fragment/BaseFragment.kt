/*
 * Serves as the base for app fragments, wiring each one to optional host-activity interfaces. On
 * attach it hides the host's support action bar and keeps the host if it is a
 * LoadActivityListener. onViewCreated then logs a Firebase screen_view named by getClassName
 * through that listener. On each resume it keeps the host as a DashboardActivityDelegate and
 * pushes the current user's attention count as the appointment badge. onDetach drops both host
 * references.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.DashboardActivityDelegate
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.LoadActivityListener
import java.lang.ref.WeakReference

abstract class BaseFragment : Fragment() {

    private var mDetached = false
    var dashboardActivityDelegate: DashboardActivityDelegate? = null

    private var loadActivityListener: LoadActivityListener? = null
    /**
     * This is filled in onCreate from the context available at that moment.
     */
    var weakContext: WeakReference<Context?>? = null

    open fun shouldBlockCurrentViewWithoutPermission(): Boolean = false

    /**
     * findNavController throws when the fragment is not hosted inside a NavController.
     */
    val navController: NavController
        get() = findNavController()

    /**
     * Subclasses can override this to change the analytics screen name.
     */
    open fun getClassName(): String = this.javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        weakContext = WeakReference(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Log the screen view
        val params = bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to getClassName())
        // Logging is silently skipped when the host is not a LoadActivityListener or has no
        // analytics instance.
        loadActivityListener?.firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    override fun onResume() {
        super.onResume()
        if (context is DashboardActivityDelegate) {
            dashboardActivityDelegate = requireContext() as DashboardActivityDelegate

            // Update appointment badge
            dashboardActivityDelegate?.updateAppointmentBadge(DataManager.currentSession?.user?.attentionNeeded
                ?: 0)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
        // onAttach runs before onViewCreated, so the listener is already set when the screen view
        // is logged.
        if (context is LoadActivityListener) loadActivityListener = context
    }

    override fun onDetach() {
        super.onDetach()
        loadActivityListener = null
        dashboardActivityDelegate = null
        mDetached = true
    }
}
