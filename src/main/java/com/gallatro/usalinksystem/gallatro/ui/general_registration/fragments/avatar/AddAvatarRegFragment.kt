/*
 * Lets the user capture or pick an avatar during general registration, crop it, and then either
 * upload it or pass it on to an update screen. An activity-result launcher registered in onCreate
 * receives camera results (request code 8) and gallery results (request code 9). Intents to launch
 * arrive from MSCameraDialog through the "ON_SELECT_OPERATION_TYPE" fragment result. setImage
 * records the chosen uri, then either shows the bitmap directly in ivCrop (update mode) or
 * presents the ImageCrop dialog, whose retake and use-photo callbacks return to this fragment.
 * Using a photo either uploads a Base64 copy and opens addAvatarSuccessFragment, or sends the
 * bytes to addAvatarSuccessFragment2; the fields uri, originalUri, isFromGallery and forUpdate
 * steer every branch.
 */
package com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.avatar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentAddAvatarBinding
import com.gallatro.usalinksystem.gallatro.ui.common.activities.ImageCrop
import com.gallatro.usalinksystem.gallatro.ui.common.activities.camera.CameraXFullscreenActivity
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSCameraDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.GenRegBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.MSStartActivityForResult
import com.gallatro.usalinksystem.gallatro.utils.launch
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.toBase64
import com.gallatro.usalinksystem.gallatro.utils.toBitmap
import com.gallatro.usalinksystem.gallatro.utils.toByteArray
import com.gallatro.usalinksystem.gallatro.utils.toUri
import com.gallatro.usalinksystem.gallatro.utils.getFileType
import com.gallatro.usalinksystem.gallatro.utils.toastMe

/**
 * Acts as the ImageCrop delegate, so the crop dialog presented from setImage reports its buttons
 * back through onRetakePressed and onUsePhotoPressed.
 */
class AddAvatarRegFragment : GenRegBaseFragment(), ImageCrop.ImageCropActivityDelegate {

    private val TAG = "AddAvatarRegFragment"

    private var _binding: FragmentAddAvatarBinding? = null
    /**
     * Throws if read before onCreateView has set _binding, so onResume, onViewStateRestored and
     * setImage all depend on the view already existing.
     */
    private val binding get() = _binding!!

    /**
     * Registered in onCreate, before the fragment starts, as registerForActivityResult requires;
     * it is launched only through onSelectOperationType.
     */
    private var startForResult: ActivityResultLauncher<Intent>? = null

    /**
     * Current image; onUsePhotoPressed replaces it with a uri written from the cropped bitmap, and
     * both upload paths dereference it with !!, so it must be set before use-photo.
     */
    private var uri: Uri? = null
    /**
     * The image as first chosen; it is saved under "uri_camera" and used to reopen the image in
     * onViewCreated.
     */
    private var originalUri: Uri? = null

    /**
     * boolean flag indicating that request to edit image came from avatar gallery
     */
    private var isFromGallery = false
    /**
     * Set only from arguments; it chooses updateAvatar over addAvatarUser and the direct-display
     * branch of setImage.
     */
    private var forUpdate = false
    private var title: String = ""

    override fun getActionBarTitle(): String =
        title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Default title, replaced below when the "forUpdate" argument is true.
        title = getString(R.string.id_111050)

        arguments?.let {
            isFromGallery = it.getBoolean("isFromGallery", false)
            if (it.getBoolean("forUpdate", false)) {
                title = requireContext().getString(R.string.update_avatar)
                forUpdate = true
                // Both fields read the same "uri" argument; a value that is not a Uri gives null
                // through as?.
                uri = it.getParcelable<Parcelable>("uri") as? Uri
                originalUri = it.getParcelable<Parcelable>("uri") as? Uri
            }
        }

        DataManager.preRegUser.helperRequestModel().genRegStackToRestore.add(R.id.addAvatarRegFragment)

