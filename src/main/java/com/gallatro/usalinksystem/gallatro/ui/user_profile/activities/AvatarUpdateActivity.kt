/*
 * Hosts the avatar update graph and, from the launching intent's extras, navigates either to the
 * review screen with an image path or to the add-avatar screen in update mode. startActivity
 * builds that intent from a fragment and copies any bundle into it. onCreate reads the extras
 * back, sets the graph, and then navigates. The hosted fragments drive the shared toolbar through
 * the listener callbacks, changing its visibility, close item, back icon and title. Closing,
 * whether from the menu or with back, always ends the whole activity.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ActivityAvatarUpdateBinding
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.BaseActivity
import com.gallatro.usalinksystem.gallatro.ui.general_registration.activities.GenRegFragmentChangeListener
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class AvatarUpdateActivity : BaseActivity(), GenRegFragmentChangeListener {
    private var isAvatarReview = false
    private lateinit var binding: ActivityAvatarUpdateBinding

    companion object {
        /**
         * To call the Avatar Update activity, which either navigates to the add avatar destination or
         * to the avatar review destination based on whether the user is updating its avatar or just viewing it.
         *
         *  @param fragment to get the context from as well as a reference to call [startActivity]
         * @param data the data to be passed to the AvatarUpdate Activity.
         */
        fun startActivity(
            fragment: Fragment,
            data: Bundle? = null
        ) {
            // The bundle's keys become intent extras; onCreate reads isAvatarReview,
            // avatarReviewImg, uri and isFromGallery from them.
            val intent = Intent(fragment.context, AvatarUpdateActivity::class.java)
            if (data != null) {
                intent.putExtras(data)
            }
            fragment.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAvatarUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        // A missing flag means add mode.
        isAvatarReview = intent.getBooleanExtra("isAvatarReview", false) // Default to false.

        val navHostFragment =
            findNavController(R.id.nav_host_avatar_update_fragment)
        // The graph must be on the controller before either navigate call below can resolve a
        // destination.
        navHostFragment.setGraph(R.navigation.avatar_update)

        if(isAvatarReview){
            val imagePath = intent.getStringExtra("avatarReviewImg")
            // In review mode without an image path no navigation happens, and the graph's start
            // destination stays shown.
            if (imagePath != null) {
                val navController = findNavController(R.id.nav_host_avatar_update_fragment)

                // Prepare the new bundle to be passed to the avatar review destination.
                val newBundle = Bundle()
                newBundle.putBoolean("isAvatarReview", isAvatarReview)
                newBundle.putString("avatarReviewImg", imagePath)

                navController.navigateWithAnimation(R.id.addAvatarSuccessFragment2, newBundle)
            }
        }
        else {
            val navController = findNavController(R.id.nav_host_avatar_update_fragment)
            // forUpdate marks this as an update rather than registration. A missing uri passes
            // null. isFromGallery is false when absent and null when the intent has no extras at
            // all.
            navController.navigateWithAnimation(R.id.addAvatarRegFragment2, bundleOf("forUpdate" to true, "uri" to intent.extras?.getParcelable<Uri>("uri"), "isFromGallery" to intent.extras?.getBoolean("isFromGallery", false)))
        }

        // Menu items handling.
        binding.toolbarAvatarUpdate.menu.findItem(R.id.close_btn).title = getString(R.string.id_101024)

        // Returning true marks the click as handled after the activity is finished.
        binding.toolbarAvatarUpdate.menu.findItem(R.id.close_btn).setOnMenuItemClickListener {
            finish()
            true
        }
    }

    /**
     * Back skips the navigation stack and closes the activity in one step, even from an inner
     * destination.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun getClassName(): String = javaClass.simpleName

    /**
     * Uses GONE rather than INVISIBLE, so a hidden toolbar also frees its layout space.
     */
    override fun isToolbarVisible(isVisible: Boolean) {
        binding.toolbarAvatarUpdate.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onFragmentChangedSetMenu(
        finishLaterVisibility: Boolean,
        cancelButtonVisibility: Boolean,
        backNavIconVisibility: Boolean
    ) {
        binding.toolbarAvatarUpdate.apply {
            // finishLaterVisibility is not used here; only the close item and back arrow change.
            menu.findItem(R.id.close_btn).isVisible = cancelButtonVisibility
            navigationIcon = if (backNavIconVisibility) this@AvatarUpdateActivity.getDrawableCompat(
                R.drawable.ic_arrow_back_24px
            ) else null
        }
    }

    override fun setActionBarTitle(title: String) {
        binding.toolbarAvatarUpdate.title = title
    }

    override fun onDLUploadedAction() {

    }
}
