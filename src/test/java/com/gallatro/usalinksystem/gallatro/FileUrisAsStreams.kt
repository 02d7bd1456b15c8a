package com.gallatro.usalinksystem.gallatro

import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.net.Uri
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Robolectric's ImageDecoder cannot decode from a file descriptor (it yields no decoder), so a file Uri (a photo the
 * camera saved) gets none and ImageDecoder reads the file as a stream, as it does for images without a descriptor.
 */
@Implements(ContentResolver::class)
class FileUrisAsStreams : ShadowContentResolver() {
    @RealObject
    private lateinit var resolver: ContentResolver

    @Implementation
    protected fun openAssetFileDescriptor(uri: Uri, mode: String): AssetFileDescriptor? =
        if (uri.scheme == ContentResolver.SCHEME_FILE) null
        else reflector(Real::class.java, resolver).openAssetFileDescriptor(uri, mode)

    @ForType(ContentResolver::class)
    private interface Real {
        @Direct
        fun openAssetFileDescriptor(uri: Uri, mode: String): AssetFileDescriptor?
    }
}
