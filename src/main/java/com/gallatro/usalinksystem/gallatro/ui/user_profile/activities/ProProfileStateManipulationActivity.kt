/*
 * Sets the profile state graph on its nav host and lets two buttons switch the hosted screen
 * between the primary and secondary state destinations. Both use animated navigation.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.activities

import android.os.Bundle
import androidx.navigation.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ActivityProProfileStateManipulationBinding
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.BaseActivity
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class ProProfileStateManipulationActivity : BaseActivity() {
    private lateinit var binding: ActivityProProfileStateManipulationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProProfileStateManipulationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navController = findNavController(R.id.nav_host_state)
        // The graph is set once here, before either button can be clicked, so both listeners
        // navigate to destinations declared in it.
        navController.setGraph(R.navigation.profile_state)
        binding.primaryState.setOnClickListener {
            findNavController(R.id.nav_host_state).navigateWithAnimation(R.id.primaryStateFragment)
        }
        binding.secondaryState.setOnClickListener {
            findNavController(R.id.nav_host_state).navigateWithAnimation(R.id.secondaryStateFragment)
        }
    }

    override fun getClassName(): String = javaClass.simpleName

}
