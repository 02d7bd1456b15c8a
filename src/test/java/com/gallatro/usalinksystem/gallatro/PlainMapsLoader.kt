package com.gallatro.usalinksystem.gallatro

import android.content.Context
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.internal.zzcc
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.local.PlainMapRenderer
import com.google.android.gms.maps.local.PlainMapView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The Maps SDK's lookup of its renderer (which MapView and MapsInitializer go through) answers the plain stand-in
 * renderer (stubs/android/.../maps/local): the SDK's own lookup loads it from the Google Play services app, after
 * checking that app is installed and signed by Google, which it cannot be here.
 */
@Implements(zzcc::class)
class PlainMapsLoader {
    companion object {
        @Implementation
        @JvmStatic
        fun zza(context: Context, renderer: MapsInitializer.Renderer?): zzf = PlainMapRenderer.CREATOR
    }
}

/** The stand-in map this MapView shows (once the MapView has had onCreate). */
val MapView.plainMap: PlainMapView get() = getChildAt(0) as PlainMapView
