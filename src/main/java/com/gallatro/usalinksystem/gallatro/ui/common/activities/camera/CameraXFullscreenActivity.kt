/*
 * Hosts a full-screen camera screen. It builds a BaseCameraX bound to the layout's preview,
 * shutter and flash views, hides the system bars shortly after each resume, and switches between
 * live preview and review of a captured photo. When BaseCameraX reports a captured file, the file
 * is kept in tempFile and the review state shows it with retake and save buttons. Save returns
 * RESULT_OK with the file's Uri under "photo_uri" and finishes. Retake deletes the file and
 * restarts the camera.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.activities.camera

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.PermissionPriority
import com.gallatro.usalinksystem.gallatro.data.handlers.PermissionType
import com.gallatro.usalinksystem.gallatro.data.handlers.PermissionsManager
import com.gallatro.usalinksystem.gallatro.databinding.CameraxFullscreenActivityLayoutBinding
import com.gallatro.usalinksystem.gallatro.ui.common.google_camera.BaseCameraX
import com.gallatro.usalinksystem.gallatro.utils.loadInto
import java.io.File

class CameraXFullscreenActivity : AppCompatActivity() {

    companion object {
        /**
         * Milliseconds that hide() waits after hiding the action bar before hidePart2Runnable
         * hides the system bars.
         */
        private const val UI_ANIMATION_DELAY = 300
        private val TAG = CameraXFullscreenActivity::class.java.simpleName
    }

    /**
     * Main-looper handler for every delayed hide step, so the window calls run on the UI thread.
     * Its removeCallbacks calls keep repeated requests from stacking.
     */
    private val hideHandler = Handler(Looper.getMainLooper())

    private var isFullscreen: Boolean = false

    /**
     * Set by the capture callback and read by save and retake. It is null until the first capture,
     * and save then puts a null extra.
     */
    private var tempFile: File? = null

    @SuppressLint("InlinedApi")
    private val hidePart2Runnable = Runnable {
        hideSystemUI()
    }
    /**
     * hide() removes this from the handler so a pending action-bar show cannot undo a hide.
     */
    private val showPart2Runnable = Runnable {
        supportActionBar?.show()
    }

    private var baseCameraX: BaseCameraX? = null

    private lateinit var binding: CameraxFullscreenActivityLayoutBinding

    private val hideRunnable = Runnable { hide() }

    @Suppress("DEPRECATION")
    private fun hideSystemUI() {
        // API 30+ uses WindowInsetsController, and the bars reappear briefly on swipe. Older
        // versions fall back to the deprecated visibility flags with sticky immersive mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.apply {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Hide the nav bar and status bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at creation, before the camera's own onResume.
        PermissionsManager.performPermissionRequest(
            activityCompat = this,
            permission = PermissionType.Camera(
                priority = PermissionPriority.High
            )
        )
        delayedHide()
        // Every resume returns to live preview and drops the review view, but tempFile keeps any
        // earlier capture.
        isPreviewCapturedImageVisible(false)
        baseCameraX?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        baseCameraX?.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CameraxFullscreenActivityLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The camera works against the decor root view, and its close request finishes this
        // activity.
        baseCameraX = BaseCameraX(
            context = this,
            rootView = window.decorView.rootView,
            closeCamera = { finish() },
            onCameraPhotoCaptured = { file ->
                tempFile = file
                isPreviewCapturedImageVisible(true)
                binding.cameraShot.post {
                    // Posted to the button's queue so the re-enable happens on the UI thread after
                    // the review state is applied.
                    binding.cameraShot.isEnabled = true
                }
            }
        )

        isFullscreen = true

        // Offset the shutter button so it stays clear of the system bars
        binding.cameraShot.setOnApplyWindowInsetsListener { v, insets ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Negative translation shifts the button left and up by the system-bar insets. For
                // example, a 48 px bottom navigation bar moves it up 48 px.
                v.translationX = -insets.getInsets(WindowInsets.Type.systemBars()).right.toFloat()
                v.translationY = -insets.getInsets(WindowInsets.Type.systemBars()).bottom.toFloat()
            } else {
                @Suppress("DEPRECATION")
                v.translationX = -insets.systemWindowInsetRight.toFloat()
                @Suppress("DEPRECATION")
                v.translationY = -insets.systemWindowInsetBottom.toFloat()
            }
            // Consume the insets so they are not dispatched any further
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) v.onApplyWindowInsets(WindowInsets.CONSUMED) else insets.consumeSystemWindowInsets()
        }

        // The lifecycle owner and the views are handed over before onCreateView, which starts the
        // camera with them.
        baseCameraX?.run {
            setViewLifecycleOwner(this@CameraXFullscreenActivity)
            setCameraViewElements(
                previewView = binding.previewView,
                cameraShutter = binding.cameraShot,
                flashElement = binding.flashCamera
            )
            binding.flipCamera.setOnClickListener {
                flipCamera()
            }
            isPreviewCapturedImageVisible(false)
            onCreateView()
        }
    }

    /**
     * Hides the action bar at once, cancels any pending show, then hides the system bars after
     * UI_ANIMATION_DELAY.
     */
    private fun hide() {
        supportActionBar?.hide()
        isFullscreen = false
        hideHandler.removeCallbacks(showPart2Runnable)
        hideHandler.postDelayed(hidePart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    private fun delayedHide() {
        // Removing first means repeated calls restart the 100 ms timer instead of queueing several
        // hides.
        hideHandler.removeCallbacks(hideRunnable)
        hideHandler.postDelayed(hideRunnable, 100)
    }

    /**
     * True shows the review state: captured image, retake and save controls, transparent
     * background. False shows the live preview with header and shutter. The footer is brought to
     * front in both cases.
     */
    private fun isPreviewCapturedImageVisible(isPhotoVisible: Boolean) {
        binding.previewView.isVisible = !isPhotoVisible
        binding.cameraHeader.isVisible = !isPhotoVisible
        if (!isPhotoVisible) binding.cameraHeader.bringToFront()
        binding.imageToSave.isVisible = isPhotoVisible
        binding.fullscreenContent.setBackgroundColor(
            ContextCompat.getColor(
                this,
                if (isPhotoVisible) R.color.addAvatarTransparent else R.color.colorPrimary
            )
        )
        binding.cameraShot.isVisible = !isPhotoVisible
        binding.cameraSaveLayout.isVisible = isPhotoVisible
        binding.cameraRetake.isVisible = isPhotoVisible
        binding.cameraFooter.bringToFront()
        if (isPhotoVisible) {
            // Set each time the review state opens, and each call replaces the previous listener.
            binding.cameraRetake.setOnClickListener {
                retakePhoto()
            }

            binding.cameraSave.setOnClickListener {
                setResult(
                    Activity.RESULT_OK, Intent().apply {
                        putExtra("photo_uri", tempFile?.let { Uri.fromFile(it) })
                    }
                )
                finish()
            }

            tempFile?.loadInto(binding.imageToSave)
        }
    }

    private fun retakePhoto() {
        // The captured file is removed before the camera restarts, but tempFile still references
        // it until the next capture replaces it.
        tempFile?.delete()
        isPreviewCapturedImageVisible(false)
        baseCameraX?.initCamera()
    }
}