        startForResult = registerForActivityResult(
            MSStartActivityForResult()
        ) { result ->
            when (result.requestCode) {
                // photo taken with the camera
                8 -> {
                    if (result.resultCode == Activity.RESULT_OK) {
                        DataManager.preRegUser.avatarEdited = false
                        isFromGallery = false
                        // The camera activity returns the saved photo's uri in the "photo_uri"
                        // extra; a missing extra throws here.
                        val imageUri = result.data!!.extras!!.getParcelable<Uri>("photo_uri")
                        setImage(imageUri!!)
                    }
                }
                // photo picked from the gallery
                9 -> {
                    // resultCode is not checked here; when no data comes back, the !! throws a
                    // NullPointerException that is caught and logged. By then avatarEdited and
                    // isFromGallery have already been changed.
                    try {
                        DataManager.preRegUser.avatarEdited = false
                        isFromGallery = true
                        setImage(result.data?.data!!)
                    } catch (e: NullPointerException) {
                        Log.i(TAG, "RESULT_CANCELED>onActivityResult")
                    }
                }
                // picking canceled
                0 -> {
                    Log.i(TAG, "GALLERY_GET_PHOTO>onActivityResult: canceled getting image")
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            // Reads the key written in onSaveInstanceState; setImage then re-presents the crop
            // dialog or redraws ivCrop, depending on forUpdate.
            this.uri = it.getParcelable("uri_camera")
            originalUri = it.getParcelable("uri_camera")
            uri?.let { img ->
                toastMe("restored")
                setImage(img)
                binding.ivCrop.init()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after the super call drops whatever the superclass wrote, so only "uri_camera"
        // is kept.
        outState.clear()
        originalUri?.let {
            outState.putParcelable("uri_camera", it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The button group is visible only after setViewForCroppedImage has run, meaning an image
        // is displayed in ivCrop.
        if (binding.linearLayoutButtongroupAddavatar.visibility == View.VISIBLE) {
            genRegFragmentChangedListener?.onFragmentChangedSetMenu(false, false, false)
            genRegFragmentChangedListener?.setActionBarTitle(getString(R.string.id_101004))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddAvatarBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            savedInstanceState.clear()
        }

        setupCameraActionListener()

        binding.includeRegistrationTitle.textViewTitleReg.text = getString(R.string.id_111024)
        binding.includeRegistrationTitle.textViewSubTextReg.text = getString(R.string.id_111025)
        binding.ivCrop.visibility = View.VISIBLE
        // INVISIBLE keeps the group's layout space; setViewForCroppedImage makes it visible.
        binding.linearLayoutButtongroupAddavatar.visibility = View.INVISIBLE

        binding.fabAddPicture.setOnClickListener {
            val photoNameCapture = "AddAvatarRegFragment"
            // The dialog answers through the "ON_SELECT_OPERATION_TYPE" result handled in
            // setupCameraActionListener.
            MSCameraDialog.show(parentFragmentManager, photoNameCapture)
        }


        setButtonsText()

        // Takes the bitmap from ivCrop, which is used in update mode; the inner if repeats the
        // check, so it behaves as a plain else.
        binding.buttonUsephotoAddpicture.setOnClickListener {
            if (!forUpdate)
                addAvatarUser(binding.ivCrop.croppedBitmap)
            else
                if (forUpdate)
                    updateAvatar(binding.ivCrop.croppedBitmap)
        }

        // In update mode the "uri" argument is shown at once, without opening the crop dialog.
        originalUri?.let {
            setImage(it)
            binding.ivCrop.init()
        }
    }

    private fun setupCameraActionListener() {
        // Registered on parentFragmentManager, where MSCameraDialog was shown, and bound to
        // viewLifecycleOwner so it is removed with the view.
        parentFragmentManager.setFragmentResultListener("ON_SELECT_OPERATION_TYPE", viewLifecycleOwner) { _, result ->

            val intent = result.getParcelable<Intent>("intent")
            val requestCode = result.getInt("request_code")

            // A result without an intent is ignored; a missing "request_code" reads as 0, which
            // the launcher callback treats as a cancel.
            if (intent != null) {
                onSelectOperationType(intent, requestCode)
            }
        }
    }

    private fun setButtonsText() {

        // Runs only from onViewCreated, so the labels reflect isFromGallery at that moment and are
        // not refreshed after later picks.
        binding.buttonRetakeAddpicture.text =
            if (isFromGallery) getString(R.string.id_101024) else getString(R.string.id_101005)

        binding.buttonRetakeAddpicture.setOnClickListener {

            // A camera source relaunches the camera with code 8; a gallery source finishes the
            // host activity in update mode and otherwise pops back.
            if (!isFromGallery) {
                onSelectOperationType(
                    Intent(requireContext(), CameraXFullscreenActivity::class.java),
                    8
                )
            } else if (forUpdate) {
                requireActivity().finish()
            } else {
                findNavController().popBackStack()
            }

        }

        binding.buttonUsephotoAddpicture.text =
            if (isFromGallery || forUpdate) getString(R.string.id_101031) else getString(R.string.id_101006)

    }

    private fun updateAvatar(croppedBitmap: Bitmap?) {

        croppedBitmap ?: return

        // getSize gives the display size in pixels; the crop is scaled to a square of the screen
        // width, for example 1080x1080 on a 1080-pixel-wide screen, whatever the crop's aspect
        // ratio.
        val size = Point()
        requireActivity().windowManager.defaultDisplay.getSize(size)
        val avatar = Bitmap.createScaledBitmap(croppedBitmap, size.x, size.x, true)

        // Passes the bitmap bytes at quality 100, the current uri and the update flag to the
        // success screen.
        findNavController().navigateWithAnimation(
            R.id.addAvatarSuccessFragment2,
            bundleOf(
                "avatar" to avatar.toByteArray(100),
                "uri" to uri!!,
                "forUpdate" to forUpdate
            )
        )
    }


    private fun addAvatarUser(croppedBitmap: Bitmap?) {

        croppedBitmap ?: return

        val size = Point()
        requireActivity().windowManager.defaultDisplay.getSize(size)
        val avatar = Bitmap.createScaledBitmap(croppedBitmap, size.x, size.x, true)

        // The upload uses quality 90, while the success screen receives bytes at quality 100.
        val avatarAsBase64String = avatar.toBase64(quality = 90)
        val fileType = uri!!.getFileType(requireContext())
        DataManager.imageGenRegApiCall(
            avatarAsBase64String,
            fileType,
            2, DataManager.preRegUser.uuid
        ) {
            // On Success the returned value is stored as the user's avatar string before
            // navigating; any other result shows its message resource, if there is one.
            if (it is Success<*>) {
                //Storing result to user
                DataManager.preRegUser.avatarEdited = true
                DataManager.preRegUser.avatar = it.responseValue as String
                findNavController().navigateWithAnimation(R.id.addAvatarSuccessFragment, bundleOf("avatar" to avatar.toByteArray(100), "uri" to uri!!))
            } else
                it.message?.let { msg -> toastMe(getString(msg)) }

        }
    }


    private fun setViewForCroppedImage() {
        binding.fabAddPicture.visibility = View.GONE
        binding.includeRegistrationTitle.root.visibility = View.GONE
        binding.linearLayoutButtongroupAddavatar.visibility = View.VISIBLE
        // Switches to a dark background behind the displayed image.
        binding.layoutAddAvatar.setBackgroundColor(Color.parseColor("#424242"))

    }

    private fun setImage(uri: Uri) {
        // Both fields are overwritten, so originalUri follows the latest chosen image rather than
        // the first one.
        this.uri = uri
        originalUri = uri
        if (forUpdate) {
            try {
                genRegFragmentChangedListener?.onFragmentChangedSetMenu(false, false, false)

                binding.ivCrop.tag = uri.toString()
                // Decoding failures from toBitmap are caught below and their message is shown as a
                // toast.
                binding.ivCrop.setImageBitmap(uri.toBitmap(requireContext()))
                binding.ivCrop.visibility = View.VISIBLE

                setViewForCroppedImage()
            } catch (e: Exception) {
                e.localizedMessage?.let {
                    toastMe(it)
                }
            }
        } else {
            val usePhotoTitle = getString(R.string.id_151168)
            val retakeTitle: String = if (isFromGallery) {
                getString(R.string.id_101024)
            } else {
                getString(R.string.id_101005)
            }
            val cropSettings = ImageCrop.ImageCropUiSettings(
                getString(R.string.id_101004),
                retakeTitle,
                usePhotoTitle
            )
            // Passes originalUri, which equals the uri just set; the dialog's buttons call back
            // into this fragment.
            ImageCrop.present(childFragmentManager, cropSettings, this, originalUri)
        }
    }

    fun onSelectOperationType(intent: Intent, requestCode: Int) {
        // Does nothing if the launcher is null; the request code travels with the launch so the
        // callback can switch on it.
        startForResult?.launch(intent, requestCode)
    }

    override fun onRetakePressed() {
        if (!isFromGallery) {
            onSelectOperationType(
                Intent(requireContext(), CameraXFullscreenActivity::class.java),
                8
            )
        } else if (forUpdate) {
            requireActivity().finish()
        } else {
            // For a gallery image outside update mode, it navigates only when isAvatarEdited is
            // already true, and it passes the uri without avatar bytes.
            if (DataManager.preRegUser.isAvatarEdited) {
                findNavController().navigateWithAnimation(R.id.addAvatarSuccessFragment, bundleOf("uri" to uri!!))
            }
        }
    }

    override fun onUsePhotoPressed(croppedBitmap: Bitmap?) {
        // If croppedBitmap is null, uri becomes null and both addAvatarUser and updateAvatar
        // return early.
        uri = croppedBitmap?.toUri(requireContext(), 100)

        if (!forUpdate)
            addAvatarUser(croppedBitmap)
        else
            if (forUpdate)
                updateAvatar(croppedBitmap)
    }

    /**
     * override function from parent, true for
     * 'Finish later' button
     */
    override fun hasFinishLaterButton(): Boolean {
        return true
    }

    /**
     * override function from parent, true for BackSpaceIcon
     */
    override fun hasNavIcon(): Boolean {
        return true
    }
}
