/*
 * Subscribes to the GPS and network providers as soon as it is constructed, and hands each fix to
 * the current LocationReceivedListener on the main looper. In one-time mode the first fix
 * unregisters the shared inner listener. Otherwise updates continue until
 * removeLocationManagerRequestUpdate is called. Location permission must already be granted
 * because the lint check is suppressed.
 */
package com.gallatro.usalinksystem.gallatro.service

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.util.Log

@SuppressLint("MissingPermission")
class MSLocationListener(
    var locationReceivedListener: LocationReceivedListener?,
    context: Context,
    private val oneTimeGetLocation: Boolean
) {

    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val mLocationListener = MSBaseLocationListener()

    /**
     * The property already generates a setter with this JVM signature, so this method needs
     * another JVM name.
     */
    @JvmName("setLocationReceivedListenerValue")
    fun setLocationReceivedListener(listener: LocationReceivedListener?) {
        locationReceivedListener = listener
    }

    interface LocationReceivedListener {
        fun onNewLocationReceived(location: Location?)
    }

    init {
        // allProviders also lists providers that are switched off, so a disabled provider is still
        // requested.
        val isGPSProviderEnabled = locationManager.allProviders.contains(LocationManager.GPS_PROVIDER)
        val isNetworkEnabled = locationManager.allProviders.contains(LocationManager.NETWORK_PROVIDER)

        if (isGPSProviderEnabled) startRequestLocationUpdates(LocationManager.GPS_PROVIDER)

        if (isNetworkEnabled) startRequestLocationUpdates(LocationManager.NETWORK_PROVIDER)
    }

    private fun startRequestLocationUpdates(locationProvider: String) {
        locationManager.requestLocationUpdates(
            locationProvider,
            MIN_TIME_REQUEST_LOCATION,
            MIN_DISTANCE_REQUEST_LOCATION,
            mLocationListener,
            Looper.getMainLooper()
        )
    }

    fun removeLocationManagerRequestUpdate() {
        Log.d("LocationWorkerGPS", "STOPPED")
        locationManager.removeUpdates(mLocationListener)
    }

    inner class MSBaseLocationListener : LocationListener {

        override fun onLocationChanged(location: Location) {
            locationReceivedListener?.onNewLocationReceived(location)
            // One removal stops both providers, because the same listener object was registered
            // with each.
            if (oneTimeGetLocation) removeLocationManagerRequestUpdate()
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }
}

/**
 * A zero minimum time means only the 500 metre minimum distance limits how often fixes arrive.
 */
private const val MIN_TIME_REQUEST_LOCATION: Long = 0
private const val MIN_DISTANCE_REQUEST_LOCATION = 500f
