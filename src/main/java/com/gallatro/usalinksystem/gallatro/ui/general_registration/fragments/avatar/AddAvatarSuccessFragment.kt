/*
 * Shows the chosen avatar and lets the user confirm it, redo it or pick a new one, across three
 * modes: first registration, updating an existing avatar, and reviewing an avatar. onCreate reads
 * the forUpdate and isAvatarReview flags from the arguments, and those flags then pick the title,
 * the texts, the image source and what each button does in onViewCreated. An Intent that arrives
 * as a fragment result under ON_SELECT_OPERATION_TYPE is started through the launcher registered
 * in onCreate. That result, or a remote image fetched through onImageUploaded, leads to
 * addAvatarRegFragment2 with forUpdate set. In update mode, confirming sends the bitmap as Base64,
 * refreshes the user, shows a prompt and finishes the activity.
 */
package com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.avatar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentAddPictureSuccessBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSCameraDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.GenRegBaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.ImageUploadCallback
import com.gallatro.usalinksystem.gallatro.utils.MSStartActivityForResult
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.getFileType
import com.gallatro.usalinksystem.gallatro.utils.getRemoteBitmap
import com.gallatro.usalinksystem.gallatro.utils.getRemoteImageOriginalUrl
import com.gallatro.usalinksystem.gallatro.utils.launch
import com.gallatro.usalinksystem.gallatro.utils.loadInto
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.toBase64
import com.gallatro.usalinksystem.gallatro.utils.toBitmap
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import com.gallatro.usalinksystem.gallatro.utils.toUri

/**
 * Success screen after user selects an avatar
 */
class AddAvatarSuccessFragment : GenRegBaseFragment(), ImageUploadCallback {

    private var _binding: FragmentAddPictureSuccessBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    /**
     * Both this and bitmap are filled from the arguments in onViewCreated, and the update path
     * requires both to be non-null.
     */
    private var uri: Uri? = null
    private var bitmap: Bitmap? = null
    private var forUpdate = false
    private var avatarReviewImg: String? = null
    private var isAvatarReview: Boolean = false
    private var title = ""
    /**
     * Registered in onCreate because registerForActivityResult must be called before the fragment
     * reaches the started state.
     */
    private var startForResult: ActivityResultLauncher<Intent>? = null

    override fun hasNavIcon(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            forUpdate = getBoolean("forUpdate", false)
            isAvatarReview = getBoolean("isAvatarReview")
            avatarReviewImg = getString("avatarReviewImg", null)
        }

        // forUpdate takes precedence over isAvatarReview, so when both are true the title is
        // id_151380.
        title =
            if (forUpdate) getString(R.string.id_151380) else if (isAvatarReview) getString(R.string.id_151175) else getString(
                R.string.id_111050
            )

        DataManager.preRegUser.helperRequestModel().genRegStackToRestore.add(R.id.addAvatarSuccessFragment)

