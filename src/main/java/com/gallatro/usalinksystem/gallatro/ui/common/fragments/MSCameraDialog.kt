/*
 * Offers a non-cancelable choice between taking a photo and picking one from the gallery, and
 * returns the chosen Intent through the fragment result API instead of starting it. show adds at
 * most one instance per fragment manager under TAG. Choosing an item posts a bundle with the
 * Intent and a request code under onSelectOperationTypeCallback: 8 for the camera, 9 for the
 * gallery.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.common.activities.camera.CameraXFullscreenActivity
import com.gallatro.usalinksystem.gallatro.utils.modalDialog

open class MSCameraDialog: DialogFragment() {

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog = activity?.modalDialog {
        setTitle(getString(R.string.id_221231))
        // Positions follow the order of R.array.photo_dialogue: 0 is the camera and 1 the gallery.
        // Any other position does nothing.
        setItems(R.array.photo_dialogue) { _: DialogInterface, which: Int ->
            when (which) {
                0 -> dispatchTakePictureIntent()
                1 -> getImageFromGallery()
            }
        }
        // Cancel is the only way out other than choosing an item, because show marks the fragment
        // non-cancelable.
        setNegativeButton(getString(R.string.id_101024)) { dialog, _ -> dialog.cancel()}
    } ?: throw IllegalStateException("Activity cannot be null")

    /** Open the camera to take a photo  */
    private fun dispatchTakePictureIntent() {
        val intent = Intent(requireContext(), CameraXFullscreenActivity::class.java)
        // The listener for onSelectOperationTypeCallback gets the Intent with request code 8 and
        // decides how to launch it.
        setFragmentResult(
            onSelectOperationTypeCallback,
            bundleOf("intent" to intent, "request_code" to 8)
        )
    }

    /** Pick a photo from the user gallery  */
    private fun getImageFromGallery() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        // If no installed app handles ACTION_PICK on external images, no result is posted and the
        // dialog stays open.
        intent.resolveActivity(requireContext().packageManager)?.let {
            setFragmentResult(
                onSelectOperationTypeCallback,
                bundleOf("intent" to intent, "request_code" to 9)
            )
            dismiss()
        }
    }

    companion object {
        private const val TAG = "MSCameraDialog"
        private var callingView: String? = null
        private var finishActivity = true
        const val onSelectOperationTypeCallback = "ON_SELECT_OPERATION_TYPE"

        private fun newInstance() = MSCameraDialog()

        /**
         * This method shows a Dialog fragment
         *
         * @param supportFragmentManager provides interaction with fragments associated with Activity
         * @param callingView_ this value will be used to trigger specific functionalities within Activity
         * @param finishActivity whether to finish the Activity or not
         *
         * @return MSCameraDialog
         */
        fun show(supportFragmentManager: FragmentManager, callingView_: String, finishActivity: Boolean = true): MSCameraDialog? {
            // If a fragment with TAG already exists, nothing is added, callingView and
            // finishActivity keep their earlier values, and null is returned.
            val dialog = supportFragmentManager.fragments.firstOrNull {
                it.tag == TAG
            }

            var msCameraDialog: MSCameraDialog? = null

            if (dialog == null) {
                msCameraDialog = newInstance()

                this.callingView = callingView_
                this.finishActivity = finishActivity
                msCameraDialog.isCancelable = false
                msCameraDialog.show(supportFragmentManager, TAG)
            }

            return msCameraDialog
        }
    }
}
