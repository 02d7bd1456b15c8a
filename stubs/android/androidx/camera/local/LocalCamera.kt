// Stand-in camera device for CameraX (see LocalCameraConfig): a camera that opens at once, takes the use cases'
// surfaces and, on a still-capture request, makes a JPEG of the requested size and hands it to the request's
// LocalImageReader, tagged with the request's TagBundle. Own code, written from CameraX's interfaces.
package androidx.camera.local

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.Image
import android.os.SystemClock
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.TorchState
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.core.impl.utils.futures.Futures
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executor

/**
 * A fake CameraX camera that opens when use cases attach and puts them in session at once. Its
 * control answers a still-capture request by looking up each target surface's LocalImageReader and
 * having it add a JPEG and notify its listener. Focus, zoom, exposure and interop calls are
 * accepted but change nothing. Camera info reports one 640x480 resolution and no rotation.
 */
class LocalCamera(private val deviceId: String, private val facing: Int) : CameraInternal {
    private val state = LiveDataObservable<CameraInternal.State>().apply { postValue(CameraInternal.State.CLOSED) }
    private val publicState = MutableLiveData(CameraState.create(CameraState.Type.CLOSED))

    private fun moveTo(internal: CameraInternal.State, public: CameraState.Type) {
        state.postValue(internal)
        publicState.postValue(CameraState.create(public))
    }

    override fun open() = moveTo(CameraInternal.State.OPEN, CameraState.Type.OPEN)
    override fun close() = moveTo(CameraInternal.State.CLOSED, CameraState.Type.CLOSED)
    override fun release(): ListenableFuture<Void> {
        moveTo(CameraInternal.State.RELEASED, CameraState.Type.CLOSED)
        return Futures.immediateFuture(null)
    }
    override fun getCameraState(): Observable<CameraInternal.State> = state

    // The use cases' surfaces are taken as they come (the preview's stays empty, the capture's is read at capture
    // time): attached use cases are in session at once
    override fun attachUseCases(useCases: Collection<UseCase>) {
        open()
        useCases.forEach { it.onSessionStart(); it.onCameraControlReady() }
    }
    override fun detachUseCases(useCases: Collection<UseCase>) = useCases.forEach { it.onSessionStop() }
    override fun onUseCaseActive(useCase: UseCase) {}
    override fun onUseCaseInactive(useCase: UseCase) {}
    override fun onUseCaseUpdated(useCase: UseCase) {}
    override fun onUseCaseReset(useCase: UseCase) {}

    override fun getCameraControlInternal(): CameraControlInternal = control
    override fun getCameraInfoInternal(): CameraInfoInternal = info

    private val control = object : CameraControlInternal {
        private var flashMode = ImageCapture.FLASH_MODE_OFF
        private var zslDisabled = false

        /** Takes the pictures: one JPEG per request, put into the request's image readers. */
        override fun submitStillCaptureRequests(
            captureConfigs: List<CaptureConfig>, captureMode: Int, flashType: Int
        ): ListenableFuture<List<Void?>> {
            for (request in captureConfigs) {
                request.surfaces.forEach { LocalImageReader.of(it.surface.get())?.capture(request.tagBundle) }
            }
            // The capture mode and flash type are ignored, and every request's future completes at
            // once with null, whether or not any surface had a reader.
            return Futures.immediateFuture(captureConfigs.map { null })
        }

        override fun getFlashMode() = flashMode
        override fun setFlashMode(mode: Int) { flashMode = mode }
        override fun addZslConfig(sessionConfigBuilder: SessionConfig.Builder) {}
        override fun clearZslConfig() {}
        override fun setZslDisabledByUserCaseConfig(disabled: Boolean) { zslDisabled = disabled }
        override fun isZslDisabledByByUserCaseConfig() = zslDisabled
        override fun getSessionConfig(): SessionConfig = SessionConfig.defaultEmptySessionConfig()
        override fun addInteropConfig(config: Config) {}
        override fun clearInteropConfig() {}
        override fun getInteropConfig(): Config = OptionsBundle.emptyBundle()
        // The argument is ignored and getTorchState always reports OFF, unlike CameraX, where
        // enabling the torch on a camera with a flash unit changes the torch state.
        override fun enableTorch(torch: Boolean): ListenableFuture<Void> = Futures.immediateFuture(null)
        override fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<FocusMeteringResult> =
            Futures.immediateFuture(FocusMeteringResult.emptyInstance())
        override fun cancelFocusAndMetering(): ListenableFuture<Void> = Futures.immediateFuture(null)
        override fun setZoomRatio(ratio: Float): ListenableFuture<Void> = Futures.immediateFuture(null)
        override fun setLinearZoom(linearZoom: Float): ListenableFuture<Void> = Futures.immediateFuture(null)
        // Any index gives 0 here, unlike CameraX, whose future fails with IllegalArgumentException
        // for an index outside the exposure compensation range.
        override fun setExposureCompensationIndex(value: Int): ListenableFuture<Int> = Futures.immediateFuture(0)
    }

