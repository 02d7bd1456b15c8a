/*
 * setViewLifecycleOwner and setCameraViewElements must run before the camera starts, because
 * bindUseCases quietly returns without an owner or preview view. onCreateView wires the shutter
 * and flash, then starts the camera if permission is held. onResume retries while there is no
 * provider, and onDestroyView unbinds and clears the provider and capture so a later onResume
 * binds again. initCamera obtains the provider asynchronously, then bindUseCases binds preview and
 * capture. flipCamera binds again with the other lens. lensFacing and flashMode persist across
 * every rebind.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.google_camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.io.FileOutputStream

/**
 * CameraX preview and still capture shared by the camera screens. The host hands over its
 * lifecycle owner and views, then forwards its lifecycle calls; a captured photo is written to a
 * file in the cache folder (cut to the crop area when one is given) and passed to
 * onCameraPhotoCaptured. Any camera failure calls closeCamera.
 */
class BaseCameraX(
    private val context: Context,
    private val rootView: View,
    private val closeCamera: () -> Unit,
    private val onCameraPhotoCaptured: (File) -> Unit
) {
    private var lifecycleOwner: LifecycleOwner? = null
    private var previewView: PreviewView? = null
    private var cropArea: View? = null
    private var cameraShutter: View? = null
    private var flashElement: View? = null

    /**
     * Null until the provider future resolves, and null again after onDestroyView; onResume uses
     * null to decide whether to start.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Replaced on every bind; while null, shutter taps do nothing.
     */
    private var imageCapture: ImageCapture? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var flashMode = ImageCapture.FLASH_MODE_OFF

    fun setViewLifecycleOwner(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }

    fun setCameraViewElements(
        previewView: PreviewView,
        cropArea: View? = null,
        cameraShutter: View,
        flashElement: View? = null
    ) {
        this.previewView = previewView
        this.cropArea = cropArea
        this.cameraShutter = cameraShutter
        this.flashElement = flashElement
    }

    fun onCreateView() {
        cameraShutter?.setOnClickListener { takePhoto() }
        flashElement?.setOnClickListener { toggleFlash() }
        // Without permission nothing starts here; onResume starts the camera once permission
        // exists.
        if (hasCameraPermission()) initCamera()
    }

    /**
     * Starts the camera on return when the permission was granted meanwhile.
     */
    fun onResume() {
        if (cameraProvider == null && hasCameraPermission()) initCamera()
    }

    fun onDestroyView() {
        cameraProvider?.unbindAll()
        cameraProvider = null
        imageCapture = null
    }

    fun initCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor, so binding and view access happen on the main
        // thread.
        providerFuture.addListener({
            try {
                val provider = providerFuture.get()
                cameraProvider = provider
                bindUseCases(provider)
            } catch (e: Exception) {
                e.printStackTrace()
                closeCamera()
            }
        }, ContextCompat.getMainExecutor(context))
    }

    fun flipCamera() {
        // The lens changes even when there is no provider yet; it takes effect at the next bind.
        lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK)
            CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
        cameraProvider?.let {
            try {
                bindUseCases(it)
            } catch (e: Exception) {
                e.printStackTrace()
                closeCamera()
            }
        }
    }

    private fun hasCameraPermission() = ContextCompat.checkSelfPermission(
        context, Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    private fun bindUseCases(provider: ProcessCameraProvider) {
        val owner = lifecycleOwner ?: return
        val preview = previewView ?: return
        // Falls back from the root view's display to the preview's display, then to 0, when
        // neither view is attached.
        val rotation = rootView.display?.rotation ?: preview.display?.rotation ?: 0
        val previewUseCase = Preview.Builder().setTargetRotation(rotation).build().also {
            it.setSurfaceProvider(preview.surfaceProvider)
        }
        val capture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setFlashMode(flashMode)
            .setTargetRotation(rotation)
            .build()
        imageCapture = capture
        val selector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        // Unbinding first makes a flip replace the old camera's use cases rather than add to them.
        provider.unbindAll()
        provider.bindToLifecycle(owner, selector, previewUseCase, capture)
    }

    private fun toggleFlash() {
        flashMode = if (flashMode == ImageCapture.FLASH_MODE_OFF)
            ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
        // Setting the mode on the live capture applies it without rebinding; the stored flashMode
        // carries it into later binds.
        imageCapture?.flashMode = flashMode
        flashElement?.isSelected = flashMode == ImageCapture.FLASH_MODE_ON
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        // Disabled while the photo is saved; here only the error path enables it again.
        cameraShutter?.isEnabled = false
        // Each capture makes a new file in the cache folder. On error it is deleted; on success it
        // goes to onCameraPhotoCaptured.
        val photoFile = File.createTempFile("camera_", ".jpg", context.cacheDir)
        val options = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        capture.takePicture(
            options,
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    cropArea?.let { cropToArea(photoFile, it) }
                    onCameraPhotoCaptured(photoFile)
                }

                override fun onError(exception: ImageCaptureException) {
                    exception.printStackTrace()
                    photoFile.delete()
                    cameraShutter?.isEnabled = true
                    closeCamera()
                }
            }
        )
    }

    /**
     * Keeps only the part of the photo under the crop area, as the preview shows the photo: at
     * one scale that fills the preview, centred.
     */
    private fun cropToArea(photoFile: File, area: View) {
        val preview = previewView ?: return
        // If the preview has no size yet, the photo is kept uncropped.
        if (preview.width == 0 || preview.height == 0) return
        // If decoding fails, the full photo is kept.
        val bitmap = uprightBitmap(photoFile) ?: return
        val areaLocation = IntArray(2).also { area.getLocationInWindow(it) }
        val previewLocation = IntArray(2).also { preview.getLocationInWindow(it) }
        // Example: a 3000×4000 bitmap under a 1000×1500 preview gives scale min(3, 2.667) = 2.667,
        // offsetX (3000 − 2667) / 2 ≈ 166 and offsetY 0. An area 100 px right and 200 px below the
        // preview's corner starts at left ≈ 433 and top ≈ 533.
        val scale = minOf(bitmap.width.toFloat() / preview.width, bitmap.height.toFloat() / preview.height)
        val offsetX = (bitmap.width - preview.width * scale) / 2
        val offsetY = (bitmap.height - preview.height * scale) / 2
        // Clamped so the crop origin stays inside the bitmap.
        val left = (offsetX + (areaLocation[0] - previewLocation[0]) * scale).toInt().coerceIn(0, bitmap.width - 1)
        val top = (offsetY + (areaLocation[1] - previewLocation[1]) * scale).toInt().coerceIn(0, bitmap.height - 1)
        // Width and height are kept at least 1 and never reach past the bitmap's edge, so
        // createBitmap gets a valid rectangle.
        val width = (area.width * scale).toInt().coerceIn(1, bitmap.width - left)
        val height = (area.height * scale).toInt().coerceIn(1, bitmap.height - top)
        val cropped = Bitmap.createBitmap(bitmap, left, top, width, height)
        // Overwrites the captured file. Bitmap.compress writes no EXIF orientation, which is why
        // the bitmap was turned upright first.
        FileOutputStream(photoFile).use { cropped.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    }

    /**
     * Turns the decoded pixels by the EXIF rotation so crop coordinates match what the preview
     * showed; other orientation values, such as mirrored ones, count as no rotation.
     */
    private fun uprightBitmap(photoFile: File): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(photoFile.absolutePath) ?: return null
        val degrees = when (ExifInterface(photoFile.absolutePath).getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
        )) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
        if (degrees == 0f) return bitmap
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
