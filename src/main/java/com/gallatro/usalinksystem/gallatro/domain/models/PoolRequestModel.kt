/*
 * Holds the filters for a pool request. Assigning startTime keeps anyDate in step, but setting
 * anyDate directly leaves startTime untouched.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

class PoolRequestModel : BaseAppointmentRequest() {
    var startTime: Long? = null
        set(value) {
            field = value
            anyDate = value == null
        }

    /**
     * True when no start time is set
     */
    var anyDate: Boolean = true
    var endTime: Long? = null
    var priceTag: Int? = null
    var dayTime: List<String>? = null
}
