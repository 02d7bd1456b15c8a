package com.gallatro.usalinksystem.gallatro.ui.user_profile.activities

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ActivityProStateToServiceBinding
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.BaseActivity
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.StandartActivityDelegate
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class ProStateToServiceActivity: BaseActivity(), StandartActivityDelegate {

    private var binding: ActivityProStateToServiceBinding? = null

    override fun getClassName(): String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProStateToServiceBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Throws if the container is not a NavHostFragment.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_state) as NavHostFragment
        val navController = navHost.navController

        // Stays null when no "state" extra is given, so the graph starts without arguments.
        var bundleArgs: Bundle? = null
        // Getting selected state name
        intent.getStringExtra("state")?.let { stateName ->
            // Passing parameter required by start destination, starting it with some state
            bundleArgs = bundleOf("state" to stateName)
        }
        // Goto state to service details flow
        navController.setGraph(R.navigation.pro_state_to_service, bundleArgs)

        // Setting up navigation icon for activity toolbar
        binding?.toolbar?.setNavigationOnClickListener {
            // close activity
            super.onBackPressed()
        }

        // Kept outside the extras block because the cancel handler below reads it; zero means no
        // explicit destination was requested.
        var toId = 0

        // Getting parameter to start Activity
        intent.extras?.let { bundles ->
            // Getting destination id to open instead of the start destination
            toId = bundles.getInt("toId")
            if (toId != 0) {
                // Removes the start destination so that back from the requested screen does not
                // land on it.
                navController.popBackStack()
                navController.navigateWithAnimation(toId)
            }
        }

        binding?.toolbar?.menu?.findItem(R.id.cancel_action)?.setOnMenuItemClickListener {
            // The back stack also holds the graph root entry, so size minus one counts destinations.
            // When opened straight at the details screen, the start destination was popped, so one
            // destination (details) is the baseline; otherwise one (start). Anything above that means the user moved further into the
            // flow and may lose input, so a confirmation is shown first.
            if ((navController.currentBackStack.value.size - 1) > 1) {
                binding!!.root.context.modalDialog {
                    setTitle(getString(R.string.dialog_title_cancel_edit_add))
                    setMessage(getString(R.string.dialog_message_cancel_edit_add))
                    setCancelable(false)
                    setDestructiveButton(getString(R.string.id_105017)) { _, _ ->
                        if (toId == R.id.stateToServiceDetailsFragment) {
                            // Returns to the details screen, keeping it (inclusive false), instead
                            // of closing the activity, since this launch began there.
                            navController.popBackStack(R.id.stateToServiceDetailsFragment, false)
                        } else {
                            finish()
                        }
                    }
                    setPositiveButton(getString(R.string.id_101024)) { dialog, _ ->
                        dialog.dismiss()
                    }
                }
            } else {
                 // No further screens were opened, so cancel leaves without asking.
                 if (toId == R.id.stateToServiceDetailsFragment) {
                    navController.popBackStack()
                } else {
                    finish()
                }
            }
            true
        }

    }

    override fun setToolbarTitle(title: String) {
        binding?.toolbar?.title = title
    }

    override fun hideToolbar(hide: Boolean) {
        binding?.toolbar?.visibility = when(hide) {
            true -> View.GONE
            false -> View.VISIBLE
        }
    }

    /**
     * The parameter means hide: true removes the icon, false restores the back arrow.
     */
    override fun showBackNavigationIcon(hide: Boolean) {
        if (hide) binding?.toolbar?.navigationIcon = null
        if (!hide) binding?.toolbar?.navigationIcon = getDrawableCompat(this, R.drawable.ic_arrow_back_24px)
    }

}
