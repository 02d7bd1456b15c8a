/*
 * Shows a full-screen dialog that puts an image from a Uri into a crop view, with a retake button
 * and a use-photo button. Callers go through present, which stores the delegate in the companion,
 * packs the settings and the Uri into the arguments, and shows the dialog. onCreateView reads them
 * back, fills the labels and wires both buttons. Each button dismisses the dialog and then calls
 * the delegate.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.activities

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ActivityImageCropBinding
import com.gallatro.usalinksystem.gallatro.utils.toBitmap
import java.io.Serializable

class ImageCrop : DialogFragment() {
    companion object {
        /**
         * Shared by all instances rather than kept in the arguments. present sets it and onDestroy
         * clears it, so button callbacks after destruction reach no delegate.
         */
        var imageCropActivityDelegate: ImageCropActivityDelegate? = null

        fun present(
            fragmentManager: FragmentManager,
            settings: ImageCropUiSettings?,
            delegate: ImageCropActivityDelegate?,
            uri: Uri?
        ): ImageCrop {
            imageCropActivityDelegate = delegate
            val bundle = Bundle()
            // The keys "settings" and "uri" must match the ones onCreateView reads back, and
            // either value may be null.
            bundle.putSerializable("settings", settings)
            bundle.putParcelable("uri", uri)
            val imageCrop = ImageCrop()
            imageCrop.arguments = bundle
            imageCrop.show(fragmentManager, "Crop")
            return imageCrop
        }
    }

    interface ImageCropActivityDelegate {
        fun onRetakePressed()
        fun onUsePhotoPressed(croppedBitmap: Bitmap?)
    }

    /**
     * Serializable so it can travel in the arguments Bundle. Null fields leave the matching label
     * without text.
     */
    data class ImageCropUiSettings(
        val title: String?,
        val buttonRetakeTitle: String?,
        val buttonUsePhotoTitle: String?
    ) : Serializable

    private var settings: ImageCropUiSettings? = null
    private var uri: Uri? = null
    private var originalUri: Uri? = null

    private var binding: ActivityImageCropBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, or the full-screen style is not
        // applied.
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)

    }

    override fun onDestroy() {
        super.onDestroy()
        imageCropActivityDelegate = null
        // Clearing the binding releases the views. The use-photo handler reads binding with ?. and
        // so sees null after this.
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityImageCropBinding.inflate(layoutInflater)

        settings = requireArguments().getSerializable("settings") as? ImageCropUiSettings

        uri = requireArguments().getParcelable("uri")
        // uri and originalUri hold the same Uri, and the bitmap below is loaded from originalUri.
        originalUri = requireArguments().getParcelable("uri")

        binding?.let { mBinding ->
            mBinding.toolbar.title = settings?.title
            mBinding.buttonRetakeAddpicture.text = settings?.buttonRetakeTitle
            mBinding.buttonUsephotoAddpicture.text = settings?.buttonUsePhotoTitle

            mBinding.linearLayoutButtongroupAddavatar.visibility = View.VISIBLE
            // .toInt() is required because the literal exceeds Int.MAX_VALUE and is typed Long.
            // The conversion keeps the low 32 bits as an ARGB int.
            mBinding.layoutAddAvatar.setBackgroundColor(0xFF424242.toInt())
            mBinding.ivCrop.visibility = View.VISIBLE

            mBinding.ivCrop.apply {
                // The bitmap is set before init() runs. toBitmap is called only when originalUri
                // is not null, otherwise null is passed.
                setImageBitmap(originalUri?.toBitmap(requireContext()))
                init()
            }

            mBinding.buttonRetakeAddpicture.setOnClickListener {
                // The dismiss comes first, so the delegate runs while the dialog is already
                // closing.
                this.dismiss()
                imageCropActivityDelegate?.onRetakePressed()
            }
            mBinding.buttonUsephotoAddpicture.setOnClickListener {
                this.dismiss()
                // croppedBitmap is read through binding, so null reaches the delegate if the
                // binding has been cleared.
                imageCropActivityDelegate?.onUsePhotoPressed(binding?.ivCrop?.croppedBitmap)
            }
        }

        return binding?.root
    }
}
