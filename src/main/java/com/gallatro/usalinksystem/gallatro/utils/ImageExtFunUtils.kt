/*
 * Provides Android image helpers built on Picasso, BitmapFactory, ImageDecoder and ExifInterface.
 * Conversions move images between Uri, Bitmap, byte array, Base64 text and temp files, with JPEG
 * recompression at a chosen quality. URL helpers insert a suffix before the last '.' to pick a
 * size variant, and getAvatarList builds booking avatar URLs through them. Loading helpers either
 * put images into ImageViews with a shared placeholder and error drawable, or pass Bitmaps to
 * callbacks from worker threads. getRoundedBitmap keeps each of its targets in a module-level set
 * until that load ends, and the JvmName wrappers expose the extensions as plain functions.
 */
package com.gallatro.usalinksystem.gallatro.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Base64
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.exifinterface.media.ExifInterface
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.domain.models.BookingHelper
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.ImageUploadCallback
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import jp.wasabeef.picasso.transformations.CropCircleTransformation

/**
 * Reads the whole stream into memory; the !! throws if the resolver returns no stream for this
 * uri.
 */
fun Uri.toByteArray(context: Context): ByteArray {
    val iStream = context.contentResolver.openInputStream(this)
    return iStream!!.readBytes()
}

fun Bitmap.toBase64WithoutCompression(
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    isIdentityImage: Boolean = false
): String {
    // Encodes the image in the given format at full quality; isIdentityImage has no effect.
    val outputStream = ByteArrayOutputStream()
    compress(format, 100, outputStream)
    return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
}

/**
 * Quality runs from 0 to 100 and is ignored by lossless formats such as PNG; Base64.DEFAULT wraps
 * the text with line breaks.
 */
fun Bitmap.toBase64(format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG, quality: Int = 50): String {
    val outputStream = ByteArrayOutputStream()
    compress(format, quality, outputStream)
    return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
}

/**
 * Always JPEG, so any alpha channel is lost; toUri calls this with 100 to get a near-lossless
 * intermediate.
 */
fun Bitmap.toByteArray(quality: Int = 50): ByteArray {
    val outputStream = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
    return outputStream.toByteArray()
}

/**
 * Subsamples while decoding: with inSampleSize 4 a 4000x3000 image becomes 1000x750, and RGB_565
 * uses 2 bytes per pixel, so it takes about 1.5 MB instead of 48 MB at full ARGB_8888 size.
 */
fun ByteArray.toBitmap(_inSampleSize: Int = 4): Bitmap {
    val bitmapFactoryOptions = BitmapFactory.Options()
    bitmapFactoryOptions.inPreferredConfig = Bitmap.Config.RGB_565

    // NOTE: increasing inSampleSize decreasing quality
    bitmapFactoryOptions.inSampleSize = _inSampleSize
    return BitmapFactory.decodeByteArray(this, 0, this.size, bitmapFactoryOptions)
}

/**
 * ImageDecoder needs API 28 or higher and decodes at full size, so large photos can run out of
 * memory; only that error is caught, and other decode failures propagate.
 */
fun Uri.toBitmap(context: Context): Bitmap? {
    return try {
        val source = ImageDecoder.createSource(context.contentResolver, this)
        ImageDecoder.decodeBitmap(source)

    } catch (error: OutOfMemoryError) {
        toastMe("not enough memory, try to use smaller image")
        null

    }
}

/**
 * The stream is opened outside the try, so a missing file throws to the caller, while a missing or
 * unparsable EXIF orientation tag returns null.
 */
@Throws(FileNotFoundException::class)
fun Uri.getImageOrientation(context: Context): Float? {
    val inputStream = context.contentResolver.openInputStream(this)
    return try {
        val ei = ExifInterface(inputStream!!)
        val orientation = ei.getAttribute(ExifInterface.TAG_ORIENTATION)!!.toInt()
        // Only the three rotation values map to degrees; normal, flipped and undefined
        // orientations give null.
        val rotate: Float? = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> null
        }
        inputStream?.close()
        rotate
    } catch (e: Exception) {
        null
    }
}

/**
 * Writes to a new temp JPEG in the app cache directory and returns its file uri; each call creates
 * another file.
 */
fun Bitmap.toUri(context: Context, quality: Int = 50): Uri {
    val tempFile = File.createTempFile("temp_file_name", ".jpg", context.cacheDir)
    val uri = Uri.fromFile(tempFile)

    val oStream = context.contentResolver.openOutputStream(uri)

    // Round-trips through full-quality JPEG bytes decoded at full size in RGB_565, then
    // recompresses at the given quality, e.g. 50, into the file.
    val byteArray = toByteArray(100)
    val bitmap = byteArray.toBitmap(1)
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, oStream!!)
    oStream.close()
    return uri
}
/**
 * The !! throws when neither the resolver's mime type nor the uri string yields an extension.
 */
