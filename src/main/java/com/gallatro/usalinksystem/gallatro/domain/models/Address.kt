/*
 * Holds a postal address with coordinates, read and written by Gson under the given names, and
 * builds display lines, an icon resource and a LatLng from its fields. The @Transient type and
 * placeId are skipped by both Gson and Java serialization. equals and hashCode look at only
 * address, city, state, zip, unit and country. The companion's from builds an Address by choosing
 * reverse-geocode components by type.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.domain.entities.AddressType
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.LocationType
import java.io.Serializable

data class Address(
    @SerializedName("address")
    @Expose
    var address: String,
    @SerializedName("suite")
    @Expose
    var suite: String?,
    @SerializedName("city")
    @Expose
    var city: String,
    @SerializedName("state")
    @Expose
    var state: String,
    @SerializedName("zip")
    @Expose
    var zip: String,
    @SerializedName("unit")
    @Expose
    var unit: String?,
    @SerializedName("lat")
    @Expose
    var lat: Double,
    @SerializedName("lng")
    @Expose
    var lng: Double,
    @Expose
    var country: String? = null,
    var title: String? = null,
    @Transient var type: AddressType? = null,
    @Transient var placeId: String? = null,
    var id: Long = 0L,
    var locationType: LocationType? = null,
) : Serializable {
    val simpleAddressLine1 get() = city
    /**
     * Suite follows a comma only when non-empty: "12 Main St" with suite "4B" gives "12 Main St,
     * 4B".
     */
    val fullAddressLine1 get() = "$address${if(!suite.isNullOrEmpty()) ", ${suite}" else ""}"
    val simpleAddressLine2 get() = "$state $zip"
    /**
     * For example "Austin, TX. 78701".
     */
    val fullAddressLine2 get() = "$city, $state. $zip"

    /**
     * As an expression this when must be exhaustive, so a new LocationType entry will not compile
     * until it gets a branch here. None and null share the generic icon.
     */
    val locationTypeIcon get() = when(locationType) {
        LocationType.Work -> R.drawable.ic_work_1
        LocationType.Home -> R.drawable.ic_home_1
        LocationType.None -> R.drawable.ic_location_black
        null -> R.drawable.ic_location_black
    }

    /**
     * JvmName renames these explicit accessors so they do not clash on the JVM with the property
     * accessors Kotlin generates. Java callers see stateOf, locationTypeOf and so on.
     */
    @JvmName("stateOf")
    fun getState(): String = state

    @JvmName("locationTypeOf")
    fun getLocationType(): LocationType? = locationType

    @JvmName("setLocationTypeOf")
    fun setLocationType(type: LocationType?) {
        locationType = type
    }

    @JvmName("locationTypeIconOf")
    fun getLocationTypeIcon() = locationTypeIcon

    /**
     * Unlike the display lines, no comma follows the street: "12 Main St Austin, TX 78701".
     */
    val fullAddress get() = "$address $city, $state $zip"
    val latLng get() = LatLng(lat, lng)

    /**
     * Comma-separated, leaving out suite, unit and country.
     */
    override fun toString(): String {
        return "$address, $city, $state, $zip"
    }

    /**
     * Suite, coordinates, title, id and location type are ignored, so the same street at other
     * coordinates counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Address

        if (address != other.address) return false
        if (city != other.city) return false
        if (state != other.state) return false
        if (zip != other.zip) return false
        if (unit != other.unit) return false
        if (country != other.country) return false

        return true
    }

    /**
     * Mixes the fields equals compares, in order, with the usual multiplier of 31; absent nullable
     * fields count as 0.
     */
    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + zip.hashCode()
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        return result
    }

    companion object {
        fun from(reverseGeocode: GoogleAddressGeocodeResponse?): Address? {
            if (reverseGeocode == null) return null
            // Street number and route are joined with a single space; a missing one is left out.
            val address = listOfNotNull(
                reverseGeocode.addressComponents?.firstOrNull { it.types?.contains("street_number") == true }?.shortName,
                reverseGeocode.addressComponents?.firstOrNull { it.types?.contains("route") == true }?.shortName
            ).joinToString(" ")
            // Takes whichever locality or sublocality component comes first in the list.
            val city = reverseGeocode.addressComponents?.firstOrNull {
                it.types?.contains("locality") == true || it.types?.contains("sublocality") == true
            }?.shortName ?: ""
            val state = reverseGeocode.addressComponents?.firstOrNull {
                it.types?.contains("administrative_area_level_1") == true
            }?.shortName ?: ""
            // A missing component becomes an empty string, not null.
            val zipCode = reverseGeocode.addressComponents?.firstOrNull { it.types?.contains("postal_code") == true }?.shortName ?: ""
            val country = reverseGeocode.addressComponents?.firstOrNull {
                it.types?.contains("country") == true
            }?.shortName ?: ""

            // Suite is empty and unit is null. Latitude and longitude stay 0.0 because this method
            // does not read them from the response.
            return Address(address, "", city, state, zipCode, null, 0.0, 0.0, country)
        }
    }
}
