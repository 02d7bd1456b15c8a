package com.gallatro.usalinksystem.gallatro.domain.models

/**
 * Inherits the shared request fields. professionalId and time are null until set.
 */
class AppointmentDirectRequestProModel : BaseAppointmentRequest() {
    var professionalId: String? = null
    var time: Long? = null
}
