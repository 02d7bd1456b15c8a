/*
 * Hosts the reset-password navigation flow in a single activity with its own toolbar. onCreate
 * inflates the binding, finds the nav controller and, only when a "phoneNumber" extra is present,
 * sets the reset_password graph with that number as the start arguments. The toolbar cancel item
 * opens a confirmation dialog, and its positive button finishes the activity. System back pops the
 * flow one screen at a time and finishes the activity once nothing can be popped. Child fragments
 * set toolbar visibility, title and cancel-item visibility through the listener callbacks.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.activities

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ActivityResetPasswordBinding
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.BaseActivity
import com.gallatro.usalinksystem.gallatro.ui.general_registration.activities.GenRegFragmentChangeListener
import com.gallatro.usalinksystem.gallatro.utils.modalDialog

class ResetPasswordActivity: BaseActivity(), GenRegFragmentChangeListener {

    private lateinit var binding: ActivityResetPasswordBinding
    private lateinit var navController: NavController

    override fun getClassName(): String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navController = findNavController(R.id.nav_host_reset_password_fragment)

        // Passing data to initial destination
        val phoneNumber = intent.getStringExtra("phoneNumber")
        // Without the extra, this step is skipped and no arguments are passed to the start
        // destination.
        phoneNumber?.let {
            val bundleArgs = bundleOf("phoneNumber" to phoneNumber)
            navController.setGraph(R.navigation.reset_password, bundleArgs)
        }

        binding.toolbarResetPassword.menu.findItem(R.id.cancel_action).setOnMenuItemClickListener() {
            cancelResetPassword()
            true
        }
    }

    private fun cancelResetPassword() {
        modalDialog {
            setTitle(getString(R.string.id_135016))
            setMessage(getString(R.string.id_135017))
            setNegativeButton(getString(R.string.id_101024)) { dialog, _ ->
                dialog.cancel()
            }
            setPositiveButton(getString(R.string.id_135018)) { dialog, _ ->
                dialog.dismiss()
                finish()
            }
        }
    }

    private fun onBackNavigation() {
        // popBackStack returns false when no entry was popped, for example on the flow's first
        // screen, so the activity closes in that case.
        if (!navController.popBackStack()) {
            finish()
        }
    }

    override fun onBackPressed() {
        onBackNavigation()
    }

    override fun isToolbarVisible(isVisible: Boolean) {
        binding.toolbarResetPassword.visibility = when(isVisible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    override fun setActionBarTitle(title: String) {
        binding.toolbarResetPassword.title = title
    }

    override fun onDLUploadedAction() {}

    override fun onFragmentChangedSetMenu(
        finishLaterVisibility: Boolean,
        cancelButtonVisibility: Boolean,
        backNavIconVisibility: Boolean
    ) {
        // Only the cancel flag is applied here; the finish-later and back-icon flags are not used
        // by this activity.
        binding.toolbarResetPassword.menu.findItem(R.id.cancel_action).isVisible = cancelButtonVisibility
    }
}
