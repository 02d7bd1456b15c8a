package com.gallatro.usalinksystem.gallatro.ui.pro_registration.activities

import android.content.Context
import android.content.Intent
import com.gallatro.usalinksystem.gallatro.ui.common.activities.OnBoardingActivity

/**
 * Starts an activity and keeps a listener that the started onboarding calls when the user
 * leaves it, so the starter can go on from there.
 */
object ActivityStarter {

    interface ActivityLifeCycleListener {
        fun onFinish(act: OnBoardingActivity)
    }

    private var activityLifeCycleListener: ActivityLifeCycleListener? = null

    fun getActivityLifeCycleListener(): ActivityLifeCycleListener? = activityLifeCycleListener

    fun setActivityLifeCycleListener(listener: ActivityLifeCycleListener?) {
        activityLifeCycleListener = listener
    }

    fun startActivity(context: Context, intent: Intent, listener: ActivityLifeCycleListener) {
        setActivityLifeCycleListener(listener)
        context.startActivity(intent)
    }
}
