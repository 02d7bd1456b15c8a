/*
 * A full-screen dialog that shows one image in a crop view, lets the user crop it, uploads the
 * cropped bitmap and records the result in the shared DataManager portfolio list. onCreate reads
 * the arguments to pick the source: the portfolio entry at an index (its local uri, or for a
 * restored model a remote fetch that comes back through onImageUploaded), or a uri passed in the
 * arguments. onViewCreated loads the bitmap after layout and wires Save to crop and then onSave,
 * which picks the registration upload or the profile add call by isProfile. For a new image that
 * is not from the gallery, Cancel retakes the photo with the camera instead of closing, and each
 * new photo replaces the preview.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio

import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.LayoutCropPortfolioImageBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegPortfolioModel
import com.gallatro.usalinksystem.gallatro.ui.common.activities.camera.CameraXFullscreenActivity
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.ImageUploadCallback
import com.gallatro.usalinksystem.gallatro.utils.MSStartActivityForResult
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.getFileType
import com.gallatro.usalinksystem.gallatro.utils.getRemoteBitmap
import com.gallatro.usalinksystem.gallatro.utils.getRemoteImageOriginalUrl
import com.gallatro.usalinksystem.gallatro.utils.launch
import com.gallatro.usalinksystem.gallatro.utils.toBase64
import com.gallatro.usalinksystem.gallatro.utils.toBitmap
import com.gallatro.usalinksystem.gallatro.utils.toUri
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class EditImageFragment : FullScreenBaseDialogFragment(), ImageUploadCallback {

    /**
     * Set in onCreateView; the binding getter throws if it is read while this is null.
     */
    private var _binding: LayoutCropPortfolioImageBinding? = null
    private val binding get() = _binding!!

    /**
     * Registered in onCreate; its callback switches on the request code passed through launch: 8
     * for the camera and 9 for the gallery.
     */
    private var startForResult: ActivityResultLauncher<Intent>? = null
    /**
     * Uri of the image being cropped; onSave uses it for the file type, and camera or gallery
     * results replace it.
     */
    var uri: Uri? = null
    private var isEditImage = false
    private var isFromGallery = false
    private var isProfile = false
    private var bitmapWithExif: Bitmap? = null

    /**
     * Size applied to the crop view whenever a camera or gallery image replaces the preview: the
     * width wraps content and the height is 0.
     */
    private var initialImageW: Int = WRAP_CONTENT
    private var initialImageH: Int = 0

    /**
     * Position in DataManager.preRegProUser.portfolio of the entry being edited; it is read only
     * when isEditImage is true.
     */
    private var portfolioIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            portfolioIndex = it.getInt("index", 0)
            // A missing flag defaults to true, but with no arguments at all the field keeps its
            // initial false.
            isEditImage = it.getBoolean("isEditImage", true)
            isFromGallery = it.getBoolean("isFromGallery", false)
            isProfile = it.getBoolean("isProfile", false)
        }
        if (isEditImage) {
            // A restored model has only a remote url, so the original image is fetched with this
            // fragment as the callback; otherwise the cached local uri is used directly.
            if (DataManager.preRegProUser.helperProRequestModel().restoredModel) {
                val url = getRemoteImageOriginalUrl(DataManager.preRegProUser.portfolio[portfolioIndex].url)
                url.getRemoteBitmap(this)
            } else {
                uri = DataManager.preRegProUser.portfolio[portfolioIndex].localImage
            }
        } else {
            // A new image needs a "URI" string argument; without one the non-null assertion
            // throws.
            uri = Uri.parse(arguments?.getString("URI")!!)
        }

        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the fragment is started.
        startForResult = registerForActivityResult(MSStartActivityForResult()) { result ->
            when (result.requestCode) {
                //OpenCamera
                8 -> {
                    // Only a successful camera result is used; its uri is read from the
                    // "photo_uri" extra.
                    if (result.resultCode == RESULT_OK) {
                        // Use the returned uri
                        val photoUri = result.data?.extras?.getParcelable<Uri>("photo_uri")!!
                        updateImagePreview(photoUri)
                    }
                }
                //OpenGallery
                9 -> {
                    // A cancelled gallery pick returns no data, so the assertion throws, the
                    // exception is only logged and the current preview stays.
                    try {
                        val photoUri: Uri = result.data?.data!!
                        updateImagePreview(photoUri)
                    } catch (e: NullPointerException) {
                        Log.i("UploadPortfolioCnfrm", "RESULT_CANCELED>onActivityResult")
                    }
                }
            }
        }
    }

    /**
     * A null bitmap or a failed conversion closes the dialog; if the view does not exist yet, only
     * uri is stored and the posted load in onViewCreated shows it.
     */
    override fun onImageUploaded(bitmap: Bitmap?) {
        uri =  bitmap?.toUri(requireContext())
        if (uri == null) closeEdit()
        else _binding?.let { b ->
            bitmapWithExif = uri!!.toBitmap(requireContext())
            b.cropView.setImageBitmap(bitmapWithExif!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutCropPortfolioImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs on every way this dialog closes: cancel, an upload error, a finished edit, and the
     * timed close after the success prompt.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setFragmentResult("dismissedEdit", bundleOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (binding) {
            textVewTitle.visibility = VISIBLE

            // Posted so the bitmap loads after the view is laid out; for restored models a fetch
            // that returns later sets the image from onImageUploaded.
            cropView.post {
                uri?.let {
                    bitmapWithExif = it.toBitmap(requireContext())
                    cropView.setImageBitmap(bitmapWithExif!!)
                }
            }

            buttonSaveEdit.setOnClickListener {
                // Disabled before cropping so a second tap cannot start another upload; nothing in
                // this class turns it back on.
                binding.buttonSaveEdit.isEnabled = false
                // Cropping is asynchronous; the cropped bitmap goes to onSave with the shared
                // portfolio list and the uri of the source image.
                cropView.getCroppedImage { bitmap ->
                    onSave(DataManager.preRegProUser.portfolio, bitmap, uri)
                }
            }

            buttonCancelEdit.setOnClickListener {
                closeEdit()
            }

            // The labels follow the mode: editing, a new gallery image or a new camera image; only
            // the camera case replaces Cancel's listener so that it retakes the photo.
            if (isEditImage) {
                buttonSaveEdit.text = getString(R.string.id_101031)
                buttonCancelEdit.text = getString(R.string.id_101024)
            } else if (!isEditImage && isFromGallery) {
                buttonCancelEdit.text = getString(R.string.id_101024)
                buttonSaveEdit.text = getString(R.string.id_151168)
            } else if (!isEditImage && !isFromGallery) {
                buttonCancelEdit.text = getString(R.string.id_101005)
                buttonSaveEdit.text = getString(R.string.id_151168)
                buttonCancelEdit.setOnClickListener {
                    onSelectOperationType(Intent(requireContext(), CameraXFullscreenActivity::class.java), 8)
                }
            }
        }
    }

    /**
     * When isProfile is false the image goes to the registration portfolio upload; when it is true
     * it goes to the profile portfolio add.
     */
    fun onSave(portfolio: ArrayList<ProRegPortfolioModel>, imageToSave: Bitmap, uri: Uri?) {
        if (!isProfile) {
            proRegUploadImageRequest(portfolio, imageToSave, uri)
        } else {
            portfolioAddImageRequest(imageToSave, uri)
        }
    }

    /**
     * Uploads the bitmap as base64 with the Portfolio image type; uri must be non-null because its
     * file type is read here.
     */
    private fun proRegUploadImageRequest(
        portfolio: ArrayList<ProRegPortfolioModel>,
        imageToSave: Bitmap,
        uri: Uri?
    ) {
        DataManager.imageProUploadApiCall(
            imageToSave.toBase64(),
            uri!!.getFileType(requireContext()),
            DataManager.ImageType.Portfolio.type
        ) { response ->
            when (response) {
                is Success<*> -> {
                    val stringUrl = response.responseValue as String
                    if (!isEditImage) {
                        // The source uri goes into the constructor, and localImage is then set to
                        // a uri saved from the cropped bitmap.
                        val model = ProRegPortfolioModel(stringUrl, "", "", uri)
                        model.localImage = imageToSave.toUri(requireContext())
                        portfolio.add(model)
                    } else {
                        // In edit mode the entry at portfolioIndex gets the new url and a local
                        // uri for the cropped bitmap in place.
                        portfolio[portfolioIndex].localImage = imageToSave.toUri(requireContext())
                        portfolio[portfolioIndex].url = stringUrl
                    }
                    // The success prompt appears only when this add made the first entry, so the
                    // size went from 0 to 1; edits and later additions just close.
                    if (portfolio.size == 1 && !isEditImage) {
                        showSuccessRegDialog()
                    } else {
                        closeEdit()
                    }
                }
                else -> {
                    // Shows the message resource from the failed response if it has one, then
                    // closes.
                    response.message?.let { getString(it).toastMe() }
                    closeEdit()
                }
            }
        }
    }

    /**
     * On the profile path a null uri sends nothing and leaves the dialog open; on success the
     * prompt's timer closes the dialog.
     */
    private fun portfolioAddImageRequest(imageToSave: Bitmap, uri: Uri?) {
        uri?.let {
            DataManager.addNewPortfolioImage(
                uri.getFileType(requireContext()),
                imageToSave.toBase64()
            ) { apiResult ->
                when (apiResult) {
                    is Success<*> -> showSuccessRegDialog()

                    else -> {
                        getString(apiResult.message!!).toastMe()
                        closeEdit()
                    }
                }
            }
        }
    }

    /**
     * Picks the title and message by isProfile and shows the prompt on the parent fragment
     * manager; after MSPromptDialog.TIMER it dismisses the prompt and this editor, and if show
     * returns null neither is dismissed here.
     */
    private fun showSuccessRegDialog() {
        val title =
            if (isProfile) getString(R.string.id_251114) else getString(R.string.id_221216)
        val message =
            if (isProfile) getString(R.string.id_251115) else getString(R.string.id_221217)
        val dialog = MSPromptDialog.show(
            parentFragmentManager,
            title,
            message
        )
        dialog?.let {
            delay(MSPromptDialog.TIMER) {
                it.dismiss()
                this.dismiss()
            }
        }
    }

    /**
     * Launches only after onCreate has registered startForResult; the request code comes back in
     * the result callback.
     */
    fun onSelectOperationType(intent: Intent, requestCode: Int) {
        if (startForResult != null) {
            launch(startForResult!!, intent, requestCode)
        }
    }

    /**
     * Stores the new uri for saving, resets the crop view to its initial size, then decodes the
     * bitmap and shows it.
     */
    private fun updateImagePreview(uri: Uri) {
        this.uri = uri
        val params: ViewGroup.LayoutParams = binding.cropView.layoutParams
        params.width = initialImageW
        params.height = initialImageH
        binding.cropView.layoutParams = params
        bitmapWithExif = uri.toBitmap(requireContext())
        binding.cropView.setImageBitmap(bitmapWithExif!!)
    }

    private fun closeEdit() {
        dismiss()
    }

    companion object {
        const val TAG = "EditImageFragment"

        @JvmStatic
        fun show(fragmentManager: FragmentManager): EditImageFragment? {
            val fragments = fragmentManager.fragments
            val fragmentByTag =
                fragments.firstOrNull { it.tag == TAG }
            if (fragmentByTag != null) return null

            val dialog = EditImageFragment()
            dialog.show(fragmentManager, TAG)
            return dialog
        }
    }
}
