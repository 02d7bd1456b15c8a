/*
 * Helpers for Google Maps and Places: they fit camera bounds to a circle, build styled circle
 * options, open the app's store listing, and flatten Places address components into an Address.
 * The wrappers at the end delegate to the extension functions under distinct JVM names. No state
 * is shared between the functions.
 */
package com.gallatro.usalinksystem.gallatro.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.maps.android.SphericalUtil
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import kotlin.math.sqrt

/**
 * Offsetting the center by radius×√2 at headings 45° and 225° reaches the northeast and southwest
 * corners of the square that encloses the circle; a 1000 m radius puts those corners about 1414 m
 * out.
 */
fun Circle.getZoomLevel(): LatLngBounds {
    return LatLngBounds.Builder().include(SphericalUtil.computeOffset(center, radius * sqrt(2.0).toFloat(), 45.0))
        .include(SphericalUtil.computeOffset(center, radius * sqrt(2.0).toFloat(), 225.0)).build()
}

/**
 * A fill alpha of 85 out of 255 keeps the map visible underneath the circle.
 */
fun Context.drawCircle(latLng: LatLng, radius: Int): CircleOptions {
    // Radius is given in miles and converted to meters.
    return CircleOptions()
        .center(latLng)
        .radius(radius * metersInMile)
        .strokeColor(ContextCompat.getColor(this, R.color.yellow_ms))
        .strokeWidth(3f)
        .fillColor(Color.argb(85, 251, 221, 18))
}

fun openPlayStore(context: Context) {
    val appPackageName = context.packageName
    try {
        // If no app handles the market scheme, the catch opens the web listing for the same
        // package instead.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
    } catch (anfe: ActivityNotFoundException) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
    }

}

fun AddressComponents?.parseAddressComponent(latLng: LatLng): Address? {
    val addressParts = arrayOfNulls<String>(5)
    // Without a street number the parse gives up early and returns null.
    val component = this?.asList()?.firstOrNull { component -> component.types.contains("street_number") }

    if (component == null) {
        return null
    }

    val localityComponent = this?.asList()?.firstOrNull { component -> component.types.contains("locality") }

    // Sublocality stands in as the city type when no component is tagged locality.
    val placeOfLocality = if (localityComponent == null) {
        "sublocality"
    } else {
        "locality"
    }

    var streetNumber = ""
    // Components are read in list order, so route joins whatever street number has been seen so
    // far; trim later drops the leading space if none was seen.
    this?.asList()?.map { comp ->
        comp.types.map {
            if (it == "street_number") {
                streetNumber = comp.name
            } else if (it == "route") {
                addressParts[0] = streetNumber + " " + comp.name
            } else if (it == placeOfLocality) {
                addressParts[1] = comp.name
            } else if (it == "administrative_area_level_1") {
                addressParts[2] = comp.shortName
            } else if (it == "postal_code") {
                addressParts[3] = comp.name
            } else if (it == "country") {
                addressParts[4] = comp.name
            } else {
                Log.d("parseAddressComponent", "no item added")
            }
        }
    }

    // A missing slot from 0 to 3 makes !! throw, and the catch turns that into null; the country
    // slot may stay null.
    return try {
        Address(
            addressParts[0]!!.trim(),
            "",
            addressParts[1]!!,
            addressParts[2]!!,
            addressParts[3]!!,
            null,
            latLng.latitude,
            latLng.longitude,
            addressParts[4]
        )
    } catch (e: NullPointerException) {
        null
    }
}

/**
 * The extension and this wrapper would compile to the same static JVM signature, so each pair here
 * needs its own JvmName.
 */
@JvmName("zoomLevelOf")
fun getZoomLevel(circle: Circle): LatLngBounds = circle.getZoomLevel()

@JvmName("circleOf")
fun drawCircle(context: Context, latLng: LatLng, radius: Int): CircleOptions = context.drawCircle(latLng, radius)

@JvmName("addressOf")
fun parseAddressComponent(components: AddressComponents?, latLng: LatLng): Address? = components.parseAddressComponent(latLng)
