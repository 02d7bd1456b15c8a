/*
 * Drives a license-photo confirmation screen for a host fragment, which forwards its onCreate,
 * onViewCreated and onDestroy calls here. onCreate reads the image URI and the gallery flag from
 * the arguments and registers the result launcher, so it must run before onViewCreated.
 * onViewCreated shows the image, wires both buttons, and uploads the image as Base64 when the user
 * confirms. A successful upload stores the returned string in the license model, shows a timed
 * prompt dialog, and then navigates on. The uri field is shared state: a retake replaces it, so
 * the next upload sends the new image.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments.license

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentLicenseImageConfirm2Binding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegLicenseModel
import com.gallatro.usalinksystem.gallatro.ui.common.activities.camera.CameraXFullscreenActivity
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.utils.MSStartActivityForResult
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.getFileType
import com.gallatro.usalinksystem.gallatro.utils.loadInto
import com.gallatro.usalinksystem.gallatro.utils.toBase64
import com.gallatro.usalinksystem.gallatro.utils.toBitmap
import com.gallatro.usalinksystem.gallatro.utils.toByteArray
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import com.gallatro.usalinksystem.gallatro.utils.launch

class UploadLicenseConfirm(var fragment: Fragment?) {
  private var uri: Uri? = null
  private var isFromGallery = false

  /**
   * The context is read once at construction through requireContext, so the fragment must already
   * be attached when this object is built, or that call throws.
   */
  var context: Context? = fragment?.requireContext()
  var binding: FragmentLicenseImageConfirm2Binding? = null

  /**
   * Launcher to activity results
   */
  private var startForResult: ActivityResultLauncher<Intent>? = null

  /**
   * Nulling these lets this object stop holding the view and fragment; the null-safe accesses
   * elsewhere then do nothing.
   */
  fun onDestroy() {
    binding = null
    context = null
    fragment = null
  }

  fun onCreate(arguments: Bundle?) {
    arguments?.let { args ->
      //Get the uri param
      uri = args.getString("URI", null)?.let { Uri.parse(it) }

      isFromGallery = args.getBoolean("isFromGallery", false)
    }

    // registerForActivityResult must be called before the fragment is started, which is why
    // registration happens here and not on a button click.
    startForResult = fragment?.registerForActivityResult(
        MSStartActivityForResult()
    ) { result ->
      when (result.requestCode) {
        // Gallery pick canceled
        0 -> Log.i("LicenseConfirm", "GALLERY_GET_PHOTO>onActivityResult: canceled getting image")
        // Photo taken with the custom camera
        8 -> {
          if (result.resultCode == Activity.RESULT_OK) {
            // The camera returns the saved image URI under "photo_uri"; if any part is missing,
            // the NullPointerException is not caught here.
            result.data!!.extras!!.getParcelable<Uri>("photo_uri")!!.let { uri ->
              updateImageView(uri)
            }
          }
        }
        // Image picked from the gallery
        9 -> {
          // A cancelled gallery pick carries no data, so the !! throws, and the catch turns that
          // into a log line.
          try {
            updateImageView(result.data!!.data!!)
          } catch (ex: NullPointerException) {
            Log.i("LicenseConfirm", "RESULT_CANCELED>onActivityResult")
          }
        }
        else -> {}
      }
    }
  }

  fun onViewCreated(currentLicense: ProRegLicenseModel?, params: UploadLicenseConfirmData) {
    // With no image URI there is nothing to confirm, so the screen pops itself.
    if (uri == null) {
      fragment?.findNavController()?.popBackStack()
    } else {
      updateImageView(uri!!)
    }

    setButtonsText()
    binding?.buttonUsePhotoLicense?.setOnClickListener {
      // This reads the current uri, which may have changed since the arguments after a retake; the
      // bytes are decoded to a bitmap and then re-encoded to Base64.
      val imageBitmap = uri!!.toByteArray(it.context).toBitmap()
      DataManager.imageProUploadApiCall(
          imageBitmap.toBase64(),
          uri!!.getFileType(it.context),
          DataManager.ImageType.License.type) { dataResponse ->
        if (dataResponse is Success<*>) {
          // Only the image field is set, to the server's returned string; a null license skips
          // this but the dialog still appears.
          currentLicense?.apply {
            image = dataResponse.responseValue as String
          }

          showSuccessRegDialog(params)
        } else {
          // A failure with a message resource shows it as a toast; without one the user gets no
          // feedback.
          dataResponse.message?.let { context?.getString(it)?.toastMe() }
        }
      }
    }
  }

  /**
   * Shows the title and message from params, then after the TIMER delay dismisses the dialog and
   * navigates to params.nextScreenId; with no fragment manager, neither happens.
   */
  internal fun showSuccessRegDialog(params: UploadLicenseConfirmData) {
    fragment?.parentFragmentManager?.let { fm ->
      val msDialog = MSPromptDialog.show(fm,
          context?.getString(params.successTitle),
          context?.getString(params.successMessage)
      )

      msDialog?.run {
        MSPromptDialog.TIMER.delay {
          dismiss()
          this@UploadLicenseConfirm.fragment!!.findNavController().navigateWithAnimation(params.nextScreenId)
        }
      }
    }
  }

  /**
   * Sets the button texts and the retake action based on where the image came from
   */
  private fun setButtonsText() {
    binding?.buttonRetakeLicense?.apply {
      // For a gallery image, retake pops back to the picker screen; for a camera image, it
      // relaunches the camera with request code 8, which the result callback matches.
      text = if (isFromGallery) {
        context.getString(R.string.id_101024)
      } else {
        context.getString(R.string.id_101005)
      }

      setOnClickListener {
        if (isFromGallery) {
          fragment?.findNavController()?.popBackStack()
        } else {
          Intent(context, CameraXFullscreenActivity::class.java)
              .let { camIntent -> onSelectOperationType(camIntent, 8) }
        }
      }
    }

    binding?.buttonUsePhotoLicense?.text = context?.getString(R.string.id_151168)
  }

  private fun updateImageView(uri: Uri) {
    this.uri = uri
    binding?.imageViewLicenseFront?.let(uri::loadInto)
  }

  fun onSelectOperationType(intent: Intent, requestCode: Int) {
    // Does nothing if onCreate has not registered the launcher.
    startForResult?.let { intent.run { launch(it, intent, requestCode) } }
  }

}
