package com.gallatro.usalinksystem.gallatro.pro

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.gallatro.usalinksystem.gallatro.AppTest
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.user_profile.activities.AvailabilityActivity
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.ProProfileAdapter
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

fun dump(v: View, d: Int = 0) {
    val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
    val txt = (v as? android.widget.TextView)?.text
    println("  ".repeat(d) + v.javaClass.simpleName + " " + id + " " + (txt ?: "") + " vis=" + v.visibility + " " + v.width + "x" + v.height)
    if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1)
}

class ProbeTest : AppTest() {
    @Test
    fun probe() {
        val profile = openProProfile()
        val holder = section<ProProfileAdapter>(profile) as ProProfileAdapter.ViewHolder
        holder.proProfileScheduleTitle.performClick()
        val intent = shadowOf(profile.requireActivity()).nextStartedActivity
        println("STARTED " + intent)
        val act = Robolectric.buildActivity(AvailabilityActivity::class.java, intent).setup().get()
        val host = act.supportFragmentManager.findFragmentById(R.id.nav_host_availability) as NavHostFragment
        waitUntil { host.childFragmentManager.primaryNavigationFragment?.view != null }
        val f = host.childFragmentManager.primaryNavigationFragment!!
        println("FRAG " + f)
        Thread.sleep(500)
        waitUntil { true }
        dump(f.view!!)
    }
}
