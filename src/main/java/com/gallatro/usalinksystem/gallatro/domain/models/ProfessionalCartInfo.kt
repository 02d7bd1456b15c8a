/*
 * Turns a ProUserFull, plus the current location held by the ProFilterModel singleton, into a flat
 * cart record. Every field is nullable and mutable, so createFrom fills a blank instance in place.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.gallatro.usalinksystem.gallatro.utils.milesToMeters

data class ProfessionalCartInfo(
    var professionalId: String? = null,
    var professionalName: String? = null,
    var timeZoneId: String? = null,
    var allAval: Boolean? = null,
    var state: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var maxDistance: Int? = null,
    var proAsapOn: Boolean? = null
) {
    companion object {
        /**
         * Builds cart info for the given professional, using the user's current location
         * and the professional's max distance for that location's state.
         */
        fun createFrom(proUser: ProUserFull): ProfessionalCartInfo {
            // The location's state is read once here because it serves both as a stored field and
            // as the lookup key for the max distance.
            val state = ProFilterModel.instance.userCurrentLocation?.state
            return ProfessionalCartInfo().apply {
                professionalId = proUser.userId
                professionalName = proUser.fullName
                timeZoneId = proUser.timeZoneId
                allAval = proUser.allAval
                // Inside apply the local val shadows the property, so this. is needed to write the
                // field; a bare state names the local.
                this.state = state
                lat = ProFilterModel.instance.userCurrentLocation?.lat
                lng = ProFilterModel.instance.userCurrentLocation?.lng
                // The location's state is the stateOperating key; a missing location, state or
                // entry passes null to milesToMeters.
                maxDistance = milesToMeters(proUser.stateOperating?.get(state)?.maxDistance)
                proAsapOn = proUser.asap
            }
        }
    }

}