    private val info = object : CameraInfoInternal {
        override fun getCameraId(): String = deviceId
        override fun getLensFacing(): Int = facing
        // The sensor is upright, so photos need no turning
        override fun getSensorRotationDegrees() = 0
        override fun getSensorRotationDegrees(relativeRotation: Int) = 0
        override fun hasFlashUnit(): Boolean = facing == CameraSelector.LENS_FACING_BACK
        override fun getSupportedOutputFormats(): Set<Int> = setOf(ImageFormat.JPEG, ImageFormat.PRIVATE, ImageFormat.YUV_420_888)
        override fun getSupportedResolutions(format: Int): List<Size> = listOf(SIZE)
        override fun getSensorRect() = Rect(0, 0, SIZE.width, SIZE.height)
        override fun getTorchState(): LiveData<Int> = MutableLiveData(TorchState.OFF)
        override fun getZoomState(): LiveData<ZoomState> = MutableLiveData()
        override fun getCameraState(): LiveData<CameraState> = publicState
        override fun getImplementationType() = CameraInfo.IMPLEMENTATION_TYPE_FAKE
        override fun getCameraCharacteristics(): Any = this
        override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any? = null
        override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) {}
        override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) {}
        override fun getCameraQuirks() = Quirks(emptyList())
        override fun getEncoderProfilesProvider(): EncoderProfilesProvider = EncoderProfilesProvider.EMPTY
        override fun getTimebase() = Timebase.UPTIME
        override fun getSupportedHighResolutions(format: Int): List<Size> = emptyList()
        override fun getSupportedDynamicRanges(): Set<DynamicRange> = setOf(DynamicRange.SDR)
        override fun isHighSpeedSupported() = false
        override fun getSupportedHighSpeedFrameRateRanges(): Set<Range<Int>> = emptySet()
        override fun getSupportedHighSpeedFrameRateRangesFor(size: Size): Set<Range<Int>> = emptySet()
        override fun getSupportedHighSpeedResolutions(): List<Size> = emptyList()
        override fun getSupportedHighSpeedResolutionsFor(fpsRange: Range<Int>): List<Size> = emptyList()
        override fun isPreviewStabilizationSupported() = false
        override fun isVideoStabilizationSupported() = false
        override fun getExposureState(): ExposureState = object : ExposureState {
            override fun getExposureCompensationIndex() = 0
            override fun getExposureCompensationRange(): Range<Int> = Range(0, 0)
            override fun getExposureCompensationStep(): Rational = Rational.ZERO
            override fun isExposureCompensationSupported() = false
        }
    }

    companion object {
        val SIZE = Size(640, 480)
    }
}

/** The image reader ImageCapture reads from; its surface names it to the camera. */
class LocalImageReader(
    private val width: Int, private val height: Int, private val format: Int, private val maxImages: Int
) : ImageReaderProxy {
    private val surface = Surface(SurfaceTexture(false))
    private val images = ArrayDeque<ImageProxy>()
    private var listener: Pair<ImageReaderProxy.OnImageAvailableListener, Executor>? = null

    init {
        synchronized(readers) { readers[surface] = this }
    }

    /** A picture of the reader's size (a plain grey frame, compressed to JPEG), as the sensor would give it. */
    fun capture(tags: TagBundle) {
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                .compress(Bitmap.CompressFormat.JPEG, 95, it)
        }.toByteArray()
        synchronized(this) { images.addLast(LocalImage(width, height, jpeg, tags)) }
        listener?.let { (l, executor) -> executor.execute { l.onImageAvailable(this) } }
    }

    @Synchronized
    override fun acquireLatestImage(): ImageProxy? {
        // maxImages is never enforced, so the queue can grow without bound; Android's ImageReader
        // throws IllegalStateException when maxImages images are already acquired.
        while (images.size > 1) images.removeFirst().close()
        return images.removeFirstOrNull()
    }

    @Synchronized
    override fun acquireNextImage(): ImageProxy? = images.removeFirstOrNull()

    override fun close() {
        synchronized(readers) { readers.remove(surface) }
        surface.release()
    }

    override fun getHeight() = height
    override fun getWidth() = width
    override fun getImageFormat() = format
    override fun getMaxImages() = maxImages
    override fun getSurface(): Surface = surface
    override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
        this.listener = listener to executor
    }
    override fun clearOnImageAvailableListener() { listener = null }

    companion object {
        private val readers = mutableMapOf<Surface, LocalImageReader>()
        fun of(surface: Surface): LocalImageReader? = synchronized(readers) { readers[surface] }
    }
}

/** A JPEG the camera took: one plane of its bytes. */
private class LocalImage(
    private val width: Int, private val height: Int, private val jpeg: ByteArray, private val tags: TagBundle
) : ImageProxy {
    private var crop = Rect(0, 0, width, height)
    private val info = object : ImageInfo {
        private val timestamp = SystemClock.elapsedRealtimeNanos()
        override fun getTagBundle() = tags
        override fun getTimestamp() = timestamp
        override fun getRotationDegrees() = 0
        override fun populateExifData(exifBuilder: ExifData.Builder) { exifBuilder.setOrientationDegrees(0) }
    }

    /**
     * Closing does nothing here, whereas CameraX's image proxies release their underlying image on
     * close.
     */
    override fun close() {}
    override fun getCropRect() = crop
    override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, width, height) }
    override fun getFormat() = ImageFormat.JPEG
    override fun getHeight() = height
    override fun getWidth() = width
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
        override fun getRowStride() = 0
        override fun getPixelStride() = 0
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
    })
    override fun getImageInfo(): ImageInfo = info
    /**
     * No android.media.Image backs this proxy, so callers needing the platform image get null.
     */
    override fun getImage(): Image? = null
}
