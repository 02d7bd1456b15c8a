/*
 * Confirms the back photo of the license and uploads it, then routes the user by what the server
 * parsed. Pressing the button decodes the stored uri to a bitmap and sends it as base64 JPEG with
 * side index 1 and the pre-registration uuid, showing a progress dialog meanwhile. On success it
 * stores the returned URL and any parsed license in DataManager.preRegUser. It then checks expiry
 * first and age second; either failure shows a blocking dialog that returns to the front scan, and
 * otherwise the listener is told the upload is done. On failure the result's message resource is
 * shown as a toast.
 */
package com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.license

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.LicenseSuccess
import com.gallatro.usalinksystem.gallatro.ui.common.MSProgressBar
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.toBase64
import com.gallatro.usalinksystem.gallatro.utils.toBitmap
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class LicenseScannerConfirmBackFragment : LicenseScannerConfirmView() {

    override fun onResume() {
        super.onResume()
        // All three menu flags are off on this screen.
        genRegFragmentChangedListener?.onFragmentChangedSetMenu(false, false, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonUsePhotoLicense.text = getString(R.string.id_151168)
        binding.buttonUsePhotoLicense.setOnClickListener {
            // Cleared before uploading so a license parsed on an earlier attempt cannot drive the
            // expiry and age checks when this parse fails.
            DataManager.preRegUser.driversLicense = null
            (uri!!.toBitmap(requireContext()))?.let {
                val dialog = MSProgressBar.show(childFragmentManager)
                // Quality 80 and side index 1 here, against side index 0 in the front upload.
                DataManager.backLicenseUpload(it.toBase64(quality = 80), "jpg", 1, DataManager.preRegUser.uuid) { result ->
                    dialog?.dismiss()
                    // The address is cleared on every result, success or failure.
                    DataManager.preRegUser.address = null

                    if (result is LicenseSuccess) {
                        DataManager.preRegUser.dlBack = result.url
                        result.idWareModel?.apply {
                            // A failed parse leaves driversLicense null, so neither check below
                            // matches and the flow reaches onDLUploadedAction.
                            if (this.parseImageResult.success) {
                                DataManager.preRegUser.driversLicense = parseImageResult.driverLicense.toDriverLicense()
                            }
                        }
                        // Expiry is checked before age, so a license that is both expired and
                        // under age shows only the expiry dialog.
                        if (DataManager.preRegUser.driversLicense?.isExpired == true) {
                            requireContext().modalDialog {
                                // With cancel disabled, the positive button is the only way out,
                                // and it always returns to the front scan.
                                setCancelable(false)
                                setTitle(getString(R.string.id_115014))
                                setMessage(getString(R.string.id_115015))
                                setPositiveButton(getString(R.string.id_101028)) { dialog, which ->
                                    findNavController().navigate(R.id.action_licenseScannerConfirmBackFragment_to_licenseScannerFrontFragment)
                                }
                            }
                        } else if (DataManager.preRegUser.driversLicense?.isAgeValid == false) {
                            requireContext().modalDialog {
                                setCancelable(false)
                                setTitle(getString(R.string.id_115013))
                                setMessage(getString(R.string.id_115016))
                                setPositiveButton(getString(R.string.id_101028)) { dialog, which ->
                                    findNavController().navigate(R.id.action_licenseScannerConfirmBackFragment_to_licenseScannerFrontFragment)
                                }
                            }
                        } else {
                            genRegFragmentChangedListener?.onDLUploadedAction()
                        }
                    } else {
                        // A failure with no message resource is silent: no toast and no
                        // navigation.
                        result.message?.let { errorMessage ->
                            requireContext().getString(errorMessage).toastMe()
                        }
                    }
                }

            }
        }
    }

}