        // The result carries the request code passed to launch, and that code alone selects the
        // branch below. Any code other than 8 or 9 is ignored.
        startForResult =
            registerForActivityResult(MSStartActivityForResult()) { it ->
                when (it.requestCode) {
                    // Only an OK result navigates, and the picture is taken from the photo_uri
                    // extra.
                    8 -> {
                        if (it.resultCode == Activity.RESULT_OK) {
                            val extras = it.data!!.extras
                            findNavController().navigateWithAnimation(
                                R.id.addAvatarRegFragment2,
                                bundleOf("forUpdate" to true, "uri" to extras?.getParcelable<Uri>("photo_uri"))
                            )
                        }
                    }

                    // No result-code check is made here. A null result intent or data URI throws,
                    // the NullPointerException is swallowed, and the screen stays as it is.
                    9 -> {
                        try {
                            findNavController().navigateWithAnimation(
                                R.id.addAvatarRegFragment2,
                                bundleOf("forUpdate" to true, "uri" to it.data!!.data!!, "isFromGallery" to true)
                            )
                        } catch (ex: NullPointerException) {
                        }
                    }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddPictureSuccessBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun getActionBarTitle(): String = title

    /**
     * The cancel button appears in the update and review modes, but not during first registration.
     */
    override fun hasCancelButton(): Boolean = forUpdate || isAvatarReview

    override fun hasFinishLaterButton(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            includeRegistrationTitle.apply {
                textViewTitleReg.text = if (isAvatarReview) getString(R.string.id_151172) else getString(R.string.id_111026)

                textViewTitleReg.gravity = Gravity.CENTER

                textViewSubTextReg.text = if (forUpdate) getString(R.string.id_151169)
                else if (isAvatarReview) getString(R.string.id_151173)
                else getString(R.string.id_111027)

                if (isAvatarReview) {
                    textViewSubTextDetailReg.visibility = View.VISIBLE
                    textViewSubTextDetailReg.text = textViewSubTextDetailReg.context.getString(R.string.id_151174)
                }
            }


            // An avatar byte array becomes the bitmap used for display and upload, while a uri
            // argument supplies the file type and the image for the default case.
            arguments?.apply {
                getByteArray("avatar")?.apply {
                    bitmap = this.toBitmap(1)
                }
                getParcelable<Uri>("uri")?.apply {
                    uri = this
                }
            }

            // Source precedence is review, then update, then finishRegLater, then the picked uri.
            // For example, in update mode with no avatar bytes, bitmap is null and toString yields
            // the text "null".
            val fileUri = when {
                isAvatarReview -> "https://media-storage.example/${avatarReviewImg}"
                forUpdate -> bitmap?.toUri(requireContext(), 100).toString()
                DataManager.finishRegLater -> "https://media-storage.example/${DataManager.preRegUser.avatar}"
                else -> uri.toString()
            }

            fileUri.loadInto(imageViewAddSuccess)

            buttonNextAddpicturesucc.text = if (forUpdate) {
                getString(R.string.id_151168)
            } else if (isAvatarReview) {
                getString(R.string.id_101035)
            } else {
                getString(R.string.id_101022)
            }

            // In review mode this fetches the original remote image with this fragment as the
            // callback, which continues in onImageUploaded. Nothing happens if avatarReviewImg is
            // null. In the other modes it returns to the previous screen.
            buttonEditAddpicturesucc.setOnClickListener {
                if(isAvatarReview) {
                    avatarReviewImg?.let {
                        it.getRemoteImageOriginalUrl().getRemoteBitmap(this@AddAvatarSuccessFragment)
                    }
                } else {
                    findNavController().popBackStack()
                }
            }

            buttonNextAddpicturesucc.setOnClickListener { it ->

                if (forUpdate) {
                    // Throws if either the bitmap or the uri argument was missing. The image is
                    // compressed at quality 90 before Base64 encoding.
                    updateAvatarCall(bitmap!!.toBase64(quality = 90), uri!!)

                } else if (isAvatarReview) {
                    // Review mode opens the camera dialog, whose selection comes back through the
                    // ON_SELECT_OPERATION_TYPE listener below.
                    MSCameraDialog.show(
                        parentFragmentManager,
                        "ProfileBaseFragment"
                    )

                } else {
                    findNavController().navigateWithAnimation(
                        R.id.accessibilityFragment
                    )
                }
            }

            // This listener is tied to the view lifecycle, so it stops receiving results once the
            // view is destroyed.
            parentFragmentManager.setFragmentResultListener(
                "ON_SELECT_OPERATION_TYPE",
                viewLifecycleOwner
            ) { _, bundle ->
                val cameraIntent = bundle.getParcelable<Intent>("intent")
                // A missing request_code reads as 0, which matches neither branch of the launcher
                // callback.
                val requestCode = bundle.getInt("request_code")
                cameraIntent?.let { startForResult?.launch(it, requestCode) }
            }

        }
    }



    /**
     * The file type is derived from the uri, not from the bitmap. Each callback checks isAdded
     * first, because a response that arrives after the fragment has detached would make
     * requireContext throw.
     */
    private fun updateAvatarCall(imgBase64: String, uri: Uri) {
        DataManager.updateAvatar(imgBase64, uri.getFileType(requireContext())) {
            if (!isAdded) return@updateAvatar
            if (it is Success<*>) {
                DataManager.checkSelf(requireContext()) {
                    if (!isAdded) return@checkSelf
                    // The prompt is shown on the activity's fragment manager, not the parent's.
                    MSPromptDialog.show(
                        (requireContext() as AppCompatActivity).supportFragmentManager,
                        requireContext().getString(R.string.id_151170),
                        requireContext().getString(R.string.id_151171)
                    )
                    // The activity closes once the prompt's timer has run, so the user briefly
                    // sees the confirmation first.
                    delay(MSPromptDialog.TIMER) {
                       activity?.finish()
                    }
                }
            } else {
                // Any non-Success result shows the missing_parameter message and keeps the user on
                // this screen.
                requireContext().getString(R.string.missing_parameter).toastMe()
            }
        }

    }

    /**
     * A null bitmap is ignored. Otherwise the bitmap is written to a URI at quality 100 and passed
     * on in update mode, without avatar bytes.
     */
    override fun onImageUploaded(bitmap: Bitmap?) {
        bitmap?.let {
            findNavController().navigateWithAnimation(
                R.id.addAvatarRegFragment2,
                Bundle().apply {
                    putBoolean("forUpdate", true)
                    putParcelable("uri", it.toUri(requireContext(), 100))
                })
        }
    }

}
