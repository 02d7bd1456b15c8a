/*
 * Hosts a navigation graph for updating an identification document, with the toolbar driven by
 * GenRegFragmentChangeListener callbacks from its fragments. When a fragment reports the upload,
 * the activity sends dlFront, dlBack and driversLicense from the shared DataManager.preRegUser to
 * DataManager.updateIdentificationDocument. On Success it clears preRegUser, sets an OK result
 * carrying "success_upload", shows a timed prompt and then finishes. preRegUser is also cleared in
 * onDestroy, so that shared state is reset whenever this screen goes away. Back presses and the
 * toolbar arrow pop the nav stack first and finish only when nothing is left to pop.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.activities.identity_document

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.ActivityUpdateIdentificationDocumentBinding
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.BaseActivity
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog.Companion.show
import com.gallatro.usalinksystem.gallatro.ui.general_registration.activities.GenRegFragmentChangeListener
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.launch
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class UpdateIdentificationDocumentActivity : BaseActivity(), GenRegFragmentChangeListener {

    private var binding: ActivityUpdateIdentificationDocumentBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateIdentificationDocumentBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // The graph is set after setContentView because the nav_host view must already be inflated
        // for findNavController to find it.
        findNavController(R.id.nav_host).setGraph(R.navigation.update_indentity_document)
        binding?.toolbar?.setNavigationOnClickListener {
            onBackNavigation()
        }

        // Cancel finishes at once without walking back through the nav stack, and returning true
        // consumes the click.
        binding?.toolbar?.menu?.findItem(R.id.cancel_button)?.setOnMenuItemClickListener {
            finish()
            true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DataManager.preRegUser.deInit()
    }


    override fun isToolbarVisible(isVisible: Boolean) {
        binding?.toolbar?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onFragmentChangedSetMenu(
        finishLaterVisibility: Boolean, cancelButtonVisibility: Boolean, backNavIconVisibility: Boolean
    ) {
        binding?.toolbar?.apply {
            // finish_button is hidden in every case, and finishLaterVisibility is not read.
            menu.findItem(R.id.finish_button).isVisible = false
            menu.findItem(R.id.cancel_button).isVisible = cancelButtonVisibility
            navigationIcon = if (backNavIconVisibility) getDrawableCompat(
                this@UpdateIdentificationDocumentActivity, R.drawable.ic_arrow_back_24px
            ) else null
        }
    }

    override fun setActionBarTitle(title: String) {
        binding?.toolbar?.run { this.title = title }
    }

    override fun onDLUploadedAction() {
        DataManager.preRegUser.apply {
            DataManager.updateIdentificationDocument(dlFront, dlBack, driversLicense) {
                // Any result other than Success is treated as a failure, and its message is used
                // as a string resource id.
                if (it is Success<*>) {
                    deInit()
                    // The result is set before the dialog so it is already in place when the
                    // delayed finish runs.
                    Intent().apply {
                        putExtra("success_upload", true)
                        setResult(RESULT_OK, this)
                    }
                    showSuccessUploadDialog()
                } else {
                    toastMe(getString(it.message!!))
                }
            }
        }
    }

    private fun showSuccessUploadDialog() {
        show(
            supportFragmentManager, getString(R.string.id_261012), getString(R.string.id_261013)
        )?.apply {
            // If show returns null, this block is skipped, and the activity neither dismisses a
            // dialog nor finishes here.
            delay(MSPromptDialog.TIMER) {
                this.dismiss()
                finish()
            }
        }
    }

    private fun onBackNavigation() {
        // popBackStack returns false when there is no destination left to pop, for example on the
        // graph's start screen.
        if (findNavController(R.id.nav_host).popBackStack().not()) {
            finish()
        }
    }


    override fun onBackPressed() {
        onBackNavigation()
    }

    companion object {
        fun startIdUpdate(fragment: Fragment) {
            fragment.startActivity(
                Intent(
                    fragment.context,
                    UpdateIdentificationDocumentActivity::class.java
                )
            )
        }

        /**
         * Uses the project's launch helper with DL_UPDATED; with a null launcher, nothing is
         * started.
         */
        fun startIdUpdate(context: Context, startForResult: ActivityResultLauncher<Intent>?) {
            val idUpdateIntent = Intent(context, UpdateIdentificationDocumentActivity::class.java)
            startForResult?.launch(idUpdateIntent, DL_UPDATED)
        }
    }
}
