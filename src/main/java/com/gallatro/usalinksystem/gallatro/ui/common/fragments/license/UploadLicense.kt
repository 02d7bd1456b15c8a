/*
 * Runs a photo-picking step on a fragment's screen: it fills the heading texts and opens
 * MSCameraDialog from the add button. The intent chosen in that dialog goes to an activity-result
 * launcher, and the resulting image Uri goes to navigateToNextScreen. setupOnActivityResult must
 * run first, because startForResult stays null until then and launches are skipped. The result
 * callback branches on the request code: 8 reads a Uri extra and 9 reads the intent data, flagged
 * as from the gallery. onDestroy nulls the context, binding, fragment and callback, after which
 * the null-safe calls do nothing.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments.license

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentAddAvatarBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSCameraDialog
import com.gallatro.usalinksystem.gallatro.utils.MSActivityResult
import com.gallatro.usalinksystem.gallatro.utils.MSStartActivityForResult
import com.gallatro.usalinksystem.gallatro.utils.launch

class UploadLicense(
    var binding: FragmentAddAvatarBinding?,
    private var fragment: Fragment?
) {
    /**
     * Captured once at construction, so it is null if binding was null then.
     */
    private var context: Context? = binding?.root?.context
    private val TAG: String = "UploadLicense"
    /**
     * Stays null until setupOnActivityResult registers it with the fragment.
     */
    private var startForResult: ActivityResultLauncher<Intent>? = null
    /**
     * isFromGallery is true only for request code 9.
     */
    var navigateToNextScreen: ((photo: Uri, isFromGallery: Boolean) -> Unit)? = null

    fun onDestroy() {
        context = null
        binding = null
        fragment = null
        navigateToNextScreen = null
    }

    /**
     * AndroidX throws if registerForActivityResult is called once the fragment is started, so call
     * this early. If the fragment is null, nothing is registered.
     */
    fun setupOnActivityResult() {
        startForResult =
            fragment?.registerForActivityResult<Intent, MSActivityResult>(
                MSStartActivityForResult(),
                ActivityResultCallback<MSActivityResult> { activityResult ->
                    when (activityResult.requestCode) {
                        0 -> {
                            // User cancelled the photo selection
                            Log.i(TAG, "GALLERY_GET_PHOTO>onActivityResult: canceled getting image")
                        }

                        8 -> {
                            if (activityResult.resultCode == Activity.RESULT_OK) {
                                // Only RESULT_OK navigates here, and other result codes are
                                // ignored.
                                navigateToFragment(activityResult.data!!.extras!!.getParcelable<Uri?>("photo_uri")!!)
                            }
                        }

                        9 -> {
                            try {
                                // A missing intent or Uri throws a NullPointerException that is
                                // caught below, so an empty pick only logs.
                                navigateToFragment(activityResult.data!!.data!!, true)
                            } catch (_: NullPointerException) {
                                Log.i(TAG, "RESULT_CANCELED>onActivityResult")
                            }
                        }
                    }
                })
    }

    fun onViewCreated(title: String?) {
        // The title is passed as a format argument to the string resource.
        binding?.includeRegistrationTitle?.textViewTitleReg?.text =
            context?.getString(R.string.id_221058, title)
        binding?.includeRegistrationTitle?.textViewSubTextReg?.text =
            context?.getString(R.string.id_221059)
        binding?.ivCrop?.visibility = View.INVISIBLE
        binding?.linearLayoutButtongroupAddavatar?.visibility = View.INVISIBLE

        binding?.apply {
            binding?.fabAddPicture?.setOnClickListener {
                fragment?.childFragmentManager?.let { MSCameraDialog.show(it, "UploadLicenseImageFragment", false) }
            }
        }

        fragment?.apply {
            // Tied to viewLifecycleOwner, which throws before the fragment's view exists, so call
            // this from the fragment's onViewCreated or later.
            childFragmentManager.setFragmentResultListener(
                "ON_SELECT_OPERATION_TYPE",
                viewLifecycleOwner
            ) { _, bundle ->
                val chosenIntent: Intent? = bundle.getParcelable("intent")
                // Bundle.getInt yields 0 when the key is absent.
                val requestCode = bundle.getInt("request_code")
                // Nothing launches if the intent is missing or the launcher was never registered.
                chosenIntent?.let { startForResult?.launch(it, requestCode) }
            }
        }
    }

    /**
     * Defaults to false, so request code 8 reports a non-gallery photo.
     */
    private fun navigateToFragment(uri: Uri, isFromGallery: Boolean = false) {
        navigateToNextScreen?.invoke(uri, isFromGallery)
    }
}
