// Stand-in camera device backend for CameraX, where camera-camera2's backend would be (Robolectric has no camera
// hardware): the default CameraXConfig.Provider, registered in the manifest's MetadataHolderService meta-data. Its
// factory offers one back and one front camera (LocalCamera); ImageCapture reads its images from LocalImageReader,
// into which the camera puts a JPEG at each still-capture request. Own code, written from CameraX's interfaces.
package androidx.camera.local

import android.graphics.ImageFormat
import android.util.Size
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.CameraXConfig
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.AttachedSurfaceInfo
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.StreamUseCase
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory

class LocalCameraConfig : CameraXConfig.Provider {
    override fun getCameraXConfig(): CameraXConfig = CameraXConfig.Builder()
        .setCameraFactoryProvider { _, _, _, _, _, _ -> LocalCameraFactory() }
        .setDeviceSurfaceManagerProvider { _, _, _ -> LocalSurfaceManager }
        .setUseCaseConfigFactoryProvider { LocalUseCaseConfigs }
        .build()
}

/** The device's cameras: "0" faces back, "1" front. */
private class LocalCameraFactory : CameraFactory, CameraCoordinator {
    private val cameras = linkedMapOf(
        "0" to LocalCamera("0", CameraSelector.LENS_FACING_BACK),
        "1" to LocalCamera("1", CameraSelector.LENS_FACING_FRONT)
    )
    private var operatingMode = CameraCoordinator.CAMERA_OPERATING_MODE_UNSPECIFIED
    private var activeInfos = listOf<CameraInfo>()

    /**
     * An unknown id throws CameraUnavailableException here, where camera-camera2's factory throws
     * IllegalArgumentException.
     */
    override fun getCamera(cameraId: String): CameraInternal =
        cameras[cameraId] ?: throw CameraUnavailableException(CameraUnavailableException.CAMERA_UNKNOWN_ERROR)
    override fun getAvailableCameraIds(): Set<String> = cameras.keys
    override fun getCameraCoordinator(): CameraCoordinator = this
    /**
     * Gives null, unlike camera-camera2's factory, which returns its CameraManagerCompat.
     */
    override fun getCameraManager(): Any? = null
    override fun getCameraPresenceSource(): Observable<List<CameraIdentifier>> =
        ConstantObservable.withValue(cameras.keys.map { CameraIdentifier.create(it) })
    override fun onCameraIdsUpdated(cameraIds: List<String>) {}

    // A single camera at a time: no concurrent pairs
    override fun getConcurrentCameraSelectors(): List<List<CameraSelector>> = emptyList()
    override fun getActiveConcurrentCameraInfos(): List<CameraInfo> = activeInfos
    override fun setActiveConcurrentCameraInfos(infos: List<CameraInfo>) { activeInfos = infos }
    override fun getPairedConcurrentCameraId(cameraId: String): String? = null
    override fun getCameraOperatingMode(): Int = operatingMode
    override fun setCameraOperatingMode(mode: Int) { operatingMode = mode }
    override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
    override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
    override fun shutdown() {}
    override fun onCamerasUpdated(cameraIds: List<String>) {}
}

/** Gives each use case the first (only) size the camera offers for its format. */
private object LocalSurfaceManager : CameraDeviceSurfaceManager {
    /**
     * Every size maps to the PREVIEW size class and every non-JPEG format to PRIV, whereas
     * camera-camera2 classifies both against the device's supported sizes and formats, YUV among
     * them.
     */
    override fun transformSurfaceConfig(
        cameraMode: Int, cameraId: String, imageFormat: Int, size: Size, streamUseCase: StreamUseCase
    ): SurfaceConfig = SurfaceConfig.create(
        if (imageFormat == ImageFormat.JPEG) SurfaceConfig.ConfigType.JPEG else SurfaceConfig.ConfigType.PRIV,
        SurfaceConfig.ConfigSize.PREVIEW
    )

    /**
     * Each new use case gets its first supported size with no check of stream combinations;
     * camera-camera2 instead chooses from the device's guaranteed combinations and throws when
     * none fits.
     */
    override fun getSuggestedStreamSpecs(
        cameraMode: Int, cameraId: String, existingSurfaces: List<AttachedSurfaceInfo>,
        newUseCaseConfigsSupportedSizeMap: Map<UseCaseConfig<*>, List<Size>>, isPreviewStabilizationOn: Boolean,
        hasVideoCapture: Boolean, isFeatureComboInvocation: Boolean, findMaxSupportedFrameRate: Boolean
    ) = SurfaceStreamSpecQueryResult(
        newUseCaseConfigsSupportedSizeMap.mapValues { StreamSpec.builder(it.value.first()).build() },
        existingSurfaces.associateWith { StreamSpec.builder(it.size).build() },
        30
    )

    override fun onCamerasUpdated(cameraIds: List<String>) {}
}

/** Defaults every use case gets; ImageCapture's images come from a [LocalImageReader]. */
private object LocalUseCaseConfigs : UseCaseConfigFactory {
    override fun getConfig(captureType: UseCaseConfigFactory.CaptureType, captureMode: Int): Config =
        MutableOptionsBundle.create().apply {
            insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.defaultEmptySessionConfig())
            insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, CaptureConfig.defaultEmptyCaptureConfig())
            insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionConfig.OptionUnpacker { _, _, _ -> })
            insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, CaptureConfig.OptionUnpacker { _, _ -> })
            if (captureType == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) {
                insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                    ImageReaderProxyProvider { width, height, format, queueDepth, _ ->
                        LocalImageReader(width, height, format, queueDepth)
                    })
            }
        }
}