fun Uri.getFileType(context: Context): String {
    // Falls back to the extension in the uri string when the mime type is unknown
    val extension: String? = MimeTypeMap.getSingleton()
        .getExtensionFromMimeType(context.contentResolver.getType(this))
        ?: MimeTypeMap.getFileExtensionFromUrl(this.toString())
    return extension!!
}

fun getRemoteImageOriginalUrl(url: String?): String {
    val s = url?.let { StringBuilder(it) }

    val point = s?.lastIndexOf('.')
    return s.toString()
}
fun getAvatarImageOriginalUrl(url: String?): String? {
    val s = url?.let { StringBuilder(it) }

    // Without a '.' the url is returned unchanged; a null url gives null.
    val point = s?.lastIndexOf('.') ?: 0
    if (point >= 0) s?.insert(point, "-original")
    return s?.toString()
}
fun getRemoteImageMiniUrl(url: String?): String {
    val s = url?.let { StringBuilder(it) }

    val point = s?.lastIndexOf('.')
    // "a/b.jpg" becomes "a/b-mini.jpg"; without a '.' the url is returned unchanged.
    if (point != -1) s?.insert(point ?: 0, "-mini")
    return s.toString()
}
/**
 * Must be called on a thread with a Looper, such as the main thread, because the callback runs on
 * that thread while Picasso's blocking get() runs on a new thread.
 */
fun getRemoteBitmapAsync(url: String, callback: ImageUploadCallback) {
    val handler = Handler(Looper.myLooper()!!) { msg ->
        val bmp = msg.data.get("bitmap")
        callback.onImageUploaded(bmp as? Bitmap)
        true
    }
    val runnable = Runnable {
        try {
            val bmp = Picasso.get().load("https://images.example/$url").get()
            val msg = Message()

            msg.data = bundleOf("bitmap" to bmp)
            // A failed load sends an empty message, so the callback gets null on error.
            handler.sendMessage(msg)
        } catch (e: Exception) {
            handler.sendMessage(Message())
        }
    }
    Thread(runnable).start()
}
/**
 * Starts a worker thread but joins it, so the caller blocks until the download ends; the callback
 * then runs on the calling thread, with null after any failure.
 */
fun getRemoteBitmap(url: String, callback: ImageUploadCallback) {
    var image: Bitmap? = null
    val thread = Thread {
        try {
            val bmp = Picasso.get().load("https://images.example/$url").get()
            image = bmp

        } catch (e: Exception) {
        }
    }
    thread.start()
    thread.join()
    callback.onImageUploaded(image)
}
/**
 * Unlike the String and ImageView variants this sets no placeholder; Picasso calls onSuccess or
 * onError on the main thread once the image or the error drawable is set.
 */
fun Uri.loadInto(
    imageView: ImageView,
    onSuccess: (() -> Unit)? = null,
    onError: (() -> Unit)? = null,
) {
    Picasso.get().load(this).error(R.drawable.ic_image_error)
        .into(imageView, object : Callback {
            override fun onSuccess() {
                onSuccess?.let { it() }
            }

            override fun onError(e: Exception?) {
                onError?.let { it() }
            }
        })
}

fun ImageView.loadUrl(
    url: String,
    onSuccess: (() -> Unit)? = null,
    onError: (() -> Unit)? = null,
) {
    Picasso.get().load(url)
        .placeholder(getPlaceholder()).error(R.drawable.ic_image_error)
        .into(this, object : Callback {
            override fun onSuccess() {
                onSuccess?.let { it() }
            }

            override fun onError(e: Exception?) {
                onError?.let { it() }
            }
        })
}

/**
 * Loads a drawable resource id through Picasso so it gets the same placeholder, error drawable and
 * callbacks as the url variant.
 */
fun ImageView.loadUrl(
    resource: Int,
    onSuccess: (() -> Unit)? = null,
    onError: (() -> Unit)? = null,
) {
    Picasso.get().load(resource).placeholder(getPlaceholder()).error(R.drawable.ic_image_error)
        .into(this, object : Callback {
            override fun onSuccess() {
                onSuccess?.let { it() }
            }

            override fun onError(e: Exception?) {
                onError?.let { it() }
            }
        })
}

