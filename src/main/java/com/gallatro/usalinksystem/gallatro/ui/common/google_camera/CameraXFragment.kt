/*
 * Hosts a camera screen built on BaseCameraX. Once the view exists, it finds the preview, crop
 * frame and capture button and passes them to BaseCameraX along with an error callback and a file
 * callback. It then forwards resume, view destruction and permission results to that instance. A
 * captured file reaches `completion` as a file Uri.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.google_camera

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.gallatro.usalinksystem.gallatro.R
import java.util.concurrent.ExecutorService

open class CameraXFragment: Fragment() {

    companion object {
        private const val TAG = "CameraXFragment"
    }

    private lateinit var previewView: PreviewView
    private lateinit var cropArea: FrameLayout
    private lateinit var captureButton: MaterialButton

    /**
     * Null until onViewCreated, so the lifecycle forwards above do nothing before then.
     */
    private var baseCameraX: BaseCameraX? = null

    private var cameraExecutor: ExecutorService? = null
    var completion: ((Uri) -> Unit)? = null
    var onCameraError: (() -> Unit)? = null
    var onPermissionDenied: (() -> Unit)? = null

    override fun onResume() {
        super.onResume()

        baseCameraX?.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        baseCameraX?.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        previewView = view.findViewById(R.id.previewView)
        cropArea = view.findViewById(R.id.crop_area)
        captureButton = view.findViewById(R.id.actionbutton_license_scanner)

        // The lambdas read `onCameraError` and `completion` when they fire, so callers may set
        // these after the view is created.
        baseCameraX = BaseCameraX(
            requireContext(),
            view,
            {
                onCameraError?.invoke()
            }
        ) { file ->
            completion?.invoke(Uri.fromFile(file))
        }
        baseCameraX?.setViewLifecycleOwner(viewLifecycleOwner)
        baseCameraX?.setCameraViewElements(previewView, cropArea, captureButton)
        baseCameraX?.onCreateView()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty result array, as from an interrupted request, triggers neither denial nor
        // camera start.
        if (grantResults.isNotEmpty()) {
            // Only request code 1 with a denied first result reports denial. Any other code, or a
            // grant, calls initCamera; for example, code 2 denied still starts the camera.
            if (requestCode == 1 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                onPermissionDenied?.invoke()
            } else {
                baseCameraX?.initCamera()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
