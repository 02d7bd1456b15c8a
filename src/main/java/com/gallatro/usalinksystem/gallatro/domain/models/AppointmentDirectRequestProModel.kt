package com.gallatro.usalinksystem.gallatro.domain.models

/**
 * Inherits the shared request fields. professionalId and time are null until set.
 */
class AppointmentDirectRequestProModel : BaseAppointmentRequest() {
    var professionalId: String? = null
    var time: Long? = null
}

/** The name the pro schedule selection dialog uses for the same direct request. */
typealias AppointmentRequestModel = AppointmentDirectRequestProModel
