/*
 * Shows the license-update flow for one license of one state from the current session's user.
 * onCreate looks up the license from intent extras and stores it, with the state, in an
 * activity-scoped StateRequestRepository. Only then does it set the navigation graph, so the
 * graph's screens start with that shared data in place. Back presses and the toolbar arrow pop the
 * navigation back stack and close the activity once nothing is left; cancel may ask first.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.repository.StateRequestRepository
import com.gallatro.usalinksystem.gallatro.databinding.ActivityUpdateLicenseBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegLicenseModel
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.BaseActivity
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.StandartActivityDelegate
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.modalDialog

class UpdateLicenseActivity : BaseActivity(), StandartActivityDelegate {
    private var binding: ActivityUpdateLicenseBinding? = null
    private var stateViewModel: StateRequestRepository? = null

    /**
     * Destinations where cancel asks for confirmation before finishing; on any other destination
     * cancel finishes at once.
     */
    private val fragmentsToDiscard = arrayListOf(
            R.id.confirmLicenseNameFragment,
            R.id.licenseInputNameFragment,
            R.id.licenseInputExpFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateLicenseBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        val currentState = intent.getStringExtra("state")
        // -1 is the fallback when the extra is absent; the early return keeps the rest of the
        // setup from running on an activity that is already finishing.
        val currentLicenseIndex = intent.getIntExtra("currentLicenseIndex", -1)
        if(currentLicenseIndex == -1) {
            finish()
            return
        }
        // Each link is null-safe, so a missing session, user, state entry or license list gives
        // null instead of throwing.
        val currentLicense = DataManager.currentSession?.user?.stateOperating?.get(currentState)?.licenses?.get(currentLicenseIndex)
        // Scoped to this activity, so the instance outlives configuration changes and is shared
        // with anything that requests it from this activity.
        stateViewModel = ViewModelProviders.of(this).get(StateRequestRepository::class.java)
        stateViewModel!!.currentLicense = ProRegLicenseModel.from(currentLicense)
        stateViewModel!!.state = currentState
        // With no state extra, the graph starts with no arguments.
        val bundle = currentState?.let { bundleOf("state" to currentState) }
        navController.setGraph(R.navigation.pro_update_license, bundle)

        binding?.toolbar?.setNavigationOnClickListener { backNavHandler() }
        binding?.toolbar?.menu?.findItem(R.id.cancel_action)?.setOnMenuItemClickListener {
            // on the license input screens,
            // ask before discarding the entered data
            when (navController.currentDestination?.id) {
                in fragmentsToDiscard -> modalDialog {
                    setTitle(getString(R.string.id_225012))
                    setMessage(getString(R.string.discarded_dialog_message))
                    setDestructiveButton(getString(R.string.id_105017)) { dI, _ ->
                        dI.dismiss(); finish()
                    }
                    setPositiveButton(getString(R.string.id_101024)) { dI, _ -> dI.dismiss() }
                }
                else -> finish()
            }
            true
        }
    }

    override fun onBackPressed() {
        backNavHandler()
    }

    private fun backNavHandler() {
        val navContr = findNavController(R.id.nav_host)
        // popBackStack returns false when the stack has nothing to pop, as on the start screen, so
        // back then closes the activity.
        if (!navContr.popBackStack()) finish()
    }

    override fun setToolbarTitle(title: String) {
        binding?.toolbar?.title = title
    }

    override fun showBackNavigationIcon(hide: Boolean) {
        // true clears the icon; false puts back the back-arrow drawable.
        if (hide) binding?.toolbar?.navigationIcon = null
        else if (!hide) binding?.toolbar?.navigationIcon = getDrawableCompat(R.drawable.ic_arrow_back_24px)
    }

    override fun hideToolbar(hide: Boolean) {
        //NOP
    }
}