fun String.loadInto(
    imageView: ImageView,
    onSuccess: (() -> Unit?)? = null,
    onError: (() -> Unit?)? = null,
) {
    Picasso.get()
        .load(this)
        .placeholder(getPlaceholder())
        .error(R.drawable.ic_image_error)
        .into(imageView, object : Callback {
            override fun onSuccess() {
                onSuccess?.let { it() }
            }

            override fun onError(e: Exception?) {
                onError?.let { it() }
            }
        })
}

/**
 * CropCircleTransformation crops to a centred circle whose diameter is the image's shorter side.
 */
fun String.loadRoundedInto(imageView: ImageView) {
    Picasso.get()
        .load(this)
        .transform(CropCircleTransformation())
        .placeholder(getPlaceholder())
        .error(R.drawable.ic_image_error)
        .into(imageView)
}

fun Int.loadInto(imageView: ImageView) {
    Picasso.get().load(this).placeholder(getPlaceholder()).error(R.drawable.ic_image_error)
        .into(imageView)
}

fun File.loadInto(imageView: ImageView) {
    Picasso.get().load(this).placeholder(getPlaceholder()).error(R.drawable.ic_image_error)
        .into(imageView)
}

private val roundedBitmapTargets = mutableSetOf<Target>()

/**
 * The callback runs only on success; failures are silently dropped. Picasso holds Target weakly,
 * so the target is kept in a set until it loads or fails.
 */
fun String.getRoundedBitmap(callback: (Bitmap) -> Unit) {
    // Resized to 100x100 pixels before the circle crop, so the callback receives a 100-pixel round
    // bitmap.
    Picasso.get()
        .load(this)
        .resize(
            100,
            100
        )
        .transform(CropCircleTransformation())
        .into(object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                roundedBitmapTargets.remove(this)
                bitmap?.let(callback)
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                roundedBitmapTargets.remove(this)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

            }

        }.also { roundedBitmapTargets.add(it) })
}

/**
 * Picks avatars by viewpoint. A user who is not the serviceReceiver sees the customer. For pool
 * statuses, up to three distinct pool members are shown, padded with "empty_user_image" markers to
 * exactly three. Otherwise the list holds the pro's avatar, or a single marker.
 */
fun Booking.getAvatarList(): List<String> {
    return when {
        // The !! cannot fire here, since getAvatarImageOriginalUrl returns null only for a null
        // url and the interpolated string is never null.
        DataManager.currentSession?.user?.userId != serviceReceiver -> listOf(getAvatarImageOriginalUrl("https://images.example/${customer?.avatar}")!!)
        status in BookingHelper.poolStatuses -> {
            // Members with the same id count once; e.g. pool ids [7, 7, 9] give two avatar URLs
            // plus one empty slot.
            val uniqList = pool?.distinctBy { it.id }
            val size = uniqList?.size ?: 0
            if (size == 0) emptyList()
            else {
                //show max 3 slots
                val amount = 3.coerceAtMost(size)

                val avatars = mutableListOf<String>()
                for (i in 0 until amount) {
                    avatars.add(
                        getAvatarImageOriginalUrl("https://images.example/${uniqList?.get(i)?.avatar}")!!
                    )
                }
                //show empty slot
                if (size > 0) {
                    while (avatars.size < 3) {
                        avatars.add("empty_user_image")
                    }
                }
                avatars
            }
        }
        pro?.avatar == null -> listOf("empty_user_image")
        else -> listOf(getAvatarImageOriginalUrl("https://images.example/${pro?.avatar}")!!)
    }
}

/**
 * Shared placeholder for the Picasso loads here; Uri.loadInto and getRoundedBitmap do not use it.
 */
fun getPlaceholder() =
    R.drawable.image_placeholder

/**
 * Each JvmName gives the wrapper a distinct JVM name, since a String? receiver compiles to the
 * same signature as the top-level function it delegates to.
 */
@JvmName("remoteImageOriginalUrlOf")
fun String?.getRemoteImageOriginalUrl(): String = getRemoteImageOriginalUrl(this)

@JvmName("avatarImageOriginalUrlOf")
fun String?.getAvatarImageOriginalUrl(): String? = getAvatarImageOriginalUrl(this)

@JvmName("remoteBitmapOf")
fun String.getRemoteBitmap(callback: ImageUploadCallback) = getRemoteBitmap(this, callback)

@JvmName("loadUrlInto")
fun loadInto(url: String, imageView: ImageView) = url.loadInto(imageView)

@JvmName("loadResourceInto")
fun loadInto(resource: Int, imageView: ImageView) = resource.loadInto(imageView)

@JvmName("roundedBitmapOf")
fun getRoundedBitmap(url: String, callback: (Bitmap) -> Unit) = url.getRoundedBitmap(callback)
