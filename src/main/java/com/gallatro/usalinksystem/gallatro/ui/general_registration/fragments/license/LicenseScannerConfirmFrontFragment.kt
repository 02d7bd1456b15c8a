/*
 * Confirms the front photo of the license and uploads it. When the button is pressed, the stored
 * uri is decoded to a bitmap and sent as base64 with side index 0 and the pre-registration uuid. A
 * success result stores the response as dlFront and moves on to the back scanner. A failure shows
 * the result's message resource as a toast. Both branches run only while the fragment is still
 * attached to an activity.
 */
package com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.license

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.toBase64
import com.gallatro.usalinksystem.gallatro.utils.toBitmap
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class LicenseScannerConfirmFrontFragment : LicenseScannerConfirmView() {

    /**
     * No navigation icon on this screen.
     */
    override fun hasNavIcon(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonUsePhotoLicense.text = getString(R.string.id_151168)
        binding.buttonUsePhotoLicense.setOnClickListener {
            (uri!!.toBitmap(requireContext()))?.let {
                // No quality argument, so the helper's default is used, and no progress dialog is
                // shown.
                DataManager.imageGenRegApiCall(it.toBase64(), "jpg", 0, DataManager.preRegUser.uuid) { result ->
                    if (result is Success<*>) {
                        // The callback can arrive after the fragment has detached; then dlFront is
                        // not stored and no navigation happens.
                        if (activity != null) {
                            // Expects responseValue to be a String; the cast throws if it is
                            // anything else.
                            DataManager.preRegUser.dlFront = result.responseValue as String
                            view.findNavController().navigateWithAnimation(R.id.licenseScannerBackFragment)
                        }
                    } else if (activity != null) {
                        // A failure with no message resource is silent.
                        result.message?.let { errorMessage ->
                            requireContext().getString(errorMessage).toastMe()
                        }
                    }
                }
            }
        }
    }
}
